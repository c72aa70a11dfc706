/*
 * MarkingPriceTextView draws a struck-through price: XML attributes decide whether a price prefix
 * is added, and every setText call applies that prefix to non-empty text before the text reaches
 * the base TextView.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.helper.StringFormatter;

import app.res.StringIds;
import app.res.StyleableIds;

/**
 * 商品原价/商场价
 */
public class MarkingPriceTextView extends AppCompatTextView {
    //是否需要在头部拼接"价格"
    private boolean appendPrice;

    public MarkingPriceTextView(Context context) {
        super(context);
    }

    /**
     * The one-argument constructor above skips initAttributes, so code-created instances keep
     * appendPrice false and do not get the strike-through paint flags.
     */
    public MarkingPriceTextView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MarkingPriceTextView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(final Context context, final AttributeSet attrs) {
        // Reads the view's styleable attributes. The append attribute defaults to true when it is
        // absent, and the TypedArray is recycled once it has been read.
        final TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.MarkingPriceTextView);
        appendPrice = ta.getBoolean(StyleableIds.MarkingPriceTextView_append, true);
        ta.recycle();

        // setFlags replaces every paint flag, so only strike-through and anti-alias remain set
        // after this line.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //抗锯齿
        getPaint().setAntiAlias(true);
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        final CharSequence content;
        // TextUtils.isEmpty covers both null and "", so those values pass through unchanged and
        // never get a prefix on their own.
        if (appendPrice && !TextUtils.isEmpty(text)) {
            // The text handed to super is whatever StringFormatter.withPrefix returns for
            // StringIds.price and the incoming text.
            content = StringFormatter.withPrefix(StringIds.price, text);
        } else {
            content = text;
        }
        super.setText(content, type);
    }
}
