/*
 * Shows a bottom sheet where the user picks a payment channel for one order, asks the server to
 * create the payment, and hands the returned payment data to the matching payment SDK. The outcome
 * goes to the ISuccess and IFailure callbacks set with setCallbacks, and the dialog then dismisses
 * itself. loadData builds the channel list: the two built-in Alipay and WeChat entries come first,
 * optionally followed by a fetched wallet channel and by server channels. When the server's last
 * channel is BOC_DR_PAY, an extra footer lists its wallet sub-channels. Clicking a row or
 * sub-channel sets payType and reprices, and confirm sends a PaymentReq. Results arrive as
 * PaymentEvent on the activity-scoped event bus or, for Alipay, through a direct callback, and
 * both paths end in notifySuccess or notifyFailure.
 */
package com.melnevik.ec.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.PaymentAdapter;
import com.melnevik.ec.adapter.WalletAdapter;
import com.melnevik.ec.data.entity.order.PaymentInfo;
import com.melnevik.ec.data.entity.pay.ThirdPayChannel;
import com.melnevik.ec.data.entity.request.PaymentReq;
import com.melnevik.ec.data.entity.request.ThirdPayChannelReq;
import com.melnevik.ec.event.PaymentEvent;
import com.melnevik.store.core.fragment.BaseBottomDialog;
import com.melnevik.store.core.fragment.BaseRxDialogFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.IFailure;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxHttpCenter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.api.ApiProvider;
import app.checkout.AlipayManager;
import app.checkout.AnalyticsManager;
import app.checkout.BocPayManager;
import app.checkout.WeChatManager;
import app.helper.DialogHelper;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.AppInfo2;
import app.util.ListUtil;
import app.util.NumberUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.core.AppContext;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import com.jakewharton.rxbinding2.view.RxView;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import io.reactivex.disposables.Disposable;

/**
 * 支付
 */
public class PaymentDialog extends BaseBottomDialog {

    /**
     * View references filled by findView in initViews; confirmButton is disabled while a pay
     * request is in flight.
     */
    ImageView closeButton;
    Button confirmButton;
    TextView priceText;
    TextView underlinePriceText;
    RecyclerView recyclerView;

    /**
     * paymentAdapter holds the main channel list; walletAdapter exists only once the BOC_DR_PAY
     * footer has been built, so it is null-checked before use.
     */
    private PaymentAdapter paymentAdapter;
    private WalletAdapter walletAdapter;

    /**
     * Order total from the "mobey" argument, read in initViews. It is the base price shown, the
     * amount sent when channels are requested, and the value promotions are subtracted from.
     */
    private double amount = 0.0;

    private String orderId;
    /**
     * Chosen channel code, null until a row or wallet sub-channel is clicked; requestPayment does
     * nothing while it is empty, and handlePayInfo dispatches on it.
     */
    private String payType;
    /**
     * Token and segment info of the chosen wallet sub-channel, sent in PaymentReq. Both are reset
     * to null when the server list loads, and a non-empty token makes BOC_DR_PAY report success
     * without launching the wallet app.
     */
    private String walletToken;
    private String walletSegInfo;

    /**
     * Caller's result callbacks, cleared in onDestroyView so a late result only dismisses the
     * dialog.
     */
    private ISuccess successCallback;
    private IFailure failureCallback;

    private boolean isGroupBuying = false;
    /**
     * Checked once in initViews; when false, UNION_PAY entries are dropped from the server list.
     */
    private boolean isUnionPayInstalled = false;
    /**
     * useLocalPay shows only the built-in channels plus the wallet channel, with no
     * getThirdPayChannels call; isInBuy first fetches the wallet channel through getYstPayChannel.
     */
    private boolean useLocalPay = false;
    private boolean isInBuy = false;
    /**
     * Wallet channel from getYstPayChannel, or null when not in buy mode or when that request
     * failed. Its account is sent as ystAccount on every payment request, whichever channel is
     * picked.
     */
    private ThirdPayChannel selectedChannel;

    /**
     * useLocalPay and isInBuy stay false, so loadData goes straight to the server channel list.
     * The key "mobey" must match the one read in initViews.
     */
    public static PaymentDialog newInstance(String id, double amount, boolean isGroupBuying) {
        final Bundle args = new Bundle();
        args.putString("orderId", id);
        args.putDouble("mobey", amount);
        args.putBoolean("order_type", isGroupBuying);
        final PaymentDialog payDialog = new PaymentDialog();
        payDialog.setArguments(args);
        return payDialog;
    }

    /**
     * Same arguments plus the two flags that choose the loading path in loadData;
     * supportCreateRCTransAcc is stored under "useLocalPay".
     */
    public static PaymentDialog newInstanceWithLocalPay(String orderId, double amount, boolean isGroupBuying, boolean supportCreateRCTransAcc, boolean isInBuy) {
        final Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putDouble("mobey", amount);
        args.putBoolean("order_type", isGroupBuying);
        args.putBoolean("useLocalPay", supportCreateRCTransAcc);
        args.putBoolean("isInBuy", isInBuy);
        final PaymentDialog payDialog = new PaymentDialog();
        payDialog.setArguments(args);
        return payDialog;
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_pay_app;
    }

    @Override
    public int getDialogHeight() {
        // Fixed sheet height of 556dp, converted to pixels for the current display.
        int height = QMUIDisplayHelper.dp2px(activity, 556);
        return height;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the flags are read here, and missing arguments leave them all false; amount and
        // orderId are read later in initViews.
        Bundle arguments = getArguments();
        if (arguments != null) {
            boolean tempType = arguments.getBoolean("order_type", false);
            isGroupBuying = tempType;
            useLocalPay = arguments.getBoolean("useLocalPay", false);
            isInBuy = arguments.getBoolean("isInBuy", false);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        // Lets onEventMainThread receive PaymentEvent results; paired with the unregister in
        // onDestroyView.
        EventBusActivityScope.getDefault(AppContext.getTopActivity()).register(this);
        closeButton = (ImageView) findView(ResourceIds.iv_close);
        confirmButton = (Button) findView(ResourceIds.btn_confirm);
        priceText = (TextView) findView(ResourceIds.tv_price);
        underlinePriceText = (TextView) findView(ResourceIds.tv_underline_price);
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        if (getArguments() != null) {
            amount = getArguments().getDouble("mobey");
        }
        // Shows the full amount with two decimals until a channel with a promotion is chosen, e.g.
        // 12.5 is shown as "12.50".
        priceText.setText(String.format(Locale.CHINA, "%.2f", amount));
        orderId = getArguments() == null ? "" : getArguments().getString("orderId");
        isUnionPayInstalled = AppInfo2.isAppInstalled("com.unionpay");
        Log.d("jy", "onBindView: isInstall = " + isUnionPayInstalled);
        // setupRecyclerView creates paymentAdapter, which loadData fills later from
        // onLazyInitView.
        bindEvents();
        setupRecyclerView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(AppContext.getTopActivity()).unregister(this);
        successCallback = null;
        failureCallback = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaymentEvent event) {
        Log.d(BaseRxDialogFragment.TAG, "支付结果 payType:" + event.getPayType() + " result Code: " + event.getResultCode());

        // Code 0 reports success and codes -1 and -2 report failure. Any other code is ignored, so
        // the dialog stays open for another attempt.
        switch (event.getResultCode()) {
            case 0:
                notifySuccess();
                break;

            case -1:
            case -2:
                notifyFailure();
                break;
            default:
                break;
        }
    }

    private void bindEvents() {
        addDisposable(RxView.clicks(closeButton).subscribe(
                this::onCancelClick
        ));
        addDisposable(RxView.clicks(confirmButton).subscribe(
                this::onConfirmClick
        ));
    }

    private void loadData() {
        // isInBuy takes precedence over useLocalPay. Both the success and the error handler of the
        // wallet fetch continue with the local or server list, so the list is filled either way.
        if (isInBuy) {
            loadWalletChannels();
        } else if (useLocalPay) {
            showLocalChannels();
        } else {
            loadChannels();
        }
    }

    private void setupRecyclerView() {
        paymentAdapter = new PaymentAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(paymentAdapter);
        paymentAdapter.setOnItemClickListener(this::onChannelItemClick);
    }

    private void notifySuccess() {
        if (successCallback != null) {
            successCallback.onSuccess(payType);
        }
        dismissAllowingStateLoss();
    }

    private void notifyFailure() {
        if (failureCallback != null) {
            failureCallback.onFailure();
        }
        dismissAllowingStateLoss();
    }

    public void setCallbacks(ISuccess success, IFailure failure) {
        this.successCallback = success;
        this.failureCallback = failure;
    }

    private void onChannelItemClick(BaseQuickAdapter adapter, View view, int position) {
        ThirdPayChannel thirdPayChannel = paymentAdapter.getItem(position);
        // The BOC_DR_PAY row cannot be selected itself; its wallet sub-channels are chosen in the
        // footer through onWalletItemClick.
        if ("BOC_DR_PAY".equals(thirdPayChannel.getPayType())) {
            return;
        }
        paymentAdapter.setSelectedPosition(position);

        updatePrice(thirdPayChannel);

        payType = thirdPayChannel.getPayType();

        AnalyticsManager.getInstance().logEventWithLabel("PP", 1, "option");

        // Row and footer selections are exclusive, so picking a row clears the footer highlight.
        if (walletAdapter != null) {
            walletAdapter.setSelectedPosition(-1);
        }

    }

    private void onCancelClick(Object o) {
        // The close button does not dismiss directly: the user either confirms giving up or
        // continues to pay.
        showCancelPaymentDialog();
        AnalyticsManager.getInstance().logEventWithLabel(
                "PP",
                0,
                "btn"
        );
    }


    private void onConfirmClick(Object o) {
        requestPayment();
        AnalyticsManager.getInstance().logEventWithLabel(
                "PP",
                1,
                "btn"
        );
    }

    private void requestPayment() {
        // Without an order or a chosen channel, the click does nothing.
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(payType)) {
            return;
        }
        String source = null;
        if (isGroupBuying) {
            source = "group_buying";
        }

        PaymentReq req = new PaymentReq(orderId, payType, source, walletToken, walletSegInfo);

        if (selectedChannel != null) {
            req.setYstAccount(selectedChannel.getAccount());
        }

        // Start disables confirm to block duplicate submissions, and complete and error both
        // re-enable it. The response data goes to handlePayInfo.
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().pay(req))
                .form(this)
                .start(this::onPaymentStart)
                .success(this::onPaymentSuccess)
                .complete(this::onPaymentComplete)
                .error(this::onPaymentError)
                .request();
    }

    private void onPaymentStart(Disposable c) {
        setConfirmEnabled(false);
    }

    private void onPaymentSuccess(BaseResult<PaymentInfo> result) {
        PaymentInfo paymentInfo = result.getData();
        handlePayInfo(paymentInfo);
    }

    private void onPaymentComplete() {
        setConfirmEnabled(true);
    }

    private void onPaymentError(Throwable throwable) {
        setConfirmEnabled(true);
    }

    private void setConfirmEnabled(boolean b) {
        // Null only if initViews has not run.
        if (confirmButton == null) {
            return;
        }
        confirmButton.setEnabled(b);
    }

    private void loadChannels() {
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().getThirdPayChannels(new ThirdPayChannelReq(amount, orderId)))
                .form(this)
                .success(this::onChannelsLoaded)
                .error(PaymentDialog::onChannelsError)
                .request();
    }

    private void loadWalletChannels() {
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().getYstPayChannel(new ThirdPayChannelReq(amount, orderId)))
                .form(this)
                .success(this::onWalletChannelLoaded)
                .error(this::onWalletChannelsError)
                .request();
    }

    /**
     * Final order is Alipay, WeChat, the wallet channel at index 2 if present, then the server
     * channels; index 2 is always valid because buildChannelList supplies two entries. Example:
     * server [UNION_PAY, BOC_DR_PAY], wallet channel Y, UnionPay not installed gives [ALIPAY_APP,
     * WX_APP, Y, BOC_DR_PAY].
     */
    private void onChannelsLoaded(BaseResult<List<ThirdPayChannel>> result) {
        List<ThirdPayChannel> channels = buildChannelList();
        List<ThirdPayChannel> newChenals = result.getData();

        ListUtil.addAllIfNotEmpty(channels, newChenals);
        if (selectedChannel != null) {
            channels.add(2, selectedChannel);
        }

        // Hide UnionPay when its app is not installed
        if (!isUnionPayInstalled) {
            // Iterator.remove avoids the ConcurrentModificationException that removing inside a
            // for-each would throw; null entries are skipped.
            Iterator<ThirdPayChannel> it = channels.iterator();
            while (it.hasNext()) {
                ThirdPayChannel x = it.next();
                if (x == null) {
                    continue;
                }
                if ("UNION_PAY".equals(x.getPayType())) {
                    it.remove();
                }
            }
        }
        paymentAdapter.setNewInstance(channels);

        // The footer depends on the last entry of the server's own list, not the filtered one, and
        // is added only when that entry is BOC_DR_PAY.
        ThirdPayChannel channel = ListUtil.lastOrNull(result.getData());
        if (channel != null && channel.getPayType().equals("BOC_DR_PAY")) {
            paymentAdapter.addFooterView(createWalletFooter(channel));
        }
        // Reloading drops any earlier wallet sub-channel choice.
        walletToken = null;
        walletSegInfo = null;
    }

    private static void onChannelsError(Throwable throwable) {
    }

    /**
     * Success and error both continue to the same list step; they differ only in whether
     * selectedChannel is set.
     */
    private void onWalletChannelLoaded(BaseResult<ThirdPayChannel> result) {
        selectedChannel = result.getData();
        if (useLocalPay) {
            showLocalChannels();
        } else {
            loadChannels();
        }
    }

    private void onWalletChannelsError(Throwable throwable) {
        selectedChannel = null;
        if (useLocalPay) {
            showLocalChannels();
        } else {
            loadChannels();
        }
    }

    /**
     * Builds a fresh list on each call, so callers can add to it freely.
     */
    private List<ThirdPayChannel> buildChannelList() {
        List<ThirdPayChannel> channels = new ArrayList<>();

        ThirdPayChannel payChannel = new ThirdPayChannel();
        payChannel.setIconId(DrawableIds.icon_alipay);
        payChannel.setPayType("ALIPAY_APP");
        payChannel.setPayTypeName(getString(StringIds.alipay_payment));
        channels.add(payChannel);

        payChannel = new ThirdPayChannel();
        payChannel.setIconId(DrawableIds.icon_wechat);
        payChannel.setPayType("WX_APP");
        payChannel.setPayTypeName(getString(StringIds.wechat_payment));
        channels.add(payChannel);

        return channels;
    }

    /**
     * payType is non-null here because requestPayment returns early when it is empty. Only the
     * Alipay branch gets its result through a direct callback; the BOC_DR_PAY branch with a token
     * and the fallback branch report success at once.
     */
    private void handlePayInfo(PaymentInfo payInfo) {
        if (payInfo == null) {
            return;
        }
        if (payType.equals("WX_APP")) {
            WeChatManager.getInstance().pay(payInfo);
        } else if (payType.equals("BOCPAY_MOBILE")) {
            BocPayManager.getInstance().payWithBocPay(payInfo);
        } else if (payType.equals("ALIPAY_APP")) {
            AlipayManager.getInstance().pay(payInfo.getPayParam(), this, (ISuccess<String>) result -> {
                        dispatchResult(result);
                    }
            );
        } else if (payType.equals("ABCPAY_MOBILE")) {
            BocPayManager.getInstance().payWithAbcApp(payInfo.getTokenId());
        } else if (payType.equals("BOC_DR_PAY")) {
            // With a sub-channel token already chosen, the server response counts as a completed
            // payment and success is reported at once. Otherwise the wallet app is launched, and a
            // launch error shows the download prompt.
            if (!TextUtils.isEmpty(walletToken)) {
                notifySuccess();
            } else {
                BocPayManager.getInstance().payWithUniWallet(payInfo, this::onBocPayError);
            }
        } else if (payType.equals("UNION_PAY")) {
            BocPayManager.getInstance().payWithUnionPay(payInfo.getTn());
        } else {
            // Any payType not matched above is reported as success as soon as the server returns
            // payment info.
            notifySuccess();
        }
    }

    private void dispatchResult(String res) {
        // "9000" reports success, "6001" and "4000" report failure, and any other string leaves
        // the dialog open.
        switch (res) {
            case "9000":
                // 支付成功
                notifySuccess();
                break;
            case "6001":
            case "4000":
                notifyFailure();
                break;

            default:
                break;
        }
    }

    private void onBocPayError(Throwable throwable) {
        showDownloadDialog();
    }

    private void updatePrice(ThirdPayChannel thirdPayChannel) {
        // Both values go through NumberUtil.toMoney, so the comparison is on BigDecimal money
        // values. The discount applies only when it is positive and strictly below the amount:
        // amount 100 with promotion 5 shows 95.00 and underlines 100.00, while promotion 0 or 100
        // shows 100.00 and clears the underlined price.
        BigDecimal money = NumberUtil.toMoney(amount);
        BigDecimal promotionMoney = NumberUtil.toMoney(thirdPayChannel.getPromotionAmount());
        int result = money.compareTo(promotionMoney);
        if (promotionMoney.doubleValue() > 0 && result == 1) {
            BigDecimal tempMoney = money.subtract(promotionMoney);
            priceText.setText(String.format(Locale.CHINA, "%.2f", tempMoney));
            underlinePriceText.setText(String.format(Locale.CHINA, "%.2f", amount));
        } else {
            priceText.setText(String.format(Locale.CHINA, "%.2f", amount));
            underlinePriceText.setText(null);
        }
        // The channel's promotion limit text is shown as a toast on each selection.
        if (!TextUtils.isEmpty(thirdPayChannel.getPromotionLimitDesc())) {
            ToastUtils.showShort(thirdPayChannel.getPromotionLimitDesc());
        }
    }

    private void showCancelPaymentDialog() {
        // onConfirmDialogComplete retries the payment request; onConfirmDialogGiveUp reports
        // failure and closes the sheet.
        DialogHelper.showCustomAlert(
                getFragmentManager(),
                getString(StringIds.confirm_cancel_payment),
                getString(StringIds.complete_payment),
                getString(StringIds.continue_to_pay),
                getString(StringIds.give_up),
                this::onConfirmDialogComplete,
                this::onConfirmDialogGiveUp
        );
    }

    private void onConfirmDialogComplete() {
        requestPayment();
        AnalyticsManager.getInstance().logEventWithLabel(
                "PP",
                3,
                "btn");
    }

    private void onConfirmDialogGiveUp() {
        // Giving up reaches the caller as an ordinary failure, not a separate cancel.
        notifyFailure();
        AnalyticsManager.getInstance().logEventWithLabel(
                "PP",
                2,
                "btn");
    }

    private void showDownloadDialog() {
        // Shown when launching the wallet app fails; the positive button opens the download page.
        new CustomAlertDialog.Builder()
                .setMessage(getString(StringIds.download_rmb_app))
                .setPositive(getString(StringIds.to_download), this::openDownloadPage)
                .build()
                .showDialog(getFragmentManager());
    }

    private void openDownloadPage() {
        String url = "https://pilot.app.ecny.pbcdci.cn/download/index.html";
        final Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // ACTION_VIEW hands the URI to whichever app handles web links.
        startActivity(intent);
    }

    private View createWalletFooter(ThirdPayChannel channel) {
        // The sub-channels are copied so that appending the "other pay type" entry, which always
        // comes last, does not change the channel's own list.
        List<ThirdPayChannel.SubChannel> subChannels = new ArrayList<>();
        if (!ListUtil.isCollectionEmpty(channel.getSubChannelList())) {
            for (ThirdPayChannel.SubChannel subChannel : channel.getSubChannelList()) {
                subChannels.add(subChannel);
            }
        }
        subChannels.add(new ThirdPayChannel.SubChannel(getString(StringIds.use_other_pay_type), DrawableIds.other_pay_type));

        View view = LayoutInflater.from(getContext()).inflate(LayoutRes.foot_view_wallet, null, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ResourceIds.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // walletAdapter is replaced whenever a footer is built, so the field refers to the newest
        // footer.
        walletAdapter = new WalletAdapter(subChannels);
        recyclerView.setAdapter(walletAdapter);

        // The parent channel is captured so that its promotion is used when a sub-channel is
        // chosen.
        walletAdapter.setOnItemClickListener((adapter, view1, position) -> {
            onWalletItemClick(channel, adapter, view1, position);
        });
        return view;
    }

    /**
     * A footer choice always pays with BOC_DR_PAY and clears the main list selection. It also
     * stores the sub-channel's token and segment info for PaymentReq.
     */
    private void onWalletItemClick(ThirdPayChannel channel, BaseQuickAdapter adapter, View view, int position) {
        walletAdapter.setSelectedPosition(position);

        paymentAdapter.setSelectedPosition(-1);

        payType = "BOC_DR_PAY";

        ThirdPayChannel.SubChannel subChannel = walletAdapter.getItem(position);

        walletToken = subChannel.getToken();
        walletSegInfo = subChannel.getWalletSegInfo();

        // All sub-channels share the parent BOC_DR_PAY channel's promotion.
        updatePrice(channel);
    }

    /**
     * Local mode shows only the two built-ins with the wallet channel appended last: no server
     * call, no UnionPay filtering and no wallet footer.
     */
    private void showLocalChannels() {
        List<ThirdPayChannel> channels = buildChannelList();

        if (selectedChannel != null) {
            channels.add(selectedChannel);
        }
        paymentAdapter.setNewInstance(channels);
    }
}
