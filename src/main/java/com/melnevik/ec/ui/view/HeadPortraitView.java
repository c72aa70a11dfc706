/*
 * Shows up to three avatar images, using one of two stub layouts that are inflated on first use
 * and afterwards only shown or hidden. Each setHeadIconList call picks a layout, rebinds the three
 * image fields and headViews to it, and loads at most three paths with Glide, where an empty path
 * hides its slot instead. The Glide options live in a static field that each constructed instance
 * rebuilds with identical settings.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;

import java.util.ArrayList;
import java.util.List;

import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melnevik.ec.util.image.BorderTransformation;

public class HeadPortraitView extends FrameLayout {

    private static RequestOptions requestOptions;

    private ViewStub normalStub;
    private ViewStub moreStub;
    private ImageView headIcon1;
    private ImageView headIcon2;
    private ImageView headIcon3;
    private View normalView;
    private View moreView;
    private List headViews;

    /**
     * num above 3 picks the more layout, anything else the normal one; with hideHeads all three
     * slots start hidden and only slots later loaded with a non-empty path become visible again.
     */
    private void showHeadLayout(int num, boolean hideHeads) {
        if (moreView != null) {
            moreView.setVisibility(View.GONE);
        }
        if (normalView != null) {
            normalView.setVisibility(View.GONE);
        }
        View showView;
        if (num > 3) {
            if (moreView == null) {
                moreView = moreStub.inflate();
            }
            showView = moreView;
        } else {
            if (normalView == null) {
                normalView = normalStub.inflate();
            }
            showView = normalView;
        }
        showView.setVisibility(View.VISIBLE);
        headIcon1 = showView.findViewById(ResourceIds.iv_head_1);
        headIcon2 = showView.findViewById(ResourceIds.iv_head_2);
        headIcon3 = showView.findViewById(ResourceIds.iv_head_3);
        if (hideHeads) {
            headIcon1.setVisibility(View.GONE);
            headIcon2.setVisibility(View.GONE);
            headIcon3.setVisibility(View.GONE);
        }
        // Cleared and refilled so index i maps to slot i + 1 of the shown layout.
        headViews.clear();
        headViews.add(headIcon1);
        headViews.add(headIcon2);
        headViews.add(headIcon3);
    }

    private void initView(Context context) {
        View layout = LayoutInflater.from(context).inflate(LayoutRes.view_head_portrait, this, true);
        normalStub = layout.findViewById(ResourceIds.view_normal);
        moreStub = layout.findViewById(ResourceIds.view_more);
        headViews = new ArrayList();
        BaseRequestOptions options = new RequestOptions();
        int defaultPortrait = DrawableIds.personal_inf_default_portrait;
        requestOptions = (RequestOptions) options.placeholder(defaultPortrait).error(defaultPortrait).centerCrop()
                .transform(new BorderTransformation(this.getContext(), 2, Color.parseColor("#ccffffff"))).diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    private void loadHeadImage(String path, ImageView imageView) {
        if (StringUtils.isEmpty(path)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(path).apply(requestOptions).into(imageView);
    }

    /**
     * Always uses the normal layout with every slot hidden first; for example two icons show slots
     * one and two and leave slot three hidden.
     */
    public void setHeadIconList(List<String> icons) {
        if (icons == null || icons.isEmpty()) {
            return;
        }

        showHeadLayout(0, true);

        int iconNum = icons.size();
        int iconNumNeedDisplay = 1;
        // Caps at three because each layout holds three slots; five icons load the first three.
        if (iconNum > 3) {
            iconNumNeedDisplay = 3;
        } else {
            iconNumNeedDisplay = iconNum;
        }

        for (int i = 0; i < iconNumNeedDisplay; i++) {
            loadHeadImage((String) icons.get(i), (ImageView) headViews.get(i));
        }

    }

    /**
     * type picks the layout, above 3 meaning the more layout, and type 2 hides the third slot
     * before loading; loadHeadImage makes visible each slot it fills with a non-empty path.
     */
    public void setHeadIconList(List<String> icons, int type) {
        if (icons == null || icons.isEmpty()) {
            return;
        }

        showHeadLayout(type, false);

        if (type == 2) {
            ((ImageView) headViews.get(2)).setVisibility(View.GONE);
        }

        int iconNum = icons.size();
        int iconNumNeedDisplay = 1;
        if (iconNum > 3) {
            iconNumNeedDisplay = 3;
        } else {
            iconNumNeedDisplay = iconNum;
        }

        for (int i = 0; i < iconNumNeedDisplay; i++) {
            loadHeadImage((String) icons.get(i), (ImageView) headViews.get(i));
        }
    }

    public HeadPortraitView(Context context) {
        this(context, null);
    }

    public HeadPortraitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadPortraitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
