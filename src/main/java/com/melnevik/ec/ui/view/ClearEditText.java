/*
 * Watches its own text and shows the clear icon as the end compound drawable only while text is
 * present. A touch released over that icon empties the field, and the resulting text change hides
 * the icon again.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import app.res.DrawableIds;

/**
 * An input with a clear icon at its end, shown while it holds text; tapping the icon empties it.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private final Drawable clearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bounds are set by hand because setCompoundDrawables uses them as given; 16dp comes to
        // 32px at density 2.
        clearIcon = getResources().getDrawable(DrawableIds.icon_close);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        clearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(this);
        showClearIcon(false);
    }

    private void showClearIcon(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the start, top and bottom drawables and replaces only the end one.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The icon counts as hit only while it is shown and the release lies in its strip inside
        // the right padding. For example, width 600, padding 20 and icon 32 give x of 548 or more.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            setText("");
            // Consumes the release so the base class does not handle it as well.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        showClearIcon(s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
