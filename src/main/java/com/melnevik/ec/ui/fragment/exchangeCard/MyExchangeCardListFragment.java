/*
 * Shows a paged, pull-to-refresh list of the user's exchange cards for one status chosen from a
 * radio group. createObservable sends that status with the base class page index and a page size
 * of 10. Item buttons open usage details, the use page, the give page or a physical gift flow. The
 * gift flow picks an address in CardGiftAddressDialog, confirms it in GardAddressDialog, posts
 * exchangeCardGift and refreshes. Cancelling the picker opens the add-address page and reopens the
 * picker when this page is visible again. ExchangeCardGiveEvent switches the filter, and
 * isFromGift opens the page on the giving filter.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.adapter.ExchangeListAdapter;
import com.melnevik.ec.base.BaseRecyclerViewFragment;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.ec.data.entity.exchangeCard.MyExchangeCardInfo;
import com.melnevik.ec.data.entity.request.CardGiftAddressReq;
import com.melnevik.ec.data.entity.request.MyExchangeCardListReq;
import com.melnevik.ec.dialog.CardGiftAddressDialog;
import com.melnevik.ec.dialog.GardAddressDialog;
import com.melnevik.ec.event.ExchangeCardGiveEvent;
import com.melnevik.ec.ui.fragment.address.AddAddressFragment;
import com.melnevik.store.core.fragment.BaseFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.ApiProvider;
import app.helper.DialogHelper;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import io.reactivex.Observable;

import java.util.List;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的兑换卡 列表
 */
public class MyExchangeCardListFragment extends BaseRecyclerViewFragment<MyExchangeCardInfo, List<MyExchangeCardInfo>> {
    /**
     * Views are found in initViews and are null until it runs.
     */
    RadioGroup filterGroup;
    RadioButton inUseButton;
    RadioButton givingButton;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    private ExchangeListAdapter cardAdapter;
    /**
     * 卡状态：N 可用，U 已用完，E 已过期，I 赠送中，R 已赠送，C 已作废
     */
    private String status = "N";

    /**
     * The address picker currently or last shown. It is checked so that a second picker is not
     * stacked on a visible one.
     */
    private CardGiftAddressDialog addressDialog;
    /**
     * The last address tapped in the picker, preselected when the picker is shown again.
     */
    private Address selectedAddress;
    /**
     * Set when the picker was cancelled to add an address. onSupportVisible then reopens the
     * picker for pendingCardId.
     */
    private boolean isPendingAddress = false;
    private String pendingCardId;

    /**
     * Reports each check change to the GrowingIO autotrack SDK before applying it as a filter.
     */
    private void bindFilterListener() {
        filterGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            ViewClickInjector.radioGroupOnChecked(null, radioGroup, i);
            onFilterChanged(radioGroup, i);
            Logger.d("[GenerateDynamicMethod]", "lambda$initClick$0$GIO0");
        });
    }

    /**
     * Records the card id and clears the pending flag first. It then shows nothing if this page is
     * not visible or a picker is already showing. The listener's onConfirm uses the cardInfoId
     * captured here.
     */
    private void showAddressDialog(String cardInfoId) {
        pendingCardId = cardInfoId;
        isPendingAddress = false;
        if (!isSupportVisible()) {
            return;
        }
        if (addressDialog != null && addressDialog.isVisible()) {
            return;
        }
        addressDialog = CardGiftAddressDialog.newInstance().setSelectedAddress(selectedAddress)
                .setListener(new CardGiftAddressDialog.AddressSelectListener() {
                    // Cancelling means adding a new address. The add-address page is started
                    // through the parent fragment, and the flag makes onSupportVisible reopen the
                    // picker on return.
                    @Override
                    public void onCancel() {
                        isPendingAddress = true;
                        ((BaseFragment) getParentFragment()).start(AddAddressFragment.newInstance());
                        if (addressDialog != null) {
                            addressDialog.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onConfirm(Address address) {
                        sendAddressConfirm(address, cardInfoId);
                    }

                    @Override
                    public void onAddressSelected(Address address) {
                        selectedAddress = address;
                    }
                });
        DialogHelper.showDialogSafely(addressDialog, getChildFragmentManager(), CardGiftAddressDialog.class.getSimpleName());
    }

    /**
     * Dispatches on the id of the tapped child view; other ids do nothing. The give page is opened
     * with isCardId true, which makes it pop back here when done.
     */
    private void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (cardAdapter == null) return;
        MyExchangeCardInfo item = cardAdapter.getItem(position);
        if (item == null) return;
        if (view.getId() == ResourceIds.btn_explain_detail) {//使用说明
            ((BaseFragment) getParentFragment()).start(ExchangeCardUseDetailFragment.newInstance(item.getCardInfoId()));
        } else if (view.getId() == ResourceIds.btn_go_use) {
            ((BaseFragment) getParentFragment()).start(ExchangeGoodsFragment.newInstance(item.getCardInfoId(), ""));
        } else if (view.getId() == ResourceIds.btn_give) {
            ((BaseFragment) getParentFragment()).start(GiveCardFragment.newInstance(item.getCardInfoId(), true));
        } else if (view.getId() == ResourceIds.btn_card_gift) {
            // The gift button acts only for cards with an entity gift and only under the N or U
            // filters. Boolean.TRUE.equals treats a null address flag as no address, so such cards
            // get the address picker. Cards that have an address get a read-only receiver dialog.
            if (item.getHavingEntityGift() == 0) {
                return;
            }
            if ("N".equals(status) || "U".equals(status)) {
                if (Boolean.TRUE.equals(item.isHavingAddress())) {
                    showReceiverDialog(item.getReceiverName(), item.getReceiverMobile(), item.getReceiverAddress());
                } else {
                    showAddressDialog(item.getCardInfoId());
                }
            }
        }
    }

    /**
     * -1 arrives when the group has no checked button and is ignored. An id not listed keeps the
     * previous status. Otherwise the adapter gets the new status and the list reloads.
     */
    private void onFilterChanged(RadioGroup radioGroup, int i) {
        if (i == -1) {
            return;
        }
        if (i == ResourceIds.rb_in_use) {
            status = "N";
        } else if (i == ResourceIds.rb_used) {
            status = "U";
        } else if (i == ResourceIds.rb_expired) {
            status = "E";
        } else if (i == ResourceIds.rb_giving) {
            status = "I";
        } else if (i == ResourceIds.rb_give) {
            status = "R";
        } else if (i == ResourceIds.rb_voided) {
            status = "C";
        }
        cardAdapter.setStatus(status);
        refreshData();
    }

    private void sendGiftToAddress(Address address, String cardInfoId, GardAddressDialog dialog) {
        requestGiftSend(dialog, address, cardInfoId);
    }

    /**
     * Runs after the gift send succeeds. It closes the picker and the confirm dialog, then reloads
     * the list.
     */
    private void onGiftSent(GardAddressDialog dialog, BaseResult baseResult) {
        if (addressDialog != null) {
            addressDialog.dismissAllowingStateLoss();
        }
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
        }
        refreshData();
    }

    /**
     * Reopens the address picker for the pending card after returning from the add-address page.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (isPendingAddress) {
            showAddressDialog(pendingCardId);
        }
    }

    public static MyExchangeCardListFragment newInstance(boolean isFromGift){
        MyExchangeCardListFragment fragment = new MyExchangeCardListFragment();

        Bundle args = new Bundle();
        args.putBoolean("isFromGift",isFromGift);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * RadioGroup reports only changes, so re-checking the current button would not reload; in that
     * case refresh directly. Otherwise checking the button triggers onFilterChanged, which
     * reloads.
     */
    private void checkFilter(int i, RadioButton radioButton) {
        if (filterGroup.getCheckedRadioButtonId() == i) {
            refreshData();
        } else {
            radioButton.setChecked(true);
        }
    }

    private void showEmptyView() {
        cardAdapter.setEmptyView(createTipView(getString(StringIds.empty_exchange_card), DrawableIds.img_default_notfound));
    }

    /**
     * Read-only view of a card's existing receiver. It sets no listener, so no request is sent
     * from it.
     */
    private void showReceiverDialog(String name, String phone, String address) {
        new GardAddressDialog.Builder().setName(name).setPhone(phone).setAddress(address).setAltTips(true).build().showInManager(getChildFragmentManager());
    }

    /**
     * Shows the chosen address for confirmation, and confirming calls sendGiftToAddress with that
     * address and card id. A null address shows nothing.
     */
    private void sendAddressConfirm(Address address, String cardInfoId) {
        if (address == null) return;
        new GardAddressDialog.Builder().setName(address.getReceiverName()).setPhone(address.getReceiverPhone()).setAddress(address.getFullAddress()).setAltTips(false).setListener(dialog -> sendGiftToAddress(address, cardInfoId, dialog)).build().showInManager(getChildFragmentManager());
    }

    /**
     * The request carries the card id, the address id and the address owner id. Only the success
     * path closes the dialogs and refreshes.
     */
    private void requestGiftSend(GardAddressDialog gardAddressDialog, Address address, String cardInfoId) {
        CardGiftAddressReq req = new CardGiftAddressReq(cardInfoId, address.getId(), address.getUserId());
        RxHttpCenter.getInstance().observable(ApiProvider.getApi().exchangeCardGift(req)).success(baseResult -> {
            onGiftSent(gardAddressDialog, baseResult);
        }).request();
    }

    private void restoreFilterFromArgs() {
        if (getArguments().getBoolean("isFromGift", false)) {
            filterGroup.check(ResourceIds.rb_giving);
        }
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroyView, so give events reach the list only
        // while its view exists.
        EventBusActivityScope.getDefault(activity).register(this);
        filterGroup = (RadioGroup) findView(ResourceIds.radio_group);
        inUseButton = (RadioButton) findView(ResourceIds.rb_in_use);
        givingButton = (RadioButton) findView(ResourceIds.rb_giving);
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        swipeRefresh = (SwipeRefreshLayout) findView(ResourceIds.swipeLayout);
        setLoadMoreEnabled(true);
        bindFilterListener();
    }

    /**
     * On a failed load the empty view is set and the list is emptied, so cards from an earlier
     * status are not left on screen.
     */
    @Override
    protected void handleLoadError(BaseQuickAdapter baseQuickAdapter) {
        showEmptyView();
        cardAdapter.setList(null);
    }

    @Override
    protected Observable<BaseResult<List<MyExchangeCardInfo>>> createObservable() {
        MyExchangeCardListReq myExchangeCardListReq = new MyExchangeCardListReq();
        // The base class keeps pageIndex. Each request asks for 10 cards of the current status.
        myExchangeCardListReq.setPageIndex(pageIndex);
        myExchangeCardListReq.setPageSize(10);
        myExchangeCardListReq.setStatus(status);
        return ApiProvider.getApi().getExchangeCardsByStatus(myExchangeCardListReq);
    }

    @Override
    protected List<MyExchangeCardInfo> parseDataList(List<MyExchangeCardInfo> list) {
        return list;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        cardAdapter = new ExchangeListAdapter();
        cardAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            onItemChildClick(baseQuickAdapter, view, i);
        });
        return cardAdapter;
    }

    @Override
    public Object provideLayout() {
        return LayoutRes.fragment_my_exchange_card_list;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return recyclerView;
    }

    @Override
    protected SwipeRefreshLayout createRefreshLayout() {
        return swipeRefresh;
    }

    @Override
    protected void onItemClicked(int i, MyExchangeCardInfo myExchangeCardInfo) {

    }

    @Override
    protected void onDataLoaded(BaseQuickAdapter baseQuickAdapter, List<MyExchangeCardInfo> list) {
        // An empty result, such as a first page with no cards, shows the empty tip view.
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(list)) {
            showEmptyView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusActivityScope.getDefault(activity).unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExchangeCardGiveEvent exchangeCardGiveEvent) {
        if (exchangeCardGiveEvent == null) {
            return;
        }
        String tag = exchangeCardGiveEvent.getTag();
        switch (tag) {
            case "N":
                checkFilter(ResourceIds.rb_in_use, inUseButton);
                break;
            case "I":
                checkFilter(ResourceIds.rb_giving, givingButton);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLazyInitView(Bundle bundle) {
        super.onLazyInitView(bundle);
        restoreFilterFromArgs();
        loadData();
    }
}
