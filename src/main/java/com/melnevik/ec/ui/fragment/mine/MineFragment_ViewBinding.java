/*
 * Connects MineFragment's view fields and click handlers to the inflated layout, then releases
 * them again. The constructor looks up each view by id in source, assigns six display views into
 * the fragment's fields, and attaches debounced click listeners to eight views that call back into
 * the fragment. unbind reverses this. The fragment must already declare the named fields and
 * methods before the constructor runs, and unbind may run only once because a second call throws
 * IllegalStateException.
 */
package com.melnevik.ec.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Holds a value from construction until unbind, which sets it to null and then uses null as
     * the already-cleared marker.
     */
    private MineFragment fragment;
    /**
     * These clickable views are kept in the binding so unbind can still detach their listeners
     * after the fragment's own fields have been nulled.
     */
    private View viewUserName;
    private View viewUserIcon;
    private View viewVip;
    private View viewPhoneNum;
    private View viewSetting;
    private View viewOrder;
    private View viewCoupon;
    private View viewCard;

    public MineFragment_ViewBinding(final MineFragment fragment, View source) {
        this.fragment = fragment;
        // findRequiredView throws IllegalStateException quoting the description string if the id
        // is absent from source. castView below throws the same exception if the found view is not
        // a TextView.
        View view = Utils.findRequiredView(source, ResourceIds.tv_user_name, "field 'nameView' and method 'openPersonInfo'");
        fragment.nameView = Utils.castView(view, ResourceIds.tv_user_name, "field 'nameView'", TextView.class);
        viewUserName = view;
        // DebouncingOnClickListener runs doClick only while its shared enabled flag is set. It
        // then clears the flag and posts a reset to the view, so a quick second tap on any
        // debounced view is dropped until the main thread runs that reset.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openPersonInfo();
            }
        });
        // The name, icon, VIP badge and phone number all lead to openPersonInfo. Each view
        // is kept in its own field so unbind can detach each listener.
        view = Utils.findRequiredView(source, ResourceIds.iv_user_icon, "field 'avatarView' and method 'openPersonInfo'");
        fragment.avatarView = Utils.castView(view, ResourceIds.iv_user_icon, "field 'avatarView'", ImageView.class);
        viewUserIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openPersonInfo();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.iv_vip, "field 'vipView' and method 'openPersonInfo'");
        fragment.vipView = Utils.castView(view, ResourceIds.iv_vip,"field 'vipView'", ImageView.class);
        viewVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openPersonInfo();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.tv_phone_num, "field 'phoneView' and method 'openPersonInfo'");
        fragment.phoneView = Utils.castView(view, ResourceIds.tv_phone_num,"field 'phoneView'", TextView.class);
        viewPhoneNum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openPersonInfo();
            }
        });
        // The coupon and card counts are display-only fields with no listener, so the binding
        // holds no separate view for them.
        fragment.couponCountView = Utils.findRequiredViewAsType(source, ResourceIds.tv_coupon_num, "field 'couponCountView'", TextView.class);
        fragment.cardCountView = Utils.findRequiredViewAsType(source, ResourceIds.tv_card_num, "field 'cardCountView'", TextView.class);
        // openSettings, like the other handlers in this class, takes no arguments.
        view = Utils.findRequiredView(source, ResourceIds.btn_setting, "method 'openSettings'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openSettings();
            }
        });
        // These three rows are only click targets and never fragment fields, so each result goes
        // straight into its held field instead of passing through the local variable.
        viewOrder = Utils.findRequiredView(source, ResourceIds.view_order, "method 'openAllOrders'");
        viewOrder.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openAllOrders();
            }
        });
        viewCoupon = Utils.findRequiredView(source, ResourceIds.ll_coupon, "method 'openCoupon'");
        viewCoupon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openCoupon();
            }
        });
        viewCard = Utils.findRequiredView(source, ResourceIds.ll_card, "method 'openExchangeCard'");
        viewCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.openExchangeCard();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and cleared before any other work, so a repeated unbind
        // stops at the null check instead of touching views that were already released.
        MineFragment mineFragment = fragment;
        if (mineFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        // Nulling the fragment's fields means the fragment no longer refers to views of the
        // unbound layout.
        mineFragment.nameView = null;
        mineFragment.avatarView = null;
        mineFragment.vipView = null;
        mineFragment.phoneView = null;
        mineFragment.couponCountView = null;
        mineFragment.cardCountView = null;
        // Each anonymous listener captures the fragment, so the listener is removed from its view
        // before the binding drops its own reference to that view.
        viewUserName.setOnClickListener(null);
        viewUserName = null;
        viewUserIcon.setOnClickListener(null);
        viewUserIcon = null;
        viewVip.setOnClickListener(null);
        viewVip = null;
        viewPhoneNum.setOnClickListener(null);
        viewPhoneNum = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
        viewCoupon.setOnClickListener(null);
        viewCoupon = null;
        viewCard.setOnClickListener(null);
        viewCard = null;
    }
}
