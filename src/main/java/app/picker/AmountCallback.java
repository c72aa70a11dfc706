/*
 * One method, which receives the picker's new amount as an int.
 */
package app.picker;

/**
 * Hears the amount a number picker was changed to.
 */
public interface AmountCallback {
    void onAmountChanged(int amount);
}
