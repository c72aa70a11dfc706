/*
 * Shows a paged list of goods for a markup purchase activity and tracks how much the store has
 * already added toward the activity's threshold. initViews reads the activity and an optional
 * goods detail from the arguments, and leaves the screen when the activity or its threshold is
 * absent. After lazy init, one request fetches the current added amount while the base class loads
 * pages through createObservable and parseDataList. Each cart add raises the local running total,
 * and refreshAmountText redraws the added and lacking amounts against the threshold. An empty
 * first page or a load error hides the settlement and rule bars and shows a tip view instead.
 */
package com.melnevik.ec.ui.fragment.markup;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.MarkupActivityGoodsAdapter;
import com.melnevik.ec.base.BaseRecyclerViewFragment;
import com.melnevik.ec.constant.EmptyEnum;
import com.melnevik.ec.data.entity.BusinessProduct;
import com.melnevik.ec.data.entity.CommodityInfo;
import com.melnevik.ec.data.entity.GoodsDetailData;
import com.melnevik.ec.data.entity.markup.ExchangeInfo;
import com.melnevik.ec.data.entity.order.ActivityBaseInfo;
import com.melnevik.ec.data.entity.request.GetExchangeGoodsReq;
import com.melnevik.ec.event.TabSelectedEvent;
import com.melnevik.ec.ui.fragment.MainFragment;
import com.melnevik.ec.ui.fragment.address.LbsMainFragment;
import com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment;
import com.melnevik.ec.ui.fragment.search.SearchFragment;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.CartApi;
import app.api.ExchangeApi;
import app.checkout.AddressManager;
import app.checkout.ShoppingCartManager;
import app.helper.DialogHelper;
import app.helper.StringFormatter;
import app.helper.TrackingHelper;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;
import me.yokeyword.fragmentation.ISupportFragment;

/**
 * 加价购 商品列表
 */
public class MarkupActivityGoodsFragment extends BaseRecyclerViewFragment<CommodityInfo, ExchangeInfo> {
    MyToolbar toolbar;
    TextView titleView;
    TextView addedMoneyView;
    TextView lackMoneyView;
    SwipeRefreshLayout swipeLayout;
    RecyclerView goodsRecyclerView;
    RelativeLayout settlementLayout;
    LinearLayout ruleLayout;

    private MarkupActivityGoodsAdapter goodsAdapter;
    private GoodsDetailData goodsDetail;//把商品加到首位
    /**
     * Read from the arguments in initViews; its activity id keys the page request, the amount
     * request, the search and every cart add made here.
     */
    private ActivityBaseInfo activityInfo;
    private BigDecimal threshold;//门槛金额
    /**
     * Stays null until the first amount result arrives; onGoodsAdded checks this to decide whether
     * to add locally or ask the server again.
     */
    private BigDecimal addedMoney;//已加价金额

    /**
     * Both objects are stored as Serializable under the keys initViews reads back. goodsDetail may
     * be null, and then parseDataList pins no item at the top.
     */
    public static MarkupActivityGoodsFragment newInstance(GoodsDetailData goodsDetail, ActivityBaseInfo infoBo) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("activityBASE", infoBo);
        bundle.putSerializable("goods", goodsDetail);
        MarkupActivityGoodsFragment fragment = new MarkupActivityGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void showRule() {
        DialogHelper.showActivityInstructionDialog(getFragmentManager(), activityInfo);
    }

    /**
     * MainFragment itself is kept (false), so it is on top when the tab event with index 3 is
     * posted on the activity-scoped bus.
     */
    public void goToCart() {
        //跳至购物车
        popTo(MainFragment.class, false);
        EventBusActivityScope.getDefault(activity).post(new TabSelectedEvent(3));
    }

    @Override
    public void initViews() {
        toolbar = (MyToolbar) findView(ResourceIds.toolbar);
        titleView = (TextView) findView(ResourceIds.tv_title);
        addedMoneyView = (TextView) findView(ResourceIds.tv_added_money);
        lackMoneyView = (TextView) findView(ResourceIds.tv_lack_money);
        swipeLayout = (SwipeRefreshLayout) findView(ResourceIds.swipeLayout);
        goodsRecyclerView = (RecyclerView) findView(ResourceIds.rv_goods);
        settlementLayout = (RelativeLayout) findView(ResourceIds.rl_settlement);
        ruleLayout = (LinearLayout) findView(ResourceIds.ll_rule);
        Bundle arguments = getArguments();
        // Assumes arguments were set, as newInstance does; a fragment built any other way would
        // fail here.
        goodsDetail = (GoodsDetailData) arguments.getSerializable("goods");
        activityInfo = (ActivityBaseInfo) getArguments().getSerializable("activityBASE");
        // refreshAmountText subtracts from threshold, so without a threshold the screen pops and
        // returns before any listener or page alias is set.
        if (activityInfo != null && activityInfo.getActivityThreshold() != null) {
            setLoadMoreEnabled(true);
            setShowLoading();
            titleView.setText(activityInfo.getActivityTitle());
            // Rounded to two places half up, for example 99.995 becomes 100.00 and 49.994 becomes
            // 49.99.
            threshold = activityInfo.getActivityThreshold().setScale(2, BigDecimal.ROUND_HALF_UP);
            setupToolbarWithResId(toolbar, StringIds.activity_goods);
            toolbar.setRightIconRequiringLogin(DrawableIds.icon_search, v -> onSearchClicked(v));
            setClickListener(ResourceIds.tv_shopping_cart, v -> onCartClicked(v));
            setClickListener(ResourceIds.ll_rule, v -> onRuleClicked(v));
        } else {
            pop();
            return;
        }
        setPageAlias("\u52a0\u4ef7\u8d2d\u6d3b\u52a8\u5546\u54c1\u9875");
    }

    @Override
    protected void handleLoadError(BaseQuickAdapter adapter) {
        // Nothing loaded means there is no total to settle against, so both bars are hidden along
        // with showing the network error view.
        settlementLayout.setVisibility(View.GONE);
        ruleLayout.setVisibility(View.GONE);
        adapter.setEmptyView(createEmptyView(EmptyEnum.ERROR_NETWORK));
    }

    @Override
    protected Observable createObservable() {
        // A null name asks for all goods of the activity. The district comes from the current
        // address, pageIndex is advanced by the base class, and pages hold 10 items.
        GetExchangeGoodsReq req = new GetExchangeGoodsReq();
        req.setActivityId(activityInfo.getActivityId());
        req.setCommodityName(null);
        req.setDistrictId(AddressManager.getInstance().getCurrentDistrictId());
        req.setPageIndex(pageIndex);
        req.setPageSize(10);
        return RxHttpCenter.getInstance().getApi(ExchangeApi.class).getExchangeInfo(activityInfo.getActivityId(), req);
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_markup_activity_goods;
    }

    private void requestCurrentAmount() {
        RxHttpCenter.getInstance().observable(CartApi.class, this::getAddedMoneyObservable)
                .form(this).success(this::onAddedMoneyResult)
                .request();
    }

    private Observable<BaseResult<BigDecimal>> getAddedMoneyObservable(CartApi api) {
        return api.getCartCount(AddressManager.getInstance().getCurrentDistrictId(), activityInfo.getActivityId());
    }

    /**
     * A null amount counts as 0.00, so the lacking text then shows the full threshold. A non-null
     * amount is used at whatever scale the server sends.
     */
    private void onAddedMoneyResult(BaseResult result) {
        if (result.getData() != null) {
            addedMoney = (BigDecimal) result.getData();
        } else addedMoney = new BigDecimal("0").setScale(2, BigDecimal.ROUND_HALF_UP);
        refreshAmountText();
    }

    private void checkAddressAndSearch() {
        // With no district chosen, a prompt offers the address picker and its cancel does nothing.
        // Otherwise search starts scoped to the district id as text and the activity id, as
        // SINGLETASK so an instance already in the stack is reused.
        if (AddressManager.getInstance().isDistrictMissing()) {
            DialogHelper.showCustomAlert(getFragmentManager(), getString(StringIds.dialog_prompt_title_str),
                    getString(StringIds.notification_selection_address), getString(StringIds.change_address), getString(StringIds.cancel),
                    this::openLbsAddress, null);
        } else {
            start(SearchFragment.newInstance(String.valueOf(AddressManager.getInstance().getCurrentDistrictId()), activityInfo.getActivityId()), ISupportFragment.SINGLETASK);
        }
    }

    private void openLbsAddress() {
        start(LbsMainFragment.newInstance());
    }

    @Override
    protected List parseDataList(ExchangeInfo response) {
        // Page 1 with goods gets the pinned goodsDetail first, so ten server items become eleven
        // rows; later pages carry only server items. An empty response returns an empty list even
        // on page 1, so the pinned item never shows alone.
        List goodsList = new ArrayList<>();
        if (response != null && !ListUtil.isCollectionEmpty(response.getCommodityVOS())) {
            if (goodsDetail != null && pageIndex == 1) {
                goodsList.add(goodsDetail);
            }
            goodsList.addAll(response.getCommodityVOS());
        }
        return goodsList;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The amount request and the first page load run independently, and either may finish
        // first.
        requestCurrentAmount(); //加载门店当前已加价金额

        loadData();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        goodsAdapter = new MarkupActivityGoodsAdapter();
        goodsAdapter.setOnItemChildClickListener(this::onItemChildClick);
        return goodsAdapter;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return goodsRecyclerView;
    }

    @Override
    protected SwipeRefreshLayout createRefreshLayout() {
        return swipeLayout;
    }

    /**
     * Any child-view click inside a row adds that row's item to the cart.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int postion) {
        addGoodsToCart(goodsAdapter.getItem(postion));
    }

    private void onSearchClicked(View v) {
        checkAddressAndSearch();
    }

    private void onCartClicked(View v) {
        goToCart();
    }

    private void onRuleClicked(View v) {
        showRule();
    }

    /**
     * Button action on the empty view shown when the server gives a reason the store cannot join.
     */
    private void onBackClicked(View view) {
        pop();
    }

    /**
     * Button action on the empty view shown when no reason is given; it also just pops.
     */
    private void onBackToGoodsClicked(View view) {
        pop();
    }

    private void addGoodsToCart(CommodityInfo commodityInfo) {
        // Tracking is sent before the add is attempted, so it is sent whether or not the add
        // succeeds.
        trackAddToCart(commodityInfo);
        ShoppingCartManager.getInstance().addToCart(this, activityInfo.getActivityId(), () -> onGoodsAdded(commodityInfo), commodityInfo);
    }

    private void trackAddToCart(CommodityInfo commodityInfo) {
        Map data = new HashMap<>();
        if (!ListUtil.isCollectionEmpty(commodityInfo.getBusinessProduct())) {
            // Only the first business product is reported; a missing code or name is sent as "-".
            BusinessProduct bizProduct = (BusinessProduct) commodityInfo.getBusinessProduct().get(0);
            data.put("businessProductId_var", bizProduct.getSapCode() != null ? bizProduct.getSapCode() : "-");
            data.put("businessProductName_var", bizProduct.getSapName() != null ? bizProduct.getSapName() : "-");
        } else {
            data.put("businessProductId_var", "-");
            data.put("businessProductName_var", "-");
        }
        data.put("productSku_var", commodityInfo.getCommodityId());
        data.put("productName_var", commodityInfo.getCommodityName());
        data.put("quantity_var", "1");
        data.put("firstCategory_var", commodityInfo.getFirstCategory());
        data.put("secondCategory_var", commodityInfo.getSecondCategory());
        data.put("thirdCategory_var", commodityInfo.getThirdCategory());
        // 添加购物活动信息相关属性
        data.put("activityID_var", commodityInfo.getActivityId() != null ? String.valueOf(commodityInfo.getActivityId()) : "-");
        data.put("activityType_var", ListUtil.isCollectionEmpty(commodityInfo.getActivityTypeList()) ? "-" : StringFormatter.join(",", commodityInfo.getActivityTypeList()));
        data.put("activityName_var", commodityInfo.getActivityTitle() != null ? commodityInfo.getActivityTitle() : "-");
        // Sends "true" or "false" depending on whether the item carries an activity id.
        data.put("ifActivity_var", String.valueOf(commodityInfo.getActivityId() != null));
        TrackingHelper.trackCustomEvent2("addToCart", data);
    }

    private void onGoodsAdded(CommodityInfo commodityInfo) {
        // The running total is raised locally by one unit's sale price rather than asked for
        // again. One unit matches the quantity "1" sent in the tracking event. While no total is
        // known yet, the total is asked for again instead.
        if (addedMoney == null) {
            requestCurrentAmount();
            return;
        }
        // For example, a total of 30.00 plus a sale price of 12.5 gives 42.50, which
        // refreshAmountText then shows.
        addedMoney = addedMoney.add(new BigDecimal(commodityInfo.getSalePrice()));
        refreshAmountText();
    }

    private void refreshAmountText() {
        addedMoneyView.setText(addedMoney.toString());
        // For example, a threshold of 100.00 minus 42.50 added leaves 57.50, shown in the lacking
        // text with its amount highlighted. At 100.00 or more the lack is zero or negative and the
        // satisfied text is shown instead.
        BigDecimal lackMoney = threshold.subtract(addedMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (lackMoney.compareTo(BigDecimal.ZERO) > 0) {
            String text = StringFormatter.getFormattedString(StringIds.lack_money, lackMoney.toString());
            lackMoneyView.setText(StringFormatter.highlightText(text, StringFormatter.getFormattedString(StringIds.format_s_yuan, lackMoney.toString())));
        } else {
            lackMoneyView.setText(StringIds.satisfy);
        }
    }

    @Override
    protected void onItemClicked(int position, CommodityInfo item) {
        // Opens the detail page by commodity id and type.
        start(GoodsDetailFragment.newInstance(item.getCommodityId(), item.getCommodityType()));
    }

    @Override
    protected void onDataLoaded(BaseQuickAdapter adapter, ExchangeInfo response) {
        // Only an empty first page counts as empty; an empty later page leaves the rows already
        // shown in place. The server's reason is shown when present, else a generic address text,
        // and both buttons pop back.
        if (response != null && ListUtil.isCollectionEmpty(response.getCommodityVOS())
                && pageIndex == 1) {
            settlementLayout.setVisibility(View.GONE);
            ruleLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(response.getCannotJoinReason())) {
                adapter.setEmptyView(createTipViewWithButton(response.getCannotJoinReason(), DrawableIds.img_default_notfound,
                        getString(StringIds.back_goods_detail), v -> onBackClicked(v)));
            } else {
                adapter.setEmptyView(createTipViewWithButton(getString(StringIds.address_no_exchange), DrawableIds.img_default_notfound,
                        getString(StringIds.back_goods_detail), v -> onBackToGoodsClicked(v)));
            }
        }
    }
}
