/*
 * Draws a group-buy progress track of two point views and four line segments, with price and
 * person-count labels. Construction reads size and colour attributes, inflates the layout and
 * applies them to every point and segment. setProgressData then writes the labels and, when it has
 * person counts and a progress value, resets the whole track and selects points and paints leading
 * segments to match how far progress has reached. Points show progress only through their selected
 * state, segments only through their background colour.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.res.ColorRes;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.res.StyleableIds;
import app.helper.StringFormatter;

public class GroupBuyPointProgressBar extends LinearLayout {

    private View pointView1;
    private View pointView2;
    private View lineView1;
    private View lineView2;
    private View lineView3;
    private View lineView4;
    private TextView priceView1;
    private TextView priceView2;
    private TextView priceView3;
    private TextView descView1;
    private TextView descView2;
    private TextView descView3;
    /**
     * Filled by initView in layout order so the loops in applyAttributes and resetProgress can
     * treat all points or all lines alike.
     */
    private List pointViews = new ArrayList();
    private List lineViews = new ArrayList();
    /**
     * Colour resource ids read from attributes; getColor resolves them each time a segment is
     * painted.
     */
    private int selectLineBg;
    private int lineBg;

    /**
     * This constructor calls applyAttributes without an AttributeSet, so child views are inflated
     * with the default sizes and backgrounds.
     */
    public GroupBuyPointProgressBar(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // With a null AttributeSet each getter returns its default, and getDimension hands back
        // that default unchanged, so 24, 120 and 8 are pixel values, not dp.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableIds.GroupBuyPointProgressBar);
        float pointWidth = typedArray.getDimension(StyleableIds.GroupBuyPointProgressBar_point_width, 24F);
        float lineWidth = typedArray.getDimension(StyleableIds.GroupBuyPointProgressBar_line_width, 120F);
        float lineHeight = typedArray.getDimension(StyleableIds.GroupBuyPointProgressBar_line_height, 8F);
        int pointBg = typedArray.getResourceId(StyleableIds.GroupBuyPointProgressBar_point_bg, DrawableIds.bg_group_buying_point_select);
        selectLineBg = typedArray.getResourceId(StyleableIds.GroupBuyPointProgressBar_select_line_bg, ColorRes.red);
        lineBg = typedArray.getResourceId(StyleableIds.GroupBuyPointProgressBar_line_bg, ColorRes.pink_1);
        // Must run before the loops below, which iterate the lists initView fills; before it they
        // are empty and nothing would be sized.
        initView(context);
        for (int i = 0; i < pointViews.size(); i++) {
            ViewGroup.LayoutParams pointParams = ((View) pointViews.get(i)).getLayoutParams();
            // Points are made square from pointWidth, truncated to whole pixels.
            pointParams.width = (int) pointWidth;
            pointParams.height = (int) pointWidth;
            ((View) pointViews.get(i)).setLayoutParams(pointParams);
            ((View) pointViews.get(i)).setBackground(getResources().getDrawable(pointBg));
        }
        // This loop and resetProgress set lineBg. The show methods only ever paint segments with selectLineBg.
        for (int i = 0; i < lineViews.size(); i++) {
            ViewGroup.LayoutParams lineParams = ((View) lineViews.get(i)).getLayoutParams();
            lineParams.width = (int) lineWidth;
            lineParams.height = (int) lineHeight;
            ((View) lineViews.get(i)).setLayoutParams(lineParams);
            ((View) lineViews.get(i)).setBackgroundColor(getResources().getColor(lineBg));
        }
    }

    private void initView(Context context) {
        View layout = LayoutInflater.from(context).inflate(LayoutRes.view_group_buying_point, this, true);
        priceView1 = layout.findViewById(ResourceIds.tv_price1);
        priceView2 = layout.findViewById(ResourceIds.tv_price2);
        priceView3 = layout.findViewById(ResourceIds.tv_price3);
        descView1 = layout.findViewById(ResourceIds.tv_desc1);
        descView2 = layout.findViewById(ResourceIds.tv_desc2);
        descView3 = layout.findViewById(ResourceIds.tv_desc3);

        pointView1 = layout.findViewById(ResourceIds.view_point1);
        pointView2 = layout.findViewById(ResourceIds.view_point2);
        pointViews.add(pointView1);
        pointViews.add(pointView2);

        lineView1 = layout.findViewById(ResourceIds.view_line1);
        lineView2 = layout.findViewById(ResourceIds.view_line2);
        lineView3 = layout.findViewById(ResourceIds.view_line3);
        lineView4 = layout.findViewById(ResourceIds.view_line4);
        lineViews.add(lineView1);
        lineViews.add(lineView2);
        lineViews.add(lineView3);
        lineViews.add(lineView4);
    }

    /**
     * Returns the track to its base look; setProgressData calls it before any show method, so each
     * show method only adds selection and never clears it.
     */
    private void resetProgress() {
        pointView1.setSelected(false);
        pointView2.setSelected(false);
        for (int i = 0; i < lineViews.size(); i++) {
            ((View) lineViews.get(i)).setBackgroundColor(getResources().getColor(lineBg));
        }
    }

    /**
     * showFirstPoint selects point one and paints segment one; the other show methods select both
     * points and paint the first two, three or all four segments.
     */
    private void showFirstPoint() {
        pointView1.setSelected(true);
        pointView2.setSelected(false);
        lineView1.setBackgroundColor(getResources().getColor(selectLineBg));
    }

    private void showFirstTwoPointsAndThreeLines() {
        pointView1.setSelected(true);
        pointView2.setSelected(true);
        lineView1.setBackgroundColor(getResources().getColor(selectLineBg));
        lineView2.setBackgroundColor(getResources().getColor(selectLineBg));
        lineView3.setBackgroundColor(getResources().getColor(selectLineBg));
    }

    private void showBothPointsAndTwoLines() {
        pointView1.setSelected(true);
        pointView2.setSelected(true);
        lineView1.setBackgroundColor(getResources().getColor(selectLineBg));
        lineView2.setBackgroundColor(getResources().getColor(selectLineBg));
    }

    private void showAllPoints() {
        pointView1.setSelected(true);
        pointView2.setSelected(true);
        lineView1.setBackgroundColor(getResources().getColor(selectLineBg));
        lineView2.setBackgroundColor(getResources().getColor(selectLineBg));
        lineView3.setBackgroundColor(getResources().getColor(selectLineBg));
        lineView4.setBackgroundColor(getResources().getColor(selectLineBg));
    }

    public void setProgressData(String price1, String price2, String price3,
                                String personNum1, String personNum2, String progress) {

        // Labels are written before any check, so they update even when the progress step below
        // returns early.
        priceView1.setText(StringFormatter.format(StringIds.price, price1));
        priceView2.setText(StringFormatter.format(StringIds.price, price2));
        priceView3.setText(StringFormatter.format(StringIds.price, price3));

        descView2.setText(StringFormatter.format(StringIds.group_for_person_num, personNum1));
        descView3.setText(StringFormatter.format(StringIds.group_for_person_num, personNum2));

        // Without both person counts the track keeps whatever state it had, not reset.
        if(TextUtils.isEmpty(personNum1) || TextUtils.isEmpty(personNum2)) {
            return;
        }

        // Empty progress deselects the points and restores the unselected line colour.
        if(TextUtils.isEmpty(progress)) {
            resetProgress();
            return;
        }

        // parseInt throws NumberFormatException on non-numeric text, so counts and progress must
        // be plain integers here.
        int personNumInt1 = Integer.parseInt(personNum1);
        int personNumInt2 = Integer.parseInt(personNum2);
        int progressInt = Integer.parseInt(progress);
        resetProgress();
        // Example with counts 2 and 5: progress 1 selects point one and segment one; 2 selects
        // both points and segments one and two; 3 or 4 also paint segment three; 5 or more paint
        // all four. Negative progress matches no branch and stays reset.
        if(progressInt == 0) {
            resetProgress();
        } else if(progressInt > 0 && progressInt < personNumInt1) {
            showFirstPoint();
        } else if(progressInt == personNumInt1) {
            showBothPointsAndTwoLines();
        } else if(progressInt > personNumInt1 && progressInt < personNumInt2) {
            showFirstTwoPointsAndThreeLines();
        } else if(progressInt >= personNumInt2) {
            showAllPoints();
        }
    }

    /**
     * Passes empty progress, which resets the track, unless a person count is empty, in which case
     * only the labels change.
     */
    public void setProgressWithNoProgress(String price1, String price2, String price3,
                                          String personNum1, String personNum2) {
        setProgressData(price1, price2, price3, personNum1, personNum2, "");
    }

    public GroupBuyPointProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public GroupBuyPointProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }
}
