/*
 * Draws a short string as an inline tag within text: a filled, outlined rounded box with the
 * string centred in it. The constructor resolves dp and sp sizes and colour resources, builds the
 * three paints, then measures the tag width. getSize reports that width plus margin and stroke
 * padding to the layout, and draw paints fill, outline and text at that offset, vertically centred
 * on the host line's font metrics.
 */
package com.melnevik.yststore.ui.tag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import com.melnevik.yststore.ui.R;

public class IconTextSpan extends ReplacementSpan {
    private int mTextColorResId;
    private int mBgColorResId;

    //在画布中的高度
    private float mBgHeight;
    //在画布中的宽度
    private float mBgWidth;
    //倒角半径
    private float mRadius;
    //文字大小
    private float mTextSize;
    //右边距
    private float mRightMargin;
    //描边的宽度
    private float mStrokeWidth;
    //描边颜色
    private int mBgStrokeResId;

    private Context mContext;
    private Paint mBgPaint;
    private Paint mStrokePaint;
    private Paint mTextPaint;
    private String mText;

    public IconTextSpan(Context context, String text) {
        // Null or empty text becomes "" so draw never receives null; initDefaultValue must run
        // before initPaint because the paints read the sizes and colour ids it sets.
        initDefaultValue(context, TextUtils.isEmpty(text) ? "" : text);
        initPaint();
        // With empty text mBgWidth stays 0, so the span occupies only the right margin and stroke
        // padding.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        mBgWidth = calculateBgWidth(text);
    }

    private void initPaint() {
        mBgPaint = new Paint();
        mBgPaint.setColor(mContext.getResources().getColor(mBgColorResId));
        mBgPaint.setStyle(Paint.Style.FILL);
        mBgPaint.setAntiAlias(true);

        mStrokePaint = new Paint();
        mStrokePaint.setStrokeWidth(mStrokeWidth);
        mStrokePaint.setColor(mContext.getResources().getColor(mBgStrokeResId));
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setAntiAlias(true);

        mTextPaint = new TextPaint();
        mTextPaint.setColor(mContext.getResources().getColor(mTextColorResId));
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 初始化默认值
     *
     * @param context
     * @param text
     */
    private void initDefaultValue(Context context, String text) {
        mContext = context.getApplicationContext();
        mText = text;
        mBgHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, mContext.getResources().getDisplayMetrics());
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
        mStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, mContext.getResources().getDisplayMetrics());
        mRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, mContext.getResources().getDisplayMetrics());

        mTextColorResId = R.color.red;
        mBgColorResId = R.color.pink_1;
        mBgStrokeResId = R.color.pink_2;
    }

    @SuppressWarnings("WeakerAccess")
    private float calculateBgWidth(String text) {
        // A single character gets a width equal to the 16dp height, which with the 8dp radius
        // draws a circle; longer text is measured and padded 4dp per side, e.g. 30px bounds at
        // density 2 gives 30 + 8 * 2 = 46px.
        if (text.length() > 1) {
            Rect textBounds = new Rect();
            mTextPaint.setTextSize(mTextSize);
            mTextPaint.getTextBounds(text, 0, text.length(), textBounds);
            float hMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics());
            return textBounds.width() + hMargin * 2;
        } else {
            return mBgHeight;
        }
    }

    /**
     * 设置tag的右边距
     *
     * @param marginDpValue dp值
     */
    @SuppressWarnings("unused")
    public void setRightMarginDpValue(int marginDpValue) {
        // Only later getSize calls see the new margin, so text already laid out keeps the old
        // spacing.
        mRightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDpValue, mContext.getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // fm is left unchanged, so line height comes from the surrounding text; e.g. width 46,
        // margin 8, stroke 1 gives 56 after truncation.
        return (int) (mBgWidth + mRightMargin + mStrokeWidth * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Centres the tag height on the host paint's ascent-to-descent band: ascent is negative,
        // so y plus ascent is the text top, moved down by half the leftover height.
        float top1 = y + ((metrics.descent - metrics.ascent) - mBgHeight) / 2 + metrics.ascent;
        // The box starts twice the stroke width right of x, matching the stroke padding counted in
        // getSize, and the right margin stays blank after it.
        RectF rect = new RectF(x + mStrokeWidth * 2, top1, x + mBgWidth + mStrokeWidth * 2, top1 + mBgHeight);
        canvas.drawRoundRect(rect, mRadius, mRadius, mBgPaint);
        // The outline is drawn after the fill so it stays visible over the background edge.
        canvas.drawRoundRect(rect, mRadius, mRadius, mStrokePaint);

        Paint.FontMetrics textPaintMetrics = mTextPaint.getFontMetrics();
        float textHeight = textPaintMetrics.bottom - textPaintMetrics.top;
        // The x centre works because mTextPaint aligns CENTER; the baseline centres the
        // top-to-bottom text box in the tag, subtracting the negative top, then lifts it by the
        // stroke width.
        canvas.drawText(mText, x + mBgWidth / 2 + mStrokeWidth * 2, top1 + (mBgHeight - textHeight) / 2 - textPaintMetrics.top - mStrokeWidth, mTextPaint);
    }
}
