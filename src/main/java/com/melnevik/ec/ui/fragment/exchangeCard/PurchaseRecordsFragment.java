/*
 * Shows a paged list of exchange-card purchase records and answers each row's refund and invoice
 * buttons with an alert that only informs. The overridden hooks give BaseRecyclerViewFragment its
 * views, adapter, page request and result handling. On lazy init two separate requests start:
 * loadData for the list, and loadRecords, which fetches bill info and keeps its exchange-card
 * invoice text in invoiceInfo. That text later replaces the default invoice dialog message.
 */
package com.melnevik.ec.ui.fragment.exchangeCard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.R;
import com.melnevik.ec.adapter.PurchaseRecordAdapter;
import com.melnevik.ec.base.BaseRecyclerViewFragment;
import com.melnevik.ec.data.entity.BillInfo;
import com.melnevik.ec.data.entity.exchangeCard.PurchaseRecordInfo;
import com.melnevik.ec.data.entity.request.BillReq;
import com.melnevik.ec.data.entity.request.PurchaseRecordsReq;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.rx.RxHttpCenter;

import app.api.ApiProvider;
import app.helper.DialogHelper;

import io.reactivex.Observable;

import java.util.List;

/**
 * 申购记录
 */
public class PurchaseRecordsFragment extends BaseRecyclerViewFragment<PurchaseRecordInfo, List<PurchaseRecordInfo>> {

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    /**
     * Set only in createAdapter, so showEmptyView and handleLoadError depend on the adapter having
     * been created first.
     */
    private PurchaseRecordAdapter recordAdapter;
    /**
     * Stays null until the bill-info request succeeds, so an invoice click before then, or with
     * empty text, shows the default message.
     */
    private String invoiceInfo;

    public static PurchaseRecordsFragment newInstance() {
        PurchaseRecordsFragment fragment = new PurchaseRecordsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void showEmptyView() {
        recordAdapter.setEmptyView(createTipView(getString(R.string.empty_records),
                R.drawable.img_default_404));
    }

    @Override
    public void initViews() {
        recyclerView = findView(R.id.recycler_view);
        refreshLayout = findView(R.id.swipeLayout);
        setLoadMoreEnabled(true);
    }

    @Override
    public Object provideLayout() {
        return R.layout.fragment_purchase_record;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // The list load and the bill-info request below run independently, and neither waits for
        // the other.
        loadData();

        loadRecords();
    }

    private void showDialog(String title, String msg) {
        DialogHelper.showNonCancelableAlert(getChildFragmentManager(), title,
                getString(R.string.definite), msg, PurchaseRecordsFragment::onDialogConfirm);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        recordAdapter = new PurchaseRecordAdapter();
        recordAdapter.setOnItemChildClickListener(this::onChildClick);
        return recordAdapter;
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_refund) {
            // 退款
            showDialog(getString(R.string.dialog_refund_title), getString(R.string.dialog_refund_msg));
        } else if (view.getId() == R.id.btn_invoice) {
            // 开发票
            String msg = getString(R.string.dialog_invoice_msg);
            // A non-empty invoice text from the bill info takes priority over the default string
            // resource.
            if (!TextUtils.isEmpty(invoiceInfo)) {
                msg = invoiceInfo;
            }
            showDialog(getString(R.string.dialog_invoice_title), msg);
        }
    }

    /**
     * Confirming either alert does nothing beyond closing it, because refund and invoice are only
     * explained to the user here.
     */
    private static void onDialogConfirm() {
        // no-op
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return recyclerView;
    }

    @Override
    protected SwipeRefreshLayout createRefreshLayout() {
        return refreshLayout;
    }

    @Override
    protected void onDataLoaded(BaseQuickAdapter adapter, List list) {
        // Only an empty or null page installs the tip view; rows themselves are left to the
        // adapter.
        if (com.blankj.utilcode.util.CollectionUtils.isEmpty(list)) {
            showEmptyView();
        }
    }

    @Override
    protected void handleLoadError(BaseQuickAdapter adapter) {
        showEmptyView();
        // Clearing the rows after a failure lets the empty view just installed actually appear
        // instead of stale records.
        recordAdapter.setList(null); // 清空数据
    }

    @Override
    protected Observable createObservable() {
        PurchaseRecordsReq req = new PurchaseRecordsReq();
        req.setPageIndex(pageIndex);
        // Each page holds 10 records; pageIndex comes from the base class.
        req.setPageSize(10);
        return ApiProvider.getApi().getPurchaseRecords(req);
    }

    @Override
    protected List parseDataList(List list) {
        // The API already returns the record list, so it is passed through unchanged.
        return list;
    }

    @Override
    protected void onItemClicked(int position, PurchaseRecordInfo item) {

    }

    private void loadRecords() {
        RxHttpCenter.getInstance()
                .observable(ApiProvider.getApi().getBillInfo(new BillReq()))
                .form(this)
                .success(this::onRecordsLoaded)
                .request();
    }

    private void onRecordsLoaded(BaseResult result) {
        // A null result or null data leaves any earlier invoiceInfo in place.
        if (result != null && result.getData() != null) {
            BillInfo info = (BillInfo) result.getData();
            invoiceInfo = info.getExchangeCardInvoiceInfo();
        }
    }
}
