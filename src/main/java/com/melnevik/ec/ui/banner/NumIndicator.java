/*
 * Draws the page counter using the paint and config of the banner library's BaseIndicator. The
 * constructor fixes the size in dp and sp, onMeasure claims that size, and onDraw paints the
 * background and the centred text. Both onMeasure and onDraw skip a banner with one page or none.
 */
package com.melnevik.ec.ui.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Shows the page as "current/count" on a rounded translucent background.
 */
public class NumIndicator extends BaseIndicator {
    private final int width;
    private final int height;
    private final int radius;

    public NumIndicator(Context context) {
        super(context);
        width = dp(context, 34);
        height = dp(context, 18);
        // The radius is half the height, so the short ends are full semicircles.
        radius = dp(context, 9);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11,
                context.getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    private static int dp(Context context, float value) {
        // The cast truncates: 34 dp at density 2.75 is 93.5 pixels and becomes 93.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With one page or fewer, the size measured by super is kept.
        if (config.getIndicatorSize() <= 1) {
            return;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, mPaint);
        mPaint.setColor(Color.WHITE);
        // Positions are zero-based, so the second of five pages reads 2/5.
        String text = (config.getCurrentPosition() + 1) + "/" + count;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Ascent is negative, so this centres the glyphs vertically. For example, with height 18,
        // ascent -10 and descent 3, the baseline is 9 + 3.5 = 12.5.
        float baseline = height / 2f - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(text, width / 2f, baseline, mPaint);
    }
}
