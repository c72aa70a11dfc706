/*
 * SalePriceTextView is a price label: XML attributes set a size for the rounded number part and
 * decide whether a price prefix is added. Every setText call first adds the optional prefix and
 * then formats the whole string with StringFormatter.withRoundNumber.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.helper.StringFormatter;

import app.res.StringIds;
import app.res.StyleableIds;

/**
 * 重要价格，对价格文本做个性化处理
 */
public class SalePriceTextView extends AppCompatTextView {
    /**
     * A size in pixels, read from the round_number_size dimension attribute. It stays 0 for
     * instances created with the one-argument constructor.
     */
    private float roundNumberSize;
    private boolean appendPrice;

    public SalePriceTextView(Context context) {
        super(context);
    }

    public SalePriceTextView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SalePriceTextView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(final Context context, final AttributeSet attrs) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.SalePriceTextView);
        roundNumberSize = ta.getDimension(StyleableIds.SalePriceTextView_round_number_size,
                QMUIDisplayHelper.sp2px(context, 16));
        appendPrice = ta.getBoolean(StyleableIds.SalePriceTextView_append, true);
        ta.recycle();
    }

    @Override
    public void setText(final CharSequence text, final BufferType type) {
        CharSequence content;
        // Null or empty text skips the prefix, as in MarkingPriceTextView.
        if (appendPrice && !TextUtils.isEmpty(text)) {
            content = StringFormatter.withPrefix(StringIds.price, text);
        } else {
            content = text;
        }
        //对price字符串做个性化处理
        if (content != null) {
            // The cast drops the fraction, so a size of 42.5 px is passed on as 42.
            content = StringFormatter.withRoundNumber(content.toString(), (int)roundNumberSize);
        }
        super.setText(content, type);
    }
}
