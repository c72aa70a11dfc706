/*
 * A generic one-method callback that receives a selected item of the caller's chosen type.
 */
package app.callback;

/**
 * Receives the item the user selected.
 */
public interface AddressCallback<T> {
    void onSelect(T item);
}
