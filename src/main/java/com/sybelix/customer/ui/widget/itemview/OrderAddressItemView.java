/*
 * Shows one address in the order's receiving-address list. Depending on isCanChoose and getChoose,
 * the row looks deliverable or not deliverable and shows a check icon. bindData fills the texts
 * and checks the row against the static ManageReceiveAddressActivity.selectedAddress, which it may
 * also overwrite. Because that field is shared, the last bound row that matches becomes the
 * selection the rest of the screen reads. onFinishInflate must run first so viewHolder exists.
 */
package com.sybelix.customer.ui.widget.itemview;

import com.sybelix.customer.utils.OuerUtil;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.data.bean.table.ReceiveAddressDetail;
import com.sybelix.customer.ui.adapter.OrderReceiveAdapter;
import com.sybelix.customer.ui.activity.ManageReceiveAddressActivity;
import com.torbeno.android.agnetty.utils.StringUtil;

/** 
 * 订单收货地址列表的每一项
 */  

public class OrderAddressItemView extends LinearLayout {
	
	private OrderAddressViewHolder viewHolder;
	private ReceiveAddressDetail address;
	private int position;
	/**
	 * Kept so bindData can read colors and strings from resources.
	 */
	private Context context;

	@SuppressLint("NewApi")
	public OrderAddressItemView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	public OrderAddressItemView(Context context) {
		super(context);
		this.context = context;
	}

	public OrderAddressItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		if(viewHolder == null){
			viewHolder = new OrderAddressViewHolder();
			viewHolder.receiverName = (TextView)findViewById(R.id.order_address_id_receiver);
			viewHolder.receiverPhone = (TextView)findViewById(R.id.order_address_id_phone);
			viewHolder.detailText = (TextView)findViewById(R.id.order_address_id_detail);
			viewHolder.checkImage = (ImageView)findViewById(R.id.order_address_id_check);
			viewHolder.divider = findViewById(R.id.order_address_id_divider);
			viewHolder.container = (LinearLayout)findViewById(R.id.address_id_contant);
			viewHolder.canChooseView = (TextView) findViewById(R.id.address_id_can_choose);
			viewHolder.cantChooseView = (TextView) findViewById(R.id.address_id_can_unchoose);
		}
		
	}
	
	/**
	 * A null address leaves the row as it was. The two if-chains split on isCanChoose, so exactly
	 * one of them styles the row. The text label appears only when getChoose matches its label
	 * exactly, and otherwise both labels are hidden.
	 */
	public void bindData(OrderReceiveAdapter adapter,ReceiveAddressDetail address,boolean fromManage){
		if(address !=null){
			this.address = address;
			
			if (!address.isCanChoose()&&"不可配送地址".equals(address.getChoose())) {
				viewHolder.checkImage.setVisibility(View.GONE);
				viewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.address_cant_choose));
				viewHolder.cantChooseView.setVisibility(View.VISIBLE);
				viewHolder.cantChooseView.setText("不可配送地址");
				viewHolder.canChooseView.setVisibility(View.GONE);
			}else if(!address.isCanChoose()){
				viewHolder.checkImage.setVisibility(View.GONE);
				viewHolder.cantChooseView.setVisibility(View.GONE);
				viewHolder.canChooseView.setVisibility(View.GONE);
				viewHolder.container.setBackgroundColor(context.getResources().getColor(R.color.address_cant_choose));
			}
			
			if(address.isCanChoose()&&"可配送地址".equals(address.getChoose())){
				viewHolder.checkImage.setVisibility(View.VISIBLE);
				viewHolder.canChooseView.setVisibility(View.VISIBLE);
				viewHolder.cantChooseView.setVisibility(View.GONE);
				viewHolder.container.setBackgroundColor(Color.WHITE);
				viewHolder.canChooseView.setText("可配送地址");
			}else if(address.isCanChoose()){
				viewHolder.checkImage.setVisibility(View.VISIBLE);
				viewHolder.cantChooseView.setVisibility(View.GONE);
				viewHolder.canChooseView.setVisibility(View.GONE);
				viewHolder.container.setBackgroundColor(Color.WHITE);
			}
			
			// Only a value exactly equal to NOT_SET is blanked. Null, empty or any other text goes
			// to setText as it is.
			if(StringUtil.isNotBlank(address.getReceiverName())&&"NOT_SET".equals(address.getReceiverName())){
				viewHolder.receiverName.setText("");
			}else{
				viewHolder.receiverName.setText(address.getReceiverName());
			}
			
			if(StringUtil.isNotBlank(address.getReceiverPhone())&&"NOT_SET".equals(address.getReceiverPhone())){
				viewHolder.receiverPhone.setText("");
			}else{
				viewHolder.receiverPhone.setText(address.getReceiverPhone());
			}
			if(address.isDefaultFlag()){
				// A default address gets the default-marker string in front of its full address as
				// two spans. A blank full address becomes "" here.
				viewHolder.detailText.setText(OuerUtil.spanTextColor(new String[]{context.getResources().
						getString(R.string.order_address_default),
						(StringUtil.isNotBlank(address.getCompleteAddress())?address.getCompleteAddress():"")},
						new int[]{Color.RED,R.color.font_nomal_content}));
			}else{
				viewHolder.detailText.setText(address.getCompleteAddress());
			}
			viewHolder.divider.setVisibility(View.VISIBLE);
			//如果是地址管理中心
			if(fromManage){
				updateCheckImage(false);
				if(ManageReceiveAddressActivity.selectedAddress != null
						&&ManageReceiveAddressActivity.selectedAddress.getAddressId() == address.getAddressId()&&
						StringUtil.nullToEmpty(ManageReceiveAddressActivity.selectedAddress
								.getReceiverName()).equals(StringUtil.nullToEmpty(address.getReceiverName()))&&
						StringUtil.nullToEmpty(ManageReceiveAddressActivity.selectedAddress
								.getReceiverPhone()).equals(StringUtil.nullToEmpty(address.getReceiverPhone()))
								&&StringUtil.nullToEmpty(ManageReceiveAddressActivity.selectedAddress
										.getCompleteAddress()).equals(StringUtil.nullToEmpty(address.getCompleteAddress()))){
					viewHolder.checkImage.setImageResource(R.drawable.radiobutton2);
					ManageReceiveAddressActivity.selectedAddress = address;
				}
			}else{
				// Outside the manage flow the default address is both checked and stored as the
				// shared selection.
				updateCheckImage(address.isDefaultFlag());
				if(address.isDefaultFlag()){
					ManageReceiveAddressActivity.selectedAddress = address;
				}
			}
		}
	}
	
	/**
	 * radiobutton2 is the checked icon, and radiobutton the unchecked one.
	 */
	private void updateCheckImage(boolean deFault){
		if(deFault){
			viewHolder.checkImage.setImageResource(R.drawable.radiobutton2);
		}else{
			viewHolder.checkImage.setImageResource(R.drawable.radiobutton);
		}
	}
	
	/**
	 * Holds the child views looked up once in onFinishInflate, so bindData does not search the
	 * view tree again.
	 */
	static class OrderAddressViewHolder{
		TextView receiverName;
		TextView receiverPhone;
		TextView detailText;
		ImageView checkImage;
		LinearLayout container;
		TextView canChooseView;
		TextView cantChooseView;

		View divider;
	}

	
	
	
}
