/*
 * Bottom-sheet dialog that loads an order's delivery details and shows either courier fields or
 * local-delivery fields, along with a list of tracking steps. newInstance stores the order id, and
 * onCreate reads it back. initViews finds the views and creates the list adapter, and
 * onLazyInitView starts the request. The response arrives in onLogisticsLoaded, which passes the
 * LogisticsData to showLogisticsData to fill the views and replace the adapter's data.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiProvider;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.adapter.LogisticsAdapter;
import com.melnevik.ec.data.entity.LogisticsData;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description: 查看物流相关
 */
public class LogisticsInfoDialog extends BaseBottomSheetDialogFragment {
    TextView tvDeliveryType;
    TextView tvDeliveryParty;
    TextView tvDeliveryPerson;
    TextView tvDeliveryPhone;
    TextView tvLogisticsCompany;
    TextView tvTrackNum;
    View trackNumView;
    RecyclerView recyclerView;

    private String orderId;
    /**
     * Empty list handed to the adapter at creation; loaded steps are supplied later through
     * setNewData rather than being added here.
     */
    private final List<String> companyList = new ArrayList<>();
    private LogisticsAdapter adapter;

    /**
     * A null payload leaves the views as the layout had them. isExpress picks one of two sets of
     * rows, showing it and hiding the other: the courier company and tracking numbers, or the
     * delivering party, person and phone.
     */
    private void showLogisticsData(LogisticsData data) {
        if (data == null) {
            return;
        }
        tvDeliveryType.setText(data.getDeliveryName());
        if (data.isExpress()) {
            tvDeliveryPhone.setVisibility(View.GONE);
            tvDeliveryPerson.setVisibility(View.GONE);
            tvDeliveryParty.setVisibility(View.GONE);
            tvLogisticsCompany.setVisibility(View.VISIBLE);
            trackNumView.setVisibility(View.VISIBLE);
            tvLogisticsCompany.setText(String.format(getString(StringIds.logistics_company), data.getLogisticsComName()));
            tvTrackNum.setText(formatTrackNos(data.getLogisticsNo()));
        } else {
            tvDeliveryPhone.setVisibility(View.VISIBLE);
            tvDeliveryPerson.setVisibility(View.VISIBLE);
            tvDeliveryParty.setVisibility(View.VISIBLE);
            tvLogisticsCompany.setVisibility(View.GONE);
            trackNumView.setVisibility(View.GONE);
            tvDeliveryParty.setText(String.format(getString(StringIds.express_name), data.getExpressName()));
            tvDeliveryPerson.setText(String.format(getString(StringIds.express_person), data.getExpressPerson()));
            // Even in the local-delivery branch, the phone row is hidden again when no phone is
            // given.
            if (TextUtils.isEmpty(data.getPhone())) {
                tvDeliveryPhone.setVisibility(View.GONE);
            } else {
                tvDeliveryPhone.setText(String.format(getString(StringIds.express_phone), data.getPhone()));
            }
        }
        // The detail list is reversed in place, so the adapter shows the steps in the opposite
        // order to the one received, and the LogisticsData's own list is reversed too.
        List<String> expressDetail = data.getExpressDetail();
        Collections.reverse(expressDetail);
        adapter.setNewData(expressDetail);
    }

    /**
     * Requests logistics for orderId through the base class's request2. Only the success path is
     * handled here, by routing the BaseResult to onLogisticsLoaded.
     */
    private void loadLogistics() {
        request2(ApiProvider.getApi().getLogistics(orderId),
                (ISuccess<BaseResult>) this::onLogisticsLoaded);
    }

    /**
     * Puts each semicolon-separated tracking number on its own line, each followed by a semicolon.
     * "A;B" gives "A;\nB;", and "A;B;" gives the same result because split drops trailing empty
     * strings.
     */
    private String formatTrackNos(String trackNo) {
        String[] trackNos = trackNo.split(";");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < trackNos.length; i++) {
            if (i > 0) {
                sb.append("\n");
            }
            sb.append(trackNos[i]).append(";");
        }
        return sb.toString();
    }

    private void initRecycler() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        adapter = new LogisticsAdapter(companyList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Treats the result's data as LogisticsData and passes it on for display.
     */
    private void onLogisticsLoaded(BaseResult result) {
        LogisticsData data = (LogisticsData) result.getData();
        showLogisticsData(data);
    }

    /**
     * dismissAllowingStateLoss lets the close succeed even after the host's state has been saved.
     */
    void onCloseClick(View view) {
        dismissAllowingStateLoss();
    }

    public static LogisticsInfoDialog newInstance(String orderId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        LogisticsInfoDialog fragment = new LogisticsInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {
        tvDeliveryType = (TextView) findView(ResourceIds.tv_delivery_type);
        tvDeliveryParty = (TextView) findView(ResourceIds.tv_delivery_party);
        tvDeliveryPerson = (TextView) findView(ResourceIds.tv_delivery_person);
        tvDeliveryPhone = (TextView) findView(ResourceIds.tv_delivery_phone);
        tvLogisticsCompany = (TextView) findView(ResourceIds.tv_logistics_company);
        tvTrackNum = (TextView) findView(ResourceIds.tv_track_num);
        trackNumView = findView(ResourceIds.view_track_num);
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        initRecycler();
        setViewClickListener(ResourceIds.iv_close, v -> {
            ViewClickInjector.viewOnClick(null, v);
            onCloseClick(v);
            Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0");
        });
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_logistics_info;
    }

    /**
     * Reads the order id before any view work; with no arguments orderId stays null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        orderId = args.getString("orderId");
    }

    /**
     * showLogisticsData writes to the views and the adapter created in initViews, so the load has
     * to start after they exist.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadLogistics();
    }
}
