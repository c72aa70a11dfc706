/*
 * Central place for showing the app's dialog fragments. Each method builds a dialog through its
 * newInstance factory, attaches the caller's listeners, makes the dialog non-cancelable where
 * needed and shows it under a class simple name as tag. Most methods go through
 * showDialogByTryCatch, which swallows show failures, so a caller never sees an exception but may
 * hold a dialog that never appeared. The static DIALOGS list records dialogs that dismissDialog
 * can close later, and only showGoodsDetailAddressDialog adds to it.
 */
package com.melnevik.ec.util;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.dialog.AddressDialog;
import com.melnevik.ec.dialog.BuyExchangeCardDialog;
import com.melnevik.ec.dialog.BuyGoodsDialog;
import com.melnevik.ec.dialog.CustomAlertDialog;
import com.melnevik.ec.dialog.DatePickerDialog;
import com.melnevik.ec.dialog.ExchangeCardAddressDialog;
import com.melnevik.ec.dialog.ExchangeGoodsDialog;
import com.melnevik.ec.dialog.GiftsForShoppingDialog;
import com.melnevik.ec.dialog.GoodsDetailAddressDialog;
import com.melnevik.ec.dialog.HomeAdvertDialog;
import com.melnevik.ec.dialog.InputDialog;
import com.melnevik.ec.dialog.JoinGroupDialog;
import com.melnevik.ec.dialog.OneBtnAlertDialog;
import com.melnevik.ec.dialog.OrderCouponDialog;
import com.melnevik.ec.dialog.PaymentActivityDialog;
import com.melnevik.ec.dialog.PaymentDialog;
import com.melnevik.ec.dialog.PicDialog;
import com.melnevik.ec.dialog.SelectExchangeCardDialog;
import com.melnevik.ec.dialog.SexDialog;
import com.melnevik.ec.dialog.ShareDialog;
import com.melnevik.ec.dialog.UpdateDialog;
import com.melnevik.ec.dialog.UpdatePrivacyPolicyDialog;
import com.melnevik.ec.entity.CommodityInfo;
import com.melnevik.ec.entity.GoodsDetailData;
import com.melnevik.ec.entity.ShareData;
import com.melnevik.ec.entity.address.Address;
import com.melnevik.ec.entity.exchangeCard.ExchangeCardItemInfo;
import com.melnevik.ec.entity.exchangeCard.ExchangeCardSkuBean;
import com.melnevik.ec.entity.exchangeCard.OrderCardInfo;
import com.melnevik.ec.entity.groupBuying.JoinGroupDialogInfo;
import com.melnevik.ec.entity.order.CouponInfo;
import com.melnevik.ec.entity.order.OrderConfirmInfo;
import com.melnevik.ec.entity.request.GroupBuyAddOrderReq;
import com.melnevik.ec.entity.request.PaymentReq;
import com.melnevik.ec.listener.OnConfirmListener;
import com.melnevik.ec.listener.OnDialogClickListener;
import com.melnevik.store.core.net.callback.IFailure;
import com.melnevik.store.core.net.callback.ISuccess;

import java.util.ArrayList;
import java.util.List;

public class DialogUtil {
    /**
     * A single list shared by every caller in the process. It holds strong references to the
     * dialogs added to it until dismissDialog clears it.
     */
    private static final List<DialogFragment> DIALOGS = new ArrayList<>();

    /**
     * 确定按钮
     *
     * @param manager
     * @param message
     * @param positiveString
     * @param positivelistener
     */
    public static DialogFragment showAlertDialog(FragmentManager manager,
                                              String message,
                                              String positiveString,
                                              OnDialogClickListener positivelistener) {
        // Shortest form: it passes an empty title, an empty negative text and a null negative
        // listener. Like the next two overloads, it ends in the ten-argument version.
        return showAlertDialog(manager, "", message, positiveString, "", positivelistener, null);
    }

    public static DialogFragment showAlertDialog(FragmentManager manager,
                                              String message,
                                              String positiveString,
                                              String negativeString,
                                              OnDialogClickListener positivelistener,
                                              OnDialogClickListener negativelistener) {
        // Same chain with a caller-supplied negative button but an empty title.
        return showAlertDialog(manager, "", message, positiveString, negativeString, positivelistener, negativelistener);
    }

    public static DialogFragment showAlertDialog(FragmentManager manager,
                                              String title,
                                              String message,
                                              String positiveString,
                                              String negativeString,
                                              OnDialogClickListener positivelistener,
                                              OnDialogClickListener negativelistener) {
        // Zeros for span start, end and color are the default used by every shorter overload. So
        // setMsgForSpanned receives 0, 0, 0 unless a caller uses the full version.
        return showAlertDialog(manager, title, message, positiveString, negativeString, positivelistener, negativelistener, 0, 0, 0);

    }

    public static DialogFragment showAlertDialog(FragmentManager manager,
                                              String title,
                                              String message,
                                              String positiveString,
                                              String negativeString,
                                              OnDialogClickListener positivelistener,
                                              OnDialogClickListener negativelistener,
                                              int start,
                                              int end,
                                              int color) {
        // Each builder call returns the same dialog, so listeners and span settings are in place
        // before show. The instance is returned so the caller can dismiss it later, even when
        // showing failed inside showDialogByTryCatch.
        CustomAlertDialog customAlertDialog = CustomAlertDialog
                .newInstance(title, message, positiveString, negativeString)
                .setPositiveButton(positivelistener)
                .setNegativeButton(negativelistener)
                .setMsgForSpanned(start, end, color);
        showDialogByTryCatch(customAlertDialog,manager,CustomAlertDialog.class.getSimpleName());
        return customAlertDialog;
    }

    /**
     * 单确定按钮
     *
     * @param manager
     * @param title
     * @param message
     * @param positiveString
     */
    public static void showOneBtnAlertDialog(FragmentManager manager,
                                             String title,
                                             String positiveString,
                                             String message,
                                             OnDialogClickListener listener) {
        // Arguments arrive as title, button text, message, but newInstance takes title, message,
        // button text, so callers must keep this method's order. setCancelable(false) stops back
        // presses and outside touches from closing the dialog.
        OneBtnAlertDialog oneBtnAlertDialog = OneBtnAlertDialog.newInstance(title, message, positiveString);
        oneBtnAlertDialog.setCancelable(false);
        oneBtnAlertDialog.setPositiveButton(listener);
        showDialogByTryCatch(oneBtnAlertDialog,manager,OneBtnAlertDialog.class.getSimpleName());
    }

    public static void showOneBtnAlertDialog(FragmentManager manager,
                                             String message,
                                             OnDialogClickListener listener) {
        // Message-only form: the title and button text are passed as empty strings, and any
        // default is left to OneBtnAlertDialog.
        showOneBtnAlertDialog(manager, "", "", message, listener);
    }

    public static void showOneBtnAlertDialog(FragmentManager manager,
                                             String title,
                                             String message,
                                             @StringRes int positiveString,
                                             OnDialogClickListener listener) {
        // Resource-id variant for the button text. Unlike the String variant, it never calls
        // setCancelable, so the dialog stays cancelable.
        OneBtnAlertDialog oneBtnAlertDialog = OneBtnAlertDialog.newInstance(title, message, positiveString);
        oneBtnAlertDialog.setPositiveButton(listener);
        showDialogByTryCatch(oneBtnAlertDialog,manager,OneBtnAlertDialog.class.getSimpleName());
    }

    /**
     * 显示输入确认框
     *
     * @param manager
     * @param listener
     * @param type
     */
    public static void showInputDialog(FragmentManager manager, OnConfirmListener<Integer> listener, int type) {
        // The type is forwarded unchanged to InputDialog along with an empty first argument, and
        // the confirm listener receives an Integer.
        InputDialog inputDialog = InputDialog
                .newInstance("", type)
                .setOnInputConfirmListener(listener);
        // Shown under the CustomAlertDialog tag rather than its own class name, so
        // findFragmentByTag with that tag may return either dialog type.
        showDialogByTryCatch(inputDialog,manager, CustomAlertDialog.class.getSimpleName());
    }

    /**
     * 选择商品收货地址
     *
     * @param manager
     * @param listener
     */
    public static void showGoodsDetailAddressDialog(FragmentManager manager, GoodsDetailAddressDialog.Listener listener) {
        GoodsDetailAddressDialog dialog = GoodsDetailAddressDialog.newInstance();
        dialog.setListener(listener);
        // Unlike most methods, this calls show directly, so a show failure reaches the caller. The
        // dialog is added to DIALOGS only after show returns, which makes it the one kind that
        // dismissDialog can close.
        dialog.show(manager, GoodsDetailAddressDialog.class.getSimpleName());
        DIALOGS.add(dialog);
    }

    /**
     * 显示省市地址
     *
     * @param manager
     * @param type
     * @param listener
     */
    public static void showAreaAddressDialog(FragmentManager manager, int type, OnConfirmListener<Address> listener) {
        // The type is forwarded to AddressDialog, and the chosen Address comes back through the
        // listener.
        AddressDialog dialog = AddressDialog
                .newInstance(type)
                .setOnConfirmCallBack(listener);
        showDialogByTryCatch(dialog,manager, AddressDialog.class.getSimpleName());
    }

    /**
     * 礼品卡活动的地址选择
     *
     * @param manager
     * @param id
     * @param listener
     */
    public static void showExchangeActivityAddressDialog(FragmentManager manager, String id, OnConfirmListener<Address> listener) {
        // Only the id goes through the factory; the chosen Address is delivered to the listener.
        ExchangeCardAddressDialog dialog = ExchangeCardAddressDialog
                .newInstance(id)
                .setOnConfirmCallBack(listener);
        showDialogByTryCatch(dialog,manager, ExchangeCardAddressDialog.class.getSimpleName());
    }

    /**
     * 选择优惠券
     *
     * @param manager
     * @param info
     * @param listener
     */
    public static void showCouponDialog(FragmentManager manager,
                                        OrderConfirmInfo info,
                                        OnConfirmListener<CouponInfo> listener) {
        OrderCouponDialog orderCouponDialog = OrderCouponDialog
                .newInstance(info);
        // The listener gets the chosen CouponInfo. The dialog is made non-cancelable, so back
        // presses and outside touches do not close it.
        orderCouponDialog.setOnConfirmListener(listener);
        orderCouponDialog.setCancelable(false);
        showDialogByTryCatch(orderCouponDialog,manager, OrderCouponDialog.class.getSimpleName());
    }

    /**
     * 显示支付框
     *
     * @param manager
     * @param orderNo
     * @param amount
     * @param payType
     * @param success
     * @param failure
     */
    public static void showPaymentDialog(FragmentManager manager, String orderNo, double amount, boolean payType, ISuccess<String> success, IFailure failure) {
        // The order number, amount and payType flag go to the factory. Success and failure
        // callbacks are attached before show, and the dialog cannot be cancelled by back or
        // outside touch.
        PaymentDialog paymentDialog = PaymentDialog.newInstance(orderNo, amount, payType);
        paymentDialog.setCancelable(false);
        paymentDialog.setOnPayListener(success, failure);
        showDialogByTryCatch(paymentDialog,manager, PaymentDialog.class.getSimpleName());
    }

    public static void showActivityPaymentDialog(FragmentManager manager, PaymentReq paymentReq, double amount, ISuccess<String> success, IFailure failure) {
        // Same flow as showPaymentDialog but built from a prepared PaymentReq, and it is shown
        // under PaymentDialog's tag.
        PaymentActivityDialog paymentDialog = PaymentActivityDialog.newInstance(paymentReq, amount);
        paymentDialog.setCancelable(false);
        paymentDialog.setOnPayListener(success, failure);
        showDialogByTryCatch(paymentDialog,manager, PaymentDialog.class.getSimpleName());
    }

    /**
     * 设置性别
     *
     * @param manager
     * @param listener
     */
    public static void showSexDialog(FragmentManager manager, OnConfirmListener<Integer> listener) {
        // The Integer passed to the listener comes from SexDialog's choice.
        SexDialog sexDialog = SexDialog.newInstance();
        sexDialog.setOnConfirmListener(listener);
        showDialogByTryCatch(sexDialog,manager, SexDialog.class.getSimpleName());
    }

    /**
     * 显示时间选择对话框
     *
     * @param activity
     */
    public static void showDatePickerDialog(Activity activity, OnTimeSelectListener listener) {
        // This bypasses FragmentManager and showDialogByTryCatch, and hands the Activity and
        // listener to DatePickerDialog's own show method.
        DatePickerDialog.newInstance().show(activity, listener);
    }

    /**
     * 选择相册，拍照
     *
     * @param manager
     * @param listener
     */
    public static void showPicDialog(FragmentManager manager, OnConfirmListener<Integer> listener) {
        // PicDialog reports the chosen option to the listener as an Integer.
        PicDialog picDialog = PicDialog.newInstance();
        picDialog.setOnConfirmListener(listener);
        showDialogByTryCatch(picDialog,manager, PicDialog.class.getSimpleName());
    }

    /**
     * 更新隐私政策Dialog
     *
     * @param manager
     * @param title
     * @param msg
     * @param positiveListener
     * @param negativeListener
     * @param userServiceListener
     * @param privacyPolicyListener
     * @return
     */
    public static DialogFragment showUpdatePrivacyPolicyDialog(FragmentManager manager,
                                                               String title,
                                                               String msg,
                                                               OnDialogClickListener positiveListener,
                                                               OnDialogClickListener negativeListener,
                                                               OnDialogClickListener userServiceListener,
                                                               OnDialogClickListener privacyPolicyListener) {
        // Four separate listeners are attached: confirm, cancel, and taps on the user-service and
        // privacy-policy texts. The dialog is non-cancelable and is returned so the caller can
        // close it.
        UpdatePrivacyPolicyDialog dialog = UpdatePrivacyPolicyDialog.newInstance(title, msg)
                .setPositiveButton(positiveListener)
                .setNegativeButton(negativeListener)
                .setUserServiceClickListener(userServiceListener)
                .setPrivacyPolicyClickListener(privacyPolicyListener);
        dialog.setCancelable(false);
        showDialogByTryCatch(dialog, manager,UpdatePrivacyPolicyDialog.class.getSimpleName());
        return dialog;
    }

    /**
     * 我的拼团，进入拼团
     * @param manager
     * @param info
     * @param listener
     */
    public static void showJoinGroupDialog(FragmentManager manager,
                                           JoinGroupDialogInfo info,
                                           OnConfirmListener<GroupBuyAddOrderReq> listener){
        // The confirm listener receives a GroupBuyAddOrderReq produced by the dialog.
        JoinGroupDialog dialog = JoinGroupDialog.newInstance(info);
        dialog.setOnConfirmListener(listener);
        showDialogByTryCatch(dialog,manager,JoinGroupDialog.class.getSimpleName());
    }

    /**
     * 显示分享
     *
     * @param manager
     * @param data
     * @param type
     */
    public static void showShareDialog(FragmentManager manager, ShareData data, int type) {
        // No listener is attached; the data and type go straight to the factory.
        ShareDialog dialog = ShareDialog.newInstance(data, type);
        showDialogByTryCatch(dialog,manager, ShareDialog.class.getSimpleName());
}

    /**
     * 兑换商品
     *
     * @param manager
     * @param baseFragment
     * @param skuBean
     * @param id
     * @param resumeShowDialog
     * @param isCountryExchangeCard
     * @param listener
     */
    public static void showExchangeGoodsDialog(FragmentManager manager,
                                               BaseBackFragment baseFragment,
                                               ExchangeCardSkuBean skuBean,
                                               int num,
                                               String id,
                                               boolean resumeShowDialog,
                                               boolean isCountryExchangeCard,
                                               OnDialogClickListener listener,
                                               OnConfirmListener<CommodityInfo> onConfirmListener) {
        // The factory takes the SKU, quantity and id, and the remaining settings are applied
        // through setters before show. The OnDialogClickListener serves as the add-address
        // listener, and the chosen CommodityInfo goes to onConfirmListener.
        ExchangeGoodsDialog dialog = ExchangeGoodsDialog.newInstance(skuBean, num, id);
        dialog.setBaseFragment(baseFragment);
        dialog.setAddAddressListener(listener);
        dialog.setResumeShowDialog(resumeShowDialog);
        dialog.setIsCountryExchangeCard(isCountryExchangeCard);
        dialog.setOnConfirmListener(onConfirmListener);
        showDialogByTryCatch(dialog,manager, ExchangeGoodsDialog.class.getSimpleName());
    }

    /**
     * 查看卡密时，选择兑换卡
     *
     * @param manager
     * @param data
     * @param activityId
     * @param listener
     */
    public static void showSelectExchangeCardDialog(FragmentManager manager,
                                                    List<OrderCardInfo> data,
                                                    String activityId,
                                                    SelectExchangeCardDialog.Listener listener) {
        // Only activityId goes through the factory. The card list and listener are attached
        // afterwards through chained setters.
        SelectExchangeCardDialog dialog = SelectExchangeCardDialog.newInstance(activityId);
        dialog.setCardInfoList(data).setListener(listener);
        showDialogByTryCatch(dialog,manager, SelectExchangeCardDialog.class.getSimpleName());
    }

    /**
     * 显示选择商品规格及购买数量
     *
     * @param manager
     * @param data
     * @param listener
     */
    public static void showBuyGoodsDialog(FragmentManager manager, GoodsDetailData data, OnConfirmListener<Integer> listener) {
        // The listener receives an Integer from the goods-detail dialog.
        BuyGoodsDialog dialog = BuyGoodsDialog.newInstance(data);
        dialog.setOnConfirmListener(listener);
        showDialogByTryCatch(dialog,manager, BuyGoodsDialog.class.getSimpleName());
    }

    /**
     * 显示时捕获异常
     * @param dialog
     * @param manager
     * @param tag
     */
    public static void showDialogByTryCatch(DialogFragment dialog, FragmentManager manager, String tag){
        // show commits a fragment transaction, which throws IllegalStateException once the host's
        // state is saved. Catching Exception here logs the error under "jy" and returns normally,
        // so the dialog is simply not shown.
        try {
            dialog.show(manager,tag);
        }catch (Exception e){
            Log.e("jy", "Dialog show() error", e);
        }
    }

    /**
     * 显示下载提示框
     *
     * @param manager
     * @param title
     * @param url
     */
    public static void showDownloadDialog(FragmentManager manager,
                                          String title,
                                          String url) {
        UpdateDialog dialog = UpdateDialog.newInstance(title, url);
        // Shown directly without the try-catch wrapper, so any exception from show propagates to
        // the caller.
        dialog.show(manager, UpdateDialog.class.getSimpleName());
    }

    public static void dismissDialog() {
        // Only dialogs that are currently visible are dismissed; hidden or already closed ones are
        // skipped.
        for (DialogFragment fragment : DIALOGS) {
            if (fragment.isVisible()) {
                fragment.dismiss();
            }
        }
        // The list is cleared unconditionally, releasing every reference so the next round starts
        // empty.
        DIALOGS.clear();
    }

    /**
     * 选择兑换卡购买
     * @param items
     * @param listener
     */
    public static void showBuyExchangeCardDialog(FragmentManager manager,
                                                 List<ExchangeCardItemInfo> items,
                                                 OnConfirmListener<String> listener){
        // The items and a String-valued listener are attached through chained setters before show.
        BuyExchangeCardDialog dialog = BuyExchangeCardDialog.newInstance()
                .setItems(items)
                .setOnClickListener(listener);
        showDialogByTryCatch(dialog,manager, BuyExchangeCardDialog.class.getSimpleName());
    }

    /**
     * 购物有礼
     * @param manager
     * @param activityId
     */
    public static void showGiftsForShoppingDialog(FragmentManager manager, String activityId){
        // Only the activity id is passed; no listener is attached.
        GiftsForShoppingDialog dialog = GiftsForShoppingDialog.newInstance(activityId);
        showDialogByTryCatch(dialog, manager, GiftsForShoppingDialog.class.getSimpleName());
    }

    /**
     * 首页广告弹框
     * @param manager
     * @param pic
     * @param advertListener
     * @param closeListener
     */
    public static void showHomeAdvertDialog(FragmentManager manager,
                                            String pic,
                                            OnConfirmListener<String> advertListener,
                                            OnConfirmListener<String> closeListener){
        // Two listeners are attached, one for tapping the advert and one for closing it, and both
        // receive Strings.
        HomeAdvertDialog dialog = HomeAdvertDialog.newInstance(pic)
                .setOnClickAdvertListener(advertListener)
                .setOnClickCloseListener(closeListener);
        showDialogByTryCatch(dialog,manager,HomeAdvertDialog.class.getSimpleName());
    }
}
