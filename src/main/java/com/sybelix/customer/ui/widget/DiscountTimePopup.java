/*
 * Shows a popup holding a wheel of delivery time options, with a blank default entry placed first.
 * Choices are reported through ScrollListener, which is called once during construction with
 * (null, 0) for the default. It is called again with the picked entry and its index when the wheel
 * is clicked, after which the popup closes. Indexes refer to the padded list, so the caller's
 * entries start at 1.
 */
package com.sybelix.customer.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.DiscountTimeResult;
import com.sybelix.customer.ui.widget.adapter.DiscountTimeAdapter;
import com.sybelix.customer.ui.widget.listener.OnWheelClickedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠时间
 * 
 */
public class DiscountTimePopup extends PopupWindow implements View.OnClickListener {
	public interface ScrollListener {
		void onChanged(DiscountTimeResult.deliverTimeList deliverTimeList, int position);
	}

	WheelView mDiscountTime;
	DiscountTimeResult intimeDiscountTimeResult;
	List<DiscountTimeResult.deliverTimeList> dimeTimes;
	DiscountTimeAdapter dAdapter;
	private Context context;
	private ScrollListener listener;

	public WheelView getmDiscountTime() {
		return this.mDiscountTime;
	}

	public void setmDiscountTime(WheelView mDiscountTime) {
		this.mDiscountTime = mDiscountTime;
	}

	public DiscountTimePopup(Context context, List<DiscountTimeResult.deliverTimeList> dimeTimes,
							 ScrollListener listener) {
		super(context);
		// Copies the caller's list so that inserting the default entry leaves the caller's list
		// unchanged.
		this.dimeTimes = new ArrayList<DiscountTimeResult.deliverTimeList>(
				dimeTimes);
		this.listener = listener;
		this.context = context;
		// init calls the listener, so it must be ready to receive (null, 0) before the popup is
		// shown.
		init();
	}

	@SuppressLint("ClickableViewAccessibility")
	private void init() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.layout_dialog_discount_time, null);
		view.findViewById(R.id.order_commit_dismiss).setOnClickListener(this);
		view.findViewById(R.id.ll_discount_time).setOnClickListener(this);
		mDiscountTime = (WheelView) view
				.findViewById(R.id.order_commit_id_wheel);
		//将集合中加入一个默认的值
		dimeTimes.add(0, new DiscountTimeResult.deliverTimeList());
		// 默认选中首项
		listener.onChanged(null, 0);
		// 初始化滚轮适配器
		dAdapter = new DiscountTimeAdapter(context,
				dimeTimes);
		// 滚轮设置适配器
		mDiscountTime.setViewAdapter(dAdapter);
		// 设置默认的显示选项为4个
		mDiscountTime.setVisibleItems(4);

		mDiscountTime.addClickingListener(new OnWheelClickedListener() {
			@Override
			public void onItemClicked(WheelView wheel, int itemIndex) {
				// Uses the wheel's current item, not the itemIndex argument, as the reported
				// index.
				int item = wheel.getCurrentItem();
				if (item <= dimeTimes.size()) {
					listener.onChanged(dimeTimes.get(item), item);
					// After a pick the field is null, so getmDiscountTime returns null from then
					// on.
					mDiscountTime = null;
					DiscountTimePopup.this.dismiss();
				}
			}
		});

		// 设置PopupWindow的View
		this.setContentView(view);
		// 设置PopupWindow弹出窗体的宽度
		this.setWidth(LayoutParams.MATCH_PARENT);
		// 设置PopupWindow弹出窗体的高度
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置PopupWindow弹出窗体可点击
		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为白色
		ColorDrawable dw = new ColorDrawable(R.color.common_white);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Only the dismiss button closes the popup; clicks on ll_discount_time fall through to
			// default and do nothing.
			case R.id.order_commit_dismiss:
				if (this.isShowing()) {
					DiscountTimePopup.this.dismiss();
				}
				break;

			default:
				break;
		}
	}
}
