/*
 * Lets the user pick a delivery address for an order and hands it back to the caller as the
 * "address" extra. The static selectedAddress is seeded from the incoming intent. Pull-down
 * refreshes then call loadAddresses; these are started from initViews, onResume and
 * onActivityResult. loadAddresses fills OrderReceiveAdapter, falls back to the default address
 * when the seeded one matches no row, and toggles the empty views. A tap on an address in the
 * current canton returns it at once; one in another canton opens a dialog that can clear the cart
 * and send the address to HomeFragment. Both back paths return the selection only if it belongs to
 * the current canton.
 */
package com.sybelix.customer.ui.activity;

import net.tsz.afinal.db.service.impl.ShoppingCarDBServiceImpl;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sybelix.customer.R;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.ReceiveAddressResult;
import com.sybelix.customer.data.bean.resp.ReceiveAddressResp;
import com.sybelix.customer.data.bean.table.ReceiveAddressDetail;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.adapter.OrderReceiveAdapter;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.sybelix.customer.ui.dialog.CenterDialog;
import com.sybelix.customer.ui.fragment.HomeFragment;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

import hb.pullrefsesh.view.PullToRefreshListView;
import hb.pullrefsesh.view.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class ManageReceiveAddressActivity extends BaseActivity4 implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener<ListView> {
    private PullToRefreshListView refreshListView;
    private ListView listView;
    private ImageView emptyImage;
    private OrderReceiveAdapter adapter;
    /**
     * Stays true until the first response that carries data, even an empty list. Only while it is
     * true can an empty result swap the list for emptyImage, so later empty refreshes leave an
     * empty list on screen.
     */
    private boolean firstLoad = true;
    private LinearLayout emptyLayout;

    /**
     * Static, so one value is shared by every instance and survives finish(); initViews overwrites
     * it from the intent each time the screen is built.
     */
    public static ReceiveAddressDetail selectedAddress;

    /**
     * Replaced by each response that carries data, so it may become null when the server sends no
     * list.
     */
    private List<ReceiveAddressDetail> addressList = new ArrayList<>();

    AgnettyFuture receiveAddressFuture;
    /**
     * Kept so that onItemClick can tell whether the canton-switch dialog is already on screen.
     */
    CenterDialog dialog;

    @Override
    protected void initTitleBar() {
        setTitleText(R.string.order_address_title);
        // Returns the selection only when its canton id, turned into a string, equals the stored
        // canton setting. For example, setting "12" matches cantonId 12 but not 15. In the second
        // case the caller still gets RESULT_OK, but with a null "address" extra.
        setBackButton(R.drawable.common_left_arrow_ic, new BaseActivity4.BackClickListener() {
            @Override
            public void onBackClick() {
                //判断selectedAddress不为空且是本地address才传过去
                if(null!=selectedAddress && SettingUtil.getSetting_cantonId(ManageReceiveAddressActivity.this).
                        equals(selectedAddress.getCantonId()+"")){
                    setResult(RESULT_OK, getIntent().putExtra("address",selectedAddress));
                }else{
                    selectedAddress=null;
                    setResult(RESULT_OK, getIntent().putExtra("address",selectedAddress));
                }

                finish();
            }
        });

        setRightText(R.string.order_address_manage, new BaseActivity4.OnRightListener() {

            @Override
            public void onRightClick() {
                OuerDispatcher.goManageAddressActivity(ManageReceiveAddressActivity.this,true);
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_receive_address);

    }

    @Override
    protected void initViews() {
        selectedAddress=null;
        // The caller may send no "address" extra, leaving the selection null until the list loads.
        selectedAddress = (ReceiveAddressDetail) getIntent().getSerializableExtra("address");
        emptyLayout = (LinearLayout) findViewById(R.id.address_manage_id_null);
        findViewById(R.id.btnAdd).setOnClickListener(this);
        refreshListView = (PullToRefreshListView) findViewById(R.id.order_address_lv);
        // Only pull-down refresh is used, so onPullUpToRefresh can stay empty.
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(false);
        refreshListView.setOnRefreshListener(this);
        listView = refreshListView.getRefreshableView();
        emptyImage = (ImageView) findViewById(R.id.order_address_id_nothing);
        // The adapter is not attached here; updateAdapter attaches it on the first refresh.
        adapter = new OrderReceiveAdapter(this);
        //加载地址列表
        refreshListView.doPullRefreshing(true, 500);
        listView.setOnItemClickListener(this);
    }

    /**
     * On refresh, the adapter is re-bound with the new list, or with no rows for an empty result.
     * Otherwise the adapter is only notified.
     */
    private void updateAdapter(boolean refresh, List<ReceiveAddressDetail> addressDetailList) {
        // Within this file loadAddresses is only called with true, so the notify-only branch is
        // not reached from here.
        if (refresh) {
            if (addressDetailList != null && !addressDetailList.isEmpty()) {
                adapter.setData(addressDetailList);
                listView.setAdapter(adapter);
            } else {
                // A null or empty list is swapped for a new empty list, so the adapter never holds
                // null.
                adapter.setData(new ArrayList<ReceiveAddressDetail>());
                listView.setAdapter(adapter);
            }
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void loadAddresses(final boolean refresh) {
        receiveAddressFuture = OuerApplication.ouerFuture.getReceiveAddress(OuerApplication.user.getToken(),1000,
                1, new OuerFutureListener(this) {
                    @Override
                    public void onStart(AgnettyResult result) {
                        super.onStart(result);
                    }

                    @Override
                    public void onComplete(AgnettyResult result) {
                        super.onComplete(result);
                        // Both completion calls are made so the indicator resets whichever
                        // direction started the load.
                        refreshListView.onPullDownRefreshComplete();
                        refreshListView.onPullUpRefreshComplete();
                        ReceiveAddressResp resp = (ReceiveAddressResp) result.getAttach();
                        // A null response or null data changes nothing: firstLoad stays true and
                        // the empty views keep their state.
                        if (resp != null && resp.getData() != null) {
                            ReceiveAddressResult addressResult = resp.getData();
                            // 请求成功，更新列表
                            addressList = resp.getData().getAddressDetailList();
                            if (!ListUtil.isEmpty(addressList)) {
                                emptyImage.setVisibility(View.GONE);
                                refreshListView.setVisibility(View.VISIBLE);
                                updateAdapter(refresh, addressList);
                                ReceiveAddressDetail defFlagAddress = null;
                                int negF=0;
                                // Every default-flagged row gets defFlag 1. If several are
                                // flagged, the last one becomes defFlagAddress.
                                for (ReceiveAddressDetail item : addressList) {
                                    if (item.isDefaultFlag()) {
                                        item.setDefFlag(1);//是默认地址
                                        defFlagAddress = item;
                                    }

                                    // negF counts rows that differ from the selection in id and
                                    // receiver name and receiver phone at once. Null names and
                                    // phones compare as empty strings.
                                    if(selectedAddress != null &&
                                            selectedAddress.getAddressId() != item.getAddressId() &&
                                            !StringUtil.nullToEmpty(selectedAddress.getReceiverName()).equals(StringUtil.nullToEmpty(item.getReceiverName()))&&
                                                    !StringUtil.nullToEmpty(selectedAddress.getReceiverPhone()).equals(StringUtil.nullToEmpty(item.getReceiverPhone())))
                                        negF++;
                                }
                                // The default replaces the selection only when every row differs
                                // in all three fields. For example, with 3 rows of which none
                                // shares the selection's id, name or phone, negF is 3, so the
                                // default is taken. If one row shares the phone, negF is 2 and the
                                // selection is kept. With no default row, the selection is never
                                // replaced.
                                if(negF==addressList.size()&&defFlagAddress != null)
                                    selectedAddress = defFlagAddress;
                            } else {
                                updateAdapter(refresh, addressList);
                                if(firstLoad){
                                    //只有首次加载地址列表为null的时候才去除地址地址列表显示
                                    refreshListView.setVisibility(View.GONE);
                                    emptyImage.setVisibility(View.VISIBLE);
                                }
                            }
                            // Cleared after any response with data, empty or not. updateEmptyView
                            // then re-counts the local-canton rows.
                            firstLoad=false;
                            //更新界面（地址列表添加地址view 依赖地址列表数据）
                            updateEmptyView(addressList);
                        }
                    }

                    @Override
                    public void onException(AgnettyResult result) {
                        super.onException(result);
                        refreshListView.onPullDownRefreshComplete();
                        refreshListView.onPullUpRefreshComplete();
                        Exception e = result.getException();
                        // Server-side errors arrive as OuerException and their own message is
                        // shown; any other failure shows the generic load-failed text.
                        if (e instanceof OuerException) {
                            ToastUtil.getInstance(ManageReceiveAddressActivity.this).toast(e.getMessage());
                        } else {
                            ToastUtil.getInstance(ManageReceiveAddressActivity.this).toast(R.string.address_get_faile);
                        }
                    }

                    @Override
                    public void onNetUnavaiable(AgnettyResult result) {
                        // No toast here; only the refresh indicator is reset.
                        super.onNetUnavaiable(result);
                        refreshListView.onPullDownRefreshComplete();
                        refreshListView.onPullUpRefreshComplete();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnAdd:
                // A null detail asks the edit screen for a new address rather than an edit.
                OuerDispatcher.goEditAddressActivity(this, (ReceiveAddressDetail) null);

                break;
            default:
                break;
        }
    }

    /**
     * Counts rows whose canton id, as a string, equals the stored canton setting. For example,
     * setting "12" with rows in cantons 12 and 15 gives 1, so emptyLayout is hidden. A null or
     * empty list gives 0 and shows it.
     */
    private void updateEmptyView(List<ReceiveAddressDetail> addList) {
        int count = 0;
        if (addList != null && !addList.isEmpty()) {
            for (int i = 0; i < addList.size(); i++) {
                if (SettingUtil.getSetting_cantonId(this).equals(addList.get(i).getCantonId() + "")) {
                    count++;
                }
            }
        }

        if (count == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The only caller of loadAddresses in this activity.
        loadAddresses(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave the list untouched.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // Both request codes jump to the top and reload, so a changed or added address is
            // fetched again.
            case 2:
            case 3:
                // 返回后回到列表顶部并刷新地址列表
                listView.setSelection(0);
                refreshListView.doPullRefreshing(true, 500);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position,
                            long arg3) {
        // Reads rows from the adapter that was clicked rather than from the addressList field, so
        // the tapped position indexes the list that is actually shown.
        OrderReceiveAdapter aa = (OrderReceiveAdapter) parent.getAdapter();
        Object o = parent.getItemAtPosition(position);
        List<ReceiveAddressDetail> addressList = aa.getDatas();
        if (addressList != null && !addressList.isEmpty()) {
            // The tapped row is marked in the adapter before the canton check, so it shows as
            // chosen even when the dialog path is taken.
            aa.changeDefualt(addressList.get(position));
        }
        final ReceiveAddressDetail address = addressList.get(position);
        // A tap also returns at once while the dialog is showing, so a second tap does not build
        // another dialog.
        if (SettingUtil.getSetting_cantonId(this).
                equals(address.getCantonId() + "") || (dialog != null && dialog.isShowing())) {

            selectedAddress = addressList.get(position);
            setResult(RESULT_OK, getIntent().putExtra("address", addressList.get(position)));
            finish();
        } else {
            //非本地的address.跳转到首页重新选择对应的address
            dialog = new CenterDialog(this, R.style.dialog, 11);
            dialog.setListener(new CenterDialog.CenterListener() {
                @Override
                public void sure() {
                    // Steps run in order: empty the cart, close this screen, ask MainTabActivity
                    // for tab 0, and close the order-commit screen. Then, if HomeFragment has a
                    // handler, post message 3 with the chosen address.
                    ShoppingCarDBServiceImpl.getInstance().deletAllProductCars();
                    finish();
                    MainTabActivity.pendingTab = 0;
                    OrderCommitActivity.sInstance.finish();
                    if (HomeFragment.mHandler != null)
                        HomeFragment.mHandler.obtainMessage(
                                3, address)
                                .sendToTarget();
                }

                @Override
                public void cancel() {

                }
            });
            dialog.show();
        }

    }

    @Override
    protected void onResume() {
        // Reloads each time the screen comes to the front, so edits made in screens opened from
        // here show up on return.
        super.onResume();
        //加载地址列表(返回的话，更新地址列表)
        refreshListView.doPullRefreshing(true, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same rule as the title-bar back button. Returning true consumes the key, so the base
        // class never handles it; other keys fall through to super.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(null!=selectedAddress &&SettingUtil.getSetting_cantonId(ManageReceiveAddressActivity.this).
                    equals(selectedAddress.getCantonId()+"")){
                setResult(RESULT_OK, getIntent().putExtra("address",selectedAddress));
            }else{
                selectedAddress=null;
                setResult(RESULT_OK, getIntent().putExtra("address",selectedAddress));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
