/*
 * Replaces the spanned characters with a fixed string drawn as a rounded pill, with a fill, a
 * border and centered text, all colored from resources. The constructor resolves dp and sp sizes
 * against the application context, builds three paints and measures the pill width once. getSize
 * reports that width plus padding and border to the layout. draw centers the pill vertically on
 * the line's font metrics and centers the text inside the pill.
 */
package app.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

import app.R;

public class PillSpan extends ReplacementSpan {
    private Context context;
    private Paint textPaint;
    private Paint backgroundPaint;
    private Paint borderPaint;

    private String text;

    private float horizontalPadding;
    private float borderWidth;
    private float cornerRadius;
    private float textSize;
    private int textColorRes;
    private int backgroundColorRes;
    private int borderColorRes;

    private float width;
    private float height;


    public PillSpan(Context context, String text) {
        // Null or empty text becomes "" and width stays 0, so getSize then returns only the
        // padding plus the border.
        init(context, TextUtils.isEmpty(text) ? "" : text);
        initPaints();

        if (TextUtils.isEmpty(text))
            return;

        width = measureWidth(text);
    }

    private float measureWidth(String text) {
        // A single character gets a width equal to the 16dp height, and the 8dp corner radius
        // turns that square into a circle. Longer text gets 4dp on each side of its measured
        // bounds: for example, 40px of text at density 2 gives 8 + 8 + 40 = 56px.
        if(text.length() > 1) {
            Rect bounds = new Rect();

            textPaint.setTextSize(textSize);
            textPaint.getTextBounds(text, 0, text.length(), bounds);

            float preWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
            return preWidth * 2 + bounds.width();
        } else {
            return height;
        }
    }

    private void init(Context context, String text) {
        // Keeps the application context, so the span holds no reference to the context passed in.
        this.context = context.getApplicationContext();
        this.text = text;

        height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                16, this.context.getResources().getDisplayMetrics());

        horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                4, this.context.getResources().getDisplayMetrics());

        borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                0.5f, this.context.getResources().getDisplayMetrics());

        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8f, this.context.getResources().getDisplayMetrics());

        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                11f, this.context.getResources().getDisplayMetrics());

        textColorRes = R.color.red;
        backgroundColorRes = R.color.pink_1;
        borderColorRes = R.color.pink_2;
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(context.getResources().getColor(backgroundColorRes));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        borderPaint = new Paint();
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(context.getResources().getColor(borderColorRes));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setColor(context.getResources().getColor(textColorRes));
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();

        float ascent = fm.ascent;
        float descent = fm.descent;
        // Centers the pill on the line's ascent-descent box. With ascent -30, descent 8 and height
        // 32, the offset is (38 - 32) / 2 = 3, so the pill spans y - 27 to y + 5 and is centered
        // at y - 11, like the box.
        float linehOffset = (descent - ascent - height) / 2;
        float textYCenter = y + linehOffset + ascent;
        float textXCenter = x + width / 2;
        // Background and border use the same rect, shifted right by twice the border width. The
        // border is drawn second, so its stroke sits on top of the fill.
        RectF background = new RectF(x + borderWidth * 2,
                textYCenter,
                x + width + borderWidth * 2,
                textYCenter + height);
        RectF border = new RectF(x + borderWidth * 2,
                textYCenter,
                x + width + borderWidth * 2,
                textYCenter + height);


        canvas.drawRoundRect(background, cornerRadius, cornerRadius, backgroundPaint);
        canvas.drawRoundRect(border, cornerRadius, cornerRadius, borderPaint);

        Paint.FontMetrics textFm = textPaint.getFontMetrics();
        float textHeight = textFm.bottom - textFm.top;
        // Centers the text paint's top-to-bottom box in the pill; subtracting top, which is
        // negative, turns the box top into a baseline.
        float middleLineOffset = (height - textHeight) / 2;
        float textMiddleY = textYCenter + middleLineOffset - textFm.top;
        // Draws the stored string rather than the characters in start..end, centered horizontally
        // because the paint aligns to center.
        canvas.drawText(this.text,
                textXCenter + borderWidth * 2,
                textMiddleY - borderWidth,
                textPaint);
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
       // The size is truncated to int, and fm is left unchanged, so the span keeps the line height
       // set by the surrounding text.
       return (int) (width + horizontalPadding + borderWidth * 2);
    }
}
