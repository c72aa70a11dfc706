/*
 * Three click callbacks that a number picker forwards; NumberChangeListener implements them with
 * bounds checks.
 */
package listener;

/**
 * The clicks of a {@link com.melnevik.ec.ui.view.NumberPicker}: plus, minus and the number itself.
 * The picker never changes its number; the listener sets it.
 */
public interface NumberChangeListener2 {
    void onAdd();

    void onSubtract();

    void onNumberClick();
}
