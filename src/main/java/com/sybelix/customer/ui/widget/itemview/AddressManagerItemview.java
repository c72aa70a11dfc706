/*
 * Shows one saved address in the address management list and handles its buttons. onFinishInflate
 * caches the child views and makes the row their click listener. bindData fills them from a
 * ReceiveAddressDetail. onClick makes the address the default, opens the editor or asks to confirm
 * a delete. Setting a default updates the shared AddressAdapter list at once and calls the server
 * alongside it. A delete changes the list only after a successful server response. bindData must
 * run after inflation and before any click, because both need viewHolder and address.
 */
package com.sybelix.customer.ui.widget.itemview;

import java.util.List;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.resp.DeleteReceiveAddressResp;
import com.sybelix.customer.data.bean.resp.SetdefaultAddressResp;
import com.sybelix.customer.data.bean.table.ReceiveAddressDetail;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.adapter.AddressAdapter;
import com.sybelix.customer.ui.activity.EditAddressActivity;
import com.sybelix.customer.ui.dialog.CenterDialog;
import com.sybelix.customer.ui.dialog.WaitingDialog;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

/** 
 * 地址管理页的ItemView 
 */  
public class AddressManagerItemview extends LinearLayout implements View.OnClickListener {

	/**
	 * Built once in onFinishInflate and null until then, so calling bindData earlier dereferences
	 * null.
	 */
	private  AddressManagerViewHolder viewHolder;
	/**
	 * The address last passed to bindData. onClick, deleteAddress and setDeFaultAction all act on
	 * this object, and the adapter list also holds this same object.
	 */
	private  ReceiveAddressDetail address;
	public AddressManagerItemview(Context context) {
		super(context);
	}

	@SuppressLint("NewApi")
	public AddressManagerItemview(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public AddressManagerItemview(Context context, AttributeSet attrs ) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The guard keeps a second onFinishInflate call from looking up the views again and
		// re-registering the listeners.
		if(viewHolder==null){
			viewHolder = new AddressManagerViewHolder();
			viewHolder.receiverName = (TextView) findViewById(R.id.tvReceiver);
			viewHolder.receiverPhone = (TextView) findViewById(R.id.tvReceiverPhone);
			viewHolder.receiverAddr = (TextView) findViewById(R.id.tvReceiverAddr);
			viewHolder.addressCheck = (ImageView) findViewById(R.id.cbAddress);
			viewHolder.deleteView = (TextView)findViewById(R.id.tvDel);
			viewHolder.editView = (TextView)findViewById(R.id.tvEdit);
			viewHolder.addressClickArea =(LinearLayout) findViewById(R.id.cbAddressClick);
			// All four clickable children go to onClick. The radio icon and its wider click area
			// lead to the same case.
			viewHolder.editView.setOnClickListener(this);
			viewHolder.deleteView.setOnClickListener(this);
			viewHolder.addressCheck.setOnClickListener(this);
			viewHolder.addressClickArea.setOnClickListener(this);
		}
		
	}

	static class AddressManagerViewHolder{
		TextView receiverName;
		TextView receiverPhone;
		TextView receiverAddr;
		ImageView addressCheck;
		TextView editView;
		TextView deleteView;
		LinearLayout addressClickArea;
		
	}
	
	/**
	 * Each view is first reset and then set only when the data allows it, so a reused row never
	 * keeps the previous address's icon or text. A name such as "NOT_SET" or "x NOT_SET" shows
	 * blank, and "  A  " shows as "A".
	 */
	public void bindData(ReceiveAddressDetail address){
		this.address = address;
		// The row starts as not default, and the icon is switched below only when the default flag
		// is set.
		viewHolder.addressCheck.setImageResource(R.drawable.radiobutton);
		if(this.address.isDefaultFlag()){
			//如果是默认地址
			viewHolder.addressCheck.setImageResource(R.drawable.radiobutton2);
		}
		viewHolder.receiverName.setText("");
		if(!TextUtils.isEmpty(this.address.getReceiverName())&&!this.address.getReceiverName().contains("NOT_SET")){
			viewHolder.receiverName.setText(this.address.getReceiverName().trim());
		}
		viewHolder.receiverPhone.setText("");
		if(!TextUtils.isEmpty(this.address.getReceiverPhone())&&!this.address.getReceiverPhone().contains("NOT_SET")){
			viewHolder.receiverPhone.setText(this.address.getReceiverPhone().trim());
		}
		viewHolder.receiverAddr.setText(this.address.getCompleteAddress().trim());
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.cbAddress:
		case R.id.cbAddressClick:	
			// Clicking the address that is already the default does nothing: it sends no request
			// and makes no redraw.
			if(!address.isDefaultFlag()){
				// The request goes out first, but the flags below change whatever the server
				// answers, so the list may show a default that the server refused.
				setDeFaultAction(true);
				
				List<ReceiveAddressDetail> adapterAddresses   =
						AddressAdapter.getInstance().getList();
				// Every entry is cleared before this one is set, so exactly one address is marked
				// default before refresh redraws the list.
				for(ReceiveAddressDetail adapterAddress:adapterAddresses){
					adapterAddress.setDefaultFlag(false);
				}
				address.setDefaultFlag(true);
				AddressAdapter.getInstance().refresh();
			}
			
			break;
		case R.id.tvEdit:
			//跳转编辑地址页
			intent = new Intent(getContext(), EditAddressActivity.class);
			intent.putExtra("address", address);
			((Activity)getContext()).startActivityForResult(intent, 3);
			break;
		case R.id.tvDel:
			// The delete runs only from the dialog's sure callback; cancel leaves everything
			// unchanged.
			CenterDialog confirmDialog = new CenterDialog(getContext(), R.style.dialog, 2);
			confirmDialog.show();
			confirmDialog.setListener(new CenterDialog.CenterListener() {
				
				@Override
				public void cancel() {
				}
				
				@Override
				public void sure() {
					deleteAddress();
				}
			});
			break;
		default:
			break;
		}
	}
	
	/**
	 * The waiting dialog opens in onStart and closes in every end callback. An OuerException shows
	 * its own message, any other exception shows a generic server error, and no network shows a
	 * network message. Only a successful response removes the row's address from the adapter list
	 * and refreshes it; an unsuccessful response just closes the dialog with no message.
	 */
	private void deleteAddress(){
		final WaitingDialog loadingDialog = new WaitingDialog(getContext(),R.string.address_delete_ing);
		OuerApplication.ouerFuture.deleteReceiveAddress(OuerApplication.user.getToken(), address.getAddressId(), address.getReceiverId(),
				new OuerFutureListener(getContext()) {
					
					@Override
					public void onStart(AgnettyResult result) {
						super.onStart(result);
						loadingDialog.show();
					}
					
					@Override
					public void onException(AgnettyResult result) {
						super.onException(result);
						loadingDialog.cancel();
						Exception ex = result.getException();
						if (ex instanceof OuerException)
							ToastUtil.getInstance(AddressManagerItemview.this.getContext()).toast(ex.getMessage());
						else
							ToastUtil.getInstance(AddressManagerItemview.this.getContext()).toast(
									R.string.common_server_bug);
					}
					

					@Override
					public void onNetUnavaiable(AgnettyResult result) {
						super.onNetUnavaiable(result);
						loadingDialog.cancel();
						ToastUtil.getInstance(AddressManagerItemview.this.getContext()).toast(R.string.common_net_bad);
					}

					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						loadingDialog.cancel();
						DeleteReceiveAddressResp resp = (DeleteReceiveAddressResp) result.getAttach();
						if(resp.isSuccess()){
							ToastUtil.getInstance(AddressManagerItemview.this.getContext()).toast("删除成功");
							AddressAdapter.getInstance().getList().remove(address);
							AddressAdapter.getInstance().refresh();
						}
					}
				});
	}
	
	/**
	 * The address id is sent as a string, together with isJustThis and the receiver id. Only a
	 * successful response writes the new default to the local database through DBServer. Failures
	 * reach the base listener only, so the in-memory flags set by onClick stay as they are.
	 */
	private synchronized void setDeFaultAction(boolean isJustThis){
		OuerApplication.ouerFuture.setDefaultAddress(OuerApplication.user.getToken(), 
				String.valueOf(address.getAddressId()), isJustThis, address.getReceiverId(), 
				new OuerFutureListener(getContext()) {
					
					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						SetdefaultAddressResp resp = (SetdefaultAddressResp) result.getAttach();
						if(resp.isSuccess()){
							net.tsz.afinal.DBServer.getInstance().setDefaultAddress(address);
						}
					}
					
					@Override
					public void onException(AgnettyResult result) {
						super.onException(result);
					}
				});
	}
	
}
