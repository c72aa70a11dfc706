/*
 * Bottom-sheet dialog for placing a purchase order on one product: it shows the product, its
 * purchase price and a quantity picker, and passes the chosen quantity to a confirm callback. The
 * product travels through the arguments, is restored in onCreate and bound in initViews. Picker
 * changes route through onAmountChanged into both the picker and the product's amount. Close and
 * confirm clicks pass through static wrappers that report the click to the click tracker before
 * the instance handlers run.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import listener.NumberChangeListener;
import listener.ExchangeConfirmListener;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.data.entity.BuyingGoodsDetailData;
import com.melnevik.ec.ui.view.NumberPicker;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;

import app.helper.StringFormatter;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.melnevik.ec.constant.ConfigConst;
import com.melnevik.ec.constant.GlideOptionsConst;

/**
 * 采购下单弹窗
 */
public class BuyingBuyGoodsDialog extends BaseBottomSheetDialogFragment {

    TextView titleView;
    ImageView goodsImage;
    TextView goodsNameView;
    TextView normsView;
    TextView priceView;
    NumberPicker numberPicker;
    TextView descView;
    LinearLayout activityLayout;
    TextView activityTitleView;
    TextView activityMsgView;

    /**
     * Null when no arguments were set, in which case bindGoodsData leaves the views unfilled.
     */
    private BuyingGoodsDetailData goodsData;
    private ExchangeConfirmListener callback;

    public static BuyingBuyGoodsDialog newInstance(BuyingGoodsDetailData data) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        BuyingBuyGoodsDialog fragment = new BuyingBuyGoodsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chainable after newInstance. The callback is held only in the field, so a recreated dialog
     * has no callback.
     */
    public BuyingBuyGoodsDialog setCallback(ExchangeConfirmListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        titleView = (TextView) findView(ResourceIds.tv_title);
        goodsImage = (ImageView) findView(ResourceIds.iv_goods);
        goodsNameView = (TextView) findView(ResourceIds.tv_goods_name);
        normsView = (TextView) findView(ResourceIds.tv_norms);
        priceView = (TextView) findView(ResourceIds.tv_price);
        numberPicker = (NumberPicker) findView(ResourceIds.number_picker);
        descView = (TextView) findView(ResourceIds.tv_desc);
        activityLayout = (LinearLayout) findView(ResourceIds.ll_activity);
        activityTitleView = (TextView) findView(ResourceIds.tv_activity_title);
        activityMsgView = (TextView) findView(ResourceIds.tv_activity_msg);
        bindGoodsData();

        setViewClickListener(ResourceIds.iv_close, v -> trackCloseClick(this, v));
        setViewClickListener(ResourceIds.tv_confirm, v -> trackConfirmClick(this, v));
    }

    @Override
    public Object getLayout() {
        // BuyGoodsDialog returns the same layout resource.
        return LayoutRes.dialog_join_group;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            goodsData = (BuyingGoodsDetailData) data.getSerializable("data");
        }
    }

    private void bindGoodsData() {
        if (goodsData == null) {
            return;
        }

        // Minimum order quantity; the picker and the stored amount both start here instead of at
        // 1.
        int minLimit = goodsData.getCommodityMinLimit();
        // Upper bound is the shop stock count when it is positive, otherwise
        // ConfigConst.BUY_MAX_NUM. For example, stock 30 gives 30, and stock 0 gives BUY_MAX_NUM.
        int finalLimit;
        if (goodsData.getShopStockCnt() <= 0) {
            finalLimit = ConfigConst.BUY_MAX_NUM;
        } else {
            finalLimit = goodsData.getShopStockCnt();
        }
        titleView.setText(StringIds.bug_goods);
        goodsNameView.setText(goodsData.getCommodityName());
        if (!TextUtils.isEmpty(goodsData.getSpecCode())) {
            normsView.setText(StringFormatter.format(StringIds.format_standard, goodsData.getSpecCode()));
        }
        // Shows the purchase price, where BuyGoodsDialog shows the sale price.
        priceView.setText(goodsData.getPurchasePrice());
        numberPicker.setText(minLimit);
        goodsData.setAmount(minLimit);
        int limit = finalLimit;
        // Unlike BuyGoodsDialog, the listener gets minLimit both as its first value and as an
        // extra argument after the limit. Every number it reports goes to onAmountChanged.
        numberPicker.setOnNumberChangedListener(new NumberChangeListener(minLimit, goodsData.getShopStockCnt(), limit, minLimit, false, getFragmentManager(), num -> onAmountChanged(this, (Integer) num)));

        // Only the first main image is used; when the list is empty, Glide is given a null URL.
        String goodsImageUrl = null;
        if (!CollectionUtils.isEmpty(goodsData.getCommodityMainImgs())) {
            goodsImageUrl = (String) goodsData.getCommodityMainImgs().get(0);
        }
        Glide.with(this)
                .load(goodsImageUrl)
                .apply(GlideOptionsConst.LIST_ITEM_OPTIONS)
                .into(goodsImage);
    }

    public static void onAmountChanged(BuyingBuyGoodsDialog dialog, Integer num) {
        dialog.updateAmount(num);
    }

    /**
     * Writes the number to both the picker and goodsData. goodsData is non-null here, because the
     * listener is attached only after bindGoodsData's null check.
     */
    private void updateAmount(Integer num) {
        numberPicker.setText(num);
        goodsData.setAmount(num);
    }

    void onCloseClicked(View view) {
        dismissDialog();
    }

    private static void trackCloseClick(BuyingBuyGoodsDialog dialog, View view) {
        ViewClickInjector.viewOnClick(null, view);
        dialog.onCloseClicked(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0");
    }

    void onConfirmClicked(View view) {
        confirmSelection();
    }

    private static void trackConfirmClick(BuyingBuyGoodsDialog dialog, View view) {
        ViewClickInjector.viewOnClick(null, view);
        dialog.onConfirmClicked(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$1$GIO1");
    }

    void dismissDialog() {
        dismissAllowingStateLoss();
    }

    /**
     * Reports the picker's current number, then dismisses with or without a callback.
     */
    void confirmSelection() {
        if (callback != null) {
            callback.onConfirm(numberPicker.getNum());
        }
        dismissAllowingStateLoss();
    }
}
