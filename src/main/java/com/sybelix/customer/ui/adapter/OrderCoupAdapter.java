/*
 * Lists coupons that can be applied to an order and marks one of them as selected. The selected
 * row is tracked by currentPois, which starts at 0, so the first coupon is preselected. The coupon
 * field holds the selected Coupon: the constructor sets it to the first entry, and getView updates
 * it whenever it draws the selected row. Tapping a row moves currentPois, reports the tapped
 * coupon through CallBack.onItemChange and asks the list to redraw.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.Coupon;

import java.text.DecimalFormat;
import java.util.List;

public class OrderCoupAdapter extends BaseAdapter {

	private LayoutInflater flater;
    /**
     * Maps each position to the holder last drawn for it; every getView call overwrites the entry,
     * so with recycled views one holder can sit under several positions.
     */
    private SparseArray<ViewHolder> viewHolderSparseArray = new SparseArray<OrderCoupAdapter.ViewHolder>();
	private List<Coupon> coups;
	private DecimalFormat decimalFormat;
	private Context context;
	
	private Coupon coupon;
	
	/**
	 * Index of the selected row; 0 by default, which matches the coupon chosen in the constructor.
	 */
	private int currentPois;
	
	private CallBack   callBack;

	
	public interface CallBack{
		public void onItemChange(Coupon coupon);
	}
	
	public OrderCoupAdapter(List<Coupon> coups, Context context, CallBack callBack) {
		super();
		this.coups = coups;
		this.decimalFormat = new DecimalFormat("0.00");
		this.context = context;
		this.flater = LayoutInflater.from(context);
		this.callBack = callBack;
		
		// An empty list leaves coupon null, so getCoupon returns null.
		coupon = coups.size() > 0 ? coups.get(0):null;
	}
 
	/**
	 * Reflects the row last drawn as selected, so after a tap it changes only once getView redraws
	 * that row.
	 */
	public Coupon getCoupon() {
		return coupon;
	}

	@Override
	public int getCount() {
		return coups.size();
	}

	@Override
	public Object getItem(int position) {
		return coups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View cnvertView, ViewGroup parent) {
		ViewHolder holder;
		if(cnvertView == null) {
			cnvertView = flater.inflate(R.layout.item_order_cuop, null);
			holder = new ViewHolder();
			holder.price = (TextView) cnvertView.findViewById(R.id.cup_price);
			holder.title = (TextView) cnvertView.findViewById(R.id.cuop_title);
			holder.number = (TextView) cnvertView.findViewById(R.id.number);
			holder.check = (CheckBox) cnvertView.findViewById(R.id.order_commit_id_net_pay);
			cnvertView.setTag(holder);
		}else {
			holder = (ViewHolder) cnvertView.getTag();
		}
		
		final Coupon coupon = coups.get(position);
		// An amount of 5 shows as ¥5.00.
		holder.price.setText("¥" + decimalFormat.format(coupon.getAmount()));
		
		if(coupon.getTitle() == null) {
			holder.title.setText("");
		}else {
			holder.title.setText(coupon.getTitle());
		}
		holder.number.setText(coupon.getCount()+"");
		
		// A new listener is set on each call, so the captured position always matches the row now
		// shown in this reused view.
		cnvertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				currentPois = position;
				// The callback is called on every tap without a null check, so it must be set.
				callBack.onItemChange(coups.get(position)); 
				
				// 遍历list列表，根据当前点击的ID来改变按钮状态
				for (int i = 0; i < viewHolderSparseArray.size(); i++) {
					ViewHolder holderClick = viewHolderSparseArray.get(position);
					if (holderClick != null) {
						if(currentPois==i){
							holderClick.check.setChecked(true);
						}else{
							holderClick.check.setChecked(false);
						}
					}
					
				}
				// Redrawing runs getView for the visible rows, which sets each check box from
				// currentPois and stores the tapped coupon in coupon.
				OrderCoupAdapter.this.notifyDataSetChanged();
			}
		});
		
		viewHolderSparseArray.put(position, holder);
		
		// The check state is set on every draw, so a reused view never keeps the checked state of
		// its previous row.
		if(currentPois == position) {
			holder.check.setChecked(true);
			this.coupon = coups.get(position);
		}else {
			holder.check.setChecked(false);
		}
		
		return cnvertView;
	}
	
	
	public class ViewHolder {
		public TextView price,title;
		public TextView number;
		public CheckBox check;
		
		public int checkedPois;
	} 

}
