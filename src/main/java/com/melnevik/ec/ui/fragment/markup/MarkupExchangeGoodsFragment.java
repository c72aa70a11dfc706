/*
 * Shows the exchange goods of an add-on purchase activity, lets a logged-in user tick some of them
 * up to a server-set limit, then either opens order confirmation or adds the picks to the cart.
 * onLazyInitView loads the exchange rule for the activity and the current delivery district, and
 * setRule fills the list, header and selection counter from it. The fields goodsDetail,
 * activityInfo, fromDetail and selectedIds come from the fragment arguments in onBindView and
 * decide which header is shown, which goods start ticked and which submit path is used. Each tick
 * or untick goes through canSelectGoods and then updateSelectedState, which recomputes the count
 * and the allSelected flag that later ticks depend on.
 */
package com.melnevik.ec.ui.fragment.markup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.BaseMarkupGoodsAdapter;
import com.melnevik.ec.adapter.MarkupExchangeGoodsAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.BusinessProduct;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.GoodsDetailData;
import com.melnevik.ec.data.entity.address.Address;
import app.callback.AddressCallback;
import com.melnevik.ec.data.entity.markup.ExchangeGoods;
import com.melnevik.ec.data.entity.markup.ExchangeRule;
import com.melnevik.ec.data.entity.order.ActivityBaseInfo;
import com.melnevik.ec.data.entity.order.OrderAccountResponse;
import com.melnevik.ec.event.AddressSelectedEvent;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment;
import com.melnevik.ec.ui.fragment.order.confirm.OrderConfirmFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.ec.ui.view.NumberPicker;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.ExchangeApi;
import app.checkout.AddressCheckGate;
import app.checkout.AddressManager;
import app.checkout.OrderSubmitter;
import app.checkout.SessionManager;
import app.checkout.ShoppingCartManager;
import app.helper.DialogHelper;
import app.helper.StringFormatter;
import app.helper.TrackingHelper;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;

import listener.NumberChangeListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class MarkupExchangeGoodsFragment extends BaseBackFragment {

    /**
     * The views are looked up in onBindView, so they are null until then; setRule and
     * updateSelectedState rely on that having run.
     */
    MyToolbar toolbar;
    TextView submitView;
    TextView selectedCountView;
    RelativeLayout settlementLayout;

    /**
     * Main product passed in by newInstance; it stays null when the page is opened through
     * newInstanceFromIds, which switches the header to the plain rule view and leaves it out of
     * the submitted list.
     */
    private GoodsDetailData goodsDetail;

    private ActivityBaseInfo activityInfo;

    private ExchangeRule exchangeRule;

    /**
     * Commodity ids to show as ticked when the rule arrives; filled once from the "ids" argument
     * and not changed by ticking, so it only seeds the initial check state.
     */
    private final ArrayList<String> selectedIds = new ArrayList<>();

    /**
     * True when the ticked count equals the rule's limit, as set by updateSelectedState;
     * canSelectGoods then refuses any further unticked item.
     */
    private boolean allSelected;

    private MarkupExchangeGoodsAdapter goodsAdapter;

    private boolean fromDetail;

    /**
     * Gate run before a tick is toggled, in this order: a logged-out user is sent to login, a rule
     * not yet loaded blocks silently, a rule the user can't join shows its reason, and at the
     * limit only already ticked goods may change (so unticking is always allowed).
     */
    private boolean canSelectGoods(ExchangeGoods goods) {
        if (!SessionManager.getInstance().isLoggedIn()) {
            SessionManager.getInstance().startLogin(this);
            return false;
        }

        if (exchangeRule == null) {
            return false;
        }

        if (!exchangeRule.isWhetherToParticipate()) {
            ToastUtils.showShort(exchangeRule.getReason());
            return false;
        }

        if (!goods.isChecked() && allSelected) {
            ToastUtils.showShort(StringIds.goods_max);
            return false;
        }

        return true;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_markup_exchange_goods;
    }

    /**
     * Loads the rule with a loading indicator and this fragment as request owner; the result goes
     * to onRuleLoaded, which casts the data and passes it to setRule.
     */
    private void loadRule() {
        RxHttpCenter.getInstance().observable(ExchangeApi.class, this::requestRule)
                .form(this)
                .showLoading()
                .success(this::onRuleLoaded)
                .request();
    }

    /**
     * Loads the rule once the view is lazily initialised; setRule needs goodsAdapter and the views
     * that onBindView sets up.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadRule();
    }

    /**
     * Plain header used when there is no main product: just the activity title, and a tap opens
     * the activity instruction dialog.
     */
    private View getRuleHeaderView() {
        View ruleHeaderView = LayoutInflater.from(activity).inflate(LayoutRes.view_markup_rule, null, false);
        ((TextView) ruleHeaderView.findViewById(ResourceIds.tv_title)).setText(activityInfo.getActivityTitle());
        ruleHeaderView.setOnClickListener(this::showRuleDialog);

        return ruleHeaderView;
    }

    /**
     * Header used when a main product was passed in, showing its name, spec, prices and image plus
     * an amount picker; the rule row inside it opens the same instruction dialog.
     */
    private View getRuleWithGoodsHeaderView() {
        View ruleHeaderWithGoodsView = LayoutInflater.from(activity).inflate(LayoutRes.view_head_markup_exchange, null, false);
        ((LinearLayout) ruleHeaderWithGoodsView.findViewById(ResourceIds.ll_rule)).setOnClickListener(this::showRuleDialogFromGoods);
        ((TextView) ruleHeaderWithGoodsView.findViewById(ResourceIds.tv_title)).setText(activityInfo.getActivityTitle());
        ((TextView) ruleHeaderWithGoodsView.findViewById(ResourceIds.tv_name)).setText(goodsDetail.getCommodityName());
        ((TextView) ruleHeaderWithGoodsView.findViewById(ResourceIds.tv_spec)).setText(StringFormatter.format(StringIds.format_standard, goodsDetail.getSpecCode()));
        ((TextView) ruleHeaderWithGoodsView.findViewById(ResourceIds.tv_sale_price)).setText(goodsDetail.getSalePrice());
        ((TextView) ruleHeaderWithGoodsView.findViewById(ResourceIds.tv_marking_price)).setText(goodsDetail.getMarkingPrice());
        Glide.with(this)
                .load(goodsDetail.getCommodityMainImg())
                .apply(BaseMarkupGoodsAdapter.glideOptions)
                .into((ImageView) ruleHeaderWithGoodsView.findViewById(ResourceIds.iv_goods));

        initNumberPicker((NumberPicker) ruleHeaderWithGoodsView.findViewById(ResourceIds.number_picker));

        return ruleHeaderWithGoodsView;
    }

    /**
     * The picker starts at 1 and hands the product's amount, shop stock and buy limit to the
     * listener; each accepted change goes through updateAmount.
     */
    private void initNumberPicker(NumberPicker numberPicker) {
        numberPicker.setText(1);
        numberPicker.setOnNumberChangedListener(new NumberChangeListener(goodsDetail.getAmount(), goodsDetail.getShopStockCnt(), goodsDetail.getCommodityBuyLimit(), false, getFragmentManager(), amount -> updateAmount(numberPicker, (Integer) amount)));
    }

    private void initRecyclerView(View rootView) {

        goodsAdapter = new MarkupExchangeGoodsAdapter(new ArrayList<>());

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(ResourceIds.rv_goods);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(this::onGoodsItemClick);
        goodsAdapter.setOnItemChildClickListener(this::onGoodsChildClick);
    }

    /**
     * Called once the address check resolves; the rule is fetched again because requestRule sends
     * the current district id, so the offered goods may change with the address.
     */
    private void onAddressSelected(Address address) {
        loadRule();
        EventBusActivityScope.getDefault(activity).post(new AddressSelectedEvent());
    }

    private void onOrderAccountLoaded(OrderAccountResponse response) {
        start(OrderConfirmFragment.newInstance(response, false));
    }

    /**
     * Keyed on the activity id and the current district id from AddressManager.
     */
    private Observable<BaseResult<ExchangeRule>> requestRule(ExchangeApi api) {
        return api.getExchangeRule(activityInfo.getActivityId(), AddressManager.getInstance().getCurrentDistrictId());
    }

    private void onRuleLoaded(BaseResult result) {
        setRule((ExchangeRule) result.getData());
    }

    private void showRuleDialog(View v) {
        DialogHelper.showActivityInstructionDialog(getFragmentManager(),activityInfo);
    }

    private void showRuleDialogFromGoods(View v) {
        DialogHelper.showActivityInstructionDialog(getFragmentManager(),activityInfo);
    }

    /**
     * Writes the picked amount into goodsDetail, so the main product is submitted with that
     * amount, and echoes it on the picker.
     */
    private void updateAmount(NumberPicker numberPicker, Integer amount) {
        goodsDetail.setAmount(amount);
        numberPicker.setText(amount);
    }

    private void onGoodsItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ExchangeGoods goods = (ExchangeGoods) goodsAdapter.getItem(position);
        start(GoodsDetailFragment.newInstance(goods.getCommodityId(), goods.getCommodityType()));
    }

    /**
     * Only the select icon toggles a tick; other child views are ignored here.
     */
    private void onGoodsChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if(view.getId() == ResourceIds.iv_select) {
            ExchangeGoods goods = goodsAdapter.getItem(position);

            if(!canSelectGoods(goods)) {
                return;
            }

            goods.setChecked(!goods.isChecked());

            // Adapter positions count header rows, so the header count is added to the data
            // position; with one header, data item 0 is refreshed at row 1. The "refresh" payload
            // allows a partial rebind of that row.
            goodsAdapter.notifyItemChanged(position+goodsAdapter.getHeaderLayoutCount(), "refresh");

            updateSelectedState();
        }
    }

    private void onSubmitClick(View view) {
        submitExchange();
    }

    private void onEmptyBackClick(View view) {
        pop();
    }

    private void onEmptyGoodsBackClick(View v) {
        pop();
    }

    /**
     * Reads the arguments that newInstance and newInstanceFromIds write, so the keys must match on
     * both sides.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        goodsDetail = (GoodsDetailData) getArguments().getSerializable("goods");
        activityInfo = (ActivityBaseInfo) getArguments().getSerializable("activityBASE");
        fromDetail = getArguments().getBoolean("fromDetail");
        ArrayList<String> ids = getArguments().getStringArrayList("ids");

        // Without activity info there is no activity id for the rule request and no title for the
        // headers, so the page closes at once.
        if (activityInfo == null) {
            pop();
            return;
        }

        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        selectedCountView = (TextView) findView(ResourceIds.tv_selected);
        submitView = (TextView) findView(ResourceIds.tv_exchange);
        settlementLayout = (RelativeLayout) findView(ResourceIds.rl_settlement);

        // Clears any earlier address gate state before this page starts using AddressCheckGate in
        // submitExchange and onSupportVisible.
        AddressCheckGate.getInstance().clearGate();

        if(!ListUtil.isCollectionEmpty(ids)) {
            selectedIds.addAll(ids);
        }

        setupToolbarWithResId(toolbar, StringIds.exchange_goods_v2);

        initRecyclerView(rootView);

        setClickListener(ResourceIds.tv_exchange, this::onSubmitClick);

        setPageAlias("加价购换购商品页");
    }

    public static MarkupExchangeGoodsFragment newInstance(GoodsDetailData goodsDetail, ActivityBaseInfo activityInfo, boolean fromDetail) {
        Bundle args = new Bundle();
        args.putSerializable("goods", goodsDetail);
        args.putSerializable("activityBASE", activityInfo);
        args.putBoolean("fromDetail", fromDetail);

        MarkupExchangeGoodsFragment fragment = new MarkupExchangeGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public static MarkupExchangeGoodsFragment newInstanceFromIds(ActivityBaseInfo activityInfo, boolean fromDetail, ArrayList<String> ids) {
        Bundle args = new Bundle();
        args.putSerializable("activityBASE", activityInfo);
        args.putBoolean("fromDetail", fromDetail);
        args.putStringArrayList("ids", ids);

        MarkupExchangeGoodsFragment fragment = new MarkupExchangeGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null rule is ignored and leaves the previous rule and list in place.
     */
    private void setRule(ExchangeRule rule) {
        if (rule == null)
            return;

        this.exchangeRule = rule;

        // No goods to exchange: the empty view depends on the entry point. From product detail it
        // shows the server's cannot-join reason, or a no-exchange-for-this-address text when that
        // reason is empty, both with a button that pops back; otherwise a plain empty tip. The
        // list is cleared and the counter reset.
        if (ListUtil.isCollectionEmpty(rule.getChangedCommodityInfos())) {
            if(fromDetail) {
                if (!TextUtils.isEmpty(exchangeRule.getCannotJoinReason())) {
                    goodsAdapter.setEmptyView(createTipViewWithButton(exchangeRule.getCannotJoinReason(), DrawableIds.img_default_notfound, getString(StringIds.back_goods_detail), this::onEmptyBackClick));
                } else {
                    goodsAdapter.setEmptyView(createTipViewWithButton(getString(StringIds.address_no_exchange), DrawableIds.img_default_notfound, getString(StringIds.back_goods_detail), this::onEmptyGoodsBackClick));
                }
            } else {
                goodsAdapter.setEmptyView(createTipView(getString(StringIds.goods_empty_v2), DrawableIds.img_default_notfound));
            }
            goodsAdapter.setNewInstance(new ArrayList<>());
            updateSelectedState();
        } else {
            // The settlement bar is only made visible on this branch, when there are goods to
            // exchange.
            settlementLayout.setVisibility(View.VISIBLE);

            // Old headers are removed first so a reload after an address change doesn't stack a
            // second header.
            goodsAdapter.removeAllHeaderView();

            if(goodsDetail != null) {
                goodsAdapter.addHeaderView(getRuleWithGoodsHeaderView());
            } else {
                goodsAdapter.addHeaderView(getRuleHeaderView());
            }

            List<ExchangeGoods> goodsList = exchangeRule.getChangedCommodityInfos();

            // Restores ticks by matching each commodity id against selectedIds; goods not listed
            // are unticked, so check state from a previous load is dropped.
            for (ExchangeGoods goods : goodsList) {

                boolean checked = selectedIds.contains(goods.getCommodityId());

                goods.setChecked(checked);
            }

            goodsAdapter.setNewInstance(goodsList);

            updateSelectedState();
        }
    }

    /**
     * Sends an addToCart tracking event for one exchange item, using "-" where a value is missing.
     * Only the first business product is reported.
     */
    private void reportAddToCart(ExchangeGoods goods) {
        Map<String, String> trackingParamsMap = new HashMap<>();
        if (!ListUtil.isCollectionEmpty(goods.getBusinessProduct())) {
            BusinessProduct businessProduct = (BusinessProduct) goods.getBusinessProduct().get(0);
            trackingParamsMap.put("businessProductId_var", businessProduct.getSapCode() != null ? businessProduct.getSapCode() : "-");
            trackingParamsMap.put("businessProductName_var", businessProduct.getSapName() != null ? businessProduct.getSapName() : "-");

        } else {
            trackingParamsMap.put("businessProductId_var", "-");
            trackingParamsMap.put("businessProductName_var", "-");
        }

        trackingParamsMap.put("productSku_var", goods.getCommodityId());
        trackingParamsMap.put("productName_var", goods.getCommodityName());
        // Fixed at 1 because submitExchange sets every ticked exchange item to amount 1.
        trackingParamsMap.put("quantity_var", "1");//商品数量-1
        trackingParamsMap.put("firstCategory_var", goods.getFirstCategory());
        trackingParamsMap.put("secondCategory_var", goods.getSecondCategory());
        trackingParamsMap.put("thirdCategory_var", goods.getThirdCategory());
        trackingParamsMap.put("activityID_var", goods.getActivityId() != null ? String.valueOf(goods.getActivityId()) : "-");//活动id
        trackingParamsMap.put("activityType_var", ListUtil.isCollectionEmpty(goods.getActivityTypeList()) ? "-" : StringFormatter.join(",", goods.getActivityTypeList()));
        trackingParamsMap.put("activityName_var", goods.getActivityTitle() != null ? goods.getActivityTitle() : "-");
        trackingParamsMap.put("ifActivity_var", String.valueOf(goods.getActivityId() != null ? true : false));//是否活动 是true 不是false
        TrackingHelper.trackCustomEvent2("addToCart", trackingParamsMap);

    }

    /**
     * Counts ticked goods against the rule's limit, which is 0 while no rule is loaded. With a
     * limit of 3 and two ticked the counter shows 2 and 3 and allSelected is false; ticking a
     * third makes it true. A limit of 0 with nothing ticked also counts as full.
     */
    private void updateSelectedState() {
        int max = 0;
        if(exchangeRule != null) {
            max = exchangeRule.getChangedCommoditySunLimit();
        }

        List<ExchangeGoods> data = goodsAdapter.getData();

        int selectedCount = 0;

        for(ExchangeGoods goods : data) {
            if(goods.isChecked()) {
                selectedCount++;
            }
        }

        selectedCountView.setText(StringFormatter.format(StringIds.selected, selectedCount, max));

        // Submit stays enabled while preselected ids were passed in, even if nothing is ticked
        // now.
        submitView.setEnabled(!ListUtil.isCollectionEmpty(selectedIds) || selectedCount >0 );

        allSelected = max == selectedCount;
    }

    /**
     * Stops if the address check doesn't pass, with onAddressSelected as the callback that reloads
     * the rule. The main product, when present, goes first in the list, followed by each ticked
     * exchange item at amount 1, and each of those is reported to tracking.
     */
    public void submitExchange() {

        if(!AddressCheckGate.getInstance().checkAddress(this, (AddressCallback<Address>) this::onAddressSelected)) {
            return;
        }

        List<CommodityInfo> commodityInfos = new ArrayList<>();

        if(goodsDetail != null) {
            commodityInfos.add(goodsDetail);
        }

        for(ExchangeGoods goods : goodsAdapter.getData()) {
            if(goods.isChecked()) {
                commodityInfos.add(goods);
                goods.setAmount(1);
                reportAddToCart(goods);
            }
        }

        // From product detail the list is submitted as an exchange order and the result opens
        // order confirmation; otherwise the items are added to the cart under the activity id and
        // onExchangeDone runs after.
        if(fromDetail) {
            OrderSubmitter.getInstance().submitOrderList("exchange", commodityInfos, this, this::onOrderAccountLoaded);
        } else {
            CommodityInfo[] changedCommodityInfos = new CommodityInfo[commodityInfos.size()]; //加价购换购
            ShoppingCartManager.getInstance().addToCart(this, activityInfo.getActivityId(), this::onExchangeDone, commodityInfos.toArray(changedCommodityInfos));
        }
    }


    /**
     * Closes this page, then posts a TabSelectedEvent with index 3 on the activity-scoped event
     * bus.
     */
    private void onExchangeDone() {
        pop();
        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(3));
    }

    /**
     * Each time the page becomes visible while the address gate is open, the goods detail address
     * dialog is shown.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        if (AddressCheckGate.getInstance().isGateOpen()) {
            DialogHelper.showGoodsDetailAddressDialog(getFragmentManager(), null);
        }

    }
}
