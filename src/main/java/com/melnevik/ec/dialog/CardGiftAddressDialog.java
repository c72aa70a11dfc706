/*
 * Shows a bottom sheet listing the user's receiver addresses for a card gift and reports the
 * user's choice to an AddressSelectListener. Each time the sheet becomes visible, it requests the
 * address list from the API and hands the result to the adapter. It installs an empty view whether
 * the request succeeds or fails. The selected address starts as the caller's value or, if none was
 * set, the address manager's current address, and each tapped row replaces it; the confirm button
 * passes it on. The add button reports a cancel instead, and the close button only dismisses.
 */
package com.melnevik.ec.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.adapter.CardGiftAddressAdapter;
import com.melnevik.ec.data.entity.address.Address;
import com.melnevik.store.core.fragment.BaseBottomSheetDialogFragment;
import com.melnevik.store.core.net.bean.BaseResult;
import com.melnevik.store.core.net.callback.ISuccess;

import app.api.ApiProvider;
import app.checkout.AddressManager;
import app.res.LayoutRes;
import app.res.ResourceIds;

import java.util.ArrayList;

public class CardGiftAddressDialog extends BaseBottomSheetDialogFragment
{
    /**
     * Callbacks for the host; every call is skipped while no listener is set.
     */
    public interface AddressSelectListener
    {
        /**
         * 确认
         * @param address 地址
         */
        void onConfirm( Address address );

        /**
         * Fired by the add-address button through onCancel, not by the close button, which only
         * dismisses the sheet.
         */
        void onCancel();

        /**
         * 单个地址的中点击事件
         * @param address 地址
         */
        void onAddressSelected( Address address );
    }

	RecyclerView recyclerView;
	/**
	 * Raw list from the latest successful load; it stays null until then, and taps are ignored
	 * while it is null or shorter than the tapped position.
	 */
	private ArrayList addresses;
	private CardGiftAddressAdapter adapter;
	private CardGiftAddressDialog.AddressSelectListener listener;
	/**
	 * Null when nothing is chosen; confirm still forwards it to onConfirm in that case.
	 */
	private Address selectedAddress;

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
	}

	public CardGiftAddressDialog setListener(CardGiftAddressDialog.AddressSelectListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Affects the first highlight only if called before initViews, because setupRecyclerView reads
	 * it once there.
	 */
	public CardGiftAddressDialog setSelectedAddress(Address address) {
		this.selectedAddress = address;
		return this;
	}

	private void setupRecyclerView(){
		recyclerView = ( RecyclerView ) findView( ResourceIds.recycler_view);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager( getActivity() );
		recyclerView.setLayoutManager( linearLayoutManager );
		adapter = new CardGiftAddressAdapter(addresses);
		adapter.setOnItemClickListener( new OnItemClickListener()
		{
			@Override
			public void onItemClick( BaseQuickAdapter adapter , View view, int position )
			{
				// Guards against stale positions: with 3 addresses loaded, a tap reported at
				// position 3 fails size() > 3 and changes nothing.
				if (addresses != null && !addresses.isEmpty() && addresses.size() > position) {
					selectedAddress = (Address)addresses.get(position);
					if (listener != null) {
						listener.onAddressSelected(selectedAddress);
					}
					// A null entry is still reported to the listener but leaves the adapter
					// highlight unchanged.
					if (selectedAddress != null) {
						CardGiftAddressDialog.this.adapter.setSelectedAddress(selectedAddress);
						CardGiftAddressDialog.this.adapter.notifyDataSetChanged();
					}

				}
			}
		} );
		// Falls back to the address manager's current address so that a row can be highlighted
		// even when the caller set none.
		if (selectedAddress == null) {
			selectedAddress = AddressManager.getInstance().getCurrentAddress();
		}
		adapter.setSelectedAddress(selectedAddress);
		recyclerView.setAdapter(adapter);
	}
	@Override
	public void initViews( Bundle savedInstanceState, View rootView )
	{
		setupRecyclerView();
		setViewClickListener( ResourceIds.btn_add_address , view1 -> trackAddClick( this , view1 ) );
		setViewClickListener( ResourceIds.iv_close , view1 -> trackCloseClick( this , view1 ) );
		setViewClickListener( ResourceIds.tv_confirm , view1 -> trackConfirmClick( this , view1 ) );
	}

	private void closeDialog()
	{
		dismissAllowingStateLoss();
	}

	/**
	 * Routes to the listener's onCancel; the sheet itself is not dismissed here.
	 */
	private void onAddClick( View view )
	{
		onCancel();
	}

	/**
	 * Reports the tap to the GrowingIO click tracker, runs the handler, then writes a debug log
	 * line; the close and confirm trackers follow the same order.
	 */
	private static void trackAddClick( CardGiftAddressDialog dialog , View view )
	{
		ViewClickInjector.viewOnClick( null , view );
		dialog.onAddClick( view );
		Logger.d( "[GenerateDynamicMethod]" , "lambda$onBindView$0$GIO0" );
	}

	private void onCloseClick( View view )
	{
		closeDialog();
	}

	private static void trackCloseClick( CardGiftAddressDialog dialog , View view )
	{
		ViewClickInjector.viewOnClick( null , view );
		dialog.onCloseClick( view );
		Logger.d( "[GenerateDynamicMethod]" , "lambda$onBindView$1$GIO1" );
	}

	private void onConfirmClick( View view )
	{
		confirmSelection();
	}

	private static void trackConfirmClick( CardGiftAddressDialog dialog , View view )
	{
		ViewClickInjector.viewOnClick( null , view );
		dialog.onConfirmClick( view );
		Logger.d( "[GenerateDynamicMethod]" , "lambda$onBindView$2$GIO2" );
	}

	/**
	 * 确认地址选择
	 */
	private void confirmSelection() {
		// The sheet is not dismissed after confirming, so closing is left to the host or the close
		// button.
		if (listener != null) {
			listener.onConfirm(selectedAddress);
		}
	}

	public void onCancel() {
		if (listener != null) {
			listener.onCancel();
		}
	}

	@Override
	public Object getLayout()
	{
		return LayoutRes.dialog_address_card_gift;
	}

	public static CardGiftAddressDialog newInstance()
	{
		Bundle args = new Bundle();
		CardGiftAddressDialog fragment = new CardGiftAddressDialog();
		fragment.setArguments( args );
		return fragment;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
	}

	/**
	 * Reloads on every visibility, so coming back to the sheet refreshes the list.
	 */
	@Override
	public void onSupportVisible()
	{
		super.onSupportVisible();
		loadAddresses();
	}
	private void loadAddresses(){
		request2(ApiProvider.getApi().getReceiverAddresses() ,
				( ISuccess< BaseResult > ) this::onAddressesLoaded , this::onLoadError );
	}
	private void onAddressesLoaded( BaseResult baseResult )
	{
		setAddresses(( ArrayList ) baseResult.getData());
		// Runs after the data is set so that an empty result shows the placeholder; the view is
		// added only once, and the adapter decides when to display it.
		showEmptyView();
	}
	private void showEmptyView(){
		if (adapter != null){
			if (!adapter.hasEmptyView()){
				//显示空布局
				View emptyView = LayoutInflater.from( getContext() ).inflate( LayoutRes.view_empty , null , false);
				ImageView emptyImage = emptyView.findViewById( ResourceIds.iv_empty );
				LinearLayout.LayoutParams param =
						new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// These margins are in pixels, so the top offset of 30 is not scaled by screen
				// density.
				param.setMargins(0,30,0,0);
				emptyImage.setLayoutParams(param);
				adapter.setEmptyView( emptyView  );
			}
		}
	}
	/**
	 * A failed load leaves any previously loaded list in place and only makes sure the placeholder
	 * exists.
	 */
	private void onLoadError( Throwable throwable )
	{
		showEmptyView();
	}
	public void setAddresses(ArrayList addresses) {
		// Before setupRecyclerView has run, the call is ignored entirely, and the list is not
		// stored either.
		if(this.adapter == null){
			return;
		}
		this.addresses = addresses;
		adapter.setList(addresses);
	}

}
