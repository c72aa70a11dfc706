/*
 * Builds its own dialog frame in onCreate (a vertical stack of title, body frame and button row)
 * before AbsDialog's onCreate runs. It overrides setContentView so callers' content goes into the
 * body instead of replacing the frame. Title and buttons start hidden; showTitle, showSingle and
 * showDouble reveal them, and the listener setters attach the click handlers. These views exist
 * only after onCreate, which Dialog runs when the dialog is first created or shown.
 */
package com.sybelix.customer.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbeno.android.agnetty.base.ui.AbsDialog;

/**
 * The app's dialog frame: a title, the body set with setContentView, and either one button
 * (showSingle) or two (showDouble) whose clicks go to the listeners given.
 */
public abstract class BaseDialog extends AbsDialog {

    protected Context mContext;

    private LinearLayout mRoot;
    private TextView mTitle;
    private FrameLayout mBody;
    private LinearLayout mButtons;
    private Button mLeft;
    private Button mRight;
    private Button mSingle;

    public interface OnSingleListener {
        void onSingle();
    }

    public interface OnLeftListener {
        void onLeft();
    }

    public interface OnRightListener {
        void onRight();
    }

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before any content is set, because Android rejects window features requested
        // after that.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRoot = new LinearLayout(getContext());
        mRoot.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        mRoot.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(getContext());
        mTitle.setTextSize(18);
        mTitle.setGravity(Gravity.CENTER);
        mTitle.setVisibility(View.GONE);
        mBody = new FrameLayout(getContext());
        mButtons = new LinearLayout(getContext());
        mButtons.setOrientation(LinearLayout.HORIZONTAL);
        mButtons.setVisibility(View.GONE);
        mLeft = new Button(getContext());
        mRight = new Button(getContext());
        mSingle = new Button(getContext());
        // All three buttons have weight 1, so the visible ones share the row equally and the GONE
        // ones take no space.
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        mButtons.addView(mLeft, weight);
        mButtons.addView(mRight, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mButtons.addView(mSingle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mRoot.addView(mTitle);
        mRoot.addView(mBody);
        mRoot.addView(mButtons);
        // Calls super to install the frame, because this class's own setContentView would put it
        // into mBody instead.
        super.setContentView(mRoot);
        // Runs only after the frame exists, so any setContentView reached from AbsDialog's
        // onCreate would land in the body.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflates against mBody without attaching, so the layout's own size attributes are kept
        // as FrameLayout parameters.
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, mBody, false));
    }

    @Override
    public void setContentView(View view) {
        // Replaces the previous body, so only one content view is shown at a time.
        mBody.removeAllViews();
        mBody.addView(view);
    }

    public void showTitle(int txtRes) {
        showTitle(getContext().getString(txtRes));
    }

    public void showTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    public void showSingle(int txtRes) {
        // Shows one button and hides left and right, so the single button takes the whole row.
        mSingle.setText(txtRes);
        mSingle.setVisibility(View.VISIBLE);
        mLeft.setVisibility(View.GONE);
        mRight.setVisibility(View.GONE);
        mButtons.setVisibility(View.VISIBLE);
    }

    public void showDouble(int leftRes, int rightRes) {
        mLeft.setText(leftRes);
        mRight.setText(rightRes);
        mLeft.setVisibility(View.VISIBLE);
        mRight.setVisibility(View.VISIBLE);
        // Hides the single button, so left and right split the row in halves.
        mSingle.setVisibility(View.GONE);
        mButtons.setVisibility(View.VISIBLE);
    }

    public void setOnSingleListener(final OnSingleListener listener) {
        mSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the click do nothing. The dialog is not dismissed here, so
                // the listener must close it if needed.
                if (listener != null) {
                    listener.onSingle();
                }
            }
        });
    }

    /**
     * Either side may be null; a click on that side then does nothing.
     */
    public void setOnDoubleListener(final OnLeftListener left, final OnRightListener right) {
        mLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (left != null) {
                    left.onLeft();
                }
            }
        });
        mRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (right != null) {
                    right.onRight();
                }
            }
        });
    }
}
