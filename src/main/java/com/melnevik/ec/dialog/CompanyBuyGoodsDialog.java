/*
 * Shows a bottom-sheet purchase form for one internal-buy goods item passed in the arguments, with
 * a quantity picker and a confirm button. onCreate reads the item back from the arguments, and
 * initViews looks up the views and fills them. The picker's change callback keeps the picker text
 * and the item's amount in step. Confirming hands the picker's current number to the
 * ExchangeConfirmListener and dismisses; the close icon only dismisses.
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

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.data.entity.inbuy.CompanyGoodsDetailData;
import com.melnevik.ec.ui.view.NumberPicker;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;

import app.helper.StringFormatter;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.melnevik.ec.constant.ConfigConst;
import com.melnevik.ec.constant.GlideOptionsConst;

public class CompanyBuyGoodsDialog extends BaseBottomSheetDialogFragment {

    /**
     * Optional; when it is unset, confirm still dismisses but reports nothing.
     */
    private ExchangeConfirmListener confirmListener;
    /**
     * Read from the "data" argument in onCreate; it stays null without arguments, which leaves the
     * views as inflated.
     */
    private CompanyGoodsDetailData goodsData;

    TextView titleView;
    ImageView goodsImage;
    TextView nameView;
    TextView specView;
    TextView priceView;
    NumberPicker numberPicker;
    TextView limitView;
    TextView descView;
    LinearLayout activityLayout;
    TextView activityTitleView;
    TextView activityMsgView;

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_join_group;
    }

    /**
     * The item must be serializable because it travels in the argument bundle under "data", which
     * the fragment keeps across recreation.
     */
    public static CompanyBuyGoodsDialog newInstance(CompanyGoodsDetailData goodsDetailData) {
        Bundle args = new Bundle();
        args.putSerializable("data", goodsDetailData);
        CompanyBuyGoodsDialog fragment = new CompanyBuyGoodsDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            goodsData = ( CompanyGoodsDetailData ) bundle.getSerializable("data");
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {

        titleView = ( TextView ) findView( ResourceIds.tv_title );
        goodsImage = ( ImageView ) findView( ResourceIds.iv_goods );
        nameView = ( TextView ) findView( ResourceIds.tv_goods_name );
        specView = ( TextView ) findView( ResourceIds.tv_norms );
        priceView = ( TextView ) findView( ResourceIds.tv_price );
        numberPicker = ( NumberPicker ) findView( ResourceIds.number_picker );
        limitView = ( TextView ) findView( ResourceIds.tv_num_limit );

        bindGoodsData();
        setViewClickListener( ResourceIds.iv_close, view1 -> trackCancelClick( this, view1 ) );
        setViewClickListener( ResourceIds.tv_confirm, view1 -> trackConfirmClick( this, view1 ) );
    }

    private void bindGoodsData() {
        if (goodsData == null) {
            return;
        }
        // Starts from the app-wide cap and is narrowed only by a positive per-item limit. A limit
        // of 0 keeps the cap and hides the limit text; a limit of 5 shows the text and caps the
        // picker at 5.
        int limit = ConfigConst.BUY_MAX_NUM;
        if (goodsData.getInternalBuyLimit() <= 0) {
            limitView.setVisibility( View.GONE );
        }
        else {
            limitView.setVisibility( View.VISIBLE );
            limit = goodsData.getInternalBuyLimit();
            limitView.setText( StringFormatter.format( StringIds.in_buy_max_limit , limit ) );
        }
        titleView.setText( StringIds.bug_goods );

        nameView.setText( goodsData.getCommodityName() );
        // An empty spec code leaves the spec view's layout text in place.
        if (!TextUtils.isEmpty( goodsData.getSpecCode() )) {
            specView.setText( StringFormatter.format( StringIds.format_standard , goodsData.getSpecCode() ) );
        }
        priceView.setText( goodsData.getInternalBuyPrice() );
        // The picker and the item's amount are both reset to 1 so that they agree before any
        // change.
        numberPicker.setText( 1 );
        goodsData.setAmount( 1 );
        // The listener is built from a start of 1, the shop stock count and the limit above, and
        // it routes each new number to onQuantityChanged.
        numberPicker.setOnNumberChangedListener( new NumberChangeListener( 1 , goodsData.getShopStockCnt() ,
                                                                           limit , false ,
                                                                           "已超过活动限购，不能再加啦～" ,
                                                                           getFragmentManager() ,
                                                                           newNumber -> onQuantityChanged( ( Integer ) newNumber ) ) );

        String logoUrl = null;
        // Uses the first main image; with no images the URL stays null and Glide is given a null
        // model.
        if (!com.blankj.utilcode.util.CollectionUtils.isEmpty( goodsData.getCommodityMainImgs() )) {
            logoUrl = ( String ) goodsData.getCommodityMainImgs().get( 0 );
        }
        Glide.with( this ).load( logoUrl ).apply( GlideOptionsConst.LIST_ITEM_OPTIONS ).into( goodsImage );
    }

    /**
     * Writes the number back to the picker and records it as the item's amount.
     */
    private void onQuantityChanged(Integer newNumber) {
        numberPicker.setText( newNumber );
        goodsData.setAmount( newNumber );
    }

    private void onConfirmClick(View v) {
        submitPurchase();
    }

    /**
     * Reports the tap to the GrowingIO click tracker, runs the handler, then writes a debug log
     * line; the cancel tracker follows the same order.
     */
    private static void trackConfirmClick(CompanyBuyGoodsDialog dialog, View view) {
        ViewClickInjector.viewOnClick( null, view );
        dialog.onConfirmClick( view );
        Logger.d( "[GenerateDynamicMethod]", "lambda$onBindView$1$GIO1" );
    }

    private void onCancelClick(View v) {
        dismissDialog();
    }

    private static void trackCancelClick(CompanyBuyGoodsDialog dialog, View view) {
        ViewClickInjector.viewOnClick( null, view );
        dialog.onCancelClick( view );
        Logger.d( "[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0" );
    }

    void dismissDialog() {
        dismissAllowingStateLoss();
    }

    /**
     * Sends the picker's number, not the item's stored amount; the two match as long as every
     * change passes through onQuantityChanged.
     */
    void submitPurchase() {
        if (confirmListener != null) {
            confirmListener.onConfirm( numberPicker.getNum() );
        }
        dismissAllowingStateLoss();
    }

    public CompanyBuyGoodsDialog setConfirmListener(ExchangeConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }

}
