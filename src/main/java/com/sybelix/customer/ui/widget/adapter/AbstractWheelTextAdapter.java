/*
 * getItem turns getItemText(index) into a centred dark grey 16 sp TextView, reusing convertView
 * when it already is a TextView; subclasses supply getItemsCount and getItemText.
 */
package com.sybelix.customer.ui.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wheel adapter whose items are single lines of text given by getItemText.
 */
public abstract class AbstractWheelTextAdapter extends AbstractWheelAdapter {

    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes return null without calling getItemText; WheelView skips null
        // items.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setTextSize(16);
        // 6 dp above and below each item; at density 3.0 that is 18 px.
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        CharSequence text = getItemText(index);
        // Null text shows as an empty line.
        view.setText(text == null ? "" : text);
        return view;
    }
}
