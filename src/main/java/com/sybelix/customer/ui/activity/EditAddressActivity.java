/*
 * Creates or edits one delivery address: receiver name, phone, a province/city/district region
 * picked on three linked wheels, an optional map point, and a detail line, then submits it to the
 * server as an add or an update. onCreate reads an optional "address" extra; without it the screen
 * is in add mode, and with it the form is prefilled for editing. Region lists are read first from
 * DBServer tables, and when a level is empty they are fetched through ouerFuture, synced into the
 * database, and then shown on the wheels. The three selected-region fields and the screen's own
 * location copy are shared by wheel callbacks, the map result and the save handler, and saving
 * needs all three selections non-null.
 */
package com.sybelix.customer.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.AddressResult;
import com.sybelix.customer.data.bean.base.Location;
import com.sybelix.customer.data.bean.resp.AddReceiveAddressResp;
import com.sybelix.customer.data.bean.resp.AddressResp;
import com.sybelix.customer.data.bean.resp.UpdateReceiveAddressResp;
import com.sybelix.customer.data.bean.table.AddressCanton;
import com.sybelix.customer.data.bean.table.AddressCity;
import com.sybelix.customer.data.bean.table.AddressProvice;
import com.sybelix.customer.data.bean.table.ReceiveAddressDetail;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.activity.address.BaiduMapActivity;
import com.sybelix.customer.ui.base.BaseActivity4;
import com.sybelix.customer.ui.dialog.WaitingDialog;
import com.sybelix.customer.ui.widget.WheelView;
import com.sybelix.customer.ui.widget.adapter.CantonWheelAdapter;
import com.sybelix.customer.ui.widget.adapter.CityWheelAdapter;
import com.sybelix.customer.ui.widget.adapter.ArrayWheelAdapter;
import com.sybelix.customer.ui.widget.listener.OnWheelScrollListener;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

import net.tsz.afinal.DBServer;

import java.util.List;

/**
 * 描   述: 收货信息
 */
public class EditAddressActivity extends BaseActivity4 implements OnWheelScrollListener {
	public static final String TAG = "EditAddressActivity";
	/**
	 * Key under which location is handed to the map screen; the picked point comes back under
	 * "poiInfo" instead.
	 */
	public static final String LOCATION_EXTRA = "location";
	/**
	 * Request code checked in onActivityResult to recognise the map screen's answer.
	 */
	public static final int REQUEST_LOCATION = 1;
	private EditText receiverInput, phoneInput, detailInput;
	private EditText addressInput;
	/**
	 * Panel holding the three wheels; shown when the region field is tapped or when locating
	 * yields no full region, hidden by a tap on empty_click.
	 */
	private LinearLayout wheelLayout;
	private TextView deliveryAddressView; // 详细地址
	private WheelView provinceWheel, cityWheel, cantonWheel;


	/**
	 * Futures for the add and update requests.
	 */
	private AgnettyFuture addFuture;
	private AgnettyFuture updateFuture;
	/**
	 * The city and canton requests are kept so onScrollingFinished can cancel a pending one when
	 * the user scrolls again, which keeps a late answer for an older choice off the wheels.
	 */
	private AgnettyFuture cityFuture;
	private AgnettyFuture cantonFuture;

	/**
	 * Lists backing the wheels; wheel indexes in onScrollingFinished are read against these, so
	 * cities and cantons are replaced whenever the parent level changes.
	 */
	private List<AddressProvice> provinces;
	private List<AddressCity> cities;
	private List<AddressCanton> cantons;

	/**
	 * Current region choice. The save handler and the map button both need all three to be
	 * non-null, and onActivityResult overwrites their ids and names in place.
	 */
	private AddressProvice selectedProvince;
	private AddressCity selectedCity;
	private AddressCanton selectedCanton;

	/**
	 * Screen-local copy of the position; its coordinates and point fields are sent with add and
	 * update, with "" and 0.0 used when it is null.
	 */
	private Location location;

	/**
	 * Address being edited; null means add mode.
	 */
	private ReceiveAddressDetail receiveAddress;

	/**
	 * Trimmed form values captured by validateInput and read when the add or update request is
	 * built.
	 */
	private String receiverName, receiverPhone, detailText;
	/**
	 * True when the edited address matches ManageReceiveAddressActivity.selectedAddress on id,
	 * receiver name, phone and complete address; after a successful update it decides whether that
	 * shared selection is cleared or refreshed.
	 */
	private boolean isUnchangedAddress = false;
	private String completeAddress = null;

	@Override
	protected void initTitleBar() {
		// Back finishes without calling setResult, so the caller gets the platform default
		// RESULT_CANCELED.
		this.setBackButton(R.drawable.common_left_arrow_ic, new BackClickListener() {
			@Override
			public void onBackClick() {
				finish();
			}

		});
		this.setRightText(R.string.address_save, new OnRightListener() {
			@Override
			public void onRightClick() {
				// The location request only starts here; its callback runs later, so this save
				// goes on without waiting for it.
				if (location == null) {
					locateCurrent();
				}
				// With any region level missing, validateInput is called only for its toasts about
				// the other fields, and the save stops.
				if (selectedProvince == null || selectedCity == null || selectedCanton == null) {
					validateInput();
					return;
				}
				// Ids become strings for the add request; the update path parses them back into
				// longs.
				String provinceId = String.valueOf(selectedProvince.getAddressId());
				String cityId = String.valueOf(selectedCity.getAddressId());
				String cantonId = String.valueOf(selectedCanton.getAddressId());
				if (receiveAddress == null) {
					addAddress(provinceId, cityId, cantonId);
				} else {
					updateAddress(receiveAddress.getAddressId(), Long.valueOf(provinceId), Long.valueOf(cityId), Long.valueOf(cantonId), receiveAddress.getReceiverId());
				}

			}
		});

	}

	@Override
	protected void initLayout() {
		// The position is copied as soon as the layout is set, so location is non-null before any
		// wheel or save callback reads it.
		this.setContentView(R.layout.activity_edit_address);
		// 加载位置信息
		loadLocation();
	}

	private void loadLocation() {
		// A new Location is built from the fields of OuerApplication.currentLocation, so the changes this
		// screen makes to location stay off the shared object. OuerApplication.currentLocation must be
		// non-null.
		Location location0 = OuerApplication.currentLocation;
		// Arguments are longitude then latitude, followed by the province, city and district names
		// and ids, the address string and the first point's name and address.
		location = new Location(location0.getLongitude(), location0.getLatitude(), location0.getProvince(), location0.getProvinceId(), location0.getCity(), location0.getCityId(),
				location0.getDistrict(), location0.getDistrictId(), location0.getAddrStr(), location0.getFirstPoiName(), location0.getFirstPoiAddress());
	}

	@Override
	protected void initViews() {
		// The location row opens the map screen, and empty_click hides the wheel panel when the
		// user taps outside it.
		this.findViewById(R.id.address_id_location).setOnClickListener(this);
		// 设置空白点击点，当选择弹框时，点击别处隐藏弹框
		this.findViewById(R.id.empty_click).setOnClickListener(this);
		wheelLayout = (LinearLayout) this.findViewById(R.id.ssqWvLayout);
		wheelLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		wheelLayout.setVisibility(View.GONE);

		receiverInput = (EditText) this.findViewById(R.id.address_id_receiver);
		phoneInput = (EditText) this.findViewById(R.id.receiver_phone);
		detailInput = (EditText) this.findViewById(R.id.receive_details);
		// Both fields route taps to onClick: the region field opens the wheels and the detail
		// field warns when the region is incomplete.
		detailInput.setOnClickListener(this);
		addressInput = (EditText) this.findViewById(R.id.addres_location);
		addressInput.setOnClickListener(this);

		provinceWheel = (WheelView) this.findViewById(R.id.id_province);
		cityWheel = (WheelView) this.findViewById(R.id.id_city);
		cantonWheel = (WheelView) this.findViewById(R.id.id_area);

		// Caps the receiver name length while typing.
		receiverInput.addTextChangedListener(receiverWatcher);

		// All three wheels report to this activity; onScrollingFinished tells them apart by view
		// id.
		provinceWheel.addScrollingListener(this);
		cityWheel.addScrollingListener(this);
		cantonWheel.addScrollingListener(this);

		deliveryAddressView = (TextView) this.findViewById(R.id.delivery_address);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 获取收货地址
		receiveAddress = (ReceiveAddressDetail) getIntent().getSerializableExtra("address");
		// No extra means add mode; the form starts from the current position in loadProvinces.
		if (receiveAddress == null) {
			setTitleText(getString(R.string.address_add_title));
		} else {
			// Each text field is passed through StringUtil.nullToEmpty on both sides before equals
			// is called. The match requires the same address id plus equal name, phone and
			// complete address.
			if ((ManageReceiveAddressActivity.selectedAddress != null) &&
					(ManageReceiveAddressActivity.selectedAddress.getAddressId() == receiveAddress.getAddressId()) &&
					StringUtil.nullToEmpty(ManageReceiveAddressActivity.selectedAddress.getReceiverName()).equals(StringUtil.nullToEmpty(receiveAddress.getReceiverName())) &&
					StringUtil.nullToEmpty(ManageReceiveAddressActivity.selectedAddress.getReceiverPhone()).equals(StringUtil.nullToEmpty(receiveAddress.getReceiverPhone())) &&
					StringUtil.nullToEmpty(ManageReceiveAddressActivity.selectedAddress.getCompleteAddress()).equals(StringUtil.nullToEmpty(receiveAddress.getCompleteAddress()))) {
				isUnchangedAddress = true;
			}
			setTitleText(getString(R.string.address_edit_receive_title));
		}
		// Fills the province wheel; in edit mode it also prefills the form and starts the city and
		// canton chain.
		loadProvinces();
	}


	/**
	 * Edit-mode loader for the saved city's districts. On a database miss it fetches them, keeps
	 * the built list, syncs the rows, and then moves the wheels to the saved names. When the table
	 * already has rows it returns without selecting anything.
	 */
	private void loadCantons() {
		cantons = DBServer.getInstance().getAllCanton(receiveAddress.getCityId());
		if (ListUtil.isEmpty(cantons)) {
			// 获取行政区
			cantonFuture = OuerApplication.ouerFuture.getCanton(new OuerFutureListener(this) {
				@Override
				public void onComplete(AgnettyResult result) {
					super.onComplete(result);
					AddressResp resp = (AddressResp) result.getAttach();
					List<AddressResult> results = resp.getData();
					if (!ListUtil.isEmpty(results)) {
						// The list is built from the response first, so selectRegion can run on
						// it; the database sync comes after.
						cantons = DBServer.getInstance().getCantonByAdrResult(results, receiveAddress.getCityId());
						DBServer.getInstance().syncCantonData(results, receiveAddress.getCityId());
						selectRegion(receiveAddress.getProvinceName(), receiveAddress.getCityName(), receiveAddress.getCantonName());
					}
				}
			}, String.valueOf(receiveAddress.getCityId()), "23747");
			addFuture(cantonFuture);
		}


	}

	/**
	 * Edit-mode start of the chain. On a city miss it fetches and syncs the saved province's
	 * cities and then calls loadCantons. The fetched list is not assigned here; selectRegion later
	 * reads cities back from the database. On a hit it checks cantons and either fetches them or
	 * selects the saved names at once.
	 */
	private void loadCities() {
		cities = DBServer.getInstance().getAllCity(receiveAddress.getProvinceId());
		if (ListUtil.isEmpty(cities)) {
			// 获取城市
			cityFuture = OuerApplication.ouerFuture.getCity(new OuerFutureListener(this) {
				@Override
				public void onComplete(AgnettyResult result) {
					super.onComplete(result);
					AddressResp resp = (AddressResp) result.getAttach();
					List<AddressResult> results = resp.getData();
					if (!ListUtil.isEmpty(results)) {
						DBServer.getInstance().syncCityData(results, receiveAddress.getProvinceId());
						loadCantons();
					}
				}
			}, String.valueOf(receiveAddress.getProvinceId()), "23747");
			addFuture(cityFuture);
		} else {
			cantons = DBServer.getInstance().getAllCanton(receiveAddress.getCityId());
			if (ListUtil.isEmpty(cantons)) {
				loadCantons();
			} else {
				selectRegion(receiveAddress.getProvinceName(), receiveAddress.getCityName(), receiveAddress.getCantonName());
			}
		}
	}

	@Override
	public void onClick(View view) {
		// The base class gets the click first, so ids it handles keep working.
		super.onClick(view);
		switch (view.getId()) {
			case R.id.addres_location:
				hideKeyboard();
				// The region field opens the wheel panel instead of a keyboard.
				wheelLayout.setVisibility(View.VISIBLE);
				break;
			case R.id.address_id_location:
				hideKeyboard();
				// The map screen is opened only with a full region and receives the current
				// location as its starting point.
				if(selectedCity==null||selectedProvince==null||selectedCanton==null){
					ToastUtil.getInstance(EditAddressActivity.this).toast("请先确认省市区");
				}else {
					Intent intent = new Intent(this, BaiduMapActivity.class);
					intent.putExtra(LOCATION_EXTRA, location);
					this.startActivityForResult(intent, REQUEST_LOCATION);
				}

				break;
			case R.id.receive_details:
				hideKeyboard();
				// Only a warning; the detail field still takes input when the region is
				// incomplete.
				if(selectedCity==null||selectedProvince==null||selectedCanton==null){
					ToastUtil.getInstance(EditAddressActivity.this).toast("请先确认省市区");
				}
				break;
			case R.id.empty_click:
				wheelLayout.setVisibility(View.GONE);
				break;
			default:
				break;
		}
	}

	private void hideKeyboard() {
		// Focus is cleared on all four inputs before the check below.
		receiverInput.clearFocus();
		phoneInput.clearFocus();
		addressInput.clearFocus();
		detailInput.clearFocus();
		if (receiverInput.hasFocus() || receiverInput.hasFocus() || addressInput.hasFocus() || detailInput.hasFocus()) {
			InputMethodManager imm = (InputMethodManager) EditAddressActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Any view in this window has the same window token, so addressInput's token is enough
			// to hide the soft keyboard.
			imm.hideSoftInputFromWindow(addressInput.getWindowToken(), 0);
		}
	}

	private void locateCurrent() {
		// Requests a fresh position. The callback re-copies OuerApplication.currentLocation
		// through loadLocation rather than reading the result.
		OuerApplication.ouerFuture.location(new OuerFutureListener(this) {
			@Override
			public void onComplete(AgnettyResult result) {
				super.onComplete(result);
				loadLocation();

				// Without a province, city and district name, the user gets the wheels to pick a
				// region by hand.
				if (location == null
						|| TextUtils.isEmpty(EditAddressActivity.this.location.getProvince())
						|| TextUtils.isEmpty(EditAddressActivity.this.location.getCity())
						|| TextUtils.isEmpty(EditAddressActivity.this.location.getDistrict())) {
					EditAddressActivity.this.wheelLayout.setVisibility(View.VISIBLE);
					return;
				}
				// Names are joined with single spaces here. For province "A", city "B", district
				// "C", the text is "A B C", while loadProvinces and the wheel path write "ABC".
				EditAddressActivity.this.addressInput.setText(EditAddressActivity.this.location.getProvince() + " "
						+ EditAddressActivity.this.location.getCity() + " "
						+ EditAddressActivity.this.location.getDistrict());
				EditAddressActivity.this.selectRegion(EditAddressActivity.this.location.getProvince(), EditAddressActivity.this.location.getCity(), EditAddressActivity.this.location.getDistrict());

			}
		});
	}

	private boolean validateInput() {
		// Trimmed values are stored in fields because addAddress and updateAddress read them after
		// this returns true.
		receiverName = receiverInput.getText().toString().trim();
		receiverPhone = phoneInput.getText().toString().trim();
		detailText = detailInput.getText().toString().trim();
		String addressInputString = addressInput.getText().toString().trim();
		boolean isPass = false;
		// Checks stop at the first failure, which gets a toast and, for most checks, focus on its
		// field. Only a full pass returns true.
		if (StringUtil.isBlank(receiverName)) {
			receiverInput.requestFocus();
			ToastUtil.getInstance(EditAddressActivity.this).toast("请输入收货人");
		} else if (StringUtil.isBlank(receiverPhone)) {
			phoneInput.requestFocus();
			ToastUtil.getInstance(EditAddressActivity.this).toast("请输入收货号码");
		} else if (receiverPhone.length() < 7 || receiverPhone.length() > 12) {
			phoneInput.requestFocus();
			ToastUtil.getInstance(EditAddressActivity.this).toast("号码格式不正确");
		} else if (StringUtil.isBlank(detailText)) {
			detailInput.requestFocus();
			ToastUtil.getInstance(EditAddressActivity.this).toast("详细地址不能为空");
		} else if (detailText.length() > 37) {
			ToastUtil.getInstance(EditAddressActivity.this).toast("客户详细地址信息不能超过36个字符");
		} else if (StringUtil.isBlank(addressInputString)) {
			detailInput.requestFocus();
			ToastUtil.getInstance(EditAddressActivity.this).toast("请定位当前位置");
		} else {
			isPass = true;
		}
		return isPass;
	}

	/**
	 * 添加收货地址
	 *
	 * @param provinceId
	 * @param cityId
	 * @param cantonId
	 */
	private void addAddress(String provinceId, String cityId, String cantonId) {

		// Validation runs before anything is sent, so an invalid form issues no request.
		if (!validateInput()) {
			return;
		}
		// The dialog is shown in onStart and cancelled in every terminal callback below.
		final WaitingDialog loadingDialog = new WaitingDialog(this, R.string.address_add_ing);
		// Without a location, empty point strings and 0.0 coordinates are sent.
		addFuture = OuerApplication.ouerFuture.addReceiveAddress(OuerApplication.user.getToken(), provinceId, cityId, cantonId, detailText, receiverName, receiverPhone, false, null != location ? location.getFirstPoiAddress() : "", null != location ? location.getFirstPoiName() : "", null != location ? location.getLatitude() : 0.0d, null != location ? location.getLongitude() : 0.0d, new OuerFutureListener(this) {
			@Override
			public void onStart(AgnettyResult result) {
				super.onStart(result);
				loadingDialog.show();
			}

			@Override
			public void onComplete(AgnettyResult result) {
				super.onComplete(result);
				loadingDialog.cancel();
				AddReceiveAddressResp addReceAddResp = (AddReceiveAddressResp) result.getAttach();
				// Only a non-null, successful response sets RESULT_OK and finishes, so the caller
				// can tell a saved address from a back press.
				if (addReceAddResp != null && addReceAddResp.isSuccess()) {
					EditAddressActivity.this.setResult(RESULT_OK);
					EditAddressActivity.this.finish();
					ToastUtil.getInstance(EditAddressActivity.this).toast(R.string.address_add_success);
				}
			}

			@Override
			public void onException(AgnettyResult result) {
				super.onException(result);
				loadingDialog.cancel();
				Exception e = (Exception) result.getException();
				// Messages of OuerException are shown as they are; other exceptions get the
				// generic add-failure text.
				if (e instanceof OuerException) {
					ToastUtil.getInstance(EditAddressActivity.this).toast(e.getMessage());
				} else {
					ToastUtil.getInstance(EditAddressActivity.this).toast(R.string.address_add_failure);
				}
			}

			@Override
			public void onNetUnavaiable(AgnettyResult result) {
				super.onNetUnavaiable(result);
				loadingDialog.cancel();
				ToastUtil.getInstance(mContext).toast(R.string.common_net_bad);
			}
		});
	}

	/**
	 * 修改收货地址
	 *
	 * @param addressId
	 * @param provinceId
	 * @param cityId
	 * @param cantonId   行政区
	 */
	private void updateAddress(long addressId, long provinceId, long cityId, long cantonId, long receiverId) {
		if (!validateInput()) {
			return;
		}
		final WaitingDialog loadingDialog = new WaitingDialog(this, R.string.address_update_ing);
		updateFuture = OuerApplication.ouerFuture.updateReceiveAddress(OuerApplication.user.getToken(), addressId, provinceId, cityId, cantonId, detailText, receiverName, receiverPhone, false, receiverId, null != location ? location.getFirstPoiAddress() : "", null != location ? location.getFirstPoiName() : "", null != location ? location.getLatitude() : 0.0d, null != location ? location.getLongitude() : 0.0d, new OuerFutureListener(this) {
			@Override
			public void onStart(AgnettyResult result) {
				super.onStart(result);
				loadingDialog.show();
			}

			@Override
			public void onComplete(AgnettyResult result) {
				super.onComplete(result);
				loadingDialog.cancel();
				UpdateReceiveAddressResp addReceAddResp = (UpdateReceiveAddressResp) result.getAttach();
				if (addReceAddResp != null && addReceAddResp.isSuccess()) {
					// Only runs when this address was the one selected in
					// ManageReceiveAddressActivity, so that shared selection tracks the edit.
					if (isUnchangedAddress) {
						String cantonId0 = SettingUtil.getSetting_cantonId(EditAddressActivity.this);
						// The stored canton id setting is compared as a string with the returned
						// canton id. For setting "101" and response 101, they match and the
						// selection is replaced. For response 102, the selection is cleared.
						if (!cantonId0.equals(addReceAddResp.getData().getCantonId() + ""))
							ManageReceiveAddressActivity.selectedAddress = null;
						else {
							ManageReceiveAddressActivity.selectedAddress = addReceAddResp.getData();
							// Rebuilt from the region text plus a space plus the detail text, so
							// the shared selection shows the new values without a reload.
							completeAddress = addressInput.getText().toString().trim() + " " + detailInput.getText().toString().trim();
							ManageReceiveAddressActivity.selectedAddress.setReceiverName(receiverInput.getText().toString().trim());
							ManageReceiveAddressActivity.selectedAddress.setReceiverPhone(phoneInput.getText().toString().trim());
							ManageReceiveAddressActivity.selectedAddress.setAddressId(addReceAddResp.getData().getAddressId());
							ManageReceiveAddressActivity.selectedAddress.setCompleteAddress(StringUtil.isNotBlank(completeAddress) ? completeAddress : "");
						}
					}

					EditAddressActivity.this.setResult(RESULT_OK);
					EditAddressActivity.this.finish();
					ToastUtil.getInstance(EditAddressActivity.this).toast(R.string.address_update_success);
				}
			}

			@Override
			public void onException(AgnettyResult result) {
				super.onException(result);
				loadingDialog.cancel();
				Exception e = (Exception) result.getException();
				if (e instanceof OuerException) {
					ToastUtil.getInstance(EditAddressActivity.this).toast(e.getMessage());
				} else {
					ToastUtil.getInstance(EditAddressActivity.this).toast(R.string.address_update_failure);
				}
			}

			@Override
			public void onNetUnavaiable(AgnettyResult result) {
				super.onNetUnavaiable(result);
				loadingDialog.cancel();
				ToastUtil.getInstance(mContext).toast(R.string.common_net_bad);
			}
		});
		// Registered with the base activity's future tracking, the same way the region requests
		// are.
		this.addFuture(updateFuture);
	}

	/**
	 * Fills the district wheel for selectedCity, which must be non-null. A database hit selects
	 * the first district at once. A miss fetches, shows and selects the first result, refreshes
	 * the text, and then syncs.
	 */
	private void loadCantonsForCity() {
		cantons = DBServer.getInstance().getAllCanton(selectedCity.getAddressId());
		if (!ListUtil.isEmpty(cantons)) {
			cantonWheel.setViewAdapter(new CantonWheelAdapter<AddressCanton>(EditAddressActivity.this, cantons));
			cantonWheel.setCurrentItem(0);
			selectedCanton = cantons.get(0);
			// Refreshing the region text also clears the map point and the detail text, through
			// clearLocationFields.
			refreshRegionText();
		} else {
			// 获取行政区
			cantonFuture = OuerApplication.ouerFuture.getCanton(new OuerFutureListener(this) {
				@Override
				public void onComplete(AgnettyResult result) {
					super.onComplete(result);
					AddressResp resp = (AddressResp) result.getAttach();
					List<AddressResult> results = resp.getData();
					// An empty answer leaves the district wheel empty and selectedCanton null, so
					// saving stops until another city is picked.
					if (ListUtil.isEmpty(results)) {
						selectedCanton = null;
						cantonWheel.setViewAdapter(new CantonWheelAdapter<AddressCanton>(EditAddressActivity.this, null));
					} else {
						cantons = DBServer.getInstance().getCantonByAdrResult(results, selectedCity.getAddressId());
						cantonWheel.setViewAdapter(new CantonWheelAdapter<AddressCanton>(EditAddressActivity.this, cantons));
						cantonWheel.setCurrentItem(0);
						selectedCanton = cantons.get(0);
						refreshRegionText();
						DBServer.getInstance().syncCantonData(results, selectedCity.getAddressId());
					}
				}

				@Override
				public void onException(AgnettyResult result) {
					super.onException(result);
					// On failure or no network the district level is emptied and selectedCanton is
					// set to null, which blocks saving until the user chooses again.
					cantonWheel.setViewAdapter(new CantonWheelAdapter<AddressCanton>(EditAddressActivity.this, null));
					selectedCanton = null;
					refreshRegionText();
				}

				@Override
				public void onNetUnavaiable(AgnettyResult result) {
					super.onNetUnavaiable(result);
					cantonWheel.setViewAdapter(new CantonWheelAdapter<AddressCanton>(EditAddressActivity.this, null));
					selectedCanton = null;
					refreshRegionText();
				}
			}, String.valueOf(selectedCity.getAddressId()), "23747");
			addFuture(cantonFuture);
		}
	}

	/**
	 * Fills the city wheel for selectedProvince and cascades: the first city becomes selected and
	 * its districts are loaded.
	 */
	private void loadCitiesForProvince() {
		cities = DBServer.getInstance().getAllCity(selectedProvince.getAddressId());
		if (!ListUtil.isEmpty(cities)) {
			cityWheel.setViewAdapter(new CityWheelAdapter<AddressCity>(EditAddressActivity.this, cities));
			cityWheel.setCurrentItem(0);
			selectedCity = cities.get(0);
			loadCantonsForCity();
		} else {
			// 获取城市
			cityFuture = OuerApplication.ouerFuture.getCity(new OuerFutureListener(this) {

				@Override
				public void onComplete(AgnettyResult result) {
					super.onComplete(result);
					AddressResp resp = (AddressResp) result.getAttach();
					List<AddressResult> results = resp.getData();
					// An empty answer clears both lower levels, so a stale city or district from
					// the previous province cannot be saved.
					if (ListUtil.isEmpty(results)) {
						selectedCity = null;
						selectedCanton = null;
						cityWheel.setViewAdapter(new CityWheelAdapter<AddressCity>(EditAddressActivity.this, null));
						cantonWheel.setViewAdapter(new CantonWheelAdapter<AddressCanton>(EditAddressActivity.this, null));
						refreshRegionText();
					} else {
						// After the sync this method calls itself to read the new rows from the
						// database and take the hit branch.
						DBServer.getInstance().syncCityData(results, Integer.valueOf(selectedProvince.getAddressId()));
						loadCitiesForProvince();
					}
				}

				@Override
				public void onException(AgnettyResult result) {
					super.onException(result);
					selectedCity = null;
					selectedCanton = null;
					cityWheel.setViewAdapter(new CityWheelAdapter<AddressCity>(EditAddressActivity.this, null));
					cantonWheel.setViewAdapter(new CantonWheelAdapter<AddressCanton>(EditAddressActivity.this, null));
					refreshRegionText();
				}

				@Override
				public void onNetUnavaiable(AgnettyResult result) {
					super.onNetUnavaiable(result);
					selectedCity = null;
					selectedCanton = null;
					cityWheel.setViewAdapter(new CityWheelAdapter<AddressCity>(EditAddressActivity.this, null));
					cantonWheel.setViewAdapter(new CantonWheelAdapter<AddressCanton>(EditAddressActivity.this, null));
					refreshRegionText();
				}
			}, String.valueOf(selectedProvince.getAddressId()), "23747");
			addFuture(cityFuture);
		}
	}

	/**
	 * Reads provinces from the database; when the table is empty it fetches them, syncs them, and
	 * calls itself again to take the filled branch. Only OuerException messages are shown on
	 * failure.
	 */
	private void loadProvinces() {
		provinces = DBServer.getInstance().getAllProvice();
		if (ListUtil.isEmpty(provinces)) {
			// 获取省份
			OuerApplication.ouerFuture.getAllProvinces(new OuerFutureListener(this) {
				@Override
				public void onComplete(AgnettyResult result) {
					super.onComplete(result);
					AddressResp resp = (AddressResp) result.getAttach();
					List<AddressResult> results = resp.getData();
					if (!ListUtil.isEmpty(results)) {
						DBServer.getInstance().syncProviceData(results);
						loadProvinces();
					}
				}

				@Override
				public void onException(AgnettyResult result) {
					super.onException(result);
					Exception e = (Exception) result.getException();
					if (e instanceof OuerException) {
						ToastUtil.getInstance(EditAddressActivity.this).toast(e.getMessage());
					}

				}
			}, "23747");
		} else {
			// Each wheel shows four rows; only the province adapter is set here, and the lower
			// wheels get theirs when a province or city is selected.
			provinceWheel.setVisibleItems(4);
			provinceWheel.setViewAdapter(new ArrayWheelAdapter<AddressProvice>(EditAddressActivity.this, provinces));
			cityWheel.setVisibleItems(4);
			cantonWheel.setVisibleItems(4);
			if (receiveAddress == null) {
				// In add mode, a position with all three names preselects that region; otherwise
				// the first province, city and district are used.
				if (location != null && !TextUtils.isEmpty(location.getProvince()) && !TextUtils.isEmpty(location.getCity()) && !TextUtils.isEmpty(location.getDistrict())) {
					addressInput.setText(location.getProvince() + location.getCity() + location.getDistrict());
					selectRegion(location.getProvince(), location.getCity(), location.getDistrict());
				} else {
					selectDefaultRegion();
				}
				deliveryAddressView.setText(location != null ? location.getFirstPoiName() : "");
			} else {
				// Name and phone values containing "NOT_SET" are left out of the form.
				if (!TextUtils.isEmpty(receiveAddress.getReceiverName()) && !receiveAddress.getReceiverName().contains("NOT_SET")) {
					// Names that ActivityUtil.calculateLength measures at 11 or more are cut to
					// their first 10 characters, the same limit receiverWatcher applies while
					// typing.
					if (ActivityUtil.calculateLength(receiveAddress.getReceiverName()) >= 11) {
						receiverInput.setText(receiveAddress.getReceiverName().substring(0, 10));
					} else {
						receiverInput.setText(receiveAddress.getReceiverName());
					}
				}
				if (!TextUtils.isEmpty(receiveAddress.getReceiverPhone()) && !receiveAddress.getReceiverPhone().contains("NOT_SET")) {
					phoneInput.setText(receiveAddress.getReceiverPhone());
				}
				addressInput.setText(receiveAddress.getProvinceName() + " " + receiveAddress.getCityName() + " " + receiveAddress.getCantonName());
				// The copied position takes the saved city, district, point and coordinates, so an
				// unchanged edit resends the saved map point.
				if (location != null) {
					location.setCity(receiveAddress.getCityName());
					location.setFirstPoiAddress(receiveAddress.getAddressDetail());
					location.setDistrict(receiveAddress.getCantonName());
					location.setFirstPoiName(receiveAddress.getAddressTitle());
					location.setLatitude(receiveAddress.getLat());
					location.setLongitude(receiveAddress.getLng());
				}
				deliveryAddressView.setText(receiveAddress.getAddressTitle());
				detailInput.setText(receiveAddress.getOtherAddress());
				// Positions the wheels on the saved names, fetching cities or districts first when
				// needed.
				loadCities();

			}
		}
	}

	/**
	 * Keeps the receiver name under the limit that ActivityUtil.calculateLength measures, trimming
	 * at the cursor.
	 */
	private TextWatcher receiverWatcher = new TextWatcher() {
		private int selectionStart;
		private int selectionEnd;

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Cursor positions are read before the loop changes the text.
			selectionStart = receiverInput.getSelectionStart();
			selectionEnd = receiverInput.getSelectionEnd();
			// The watcher detaches itself so the deletes below don't call afterTextChanged again;
			// it is re-attached at the end.
			receiverInput.removeTextChangedListener(receiverWatcher);
			// 收货人超过长度限制时删除光标前多余的字符
			while (ActivityUtil.calculateLength(s.toString()) >= 11) {
				s.delete(selectionStart - 1, selectionEnd);
				selectionStart--;
				selectionEnd--;
				lengthExceeded = true;
			}

			// lengthExceeded collects all passes into one toast per edit and is reset right after.
			if (lengthExceeded) {
				ToastUtil.getInstance(EditAddressActivity.this).toast("收货人长度超出限制");
				lengthExceeded = false;
			}
			receiverInput.addTextChangedListener(receiverWatcher);
		}
	};

	/**
	 * Picks the first province, then its first city and first district from the database.
	 * selectRegion is called only when all three exist, and any selection made before an empty
	 * level stays set.
	 */
	private void selectDefaultRegion() {
		if (provinces != null && provinces.size() > 0) {
			selectedProvince = provinces.get(0);
			cities = DBServer.getInstance().getAllCity(selectedProvince.getAddressId());
			if (cities != null && cities.size() > 0) {
				selectedCity = cities.get(0);
				cantons = DBServer.getInstance().getAllCanton(selectedCity.getAddressId());
				if (cantons != null && cantons.size() > 0) {
					selectedCanton = cantons.get(0);
					selectRegion(selectedProvince.getAddressName(), selectedCity.getAddressName(), selectedCanton.getAddressName());
				}
			}

		}

	}

	/**
	 * Posted to the UI thread because it changes the wheels and is also called from request
	 * callbacks. Names must match exactly, and the first match wins. Without a match, the previous
	 * selection at that level is kept. An empty city or district table triggers the matching
	 * fetch, which selects the first entry. No refreshRegionText call is made, so the detail text
	 * and map point stay.
	 */
	private void selectRegion(final String provinceName, final String cityName, final String cantonName) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// 选择省份
				if (!TextUtils.isEmpty(provinceName)) {
					for (int i = 0, l = provinces.size(); i < l; i++) {
						AddressProvice temp = provinces.get(i);
						if (provinceName.equals(temp.getAddressName())) {
							selectedProvince = temp;
							provinceWheel.setCurrentItem(i);
							break;
						}
					}
					if (selectedProvince != null) {
						cities = DBServer.getInstance().getAllCity(selectedProvince.getAddressId());
						cityWheel.setViewAdapter(new CityWheelAdapter<AddressCity>(EditAddressActivity.this, cities));
						if (!ListUtil.isEmpty(cities)) {
							for (int i = 0, l = cities.size(); i < l; i++) {
								AddressCity temp = cities.get(i);
								if (cityName.equals(temp.getAddressName())) {
									selectedCity = temp;
									cityWheel.setCurrentItem(i);
									break;
								}
							}
							if (selectedCity != null) {
								cantons = DBServer.getInstance().getAllCanton(selectedCity.getAddressId());
								cantonWheel.setViewAdapter(new CantonWheelAdapter<AddressCanton>(EditAddressActivity.this, cantons));
								if (!ListUtil.isEmpty(cantons)) {
									for (int i = 0, l = cantons.size(); i < l; i++) {
										AddressCanton temp = cantons.get(i);
										if (cantonName.equals(temp.getAddressName())) {
											selectedCanton = temp;
											cantonWheel.setCurrentItem(i);
											break;
										}
									}
								} else {
									loadCantonsForCity();
								}
							}
						} else {
							loadCitiesForProvince();
						}
					}
				}
			}
		});
	}

	/**
	 * Nothing happens until scrolling ends.
	 */
	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	// 刷新位置信息文本框
	private void refreshRegionText() {
		// The shared buffer is emptied so each refresh starts from an empty string.
		if (addressBuilder.length() > 0) {
			addressBuilder.setLength(0);
		}
		// Each non-null level is appended without a separator and also copied into location's id
		// and name. For province "A", city "B" and no district, the text is "AB".
		if (selectedProvince != null) {
			addressBuilder.append(selectedProvince.getAddressName());
			location.setProvinceId(selectedProvince.getAddressId());
			location.setProvince(selectedProvince.getAddressName());
		}
		if (selectedCity != null) {
			addressBuilder.append(selectedCity.getAddressName());
			location.setCityId(selectedCity.getAddressId());
			location.setCity(selectedCity.getAddressName());
		}
		if (selectedCanton != null) {
			addressBuilder.append(selectedCanton.getAddressName());
			location.setDistrictId(selectedCanton.getAddressId());
			location.setDistrict(selectedCanton.getAddressName());
		}
		// Any region change thus drops the picked coordinates, point name and detail text; this
		// relies on location being non-null.
		clearLocationFields(); // 清除定位相关信息
		addressInput.setText(addressBuilder.toString());
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {

		// Wheels are told apart by view id. A province change cancels a pending city request and
		// cascades down, a city change cancels a pending district request, and a district change
		// only refreshes the text.
		switch (wheel.getId()) {
			case R.id.id_province:
				int provinceIndex = provinceWheel.getCurrentItem();
				if (provinceIndex <= provinces.size()) {
					selectedProvince = provinces.get(provinceIndex);
					if (cityFuture != null) {
						cityFuture.cancel();
					}

					loadCitiesForProvince();
				}
				break;
			case R.id.id_city:
				int cityIndex = cityWheel.getCurrentItem();
				// The index is checked against the current list, since the list may have been
				// swapped or emptied by a request.
				if (cityIndex < cities.size()) {

					selectedCity = cities.get(cityIndex);
					if (cantonFuture != null) {
						cantonFuture.cancel();
					}
					loadCantonsForCity();
				}
				break;
			case R.id.id_area:
				int cantonIndex = cantonWheel.getCurrentItem();
				if (cantonIndex < cantons.size()) {
					selectedCanton = cantons.get(cantonIndex);
					refreshRegionText();
				}
				break;
		}

	}

	/**
	 * Zeroes the coordinates and clears the point name, the delivery label and the detail input,
	 * leaving the region names in location.
	 */
	private void clearLocationFields() {
		if (location != null) {
			location.setLongitude(0.0d);
			location.setLatitude(0.0d);
		}
		deliveryAddressView.setText("");
		detailInput.setText("");
		location.setFirstPoiName("");

	}

	/**
	 * Set inside receiverWatcher's trimming loop and reset after its toast.
	 */
	boolean lengthExceeded = false;
	/**
	 * Reused by refreshRegionText to build the region text.
	 */
	private StringBuffer addressBuilder = new StringBuffer();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a confirmed answer from the map screen is handled; a cancel keeps the current
		// location.
		if (requestCode == REQUEST_LOCATION && resultCode == RESULT_OK) {
			// 获取地图选点信息
			location = (Location) data.getSerializableExtra("poiInfo");
			if (location != null) {
				deliveryAddressView.setText(location.getFirstPoiName());
				addressInput.setText(String.format("%s%s%s", location.getProvince(), location.getCity(), location.getDistrict()));
				// The selections are changed in place, and onClick ensures they are non-null
				// before the map opens. They are the same objects held in the wheel lists, so
				// those entries take the map's ids and names as well.
				selectedProvince.setAddressId(location.getProvinceId());
				selectedProvince.setAddressName(location.getProvince());
				selectedCity.setAddressId(location.getCityId());
				selectedCity.setAddressName(location.getCity());
				selectedCanton.setAddressId(location.getDistrictId());
				selectedCanton.setAddressName(location.getDistrict());
			}

		}
	}

}
