/*
 * MyToolbar is a Toolbar with a fluent API over child views declared in its XML layout. After
 * inflation it looks up the left, title, right icon, right text, address and location children by
 * id. Most setters show a child, set its content and listener, and return this so calls can be
 * chained. Setters whose names end in RequiringLogin, and setLeftIcon when needPadding is true,
 * also apply status-bar padding through StatusBarUtil.
 */
package com.melnevik.ec.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import app.res.DrawableIds;
import app.res.ResourceIds;

import app.util.StatusBarUtil;

public class MyToolbar extends Toolbar {
    private ImageView rightIconView;
    private TextView leftView;
    private TextView titleView;
    private TextView rightTextView;
    private TextView addressView;
    private ImageView locationView;

    public MyToolbar(Context context) {
        this(context, null);
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The children exist only once inflation finishes, so the fields stay null until this callback
     * runs. Setters called earlier would hit null views.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * view初始化
     */
    private void bindViews() {
        leftView = findViewById(ResourceIds.toolbar_left);
        titleView = findViewById(ResourceIds.toolbar_title);
        rightIconView = findViewById(ResourceIds.toolbar_right);
        rightTextView = findViewById(ResourceIds.toolbar_right_tv);
        addressView = findViewById(ResourceIds.tv_address);
        locationView = findViewById(ResourceIds.iv_location);
    }

    /**
     * 设置"返回"键
     */
    public MyToolbar setBackListener(OnClickListener listener) {
        return setBackIcon(true, listener);
    }

    /**
     * 设置右侧图标
     */
    public MyToolbar setRightIconRequiringLogin(@DrawableRes int resId, OnClickListener listener) {
        // Padding is applied before the right icon is shown. setRightIcon and setRightIconAlt do
        // the same icon work without it.
        StatusBarUtil.applyStatusBarPadding(getContext(), this);
        rightIconView.setVisibility(VISIBLE);
        rightIconView.setImageResource(resId);
        rightIconView.setOnClickListener(listener);
        return this;
    }

    public MyToolbar setRightIcon(@DrawableRes int resId, OnClickListener listener) {
        rightIconView.setVisibility(VISIBLE);
        rightIconView.setImageResource(resId);
        rightIconView.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置右侧文本
     */
    public MyToolbar setRightTextRequiringLogin(String text, OnClickListener listener) {
        StatusBarUtil.applyStatusBarPadding(getContext(), this);
        rightTextView.setVisibility(VISIBLE);
        rightTextView.setText(text);
        rightTextView.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置右侧图标
     */
    public MyToolbar setRightIconAlt(@DrawableRes int resId, OnClickListener listener) {
        rightIconView.setVisibility(VISIBLE);
        rightIconView.setImageResource(resId);
        rightIconView.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置Title文本样式
     */
    public MyToolbar setTitle(String title) {
        // Passing 0, 0, 0 and null means only the visibility and text change; any existing
        // background, drawables or listener stay as they are.
        return setTitleWithStyle(title, 0, 0, 0, null);
    }

    /**
     * 设置Title文本样式
     */
    public MyToolbar setTitleWithStyle(String title, @DrawableRes int resId, @DrawableRes int resLeft, @DrawableRes int resRight, OnClickListener listener) {
        titleView.setVisibility(VISIBLE);
        titleView.setText(title);
        // A resource id of 0 means "none", so each optional style is applied only when its id is
        // positive.
        if (resId > 0)
            titleView.setBackgroundResource(resId);
        // Side drawables are set only when both the left and right ids are positive; giving only
        // one of them changes nothing.
        if (resLeft > 0 && resRight > 0)
            titleView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resLeft), null, getResources().getDrawable(resRight), null);
        if (listener != null)
            titleView.setOnClickListener(listener);
        return this;
    }

    /**
     * 给Title设置点击事件
     */
    public MyToolbar setTitleClickListenerRequiringLogin(OnClickListener listener) {
        StatusBarUtil.applyStatusBarPadding(getContext(), this);
        // A null listener leaves any earlier title listener in place instead of clearing it.
        if (listener != null)
            titleView.setOnClickListener(listener);
        return this;
    }

    /**
     * 设置左侧图标
     */
    public MyToolbar setLeftIcon(@DrawableRes int resId, boolean needPadding, OnClickListener listener) {
        if (needPadding) {
            StatusBarUtil.applyStatusBarPadding(getContext(), this);
        }
        leftView.setVisibility(VISIBLE);
        // The drawable is placed on the left side of a TextView, so leftView can show an icon
        // beside any text it has.
        leftView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(resId), null, null, null);
        leftView.setOnClickListener(listener);
        return this;
    }

    /**
     * 实际设置“返回”键的方法
     */
    public MyToolbar setBackIcon(boolean needPadding, OnClickListener listener) {
        // The back button is just setLeftIcon with the fixed back drawable.
        return setLeftIcon(DrawableIds.nav_icon_back, needPadding, listener);
    }

    /**
     * 设置是否已经显示地址
     */
    public void setAddressVisible(boolean who) {
        // The address and location children may be absent from the layout, so these methods check
        // for null and do nothing when they are missing.
        if (addressView == null)
            return;
        if (who) {
            // Visibility is switched only between GONE and VISIBLE; an INVISIBLE address view is
            // left unchanged by either branch.
            if (addressView.getVisibility() == GONE)
                addressView.setVisibility(VISIBLE);
        } else {
            if (addressView.getVisibility() == VISIBLE)
                addressView.setVisibility(GONE);
        }
    }

    /**
     * 设置地址
     */
    public void setAddress(String address, OnClickListener listener) {
        if (addressView == null)
            return;
        addressView.setText(address);
        addressView.setOnClickListener(listener);
    }

    /**
     * 设置修改位置
     */
    public void setLocationClickListener(OnClickListener listener) {
        if (locationView == null)
            return;
        locationView.setVisibility(VISIBLE);
        locationView.setOnClickListener(listener);
    }

    /**
     * 获取地址
     */
    public String getAddress() {
        // Returns an empty string instead of null when the layout has no address view.
        if (addressView == null)
            return "";
        return addressView.getText().toString();
    }

    /**
     * 设置灰色背景
     */
    public MyToolbar setGrayBackground() {
        setBackground(getResources().getDrawable(DrawableIds.bg_bottom_edt_gray));
        return this;
    }

    /**
     * 获取Toolbar高度
     */
    public int getToolbarHeight() {
        // This returns the layout-param height, not a measured size, so it can be a negative
        // constant such as WRAP_CONTENT (-2).
        return getLayoutParams().height;
    }
}
