/*
 * Shows a bottom sheet with two receive-status choices, received and not received, built as
 * CancelReason rows and drawn by CancelReasonAdapter with one row highlighted. onCreate reads the
 * starting row from the "position" argument before initViews runs. initViews then finds the views,
 * fills the list and wires the adapter and buttons. Tapping a row moves the highlight, while
 * confirm and the close icon both dismiss the sheet. onDestroyView drops the list and the adapter.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.melnevik.ec.adapter.CancelReasonAdapter;
import com.melnevik.ec.data.entity.order.CancelReason;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class ReceiveStatusDialog extends BaseBottomSheetDialogFragment {

    RecyclerView recyclerView;
    TextView confirmButton, titleView;
    private List reasons = new ArrayList<>();
    private CancelReasonAdapter adapter;
    /**
     * The row highlighted when the list first shows. It stays 0 when no arguments are given.
     */
    private int position;

    private void loadReasons() {
       // onDestroyView sets the list to null, so a view built again after that needs a new list
       // here. Clearing an existing list keeps the two rows from being added twice.
       if(reasons != null) {
           reasons.clear();
       } else {
           reasons = new ArrayList<>();
       }
        // Each id equals the row's index, so position 0 is received and position 1 is not
        // received.
        reasons.add(new CancelReason(0, getString(StringIds.status_received)));
        reasons.add(new CancelReason(1, getString(StringIds.status_not_receive)));

    }

    private void setupViews() {
        titleView.setText(getString(StringIds.receive_status));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Built after loadReasons in initViews, so it receives the filled list.
        adapter = new CancelReasonAdapter(reasons);

        adapter.setSelectedPosition(position);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The anonymous class's own adapter parameter shadows the field, so the field is
                // reached through ReceiveStatusDialog.this. Tapping the row that is already
                // highlighted changes nothing.
                if (ReceiveStatusDialog.this.adapter.getSelectedPosition() == position) {
                    return;
                }
                ReceiveStatusDialog.this.adapter.setSelectedPosition(position);

            }
        });
        recyclerView.setAdapter(adapter);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        confirmButton = (TextView) findView(ResourceIds.btn_confirm);
        titleView = (TextView) findView(ResourceIds.tv_title);
        // The views must be found before setupViews, which writes to titleView and recyclerView.
        loadReasons();
        setupViews();
        setViewClickListener(ResourceIds.iv_close, v -> close());
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_order_cancel_reason;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            position = args.getInt("position", 0);
            // A negative index is raised to 0. For example, -1 highlights the first row, received.
            if (position < 0) {
                position = 0;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, loadReasons has to create a fresh list if views are built again.
        if (reasons != null) {
            reasons.clear();
            reasons = null;
        }

        if (adapter != null) {
            // Detaches the click listener before the adapter reference is dropped.
            adapter.setOnItemClickListener(null);
            adapter = null;
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    public void close() {
        dismiss();
    }


    public interface StatusCallback {
    }

}
