/*
 * Tags each click with a fixed source id, so one listener can serve several views.
 */
package callback;

import android.view.View;

/**
 * Click listener of the bindings: hands each click to the binding with the source id it was made with.
 */
public final class OnClickListenerImpl implements View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public OnClickListenerImpl(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        // The id is fixed at construction, so each instance speaks for exactly one view.
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickListener {
        void onClick(int sourceId, View callbackArg_0);
    }
}
