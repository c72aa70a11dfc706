/*
 * A generic one-method listener, typed by whichever order account class is used.
 */
package app.callback;

/**
 * Receives the order account after a one-click exchange, or null when none was made.
 */
public interface OneClickExchangeListener<T> {
    void onResult(T result);
}
