/*
 * Displays and edits the logged-in member's profile: avatar, nickname, gender, birthday, city,
 * phone, and linked WeChat and Alipay names. onBindView binds the views and click handlers, and
 * onLazyInitView reads the member from MemberCache, closing the page when there is none. Every
 * edit, whether from a picker dialog or the nickname result, first changes the shared member
 * object, then sends the whole member through createMember. The matching text view is updated only
 * in that request's success callback. Phone changes arrive separately as an UpdateMobilePhoneEvent
 * on the activity-scoped event bus, which the fragment listens to while its view exists.
 */
package com.melnevik.ec.ui.fragment.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.constant.RequestConst;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.event.UpdateMobilePhoneEvent;
import com.melnevik.ec.ui.fragment.mine.setting.ModifyUserMobilePhoneCheckFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.checkout.MemberCache;
import app.helper.DialogHelper;
import app.helper.StringFormatter;
import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonInfoFragment extends BaseBackFragment {

    MyToolbar toolbar;

    ImageView avatarView;

    TextView nicknameText;

    TextView genderText;

    TextView birthdayText;

    TextView cityText;

    TextView phoneText;

    TextView wechatText;

    TextView alipayText;

    RelativeLayout alipayLayout;

    RelativeLayout wechatLayout;

    /**
     * Set in initData; edit handlers change it in place before each update request, so it holds
     * the edited values even before the server answers.
     */
    private Member member;


    /**
     * Shared by all instances: the avatar is cropped to a circle, the default portrait covers both
     * loading and failure, and Glide's disk cache is neither written nor read.
     */
    private static final RequestOptions avatarOptions = new RequestOptions()
                    .placeholder(DrawableIds.personal_inf_default_portrait)
                    .error(DrawableIds.personal_inf_default_portrait)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);

    /**
     * Success callback: the nickname is captured by the caller, and the result is not read.
     */
    private void showNickname(String nikeName ,BaseResult result) {
        nicknameText.setText(nikeName);
    }

    private void onAddressPicked(Address address) {

        // Province and city ids and names are all copied, so the member sent keeps ids and names
        // in step.
        member.setProvinceId(address.getProvinceId());
        member.setCityId(address.getCityId());
        member.setProvinceName(address.getProvinceName());
        member.setCityName(address.getCityName());

        updateMember(member, (ISuccess<BaseResult>) this::showCity);

    }

    private void showCity(BaseResult result) {
        // Joins province and city with a space, unlike initData, which concatenates them with no
        // separator.
        cityText.setText(String.format("%s %s", member.getProvinceName(), member.getCityName()));
    }
    private void showBirthday(String value, BaseResult result) {
        birthdayText.setText(value);
    }

    private void onBirthdayPicked(Date date, View view) {
        // Pattern yyyy/MM/dd gives a zero-padded, year-first string; the same string is stored on
        // the member and shown after success.
        final String newBirthday = TimeUtils.date2String(date,
                new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA));
        member.setBirthday(newBirthday);
        updateMember(member, (ISuccess<BaseResult>) r -> showBirthday(newBirthday, r));
    }

    private void showGender(Integer value, BaseResult result) {
        genderText.setText(StringFormatter.getGenderText(value));
    }

    private void onGenderPicked(Integer value) {
        // The view shows StringFormatter's text for this value only after the update succeeds.
        member.setGender(value);
        updateMember(member, (ISuccess<BaseResult>) r -> showGender(value, r));
    }

    private void updateMember(Member member, @NonNull ISuccess success){
        // Sends the full member object whatever field changed, so every edit also resends the
        // other profile fields.
        requestSimple(ApiProvider.getApi().createMember(member), success);
    }
    public static PersonInfoFragment newInstance() {

        Bundle args = new Bundle();

        PersonInfoFragment fragment = new PersonInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_personal_info;
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View view) {
        // Paired with unregister in onDestroyView, so phone events are received only while this
        // view exists.
        EventBusActivityScope.getDefault(activity).register(this);
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        avatarView = (ImageView) findView(ResourceIds.iv_profile_picture);
        nicknameText = (TextView) findView(ResourceIds.tv_nickname);
        genderText = (TextView) findView(ResourceIds.tv_gender);
        birthdayText = (TextView) findView(ResourceIds.tv_birthday);
        cityText = (TextView) findView(ResourceIds.tv_city);
        phoneText = (TextView) findView(ResourceIds.tv_phone_num);
        wechatText = (TextView) findView(ResourceIds.tv_WeChat);
        alipayText = (TextView) findView(ResourceIds.tv_Alipay);
        alipayLayout = (RelativeLayout) findView(ResourceIds.rl_alipay);
        wechatLayout = (RelativeLayout) findView(ResourceIds.rl_wechat);
        setupToolbar(toolbar, getString(StringIds.personal_info));
        // Clicks go to the view_* row containers, not to the tv_* text views bound above.
        setClickListener(ResourceIds.view_phone_num, v -> startPhoneModify());
        setClickListener(ResourceIds.view_nickname, v -> startNicknameEdit());
        setClickListener(ResourceIds.view_birthday, v -> showBirthdayPicker());
        setClickListener(ResourceIds.view_gender, v -> showGenderPicker());
        setClickListener(ResourceIds.view_city, v -> showCityPicker());

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the register call in onBindView.
        EventBusActivityScope.getDefault(activity).unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateMobilePhoneEvent event) {
        phoneText.setText(event.getMobilePhone());
        // Writes the new number to MemberCache as well as to the view.
        MemberCache.getInstance().setPhone(event.getMobilePhone());
    }

    private void initData(){
       // No logged-in member: leave the page
       if ((member = MemberCache.getInstance().getMember())== null) {
           activity.onBackPressed();
           // Returns before any view is filled, so the code below can assume member is non-null.
           return;
       }
        Glide.with(activity)
                .load(member.getAvatar())
                .apply(avatarOptions)
                .into(avatarView);

        nicknameText.setText(member.getNickname());
        genderText.setText(StringFormatter.getGenderText(member.getGender()));
        birthdayText.setText(member.getBirthday());

        // Province and city are joined with no separator, e.g. "A" and "B" show as "AB"; if both
        // are empty, cityText keeps its layout text.
        StringBuilder address = new StringBuilder();
        if (!TextUtils.isEmpty(member.getProvinceName())) {
            address.append(member.getProvinceName());
        }
        if (!TextUtils.isEmpty(member.getCityName())) {
            address.append(member.getCityName());
        }
        if (address.length() > 0){
            cityText.setText(address.toString());
        }

        phoneText.setText(member.getPhone());
        // The WeChat and Alipay rows are only ever made visible here; with an empty name, the
        // layout's own visibility applies.
        if (!TextUtils.isEmpty(member.getWeChatName())){
            wechatLayout.setVisibility(View.VISIBLE);
            wechatText.setText(member.getWeChatName());
        }
        if (!TextUtils.isEmpty(member.getAlipayName())) {
            alipayLayout.setVisibility(View.VISIBLE);
            alipayText.setText(member.getAlipayName());
        }

    }





    public void showCityPicker() {
        // The picked value arrives as an Object and is cast to Address before it updates the
        // member.
        DialogHelper.showAddressDialog(activity.getSupportFragmentManager(), 2,
                address -> onAddressPicked((Address) address));
    }

    public void showBirthdayPicker() {
        // onBirthdayPicked takes the chosen Date and a View, matching the dialog's callback.
        DialogHelper.showDatePickerDialog(activity, this::onBirthdayPicked);
    }

    public void showGenderPicker() {
        DialogHelper.showSexDialog(activity.getSupportFragmentManager(),
                gender -> onGenderPicked((Integer) gender));
    }

    public void startNicknameEdit() {
        // REQUEST_CODE_USER must match the check in onFragmentResult.
        startForResult(ModifyNicknameFragment.newInstance(), RequestConst.REQUEST_CODE_USER);
    }

    public void startPhoneModify() {

        // Started without a result code; a new number is shown only when an UpdateMobilePhoneEvent
        // arrives.
        start(ModifyUserMobilePhoneCheckFragment.newInstance(member.getPhone()));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Other request codes or a result other than RESULT_OK change nothing. Without the
        // "nikeName" key, the nickname becomes null, and that null is stored and sent.
        if (RESULT_OK == resultCode && requestCode == RequestConst.REQUEST_CODE_USER) {
            String nickname = data.getString("nikeName");
            member.setNickname(nickname);
            updateMember(member, (ISuccess<BaseResult>) r -> showNickname(nickname, r));
        }
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // initData writes to the views bound in onBindView, so it runs here, after binding.
        initData();
    }
}
