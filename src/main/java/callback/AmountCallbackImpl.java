/*
 * Tags each amount change with a fixed source id, so one listener can serve several widgets.
 */
package callback;

import app.picker.AmountCallback;

/**
 * Amount callback of the bindings: hands each new amount to the binding with the source id it was made with.
 */
public final class AmountCallbackImpl implements AmountCallback {
    final Listener mListener;
    final int mSourceId;

    public AmountCallbackImpl(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onAmountChanged(int amount) {
        // The id is fixed at construction, so each instance speaks for exactly one source.
        mListener.onAmountChanged(mSourceId, amount);
    }

    public interface Listener {
        void onAmountChanged(int sourceId, int amount);
    }
}
