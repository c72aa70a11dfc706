/*
 * Shows the detail page of one internal-buy commodity and lets the user buy it or add it to the
 * cart. The commodity and activity ids come from the arguments. loadDetail sends them, with the
 * current address and district ids from AddressManager, through RxHttpCenter. A successful result
 * is bound into the page binding, into a header binding that is created once, and into the
 * adapter's list of detail images. A failure shows an empty tip and hides the bottom bar. One
 * GoodsDetailClickHandler serves both the page and the header bindings. The header's address title
 * changes on an "address" CommonEvent and when an address is picked in the address dialog, which
 * also reloads the detail.
 */
package com.melnevik.ec.ui.fragment.inbuy;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.adapter.BuyingGoodsDetailAdapter;
import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.inbuy.CompanyAddShopCartReq;
import com.melnevik.ec.data.entity.inbuy.CompanyGoodsDetailData;
import com.melnevik.ec.data.entity.inbuy.CompanyGoodsReq;
import com.melnevik.ec.databinding.FragmentCompanyGoodsDetailBinding;
import com.melnevik.ec.databinding.HeadCompanyGoodsDetailBinding;
import com.melnevik.ec.dialog.GoodsDetailAddressDialog;
import com.melnevik.ec.dialog.ServiceInstructionDialog;
import com.melnevik.ec.event.CommonEvent;
import com.melnevik.ec.ui.fragment.address.AddAddressFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.checkout.AddressManager;

import app.helper.DialogHelper;

import io.reactivex.Observable;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.res.DrawableIds;

import app.res.LayoutRes;

import app.res.StringIds;

import app.api.CompanyApi;

public class CompanyGoodsDetailFragment extends BaseDataBindingFragment<FragmentCompanyGoodsDetailBinding> {
    /**
     * Read from the arguments in onCreate and sent with every detail request.
     */
    private String commodityId;
    /**
     * Sent with the detail request, and also passed on to the order confirmation page and to the
     * add-to-cart request.
     */
    private String internalBuyActivityId;
    /**
     * The latest successful result; it stays null until the first load succeeds. onAmountSelected
     * writes the chosen amount into this same object before handing it to the order page.
     */
    private CompanyGoodsDetailData detailData;
    private BuyingGoodsDetailAdapter adapter;
    /**
     * Stays null until the first successful load, so onEventMainThread has no header to update
     * before then.
     */
    private HeadCompanyGoodsDetailBinding headBinding;
    /**
     * A single instance, set as the listener on the page binding and as the callback on the header
     * binding.
     */
    private final GoodsDetailClickHandler clickHandler = new GoodsDetailClickHandler();

    private void initAdapter() {
        this.adapter = new BuyingGoodsDetailAdapter();
        this.binding.setAdapter(this.adapter);
    }

    /**
     * The argument keys must match the ones onCreate reads back.
     */
    public static CompanyGoodsDetailFragment newInstance(String commodityId, String internalBuyActivityId) {
        Bundle args = new Bundle();
        args.putString("commodityId", commodityId);
        args.putString("internalBuyActivityId", internalBuyActivityId);
        CompanyGoodsDetailFragment fragment = new CompanyGoodsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.commodityId = getArguments().getString("commodityId");
            this.internalBuyActivityId = getArguments().getString("internalBuyActivityId");
        }
    }

    /**
     * Handles only events whose type is "address". Before the header exists the event is ignored,
     * because createHeadView reads the current address text itself.
     */
    @Subscribe(threadMode =  ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        if ("address".equals(event.getType()) && this.headBinding != null) {
            this.headBinding.setTitle(AddressManager.getInstance().getFullAddressText());
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_company_goods_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        this.binding.setListener(this.clickHandler);
        initAdapter();
        // Pull-to-refresh reruns the same request, so a new address or district chosen since the
        // last load is used.
        this.binding.swipeLayout.setOnRefreshListener(() -> loadDetail());
        setPageAlias("企业内购商品详情页");
    }

    @Override
    public void initData() {
        loadDetail();
    }

    /**
     * The address and district ids are read when the request is built, not when the fragment is
     * created, so each reload follows the current address.
     */
    private void loadDetail() {
        CompanyGoodsReq req = new CompanyGoodsReq();
        req.setCommodityId(this.commodityId);
        req.setInternalBuyActivityId(this.internalBuyActivityId);
        req.setAddressId(AddressManager.getInstance().getCurrentAddressId());
        req.setDistrictId(AddressManager.getInstance().getCurrentDistrictId());
        RxHttpCenter.getInstance().observable(CompanyApi.class, api -> createDetailObservable(req, api)).form(this)
                .success(result -> onDetailSuccess((BaseResult) result)).error(throwable -> onDetailError(throwable)).request();
    }

    /**
     * Only wraps the API call, so the request lambda in loadDetail stays a single expression.
     */
    private static Observable createDetailObservable(CompanyGoodsReq req, CompanyApi api) {
        return api.getCompanyGoodsDetail(req);
    }

    private void onDetailSuccess(BaseResult result) {
        // Stops the refresh spinner before binding, and also when the result holds no data and
        // bindDetail pops the page.
        this.binding.swipeLayout.setRefreshing(false);
        bindDetail((CompanyGoodsDetailData) result.getData());
    }

    private void onDetailError(Throwable throwable) {
        this.binding.swipeLayout.setRefreshing(false);
        // The tip becomes the adapter's empty view and replaces the image list. Hiding the bottom
        // bar removes the buy and cart actions until a later load succeeds and bindDetail shows it
        // again.
        this.adapter.setEmptyView(createTipView(getString(StringIds.error_goods_detail_str), DrawableIds.img_default_notfound));
        this.binding.bottomLayout.setVisibility(View.GONE);
    }

    private View createHeadView() {
        // Inflated with no parent and attachToRoot false, because the root view is handed to the
        // adapter as a header, not attached here.
        this.headBinding = (HeadCompanyGoodsDetailBinding) DataBindingUtil.inflate(getLayoutInflater(), LayoutRes.head_company_goods_detail, null, false);
        this.headBinding.setGoodsDetail(this.detailData);
        this.headBinding.setCallback(this.clickHandler);
        this.headBinding.setTitle(AddressManager.getInstance().getFullAddressText());
        return this.headBinding.getRoot();
    }

    private void bindDetail(CompanyGoodsDetailData data) {
        if (data == null) {
            // A success with no data closes this page and shows nothing.
            pop();
            return;
        }
        this.detailData = data;
        // headBinding doubles as the "header added" flag. The header is added only once; later
        // refreshes only rebind. The bottom bar is shown on every load, as a failed one hides it.
        if (this.headBinding == null) {
            this.adapter.addHeaderView(createHeadView());
        }
        this.binding.bottomLayout.setVisibility(View.VISIBLE);
        // The page binding, the header binding and the image list all get the new data. A refresh
        // therefore updates every part, even though the header view itself is not recreated.
        this.binding.setData(this.detailData);
        this.headBinding.setGoodsDetail(this.detailData);
        this.adapter.setList(this.detailData.getCommodityDetailImgs());
    }

    public class GoodsDetailClickHandler {
        public void buyNow() {
            // Without an address the user first gets an alert whose action opens the address
            // dialog. With one, the buy dialog opens on detailData, and the amount chosen there
            // leads to onAmountSelected.
            if (!AddressManager.getInstance().hasAddress()) {
                DialogHelper.showSimpleCustomAlert(activity.getSupportFragmentManager(), CompanyGoodsDetailFragment.this.getString(StringIds.toast_select_address), CompanyGoodsDetailFragment.this.getString(StringIds.go_select), () -> showAddressDialog());
            } else {
                DialogHelper.showCompanyBuyGoodsDialog(CompanyGoodsDetailFragment.this.getChildFragmentManager(), CompanyGoodsDetailFragment.this.detailData, amount -> onAmountSelected((Integer) amount));
            }
        }

        private void onAmountSelected(Integer amount) {
            CompanyGoodsDetailFragment.this.detailData.setAmount(amount);
            // Opens order confirmation with the source tag "detail", the updated detailData and
            // the activity id, under request code 1.
            CompanyGoodsDetailFragment.this.start(CompanyOrderConfirmFragment.newInstanceWithCommodity("detail", CompanyGoodsDetailFragment.this.detailData, CompanyGoodsDetailFragment.this.internalBuyActivityId), 1);
        }

        public void addToCart() {
            // The commodity, SKU and type come from the loaded detail, the activity from the
            // arguments, and the district from AddressManager at click time. Only a success
            // callback is set, which shows a toast.
            CompanyAddShopCartReq req = new CompanyAddShopCartReq();
            req.setCommodityId(CompanyGoodsDetailFragment.this.detailData.getCommodityId());
            req.setSkuId(CompanyGoodsDetailFragment.this.detailData.getSkuId());
            req.setCommodityType(CompanyGoodsDetailFragment.this.detailData.getCommodityType());
            req.setActivityId(CompanyGoodsDetailFragment.this.internalBuyActivityId);
            req.setDistrictId(AddressManager.getInstance().getCurrentDistrictId());
            RxHttpCenter.getInstance().observable(CompanyApi.class, api -> createAddCartObservable(req, api)).form(CompanyGoodsDetailFragment.this)
                    .success(result -> onAddCartSuccess((BaseResult) result)).request();
        }

        private Observable createAddCartObservable(CompanyAddShopCartReq req, CompanyApi api) {
            return api.addCompanyCartItem(req);
        }

        private void onAddCartSuccess(BaseResult result) {
            ToastUtils.showShort(StringIds.add_shop_cart_success);
        }

        public void goHome() {
            // If CompanyMainFragment is already in the stack, this pops back to it without
            // removing it, then posts a mainTab event for tab 0. Otherwise this page is replaced
            // by a new CompanyMainFragment.
            CompanyMainFragment fragment = (CompanyMainFragment) CompanyGoodsDetailFragment.this.findFragment(CompanyMainFragment.class);
            if (fragment != null) {
                CompanyGoodsDetailFragment.this.popTo(CompanyMainFragment.class, false);
                EventBusActivityScope.getDefault(activity).post(new CommonEvent("mainTab", 0));
                return;
            }
            CompanyGoodsDetailFragment.this.startWithPop(CompanyMainFragment.newInstance());
        }

        public void goToCart() {
            // Works like goHome but selects tab 1. When no CompanyMainFragment exists, tab 1 is
            // passed to newInstance instead of through an event.
            CompanyMainFragment fragment = (CompanyMainFragment) CompanyGoodsDetailFragment.this.findFragment(CompanyMainFragment.class);
            if (fragment != null) {
                CompanyGoodsDetailFragment.this.popTo(CompanyMainFragment.class, false);
                EventBusActivityScope.getDefault(activity).post(new CommonEvent("mainTab", 1));
                return;
            }
            CompanyGoodsDetailFragment.this.startWithPop(CompanyMainFragment.newInstance(1));
        }

        public void showServiceInstruction(String content) {
            // The content is passed in by the binding that calls this, and the dialog is shown on
            // the activity's fragment manager.
            DialogHelper.showDialogSafely(ServiceInstructionDialog.newInstance(content), activity.getSupportFragmentManager(), ServiceInstructionDialog.class.getSimpleName());
        }

        public void showAddressDialog() {
            // Cancelling opens the add-address page. Selecting an address sets the header title at
            // once and reloads the detail, which reads the new ids from AddressManager.
            DialogHelper.showDialogSafely(GoodsDetailAddressDialog.newInstance().setCallback(new GoodsDetailAddressDialog.SelectCallback() {
                @Override
                public void onCancel() {
                    CompanyGoodsDetailFragment.this.start(AddAddressFragment.newInstance());
                }

                @Override
                public void onSelect(Address address) {
                    CompanyGoodsDetailFragment.this.headBinding.setTitle(address.getFullAddress());
                    CompanyGoodsDetailFragment.this.loadDetail();
                }
            }), CompanyGoodsDetailFragment.this.getChildFragmentManager(), GoodsDetailAddressDialog.class.getSimpleName());
        }
    }
}
