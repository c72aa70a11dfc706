/*
 * Shows a refund application form for an order and submits it. The detail request starts in
 * onLazyInitView and uses the order id and sub-order ids from the arguments. The returned
 * RefundData then rebuilds the adapter footer, which holds the receive-status and reason pickers,
 * the price rows, the remark box and the confirm button. The two dialogs store their picks in
 * receiveStatusCode and refundReasonCode, which start at -1. The refund reason can only be chosen
 * after the receive status, and changing the status clears it. submitRefund sends both codes, the
 * remark, the server-given refund amount and the sub-order ids.
 */
package com.melnevik.ec.ui.fragment.order;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.adapter.RefundDetailAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.data.entity.order.CancelReason;
import com.melnevik.ec.data.entity.refund.RefundData;
import com.melnevik.ec.data.entity.request.OrderRefundDetailReq;
import com.melnevik.ec.data.entity.request.RefundApplyReq;
import com.melnevik.ec.dialog.CancelReasonDialog;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

import app.api.ApiProvider;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class RefundApplyFragment
		extends BaseBackFragment {

	private static final String ARG_ORDER_ID       = "orderId";
	private static final String ARG_ORDER_TYPE     = "orderType";
	private static final String ARG_ORDER_SUB_LIST = "orderSubIdList";

	MyToolbar toolbar;
	RecyclerView recyclerView;
	private String            orderId;
	private int               orderType;
	private List<String>      orderSubIdList;
	private RefundDetailAdapter adapter;
	private RefundData          refundData;
	/**
	 * -1 means no receive status has been chosen yet. It can leave -1 only through
	 * onReceiveStatusSelected, so the submit and reason checks test against it.
	 */
	private int                 receiveStatusCode = -1;
	/**
	 * -1 means no reason has been chosen yet. resetRefundReason puts it back to -1 whenever the
	 * receive status changes.
	 */
	private int                 refundReasonCode  = -1;
	private String              remark;
	private String              refundAmount;
	/**
	 * The same list object is handed to the adapter in initRecyclerView, so bindData refills it in
	 * place rather than replacing it.
	 */
	private final List commodities = new ArrayList<>();
	TextView    tvReceiveStatus;
	TextView    tvRefundReason;
	TextView    tvRefundPrice;
	TextView    tvRefundMaxPrice;
	EditText    etDesc;
	TextView    tvTextLength;
	View        viewRefundPrice;
	TextView    tvExchangeCardShow;

	/**
	 * Builds the form footer for one RefundData. It also reassigns the footer view fields that the
	 * dialog callbacks and submitRefund read later, so each reload points them at the new footer.
	 */
	private View createFootView(RefundData refundData) {
		// foot
		View view = LayoutInflater.from(activity).inflate(LayoutRes.foot_view_refund_apply, null);
		tvReceiveStatus = view.findViewById(ResourceIds.tv_receive_status);
		tvRefundReason = view.findViewById(ResourceIds.tv_refund_reason);
		tvRefundPrice = view.findViewById(ResourceIds.tv_refund_price);
		tvRefundMaxPrice = view.findViewById(ResourceIds.tv_refund_max_price);
		etDesc = view.findViewById(ResourceIds.et_desc);
		tvTextLength = view.findViewById(ResourceIds.tv_text_Length);
		viewRefundPrice = view.findViewById(ResourceIds.view_refund_price);
		tvExchangeCardShow = view.findViewById(ResourceIds.tv_exchange_card_show);
		// The currency prefix and refundAmount are joined as plain strings, without formatting the
		// number.
		String price = getString(StringIds.rmb) + refundData.getRefundAmount();
		tvRefundPrice.setText(price);
		// TextUtils.isEmpty is true for both null and "", so a missing refundable amount hides the
		// maximum-price line entirely.
		if (TextUtils.isEmpty(refundData.getRefundableAmount())) {
			tvRefundMaxPrice.setVisibility(View.GONE);
		} else {
			tvRefundMaxPrice.setVisibility(View.VISIBLE);
			tvRefundMaxPrice.setText(
					String.format(getString(StringIds.refund_max_price),
							refundData.getRefundableAmount()));
		}
		// For an exchange-card order the editable price row is swapped for the exchange-card
		// notice. refundAmount is still taken from the data and sent on submit.
		if (isExchangeCard()) {
			viewRefundPrice.setVisibility(View.GONE);
			tvExchangeCardShow.setVisibility(View.VISIBLE);
		} else {
			viewRefundPrice.setVisibility(View.VISIBLE);
			tvExchangeCardShow.setVisibility(View.GONE);
		}
		// The amount sent on submit always comes from the server data. Nothing in the form edits
		// it.
		refundAmount = refundData.getRefundAmount();
		etDesc.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s == null) {
					return;
				}
				// The counter shows the current length against 200; for example, 37 typed
				// characters give "37/200".
				int length = s.length();
				tvTextLength.setText(length + "/200");
			}
		});

		// 事件
		addPermissionCallback(
				RxView.clicks(view.findViewById(ResourceIds.view_receive_status))
						.throttleFirst(1, TimeUnit.SECONDS)
						.subscribe(this::onReceiveStatusClick));

		addPermissionCallback(
				RxView.clicks(view.findViewById(ResourceIds.view_refund_reason))
						.throttleFirst(1, TimeUnit.SECONDS)
						.subscribe(this::onRefundReasonClick));

		// Confirm is throttled too, which keeps a quick double tap from sending two refund
		// requests.
		addPermissionCallback(
				RxView.clicks(view.findViewById(ResourceIds.btn_confirm))
						.throttleFirst(1, TimeUnit.SECONDS)
						.subscribe(this::onConfirmClick));

		return view;
	}

	private void initRecyclerView() {
		recyclerView = findView(ResourceIds.recycler_view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		recyclerView.setLayoutManager(layoutManager);
		// The adapter must exist before requestDetail returns, because bindData adds the footer to
		// it.
		adapter = new RefundDetailAdapter(commodities);
		recyclerView.setAdapter(adapter);

	}

	private boolean isExchangeCard() {
		// order type of exchange-card orders
		return orderType == 18;
	}

	/**
	 * getData() may be null. bindData then pops instead of showing an empty form.
	 */
	private void onDetailLoaded(BaseResult<RefundData> refundDataBaseResult) {
		bindData(refundDataBaseResult.getData());
	}

	/**
	 * Any failure of the detail request closes the page, since the form cannot be built without
	 * RefundData.
	 */
	private void onDetailError(Throwable throwable) {
		pop();
	}

	private void onReceiveStatusClick(Object o) {
		showReceiveStatusDialog();
	}

	private void onRefundReasonClick(Object o) {
		showRefundReasonDialog();
	}

	private void onConfirmClick(Object o) {
		submitRefund();
	}

	private void onReceiveStatusSelected(CancelReason cancelReason) {
		// The first pick (code still -1) and re-picking the same status keep the reason.
		// Switching, for example from 0 to 1, clears it, because the reason came from the other
		// list.
		if (-1 != receiveStatusCode && receiveStatusCode != cancelReason.getCode()) {
			resetRefundReason();
		}
		receiveStatusCode = cancelReason.getCode();
		tvReceiveStatus.setText(cancelReason.getDesc());
	}

	private void onRefundReasonSelected(CancelReason cancelReason) {
		refundReasonCode = cancelReason.getCode();
		tvRefundReason.setText(cancelReason.getDesc());
	}

	private void onSubmitSuccess(BaseResult<Object> objectBaseResult) {
		ToastUtils.showShort(StringIds.refund_submitted);
		pop();
	}

	/**
	 * orderSubIdList must be an ArrayList or null, because it is cast to ArrayList to go into the
	 * Bundle.
	 */
	public static RefundApplyFragment newInstance(String orderId, List<String> orderSubIdList, int orderType) {
		Bundle arguments = new Bundle();
		arguments.putString(ARG_ORDER_ID, orderId);
		arguments.putInt(ARG_ORDER_TYPE, orderType);
		arguments.putStringArrayList(ARG_ORDER_SUB_LIST, (ArrayList<String>) orderSubIdList);
		RefundApplyFragment fragment = new RefundApplyFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// With no arguments, orderId and orderSubIdList stay null and orderType stays 0, so
		// isExchangeCard is false.
		if (bundle != null) {
			orderId = bundle.getString(ARG_ORDER_ID);
			orderType = bundle.getInt(ARG_ORDER_TYPE);
			orderSubIdList = bundle.getStringArrayList(ARG_ORDER_SUB_LIST);
		}
	}

	@Override
	public Object provideLayout() {
		return LayoutRes.fragment_refund_apply;
	}

	@Override
	public void onBindView(@Nullable Bundle savedInstanceState, View view) {
		toolbar = findView(ResourceIds.toolbar);
		setupToolbarWithResId(toolbar, StringIds.refund_apply);
		initRecyclerView();
	}

	/**
	 * The detail is requested only here, after onBindView has built the adapter that bindData
	 * needs.
	 */
	@Override
	public void onLazyInitView(@Nullable Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		requestDetail();
	}

	private void bindData(RefundData refundData) {
		if (refundData == null) {
			pop();
			return;
		}
		this.refundData = refundData;
		// Removing the old footer first keeps a second load from stacking two forms under the
		// list.
		adapter.removeAllHeaderView();
		adapter.removeAllFooterView();
		adapter.addFooterView(createFootView(refundData));
		this.refundData = refundData;
		// commodities is refilled so the list object the adapter was built on matches the new
		// data, and setList then shows the rows.
		commodities.clear();
		commodities.addAll(refundData.getRefundCommodityInfos());
		adapter.setList(refundData.getRefundCommodityInfos());
	}

	/**
	 * Clears both the stored code and the visible text, so submitRefund will ask for a reason
	 * again.
	 */
	private void resetRefundReason() {
		refundReasonCode = -1;
		tvRefundReason.setText("");
	}

	private void requestDetail() {
		// The sub-order ids go in the request body, and orderId is passed separately to the API
		// call.
		OrderRefundDetailReq req = new OrderRefundDetailReq(orderSubIdList);
		requestWithError(ApiProvider.getApi().getOrderRefundDetail(orderId, req)
				, (ISuccess<BaseResult>) this::onDetailLoaded, this::onDetailError);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		hideSoftInput();
	}

	public void showReceiveStatusDialog() {
		// Before the detail has loaded there is no status list to show, so the tap does nothing.
		if (refundData == null) {
			return;
		}
		CancelReasonDialog.newInstance(getString(StringIds.receive_status), refundData.getReceiveStatus())
				.setListener(this::onReceiveStatusSelected)
				.show(getChildFragmentManager(), CancelReasonDialog.class.getSimpleName());
	}

	public void showRefundReasonDialog() {
		if (refundData == null) {
			return;
		}
		// A reason list can only be picked once the receive status is known, because the status
		// decides which list is used.
		if (-1 == receiveStatusCode) {
			ToastUtils.showShort(getString(StringIds.please_select_receive_status));
			return;
		}
		List<CancelReason> cancelReasonList;
		// 0: goods not yet received
		if (receiveStatusCode == 0) {
			cancelReasonList = refundData.getUnreceivedRefundReason();
		} else {
			cancelReasonList = refundData.getReceivedRefundReason();
		}
		CancelReasonDialog.newInstance(getString(StringIds.refund_reason), cancelReasonList)
				.setListener(this::onRefundReasonSelected)
				.show(getChildFragmentManager(), CancelReasonDialog.class.getSimpleName());

	}

	public void submitRefund() {
		// Both codes can only leave -1 through the dialogs, which need refundData. So once these
		// checks pass, the footer and etDesc exist.
		if (-1 == receiveStatusCode) {
			ToastUtils.showShort(getString(StringIds.please_select_receive_status));
			return;
		}
		if (-1 == refundReasonCode) {
			ToastUtils.showShort(getString(StringIds.please_select_refund_reason));
			return;
		}
		// The remark is read when submitting and may be an empty string. On success,
		// onSubmitSuccess shows a toast and pops the page.
		remark = etDesc.getText().toString();
		RefundApplyReq req = new RefundApplyReq(receiveStatusCode, refundReasonCode
				, remark, refundAmount, orderSubIdList);
		requestSimple(ApiProvider.getApi().submitRefund(orderId, req), (ISuccess<BaseResult>) this::onSubmitSuccess);
	}
}
