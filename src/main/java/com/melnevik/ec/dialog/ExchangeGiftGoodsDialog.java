/*
 * Runs a bottom sheet that redeems one gift from an exchange card. Its arguments give the gift,
 * the card id and the target city, and the sheet shows the gift, a quantity kept between 1 and the
 * gift's remaining exchange amount, and the address held by AddressManager. Confirm is enabled
 * when the address's city equals the target city, or for any selected address when the city check
 * is skipped; setup, address picks and AddressSelectedEvent deliveries recompute this. A
 * successful exchange either opens an alert offering a SKU replacement or closes the sheet and
 * passes a CommodityInfo to the confirm listener. needAutoAddAddress is read once during
 * initViews, so it only has effect if set beforehand.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callback.ActionCallback;
import listener.ExchangeConfirmListener;
import listener.NumberChangeListener2;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.exchangeCard.CardGiftInfo;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardGoodsInfo;
import com.melnevik.ec.data.entity.request.MyExchangeGoodsReq;
import com.melnevik.ec.data.entity.request.ReplaceSkuReq;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.ui.fragment.address.AddAddressFragment;
import com.melnevik.ec.ui.view.NumberPicker;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.checkout.AddressManager;
import app.checkout.MemberCache;

import com.jakewharton.rxbinding2.view.RxView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.res.ResourceIds;
import app.res.LayoutRes;
import app.res.StringIds;

import com.melnevik.ec.constant.GlideOptionsConst;

import app.api.ApiProvider;

import app.helper.DialogHelper;
import app.helper.StringFormatter;

/**
 * 兑换卷 - 赠品兑换
 */

public class ExchangeGiftGoodsDialog extends BaseBottomSheetDialogFragment implements NumberChangeListener2 {

    /**
     * cardInfoId goes into both the exchange and replace requests; cityName only fills the
     * no-address error text.
     */
    private String cardInfoId, cityName;
    private ExchangeConfirmListener confirmListener;
    /**
     * If this is null after the arguments are read, the sheet dismisses itself and
     * buildCommodityInfo returns null.
     */
    private  CardGiftInfo giftInfo;
    /**
     * Bundle.getInt gives 0 for a missing key, and a value of 0 makes readArguments dismiss the
     * sheet.
     */
    private int cityId;
    /**
     * Receives AddAddressFragment when the address picker is cancelled; while it is null, that
     * cancel does nothing.
     */
    private BaseBackFragment backFragment;
    private ActionCallback addAddressListener;
    private ActionCallback replaceClickListener;
    private boolean isSkipCheckCity = false;
    /**
     * Read only inside readArguments, so it must be set before initViews runs.
     */
    private boolean needAutoAddAddress = false;
    private final int initNum = 1;
    /**
     * Upper bound for the quantity; it stays 0 if setup stops early on missing arguments.
     */
    private int remainExchangeAmount;

    ImageView closeView, goodsImageView;
    TextView goodsNameView, normsView, priceView, addressView,
            errorInfoView, bubbleView, confirmButton;
    NumberPicker numberPicker;

    /**
     * 构建商品数据
     */
    private CommodityInfo buildCommodityInfo() {
        // Uses the picker's quantity at call time, so the amount reported is whatever the picker
        // shows when the exchange succeeds.
        if (giftInfo == null){
            return null;
        }
        CommodityInfo commodityInfo = new CommodityInfo();
        commodityInfo.setCommodityId(giftInfo.getCommodityId());
        commodityInfo.setCommodityType(giftInfo.getCommodityType());
        commodityInfo.setCommodityName(giftInfo.getGiftName());
        commodityInfo.setSpecCode(giftInfo.getSpecCode());
        commodityInfo.setAmount(numberPicker.getNum());
        commodityInfo.setCommodityImg(giftInfo.getGiftImageUrl());
        commodityInfo.setSkuId(giftInfo.getSkuId());
        return commodityInfo;
    }
    /**
     * 获取有效地址文本
     * @return 格式化的文本地址
     */
    private String getAddressText(){
        String text = getString(StringIds.please_select_address);
        if (AddressManager.getInstance().getFullAddressText() != null) {
            text = AddressManager.getInstance().getFullAddressText();
        }
        return text;
    }

    /**
     * 刷新地址状态。校验地址和确认按钮状态
     */
    private void refreshAddressState(){

        // With the city check skipped, only a selected address matters, and the error line and
        // bubble keep their previous state.
        if (isSkipCheckCity){
            if (!AddressManager.getInstance().hasAddress() || AddressManager.getInstance().hasNoSelectedAddress()){
                confirmButton.setEnabled(false);
                addressView.setText(getString(StringIds.please_select_address));
            }else {
                confirmButton.setEnabled(true);
                addressView.setText(getAddressText());
            }
            return;
        }
        // 地址为空
        if (!AddressManager.getInstance().hasAddress()) {
            // No address: confirm is disabled and the error line names the target city, while the
            // address text is left unchanged.
            confirmButton.setEnabled(false);
            errorInfoView.setVisibility(View.VISIBLE);
            errorInfoView.setText(StringFormatter.format(StringIds.exchange_error_address, cityName));
            return;
        }

        Address address = AddressManager.getInstance().getCurrentAddress();
        // 地址城市和传参城市不一致
        if (cityId != address.getCityId() || AddressManager.getInstance().hasNoSelectedAddress()) {
            // Example: cityId 10 with an address in city 12, or no selected address, disables
            // confirm and shows the bubble; the error line is not hidden on this path.
            bubbleView.setVisibility(View.VISIBLE);
            bubbleView.setText(StringIds.exchange_error_address_v1);
            confirmButton.setEnabled(false);
            addressView.setText(getString(StringIds.please_select_address));
            return;
        }

        errorInfoView.setVisibility(View.GONE);
        bubbleView.setVisibility(View.GONE);
        confirmButton.setEnabled(true);
        addressView.setText(getAddressText());
    }

    // 绑定监听
    private void bindListeners() {

        // Close clicks go through RxView, and the subscription is handed to addDisposable.
        addDisposable(RxView.clicks(closeView).subscribe(this::onCloseClicked));

        addressView.setOnClickListener(this::onAddressClick);

        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Judges the address passed from the picker rather than AddressManager's current one, and
     * ignores hasNoSelectedAddress. The bubble is hidden with INVISIBLE, which keeps its space,
     * and the error line is hidden in both branches. A null pick changes nothing.
     */
    private void updateAddressViews(Address address) {

        if (address == null)
            return;
        errorInfoView.setVisibility(View.GONE);
        // 地址与城市是否一致
        if (isSkipCheckCity || cityId == address.getCityId()) {
            confirmButton.setEnabled(true);
            bubbleView.setVisibility(View.INVISIBLE);
            addressView.setText(getAddressText());
        } else {
            confirmButton.setEnabled(false);
            bubbleView.setVisibility(View.VISIBLE);
            addressView.setText(getString(StringIds.please_select_address));
        }
    }


    // 读取参数
    private void readArguments() {
        // Called from initViews after the views are found, because it writes into them; without
        // arguments nothing is set up.
        Bundle bundle = getArguments();
        if (bundle == null)
            return;
        cardInfoId = bundle.getString("cardInfoId");
        giftInfo = (CardGiftInfo) bundle.getSerializable("exchangeGoodsInfo");
        cityId = bundle.getInt("cityId");
        cityName = bundle.getString("cityName");
        // On this path the picker gets no listener and remainExchangeAmount stays 0.
        if (giftInfo == null || cityId == 0) {
            dismissAllowingStateLoss();
            return;
        }
        goodsNameView.setText(giftInfo.getGiftName());
        // Otherwise normsView keeps the text from the layout.
        if (!TextUtils.isEmpty(giftInfo.getSpecCode())) {
            normsView.setText(StringFormatter.format(StringIds.format_standard, giftInfo.getSpecCode()));
        }
        remainExchangeAmount = giftInfo.getRemainExchangeAmount();
        numberPicker.setText(initNum);
        // The sheet handles the picker's add, subtract and number-click events itself.
        numberPicker.setOnNumberChangedListener(this);
        Glide.with(this).load(giftInfo.getGiftImageUrl()).apply(GlideOptionsConst.LIST_ITEM_OPTIONS).into(goodsImageView);
        // 自动打开选择地址弹窗
        if (needAutoAddAddress) {
            // The picker opens before refreshAddressState below, so the initial state reflects the
            // current address; a later pick arrives through updateAddressViews.
            showAddressDialog();
        }
        refreshAddressState();
    }

    // ---------- 事件监听 --------------------

    // 关闭
    private void onCloseClicked(Object o) {

        dismissAllowingStateLoss();
    }

    // 地址
    private void onAddressClick(View v) {

        showAddressDialog();
    }

    // 确认兑换
    private void onConfirmClick(View v) {
        requestExchange();
    }

    /**
     * 更换Sku请求
     */
    private void requestReplaceSku() {

        // Sent when the SKU change alert is confirmed, with the gift's skuId and AddressManager's
        // current city; only a success handler is chained.
        final ReplaceSkuReq req = new ReplaceSkuReq(cardInfoId);
        req.setAreaId(AddressManager.getInstance().getCurrentCityId());
        req.setMemberId(MemberCache.getInstance().getMemberId());
        req.setSkuId(giftInfo.getSkuId());

        RxHttpCenter.getInstance().observable(ApiProvider.getApi().replaceCardSku(req))
                .form(this)
                .success(this::onReplaceSuccess).request();
    }

    /**
     * Closes the sheet, then notifies replaceClickListener; the confirm listener is not called on
     * this path.
     */
    private void onReplaceSuccess(BaseResult result) {
        dismissAllowingStateLoss();
        if (replaceClickListener != null) {
            replaceClickListener.onAction();
        }
    }

    // 数字变化
    private void onNumberChanged(Integer number) {
        // Checks the upper bound first. With remainExchangeAmount 5: 8 toasts the maximum and sets
        // 5, 0 toasts the minimum and sets 1, and 3 is kept. With remainExchangeAmount 0, an input
        // of 2 sets the picker to 0.
        int amount = number;
        if (amount > remainExchangeAmount) {
            ToastUtils.showShort(StringFormatter.format(StringIds.max_limit_num, remainExchangeAmount));
            numberPicker.setText(remainExchangeAmount);
            return;
        }
        if (number < 1) {
            ToastUtils.showShort(StringFormatter.format(StringIds.min_limit_num, 1));
            numberPicker.setText(1);
            return;
        }
        this.numberPicker.setText(number);
    }

    // ---------- 事件详细 --------------------

    /**
     * 兑换请求
     */
    private void requestExchange() {

        // The request carries only the card, city, SKU and member; the picker quantity reaches the
        // caller through buildCommodityInfo.
        final MyExchangeGoodsReq req = new MyExchangeGoodsReq();
        req.setCardInfoId(cardInfoId);
        req.setAreaId(AddressManager.getInstance().getCurrentCityId());
        req.setSkuId(giftInfo.getSkuId());
        req.setMemberId(MemberCache.getInstance().getMemberId());
        // A loading indicator is shown for this call.
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().getNationalReplaceGoods(req))
                .form(this)
                .showLoading()
                .success(this::onExchangeResult)
                .error(ExchangeGiftGoodsDialog::onExchangeError)
                .request();
    }

    // 兑换成功
    private void onExchangeResult(BaseResult result) {
        ExchangeCardGoodsInfo info = (ExchangeCardGoodsInfo) result.getData();
        // Null data counts as a plain success. A SKU-change flag keeps the sheet open and hands
        // the choice to the alert.
        if (info != null && info.isNeedChangeSkuFlag()){
            showSkuChangeDialog(info);
            return;
        }
        // The sheet is dismissed before the listener runs; the listener receives null if the gift
        // is missing.
        dismissAllowingStateLoss();
        if (confirmListener != null) {
            confirmListener.onConfirm(buildCommodityInfo());
        }
    }

    /**
     * 显示更换确认框
     */
    private void showSkuChangeDialog(ExchangeCardGoodsInfo info) {
        // Confirm sends requestReplaceSku; cancel dismisses this sheet as well.
        DialogHelper.showCustomAlertWithFlags(getChildFragmentManager(), info.getSkuChangeTitle(),
                info.getSkuChangeMsg(), "确认更换",
                "取消", new ActionCallback() {
                    @Override
                    public void onAction() {
                        requestReplaceSku();
                    }
                }, new ActionCallback() {
                    @Override
                    public void onAction() {
                        dismissAllowingStateLoss();
                    }
                }, true, true);

    }

    // 兑换错误
    private static void onExchangeError(Throwable e) {
    }

    // ---------- 对外接口 --------------------

    public static ExchangeGiftGoodsDialog newInstance(CardGiftInfo exchangeGoodsInfo, int cityId,
                                                      String cityName, String cardInfoId) {
        // The keys match those readArguments reads; a null gift or a cityId of 0 makes the sheet
        // close itself once its views are built.
        Bundle bundle = new Bundle();
        bundle.putSerializable("exchangeGoodsInfo", exchangeGoodsInfo);
        bundle.putInt("cityId", cityId);
        bundle.putString("cityName", cityName);
        bundle.putString("cardInfoId", cardInfoId);
        ExchangeGiftGoodsDialog dialog = new ExchangeGiftGoodsDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setBackFragment(BaseBackFragment backFragment) {
        this.backFragment = backFragment;
    }

    /**
     * Read each time the address state is recomputed, so a later change takes effect on the next
     * check.
     */
    public void setSkipCheckCity(boolean skipCheckCity) {
        this.isSkipCheckCity = skipCheckCity;
    }

    public void setNeedAutoAddAddress(boolean needAutoAddAddress) {
        this.needAutoAddAddress = needAutoAddAddress;
    }

    /**
     * 弹出地址弹窗
     */
    private void showAddressDialog() {

        // Shown in the child fragment manager under the picker class's simple name. On cancel with
        // backFragment set, addAddressListener runs if present, this sheet closes and
        // AddAddressFragment is started. A selection goes to updateAddressViews.
        DialogHelper.showDialogSafely(GoodsDetailAddressDialog.newInstance()
                .setCallback(new GoodsDetailAddressDialog.SelectCallback() {
                    @Override
                    public void onCancel() {
                        if (backFragment == null) {
                            return;
                        } else if (addAddressListener != null) {
                            addAddressListener.onAction();
                        }
                        dismissAllowingStateLoss();
                        backFragment.start(AddAddressFragment.newInstance());
                    }

                    @Override
                    public void onSelect(Address address) {
                        updateAddressViews(address);
                    }
                }), getChildFragmentManager(), GoodsDetailAddressDialog.class.getSimpleName());
    }

    public void setAddAddressListener(ActionCallback addAddressListener) {
        this.addAddressListener = addAddressListener;
    }

    public void setOnConfirmListener(ExchangeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setReplaceClickListener(ActionCallback replaceClickListener) {
        this.replaceClickListener = replaceClickListener;
    }

    /**
     * 更新地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAddress(AddressSelectedEvent event){
        // Delivered on the main thread; it re-runs the full check against AddressManager and
        // ignores a null event.
        if (event == null){
            return;
        }
        refreshAddressState();
    }

    @Override
    public void onNumberClick() {
        // Prefills an input dialog with the current quantity; the entered value is cast to Integer
        // and checked by onNumberChanged.
        int number = numberPicker.getNum();
        DialogHelper.showInputDialog(getChildFragmentManager(), value -> onNumberChanged((Integer) value), number);
    }

    @Override
    public void onSubtract() {
        // From 1, the candidate 0 is rejected silently, with no toast.
        int number = numberPicker.getNum() - 1;
        if (number < 1) {
            return;
        }
        numberPicker.setText(number);
    }

    @Override
    public void onAdd() {

        // With remainExchangeAmount 3: from 2 the picker moves to 3, and from 3 the candidate 4 is
        // rejected with a toast.
        int number = numberPicker.getNum() + 1;
        if (number > remainExchangeAmount) {
            ToastUtils.showShort(StringIds.remain_exchange_amount_empty);
            return;
        }
        numberPicker.setText(number);
    }

    // ---------- 系统接口 --------------------

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {
        // Views must be found before readArguments fills them; listeners are bound last.
        closeView = (ImageView) findView(ResourceIds.iv_close);
        goodsImageView = (ImageView) findView(ResourceIds.iv_goods);
        goodsNameView = (TextView) findView(ResourceIds.tv_goods_name);
        normsView = (TextView) findView(ResourceIds.tv_norms);
        priceView = (TextView) findView(ResourceIds.tv_price);
        addressView = (TextView) findView(ResourceIds.tv_address);
        errorInfoView = (TextView) findView(ResourceIds.tv_error_info);
        bubbleView = (TextView) findView(ResourceIds.tv_bubble);
        numberPicker = (NumberPicker) findView(ResourceIds.number_picker);
        confirmButton = (TextView) findView(ResourceIds.btn_confirm);
        readArguments();
        bindListeners();
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_exchange_goods_gift;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
