/*
 * Hosts the three bottom tabs (home, cart, user) in a FragmentTabHost and keeps badges on the cart
 * and user tabs. initViews checks for an app update, builds the tabs, attaches BadgeViews to
 * hidden TextViews inside the cart and user indicators, and asks the server how many orders await
 * rating. That count is stored in pendingRateNum and drawn by badgeHandler. Cart changes reach the
 * cart badge through the shopping-car DB trigger or through setSpiriteVisibility. The static
 * instance is set from onCreate to onDestroy, and the static pendingTab lets other code choose a
 * tab to select on the next onResume.
 */
package com.sybelix.customer.ui.activity;

import net.tsz.afinal.db.service.ShoppingCarDBService;
import net.tsz.afinal.db.service.impl.ShoppingCarDBServiceImpl;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTabHost;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.sybelix.customer.R;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.ShoppingCar;
import com.sybelix.customer.data.bean.base.UpdateInfo;
import com.sybelix.customer.data.bean.resp.QueryOrderNumResp;
import com.sybelix.customer.data.enums.EPhoneType;
import com.sybelix.customer.data.enums.EUpdateCode;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.future.base.QueryOrderNum;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.base.BaseFragmentActivity;
import com.sybelix.customer.ui.dialog.AppUpdateDialog;
import com.sybelix.customer.ui.fragment.ShoppingCarFragment;
import com.sybelix.customer.ui.fragment.HomeFragment;
import com.sybelix.customer.ui.fragment.UserFragment;
import com.sybelix.customer.ui.widget.BadgeView;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.NetworkUtil;
import com.sybelix.customer.utils.OuerUtil;

import java.util.List;

/**
 * 主框架Activity
 *
 */
public class MainTabActivity extends BaseFragmentActivity implements TabHost.OnTabChangeListener {

	/**
	 * Points at the live activity between onCreate and onDestroy, and is null otherwise.
	 */
	public static MainTabActivity instance = null;
	private FragmentTabHost tabHost;

	private TextView shopBadgeText;
	private TextView userBadgeText;//个人中心待评价气泡
	public BadgeView userBadge;
	private BadgeView shopBadge;//购物车气泡

	public View shopTabView;
	public View userTabView;


	private static final String TAB_HOME = "home";
	private static final String TAB_SHOP = "shop";
	private static final String TAB_USER = "user";

	private long lastBackPressTime = 0;

	/**
	 * Holds the last update code returned by checkUpgrade, which is also saved to preferences
	 * under "UPCODE_ACTION1".
	 */
	private int updateCode;//版本更新
	private int selectedTab = 0;
	/**
	 * Set by loadOrderNum's completion before it messages badgeHandler, which reads it to decide
	 * whether the user badge shows.
	 */
	private int pendingRateNum;//待评价订单数量
	/**
	 * -1 means no tab is requested; any other value is a tab index (0 home, 1 cart, 2 user, in
	 * addTab order) applied once by onResume.
	 */
	public static int pendingTab = -1;

	private static final int MSG_UPDATE_BADGE = 1;//显示

	/**
	 * The message's what is never checked, so any message redraws the user badge from
	 * pendingRateNum.
	 */
	Handler badgeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A positive count shows only a blank dot, not the number; for example 3 pending
			// orders still gives the badge text " ".
			if (pendingRateNum > 0) {
				userBadge.setBadgePosition(1);
				userBadge.setBadgeOffset(5, 5);
				userBadge.setBadgeMargin(5);
				userBadge.setTextSize(10);
				userBadge.setText(" ");
				userBadge.show();
			} else {
				userBadge.hide();
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();

		JPushInterface.onResume(this);
		
		//选中光顾的tab
		if (pendingTab != -1) {
			setCurrentTab(pendingTab);
			// Reset so the requested tab is applied only once, not on every later resume.
			pendingTab = -1;
		}
	}

	/**
	 * 设置当前光顾的tab
	 * @param tabTag
	 */
	public void setCurrentTab(int tabTag) {
		// Takes an index, not one of the TAB_* tags: 0 is home, 1 is cart, 2 is user, following
		// the order of the addTab calls in initViews.
		tabHost.setCurrentTab(tabTag);
	}

	@Override
	protected void onPause() {
		super.onPause();

		JPushInterface.onPause(this);
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_main_tab);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		instance = null;
	}

	/**
	 * Runs the update check first, then builds the tabs. The cart and user indicators are kept in
	 * shopTabView and userTabView, because their badge anchors are looked up afterwards.
	 */
	@SuppressLint("ResourceAsColor")
	@Override
	protected void initViews() {
		//版本更新
		checkUpgrade();

		// 实例化TabHost对象，得到TabHost
		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		// The listener is set before setup and addTab, so onTabChanged can already fire while the
		// tabs are being added.
		tabHost.setOnTabChangedListener(this);
		// 初始化TabHost容器
        tabHost.setup(this, getSupportFragmentManager(), R.id.main_tab_id_content);

		// 在TabHost创建标签，然后设置：标题 图标 标签页布局
		tabHost.addTab(tabHost.newTabSpec(TAB_HOME)
				.setIndicator(createTabIndicator(R.string.main_tab_home, R.drawable.main_tab_home_bg)), HomeFragment.class, null);
		// The cart tab uses the badge-capable indicator, and its view is kept so initShopBadge can
		// find the anchor TextView.
		tabHost.addTab(tabHost.newTabSpec(TAB_SHOP)
				.setIndicator(shopTabView = createCartTabIndicator(R.string.main_tab_shop, R.drawable.main_tab_shop_bg)), ShoppingCarFragment.class, null);

		// 购物车气泡上的角标显示
		initShopBadge();
		// Must follow initShopBadge, because the trigger callback writes to shopBadge.
		bindCartCountListener();

		// The user tab also uses the cart indicator layout, because only that layout provides the
		// main_tab_id_spirite anchor that the user badge needs.
		tabHost.addTab(tabHost.newTabSpec(TAB_USER)
				.setIndicator(userTabView = createCartTabIndicator(R.string.main_tab_user, R.drawable.main_tab_user_bg)), UserFragment.class, null);

		// 个人中心气泡上的角标显示
		userBadgeText = (TextView) userTabView.findViewById(R.id.main_tab_id_spirite);
		userBadgeText.setBackgroundResource(R.drawable.common_spirte_bg);
		// The anchor stays invisible; the BadgeView built on it draws the visible badge.
		userBadgeText.setVisibility(View.INVISIBLE);
		userBadge = new BadgeView(this, userBadgeText);

		//消息通知
		registerReceiverAction("com.sybelix.customer.BROADCAST_ACTION.MESSAGE_ACTION");

		OuerDispatcher.goaheckAgreement(this);

		//待评价气泡
		loadOrderNum();
	}
	/**
	 * Requires shopTabView to have been created by createCartTabIndicator.
	 */
	private void initShopBadge() {
		// 购物车气泡角标
		shopBadgeText = (TextView) shopTabView.findViewById(R.id.main_tab_id_spirite);
		shopBadgeText.setBackgroundResource(R.drawable.common_spirte_bg);
		shopBadgeText.setVisibility(View.INVISIBLE);
		shopBadge = new BadgeView(this, shopBadgeText);
	}

	private void bindCartCountListener() {
		ShoppingCarDBService.instance.trigger(new ShoppingCarDBServiceImpl.Trigger() {
			@Override
			public void onTrigger(int type, int parameter) {
				// The badge shows the trigger's parameter as text, for example 4 gives "4", but
				// only while the network is available; a zero count or no network hides it.
				if (parameter > 0 && NetworkUtil.isNetAvailable(MainTabActivity.this)) {
					shopBadge.setTextSize(12);//设置字体大小
					shopBadge.setBadgeOffset(1, 5);
					shopBadge.setSingleLine(true);
					shopBadge.setText("" + parameter);
					shopBadge.show();
				} else {
					shopBadge.hide();
				}
			}
		});
	}

	/**
	 * Counts packages rather than rows: each cart row adds its number divided by
	 * OuerUtil.packageSize of its package size. For example, rows with number 6 (size maps to 2)
	 * and number 4 (size maps to 1) give 3 + 4 = 7. The badge is hidden when compulsiveVisiable is
	 * false or the cart is null or empty.
	 */
	public void setSpiriteVisibility(boolean compulsiveVisiable) {
		List<ShoppingCar> cars = ShoppingCarDBServiceImpl.getInstance().getAllProductCars();
		if (compulsiveVisiable && cars != null && !cars.isEmpty()) {
			int size = 0;
			for (int i = 0; i < cars.size(); i++) {
				size += cars.get(i).getNumber() / OuerUtil.packageSize(cars.get(i).getPackageSize());
			}
			shopBadge.setText("" + size);
			shopBadge.show();
		} else {
			shopBadge.hide();
		}
	}
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
        // A back key-down is consumed here and returns true. The first press, or any press more
        // than 2000 ms after the last recorded one, shows a toast and records the time; a second
        // press within 2000 ms exits. For example, presses at 0 ms and 1500 ms exit, while presses
        // at 0 ms and 2500 ms show the toast twice.
        boolean isHandle = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
        	 long currentPressTime = System.currentTimeMillis();
        	 if (currentPressTime - lastBackPressTime > 2000) {
        		 ToastUtil.getInstance(this).toast(R.string.main_exit);
        		 lastBackPressTime = currentPressTime;
        	 } else {
        		 System.exit(0);
        		 finish();
        	 }
        } else {
        	// Every other key event, and back key-up, goes to the default dispatch.
        	isHandle = super.dispatchKeyEvent(event);
        }
        return isHandle;
    }

	@Override
	protected void handleIntent(Intent intent) {
		super.handleIntent(intent);

	}

	/**
	 * 创建底部tab的内容
	 *
	 * @param textId
	 *            tab的文字
	 * @param drawableResId
	 *            tab的图标背景
	 * @return
	 */
	private View createTabIndicator(int textId, int drawableResId) {
		// Inflated with no parent; the tab host attaches it when the tab is added.
		View tabLayout = LayoutInflater.from(this).inflate(R.layout.layout_main_tab_indicator, null);
        ImageView tabIcon = (ImageView) tabLayout.findViewById(R.id.main_tab_id_icon);
		tabIcon.setBackgroundResource(drawableResId);
		TextView tabText = (TextView) tabLayout.findViewById(R.id.main_tab_id_text);
		tabText.setText(textId);

		return tabLayout;
	}

	private View createCartTabIndicator(int textId, int drawableResId) {
		// Differs from createTabIndicator only in the layout it inflates, which has the
		// main_tab_id_spirite view used as a badge anchor.
		View tabLayout = LayoutInflater.from(this).inflate(R.layout.layout_main_tab_car_indicator, null);
		ImageView tabIcon = (ImageView) tabLayout.findViewById(R.id.main_tab_id_icon);
		tabIcon.setBackgroundResource(drawableResId);
		TextView tabText = (TextView) tabLayout.findViewById(R.id.main_tab_id_text);
		tabText.setText(textId);

		return tabLayout;
	}

	/**
	 * 获取待评价订单数量
	 */
	private void loadOrderNum() {
		// Skipped when there is no logged-in user, because the request needs the user's token.
		if (OuerApplication.user != null) {
			addFuture(OuerApplication.ouerFuture.queryOrderNum(
					OuerApplication.user.getToken(),
					new OuerFutureListener(this) {
						@Override
						public void onComplete(AgnettyResult result) {
							super.onComplete(result);
							QueryOrderNumResp resp = (QueryOrderNumResp) result.getAttach();
							// An unsuccessful or missing response leaves pendingRateNum and the
							// badge unchanged.
							if (resp != null && resp.isSuccess()) {
								QueryOrderNum data = resp.getData();
								pendingRateNum = data.getWaitRateNum();
								badgeHandler.sendEmptyMessage(MSG_UPDATE_BADGE);
							}
						}

						@Override
						public void onException(AgnettyResult result) {
							super.onException(result);
							Exception exception = result.getException();
							if (exception != null) {
								if (exception instanceof OuerException) {
									// Only the NEED_LOGIN and NOT_LOGIN error codes lead to the
									// login screen; other failures are ignored here.
									if ("NEED_LOGIN".equals(((OuerException) exception).getErrorCode()) ||
											"NOT_LOGIN".equals(((OuerException) exception).getErrorCode())) {
										OuerDispatcher.goLoginActivity(MainTabActivity.this.getApplicationContext());
									}
								}
							}
						}

					})
			);
		}
	}

	/**
	 * 检查新版本
	 */
	private void checkUpgrade() {
		addFuture(OuerApplication.ouerFuture.checkUpgrade(
				OuerApplication.appInfo.getVersionName(), EPhoneType.ANDROID.getValue(),OuerApplication.appInfo.getAppChannel(),
				new OuerFutureListener(this) {
					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						UpdateInfo update = (UpdateInfo) result.getAttach();
						if (update != null) {
							updateCode = update.getUpdateCode();
							// Both forced and optional update codes show the same AppUpdateDialog,
							// and the dialog receives the code through the update object. Any
							// other code shows no dialog but is still saved.
							if (updateCode == EUpdateCode.FORCEUPDATE.getValue()) {//强制升级
								update.setUpdateCode(EUpdateCode.FORCEUPDATE.getValue());
								new AppUpdateDialog(MainTabActivity.this, update,R.style.dialog).show();
							} else if (updateCode == EUpdateCode.UPDATE.getValue()) {//非强制升级
								update.setUpdateCode(EUpdateCode.UPDATE.getValue());
								new AppUpdateDialog(MainTabActivity.this, update,R.style.dialog).show();
							}
							OuerApplication.getInstance().getPreferences().putInt("UPCODE_ACTION1",updateCode);

						}
					}

					@Override
					public void onException(AgnettyResult result) {
						super.onException(result);
					}

				})
		);
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
		//加载待评价数量
		if (SettingUtil.getSetting_isLogin(this)) {
			loadOrderNum();
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		// Only switching to the user tab logs the screen size; the other tabs do nothing here.
		if (tabId.equals(TAB_USER)) {
			Log.d("MainTabActivity", "当前手机分辨率：" + OuerApplication.getInstance().screenWidth + "*" + OuerApplication.getInstance().screenHeight);
		}
	}

}
