/*
 * Declares the same two callbacks as Android's TransformationMethod, each receiving the source
 * text and the view that shows it.
 */
package com.sybelix.customer.ui.widget.listener;

import android.graphics.Rect;
import android.view.View;

public interface TransformationMethodCompat {
    public CharSequence getTransformation(CharSequence source, View view);
    public void onFocusChanged(View view, CharSequence sourceText,
        boolean focused, int direction,
        Rect previouslyFocusedRect);
}
