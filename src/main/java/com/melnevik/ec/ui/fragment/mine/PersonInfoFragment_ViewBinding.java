/*
 * Wires PersonInfoFragment to its layout. Eleven display views are looked up by id and cast into
 * the fragment's fields, and five row views get debounced listeners that call the fragment's edit
 * and picker methods. The row views are held in this binding rather than in the fragment because
 * they exist only as click targets. unbind clears the fragment fields and then detaches each row
 * listener; after the first call fragment is null, so any later call throws.
 */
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

public class PersonInfoFragment_ViewBinding implements Unbinder {
    private PersonInfoFragment fragment;
    private View viewPhoneNum;
    private View viewNickname;
    private View viewBirthday;
    private View viewGender;
    private View viewCity;

    /**
     * fragment is not declared final, but the anonymous listeners can still capture it because the
     * constructor never reassigns it.
     */
    public PersonInfoFragment_ViewBinding(PersonInfoFragment fragment, View source) {
        this.fragment = fragment;
        fragment.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.toolbar, "field 'toolbar'", MyToolbar.class);
        fragment.avatarView = Utils.findRequiredViewAsType(source, ResourceIds.iv_profile_picture, "field 'avatarView'", ImageView.class);
        fragment.nicknameText = Utils.findRequiredViewAsType(source, ResourceIds.tv_nickname, "field 'nicknameText'", TextView.class);
        fragment.genderText = Utils.findRequiredViewAsType(source, ResourceIds.tv_gender, "field 'genderText'", TextView.class);
        fragment.birthdayText = Utils.findRequiredViewAsType(source, ResourceIds.tv_birthday, "field 'birthdayText'", TextView.class);
        fragment.cityText = Utils.findRequiredViewAsType(source, ResourceIds.tv_city, "field 'cityText'", TextView.class);
        // tv_phone_num only displays the number; the separate view_phone_num row below is what
        // handles the tap.
        fragment.phoneText = Utils.findRequiredViewAsType(source, ResourceIds.tv_phone_num, "field 'phoneText'", TextView.class);
        fragment.wechatText = Utils.findRequiredViewAsType(source, ResourceIds.tv_WeChat, "field 'wechatText'", TextView.class);
        fragment.alipayText = Utils.findRequiredViewAsType(source, ResourceIds.tv_Alipay, "field 'alipayText'", TextView.class);
        // Both payment rows are cast to RelativeLayout, so castView throws IllegalStateException
        // if the view at either id is not a RelativeLayout.
        fragment.alipayLayout = Utils.findRequiredViewAsType(source, ResourceIds.rl_alipay, "field 'alipayLayout'", RelativeLayout.class);
        fragment.wechatLayout = Utils.findRequiredViewAsType(source, ResourceIds.rl_wechat, "field 'wechatLayout'", RelativeLayout.class);
        // Each row lookup throws IllegalStateException quoting its handler name if the id is
        // missing. Because the constructor then never returns, the fields assigned before the
        // failure stay set on the fragment.
        View view = Utils.findRequiredView( source, ResourceIds.view_phone_num, "method 'startPhoneModify'");
        viewPhoneNum = view;
        // The handlers take no arguments. The debounce is shared across listeners, so
        // tapping two rows at once runs only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viwe) {
                fragment.startPhoneModify();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_nickname, "method 'startNicknameEdit'");
        viewNickname = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.startNicknameEdit();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_birthday, "method 'showBirthdayPicker'");
        viewBirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viwe) {
                fragment.showBirthdayPicker();

            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_gender, "method 'showGenderPicker'");
        viewGender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viwe) {
                fragment.showGenderPicker();
            }
        });
        view = Utils.findRequiredView(source, ResourceIds.view_city, "method 'showCityPicker'");
        viewCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View viwe) {
                fragment.showCityPicker();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled first, which makes unbind single-use.
        PersonInfoFragment personInfoFragment = fragment;
        if (personInfoFragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        fragment = null;
        personInfoFragment.toolbar = null;
        personInfoFragment.avatarView = null;
        personInfoFragment.nicknameText = null;
        personInfoFragment.genderText = null;
        personInfoFragment.birthdayText = null;
        personInfoFragment.cityText = null;
        personInfoFragment.phoneText = null;
        personInfoFragment.wechatText = null;
        personInfoFragment.alipayText = null;
        personInfoFragment.alipayLayout = null;
        personInfoFragment.wechatLayout = null;
        // Removing each listener breaks the reference that the anonymous class holds from the row
        // view back to the fragment.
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
