/*
 * Keeps the last accepted number and moves it by one on plus or minus, or to a value typed in the
 * input dialog. Every candidate goes through change, which checks the minimum, then the limit,
 * then the stock, and stops at the first failure with a toast. Only a value that passes all three
 * replaces number and reaches the callback.
 */
package listener;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;

import app.helper.DialogHelper;
import app.helper.StringFormatter;
import app.res.StringIds;

/**
 * Keeps a picker's number between its bounds: the minimum (1, or 0 when zero is allowed), the stock
 * and the buy limit (none when 0 or less). Every accepted number goes to the callback, which sets
 * the picker's text. Going over the limit shows the limit message, over the stock a stock toast.
 */
public class NumberChangeListener implements NumberChangeListener2 {

    /**
     * The last accepted value. A rejected candidate leaves it unchanged, so repeated presses retry
     * from here.
     */
    private int number;
    private final int stock;
    private final int limit;
    private final int minLimit;
    private final String limitMessage;
    private final FragmentManager fragmentManager;
    private final ExchangeConfirmListener<Integer> callback;

    public NumberChangeListener(int number, int stock, int limit, boolean zeroAllowed,
                                FragmentManager fragmentManager, ExchangeConfirmListener<Integer> callback) {
        this(number, stock, limit, zeroAllowed ? 0 : 1, zeroAllowed, null, fragmentManager, callback);
    }

    public NumberChangeListener(int number, int stock, int limit, boolean zeroAllowed, String limitMessage,
                                FragmentManager fragmentManager, ExchangeConfirmListener<Integer> callback) {
        this(number, stock, limit, zeroAllowed ? 0 : 1, zeroAllowed, limitMessage, fragmentManager, callback);
    }

    public NumberChangeListener(int number, int stock, int limit, int minLimit, boolean zeroAllowed,
                                FragmentManager fragmentManager, ExchangeConfirmListener<Integer> callback) {
        // Here zeroAllowed overrides the given minimum with 0; otherwise minLimit is used as
        // passed.
        this(number, stock, limit, zeroAllowed ? 0 : minLimit, zeroAllowed, null, fragmentManager, callback);
    }

    private NumberChangeListener(int number, int stock, int limit, int minLimit, boolean zeroAllowed,
                                 String limitMessage, FragmentManager fragmentManager,
                                 ExchangeConfirmListener<Integer> callback) {
        this.number = number;
        this.stock = stock;
        this.limit = limit;
        this.minLimit = minLimit;
        this.limitMessage = limitMessage;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    @Override
    public void onAdd() {
        change(number + 1);
    }

    @Override
    public void onSubtract() {
        change(number - 1);
    }

    @Override
    public void onNumberClick() {
        // The dialog starts at the current number, and its answer is cast to Integer, so the
        // dialog must hand back an Integer.
        DialogHelper.showInputDialog(fragmentManager, value -> change((Integer) value), number);
    }

    private void change(int value) {
        if (value < minLimit) {
            // The message shows at least 1: with a minimum of 0, subtracting from 0 reports 1, not
            // 0.
            ToastUtils.showShort(StringFormatter.format(StringIds.min_limit_num, Math.max(minLimit, 1)));
            return;
        }
        // Checked before stock, so with limit 3 and stock 2 the value 4 gets the limit message; a
        // limit of 0 or less skips this check.
        if (limit > 0 && value > limit) {
            ToastUtils.showShort(limitMessage != null ? limitMessage : StringFormatter.format(StringIds.buy_max_limit, limit));
            return;
        }
        if (value > stock) {
            ToastUtils.showShort(StringFormatter.getString(StringIds.stock_empty));
            return;
        }
        number = value;
        if (callback != null) {
            callback.onConfirm(value);
        }
    }
}
