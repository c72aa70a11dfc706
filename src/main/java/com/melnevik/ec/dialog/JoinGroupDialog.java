/*
 * Bottom-sheet dialog for starting or joining a group buy: it shows the item, its group price and
 * a quantity picker, then hands a filled order request to a listener on confirm. newInstance
 * stores the JoinGroupDialogInfo in the arguments. initViews finds the views, then bindDialogInfo
 * reads that info to set minLimit and maxLimit and fill the views, and bindListeners wires close
 * and confirm. The picker calls back into onAdd, onSubtract and onNumberClick, which keep the
 * count within minLimit..maxLimit. On confirm the dialog dismisses and buildOrderRequest turns the
 * info and the picked quantity into a GroupBuyAddOrderReq for the ExchangeConfirmListener.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import listener.ExchangeConfirmListener;
import listener.NumberChangeListener2;

import app.checkout.AddressManager;
import app.helper.DialogHelper;
import app.helper.StringFormatter;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.data.entity.groupBuying.GroupBuyLevelInfo;
import com.melnevik.ec.data.entity.groupBuying.JoinGroupDialogInfo;
import com.melnevik.ec.data.entity.request.BuyInfoReq;
import com.melnevik.ec.data.entity.request.GroupBuyAddOrderReq;
import com.melnevik.ec.ui.view.NumberPicker;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import com.jakewharton.rxbinding2.view.RxView;

import com.melnevik.ec.constant.ConfigConst;
import com.melnevik.ec.constant.GlideOptionsConst;

/**
 * 拼团公共弹窗
 */
public class JoinGroupDialog extends BaseBottomSheetDialogFragment implements NumberChangeListener2 {
    TextView tvTitle;
    ImageView ivClose;
    ImageView ivGoods;
    TextView tvGoodsName;
    TextView tvNorms;
    TextView tvPrice;
    NumberPicker numberPicker;
    TextView tvNumLimit;
    TextView tvDesc;
    TextView tvConfirm;
    /**
     * Receives the order request on confirm; it is set only through setOnConfirmListener, and
     * while it is null confirm just closes the dialog.
     */
    private ExchangeConfirmListener confirmListener;

    /**
     * Inclusive quantity bounds set in bindDialogInfo: minLimit is at least 1, and maxLimit is
     * ConfigConst.BUY_MAX_NUM when the info gives no positive maximum.
     */
    private int minLimit;
    private int maxLimit;

    /**
     * Read from the arguments in bindDialogInfo; buildOrderRequest reads it and its buy info when
     * confirm is tapped.
     */
    private JoinGroupDialogInfo info;

    /**
     * Applies a typed quantity, snapping it into range with a toast that names the bound it hit.
     * With minLimit 2 and maxLimit 5, an input of 7 toasts and sets 5, an input of 1 toasts and
     * sets 2, and 4 is set unchanged.
     */
    private void clampNumber(Integer num) {
        if (num > maxLimit) {
            ToastUtils.showShort(StringFormatter.format(StringIds.max_limit_num, maxLimit));
            numberPicker.setText(maxLimit);
        } else if (num < minLimit) {
            ToastUtils.showShort(StringFormatter.format(StringIds.min_limit_num, minLimit));
            numberPicker.setText(minLimit);
        } else {
            numberPicker.setText(num);
        }
    }

    /**
     * The info travels in the Bundle as a Serializable under the key that bindDialogInfo reads
     * back.
     */
    public static JoinGroupDialog newInstance(JoinGroupDialogInfo info) {
        Bundle args = new Bundle();
        args.putSerializable("joinGroupDialogInfo", info);
        JoinGroupDialog fragment = new JoinGroupDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the order from info plus the current address and user ids from AddressManager. The
     * quantity is written into the BuyInfoReq object taken from info, so info itself is changed,
     * and that object is then wrapped as the only entry of the request's list.
     */
    private GroupBuyAddOrderReq buildOrderRequest() {
        GroupBuyAddOrderReq req = new GroupBuyAddOrderReq();
        req.setBuyFrom(info.getBuyFrom());
        req.setActivityId(info.getActivityId());
        req.setAddressId(AddressManager.getInstance().getCurrentAddressId());
        req.setUserId(AddressManager.getInstance().getCurrentUserId());
        req.setStationId(info.getStationId());
        BuyInfoReq buyInfo = info.getBuyInfo();
        buyInfo.setAmount(numberPicker.getNum());
        List<BuyInfoReq> buyInfos = new ArrayList<>();
        buyInfos.add(buyInfo);
        req.setBuyInfo(buyInfos);
        return req;
    }

    /**
     * The close icon goes through an RxView click stream that is registered with addDisposable.
     * Confirm uses a plain click listener that passes the click to ViewClickInjector before
     * handling it.
     */
    private void bindListeners() {
        addDisposable(RxView.clicks(ivClose)
                .subscribe(this::onResultDismiss)
        );
        tvConfirm.setOnClickListener(view -> {
            ViewClickInjector.viewOnClick(null, view);
            onConfirmClick(view);
            Logger.d("[GenerateDynamicMethod]", "lambda$initClick$1$GIO0");
        });
    }

    /**
     * Reads the views, so it must run after they are found. With no arguments it returns without
     * filling anything; with no info or no buy info it dismisses the dialog.
     */
    private void bindDialogInfo() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        info = (JoinGroupDialogInfo) args.getSerializable("joinGroupDialogInfo");
        if (info == null || info.getBuyInfo() == null) {
            dismiss();
            return;
        }
        GroupBuyLevelInfo ruleLevelInfo = info.getRuleLevelInfo();
        // A positive buyMaxLimit is both shown in tvNumLimit and enforced. Otherwise the label is
        // hidden and the configured cap applies without being shown.
        if (info.getBuyMaxLimit() > 0) {
            tvNumLimit.setVisibility(View.VISIBLE);
            maxLimit = info.getBuyMaxLimit();
            tvNumLimit.setText(StringFormatter.format(StringIds.buy_max_limit, maxLimit));
        } else {
            tvNumLimit.setVisibility(View.GONE);
            maxLimit = ConfigConst.BUY_MAX_NUM;
        }
        // Keeps the picker from starting below one: a buyMinLimit of 0 or less gives 1, and 3
        // gives 3.
        minLimit = info.getBuyMinLimit() < 1 ? 1 : info.getBuyMinLimit();
        // The title is chosen by isLunchGroup: the launch-group text when true, the join-group
        // text otherwise.
        tvTitle.setText(info.isLunchGroup() ? StringIds.launch_group : StringIds.join_group_v1);
        tvGoodsName.setText(info.getCommodityName());
        if (!TextUtils.isEmpty(info.getSpecCode())) {
            tvNorms.setText(StringFormatter.format(StringIds.format_standard, info.getSpecCode()));
        }
        String price1 = ruleLevelInfo.getLevelPrice1();
        //拼团价、优惠价
        tvPrice.setText(price1);
        // The tier description needs both the second tier's price and its count. If either is
        // empty it is made INVISIBLE rather than GONE, so it still takes up its space in the
        // layout.
        boolean descOptional = TextUtils.isEmpty(ruleLevelInfo.getLevelPrice2()) ||
                TextUtils.isEmpty(ruleLevelInfo.getLevelCount2());
        if (descOptional) {
            tvDesc.setVisibility(View.INVISIBLE);
        } else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(StringFormatter.format(StringIds.group_buying_desc, ruleLevelInfo.getLevelCount1(), ruleLevelInfo.getLevelCount2()));
        }
        // The picker starts at minLimit, and only then is this registered as its listener, so taps
        // reach onAdd, onSubtract and onNumberClick.
        numberPicker.setText(minLimit);
        numberPicker.setOnNumberChangedListener(this);
        Glide.with(this)
                .load(info.getCommodityImg())
                .apply(GlideOptionsConst.LIST_ITEM_OPTIONS)
                .into(ivGoods);
    }

    private void onResultDismiss(Object o) {
        dismiss();
    }

    /**
     * Closes the dialog either way; a request is built and sent only when a listener has been set.
     */
    private void onConfirmClick(View view) {
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm(buildOrderRequest());
        }
    }

    @Override
    public void onNumberClick() {
        int num = numberPicker.getNum();
        DialogHelper.showInputDialog(getFragmentManager(), num1 -> {
            clampNumber((Integer) num1);
        }, num);
    }

    @Override
    public void onSubtract() {
        int num = numberPicker.getNum() - 1;
        if (num < minLimit) {
            return;
        }
        numberPicker.setText(num);
    }

    @Override
    public void onAdd() {
        int num = numberPicker.getNum() + 1;
        if (num > maxLimit) {
            return;
        }
        numberPicker.setText(num);
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        tvTitle = (TextView) findView(ResourceIds.tv_title);
        ivClose = (ImageView) findView(ResourceIds.iv_close);
        ivGoods = (ImageView) findView(ResourceIds.iv_goods);
        tvGoodsName = (TextView) findView(ResourceIds.tv_goods_name);
        tvNorms = (TextView) findView(ResourceIds.tv_norms);
        tvPrice = (TextView) findView(ResourceIds.tv_price);
        numberPicker = (NumberPicker) findView(ResourceIds.number_picker);
        tvNumLimit = (TextView) findView(ResourceIds.tv_num_limit);
        tvDesc = (TextView) findView(ResourceIds.tv_desc);
        tvConfirm = (TextView) findView(ResourceIds.tv_confirm);
        bindDialogInfo();
        bindListeners();
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_join_group;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * This is the only way to receive the confirmed order. Call it after newInstance and before
     * the user can tap confirm.
     */
    public void setOnConfirmListener(ExchangeConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
