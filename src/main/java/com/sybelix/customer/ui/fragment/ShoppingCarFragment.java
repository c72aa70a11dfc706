/*
 * Shows the shopping cart from rows held in a local database service, switching between the cart
 * list, an empty-cart layout and a no-network layout. refreshCar reloads the rows, counts the
 * products and creates the adapter on first use; contralView then picks the visible layout from
 * network state and that count. A static handler takes refresh, network-change and clear-cart
 * messages from elsewhere. The adapter reports selection totals back through a callback, and the
 * select-all control toggles state through the CarListener. Checkout needs at least one selected
 * item and a login, so it detours through the login screen with request code 275 and resumes in
 * onActivityResult.
 */
package com.sybelix.customer.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.ShoppingCar;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.ui.activity.LoginAcivity;
import com.sybelix.customer.ui.activity.MainTabActivity;
import com.sybelix.customer.ui.adapter.ShoppingCarAdapter;
import com.sybelix.customer.ui.base.BaseTopFragment;
import com.sybelix.customer.ui.dialog.CenterDialog;
import com.sybelix.customer.utils.OuerUtil;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.torbeno.android.agnetty.utils.NetworkUtil;

import java.util.List;

import net.tsz.afinal.db.service.impl.ShoppingCarDBServiceImpl;

/**
 * 购物车
 */
public class ShoppingCarFragment extends BaseTopFragment implements View.OnClickListener{
	
	private ListView lvPro;
	private TextView mCommit,mTotalPrice;
	private ShoppingCarAdapter mAdapter;
	private ImageView mCheckAll;
	/**
	 * Set only from the adapter's onCheckedAll callback; checkout is blocked while it is zero.
	 */
	private int totalNumber;//要购买的物品数量
	/**
	 * Mirrors the adapter's last reported all-checked state and is flipped by the select-all
	 * controls.
	 */
	private boolean isAllCheck;
	private List<ShoppingCar> cars;
	private LinearLayout mNetBadView,mRlcarNull,mLlCars;
	
	/**
	 * Static so other screens can post to it; each onCreate replaces it with a handler bound to
	 * the newest fragment.
	 */
	public static Handler mHandler;
	public static final int WHAT_REFRESH_CAR = 3;
	public static final int WHAT_NET_CHANGE = 2;
	
	private void initHandler() {
		
		mHandler = new Handler() {
			
			@Override
			public void handleMessage(Message msg) {
				
				super.handleMessage(msg);
				
				int status;
				switch (msg.what) {
				case WHAT_REFRESH_CAR:
					
					refreshCar();
					contralView(NetworkUtil.isNetAvailable(getBaseFragmentActivity()));
					
					break;
					
				case WHAT_NET_CHANGE:
					
					// Stays -1 when there is no message; only an arg1 of 0 counts as offline, so
					// any other value shows the online layout.
					status = -1;
					
					if(msg != null) {
						
						status = msg.arg1;
					}

					if (status == 0) {
						
						// The offline toast is shown only while the fragment is visible, but the
						// layout switch happens either way.
						if(isVisible()) {
							
							ToastUtil.getInstance(getActivity()).toast(R.string.common_net_bad);
						}
						
						contralView(false);
						
					} else {

						contralView(true);
					}
					break;
				// Message 1 deletes every cart row from the database and then reloads, so
				// refreshCar shows the empty-cart layout.
				case 1:
					ShoppingCarDBServiceImpl.getInstance().deletAllProductCars();
					
					refreshCar();
					contralView(NetworkUtil.isNetAvailable(getBaseFragmentActivity()));
					break;	
				default:
					break;
				}
			}
		};
	}

	@Override
	protected void initLayout() {
		
		setContentView(R.layout.fragment_car);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		initHandler();
	}

	@Override
	protected void initViews() {
		
		lvPro = (ListView) findViewById(R.id.lvProducts);
		mCommit = (TextView) findViewById(R.id.car_id_commit);
		mCheckAll = (ImageView) findViewById(R.id.car_id_check_all);
		mTotalPrice = (TextView) findViewById(R.id.car_id_total);
		mRlcarNull = (LinearLayout) findViewById(R.id.car_id_null);
		mLlCars = (LinearLayout) findViewById(R.id.car_id_cars);
		
		mNetBadView = (LinearLayout) findViewById(R.id.netBadView);
		mNetBadView.setVisibility(View.GONE);
		findViewById(R.id.callPhonebtn).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				OuerUtil.startCall( getActivity());
			}
		});
		
		findViewById(R.id.car_id_back_home).setOnClickListener(this);
		mCheckAll.setOnClickListener(this);
		findViewById(R.id.car_id_all).setOnClickListener(this);
		mCommit.setOnClickListener(this);
		
		// Loads the cart first so productAll is set before contralView chooses a layout.
		initData();
	}
	private void initData() {
		
		refreshCar();
		
		if (!NetworkUtil.isNetAvailable(getActivity())) {

			contralView(false);
			
		} else {

			contralView(true);
		}
	}

	@Override
	protected void initTop() {
		
		showTitle(R.string.car_title);
	}
	
	/**
	 * Static flag that onResume consumes once: it resets the totals, reloads the cart and clears
	 * the flag.
	 */
	public static boolean commitDel = false;
	@Override
	public void onClick(View v) {
		
		super.onClick(v);
		
		switch (v.getId()) {
			
		case R.id.car_id_back_home:
			// Assumes the host is MainTabActivity; the cast throws otherwise.
			MainTabActivity activity = (MainTabActivity) getActivity();
			activity.setCurrentTab(0);
			break;
			
		case R.id.car_id_all:
		case R.id.car_id_check_all:

			if (isAllCheck) {
				
				isAllCheck = false;
				// Sends the new state to the listener with position 0, so setOnCarListener must
				// have been called before these controls are clicked.
				listener.onChecked(0, false);
				setCheckImg(false);
				
			} else {

				isAllCheck = true;
				listener.onChecked(0, true);
				setCheckImg(true);
			}
			
			break;

			
		case R.id.car_id_commit:
			commitOrders();
			break;
			
			default:
				
				break;
		}
	}
	
	/**
	 * Product count from the last refreshCar; zero chooses the empty-cart layout when online.
	 */
	private int productAll ;

	private void contralView(boolean netIsAvailable) {

		// Views are null before initViews, so a handler message arriving earlier changes nothing.
		if (null == mNetBadView || null == mLlCars || null == mRlcarNull) {
			return;
		}
		
		if (!netIsAvailable) {
			
			mNetBadView.setVisibility(View.VISIBLE);
			mLlCars.setVisibility(View.GONE);
			mRlcarNull.setVisibility(View.GONE);

			if (null != MainTabActivity.instance) {
				
				MainTabActivity.instance.setSpiriteVisibility(false);
			}

		} else {

			// The count can be 0 even when rows exist, because integer division can round each row
			// down to 0.
			if (productAll != 0) {
				
				if (null != MainTabActivity.instance) {
					MainTabActivity.instance.setSpiriteVisibility(true);
				}

				mLlCars.setVisibility(View.VISIBLE);
				mRlcarNull.setVisibility(View.GONE);
				
			} else {

				mLlCars.setVisibility(View.GONE);
				mRlcarNull.setVisibility(View.VISIBLE);
			}

			mNetBadView.setVisibility(View.GONE);
		}
	}

	
	private void commitOrders() {
		
		// With nothing selected, the dialog's buttons do nothing and checkout stops here.
		if(totalNumber == 0){
			
		CenterDialog dialog = new CenterDialog(getActivity(), R.style.dialog, 12);
			
			dialog.setListener(new CenterDialog.CenterListener() {
				
				@Override
				public void sure() {
				
				}
				
				@Override
				public void cancel() {
					
				}
			});
			
			dialog.show();
			return;
		}
		
		if (!SettingUtil.getSetting_isLogin(getActivity())) {

			Intent login = new Intent(getBaseFragmentActivity(),
					LoginAcivity.class);

			// Request code 275 is matched in onActivityResult to continue checkout after a
			// successful login.
			startActivityForResult(login, 275);
			
		} else {
				
			OuerDispatcher.goOrderCommitActivity(getBaseFragmentActivity());
			
		}
	}
	
	private CarListener listener;
	public void setOnCarListener(CarListener listener) {
		
		this.listener = listener;
	}
	/**
	 * Receives select-all changes as onChecked(0, checked) calls from this fragment's click
	 * handling.
	 */
	public interface CarListener {
		
		public void onChecked(int position, boolean isChecked);
	}
	
	public void setCheckImg(boolean checkAll) {
		
		if (checkAll) {
			mCheckAll.setImageResource(R.drawable.radiobutton2);
		} else {
			mCheckAll.setImageResource(R.drawable.radiobutton);
		}
	}

	@Override
	public void adjustScroll(int scrollHeight) {
	
	}
	
	@Override
	public void onResume() {
	
		super.onResume();
		
		if(commitDel) {
			
			initMenue();
			
			refreshCar();
			
			contralView(NetworkUtil.isNetAvailable(getBaseFragmentActivity()));
			
			commitDel = false;
		}
	}
	
	private void refreshCar() {
		
		// Messages can arrive before initViews has bound these views; initViews reloads later.
		if (null == lvPro || null == mLlCars || null == mRlcarNull) {
			return;
		}
		
		cars = ShoppingCarDBServiceImpl.getInstance().getAllProductCars();
		
		if(cars == null || cars.isEmpty()) {
			
			productAll = 0;
			mRlcarNull.setVisibility(View.VISIBLE);
			mLlCars.setVisibility(View.GONE);
			
		} else {
			
			int number = 0;
			for(ShoppingCar car : cars) {
				
				// Integer division by the divisor returned for the package size: number 12 with
				// divisor 6 adds 2, and 13 also adds 2.
				number += car.getNumber() / OuerUtil.packageSize(car.getPackageSize());
			}
			
			productAll = number;
			
			// The adapter is created only on the first non-empty load; later loads pass it the new
			// list.
			if(mAdapter != null) {
				
				mAdapter.setData(cars);
				mRlcarNull.setVisibility(View.GONE);
				mLlCars.setVisibility(View.VISIBLE);
				
			} else {
				
				if(mRlcarNull != null) {
				
				mRlcarNull.setVisibility(View.GONE);
				} else {
				mRlcarNull  = (LinearLayout)findViewById(R.id.car_id_null);
				mRlcarNull.setVisibility(View.GONE);
				}
				mLlCars.setVisibility(View.VISIBLE);
				
				// The callbacks below keep the totals, the select-all image and the empty/list
				// layouts in step with the adapter.
				mAdapter = new ShoppingCarAdapter(this, cars, new ShoppingCarAdapter.Listener() {
					
					@Override
					public void onCheckedAll(boolean isCheckAll, int totalNumber, double totalPrice) {
						
						setCheckImg(isCheckAll);
						
						ShoppingCarFragment.this.totalNumber = totalNumber;
						isAllCheck = isCheckAll;
						// Currency prefix plus two decimals, so 25.5 is shown as prefix followed
						// by "25.50".
						mTotalPrice.setText( getActivity().getString(R.string.common_yuan) +OuerUtil.moneyFormat(Double.valueOf(totalPrice), "0.00"));

						mCommit.setText(getActivity().getString(R.string.car_to_pay, Integer.valueOf(totalNumber)));
					}
					
					@Override
					public void onDeleteAll(boolean isNull) {

						// isNull means the last row was removed, so the empty-cart layout is shown
						// and the select-all image is cleared.
						if(isNull) {
							mRlcarNull.setVisibility(View.VISIBLE);
							mLlCars.setVisibility(View.GONE);
							
							if(isAllCheck) {
								//防止剩下最后一个选择框是ｔｒｕｅ而事实却是false
								setCheckImg(false);
							}

						} else {
							
							mRlcarNull.setVisibility(View.GONE);
							mLlCars.setVisibility(View.VISIBLE);
						}
						
					}
				});
				
				lvPro.setAdapter(mAdapter);
			}
		}
	}
	/**
	 * Clears the select-all image, the total and the count to zero before onResume reloads the
	 * cart.
	 */
	private void initMenue() {
		
		mCheckAll.setImageResource(R.drawable.radiobutton);
		mTotalPrice.setText( getActivity().getString(R.string.common_yuan) +"0.00");
		mCommit.setText(getActivity().getString(R.string.car_to_pay, "0"));
		
		totalNumber = 0;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	
		super.onActivityResult(requestCode, resultCode, data);
		
		// Checkout continues only after a successful result for the login request.
		if (resultCode == Activity.RESULT_OK){
		
			// 登录成功后继续提交订单
			if (requestCode == 275) {
			
				OuerDispatcher.goOrderCommitActivity(getBaseFragmentActivity());
			}
		}
	}
}
