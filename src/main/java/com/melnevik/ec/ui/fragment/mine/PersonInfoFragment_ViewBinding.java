package com.melnevik.ec.ui.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res.ResourceIds;
import com.melnevik.ec.ui.view.MyToolbar;

/**
 * Binds PersonInfoFragment's profile rows. The text fields only display values, while the separate
 * view_* rows take the clicks.
 */
public class PersonInfoFragment_ViewBinding implements Unbinder {
    private PersonInfoFragment fragment;
    private View viewPhoneNum;
    private View viewNickname;
    private View viewBirthday;
    private View viewGender;
    private View viewCity;

    /**
     * Field lookups run first, so a missing or mistyped field view throws IllegalStateException
     * before any listener is attached.
     */
    public PersonInfoFragment_ViewBinding(PersonInfoFragment fragment, View source) {
        this.fragment = fragment;
        fragment.mMyToolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'mMyToolbar'", MyToolbar.class);
        fragment.mIconProfilePicture = Utils.findRequiredViewAsType(source, ResourceIds.iv_profile_picture, "field 'mIconProfilePicture'", ImageView.class);
        fragment.mTvNickname = Utils.findRequiredViewAsType(source, ResourceIds.tv_nickname, "field 'mTvNickname'", TextView.class);
        fragment.mTvGender = Utils.findRequiredViewAsType(source, ResourceIds.tv_gender, "field 'mTvGender'", TextView.class);
        fragment.mTvBirthday = Utils.findRequiredViewAsType(source, ResourceIds.tv_birthday, "field 'mTvBirthday'", TextView.class);
        fragment.mTvCity = Utils.findRequiredViewAsType(source, ResourceIds.tv_city, "field 'mTvCity'", TextView.class);
        fragment.mTvPhoneNum = Utils.findRequiredViewAsType(source, ResourceIds.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
        fragment.mTvWeChat = Utils.findRequiredViewAsType(source, ResourceIds.tv_WeChat, "field 'mTvWeChat'", TextView.class);
        fragment.mTvAlipay = Utils.findRequiredViewAsType(source, ResourceIds.tv_Alipay, "field 'mTvAlipay'", TextView.class);
        // The Alipay and WeChat rows are bound only as layouts, with no click handler here.
        fragment.mRlALiPay = Utils.findRequiredViewAsType(source, ResourceIds.rl_alipay, "field 'mRlALiPay'", RelativeLayout.class);
        fragment.mRlWeChat = Utils.findRequiredViewAsType(source, ResourceIds.rl_wechat, "field 'mRlWeChat'", RelativeLayout.class);
        // The clickable phone row is view_phone_num, distinct from tv_phone_num above, which only
        // shows the number.
        View view = Utils.findRequiredView( source, ResourceIds.view_phone_num, "method 'toModifyUserMobilePhoneFragment'");
        viewPhoneNum = view;
        // Each handler gets the clicked row view. The debounce is shared across listeners, so
        // tapping two rows at once runs only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viwe) {
                fragment.toModifyUserMobilePhoneFragment(viwe);
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_nickname, "method 'toModifyNicknameFragment'");
        viewNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.toModifyNicknameFragment( v);
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_birthday, "method 'showDatePickerDialog'");
        viewBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viwe) {
                fragment.showDatePickerDialog(viwe);

            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_gender, "method 'showSexDialog'");
        viewGender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viwe) {
                fragment.showSexDialog(viwe);
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_city, "method 'showAddressDialog'");
        viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viwe) {
                fragment.showAddressDialog(viwe);
            }
        });
    }

    /**
     * A second call throws IllegalStateException. Fields are nulled first, then each row's
     * listener is detached so the rows no longer reference the fragment.
     */
    @Override
    public void unbind() {
        PersonInfoFragment personInfoFragment = fragment;
        if (personInfoFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        personInfoFragment.mMyToolbar = null;
        personInfoFragment.mIconProfilePicture = null;
        personInfoFragment.mTvNickname = null;
        personInfoFragment.mTvGender = null;
        personInfoFragment.mTvBirthday = null;
        personInfoFragment.mTvCity = null;
        personInfoFragment.mTvPhoneNum = null;
        personInfoFragment.mTvWeChat = null;
        personInfoFragment.mTvAlipay = null;
        personInfoFragment.mRlALiPay = null;
        personInfoFragment.mRlWeChat = null;
        viewPhoneNum.setOnClickListener(null);
        viewPhoneNum = null;
        viewNickname.setOnClickListener(null);
        viewNickname = null;
        viewBirthday.setOnClickListener(null);
        viewBirthday = null;
        viewGender.setOnClickListener(null);
        viewGender = null;
        viewCity.setOnClickListener(null);
        viewCity = null;
    }
}
