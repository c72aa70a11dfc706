/*
 * Bottom sheet that lists the exchange items given through setItems. Tapping a row passes its
 * activity id to the callback and closes the sheet. setItems and setCallback return this, so they
 * can be chained on the newInstance result. The list reaches the adapter only in onLazyInitView.
 * Window height depends on the item count: exactly one item gets a fixed 288 dp sheet, while none
 * or several get most of the screen.
 */
package com.melnevik.ec.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.ExchangeConfirmListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.adapter.BuyExchangeListAdapter;
import com.melnevik.store.core.fragment.BaseRxDialogFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import com.melnevik.ec.R;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.util.ListUtil;

public class BuyExchangeCardDialog extends BaseRxDialogFragment {

    private BuyExchangeListAdapter adapter;
    private ExchangeConfirmListener callback;
    private RecyclerView recyclerView;
    private ImageView closeView;
    private Window window;

    private List items;


    private void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter is created here but is attached to the RecyclerView only in showItems.
        adapter = new BuyExchangeListAdapter(false);
        adapter.setOnItemClickListener(this::onItemClick);
        closeView.setOnClickListener(this::onCloseClicked);
    }

    private void initWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        Window win = dialog.getWindow();
        window = win;
        if (win == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.windowAnimations = R.style.bottomSheet_animation;
        window.setAttributes(params);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (callback != null){
            // Taps are ignored when no callback is set, and the sheet then stays open.
            callback.onConfirm(this.adapter.getItem(position).getActivityId());
            dismissAllowingStateLoss();
        }
    }

    private void onCloseClicked(View view) {

        dismissAllowingStateLoss();
    }

    public static BuyExchangeCardDialog newInstance() {
        Bundle bundle = new Bundle();
        BuyExchangeCardDialog dialog = new BuyExchangeCardDialog();
        dialog.setArguments(bundle);
        return dialog;
    }


    private void showItems(List items) {
        // A null list leaves the RecyclerView without an adapter, so no rows are shown.
        if (adapter == null || items == null)
            return;

        adapter.setList(items);
        recyclerView.setAdapter(adapter);
    }

    public BuyExchangeCardDialog setCallback(ExchangeConfirmListener callback) {
        this.callback = callback;

        return this;
    }

    @Override
    public void initViews(Bundle savedInstanceState, View rootView) {

        initWindow();

        closeView = rootView.findViewById(ResourceIds.iv_close);
        recyclerView = rootView.findViewById(ResourceIds.recycler_view);

        initView();
    }

    @Override
    public Object getLayout() {
        return LayoutRes.dialog_buy_exchange_card;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the callback once the view is gone.
        callback = null;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        showItems(items);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (window == null) {
            return;
        }

        int width = QMUIDisplayHelper.getScreenWidth(activity);
        int height;

        // For example, 1 item gives a 288 dp sheet, while 0 or 3 items give the screen height
        // minus 250 dp.
        if (ListUtil.isCollectionEmpty(items) || items.size() > 1)
            height = QMUIDisplayHelper.getScreenHeight(activity) - QMUIDisplayHelper.dp2px(activity, 250);
        else
            height = QMUIDisplayHelper.dp2px(activity, 288);


        window.setLayout(width, height);
    }

    /**
     * Only the reference is kept here; the list is read later in onLazyInitView and onResume.
     */
    public BuyExchangeCardDialog setItems(List items) {
        this.items = items;
        return this;



    }

}
