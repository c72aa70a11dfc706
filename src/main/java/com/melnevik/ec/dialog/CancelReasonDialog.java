/*
 * Bottom-sheet dialog that lists cancel reasons, lets the user select one, and hands the selected
 * reason to a listener on confirm. Reasons either arrive in the arguments and are copied into the
 * reasons list in onCreate, or, when none arrived, are fetched from the cancel-reasons API when
 * the lazy init callback runs. The adapter is built over the same reasons list, and the confirm
 * handler uses the adapter's selected position to index that list. onDestroyView clears and drops
 * both the list and the adapter.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.adapter.CancelReasonAdapter;
import com.melnevik.ec.data.entity.order.CancelReason;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;
import com.melnevik.store.core.net.bean.BaseResult;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiProvider;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.util.ListUtil;

/**
 * 取消原因
 */
public class CancelReasonDialog extends BaseBottomSheetDialogFragment {

    RecyclerView recyclerView;
    TextView confirmButton;
    TextView titleView;
    private String title;
    private CancelReasonAdapter adapter;
    /**
     * Shared with the adapter. It is replaced as a whole when loaded reasons arrive, and set to
     * null in onDestroyView.
     */
    private List<CancelReason> reasons = new ArrayList<>();
    private OnReasonSelectedListener listener;

    /**
     * Carries no title and no list, so the layout's title stays and the reasons are fetched from
     * the API.
     */
    public static CancelReasonDialog newInstance() {
        Bundle args = new Bundle();
        CancelReasonDialog fragment = new CancelReasonDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list is cast to ArrayList for the Bundle, so the caller must pass an ArrayList.
     */
    public static CancelReasonDialog newInstance(String title, List<CancelReason> list) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putParcelableArrayList("list", (ArrayList) list);
        CancelReasonDialog fragment = new CancelReasonDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chainable. The listener is held only in the field, so it is not restored if the dialog is
     * recreated.
     */
    public CancelReasonDialog setListener(OnReasonSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View view) {
        recyclerView = (RecyclerView) findView(ResourceIds.recycler_view);
        confirmButton = (TextView) findView(ResourceIds.btn_confirm);
        titleView = (TextView) findView(ResourceIds.tv_title);
        initViews();

        setViewClickListener(ResourceIds.iv_close, v -> trackCloseClick(this, v));
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_order_cancel_reason;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            title = data.getString("title");
            // Items are copied into reasons rather than keeping the Bundle's list, so clearing
            // reasons later leaves the arguments intact.
            ArrayList<CancelReason> array = data.getParcelableArrayList("list");
            if (!ListUtil.isCollectionEmpty(array)) {
                reasons.addAll(array);
            }
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Calls loadReasons, which does nothing when reasons were already supplied.
        loadReasons();
    }

    void dismissDialog(View view) {
        dismissAllowingStateLoss();
    }

    private static void trackCloseClick(CancelReasonDialog dialog, View view) {
        ViewClickInjector.viewOnClick(null, view);
        dialog.dismissDialog(view);
        Logger.d("[GenerateDynamicMethod]", "lambda$onBindView$0$GIO0");
    }

    private void initViews() {
        // A null or empty title keeps the layout's default title.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CancelReasonAdapter(reasons);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adp, View view, int position) {
                // Tapping the row that is already selected is ignored; any other row becomes the
                // selection.
                if (adapter.getSelectedPosition() == position) {
                    return;
                }
                adapter.setSelectedPosition(position);
            }
        });
        recyclerView.setAdapter(adapter);

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Forwards the reason at the adapter's selected position only when a listener is
                // set and the position is below the list size, then dismisses either way.
                int selectedPosition = adapter.getSelectedPosition();
                if (listener != null && selectedPosition < reasons.size()) {
                    listener.onReasonSelected(reasons.get(selectedPosition));
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties and drops the reasons list, and detaches the adapter's click listener, so
        // neither outlives the view.
        if (reasons != null) {
            reasons.clear();
            reasons = null;
        }
        if (adapter != null) {
            adapter.setOnItemClickListener(null);
            adapter = null;
        }
    }

    private void loadReasons() {
        if (!ListUtil.isCollectionEmpty(reasons)) {
            return;
        }
        // The success path casts the result and shows it; the error path goes to onRequestError.
        request2(ApiProvider.getApi().getCancelReasons(),
                result -> onReasonsLoaded((BaseResult) result),
                err -> onRequestError(err));
    }

    /**
     * The error is not used, so the current list stays as it was.
     */
    private static void onRequestError(Throwable err) {

    }

    private void onReasonsLoaded(BaseResult result) {
        // The response data is cast without a check to a list of CancelReason.
        List<CancelReason> cancelReasons = (List<CancelReason>) result.getData();
        showReasons(cancelReasons);
    }

    private void showReasons(List<CancelReason> cancelReasons) {
        if (cancelReasons == null || cancelReasons.isEmpty()) {
            return;
        }
        // A null or empty response keeps the current list. Otherwise reasons points at the new
        // list and the adapter gets that same list, so confirm indexes the rows the user sees.
        reasons = cancelReasons;
        adapter.setNewInstance(reasons);
    }

    /**
     * Receives the reason selected when confirm is tapped.
     */
    public interface OnReasonSelectedListener {

        void onReasonSelected(CancelReason cancelReason);
    }
}
