/*
 * Shows the user-center tab: a header with nickname and avatar that depends on login state,
 * order-count badges, and entries that open order lists, addresses, wallet, activities and
 * sharing. On each resume it reads the saved login flag, redraws the header, and, when logged in,
 * requests order counts with the user's token, showing only counts above zero. Each order, address
 * and wallet entry opens the login screen with its own request code when logged out.
 * onActivityResult maps a successful result back to that same entry method, which then runs its
 * logged-in branch.
 */
package com.sybelix.customer.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.resp.QueryOrderNumResp;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.future.base.QueryOrderNum;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.ui.activity.LoginAcivity;
import com.sybelix.customer.ui.activity.MainTabActivity;
import com.sybelix.customer.ui.activity.MyOrderActivity;
import com.sybelix.customer.ui.base.BaseTopFragment;
import com.sybelix.customer.ui.dialog.KongTongDialog;
import com.sybelix.customer.ui.widget.CircleImageView;
import com.sybelix.customer.ui.widget.DampView;
import com.sybelix.customer.utils.SettingUtil;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;

/**
 * 
 * @ClassName: UserFragment
 * @Description: 用户中心
 */
public class UserFragment extends BaseTopFragment {

	private CircleImageView mCivAvatar;
	private ImageView mIVnickRightArrowIc;
	private TextView mTvNick;

	private Context context;
	private TextView waitPayNum;
	private TextView dispatchingNum;
	private TextView receivedNum;
	/**
	 * Marker on the rating entry; it only toggles visibility and never gets text.
	 */
	private TextView info_nf;
	/**
	 * Last received count of orders waiting for a rating; read only to decide whether info_nf is
	 * shown.
	 */
	private int waitreatnum;

	/**
	 * Sets the title, a left settings button and a right text button that opens the "more" screen.
	 */
	@Override
	protected void initTop() {

		showTitle(R.string.user_title);

		showLeft(R.drawable.user_setting_ic, R.string.settings, new OnLeftListener() {

			@Override
			public void onLeft() {
				OuerDispatcher.goSettingActivity(getBaseFragmentActivity());
			}
		});

		showRightTxt(R.string.more, new OnRightListener() {

			@Override
			public void onRight() {
				OuerDispatcher.goMoreActivity(getBaseFragmentActivity());
			}
		});
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.fragment_user);
	}

	@Override
	protected void initViews() {

		DampView dampView = (DampView) findViewById(R.id.dampview);
		dampView.setHeaderView(findViewById(R.id.user_id_info_root));

		mCivAvatar = (CircleImageView) findViewById(R.id.user_id_avatar);
		mTvNick = (TextView) findViewById(R.id.user_id_nick);
		waitPayNum = (TextView) findViewById(R.id.waitPayNum);
		dispatchingNum = (TextView) findViewById(R.id.dispatchingNum);
		receivedNum = (TextView) findViewById(R.id.receivedNum);
		info_nf = (TextView) findViewById(R.id.my_qs_info);
		// Hidden until a count query reports ratings waiting.
		info_nf.setVisibility(View.GONE);

		// Every clickable area routes to this fragment's onClick, which dispatches on the view id.
		findViewById(R.id.user_id_info_root).setOnClickListener(this);
		findViewById(R.id.waitPayClick).setOnClickListener(this);
		findViewById(R.id.dispatchingClick).setOnClickListener(this);
		findViewById(R.id.receivedClick).setOnClickListener(this);
		findViewById(R.id.user_id_orders).setOnClickListener(this);
		findViewById(R.id.user_id_address).setOnClickListener(this);
		findViewById(R.id.user_id_wallet).setOnClickListener(this);
		findViewById(R.id.user_id_activity).setOnClickListener(this);
		findViewById(R.id.user_id_share).setOnClickListener(this);

		mIVnickRightArrowIc = (ImageView) findViewById(R.id.user_id_nick_right_arrow_ic);

		// Registers the login, logout and integral broadcast actions through the base class.
		registerAction("com.sybelix.customer.BROADCAST_ACTION.LOGINED_ACTION");
		registerAction("com.sybelix.customer.BROADCAST_ACTION.UNLOGIN_ACTION");
		registerAction("com.sybelix.customer.BROADCAST_ACTION.INTEGRAL_ACTION");
	}

	/**
	 * 
	 * 
	 * @Description: 设置登录状态
	 * @param isLogin
	 */
	private void setLoginStatus(boolean isLogin) {
		// The arrow is set GONE here and again at the end, so it stays hidden in both states.
		mIVnickRightArrowIc.setVisibility(View.GONE);
		if (!isLogin) { // 未登录
			// Logging out hides all four badges, so counts from the previous session do not stay
			// on screen.
			waitPayNum.setVisibility(View.GONE);
			dispatchingNum.setVisibility(View.GONE);
			receivedNum.setVisibility(View.GONE);
			info_nf.setVisibility(View.GONE);

			// Both the static activity instance and its badge are checked, because either may not
			// exist yet.
			if (null != MainTabActivity.instance
					&& MainTabActivity.instance.userBadge != null) {
				MainTabActivity.instance.userBadge.hide();
			}
			mTvNick.setText(R.string.user_not_login);
			mCivAvatar.setImageResource(R.drawable.user_logn);
		} else {
			// Assumes OuerApplication.user is populated whenever the saved login flag is true.
			mTvNick.setText(OuerApplication.user.getName());
			mCivAvatar.setImageResource(R.drawable.user_logn);
		}
		mIVnickRightArrowIc.setVisibility(View.GONE);
	}

	/**
	 * 
	 * Describe : 查询订单数量
	 */
	private void queryOrderNum() {

		// Sends the saved user token; the listener is bound to the host activity.
		AgnettyFuture mQueryFuture = OuerApplication.ouerFuture.queryOrderNum(
				OuerApplication.user.getToken(), new OuerFutureListener(
						getActivity()) {

					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);

						QueryOrderNumResp resp = (QueryOrderNumResp) result
								.getAttach();
						// A null or unsuccessful response leaves every badge as it was.
						if (resp != null) {
							if (resp.isSuccess()) {
								QueryOrderNum repResult = resp.getData();
								// Each badge is hidden first and shown only for a positive count:
								// a count of 0 stays hidden, while 3 shows the text "3".
								waitPayNum.setVisibility(View.GONE);
								if (repResult.getWaitPayNum() > 0) {
									waitPayNum.setVisibility(View.VISIBLE);
									waitPayNum.setText(repResult
											.getWaitPayNum() + "");
								}

								dispatchingNum.setVisibility(View.GONE);
								if (repResult.getDispatchingNum() > 0) {
									dispatchingNum.setVisibility(View.VISIBLE);
									dispatchingNum.setText(repResult
											.getDispatchingNum() + "");
								}
								receivedNum.setVisibility(View.GONE);
								// The "received" badge shows the server's confirmed-order count.
								if (repResult.getHadConfirmedNum() > 0) {
									receivedNum.setVisibility(View.VISIBLE);
									receivedNum.setText(repResult
											.getHadConfirmedNum() + "");
								}

								info_nf.setVisibility(View.GONE);// 评价订单
								waitreatnum = repResult.getWaitRateNum();
								if (waitreatnum > 0) {
									info_nf.setVisibility(View.VISIBLE);
								}
							}
						}
					}

					@Override
					public void onException(AgnettyResult result) {
						super.onException(result);
					}
				});

		attachDestroyFutures(mQueryFuture);

	}

	/**
	 * Ids not listed fall through to default and do nothing beyond the base handler.
	 */
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {

		case R.id.user_id_info_root:
			info();
			break;

		case R.id.waitPayClick:
			pay();
			break;
		case R.id.dispatchingClick:
			receive();
			break;
		case R.id.receivedClick:
			onReceived();
			break;
		case R.id.user_id_orders:
			orders();
			break;
		case R.id.user_id_address:
			address();
			break;
		case R.id.user_id_wallet:
			wallet();
			break;
		case R.id.user_id_activity:
			activities();
			break;
		case R.id.user_id_share:
			share();
			break;
		default:
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The header is redrawn on every resume, so a login or logout made on another screen shows
		// up here.
		setLoginStatus(SettingUtil.getSetting_isLogin(getActivity()));
		// Counts need the token, so they are queried only when the saved flag says logged in.
		if (SettingUtil.getSetting_isLogin(getActivity())) {
			queryOrderNum();
		}
	}

	/**
	 * 
	 * Describe : 个人信息
	 */
	private void info() {
		// When already logged in, tapping the header does nothing.
		if (!SettingUtil.getSetting_isLogin(getActivity())) {
			Intent intent = new Intent(getActivity(), LoginAcivity.class);
			startActivityForResult(intent, 281);
		}
	}

	/**
	 * 
	 * Describe : 待付款
	 */
	private void pay() {
		// Logged out uses request code 278, which onActivityResult sends back to pay. Logged in
		// opens the order list filtered with order_type 1.
		if (!SettingUtil.getSetting_isLogin(getActivity())) {
			Intent intent = new Intent(this.getBaseFragmentActivity(),
					LoginAcivity.class);
			startActivityForResult(intent, 278);
		} else {
			// 查看订单列表
			Intent intent = new Intent(getActivity(), MyOrderActivity.class);
			intent.putExtra("order_type", 1);
			startActivityForResult(intent, 280);
		}
	}

	/**
	 * 
	 * Describe : 配送中
	 */
	private void receive() {
		// Same pattern as pay, with login code 277 and order_type 2.
		if (!SettingUtil.getSetting_isLogin(getActivity())) {
			Intent intent = new Intent(this.getBaseFragmentActivity(),
					LoginAcivity.class);
			startActivityForResult(intent, 277);
		} else {
			// 查看订单列表
			Intent intent = new Intent(getActivity(), MyOrderActivity.class);
			intent.putExtra("order_type", 2);
			startActivityForResult(intent, 280);
		}
	}

	/**
	 * 
	 * Describe : 已完成
	 */
	private void onReceived() {
		// Same pattern, with login code 276 and order_type 3.
		if (!SettingUtil.getSetting_isLogin(getActivity())) {
			Intent intent = new Intent(this.getBaseFragmentActivity(),
					LoginAcivity.class);
			startActivityForResult(intent, 276);
		} else {
			// 查看订单列表
			Intent intent = new Intent(getActivity(), MyOrderActivity.class);
			intent.putExtra("order_type", 3);
			startActivityForResult(intent, 280);
		}
	}

	/**
	 * 
	 * Describe : 所有订单
	 */
	private void orders() {
		// Same pattern, with login code 275 and order_type 0 for the full list.
		if (!SettingUtil.getSetting_isLogin(getActivity())) {
			Intent intent = new Intent(this.getBaseFragmentActivity(),
					LoginAcivity.class);
			startActivityForResult(intent, 275);
		} else {
			// 查看订单列表
			Intent intent = new Intent(getActivity(), MyOrderActivity.class);
			intent.putExtra("order_type", 0);
			startActivityForResult(intent, 280);
		}
	}

	/**
	 * 
	 * Describe : 地址管理
	 */
	private void address() {
		// Login code 274; once logged in it opens address management through the dispatcher,
		// passing false.
		if (!SettingUtil.getSetting_isLogin(getActivity())) {
			Intent intent = new Intent(this.getBaseFragmentActivity(),
					LoginAcivity.class);
			startActivityForResult(intent, 274);
		} else {
			OuerDispatcher.goManageAddressActivity(
					this.getBaseFragmentActivity(), false);
		}
	}

	/**
	 * 
	 * Describe :我的钱包
	 */
	private void wallet() {
		// Login code 279; once logged in it opens the wallet, passing false.
		if (!SettingUtil.getSetting_isLogin(getActivity())) {
			Intent intent = new Intent(this.getBaseFragmentActivity(),
					LoginAcivity.class);
			startActivityForResult(intent, 279);
		} else {
			OuerDispatcher.goWalletActivty(this.getBaseFragmentActivity(),
					false);
		}
	}

	/**
	 * 
	 * Describe :最新活动
	 */
	private void activities() {
		// Opens without any login check.
		OuerDispatcher.goActivitiesActivity(this.getBaseFragmentActivity());
	}

	/**
	 * 
	 * Describe : 分享有礼
	 */
	private void share() {
		// Opens without any login check.
		OuerDispatcher.goShareActivty(this.getBaseFragmentActivity());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored, so a cancelled login leaves the tab unchanged.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 281:// 登录
				// A missing intent or missing is_login extra counts as false, and then the dialog
				// is shown.
				boolean isLoginAction = false;
				if (data != null && data.getSerializableExtra("is_login") != null) {
					isLoginAction = (Boolean) data
							.getSerializableExtra("is_login");
				}
				if (!isLoginAction) {
					KongTongDialog dialog = new KongTongDialog(getActivity(),
							R.style.dialog);
					dialog.show();
				}
				break;
			case 278: // 待付款
				// Re-running the entry opens its target screen if the saved flag is now true.
				pay();
				break;
			case 513:// 分享有礼
				share();
				break;
			case 280:// 再去逛逛
				// The cast requires the host activity to be MainTabActivity; any success from an
				// order list switches to the first tab.
				MainTabActivity main = (MainTabActivity) getActivity();
				main.setCurrentTab(0);
				break;
			case 277: // 配送中
				receive();
				break;
			case 276:// 已完成
				onReceived();
				break;
			case 275:// 全部订单
				orders();
				break;
			case 274:// 配送地址
				address();
				break;
			case 279: // 我的钱包
				wallet();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Does nothing on scroll.
	 */
	@Override
	public void adjustScroll(int scrollHeight) {

	}
}
