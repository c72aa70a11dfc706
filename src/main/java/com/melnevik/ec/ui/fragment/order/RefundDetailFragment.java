/*
 * Shows a refund record by its apply id and lets the user send back the return shipping details.
 * requestDetail fetches a RefundReturnData, and bindData rebuilds a header and a footer around the
 * commodity list. The header shows the notice and the return address, offers a copy button and
 * holds the logistics company and tracking-number inputs. The footer shows the reason, amount,
 * apply time and id, and holds the commit button. The company picked in LogisticsSelectDialog is
 * kept in selectedLogistics. submitReturn sends its code with the typed number and then goes back.
 */
package com.melnevik.ec.ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.melnevik.ec.adapter.RefundDetailAdapter;
import com.melnevik.ec.base.BaseBackFragment;
import com.melnevik.ec.constant.EmptyEnum;
import com.melnevik.ec.data.entity.LogisticsComData;
import com.melnevik.ec.data.entity.refund.RefundReturnData;
import com.melnevik.ec.data.entity.request.RefundReturnApplyReq;
import com.melnevik.ec.dialog.LogisticsSelectDialog;
import com.melnevik.ec.ui.view.MyToolbar;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;
import com.melnevik.store.core.net.rx.RxLifecycle;

import app.helper.DialogHelper;
import app.helper.StringFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding2.view.RxView;

import app.api.ApiProvider;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class RefundDetailFragment
		extends BaseBackFragment {
	private static final String KEY_APPLY_ID = "applyId";

	MyToolbar    toolbar;
	RecyclerView recyclerView;
	private String                    applyId;
	private EditText                  etLogisticsNumber;
	private TextView                  tvLogisticsCompany;
	private TextView                  btnCommit;
	/**
	 * Stays null until the user picks a company. It is also passed to the dialog as the current
	 * selection, so reopening the dialog shows the last pick.
	 */
	private LogisticsComData          selectedLogistics;
	private RefundDetailAdapter       adapter;
	/**
	 * Set only after a non-null load. copyReturnAddress uses it to ignore taps made before that.
	 */
	private RefundReturnData          refundReturnData;
	private final List commodities = new ArrayList<>();

	private void requestDetail() {
		// Only a success callback is given here, so this fragment has no error handling of its own
		// for the detail request.
		requestSimple(ApiProvider.getApi().getRefundReturn(applyId)
				, (ISuccess<BaseResult>) this::onDetailLoaded);
	}

	private void initRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new RefundDetailAdapter(commodities);
		recyclerView.setAdapter(adapter);
	}

	private void submitApply(Object o) {
		submitReturn();
	}

	/**
	 * The company list must be an ArrayList or null, because of the cast. The data is the instance
	 * captured when the header was built.
	 */
	private void showLogisticsDialog(RefundReturnData refundReturnData, Object o) {
		showLogisticsSelectDialog((ArrayList<LogisticsComData>) refundReturnData.getLogisticsComList());
	}

	private void onCopyClick(Object o) {
		copyReturnAddress();
	}

	private void onDetailLoaded(BaseResult<RefundReturnData> refundDataBaseResult) {
		bindData(refundDataBaseResult.getData());
	}

	private void onApplySuccess(BaseResult<Object> objectBaseResult) {
		ToastUtils.showShort(StringIds.commit_success);
		// Goes back through the activity's back handling, not pop as in the apply form.
		activity.onBackPressed();
	}

	public static RefundDetailFragment newInstance(String applyId) {
		Bundle bundle = new Bundle();
		bundle.putString(KEY_APPLY_ID, applyId);
		RefundDetailFragment fragment = new RefundDetailFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			applyId = bundle.getString(KEY_APPLY_ID);
		}
	}

	@Override
	public Object provideLayout() {
		return LayoutRes.fragment_refund_detail;
	}

	@Override
	public void onBindView(@Nullable Bundle savedInstanceState, View view) {
		toolbar = findView(ResourceIds.toolbar);
		recyclerView = findView(ResourceIds.recycler_view);
		setupToolbar(toolbar, getString(StringIds.refund_detail));
		initRecyclerView();
	}

	@Override
	public void onLazyInitView(@Nullable Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		requestDetail();
	}

	/**
	 * A null payload shows the system-error empty view and keeps whatever was bound before.
	 */
	private void bindData(RefundReturnData refundDataBaseResult) {
		if (refundDataBaseResult == null) {
			adapter.setEmptyView(createEmptyView(EmptyEnum.ERROR_SYSTEM));
			return;
		}
		// The old header and footer are removed before new ones are added, so reloading does not
		// duplicate them or leave stale input fields.
		adapter.removeAllHeaderView();
		adapter.removeAllFooterView();
		// The header has to be built here because it assigns etLogisticsNumber and
		// tvLogisticsCompany, which submitReturn reads. submitReturn is reachable only from the
		// footer, which is added in the same call.
		adapter.addHeaderView(createHeadView(refundDataBaseResult));
		adapter.addFooterView(createFootView(refundDataBaseResult));
		this.refundReturnData = refundDataBaseResult;
		// The adapter was constructed on commodities, so the list is refilled in place. setNewData
		// then displays the new rows.
		commodities.clear();
		commodities.addAll(refundDataBaseResult.getCommodityList());
		adapter.setNewData(refundDataBaseResult.getCommodityList());
	}

	private void showLogisticsSelectDialog(ArrayList<LogisticsComData> logisticsComData) {
		// The listener records the pick and updates the label. Nothing is sent until commit.
		DialogHelper.showDialogSafely(LogisticsSelectDialog.newInstance(logisticsComData, selectedLogistics)
				.setOnSelectListener(new LogisticsSelectDialog.OnCompanySelectListener() {
					@Override
					public void onSelect(LogisticsComData logisticsComData) {
						selectedLogistics = logisticsComData;
						tvLogisticsCompany.setText(logisticsComData.getLogisticsComName());
					}
				})
				, getChildFragmentManager(), LogisticsSelectDialog.class.getSimpleName());
	}

	private void submitReturn() {
		// The company is checked before the number, so with both missing only the company prompt
		// appears.
		if (selectedLogistics == null) {
			ToastUtils.showShort(StringIds.please_choose_logistics_company);
			return;
		}
		// Only an empty field is rejected. The number is sent exactly as typed.
		if (etLogisticsNumber.getText().length() <= 0) {
			ToastUtils.showShort(StringIds.please_fill_logistics_order_number);
			return;
		}
		String logisticsNumber = etLogisticsNumber.getText().toString();
		RefundReturnApplyReq req = new RefundReturnApplyReq(selectedLogistics.getLogisticsComCode()
				, logisticsNumber);
		requestSimple(ApiProvider.getApi().applyRefundReturn(applyId, req)
				, (ISuccess<BaseResult>) this::onApplySuccess);
	}

	private void copyReturnAddress() {
		if (refundReturnData == null) {
			return;
		}
		// The copied text comes from the address object's own copy form, not from the three header
		// lines.
		StringFormatter.copyText(refundReturnData.getReturnAddressInfo().getAddressCopy());
		ToastUtils.showShort(StringIds.copy_success);
	}

	/**
	 * The four labels are filled by inserting each value into its own string template with
	 * String.format.
	 */
	private View createFootView(RefundReturnData refundReturnData) {
		// foot
		View view = LayoutInflater.from(activity).inflate(LayoutRes.foot_view_refund_detail, null);
		TextView tvRefundReason = view.findViewById(ResourceIds.tv_refund_reason);
		TextView tvRefundPrice = view.findViewById(ResourceIds.tv_refund_price);
		TextView tvApplyTime = view.findViewById(ResourceIds.tv_apply_time);
		TextView tvSaleOrderNo = view.findViewById(ResourceIds.tv_sale_order_number);
		btnCommit = view.findViewById(ResourceIds.btn_commit);
		// data
		tvRefundReason.setText(String.format(getString(StringIds.refund_reason_2), refundReturnData.getRefundReason()));
		tvRefundPrice.setText(String.format(getString(StringIds.refund_price_2), refundReturnData.getRefundAmount()));
		tvApplyTime.setText(String.format(getString(StringIds.apply_time), refundReturnData.getCreateTime()));
		tvSaleOrderNo.setText(String.format(getString(StringIds.sale_order_number), refundReturnData.getApplyId()));
		// 事件
		RxView.clicks(btnCommit)
				.throttleFirst(1, TimeUnit.SECONDS)
				.as(RxLifecycle.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
				.subscribe(this::submitApply);
		return view;
	}

	/**
	 * Reassigns the logistics input fields on each load. Any company text or number typed before a
	 * reload stays in the old, discarded header.
	 */
	private View createHeadView(RefundReturnData refundReturnData) {
		// head
		View view = LayoutInflater.from(activity).inflate(LayoutRes.head_view_refund_detail, null);
		TextView tvTitle = view.findViewById(ResourceIds.tv_title);
		TextView tvSubtitle = view.findViewById(ResourceIds.tv_subtitle);
		TextView tvName = view.findViewById(ResourceIds.tv_name);
		TextView tvPhone = view.findViewById(ResourceIds.tv_phone);
		TextView tvAddressInfo = view.findViewById(ResourceIds.tv_address_info);
		TextView btnCopy = view.findViewById(ResourceIds.btn_copy);
		tvLogisticsCompany = view.findViewById(ResourceIds.tv_logistics_company);
		etLogisticsNumber = view.findViewById(ResourceIds.et_logistics_number);
		View viewLogisticsCompany = view.findViewById(ResourceIds.view_logistics_company);
		// data
		tvName.setText(getString(StringIds.str_receiver) + refundReturnData.getReturnAddressInfo().getReceiverName());
		tvTitle.setText(refundReturnData.getNoticeInfo().getInfoTitle());
		tvSubtitle.setText(refundReturnData.getNoticeInfo().getInfoContent());
		tvPhone.setText(refundReturnData.getReturnAddressInfo().getReceiverPhone());
		tvAddressInfo.setText(refundReturnData.getReturnAddressInfo().getReceiverAddress());
		// 事件
		RxView.clicks(viewLogisticsCompany)
				.throttleFirst(1, TimeUnit.SECONDS)
				.as(RxLifecycle.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
				.subscribe(o -> showLogisticsDialog(refundReturnData, o));
		RxView.clicks(btnCopy)
				.throttleFirst(1, TimeUnit.SECONDS)
				.as(RxLifecycle.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
				.subscribe(this::onCopyClick);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Hides the keyboard the tracking-number field may have opened.
		hideSoftInput();
	}
}
