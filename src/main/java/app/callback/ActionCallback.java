/*
 * A one-method callback for an action that carries no value.
 */
package app.callback;

/**
 * An action with no value, such as a dialog button.
 */
public interface ActionCallback {
    void onAction();
}
