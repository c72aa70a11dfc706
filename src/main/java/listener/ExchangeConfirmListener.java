/*
 * A single-method callback, so callers can pass a lambda; NumberChangeListener uses it with
 * Integer.
 */
package listener;

/**
 * Receives the value a dialog or a request confirms.
 */
public interface ExchangeConfirmListener<T> {
    void onConfirm(T data);
}
