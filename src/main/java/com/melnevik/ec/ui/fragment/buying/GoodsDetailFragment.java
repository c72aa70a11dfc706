/*
 * Shows one commodity's detail page, fetched by the commodity id passed to newInstance. initData
 * requests the detail. On success, showDetail stores the data, adds a header bound to it, and
 * lists its detail images. On failure the page shows an empty tip instead. A single
 * GoodsDetailActions instance serves both the page layout and the header, and handles add-to-cart,
 * buy-now, address picking and jumps back to the buying tabs. The header title shows the current
 * address from AddressManager and is refreshed whenever an "address" CommonEvent arrives.
 */
package com.melnevik.ec.ui.fragment.buying;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.adapter.BuyingGoodsDetailAdapter;
import com.melnevik.ec.base.BaseDataBindingFragment;
import com.melnevik.ec.data.entity.BuyingGoodsDetailData;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.request.AddShoppingCartReq;
import com.melnevik.ec.data.entity.request.BuyingGoodsDetailReq;
import com.melnevik.ec.databinding.FragmentBuyingGoodsDetailBinding;
import com.melnevik.ec.databinding.HeadBuyingGoodsDetailBinding;
import com.melnevik.ec.dialog.ContractAddressDialog;
import com.melnevik.ec.dialog.ServiceInstructionDialog;
import com.melnevik.ec.event.CommonEvent;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.BuyingApi;
import app.checkout.AddressManager;
import app.helper.DialogHelper;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.StringIds;

import io.reactivex.Observable;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailFragment extends BaseDataBindingFragment<FragmentBuyingGoodsDetailBinding> {

    private BuyingGoodsDetailAdapter adapter;
    /**
     * Null until a detail request succeeds with data; the action methods read it through
     * getDetailData.
     */
    private BuyingGoodsDetailData detailData;

    /**
     * Created only inside createHeadView, so it stays null until the detail has loaded.
     */
    private HeadBuyingGoodsDetailBinding headBinding;
    /**
     * One instance is set as the listener on the page binding and as the handler on the header
     * binding, so both views call the same methods.
     */
    private final GoodsDetailActions actions = new GoodsDetailActions();

    public static GoodsDetailFragment newInstance(String commodityId) {
        Bundle args = new Bundle();
        args.putString("commodityId", commodityId);
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessors let the inner GoodsDetailActions read the outer fragment's current detail
     * and header.
     */
    static BuyingGoodsDetailData getDetailData(GoodsDetailFragment fragment) {
        return fragment.detailData;
    }

    static HeadBuyingGoodsDetailBinding getHeadBinding(GoodsDetailFragment fragment) {
        return fragment.headBinding;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * An event can arrive before the detail has loaded, when there is no header yet; the null
     * check skips the title update in that case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        if ("address".equals(event.getType())){
            if (headBinding != null){
                headBinding.setTitle(AddressManager.getInstance().getFullAddressText());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_buying_goods_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.setListener(actions);
        setupAdapter();
    }

    @Override
    public void initData() {
        // The key must match the one written in newInstance; the detail request starts as soon as
        // data loading begins.
        String commodityId = getArguments().getString("commodityId");
        requestDetail(commodityId);
    }

    private void setupAdapter() {
        adapter = new BuyingGoodsDetailAdapter();
        binding.setAdapter(adapter);
    }

    private void requestDetail(String commodityId) {
        // form(this) hands the fragment to the request helper; the result is passed on as a
        // BaseResult, and errors go to onDetailError.
        RxHttpCenter.getInstance()
                .observable(BuyingApi.class, api -> buildDetailRequest(commodityId, api))
                .form(this)
                .success(result -> onDetailSuccess((BaseResult) result))
                .error(this::onDetailError)
                .request();
    }

    private static Observable buildDetailRequest(String commodityId, BuyingApi api) {
        BuyingGoodsDetailReq param = new BuyingGoodsDetailReq(commodityId);
        return api.getGoodsDetail(param);
    }

    private void onDetailSuccess(BaseResult result) {
        showDetail((BuyingGoodsDetailData) result.getData());
    }

    /**
     * Hides the root layout and shows the adapter's empty view with the "not found" image and the
     * goods-detail error text.
     */
    private void onDetailError(Throwable ex) {
        adapter.setEmptyView(createTipView(getString(StringIds.error_goods_detail_str), DrawableIds.img_default_notfound));
        binding.rootLayout.setVisibility(View.GONE);
    }

    /**
     * A response with null data closes the page by popping it, instead of showing an empty detail.
     */
    private void showDetail(BuyingGoodsDetailData detailData) {
        if (detailData == null) {
            pop();
            return;
        }
        this.detailData = detailData;
        // The header is built before the list is set, so headBinding exists from this point on and
        // address events can update its title.
        adapter.addHeaderView(createHeadView());
        adapter.setList(this.detailData.getCommodityDetailImgs());
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.setGoodsDetailData(this.detailData);
    }

    private View createHeadView() {
        // Inflated with no parent; the adapter attaches the returned root as its header view.
        headBinding = DataBindingUtil.inflate(getLayoutInflater(), LayoutRes.head_buying_goods_detail, null, false);
        headBinding.setData(detailData);
        headBinding.setHandler(actions);
        headBinding.setTitle(AddressManager.getInstance().getFullAddressText());
        return headBinding.getRoot();
    }

    public class GoodsDetailActions {

        /**
         * Builds the cart request from the commodity id, SKU id and commodity type of the loaded
         * detail. Only success is handled, with a toast.
         */
        public void addToCart() {
            AddShoppingCartReq param = new AddShoppingCartReq();
            param.setCommodityId(getDetailData(GoodsDetailFragment.this).getCommodityId());
            param.setSkuId(getDetailData(GoodsDetailFragment.this).getSkuId());
            param.setCommodityType(getDetailData(GoodsDetailFragment.this).getCommodityType());
            RxHttpCenter.getInstance()
                    .observable(BuyingApi.class, api -> buildAddCartRequest(param, api))
                    .form(GoodsDetailFragment.this)
                    .success(result -> GoodsDetailFragment.GoodsDetailActions.onAddCartSuccess((BaseResult) result))
                    .request();
        }

        /**
         * With no address in AddressManager, it shows an alert whose action opens the address
         * dialog. Otherwise it opens the quantity dialog for the loaded detail, and the chosen
         * amount goes to onAmountSelected.
         */
        public void buyNow() {

            if (!AddressManager.getInstance().hasAddress()) {
                //没有展示的地址信息
                DialogHelper.showSimpleCustomAlert(activity.getSupportFragmentManager(),
                        getString(StringIds.toast_select_address),
                        getString(StringIds.go_select),
                        this::showAddressDialog);
                return;
            }
            DialogHelper.showBuyingGoodsDialog(getChildFragmentManager(), getDetailData(GoodsDetailFragment.this), (amount) -> onAmountSelected((Integer) amount));
        }

        public void showAddressDialog() {
            ContractAddressDialog.Builder builder = new ContractAddressDialog.Builder();
            // The chosen address only changes the header title here.
            builder.setListener(address -> onAddressChanged((Address) address));
            builder.build().show(getChildFragmentManager());


        }

        /**
         * Pops back to the buying MainFragment, keeping it, then posts a "mainTab" event with
         * index 1, the cart tab in MainFragment's tab order. goHome does the same with index 0,
         * the home tab.
         */
        public void goToCart() {
            popTo(MainFragment.class, false);
            EventBusActivityScope.getDefault(activity).post(new CommonEvent("mainTab", 1));
        }

        public void goHome() {
            popTo(MainFragment.class, false);

            EventBusActivityScope.getDefault(activity).post(new CommonEvent("mainTab", 0));
        }

        public void showServiceInstruction(String refundAftersale) {
            DialogHelper.showDialogSafely(
                    ServiceInstructionDialog.newInstance(refundAftersale),
                    activity.getSupportFragmentManager(),
                    ServiceInstructionDialog.class.getSimpleName());
        }

        private void onAddressChanged(Address selectedAddress) {
            getHeadBinding(GoodsDetailFragment.this).setTitle(selectedAddress.getFullAddress());
        }

        private void onAmountSelected(Integer result) {
            // The amount is written onto the shared detail object before that same object is
            // passed to the order-confirm page, tagged "detail".
            getDetailData(GoodsDetailFragment.this).setAmount(result);
            start(OrderConfirmFragment.newInstance("detail", getDetailData(GoodsDetailFragment.this)), 1);
        }

        private static Observable buildAddCartRequest(AddShoppingCartReq param, BuyingApi api) {
            return api.addCartItem(param);
        }

        private static void onAddCartSuccess(BaseResult result) {
            ToastUtils.showShort(StringIds.add_shop_cart_success);
        }
    }
}
