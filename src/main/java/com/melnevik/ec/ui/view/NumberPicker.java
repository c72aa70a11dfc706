/*
 * NumberPicker is a quantity control made of minus and plus images around a number label. Its
 * clicks do not change the number themselves; they are only forwarded to a NumberChangeListener2.
 * The owner reacts by calling setText with the new value, and reads the value back through getNum.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import listener.NumberChangeListener2;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;

import java.util.Locale;

import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * 组合了两个ImageView，一个TextView的控件
 */
public class NumberPicker extends LinearLayout {
    private TextView numberText;
    private NumberChangeListener2 listener;
    private ImageView addButton;
    private ImageView deleteButton;

    /**
     * Only the XML constructor exists, so this view has to be created from a layout.
     */
    public NumberPicker(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    //初始化
    private void init(final Context context) {
        // With a non-null root, inflate attaches the layout to this view and returns this, so
        // later lookups search this view.
        final View view = LayoutInflater.from(context).inflate(LayoutRes.number_picker, this);
        numberText = view.findViewById(ResourceIds.tv_number);
        addButton = view.findViewById(ResourceIds.iv_add);
        deleteButton = view.findViewById(ResourceIds.iv_delete);
        bindListeners();
    }

    //设置TextView，0按1显示
    public void setText(int num) {
        // Zero is shown as 1. Negative values are shown as they are, for example -2 shows "-2".
        num = num == 0 ? 1 : num;
        // Locale.CHINA fixes the digit formatting regardless of the device locale.
        numberText.setText(String.format(Locale.CHINA, "%d", num));
    }

    //输出TextView的值
    public int getNum() {
        // Empty text reads as 0. Otherwise parseInt throws NumberFormatException if the label does
        // not hold an integer.
        if (TextUtils.isEmpty(numberText.getText().toString()))
            return 0;
        return Integer.parseInt(numberText.getText().toString());
    }

    //设置监听器
    public void setOnNumberChangedListener(final NumberChangeListener2 listener) {
        this.listener = listener;
    }

    //绑定事件
    private void bindListeners() {
        // Each handler reports the click to ViewClickInjector, then forwards it to the listener.
        addButton.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            increase(v);
            Logger.d("[GenerateDynamicMethod]", "lambda$onClick$0$GIO0");
        });
        deleteButton.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            decrease(v);
            Logger.d("[GenerateDynamicMethod]", "lambda$onClick$1$GIO1");
        });
        numberText.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            select(v);
            Logger.d("[GenerateDynamicMethod]", "lambda$onClick$2$GIO2");
        });
    }

    //加号点击
    private void increase(View view) {
        // If no listener is set, clicks are silently ignored.
        if (listener != null)
            listener.onAdd();
    }

    //减号点击
    private void decrease(View view) {
        if (listener != null)
            listener.onSubtract();
    }

    //数字点击
    private void select(View view) {
        if (listener != null)
            listener.onNumberClick();
    }
}
