/*
 * Bottom-sheet dialog that lists logistics companies for the user to pick one. newInstance puts
 * the company list and the current choice into the arguments as Parcelables. onCreate copies them
 * into companyList and selectedData, and initViews then builds the adapter from that list and
 * gives it the current choice. Tapping a row reports the company at that position to the
 * OnCompanySelectListener and closes the dialog; the close icon only closes it.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.adapter.LogisticsSelectAdapter;
import com.melnevik.ec.data.entity.LogisticsComData;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class LogisticsSelectDialog extends BaseBottomSheetDialogFragment {
    /**
     * Final list that is shared with the adapter, so a position in onItemClick points to the same
     * entry the adapter shows.
     */
    private final List<LogisticsComData> companyList = new ArrayList<>();
    RecyclerView recyclerView;

    private LogisticsSelectAdapter adapter;
    private LogisticsComData selectedData;
    private OnCompanySelectListener selectListener;

    /**
     * Relies on onCreate having already filled companyList and selectedData; the current choice is
     * passed to the adapter through setSelectedCom.
     */
    private void setupAdapter() {
        adapter = new LogisticsSelectAdapter(companyList);
        adapter.setSelectedCom(selectedData);
        adapter.setOnItemClickListener(this::onItemClick);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The listener is called before dismiss; with no listener the tap only closes the dialog.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (selectListener != null) {
            selectListener.onSelect(companyList.get(position));
        }
        dismiss();
    }

    private void onCloseClick(View view) {
        close();
    }

    public static LogisticsSelectDialog newInstance(ArrayList<LogisticsComData> list, LogisticsComData selectedData) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("company_list", list);
        args.putParcelable("select_data", selectedData);
        LogisticsSelectDialog fragment = new LogisticsSelectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        setupAdapter();
        setViewClickListener(ResourceIds.iv_close, v -> {
            ViewClickInjector.viewOnClick(null, v);
            onCloseClick(v);
            Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0");
        });
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_logistics_select;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        ArrayList<LogisticsComData> list = args.getParcelableArrayList("company_list");
        // Clearing before adding leaves companyList holding exactly the list passed to
        // newInstance.
        companyList.clear();
        companyList.addAll(list);
        selectedData = args.getParcelable("select_data");
    }

    public void close() {
        dismiss();
    }

    /**
     * Returns this so the call can be chained after newInstance. The listener is kept only in this
     * field, not in the arguments.
     */
    public LogisticsSelectDialog setOnSelectListener(OnCompanySelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public interface OnCompanySelectListener {
        void onSelect(LogisticsComData data);
    }
}
