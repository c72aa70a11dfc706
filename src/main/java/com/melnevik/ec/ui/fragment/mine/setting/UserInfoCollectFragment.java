/*
 * Lists the personal information the app collects as seven collapsible sections, each shown or
 * hidden by its own arrow image. It also fills in the cached member's gender, birthday, city,
 * phone and wechat field. onBindView looks up every view, wires the jump link and the seven
 * toggles, then fills member data once; nothing in this class refreshes it later. The jump link
 * opens address management, or the login flow when no session exists.
 */
package com.melnevik.ec.ui.fragment.mine.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.constant.SexConst;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.ui.fragment.address.AddressManageFragment;
import com.melnevik.ec.ui.view.MyToolbar;

import app.checkout.MemberCache;
import app.checkout.SessionManager;

import app.helper.StringFormatter;

import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.StringIds;
import app.res.ResourceIds;

public class UserInfoCollectFragment extends BaseBackFragment {
    TextView jumpText;
    View contentView1;
    View contentView2;
    View contentView3;
    View contentView4;
    View contentView5;
    View contentView6;
    View contentView7;
    ImageView expandButton1;
    ImageView expandButton2;
    ImageView expandButton3;
    ImageView expandButton4;
    ImageView expandButton5;
    ImageView expandButton6;
    ImageView expandButton7;
    TextView genderText;
    TextView birthdayText;
    TextView cityNameText;
    TextView phoneText;
    TextView wechatText;
    MyToolbar toolbar;

    private void openAddressManage() {
        // When not logged in, this hands off to the login flow and returns without opening the
        // address screen.
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
            return;
        }
        start(AddressManageFragment.newInstance("fromAddressManager"));
    }

    private void onJumpClick(View view) {
        ViewClickInjector.viewOnClick(null, view);
        openAddressManage();
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0");
    }

    public static UserInfoCollectFragment newInstance(){
        Bundle args = new Bundle();
        UserInfoCollectFragment fragment = new UserInfoCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_user_info_collect;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        setupToolbarWithResId(toolbar, StringIds.user_information_collection_list);
        // These lookups call view.findViewById directly rather than findView. An id absent from
        // the layout yields null, which setupExpand and toggleContent both check for.
        contentView1 = view.findViewById(ResourceIds.view_content1);
        contentView2 = view.findViewById(ResourceIds.view_content2);
        contentView3 = view.findViewById(ResourceIds.view_content3);
        contentView4 = view.findViewById(ResourceIds.view_content4);
        contentView5 = view.findViewById(ResourceIds.view_content5);
        contentView6 = view.findViewById(ResourceIds.view_content6);
        contentView7 = view.findViewById(ResourceIds.view_content7);
        expandButton1 = (ImageView) view.findViewById(ResourceIds.btn_expand1);
        expandButton2 = (ImageView) view.findViewById(ResourceIds.btn_expand2);
        expandButton3 = (ImageView) view.findViewById(ResourceIds.btn_expand3);
        expandButton4 = (ImageView) view.findViewById(ResourceIds.btn_expand4);
        expandButton5 = (ImageView) view.findViewById(ResourceIds.btn_expand5);
        expandButton6 = (ImageView) view.findViewById(ResourceIds.btn_expand6);
        expandButton7 = (ImageView) view.findViewById(ResourceIds.btn_expand7);
        jumpText = (TextView) view.findViewById(ResourceIds.tv_jump);
        genderText = (TextView) view.findViewById(ResourceIds.tv_gender);
        birthdayText = (TextView) view.findViewById(ResourceIds.tv_birthday);
        cityNameText = (TextView) view.findViewById(ResourceIds.tv_city_name);
        phoneText = (TextView) view.findViewById(ResourceIds.tv_phone);
        wechatText = (TextView) view.findViewById(ResourceIds.tv_wechat);
        jumpText.setOnClickListener(this::onJumpClick);
        // Each arrow is paired with the content view of the same index. The pairing is positional,
        // so swapping arguments would make an arrow toggle another section.
        setupExpand(expandButton1,contentView1);
        setupExpand(expandButton2,contentView2);
        setupExpand(expandButton3,contentView3);
        setupExpand(expandButton4,contentView4);
        setupExpand(expandButton5,contentView5);
        setupExpand(expandButton6,contentView6);
        setupExpand(expandButton7,contentView7);
        // Runs last, after the text views it writes into have been bound.
        fillMemberInfo();
    }

    private void setupExpand(ImageView imageView,View contentView) {
        // A missing arrow means its section gets no toggle and keeps the visibility the layout
        // gave it.
        if (imageView == null)
            return;
        // The lambda captures this exact pair, so each arrow only ever toggles its own section.
        imageView.setOnClickListener(v -> toggleContent(contentView,imageView,v));
    }

    /**
     * Static because it uses only its arguments. For example, a section that is shown becomes GONE
     * and its arrow switches to the retract icon; a GONE section becomes VISIBLE with the open
     * icon.
     */
    private static void toggleContent(View contentView,ImageView imageView,View view) {
        ViewClickInjector.viewOnClick(null, view);
        // The click is reported before this check, so a tap is tracked even when the section has
        // no content view.
        if (contentView == null)
            return;
        // isShown also requires every ancestor to be visible and the view to be attached, so it
        // reflects what is actually on screen rather than only this view's own visibility flag.
        boolean isShown = contentView.isShown();
        if (isShown) {
            contentView.setVisibility(View.GONE);
        }else {
            contentView.setVisibility(View.VISIBLE);
        }
        // The icon is chosen from the state before the change: a section that was shown is now
        // hidden and gets the retract arrow.
        imageView.setImageResource(isShown? DrawableIds.coupon_icon_arrow_retract:DrawableIds.coupon_icon_arrow_open);
    }

    private void fillMemberInfo() {
        // With no cached member, every field keeps the text the layout gives it.
        Member member=MemberCache.getInstance().getMember();
        if (member==null)
            return;
        // Unknown gender and empty values are skipped rather than written, so the layout's
        // placeholder text stays. TextUtils.isEmpty treats null and "" alike.
        if (member.getGender() != SexConst.SEX_UN_KNOW)
            genderText.setText(StringFormatter.formatGender(member.getGender()));
        if (!TextUtils.isEmpty(member.getBirthday()))
            birthdayText.setText(member.getBirthday());
        if (!TextUtils.isEmpty(member.getCityName()))
            cityNameText.setText(member.getCityName());
        if (!TextUtils.isEmpty(member.getPhone()))
            phoneText.setText(member.getPhone());
        if (!TextUtils.isEmpty(member.getWeChatName()))
            wechatText.setText(member.getWeChatName());
    }
}
