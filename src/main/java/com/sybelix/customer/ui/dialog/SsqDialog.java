/*
 * A bottom-sheet picker with three wheels for province, city and area, filled from DBServer. On
 * creation it stretches the window to the screen width, loads every province and tries to
 * preselect the wheels from the given Location. If no match is found, the city and area wheels
 * fall back to fixed lists. Each time a wheel stops, onScrollingFinished records that wheel's
 * pick, reloads the lists of the wheels below it and rebuilds selAddressSb. The lists provinces,
 * citys and areas are the same objects handed to the adapters, so a wheel index can be used
 * directly as an index into them.
 */
package com.sybelix.customer.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.Location;
import com.sybelix.customer.data.bean.table.AddressCanton;
import com.sybelix.customer.data.bean.table.AddressCity;
import com.sybelix.customer.data.bean.table.AddressProvice;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.widget.WheelView;
import com.sybelix.customer.ui.widget.adapter.ArrayWheelAdapter;
import com.sybelix.customer.ui.widget.adapter.CantonWheelAdapter;
import com.sybelix.customer.ui.widget.adapter.CityWheelAdapter;
import com.sybelix.customer.ui.widget.listener.OnWheelScrollListener;
import com.torbeno.android.agnetty.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.DBServer;

public class SsqDialog extends Dialog implements View.OnClickListener, OnWheelScrollListener{
	public static final String TAG = SsqDialog.class.getSimpleName();
	private Context mContext;
	private WheelView mProviceWv;
	private WheelView mCityWv;
	private WheelView mCantonWv;
	private List<AddressProvice> provinces;
	private List<AddressCity> citys;
	private List<AddressCanton> areas;
	/**
	 * Rebuilt after every scroll: each picked name followed by one space, for example "A B C "
	 * when all three wheels are picked.
	 */
	private StringBuffer selAddressSb = new StringBuffer();
	private AddressProvice mProvice;
	private AddressCity mCity;
	private AddressCanton mCanton;
	private Location mLocation;
	
	
	/**
	 * The context must be an Activity, because initData casts it to call runOnUiThread.
	 */
	public SsqDialog(Context context, int theme, Location location) {
		super(context);
		this.mContext = context;
		this.mLocation = location;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(true);//点击外部可以dismiss窗体
		setContentView(R.layout.dialog_ssq_wheel);
		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.mystyle_bottom);
		window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Sets the window width to the screen width stored in the application, so the sheet spans
		// the full bottom edge.
		params.width = OuerApplication.getInstance().screenWidth;
		window.setAttributes(params);
		ColorDrawable dw = new ColorDrawable(0x00);
		window.setBackgroundDrawable(dw);
		// The views have to be bound before initData, which sets adapters on them.
		initView();
		initData();
	}
	
	private void initView(){
		mProviceWv = (WheelView) findViewById(R.id.id_province);
		mCityWv = (WheelView) findViewById(R.id.id_city);
		mCantonWv = (WheelView) findViewById(R.id.id_area);
		mProviceWv.addScrollingListener(this);
		mCityWv.addScrollingListener(this);
		mCantonWv.addScrollingListener(this);
		
	}
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}
	
	private void initData(){
		provinces = DBServer.getInstance().getAllProvice();
		// With no provinces, no wheel gets an adapter and every pick stays null.
		if (!ListUtil.isEmpty(provinces)) {
			mProviceWv.setVisibleItems(4);
			mProviceWv.setViewAdapter(new ArrayWheelAdapter<AddressProvice>(mContext, provinces));
			((Activity) mContext).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					//选当前城市
					if (mLocation != null && !TextUtils.isEmpty(mLocation.getProvince())) {
						// The first province whose name equals the location's province exactly is
						// chosen, and its wheel index is selected.
						int pSize = provinces.size();
						for (int i = 0; i < pSize; i++) {
							AddressProvice info = provinces.get(i);
							if (mLocation.getProvince().equals(info.getAddressName())) {
								mProvice = info;
								mProviceWv.setCurrentItem(i);
								break;
							}
						}
						if (mProvice != null) {
							citys = DBServer.getInstance().getAllCity(mProvice.getAddressId());
							// The city adapter is replaced even when the list is empty, so the
							// city wheel no longer shows another province's cities.
							mCityWv.setViewAdapter(new CityWheelAdapter<AddressCity>(mContext, citys));
							if (!ListUtil.isEmpty(citys)) {
								int cSize = citys.size();
								for (int i = 0; i < cSize; i++) {
									AddressCity info = citys.get(i);
									if (mLocation.getCity().equals(info.getAddressName())) {
										mCity = info;
										mCityWv.setCurrentItem(i);
										break;
									}
								}
								if (mCity != null) {
									areas = DBServer.getInstance().getAllCanton(mCity.getAddressId());
									mCantonWv.setViewAdapter(new CantonWheelAdapter<AddressCanton>(mContext, areas));
									if (!ListUtil.isEmpty(areas)) {
										int aSize = areas.size();
										for (int i = 0; i < aSize; i++) {
											AddressCanton info = areas.get(i);
											if (mLocation.getCity().equals(info.getAddressName())) {
												mCanton = info;
												mCantonWv.setCurrentItem(i);
												break;
											}
										}
									}
								}
							}
						}
					}
				}
			});
			mCityWv.setVisibleItems(4);
			// Without a matched province the city and area wheels are filled from the fixed
			// parent ids 6 and 37.
			if (mProvice == null) {
				citys = DBServer.getInstance().getAllCity(6);
				mCityWv.setViewAdapter(new CityWheelAdapter<AddressCity>(mContext, citys));
			}
			mCantonWv.setVisibleItems(4);
			// When a province matched but no city did, the area wheel gets the areas of the first
			// city, or an empty list if the province has no cities. Without a matched province it
			// gets the areas under id 37.
			if (mCity == null) {
				areas = mProvice == null ? DBServer.getInstance().getAllCanton(37)
						: ListUtil.isEmpty(citys) ? new ArrayList<AddressCanton>() : DBServer.getInstance().getAllCanton(citys.get(0).getAddressId());
				mCantonWv.setViewAdapter(new CantonWheelAdapter<AddressCanton>(mContext, areas));
			}
		}
	}
	/***
	 * 
	 *Description:界面消失
	 */
	public void onDismiss(){
		dismiss();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
	@Override
	public void onScrollingStarted(WheelView wheel) {
		
	}
	
	private void updateSelAddress(){
		// Clears the previous text so that each call starts from the current picks only; a null
		// pick is skipped. Example: only a province picked gives "P ".
		if (selAddressSb.length() > 0) {
			selAddressSb.setLength(0);
		}
		if (mProvice != null) {
			selAddressSb.append(mProvice.getAddressName() + " ");
		}
		if (mCity != null) {
			selAddressSb.append(mCity.getAddressName() + " ");
		}
		if (mCanton != null) {
			selAddressSb.append(mCanton.getAddressName() + " ");
		}
	}
	
	@Override
	public void onScrollingFinished(WheelView wheel) {
		// The wheel that stopped updates its own pick. Scrolling the province reloads the city
		// and area lists, scrolling the city the area list, and resets their picks to the first item.
		switch (wheel.getId()) {
		case R.id.id_province:
			int pCurrent = mProviceWv.getCurrentItem();
			// The wheel index can be used as an index into provinces because the wheel's adapter
			// was built from this same list.
			mProvice = (AddressProvice) provinces.get(pCurrent);
			Log.d(TAG, "onScrollingFinished------" + mProvice.getAddressName());
			citys = DBServer.getInstance().getAllCity(mProvice.getAddressId());
			mCityWv.setViewAdapter(new CityWheelAdapter<AddressCity>(mContext, citys));
			// Resets the city wheel to its first entry and keeps mCity in step with it, or null
			// when the province has no cities.
			mCityWv.setCurrentItem(0);
			mCity = ListUtil.isEmpty(citys) ? null : citys.get(0);
			reloadAreas();
			break;
		case R.id.id_city:
			int cCurrent = mCityWv.getCurrentItem();
			mCity = (AddressCity) citys.get(cCurrent);
			Log.d(TAG, "onScrollingFinished------" + mCity.getAddressName());
			reloadAreas();
			break;
		case R.id.id_area:
			int aCurrent = mCantonWv.getCurrentItem();
			mCanton = (AddressCanton) areas.get(aCurrent);
			Log.d(TAG, "onScrollingFinished------" + mCanton.getAddressName());
			break;

		default:
			break;
		}
		// Runs after every wheel, including an id no case handles, so selAddressSb always reflects
		// the current picks.
		updateSelAddress();
	}

	/** Fills the area wheel with the picked city's areas (none without a city) and picks the first. */
	private void reloadAreas() {
		areas = mCity == null ? new ArrayList<AddressCanton>() : DBServer.getInstance().getAllCanton(mCity.getAddressId());
		mCantonWv.setViewAdapter(new CantonWheelAdapter<AddressCanton>(mContext, areas));
		// The wheel is set to index 0 so that it agrees with mCanton, which is set to the first
		// area.
		mCantonWv.setCurrentItem(0);
		mCanton = ListUtil.isEmpty(areas) ? null : areas.get(0);
	}
}
