/*
 * Bottom-sheet dialog that shows one product with a quantity picker and, optionally, a promotion
 * banner, then hands the chosen quantity to a confirm callback. newInstance stores the product and
 * promotion in the arguments, and onCreate reads them back into fields. initViews runs after
 * onCreate in the fragment lifecycle; it looks up the views and binds both objects. Quantity
 * changes go from the picker listener through onAmountChanged into both the picker text and the
 * product's amount. Close, confirm and banner clicks each pass through a static wrapper that
 * reports the click to the click tracker before calling the instance handler.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import listener.ExchangeConfirmListener;
import listener.NumberChangeListener;

import com.blankj.utilcode.util.CollectionUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.data.entity.GoodsDetailData;
import com.melnevik.ec.data.entity.order.ActivityBaseInfo;
import com.melnevik.ec.ui.fragment.markup.MarkupActivityGoodsFragment;
import com.melnevik.ec.ui.fragment.markup.MarkupExchangeGoodsFragment;
import com.melnevik.ec.ui.view.NumberPicker;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.yststore.ui.tag.TagTextView;

import app.helper.StringFormatter;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.melnevik.ec.constant.ConfigConst;
import com.melnevik.ec.constant.GlideOptionsConst;

/**
 * 购买商品弹窗
 */
public class BuyGoodsDialog extends BaseBottomSheetDialogFragment {

    TextView titleView;
    ImageView goodsImage;
    TagTextView goodsNameView;
    TextView normsView;
    TextView priceView;
    NumberPicker numberPicker;
    TextView limitView;
    TextView descView;
    LinearLayout activityLayout;
    TextView activityTitleView;
    TextView activityMsgView;

    /**
     * Both fields stay null when no arguments were set, and the bind methods then skip their work.
     */
    private GoodsDetailData goodsData;
    private ActivityBaseInfo activityInfo;
    /**
     * Optional; when it is null, confirming only dismisses the dialog.
     */
    private ExchangeConfirmListener callback;

    /**
     * Both objects travel through the Bundle as Serializable, so they survive the fragment being
     * recreated; either may be null.
     */
    public static BuyGoodsDialog newInstance(GoodsDetailData data, ActivityBaseInfo activityInfo) {
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        args.putSerializable("activityInfo", activityInfo);
        BuyGoodsDialog fragment = new BuyGoodsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so it can be chained after newInstance. The callback is held only in the field
     * and not in the arguments, so a dialog recreated by the system has no callback.
     */
    public BuyGoodsDialog setCallback(ExchangeConfirmListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        titleView = (TextView) findView(ResourceIds.tv_title);
        goodsImage = (ImageView) findView(ResourceIds.iv_goods);
        goodsNameView = (TagTextView) findView(ResourceIds.tv_goods_name);
        normsView = (TextView) findView(ResourceIds.tv_norms);
        priceView = (TextView) findView(ResourceIds.tv_price);
        numberPicker = (NumberPicker) findView(ResourceIds.number_picker);
        limitView = (TextView) findView(ResourceIds.tv_num_limit);
        descView = (TextView) findView(ResourceIds.tv_desc);
        activityLayout = (LinearLayout) findView(ResourceIds.ll_activity);
        activityTitleView = (TextView) findView(ResourceIds.tv_activity_title);
        activityMsgView = (TextView) findView(ResourceIds.tv_activity_msg);
        // Binding must come after the lookups above, because both bind methods write into these
        // views.
        bindGoodsData();
        bindActivityInfo();

        setViewClickListener(ResourceIds.iv_close, v -> trackCloseClick(this, v));
        setViewClickListener(ResourceIds.tv_confirm, v -> trackConfirmClick(this, v));
    }

    @Override
    public Object getLayout() {
        // BuyingBuyGoodsDialog returns the same layout resource.
        return LayoutRes.dialog_join_group;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            goodsData = (GoodsDetailData) data.getSerializable("data");
            activityInfo = (ActivityBaseInfo) data.getSerializable("activityInfo");
        }
    }

    private void bindGoodsData() {
        if (goodsData == null) {
            return;
        }

        // Upper bound handed to the picker listener: the product's own limit when it is positive,
        // otherwise ConfigConst.BUY_MAX_NUM. For example, a limit of 5 shows the limit text
        // formatted with 5 and passes 5, while 0 or a negative value hides the text.
        int finalLimit;
        if (goodsData.getCommodityBuyLimit() <= 0) {
            limitView.setVisibility(View.GONE);
            finalLimit = ConfigConst.BUY_MAX_NUM;
        } else {
            limitView.setVisibility(View.VISIBLE);
            finalLimit = goodsData.getCommodityBuyLimit();
            limitView.setText(StringFormatter.format(StringIds.buy_max_limit, Integer.valueOf(finalLimit)));
        }
        titleView.setText(StringIds.bug_goods);
        goodsNameView.setContentAndTag(goodsData.getCommodityName(), goodsData.getTags());
        // The spec line is set only when a spec code exists; otherwise it keeps what the layout
        // gives it.
        if (!TextUtils.isEmpty(goodsData.getSpecCode())) {
            normsView.setText(StringFormatter.format(StringIds.format_standard, goodsData.getSpecCode()));
        }
        priceView.setText(goodsData.getSalePrice());
        // Picker and product amount both start at 1, so the shown number and the stored amount
        // agree before any change.
        numberPicker.setText(1);
        goodsData.setAmount(1);
        final int limit = finalLimit;
        // The listener is built from 1, the shop stock count, the computed limit, false and the
        // fragment manager. Every number it reports is routed through onAmountChanged.
        numberPicker.setOnNumberChangedListener(new NumberChangeListener(1, goodsData.getShopStockCnt(), limit, false, getFragmentManager(), num -> onAmountChanged(this, (Integer) num)));

        // Only the first main image is shown. With no images, Glide is given a null URL and the
        // list-item options decide what appears.
        String goodsImageUrl = null;
        if (!CollectionUtils.isEmpty(goodsData.getCommodityMainImgs())) {
            goodsImageUrl = (String) goodsData.getCommodityMainImgs().get(0);
        }
        Glide.with(this)
                .load(goodsImageUrl)
                .apply(GlideOptionsConst.LIST_ITEM_OPTIONS)
                .into(goodsImage);
    }

    private void bindActivityInfo() {
        // The banner is shown only when the activity tag equals 1; in any other case the layout's
        // own visibility is left as it is.
        if (activityInfo != null && activityInfo.getActivityTag() == 1) {
            activityLayout.setVisibility(View.VISIBLE);
            // Commodity type 0 gets the exchange title and message. Every other type gets a title
            // formatted with the activity threshold and the see-more message. navigateToMarkup
            // uses the same test to pick its target page.
            if (activityInfo.getActivityCommodityType() == 0) {
                activityTitleView.setText(StringIds.buy_title);
                activityMsgView.setText(StringIds.to_exchange);
            } else {
                activityTitleView.setText(StringFormatter.format(StringIds.full_title, activityInfo.getActivityThreshold()));
                activityMsgView.setText(StringIds.to_see);
            }

            activityLayout.setOnClickListener(v -> trackActivityClick(this, v));
        }
    }

    /**
     * Static entry point used by the picker's lambda; it forwards to the given instance so the
     * change updates that dialog.
     */
    public static void onAmountChanged(BuyGoodsDialog dialog, Integer num) {
        dialog.updateAmount(num);
    }

    /**
     * Keeps the picker text and goodsData's amount in step. goodsData is non-null here, because
     * the listener is attached only after the null check in bindGoodsData.
     */
    private void updateAmount(Integer num) {
        numberPicker.setText(num);
        goodsData.setAmount(num);
    }

    private static void trackActivityClick(BuyGoodsDialog dialog, View view) {
        ViewClickInjector.viewOnClick(null, view);
        dialog.navigateToMarkup(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$initMarkupActivity$3$GIO2");
    }

    /**
     * activityInfo is non-null here because the banner click is wired only when it exists. The
     * parent fragment must be a BaseFragment or the cast throws. The chosen page is started on the
     * parent, then this dialog is dismissed with state loss allowed, so dismissal works even after
     * state has been saved.
     */
    private void navigateToMarkup(View view) {
        if (activityInfo.getActivityCommodityType() == 0) {
            ((BaseFragment) getParentFragment()).start(MarkupExchangeGoodsFragment.newInstance(goodsData, activityInfo, true));
        } else {
            ((BaseFragment) getParentFragment()).start(MarkupActivityGoodsFragment.newInstance(goodsData, activityInfo));
        }
        dismissAllowingStateLoss();
    }

    void onCloseClicked(View view) {
        dismissDialog();
    }

    private static void trackCloseClick(BuyGoodsDialog dialog, View view) {
        ViewClickInjector.viewOnClick(null, view);
        dialog.onCloseClicked(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0");
    }

    void onConfirmClicked(View view) {
        confirmSelection();
    }

    private static void trackConfirmClick(BuyGoodsDialog dialog, View view) {
        ViewClickInjector.viewOnClick(null, view);
        dialog.onConfirmClicked(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$1$GIO1");
    }

    void dismissDialog() {
        dismissAllowingStateLoss();
    }

    /**
     * Reads the current number from the picker rather than from goodsData, then dismisses whether
     * or not a callback is set.
     */
    void confirmSelection() {
        if (callback != null) {
            callback.onConfirm(numberPicker.getNum());
        }
        dismissAllowingStateLoss();
    }
}
