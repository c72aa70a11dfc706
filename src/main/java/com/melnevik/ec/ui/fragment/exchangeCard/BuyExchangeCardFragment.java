/*
 * Shows the exchange cards on sale in one city as a two-column list with pull-to-refresh and
 * load-more, with the list machinery coming from BaseRecyclerViewFragment. The city lives in
 * mAddress and is resolved on lazy init: a stored address with a positive city id, else a location
 * lookup if permission is already granted, else an empty view asking for a city. Every route that
 * sets mAddress ends in refreshByAddress, which reloads the list with that city and the current
 * page. Cards arriving trigger a header-image request; an empty result or an error shows a
 * no-activity view with swipe disabled.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.R;
import com.melnevik.ec.adapter.BuyExchangeListAdapter;
import com.melnevik.ec.base.BaseRecyclerViewFragment;
import com.melnevik.ec.entity.address.Address;
import com.melnevik.ec.entity.exchangeCard.BuyExchangeCardInfo;
import com.melnevik.ec.entity.request.BuyExchangeCardListReq;
import com.melnevik.ec.manager.AddressManager;
import com.melnevik.ec.net.RxCreator;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.ec.util.DialogUtil;
import com.melnevik.ec.util.image.GlideRoundTransform;
import com.melnevik.store.core.net.bean.BaseResult;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * 购买兑换卡
 */
public class BuyExchangeCardFragment extends BaseRecyclerViewFragment<BuyExchangeCardInfo, List<BuyExchangeCardInfo>> {

    public static BuyExchangeCardFragment newInstance() {

        final Bundle args = new Bundle();
        final BuyExchangeCardFragment fragment = new BuyExchangeCardFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @BindView(R.id.toolbar)
    MyToolbar myToolbar;
    @BindView(R.id.recycler_view_exchange_card)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private BuyExchangeListAdapter mAdapter;
    private ImageView headImage;
    Address mAddress;        // 地址
    TextView location;

    @Override
    public Object provideLayout() {
        return R.layout.fragment_exchange_card;
    }

    // 初始化头部，填写地址
    @Override
    protected View addHeadView(List<BuyExchangeCardInfo> object) {

        // Inflated against the RecyclerView for its layout params but not attached; headImage is
        // kept so the later header-image request can fill it.
        View view = LayoutInflater.from(activity).inflate(R.layout.head_buy_exchange_card, recyclerView, false);
        headImage = view.findViewById(R.id.iv_advert);

        location = view.findViewById(R.id.location);
        // Reads mAddress directly, so the header must only be built after a city has been set.
        location.setText(mAddress.getCityName());
        location.setOnClickListener(v -> showSelectAddress());

        return view;
    }

    @Override
    public void initView() {
        // 加载更多，到底自动加载请打开
        setEnableLoadMore(true);

        initToolbarNav(myToolbar, getString(R.string.exchange_card));
    }

    @Override
    protected int setSpanCount() {
        // Two cards per row.
        return 2;
    }

    @Override
    protected RecyclerView bindRecyclerView() {
        return recyclerView;
    }

    @Override
    protected BaseQuickAdapter bindAdapter() {
        // Kept in mAdapter so the empty-view helpers can swap its empty view and clear its list.
        return mAdapter = new BuyExchangeListAdapter();
    }

    @Override
    protected SwipeRefreshLayout bindSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @Override
    protected Observable<BaseResult<List<BuyExchangeCardInfo>>> setRequestObservable() {
        BuyExchangeCardListReq req = new BuyExchangeCardListReq();
        // Without an address no city id is sent; the + "" turns the numeric id into the request's
        // string field.
        if (mAddress != null) {
            req.setCityId(mAddress.getCityId() + "");
        }
        // mNextPageIndex comes from the base class and picks the page; each page asks for 40
        // cards.
        req.setPageIndex(mNextPageIndex);
        req.setPageSize(40);
        return RxCreator.getRxApiService().getBuyExchangeCardList(req);
    }

    @Override
    protected List<BuyExchangeCardInfo> convertSuccessDataToList(List<BuyExchangeCardInfo> data) {
        return data;
    }

    @Override
    protected void onListItemClick(int index, BuyExchangeCardInfo data) {
        // The detail screen is keyed by activityId, not cardId, and receives the current address
        // so it stays on the same city.
        ExchangeCardDetailFragment detailFragment = ExchangeCardDetailFragment.newInstance(data.getActivityId(), mAddress);
        start(detailFragment);
    }

    @Override
    protected void onResponseSuccess(BaseQuickAdapter adapter, List<BuyExchangeCardInfo> data) {
        // A null or empty list means the city has no card activity.
        if (CollectionUtils.isEmpty(data)) {
            // 无数据时显示当前城市无活动
            setEmptyViewOfNoCard();
            return;
        }
        // 有数据时请求头图
        swipeRefreshLayout.setEnabled(true);
        Log.d("ExchangeCard", "onResponseSuccess: 收到兑换卡数据 data:" + data.toString() + "开始请求头图");
        startRequest(RxCreator.getRxApiService().getActivityHeaderImg(), data1 -> {
            Log.d("ExchangeCard", "onResponseSuccess: 取得头图URL：" + (String) data1.getData());
            // If the header view has not been inflated yet, the image is skipped.
            if (headImage == null) {
                return;
            }
            // An empty URL leaves the header image unchanged.
            if (TextUtils.isEmpty(data1.getData())) {
                return;
            }
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .transform(new GlideRoundTransform(false, false, false, true, 35));
            Glide.with(headImage)
                    .load((String) data1.getData())
                    .apply(options)
                    .into(headImage);
        });
    }

    @Override
    protected void onResponseError(BaseQuickAdapter adapter) {
        setEmptyViewOfNoCard();
    }

    private void setEmptyViewOfNoCard() {
        // Swipe refresh stays off while an empty view is shown; onResponseSuccess turns it back on
        // once cards arrive.
        swipeRefreshLayout.setEnabled(false);
        mAdapter.setEmptyView(getEmptyView(getString(R.string.exchange_card_city_no_activity),
                R.drawable.img_default_notfound,
                getString(R.string.switch_city),
                v -> showSelectAddress()));
        // Clearing the list makes the adapter display the empty view just set.
        mAdapter.setList(null);
    }

    private void setEmptyViewOfNoAddress() {
        swipeRefreshLayout.setEnabled(false);
        // Offers two ways out: grant location permission and locate, or pick a city from the
        // dialog.
        mAdapter.setEmptyView(getEmptyView(getString(R.string.exchange_card_select_city),
                getString(R.string.exchange_card_select_city_tip),
                R.drawable.img_default_address,
                getString(R.string.get_location),
                v -> getLocation(),
                getString(R.string.select_city),
                v -> showSelectAddress()));
        mAdapter.setList(null);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 初始化的时候去获取默认的城市
        initAddress();
    }

    private void initAddress() {
        Address address = AddressManager.getInstance().getAddress();
        // A city id of 0 or less counts as no saved city.
        if (address != null && address.getCityId() > 0) {// 曾经记录过 直接使用
            mAddress = address;
            refreshByAddress();
        } else {
            // No permission prompt happens here; the user is only asked when tapping the
            // get-location button in the no-address view.
            if (AddressManager.getInstance().isLocationGranted()) {
                // 获取定位
                getAddressByLocation();
            } else {// 未开启定位，提示选择城市
                setEmptyViewOfNoAddress();
            }
        }

    }

    private void getAddressByLocation() {

        // The first callback receives the located address; the second runs on failure, shows a
        // toast and falls back to the no-address view.
        AddressManager.getInstance().getAddressByLocation(this, address -> {
            mAddress = address;
            refreshByAddress();
        }, () -> {
            ToastUtils.showShort(getString(R.string.location_fail));
            setEmptyViewOfNoAddress();
        });
    }

    private void refreshByAddress() {
        Log.d("ExchangeCard", "refreshByAddress: 开始请求兑换卡数据 address:" + mAddress.toString());
        // Each caller assigns mAddress just before calling, and the log line dereferences it.
        startLoadData();
    }

    private void showSelectAddress() {
        // The chosen address replaces mAddress and triggers a reload.
        DialogUtil.showAreaAddressDialog(getParentFragmentManager(), 2, address -> {
            mAddress = address;
            refreshByAddress();
        });
    }

    private void getLocation(){

        // The subscription is registered with addDisposable; a denial only shows a toast and
        // leaves the current empty view in place.
        addDisposable(new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    if (granted) {
                        getAddressByLocation();
                    } else {
                        ToastUtils.showShort(getString(R.string.no_location_permission));
                    }
                }));
    }

}
