/*
 * Holds a row view plus a mutable CountDownTimer field, so code outside can keep one countdown per
 * row.
 */
package com.melnevik.ec.adapter.holder;

import android.os.CountDownTimer;
import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MyCountDownViewHolder extends BaseViewHolder {

    public CountDownTimer timer;

    public MyCountDownViewHolder(View view) {
        super(view);
    }
}
