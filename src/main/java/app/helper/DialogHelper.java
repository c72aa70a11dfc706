/*
 * Static entry points that build each app dialog from its factory, attach the caller's callbacks
 * and cancelable flag, and show it on the given FragmentManager. Nearly every path ends in
 * showDialogSafely, which logs and drops any exception from DialogFragment.show instead of
 * crashing, so a dialog that fails to show simply does not appear. The custom alert methods form a
 * chain of overloads that fill in defaults and meet in showCustomAlertWithStyleAndOptions. Picture
 * selection takes two steps: the PicDialog choice is routed through onPicSourceChosen to an album
 * or camera dialog, or to a cancel event.
 */
package app.helper;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.callback.ActionCallback;
import listener.ExchangeConfirmListener;
import app.callback.OneClickExchangeListener;

import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.BuyingGoodsDetailData;
import com.melnevik.ec.data.entity.GoodsDetailData;
import com.melnevik.ec.data.entity.ShareData;
import com.melnevik.ec.data.entity.exchangeCard.CardGiftInfo;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeCardSkuBean;
import com.melnevik.ec.data.entity.groupBuying.JoinGroupDialogInfo;
import com.melnevik.ec.data.entity.inbuy.CompanyGoodsDetailData;
import com.melnevik.ec.data.entity.order.ActivityBaseInfo;
import com.melnevik.ec.data.entity.order.ActivityInfo;
import com.melnevik.ec.data.entity.order.OrderConfirmInfo;
import com.melnevik.ec.data.entity.order.RecommendCardListResp;
import com.melnevik.ec.data.entity.request.PaymentReq;
import com.melnevik.ec.dialog.ActivityInstructionDialog;
import com.melnevik.ec.dialog.AddressDialog;
import com.melnevik.ec.dialog.AlbumDialog;
import com.melnevik.ec.dialog.BuyExchangeCardDialog;
import com.melnevik.ec.dialog.BuyGoodsDialog;
import com.melnevik.ec.dialog.BuyingBuyGoodsDialog;
import com.melnevik.ec.dialog.CompanyBuyGoodsDialog;
import com.melnevik.ec.dialog.CustomAlertDialog;
import com.melnevik.ec.dialog.ExchangeCardAddressDialog;
import com.melnevik.ec.dialog.ExchangeGiftGoodsDialog;
import com.melnevik.ec.dialog.ExchangeGoodsDialog;
import com.melnevik.ec.dialog.GiftsForShoppingDialog;
import com.melnevik.ec.dialog.GoodsDetailAddressDialog;
import com.melnevik.ec.dialog.HomeAdvertDialog;
import com.melnevik.ec.dialog.InputDialog;
import com.melnevik.ec.dialog.JoinGroupDialog;
import com.melnevik.ec.dialog.OneBtnAlertDialog;
import com.melnevik.ec.dialog.OneClickExchangeDialog;
import com.melnevik.ec.dialog.OrderCouponDialog;
import com.melnevik.ec.dialog.PaymentActivityDialog;
import com.melnevik.ec.dialog.PaymentDialog;
import com.melnevik.ec.dialog.PhotoDialog;
import com.melnevik.ec.dialog.PicDialog;
import com.melnevik.ec.dialog.RecommendCardListDialog;
import com.melnevik.ec.dialog.SelectExchangeCardDialog;
import com.melnevik.ec.dialog.SexDialog;
import com.melnevik.ec.dialog.ShareDialog;
import com.melnevik.ec.dialog.SpecialActivityDialog;
import com.melnevik.ec.dialog.UpdateDialog;
import com.melnevik.ec.dialog.UpdatePrivacyPolicyDialog;
import com.melnevik.ec.dialog.UpdatePrivacyPolicyDialog2;
import com.melnevik.ec.event.PictureEvent;
import com.melnevik.store.core.net.callback.IFailure;
import com.melnevik.store.core.net.callback.ISuccess;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContext;
import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.melnevik.ec.dialog.DatePickerDialog;

public abstract class DialogHelper {

    private static final List dialogs = new ArrayList();

    /**
     * Passes an empty title and empty button text, so this alert is also non-cancelable like
     * showNonCancelableAlert.
     */
    public static void showSimpleAlert(FragmentManager fragmentManager, String content, ActionCallback callback) {
        showNonCancelableAlert(fragmentManager, "", "", content, callback);
    }

    public static void showNonCancelableAlert(FragmentManager fragmentManager,
                                              String title, String btnText, String content, ActionCallback callback) {
        OneBtnAlertDialog oneBtnAlertDialog = OneBtnAlertDialog.newInstance(title, content, btnText);
        // With setCancelable(false), back press and outside touches do not close the dialog, so it
        // closes only through its own controls.
        oneBtnAlertDialog.setCancelable(false);
        oneBtnAlertDialog.setCallback(callback);
        showDialogSafely(oneBtnAlertDialog, fragmentManager, OneBtnAlertDialog.class.getSimpleName());
    }

    /**
     * Takes the message as a string resource id and leaves the dialog cancelable. The resource
     * factory's argument order is (title, button, content), while newInstance takes (title,
     * content, button).
     */
    public static void showOneBtnAlert(FragmentManager fragmentManager,
                                              String title, String btnText, int content, ActionCallback callback) {
        OneBtnAlertDialog oneBtnAlertDialog = OneBtnAlertDialog.newInstanceWithResId(title, btnText, content);
        oneBtnAlertDialog.setCallback(callback);
        showDialogSafely(oneBtnAlertDialog, fragmentManager, OneBtnAlertDialog.class.getSimpleName());
    }

    /**
     * Success and failure go to the two callbacks, and setCancelable(false) stops back press and
     * outside touches from closing the payment sheet.
     */
    public static void showPaymentDialog(FragmentManager fragmentManager, String payKey, double amount, boolean showJewelPay, ISuccess mISuccess, IFailure iFailure) {
        PaymentDialog dialog = PaymentDialog.newInstance(payKey, amount, showJewelPay);
        dialog.setCancelable(false);
        dialog.setCallbacks(mISuccess, iFailure);
        showDialogSafely(dialog, fragmentManager, PaymentDialog.class.getSimpleName());
    }

    /**
     * Same setup as showPaymentDialog, but through the factory that also takes the group-purchase
     * flag and the unionPayInstalled flag.
     */
    public static void showPaymentDialogWithFlags(FragmentManager fragmentManager, String payKey, double amount, boolean showJewelPay, boolean isGroupPurchase, boolean unionPayInstalled, ISuccess mISuccess, IFailure iFailure) {
        final PaymentDialog dialog = PaymentDialog.newInstanceWithLocalPay(payKey, amount, showJewelPay, isGroupPurchase, unionPayInstalled);
        dialog.setCancelable(false);
        dialog.setCallbacks(mISuccess, iFailure);
        showDialogSafely(dialog, fragmentManager, PaymentDialog.class.getSimpleName());
    }

    /**
     * Built from a PaymentReq and an amount rather than a pay key. It is non-cancelable and
     * reports through the same success and failure callbacks.
     */
    public static void showPaymentActivityDialog(FragmentManager fragmentManager, PaymentReq baseBean, double amount, ISuccess mISuccess, IFailure iFailure) {
        final PaymentActivityDialog dialog = PaymentActivityDialog.newInstance(baseBean, amount);
        dialog.setCancelable(false);
        dialog.setCallbacks(mISuccess, iFailure);
        showDialogSafely(dialog, fragmentManager, PaymentDialog.class.getSimpleName());
    }

    /**
     * In-buy variant of the activity payment dialog, and useLocalPay is passed straight to the
     * factory.
     */
    public static void showPaymentActivityDialogWithFlag(FragmentManager fragmentManager, PaymentReq baseBean, double amount, boolean useLocalPay, ISuccess mISuccess, IFailure iFailure) {
        final PaymentActivityDialog dialog = PaymentActivityDialog.newInstanceInBuy(baseBean, amount, useLocalPay);
        dialog.setCancelable(false);
        dialog.setCallbacks(mISuccess, iFailure);
        showDialogSafely(dialog, fragmentManager, PaymentDialog.class.getSimpleName());
    }

    /**
     * The confirm listener's value is cast to Integer before it reaches onPicSourceChosen, so the
     * dialog must deliver an Integer or null. The follow-up dialogs use this fragment's child
     * manager, so they are attached under the fragment.
     */
    public static void showPicDialog(Fragment fragment) {
        final PicDialog dialog = PicDialog.newInstance();
        dialog.setOnConfirmListener(source -> onPicSourceChosen(fragment, (Integer) source));
        showDialogSafely(dialog, fragment.getChildFragmentManager(), PicDialog.class.getSimpleName());
    }

    public static void showRecommendCardListDialog(FragmentManager fragmentManager, RecommendCardListResp cardListResp) {
        showDialogSafely(RecommendCardListDialog.newInstance(cardListResp), fragmentManager, RecommendCardListDialog.class.getSimpleName());
    }

    /**
     * Fluent setup: the selected id goes into the factory, then the card list and listener are set
     * on the returned instance before it is shown.
     */
    public static void showSelectExchangeCardDialog(FragmentManager fragmentManager, List cardInfoList, String selectedCardId, SelectExchangeCardDialog.CardSelectListener listener) {
        showDialogSafely(SelectExchangeCardDialog.newInstance(selectedCardId).setCardInfoList(cardInfoList).setSelectListener(listener), fragmentManager, SelectExchangeCardDialog.class.getSimpleName());
    }

    public static void showSexDialog(FragmentManager fragmentManager, ExchangeConfirmListener listener) {
        final SexDialog dialog = SexDialog.newInstance();
        dialog.setOnConfirmListener(listener);
        showDialogSafely(dialog, fragmentManager, SexDialog.class.getSimpleName());
    }

    public static void showShareDialog(FragmentManager fragmentManager, ShareData shareData, int source) {
        showDialogSafely(ShareDialog.newInstance(shareData, source), fragmentManager, ShareDialog.class.getSimpleName());
    }

    /**
     * Two separate listeners are attached, one for tapping the advert and one for closing it.
     */
    public static void showHomeAdvertDialog(FragmentManager fragmentManager, String advertImgUrl, ExchangeConfirmListener advertListener, ExchangeConfirmListener closeListener) {
        showDialogSafely(HomeAdvertDialog.newInstance(advertImgUrl)
                .setAdvertListener(advertListener)
                .setCloseListener(closeListener), fragmentManager, HomeAdvertDialog.class.getSimpleName());
    }

    /**
     * The first factory argument is always empty here, and orderNum is passed through unchanged.
     */
    public static void showInputDialog(FragmentManager fragmentManager, ExchangeConfirmListener listener, int orderNum) {
        showDialogSafely(InputDialog.newInstance("", orderNum)
                .setListener(listener), fragmentManager, CustomAlertDialog.class.getSimpleName());
    }

    public static void showSpecialActivityDialog(FragmentManager fragmentManager, String activityId) {
        showDialogSafely(SpecialActivityDialog.newInstance(activityId), fragmentManager, SpecialActivityDialog.class.getSimpleName());
    }

    public static void showActivityInstructionDialog(FragmentManager fragmentManager, ActivityBaseInfo activityInfo) {
        showDialogSafely(ActivityInstructionDialog.newInstance(activityInfo), fragmentManager, ActivityInstructionDialog.class.getSimpleName());
    }

    /**
     * The join-group info goes to the factory, and the confirm listener is set on the instance
     * before showing.
     */
    public static void showJoinGroupDialog(FragmentManager fragmentManager, final JoinGroupDialogInfo dialogInfo, ExchangeConfirmListener listener) {
        final JoinGroupDialog joinGroupDialog = JoinGroupDialog.newInstance(dialogInfo);
        joinGroupDialog.setOnConfirmListener(listener);
        showDialogSafely(joinGroupDialog, fragmentManager, JoinGroupDialog.class.getSimpleName());
    }

    /**
     * Shortest alert overload. For example, showSimpleCustomAlert(m, "Delete?", "OK", cb) becomes
     * showCustomAlert(m, "", "Delete?", "OK", "", cb, null). That call goes to the flags overload
     * with isLeftAligned false and cancelable true, and then to the full method with span 0, 0, 0.
     * The returned fragment lets the caller dismiss the alert later.
     */
    public static DialogFragment showSimpleCustomAlert(FragmentManager manager, String message, String positiveText, ActionCallback positiveCallback) {
        return showCustomAlert(manager, "", message, positiveText, "", positiveCallback, null);
    }

    /**
     * Adds negative button text and a negative callback, still with an empty title.
     */
    public static DialogFragment showCustomAlertWithCallbacks(FragmentManager manager, final String message, final String positiveText,
                                                              final String negativeText, final ActionCallback positiveCallback,
                                                              final ActionCallback negativeCallback) {
        return showCustomAlert(manager, "", message, positiveText, negativeText, positiveCallback, negativeCallback);
    }

    public static DialogFragment showCustomAlert(FragmentManager manager, final String title, final String message,
                                                 final String positiveText, String negativeText, final ActionCallback positiveCallback,
                                                 final ActionCallback negativeCallback) {
        return showCustomAlertWithFlags(manager, title, message, positiveText, negativeText, positiveCallback, negativeCallback, false, true);
    }

    /**
     * Lets the caller set alignment and cancelability, while passing 0 for span start, span end
     * and text color.
     */
    public static DialogFragment showCustomAlertWithFlags(FragmentManager manager, final String title,
                                                          final String message, final String positiveText, String negativeText,
                                                          final ActionCallback positiveCallback, final ActionCallback negativeCallback,
                                                          boolean isLeftAligned, boolean cancelable) {
        return showCustomAlertWithStyleAndOptions(manager, title, message, positiveText, negativeText, positiveCallback, negativeCallback, 0, 0, 0, isLeftAligned, cancelable);
    }

    /**
     * Passes the span range and text color through, and fixes left alignment off and cancelable
     * on.
     */
    public static DialogFragment showCustomAlertWithStyle(FragmentManager manager, final String title,
                                                          final String message, final String positiveText,
                                                          String negativeText, final ActionCallback positiveCallback,
                                                          final ActionCallback negativeCallback, int styleStart, int styleEnd, int textColor) {
        return showCustomAlertWithStyleAndOptions(manager, title, message, positiveText, negativeText, positiveCallback, negativeCallback, styleStart, styleEnd, textColor, false, true);
    }

    /**
     * Every custom alert overload ends here. The fluent setters run on the CustomAlertDialog
     * before it is held as a DialogFragment, and then setCancelable is applied. The same instance
     * is returned even when showDialogSafely caught a failure, so callers cannot assume it is on
     * screen.
     */
    public static DialogFragment showCustomAlertWithStyleAndOptions(FragmentManager manager, final String title,
                                                                    final String message, final String positiveText,
                                                                    String negativeText, final ActionCallback positiveCallback,
                                                                    final ActionCallback negativeCallback, int styleStart, int styleEnd,
                                                                    int textColor, boolean isLeftAligned, boolean cancelable) {
        DialogFragment customAlertDialog = CustomAlertDialog.newInstance(title, message, positiveText, negativeText)
                .setPositiveCallback(positiveCallback).setNegativeCallback(negativeCallback)
                .setSpan(styleStart, styleEnd, textColor)
                .setLeftAligned(isLeftAligned);
        customAlertDialog.setCancelable(cancelable);

        showDialogSafely(customAlertDialog, manager, CustomAlertDialog.class.getSimpleName());
        return customAlertDialog;
    }

    /**
     * Non-cancelable, so back press and outside touches cannot close it. The agree, disagree and
     * three link callbacks (user agreement, privacy policy, third link) are all set before
     * showing.
     */
    public static DialogFragment showUpdatePrivacyPolicyDialog(FragmentManager manager, String title, String msg, ActionCallback actionCallback,
                                                               ActionCallback notCallback, ActionCallback policy1, ActionCallback policy2, ActionCallback policy3) {
        DialogFragment dialogFragment = UpdatePrivacyPolicyDialog.newInstance(title, msg).
                setOnAgreeListener(actionCallback)
                .setOnDisagreeListener(notCallback)
                .setUserAgreementListener(policy1)
                .setPrivacyPolicyListener(policy2)
                .setThirdLinkListener(policy3);
        dialogFragment.setCancelable(false);
        showDialogSafely(dialogFragment, manager, UpdatePrivacyPolicyDialog.class.getSimpleName());
        return dialogFragment;
    }

    /**
     * Single-link form of the privacy dialog: it takes one policy callback instead of three and is
     * also non-cancelable.
     */
    public static DialogFragment showUpdatePrivacyPolicyDialog2(FragmentManager manager, String title, String msg, ActionCallback actionCallback,
                                                               ActionCallback notCallback, ActionCallback policy1) {

        DialogFragment dialogFragment = UpdatePrivacyPolicyDialog2.newInstance(title, msg).
                setOnAgreeListener(actionCallback)
                .setOnDisagreeListener(notCallback)
                .setPolicyListener(policy1);
        dialogFragment.setCancelable(false);
        showDialogSafely(dialogFragment, manager, UpdatePrivacyPolicyDialog2.class.getSimpleName());
        return dialogFragment;
    }

    /**
     * Same as showUpdatePrivacyPolicyDialog2, but the caller supplies the negative button text
     * through newInstanceWithNegative.
     */
    public static DialogFragment showPrivacyPolicyDialogWithTitle(FragmentManager manager, String title, String message,
                                                                  String negativeText,
                                                               ActionCallback actionCallback,
                                                                  ActionCallback notCallback,
                                                               ActionCallback policy1) {

        DialogFragment dialogFragment = UpdatePrivacyPolicyDialog2.newInstanceWithNegative(title, message, negativeText).
                setOnAgreeListener(actionCallback)
                .setOnDisagreeListener(notCallback)
                .setPolicyListener(policy1);
        dialogFragment.setCancelable(false);
        showDialogSafely(dialogFragment, manager, UpdatePrivacyPolicyDialog2.class.getSimpleName());
        return dialogFragment;
    }

    // null: selection cancelled; 0: album; 1: camera
    private static void onPicSourceChosen(Fragment fragment, Integer picSource) {
        // The null check must come first, because the later == 0 and == 1 comparisons unbox
        // picSource and would throw on null. Cancelling posts a PictureEvent holding null on the
        // bus scoped to AppContext.getCurrentActivity(). Any value other than null, 0 or 1 falls
        // through with no action.
        if (picSource == null) {
            EventBusActivityScope.getDefault(AppContext.getCurrentActivity()).post(new PictureEvent(null));
        } else if (picSource == 0) {
            final AlbumDialog dialog = AlbumDialog.newInstance();
            showDialogSafely(dialog, fragment.getChildFragmentManager(), AlbumDialog.class.getSimpleName());
        } else if (picSource == 1) {
            final PhotoDialog dialog = PhotoDialog.newInstance();
            showDialogSafely(dialog, fragment.getChildFragmentManager(), PhotoDialog.class.getSimpleName());
        }
    }

    /**
     * layerCount is handed to the address picker factory, and the callback is attached through its
     * fluent setter.
     */
    public static void showAddressDialog(FragmentManager fragmentManager, int layerCount, ExchangeConfirmListener callback) {
        showDialogSafely(AddressDialog.newInstance(layerCount).setCallback(callback), fragmentManager, AddressDialog.class.getSimpleName());
    }

    public static void showBuyExchangeCardDialog(FragmentManager fragmentManager, List items, ExchangeConfirmListener callback) {
        showDialogSafely(BuyExchangeCardDialog.newInstance().setItems(items).setCallback(callback), fragmentManager, BuyExchangeCardDialog.class.getSimpleName());
    }

    /**
     * The goods data and activity info both go to the factory, and the confirm callback is set
     * fluently.
     */
    public static void showBuyGoodsDialog(FragmentManager fragmentManager, GoodsDetailData data, ActivityBaseInfo activityInfo, ExchangeConfirmListener callback) {
        showDialogSafely(BuyGoodsDialog.newInstance(data, activityInfo).setCallback(callback), fragmentManager, BuyGoodsDialog.class.getSimpleName());
    }

    public static void showBuyingGoodsDialog(FragmentManager fragmentManager, BuyingGoodsDetailData data, ExchangeConfirmListener callback) {
        showDialogSafely(BuyingBuyGoodsDialog.newInstance(data).setCallback(callback), fragmentManager, BuyGoodsDialog.class.getSimpleName());
    }

    /**
     * Company goods variant, which uses setConfirmListener instead of setCallback.
     */
    public static void showCompanyBuyGoodsDialog(FragmentManager fragmentManager, CompanyGoodsDetailData data, ExchangeConfirmListener callback) {
        showDialogSafely(CompanyBuyGoodsDialog.newInstance(data).setConfirmListener(callback), fragmentManager, CompanyBuyGoodsDialog.class.getSimpleName());
    }

    public static void showOrderCouponDialog(FragmentManager fragmentManager, OrderConfirmInfo data, ExchangeConfirmListener callback) {
        // The coupon dialog gets the order confirm info, its confirm listener, and
        // setCancelable(false), so it closes only through its own controls.
        final OrderCouponDialog dialog = OrderCouponDialog.newInstance(data);
        dialog.setOnConfirmListener(callback);
        dialog.setCancelable(false);
        showDialogSafely(dialog, fragmentManager, OrderCouponDialog.class.getSimpleName());
    }


    /**
     * Shows the year-month-day picker; the picked date goes to the callback.
     */
    public static void showDatePickerDialog(Activity activity, OnTimeSelectListener callback) {
        // Not a DialogFragment path: it is shown against the activity with no FragmentManager and
        // without the showDialogSafely guard.
        DatePickerDialog.newInstance().show(activity, callback);
    }

    /**
     * Calls show directly rather than through showDialogSafely, so an exception from show reaches
     * the caller instead of being logged.
     */
    public static void showUpdateDialog(FragmentManager fragmentManager, String url, String md5) {
        final UpdateDialog dialog = UpdateDialog.newInstance(url, md5);
        dialog.show(fragmentManager, UpdateDialog.class.getSimpleName());
    }

    /**
     * Shared show path. Any Exception from show is logged under tag "jy" and dropped, and the
     * caller is not told. One example is the IllegalStateException that a fragment transaction
     * raises after the host has saved its state.
     */
    public static void showDialogSafely(DialogFragment dialog, FragmentManager fragmentManager, String tag) {
        try {
            dialog.show(fragmentManager, tag);
        } catch (Exception e) {
            Log.e("jy", "Dialog show() error", e);
        }
    }

    /**
     * The activity id goes to the factory, and the callback is set through the fluent setter.
     */
    public static void showExchangeCardAddressDialog(FragmentManager fragmentManager, String activityId, ExchangeConfirmListener callback) {
        showDialogSafely(ExchangeCardAddressDialog.newInstance(activityId).setCallback(callback), fragmentManager, ExchangeCardAddressDialog.class.getSimpleName());
    }

    /**
     * Both goods lists and buyFrom go straight to the factory, and the exchange listener is set
     * before showing.
     */
    public static void showOneClickExchangeDialog(FragmentManager fragmentManager, List cartGoods, List exchangeGoods, String buyFrom, OneClickExchangeListener callback) {
        final OneClickExchangeDialog dialog = OneClickExchangeDialog.newInstance(cartGoods, exchangeGoods, buyFrom);
        dialog.setOnExchangeListener(callback);
        showDialogSafely(dialog, fragmentManager, OneClickExchangeDialog.class.getSimpleName());
    }

    /**
     * Sets the back fragment, add-address callback, both flags, confirm listener and replace
     * listener before showing. It mirrors showExchangeGoodsDialog but takes a CardGiftInfo instead
     * of an ExchangeCardSkuBean.
     */
    public static void showExchangeGiftGoodsDialog(FragmentManager fragmentManager, BaseBackFragment fragment, CardGiftInfo giftInfo, int cityId,
                                                   String cityName, boolean needAutoAddAddress, boolean skipCheckCity, String cardInfoId,
                                                   ActionCallback addCallback, ExchangeConfirmListener callback, ActionCallback replaceClickListener) {
        final ExchangeGiftGoodsDialog dialog = ExchangeGiftGoodsDialog.newInstance(giftInfo, cityId, cityName, cardInfoId);
        dialog.setBackFragment(fragment);
        dialog.setAddAddressListener(addCallback);
        // needAutoAddAddress (the page is back from adding an address) opens the address picker at
        // once; skipCheckCity (a card of every city) skips the city check.
        dialog.setSkipCheckCity(skipCheckCity);
        dialog.setNeedAutoAddAddress(needAutoAddAddress);
        dialog.setOnConfirmListener(callback);
        dialog.setReplaceClickListener(replaceClickListener);
        showDialogSafely(dialog, fragmentManager, ExchangeGoodsDialog.class.getSimpleName());
    }

    /**
     * Same wiring as showExchangeGiftGoodsDialog, built from an SKU bean, with needAutoAddAddress
     * and skipCheckCity carrying the meaning described there.
     */
    public static void showExchangeGoodsDialog(FragmentManager fragmentManager, BaseBackFragment fragment, ExchangeCardSkuBean bean, int cityId,
                                               String cityName, boolean needAutoAddAddress, boolean skipCheckCity, String cardInfoId,
                                               ActionCallback addCallback, ExchangeConfirmListener callback, ActionCallback replaceClickListener) {
        final ExchangeGoodsDialog dialog = ExchangeGoodsDialog.newInstance(bean, cityId, cityName, cardInfoId);
        dialog.setBackFragment(fragment);
        dialog.setAddAddressListener(addCallback);
        dialog.setSkipCheckCity(skipCheckCity);
        dialog.setNeedAutoAddAddress(needAutoAddAddress);
        dialog.setOnConfirmListener(callback);
        dialog.setReplaceClickListener(replaceClickListener);
        showDialogSafely(dialog, fragmentManager, ExchangeGoodsDialog.class.getSimpleName());
    }

    public static void showGiftsForShoppingDialog(FragmentManager fragmentManager, ActivityInfo activityInfo) {
        showDialogSafely(GiftsForShoppingDialog.newInstance(activityInfo), fragmentManager, GiftsForShoppingDialog.class.getSimpleName());
    }

    /**
     * The selection callback has the type GoodsDetailAddressDialog.SelectCallback rather than the
     * shared confirm listener.
     */
    public static void showGoodsDetailAddressDialog(FragmentManager fragmentManager, GoodsDetailAddressDialog.SelectCallback callback) {
        final GoodsDetailAddressDialog dialog = GoodsDetailAddressDialog.newInstance();
        dialog.setCallback(callback);
        showDialogSafely(dialog, fragmentManager, GoodsDetailAddressDialog.class.getSimpleName());
    }
}
