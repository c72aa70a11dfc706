/*
 * Lets the user give an exchange card to a friend. onLazyInitView reads the card-or-order id, and
 * requestGiftInfo loads gift info that fills the card view and prefills the message and nickname.
 * The throttled give button then runs submitGive. A successful give returns share data, which is
 * tracked and handed to the share dialog once the share image download settles. A ShareEvent on
 * the activity-scoped bus sets hasShared, sends the give request with the current fields and posts
 * ExchangeCardGiveEvent("I"). When the page is visible again it shows a toast, counts down and
 * leaves. giftInfo is shared state that submitGive, buildGiveReq and the tracking all read.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.ShareData;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardGiftInfo;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardGiftReq;
import com.melnevik.ec.data.entity.exchangeCard.GiveExchangeCardReq;
import com.melnevik.ec.event.ExchangeCardGiveEvent;
import com.melnevik.ec.event.ShareEvent;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.BaseObserver;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.ApiProvider;
import app.core.AppContext;
import com.jakewharton.rxbinding2.view.RxView;
import app.checkout.MemberCache;
import app.helper.DialogHelper;
import app.helper.StringFormatter;
import app.helper.TrackingHelper;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.CountdownObservables;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 兑换卡赠送
 */
public class GiveCardFragment extends BaseBackFragment {
    /**
     * Views are found by id in onBindView and are null until then.
     */
    MyToolbar toolbar;
    ImageView ivCard;
    ImageView ivName;
    TextView tvCardName;
    TextView tvRmb;
    TextView tvCardAmount;
    TextView tvCardValue;
    TextView tvCardDiscount;
    TextView tvGiftTextNum;
    EditText etGift;
    EditText etName;
    TextView tvRuleDetail;
    Button btnGiveCard;
    /**
     * 兑换卡Id或订单Id
     */
    private String cardOrOrderId;
    /**
     * 是否为兑换卡Id
     */
    private boolean isCardId;
    /**
     * A ShareEvent sets this. Once it is true, each later onSupportVisible shows the success toast
     * and starts the countdown that leaves the page.
     */
    private boolean hasShared;
    /**
     * Holds the last gift info result. It is null until loaded, or when the server returned no
     * data, and submitGive and trackGiveSuccess do nothing while it is null.
     */
    private ExchangeCardGiftInfo giftInfo;

    /**
     * The id is a card info id when isCardId is true, otherwise an order id; the flag also decides
     * where the page goes after a successful give.
     */
    public static GiveCardFragment newInstance(String cardOrOrderId, boolean isCardId) {
        GiveCardFragment fragment = new GiveCardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cardOrOrderId", cardOrOrderId);
        bundle.putBoolean("isCardId", isCardId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the request from the two text fields and the card id of the loaded gift info, so
     * giftInfo must be loaded before this is called.
     */
    private GiveExchangeCardReq buildGiveReq() {
        GiveExchangeCardReq req = new GiveExchangeCardReq();
        req.setCardShareName(etName.getText().toString());
        req.setCardShareComment(etGift.getText().toString());
        req.setCardInfoId(giftInfo.getCardInfoId());
        return req;
    }

    /**
     * The click stream uses throttleFirst, so only the first tap in each 2-second window reaches
     * onGiveClick. For example, taps at 0s, 1s and 2.5s give two submits.
     */
    private void setupViews() {
        tvCardValue.setVisibility(View.GONE);
        tvCardDiscount.setVisibility(View.GONE);
        tvRmb.setVisibility(View.GONE);
        initListeners();
        RxView.clicks(btnGiveCard).throttleFirst(2L, TimeUnit.SECONDS).subscribe(this::onGiveClick);
    }

    /**
     * The share dialog opens with the same share data whether the image download succeeds or
     * fails. The downloaded file is not passed on.
     */
    private void onShareImageLoaded(ShareData shareData, File file) {
        DialogHelper.showShareDialog(getChildFragmentManager(), shareData,0);// 分享卡赠送
    }

    /**
     * A failed image download still opens the share dialog, so sharing is not blocked by the
     * image.
     */
    private void onShareImageFailed(ShareData shareData, Throwable th) {
        DialogHelper.showShareDialog(getChildFragmentManager(), shareData,0);// 分享卡赠送
    }

    /**
     * Success callback of the give request. A null payload stops here, so neither tracking nor
     * sharing happens.
     */
    private void onShareDataLoaded(BaseResult<ShareData> baseResult) {
        ShareData data = baseResult.getData();
        if (data == null) return;
        // Tracking runs before the image download starts and reads the gift info loaded earlier.
        trackGiveSuccess();// 赠送成功埋点
        //分享
        downloadShareImage(data, file -> onShareImageLoaded(data, file), th -> onShareImageFailed(data, th));
    }

    /**
     * giftInfo is assigned before the null check, so an empty result clears any earlier info and
     * later submits stop at the null guard. The default comment and nickname overwrite the fields
     * only when they are non-empty; otherwise the fields keep their current text.
     */
    private void onGiftInfoLoaded(BaseResult<ExchangeCardGiftInfo> baseResult) {
        ExchangeCardGiftInfo data = baseResult.getData();
        giftInfo = data;
        if (data == null) return;

        tvCardName.setText(data.getTitle());
        tvCardAmount.setText(giftInfo.getSubtitle());
        if (!TextUtils.isEmpty(giftInfo.getDefaultComment())) {
            etGift.setText(giftInfo.getDefaultComment());
        }
        if (!TextUtils.isEmpty(giftInfo.getDefaultNickname())) {
            etName.setText(giftInfo.getDefaultNickname());
        }
        tvRuleDetail.setText(giftInfo.getGiftRule());
        Glide.with(this).load(giftInfo.getCoverPicUrl()).into(ivCard);
    }

    private void onGiveClick(Object obj) {
        submitGive();
    }

    private void onGiveConfirmed(BaseResult baseResult) {
        EventBusActivityScope.getDefault(activity).post(new ExchangeCardGiveEvent("I"));
    }

    /**
     * Runs when the post-share countdown ends. The card list opens this page with isCardId true,
     * so popping returns there. Otherwise this page is replaced by the card screen opened with
     * isFromGift true, which preselects the giving filter.
     */
    private void onCountdownFinish() {
        if (isCardId) {
            pop();
        } else {
            startWithPop(MyExchangeCardFragment.newInstance(true));
        }
    }


    private void initListeners() {
        etGift.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current message length through the gift_text_num format. For example,
                // a 12-character message passes 12.
                int length = editable.length();
                tvGiftTextNum.setText(StringFormatter.format(StringIds.gift_text_num, length));
            }
        });
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // The name icon is hidden while the nickname field has focus and shown again when
                // the field loses focus.
                ivName.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Reports the gift-success event with order, card, amount and remaining count, the donor id
     * from MemberCache and the recipient id from the gift info. It is skipped when no gift info is
     * loaded. Getter results are put as returned, so a null getter becomes a null map value.
     */
    private void trackGiveSuccess() {
        if (giftInfo == null) return;
        Map params = new HashMap<>();
        params.put("orderId_var", giftInfo.getOrderId()); // 兑换订单号
        params.put("giftCardName_var", giftInfo.getTitle());// 兑换卡名称
        params.put("giftCardID_var", giftInfo.getCardInfoId());// 兑换卡ID
        params.put("giftCardAmount_var", giftInfo.getAmount()); // 赠送金额
        params.put("remainingTimes_var", giftInfo.getExchangeTotalAmount()); // 剩余可赠送次数;
        params.put("donorID_var", MemberCache.getInstance().getMemberId());// 赠送人ID
        params.put("recipientID_var", giftInfo.getMemberId());// 接收人ID
        params.put("expirationTime_var", giftInfo.getEndDatetime()); // 兑换卡有效期到;
        TrackingHelper.trackCustomEvent2("giftCardDonationSuccess", params);
    }

    /**
     * Both the message and the nickname must be non-empty; otherwise a toast is shown and nothing
     * is sent. The request shows a loading indicator, and its result goes to onShareDataLoaded.
     */
    private void submitGive() {
        if (TextUtils.isEmpty(etGift.getText().toString()) || TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtils.showShort(StringIds.give_toast);
            return;
        }
        if (giftInfo == null) return;
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().giveExchangeCard(buildGiveReq()))
                .form(this)
                .showLoading()
                .success(this::onShareDataLoaded)
                .request();
    }

    /**
     * Sends the id as a card info id or as an order id depending on isCardId. The result goes to
     * onGiftInfoLoaded.
     */
    private void requestGiftInfo() {
        ExchangeCardGiftReq req = new ExchangeCardGiftReq();
        if (isCardId) {
            req.setCardInfoId(cardOrOrderId);
        } else {
            req.setOrderId(cardOrOrderId);
        }
        CountdownObservables.requestSuccess(this, ApiProvider.getApi().getExchangeCardGiftInfo(req), result -> onGiftInfoLoaded((BaseResult<ExchangeCardGiftInfo>) result));
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_give_card;
    }

    @Override
    public void onBindView(Bundle bundle, View view) {
        // Registering here and unregistering in onDestroyView means ShareEvents are received only
        // while this view exists.
        EventBusActivityScope.getDefault(activity).register(this);
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        ivCard = (ImageView) findView(ResourceIds.iv_card);
        ivName = (ImageView) findView(ResourceIds.iv_name);
        tvCardName = (TextView) findView(ResourceIds.tv_card_name);
        tvRmb = (TextView) findView(ResourceIds.tv_rmb);
        tvCardAmount = (TextView) findView(ResourceIds.tv_card_amount);
        tvCardValue = (TextView) findView(ResourceIds.tv_card_value);
        tvCardDiscount = (TextView) findView(ResourceIds.tv_card_discount);
        tvGiftTextNum = (TextView) findView(ResourceIds.tv_gift_text_num);
        etGift = (EditText) findView(ResourceIds.et_gift);
        etName = (EditText) findView(ResourceIds.et_name);
        tvRuleDetail = (TextView) findView(ResourceIds.tv_rule_detail);
        btnGiveCard = (Button) findView(ResourceIds.btn_give_card);
        setupToolbar(toolbar, getString(StringIds.present_relatives_and_friends));
        setupViews();

        //跟踪  ：兑换卡赠送亲友页
        setPageAlias("兑换卡赠送亲友页");
    }

    @Override
    public void onDestroyView() {
        // Drops the anonymous focus listener, which holds a reference to this fragment.
        etName.setOnFocusChangeListener(null);
        super.onDestroyView();
        EventBusActivityScope.getDefault(activity).unregister(this);
    }

    /**
     * A share posts this on the activity-scoped bus. It sets hasShared for the next
     * onSupportVisible and sends the give request with the current field values, bound to the
     * application context rather than this fragment. On success, ExchangeCardGiveEvent("I") asks
     * the card list to switch to the giving filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShareEvent shareEvent) {
        if (shareEvent == null) {
            return;
        }
        hasShared = true;
        CountdownObservables.requestSuccess(AppContext.get(), ApiProvider.getApi().giveExchangeCard(buildGiveReq()), result -> onGiveConfirmed((BaseResult) result));// 赠送成功
    }

    /**
     * Arguments are read lazily here. With no arguments or an empty id, no gift info is requested,
     * giftInfo stays null and the give button never sends.
     */
    @Override
    public void onLazyInitView(Bundle bundle) {
        super.onLazyInitView(bundle);
        if (getArguments() == null) return;
        cardOrOrderId = getArguments().getString("cardOrOrderId");
        isCardId = getArguments().getBoolean("isCardId");
        if (TextUtils.isEmpty(cardOrOrderId)) return;
        requestGiftInfo();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Until a share has completed, becoming visible does nothing here.
        if (!hasShared) {
            return;
        }
        ToastUtils.showShort(StringIds.give_success_toast);
        // After a countdown of 3, onCountdownFinish leaves the page. The per-tick callback is
        // empty.
        CountdownObservables.countdownSubscribe(this, 3, new BaseObserver<Long>(aLong -> {
        }, this::onCountdownFinish));
    }
}
