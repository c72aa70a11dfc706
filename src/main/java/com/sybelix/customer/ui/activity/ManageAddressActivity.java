/*
 * Lists the user's delivery addresses with pull-to-refresh and load-on-scroll paging, ten per
 * page. initViews first shows addresses cached in the local DB, then starts a refresh so server
 * data replaces them. Page 1 replaces addressList and later pages extend it, and each non-empty
 * result is marked for default entries and written back to the local DB. A failed or empty
 * next-page load rolls pageIndex back so the same page is requested again. Returning with
 * RESULT_OK from adding or editing an address scrolls to the top and refreshes.
 */
package com.sybelix.customer.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.ReceiveAddressResult;
import com.sybelix.customer.data.bean.resp.ReceiveAddressResp;
import com.sybelix.customer.data.bean.table.ReceiveAddressDetail;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.adapter.AddressAdapter;
import com.sybelix.customer.ui.base.BaseTitleActivity;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.ListUtil;

import hb.pullrefsesh.view.PullToRefreshListView;
import hb.pullrefsesh.view.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单地址管理页
 *
 */
public class ManageAddressActivity extends BaseTitleActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView> {

    /**
     * Static, so the value read from the "address" extra outlives this instance until the next
     * initViews overwrites it.
     */
    public static boolean selectMode;
    private PullToRefreshListView refreshListView;

    private ListView listView;

    private LinearLayout emptyView;
    private ImageView emptyImage;
    private TextView emptyDescText;

    AgnettyFuture addressRequest;
    private AddressAdapter adapter;
    /**
     * 1-based, and read by loadAddresses when the request is built, so callers adjust it before
     * calling.
     */
    private int pageIndex = 1;//当前页数
    /**
     * Reset to true on every response with data, and set false when a page comes back empty.
     */
    private boolean hasMoreData = true;//下一页数据连接
    private static final int PAGE_SIZE = 10;//每页数量

    /**
     * Starts empty, is replaced by the DB list in initViews and by page 1 from the server, and is
     * then extended by later pages.
     */
    private List<ReceiveAddressDetail> addressList = new ArrayList<>();
    @Override
    protected void initTitleBar() {
        setTitleText(R.string.address_manage_receive_title);
        setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {

            @Override
            public void onBackClick() {
                ManageAddressActivity.this.finish();
            }

        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_manage_address);
        adapter = new AddressAdapter(this);
    }

    @Override
    protected void initViews() {
        selectMode = (boolean) getIntent().getSerializableExtra("address");
        findViewById(R.id.address_id_add).setOnClickListener(this);
        refreshListView = (PullToRefreshListView) findViewById(R.id.pullRefeshLv);
        // Pull-up loading is off and scroll loading is on, so the next page is requested by
        // scrolling to the end of the list.
        refreshListView.setPullLoadEnabled(false);
        refreshListView.setScrollLoadEnabled(true);
        refreshListView.setHasMoreData(hasMoreData);
        refreshListView.setOnRefreshListener(this);
        listView = refreshListView.getRefreshableView();
        //数据缺省
        emptyView = (LinearLayout) findViewById(R.id.emptyView);
        emptyImage = (ImageView) findViewById(R.id.emptyImg);
        emptyImage.setImageResource(R.drawable.common_address_none);
        emptyDescText = (TextView) findViewById(R.id.emptyDesc);
        emptyDescText.setText("您还没有收货地址信息");
        //从本地获取数据
        addressList = net.tsz.afinal.DBServer.getInstance().getAllAddress();
        // An empty cache leaves the layout's initial state in place until the server answers.
        if (!ListUtil.isEmpty(addressList)) {
            setAdapter(true);
        }
        // Starts the pull-down refresh, so the server list replaces whatever the cache showed.
        refreshListView.doPullRefreshing(true, 500);//查询最终数据
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.address_id_add:
                //添加
                Intent intent = new Intent(ManageAddressActivity.this, EditAddressActivity.class);
                startActivityForResult(intent, 2);
                break;

            default:
                break;
        }
    }

    private void setAdapter(boolean isNew) {
        // true binds addressList to the adapter anew; false only tells the adapter its current
        // list changed, which suits appended pages.
        if (isNew) {
            adapter.setList((ArrayList<ReceiveAddressDetail>) addressList);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void loadAddresses(final boolean isNew) {
        // Needs a logged-in OuerApplication.user, because its token is read unconditionally.
        addressRequest = OuerApplication.ouerFuture.getReceiveAddress(OuerApplication.user.getToken(), PAGE_SIZE, pageIndex, new OuerFutureListener(this) {

            @Override
            public void onComplete(AgnettyResult result) {
                super.onComplete(result);
                // Both refresh indicators are stopped on every completion, whichever direction
                // started the load.
                refreshListView.onPullDownRefreshComplete();//列表更新完成后停止刷新动画
                refreshListView.onPullUpRefreshComplete();
                ReceiveAddressResp resp = (ReceiveAddressResp) result.getAttach();
                ReceiveAddressResult data = resp != null ? resp.getData() : null;
                if (resp != null && data != null) {
                    hasMoreData = true;
                    // Page 1 either shows and caches the new list or, when it is empty, shows the
                    // empty view and clears the cached addresses.
                    if (isNew) {
                        if (!ListUtil.isEmpty(data.getAddressDetailList())) {
                            emptyView.setVisibility(View.GONE);
                            refreshListView.setVisibility(View.VISIBLE);
                            addressList = data.getAddressDetailList();
                            setAdapter(isNew);
                            for (ReceiveAddressDetail address : addressList) {
                                if (address.isDefaultFlag()) {
                                    // Entries flagged as default get defFlag 1 before the list is
                                    // written to the local DB.
                                    address.setDefFlag(1);
                                }
                            }
                            net.tsz.afinal.DBServer.getInstance().syncAddressListData(addressList);
                        } else {
                            hasMoreData = false;
                            refreshListView.setVisibility(View.GONE);
                            emptyView.setVisibility(View.VISIBLE);
                            setAdapter(isNew);
                            net.tsz.afinal.DBServer.getInstance().clearAddress();
                        }
                    } else {
                        if (!ListUtil.isEmpty(data.getAddressDetailList())) {
                            // Later pages append, and the whole accumulated list is re-flagged and
                            // synced, not just the new page.
                            addressList.addAll(data.getAddressDetailList());
                            setAdapter(isNew);
                            for (ReceiveAddressDetail address : addressList) {
                                if (address.isDefaultFlag()) {
                                    address.setDefFlag(1);
                                }
                            }
                            net.tsz.afinal.DBServer.getInstance().syncAddressListData(addressList);
                        } else {
                            hasMoreData = false;
                        }
                    }
                    refreshListView.setHasMoreData(hasMoreData);
                } else if (!isNew && pageIndex > 1) {
                    pageIndex--;
                }
            }
            @Override
            public void onException(AgnettyResult result) {
                super.onException(result);
                // Same rollback as a missing response. The toast then shows the server's message
                // for an OuerException, or a generic failure string otherwise.
                if (!isNew && pageIndex > 1) {
                    pageIndex--;
                }
                refreshListView.onPullDownRefreshComplete();
                refreshListView.onPullUpRefreshComplete();
                Exception e = result.getException();
                if (e instanceof OuerException) {
                    ToastUtil.getInstance(ManageAddressActivity.this).toast(e.getMessage());
                } else {
                    ToastUtil.getInstance(ManageAddressActivity.this).toast(R.string.address_get_faile);
                }
            }

            @Override
            public void onNetUnavaiable(AgnettyResult result) {
                super.onNetUnavaiable(result);
                // Same rollback and indicator reset when there is no network, followed by the
                // network-error toast.
                if (!isNew && pageIndex > 1) {
                    pageIndex--;
                }
                refreshListView.onPullDownRefreshComplete();
                refreshListView.onPullUpRefreshComplete();
                ToastUtil.getInstance(ManageAddressActivity.this).toast(R.string.common_net_bad);
            }

        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Page 1 must be set before loadAddresses, which reads pageIndex when it builds the
        // request.
        pageIndex = 1;//先归位
        loadAddresses(true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // No next page is requested while the adapter is empty, so an empty list never advances
        // pageIndex.
        if (adapter.getCount() >= 1) {
            pageIndex++;
            loadAddresses(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 comes from the add button in onClick. Codes 2 and 3 both scroll to the
        // top and refresh from page 1; cancelled results change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                case 3:
                    listView.setSelection(0);
                    refreshListView.doPullRefreshing(true, 500);//查询最终数据
                    break;
                default: break;
            }
        }
    }
}
