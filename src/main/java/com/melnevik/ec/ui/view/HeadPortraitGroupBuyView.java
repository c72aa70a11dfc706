/*
 * Shows up to three avatar images for a group buy, choosing between two stub layouts by group
 * size. setHeadIcons hides the whole view for fewer than two members or no images; otherwise it
 * picks a layout, rebinds the three image fields and headViews to it, and loads images with Glide.
 * Each stub is inflated at most once and afterwards only shown or hidden. The Glide options sit in
 * a static field that each constructed instance rebuilds with identical settings.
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

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;

import java.util.ArrayList;
import java.util.List;

import app.res.DrawableIds;
import app.res.ResourceIds;
import app.res.LayoutRes;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melnevik.ec.util.image.BorderTransformation;

/**
 * 团购专用的头像列表
 */
public class HeadPortraitGroupBuyView extends FrameLayout {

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
     * 0 for the normal layout, 1 for the more layout; showHeadLayout sets it and setHeadIcons
     * reads it right after.
     */
    private int currentMode = 0;


    /**
     * Groups above three use mode 1, e.g. 4 gives 1 and 3 gives 0.
     */
    private int resolveMode(int groupNum) {
        int matchMode;
        if (groupNum > 3) {
            matchMode = 1;
        } else {
            matchMode = 0;
        }
        return matchMode;
    }

    /**
     * Hides both layouts so only the chosen one ends visible, and looks the image fields up again
     * because each layout holds its own image views; binding must run after this.
     */
    private void showHeadLayout(int groupNum) {
        if (moreView != null) {
            moreView.setVisibility(View.GONE);
        }
        if (normalView != null) {
            normalView.setVisibility(View.GONE);
        }
        View showView;
        currentMode = resolveMode(groupNum);
        if (1 == currentMode) {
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
        headViews.clear();
        headViews.add(headIcon1);
        headViews.add(headIcon2);
        headViews.add(headIcon3);
    }

    private void initView(Context context) {
        View layout = LayoutInflater.from(context).inflate(LayoutRes.view_head_portrait_group_buy_main, this, true);
        normalStub = layout.findViewById(ResourceIds.view_normal);
        moreStub = layout.findViewById(ResourceIds.view_more);
        headViews = new ArrayList();
        BaseRequestOptions options = new RequestOptions();
        int defaultPortrait = DrawableIds.personal_inf_default_portrait;
        // Placeholder and error both use the default portrait; images get a centre crop and a
        // 2-width border, and skip the disk cache.
        requestOptions = (RequestOptions) options.placeholder(defaultPortrait).error(defaultPortrait).centerCrop()
                .transform(new BorderTransformation(this.getContext(), 2, Color.parseColor("#ccffffff"))).diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    /**
     * Example: five heads fill all three slots, each made visible by loadHeadImage although slot
     * three was hidden first; two heads fill slots one and two and leave slot three hidden.
     */
    private void bindMoreHeads(List heads, int groupNum) {
        int headNum = heads.size();
        headIcon3.setVisibility(View.GONE);
        if (headNum == 1) {
            headIcon2.setVisibility(View.GONE);
            loadHeadImage((String) heads.get(0), headIcon1);
            return;
        }
        headIcon2.setVisibility(View.VISIBLE);

        int actualHeadNum = Math.min(headNum, 3);

        for (int i = 0; i < actualHeadNum; i++) {
            loadHeadImage((String) heads.get(i), (ImageView) headViews.get(i));
        }
    }

    private void bindNormalHeads(List heads, int num) {
        // num is 2 or 3 here, since setHeadIcons drops counts below 2 and counts above 3 go to
        // bindMoreHeads.
        if (num == 3) {
            headIcon3.setVisibility(View.VISIBLE);
        } else {
            headIcon3.setVisibility(View.GONE);
        }
        int headNum = heads.size();
        int headNumNeedDisplay = headNum;
        // Loads min(heads, num) slots, e.g. four heads with num 3 load three; slots past the list
        // size are left untouched.
        if (headNum > num) {
            headNumNeedDisplay = num;
        }

        for (int i = 0; i < headNumNeedDisplay; i++) {
            loadHeadImage((String) heads.get(i), (ImageView) headViews.get(i));
        }
    }

    /**
     * When StringUtils.isEmpty(path) is true the icon is hidden and no load starts. Otherwise Glide loads it
     * with the shared options.
     */
    private void loadHeadImage(String path, ImageView imageView) {
        if (StringUtils.isEmpty(path)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        Glide.with(getContext()).load(path).apply(requestOptions).into(imageView);
    }

    /**
     * When CollectionUtils.isEmpty(heads) is true or count is below 2, the whole view is set GONE. Otherwise it
     * is set back to VISIBLE.
     */
    public void setHeadIcons(List heads, int count) {
        if (CollectionUtils.isEmpty(heads) || count < 2) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // Must precede the bind calls, which use the image fields and currentMode it sets.
        showHeadLayout(count);

        if (1 == currentMode) {
            bindMoreHeads(heads, count);
        } else {
            bindNormalHeads(heads, count);
        }
    }

    public HeadPortraitGroupBuyView(Context context) {
        this(context, null);
    }

    public HeadPortraitGroupBuyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeadPortraitGroupBuyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
}
