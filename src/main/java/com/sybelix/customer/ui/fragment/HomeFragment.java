/*
 * Builds the home screen: a header with an auto-rotating banner pager, three featured product
 * slots and a logo link, above a pull-to-refresh list of the remaining products shown two per row.
 * A pull-down refresh reads the saved province, city and canton ids from SettingUtil and fires two
 * requests: one for banner activities and one for products. The product result fills mList;
 * setHeaderData fills the slots from items 0 to 2, getHashMaps pairs items from index 3 onward,
 * and initData hands those rows to ProductAdapter. The region is picked in ReceiveAddressActivity,
 * with the result handled in onActivityResult or posted as message 3 to the static mHandler. A
 * featured slot's cart button inserts the product into the local cart database and flies a
 * shrinking copy of its image toward the cart tab, while mIsAnimEnd allows one flight at a time.
 */
package com.sybelix.customer.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.AcvitivyResult;
import com.sybelix.customer.data.bean.base.ProductDetail;
import com.sybelix.customer.data.bean.base.ShoppingCar;
import com.sybelix.customer.data.bean.resp.ActivitiesResp;
import com.sybelix.customer.data.bean.resp.ProductResp;
import com.sybelix.customer.data.bean.table.ReceiveAddressDetail;
import com.sybelix.customer.future.base.OuerException;
import com.sybelix.customer.future.base.OuerFutureListener;
import com.sybelix.customer.share.StateShaer;
import com.sybelix.customer.system.constant.OuerCst;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.system.global.OuerDispatcher;
import com.sybelix.customer.ui.activity.MainTabActivity;
import com.sybelix.customer.ui.activity.ReceiveAddressActivity;
import com.sybelix.customer.ui.adapter.ProductAdapter;
import com.sybelix.customer.ui.base.BaseScroolFullFragment;
import com.sybelix.customer.ui.dialog.CenterDialog;
import com.sybelix.customer.utils.OuerUtil;
import com.sybelix.customer.utils.SettingUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torbeno.android.agnetty.future.core.AgnettyFuture;
import com.torbeno.android.agnetty.future.core.AgnettyResult;
import com.torbeno.android.agnetty.utils.ImageUtil;
import com.torbeno.android.agnetty.utils.ListUtil;
import com.torbeno.android.agnetty.utils.NetworkUtil;
import com.torbeno.android.agnetty.utils.StringUtil;
import com.torbeno.android.agnetty.utils.WeakHandler;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import hb.pageindicator.CirclePageIndicator;
import hb.pullrefsesh.view.PullToRefreshBase;
import hb.pullrefsesh.view.PullToRefreshListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.db.service.impl.ShoppingCarDBServiceImpl;

/**
 * 主界面
 */
public class HomeFragment extends BaseScroolFullFragment implements
		PullToRefreshBase.OnRefreshListener<ListView> {
	/** 类的Tag */
	public static final String TAG = "HomeFragment";

	/**
	 * Pull-to-refresh wrapper; only pull-down is enabled, and it also keeps the scroll position
	 * that onResume restores.
	 */
	private PullToRefreshListView mPullToRefreshLv;

	/**
	 * Inner list that holds the inflated header as its first row and the ProductAdapter rows after
	 * it.
	 */
	private ListView mListview;

	/**
	 * Shows the text after the last space of the saved full address, which is the canton part.
	 */
	private TextView selAdr;

	/**
	 * Banner pages. createImgView replaces this list, and it is read by MyAdapter, the touch
	 * listener and the rotation runnable.
	 */
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	// 页卡视图管理器
	private ViewPager mViewpager;

	private CirclePageIndicator mIndicator;

	private TextView item1Name;

	private TextView item2Name;

	private TextView item3Name;

	private TextView item1Desc;

	private TextView item2Desc;

	private TextView item3Desc;

	private TextView item1HdPrice;

	private TextView item2HdPrice;

	private TextView item3HdPrice;

	private TextView item1Price;

	private TextView item2Price;

	private TextView item3Price;

	private TextView item1Car;

	private TextView item2Car;

	private TextView item3Car;

	private ImageView item1Img;

	private ImageView item2Img;

	private ImageView item3Img;

	private ImageView item1HdImg;

	private ImageView item2HdImg;

	private ImageView item3HdImg;

	private ImageView nongfLogo;

	private ImageView item1EmptyImg;

	private ImageView item2EmptyImg;

	private ImageView item3EmptyImg;

	/**
	 * Index of the banner page the rotation task will show next; it is reset to 0 on each refresh
	 * and resynced after a manual swipe.
	 */
	private int currentItem = 0;

	/**
	 * Products shown in the three header slots, set by setHeaderData and read by setAnim when the
	 * matching cart button is tapped.
	 */
	private ProductDetail mInfo1;

	private ProductDetail mInfo2;

	private ProductDetail mInfo3;

	private ShoppingCar mShoppingCar;

	private LinearLayout netBadView;

	private LinearLayout exceptionView;

	private DecimalFormat decimalFormat;

	/**
	 * Full product list from the last response; index 0 to 2 feed the header and the rest feed the
	 * list rows.
	 */
	private List<ProductDetail> mList = new ArrayList<ProductDetail>();

	/**
	 * subList view of mList from index 3, so it reflects mList rather than holding its own copy.
	 */
	private List<ProductDetail> mRealList = new ArrayList<ProductDetail>();

	/**
	 * Rows built by getHashMaps, each a map with key "item1" and, for full rows, "item2".
	 */
	private ArrayList<Object> mHashMaps = new ArrayList<Object>();

	/**
	 * The list object actually given to the adapter; initData refills it from mHashMaps so
	 * notifyDataSetChanged sees the new rows.
	 */
	private ArrayList<Object> mCacheHashMaps = new ArrayList<Object>();

	private ProductAdapter mAdapter;

	private ImageLoader imageLoader;

	private DisplayImageOptions options;

	private DisplayImageOptions options1;

	private DisplayImageOptions options2;

	/**
	 * Guards the first automatic load in onActivityCreated so it runs once per fragment instance.
	 */
	private boolean mIsAction;

	/**
	 * Becomes true after the first successful product load; later failures then toast instead of
	 * replacing the shown content with an error view.
	 */
	private boolean mIsHaveData;

	// 使用Handler切换广告条
	private WeakHandler handler = new WeakHandler(new Handler.Callback() {

		// Runs on the main thread, so the runnable can advance the pager through this handler
		// instead of touching the view directly.
		@Override
		public boolean handleMessage(Message arg0) {
			mViewpager.setCurrentItem(currentItem, true);// 切换当前显示的图片
			return false;
		}
	});

	// 创建图片轮播任务
	Runnable runnable = new Runnable() {
		public void run() {
			// Wraps around: with 3 pages, index 2 goes to 0. The task is only posted when there
			// are at least two pages.
			currentItem = (currentItem + 1) % imageViews.size();
			OuerUtil.sendMsg(handler);
			// Reschedules itself every 3000 ms until onDestroy or a drag on the pager removes it.
			bannerHandler.postDelayed(this, 3000);
		}
	};

	/** 请求状态Handler */
	@SuppressLint("HandlerLeak")
	private void initHandler() {
		// Message 3 carries a ReceiveAddressDetail; when it has a canton name, the label is
		// updated, the full "province city canton" string is saved, and the ids trigger a reload
		// through refeshData.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 3:
					ReceiveAddressDetail info = (ReceiveAddressDetail) msg.obj;
					if (info != null && selAdr != null) {
						if (info.getCantonName() != null) {
							selAdr.setText(info.getCantonName());
							SettingUtil.setSetting_endSelAddress(
									getActivity(),
									info.getProvinceName() + " "
											+ info.getCityName() + " "
											+ info.getCantonName());
							refeshData(info.getProvinceId() + "",
									info.getCityId() + "",
									info.getCantonId() + "");
						}
					}
					break;
				default:
					break;
				}
			}
		};
	}

	/**
	 * Static so other screens can post to it; it is assigned only when onCreate calls initHandler.
	 */
	public static Handler mHandler;

	// 广告条轮播事件
	static Handler bannerHandler = new Handler();

	/**
	 * Whether the current network is mobile; together with m3GSwitchIsOff it decides whether
	 * remote images are loaded.
	 */
	private boolean mCurrNetIsMob;

	/** 获取友盟控制器 */
	final static UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.share");

	private int mScreenWidth;

	/***
	 * 及模拟红点动画属性
	 */
	// 加减定位属性
	private int mEndX = 0;

	/**
	 * Vertical distance from the tapped image to the cart tab, used as the Y translation of the
	 * flight.
	 */
	private int mEndY;// 添加购物车的动画

	/**
	 * True when no cart flight is running; onClick sets it false before starting, and each failure
	 * path and the animation end set it back.
	 */
	private boolean mIsAnimEnd = true;

	/**
	 * Holds the image-enabled preference. On a mobile network, images load only when it is true.
	 */
	private boolean m3GSwitchIsOff = true;

	/**
	 * Overlay layer for the flying image, created on first use and then reused.
	 */
	private ViewGroup anim_mask_layout;// 动画层

	private View mView;

	private ImageView mBuyImg;

	private TranslateAnimation mTranslateAnimationX;

	private TranslateAnimation mTranslateAnimationY;

	private ScaleAnimation mScaleAnimation;

	private AnimationSet mAnimationSet;

	/**
	 * Scaled copy placed in the flying view: 90dp for slot 1 and 70dp for the others.
	 */
	private Bitmap bitmap = null;

	/**
	 * Unscaled copy of the slot's bitmap; it is recycled when the animation ends or when the click
	 * fails.
	 */
	private Bitmap tmpBitmap = null;

	/**
	 * Chosen per slot: ARGB_8888 when the drawable is not opaque, so transparency survives the
	 * copy, otherwise RGB_565.
	 */
	private Bitmap.Config mConfig1;

	private Bitmap.Config mConfig2;

	private Bitmap.Config mConfig3;

	@Override
	protected void initLayout() {
		setContentView(R.layout.fragment_home);
	}

	/**
	 * initHandler must run here so mHandler exists before other screens post to it. The network
	 * and image settings read here are read again on each pull-down.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initHandler();
		m3GSwitchIsOff = OuerApplication.preferences.getEnabledImage();
		mCurrNetIsMob = NetworkUtil.currNetIsMob(getActivity());
		mScreenWidth = OuerApplication.getInstance().screenWidth;
		// Prices always show two decimals: 12.5 becomes "12.50".
		decimalFormat = new DecimalFormat("0.00");
		imageLoader = OuerApplication.imageLoader;
		// 使用DisplayImageOption.Builder()创建DisplayImageOptions
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.banner_default)
				// 设置图片Uri为空或是错误的时候显示的图片
				.cacheInMemory(true)
				// 设置下载的图片是否缓存在内存中
				.bitmapConfig(Bitmap.Config.RGB_565)
				// 设置图片的解码类型//
				.cacheOnDisk(true)
				// 设置下载的图片是否缓存在SD卡中
				.considerExifParams(false).build();

		// 使用DisplayImageOption.Builder()创建DisplayImageOptions
		options1 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.photo_big) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.photo_big)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.photo_big) // 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型//
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.considerExifParams(false).build();

		// 使用DisplayImageOption.Builder()创建DisplayImageOptions
		options2 = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.photo_small) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.photo_small)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.photo_small) // 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.bitmapConfig(Bitmap.Config.RGB_565)// 设置图片的解码类型//
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.considerExifParams(false).build();
	}

	/**
	 * 初始化打电话模块
	 */
	private void initPhone() {
		// The top phone icon opens a confirmation dialog; telPhone places the call only after it
		// is confirmed.
		findViewById(R.id.ivphone).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				telPhone();
			}
		});
	}

	/**
	 * 是否打电话
	 */
	private void telPhone() {
		// Touching outside closes the dialog without calling; cancel does nothing.
		final CenterDialog dialog = new CenterDialog(getActivity(),
				R.style.dialog, 20);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setListener(new CenterDialog.CenterListener() {

			@Override
			public void sure() {// 拨打电话
				String number = "4000000000";
				// ACTION_CALL dials right away without showing the dialer, and it needs the
				// CALL_PHONE permission.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + number));
				startActivity(intent);
			}

			@Override
			public void cancel() {
			}
		});
		dialog.show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// bannerHandler is static and outlives this fragment, so the pending rotation task must be
		// removed, or it would keep driving this fragment's pager.
		if (bannerHandler != null) {
			bannerHandler.removeCallbacks(runnable);
		}
	}

	@Override
	protected void initViews() {
		initPhone();
		findViewById(R.id.selAddress).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// 选择地区
				showReceieAddressUi(false);
			}
		});
		selAdr = (TextView) findViewById(R.id.selAdr);
		// With no saved address a placeholder is shown; otherwise it takes the text from the last
		// space to the end, so "A B C" shows " C".
		selAdr.setText(TextUtils.isEmpty(SettingUtil
				.getSetting_endSelAddress(getActivity())) ? "选择地址"
				: SettingUtil.getSetting_endSelAddress(getActivity())
						.substring(
								SettingUtil.getSetting_endSelAddress(
										getActivity()).trim()
										.lastIndexOf(" "),
								SettingUtil.getSetting_endSelAddress(
										getActivity()).length()));
		netBadView = (LinearLayout) findViewById(R.id.netBadView);
		netBadView.setVisibility(View.GONE);
		exceptionView = (LinearLayout) findViewById(R.id.exceptionView);
		exceptionView.setVisibility(View.GONE);
		mPullToRefreshLv = (PullToRefreshListView) findViewById(R.id.pullRefeshLv);
		// Only pull-down refresh is used; there is no paged loading.
		mPullToRefreshLv.setPullLoadEnabled(false);
		mPullToRefreshLv.setScrollLoadEnabled(false);
		mPullToRefreshLv.setOnRefreshListener(this);
		mListview = mPullToRefreshLv.getRefreshableView();
		// This second call button uses OuerUtil.startCall rather than the dialog in telPhone.
		findViewById(R.id.callPhonebtn).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						OuerUtil.startCall(getActivity());
					}
				});
		// The header has to be added here, before initData first calls setAdapter, because older
		// platform versions reject addHeaderView after an adapter is set.
		initHeaderView();
	}

	/**
	 * Returns the text from the last space of the trimmed input to the end, so "A B" gives " B";
	 * null input returns null.
	 */
	@SuppressWarnings("unused")
	private String substring(String data) {
		if (data == null) {
			return null;
		} else {
			int number = data.trim().lastIndexOf(" ");
			return data.substring(number);
		}
	}

	/**
	 * Type 1 shows the list, 2 shows the error view, and 3 shows the no-network view. Type 3 hides
	 * the list only when nothing has loaded yet, so earlier content stays visible. Type 2 leaves
	 * the list's visibility as it is.
	 */
	private void contralView(int type) {
		switch (type) {
		case 1:// 有数据
			netBadView.setVisibility(View.GONE);
			exceptionView.setVisibility(View.GONE);
			mPullToRefreshLv.setVisibility(View.VISIBLE);
			break;
		case 2:// 程序异常
			netBadView.setVisibility(View.GONE);
			exceptionView.setVisibility(View.VISIBLE);
			break;
		case 3:// 无网络
			if (ListUtil.isEmpty(mList)) {
				mPullToRefreshLv.setVisibility(View.GONE);
			}
			netBadView.setVisibility(View.VISIBLE);
			exceptionView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!mIsAction) {
			// All three ids equal to "0" means no region has been chosen, so the picker opens in
			// init mode. Otherwise a pull refresh starts after 500 ms, which calls
			// onPullDownToRefresh.
			if (SettingUtil.getSetting_provinceId(getActivity()).equals("0")
					&& SettingUtil.getSetting_cityId(getActivity()).equals("0")
					&& SettingUtil.getSetting_cantonId(getActivity()).equals(
							"0")) {
				getBaseFragmentActivity().runOnUiThread(new Runnable() {

					@Override
					public void run() {
						showReceieAddressUi(true);
					}
				});
			} else {
				mPullToRefreshLv.doPullRefreshing(true, 500);
			}
			mIsAction = true;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restores the scroll position held by the pull view, so returning to this tab does not
		// jump to the top.
		if (mListview != null) {
			mListview.setSelectionFromTop(mPullToRefreshLv.getScrollPos(),
					mPullToRefreshLv.getScrollTop());
		}
	}

	@SuppressLint("InflateParams")
	private void initHeaderView() {
		View header = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_main_header, null);
		mViewpager = (ViewPager) header.findViewById(R.id.id_viewpager);
		// Works only with two or more pages. A drag stops auto-rotation; lifting the finger
		// restarts it after 3000 ms and syncs currentItem, so the next tick continues from the
		// page the user chose. Returning false lets the pager still handle the swipe.
		mViewpager.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent event) {
				if (!ListUtil.isEmpty(imageViews) && imageViews.size() >= 2) {
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						break;
					case MotionEvent.ACTION_MOVE:
						bannerHandler.removeCallbacks(runnable);
						break;
					case MotionEvent.ACTION_UP:
						bannerHandler.postDelayed(runnable, 3000);
						currentItem = mViewpager.getCurrentItem();
						break;
					case MotionEvent.ACTION_CANCEL:
						break;
					default:
						break;
					}
				}
				return false;
			}
		});
		float cutFloat = 0.4f;
		ViewGroup.LayoutParams params = mViewpager.getLayoutParams();
		params.width = OuerApplication.getInstance().screenWidth;
		// The banner height is 0.4 of the screen width: a 1080 px screen gives 432 px.
		params.height = (int) (OuerApplication.getInstance().screenWidth * cutFloat);
		mViewpager.setLayoutParams(params);
		mIndicator = (CirclePageIndicator) header.findViewById(R.id.indicator);
		item1Name = (TextView) header.findViewById(R.id.item1Name);
		item1Desc = (TextView) header.findViewById(R.id.item1Desc);
		item1HdPrice = (TextView) header.findViewById(R.id.item1HdPrice);
		// The HdPrice fields show the original price struck through when a promotion price exists.
		item1HdPrice.getPaint().setFlags(
				Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
		item1Price = (TextView) header.findViewById(R.id.item1Price);
		item1Car = (TextView) header.findViewById(R.id.item1Car);
		item2Name = (TextView) header.findViewById(R.id.item2Name);
		item2Desc = (TextView) header.findViewById(R.id.item2Desc);
		item2HdPrice = (TextView) header.findViewById(R.id.item2HdPrice);
		item2HdPrice.getPaint().setFlags(
				Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
		item2Price = (TextView) header.findViewById(R.id.item2Price);
		item2Car = (TextView) header.findViewById(R.id.item2Car);
		item3Name = (TextView) header.findViewById(R.id.item3Name);
		item3Desc = (TextView) header.findViewById(R.id.item3Desc);
		item3HdPrice = (TextView) header.findViewById(R.id.item3HdPrice);
		item3HdPrice.getPaint().setFlags(
				Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
		item3Price = (TextView) header.findViewById(R.id.item3Price);
		item3Car = (TextView) header.findViewById(R.id.item3Car);
		item1Img = (ImageView) header.findViewById(R.id.item1Img);
		item1EmptyImg = (ImageView) header.findViewById(R.id.item1EmptyImg);
		item2Img = (ImageView) header.findViewById(R.id.item2Img);
		item2EmptyImg = (ImageView) header.findViewById(R.id.item2EmptyImg);
		item3Img = (ImageView) header.findViewById(R.id.item3Img);
		item3EmptyImg = (ImageView) header.findViewById(R.id.item3EmptyImg);

		item1HdImg = (ImageView) header.findViewById(R.id.item1HdImg);
		item2HdImg = (ImageView) header.findViewById(R.id.item2HdImg);
		item3HdImg = (ImageView) header.findViewById(R.id.item3HdImg);

		nongfLogo = (ImageView) header.findViewById(R.id.nongfLogo);
		float cutFloatLg = 0.2349f;
		ViewGroup.LayoutParams logoParams = nongfLogo.getLayoutParams();
		// The logo width is the screen minus 12dp and its height is 0.2349 of that width: a width
		// of 1044 px gives 245 px.
		logoParams.width = OuerApplication.getInstance().screenWidth
				- OuerUtil.dip2px(getActivity(), 12);
		logoParams.height = (int) (logoParams.width * cutFloatLg);
		nongfLogo.setLayoutParams(logoParams);

		// All four clicks go to this fragment's onClick, which tells them apart by view id.
		item1Car.setOnClickListener(this);
		item2Car.setOnClickListener(this);
		item3Car.setOnClickListener(this);
		nongfLogo.setOnClickListener(this);
		mListview.addHeaderView(header);
	}

	/**
	 * 清空数据
	 */
	private void invisHeaderView() {
		// Hides the images, cart buttons and promotion marks of all three slots and blanks their
		// texts; it is used before setHeaderData when a response has no products.
		item1HdImg.setVisibility(View.GONE);
		item1HdPrice.setVisibility(View.GONE);
		item1Img.setVisibility(View.INVISIBLE);
		item1Car.setVisibility(View.INVISIBLE);
		item1HdPrice.setText("");
		item1Price.setText("");
		item1Name.setText("");
		item1Desc.setText("");
		item2HdImg.setVisibility(View.GONE);
		item2HdPrice.setVisibility(View.GONE);
		item2Img.setVisibility(View.INVISIBLE);
		item2Car.setVisibility(View.INVISIBLE);
		item2Price.setText("");
		item2Name.setText("");
		item2Desc.setText("");
		item3HdImg.setVisibility(View.GONE);
		item3HdPrice.setVisibility(View.GONE);
		item3Img.setVisibility(View.INVISIBLE);
		item3Car.setVisibility(View.INVISIBLE);
		item3Price.setText("");
		item3Name.setText("");
		item3Desc.setText("");
	}

	/**
	 * Fills each slot from mList index 0, 1 and 2, and resets any slot past the list size to its
	 * empty image. With a promotion price of 15 and a price of 20, HdPrice shows "¥ 20.00" struck
	 * through and Price shows "¥ 15.00".
	 */
	private void setHeaderData() {
		if (ListUtil.isEmpty(mList)) {
			item1EmptyImg.setVisibility(View.VISIBLE);
			item2EmptyImg.setVisibility(View.VISIBLE);
			item3EmptyImg.setVisibility(View.VISIBLE);
		} else {
			mInfo1 = mList.get(0);
			if (mInfo1 != null) {
				item1EmptyImg.setVisibility(View.GONE);
				item1Img.setVisibility(View.VISIBLE);
				item1Car.setVisibility(View.VISIBLE);
				item1HdImg.setVisibility(View.GONE);
				item1HdPrice.setVisibility(View.GONE);
				// A promotion price of exactly 0 means there is no promotion, so only the normal
				// price is shown.
				if (mInfo1.getPromotePrice() != 0) {
					item1HdImg.setVisibility(View.VISIBLE);
					item1HdPrice.setVisibility(View.VISIBLE);
					item1HdPrice.setText("¥ "
							+ decimalFormat.format(mInfo1.getPrice()));
					item1Price.setText("¥ "
							+ decimalFormat.format(mInfo1.getPromotePrice()));
				} else {
					item1Price.setText("¥ "
							+ decimalFormat.format(mInfo1.getPrice()));
				}
				item1Name.setText(mInfo1.getProdName());
				item1Desc.setText("规格：" + mInfo1.getFormat());
				// On a mobile network with images disabled, a local placeholder is set instead of
				// loading; on any other network the image always loads. Slot 1 uses options1, with
				// the big placeholder.
				if (mCurrNetIsMob) {
					if (m3GSwitchIsOff) {
						imageLoader.displayImage(mInfo1.getImgName(), item1Img,
								options1);
					} else {
						item1Img.setImageResource(R.drawable.photo_big);
					}
				} else {
					imageLoader.displayImage(mInfo1.getImgName(), item1Img,
							options1);
				}
			} else {
				item1EmptyImg.setVisibility(View.VISIBLE);
			}
			// With only one product, slots 2 and 3 are both reset here, so the nested slot 3 check
			// is never reached.
			if (mList.size() < 2) {
				item2HdImg.setVisibility(View.GONE);
				item2HdPrice.setVisibility(View.GONE);
				item2Car.setVisibility(View.INVISIBLE);
				item2Img.setVisibility(View.INVISIBLE);
				item2Price.setText("");
				item2Name.setText("");
				item2Desc.setText("");
				item2EmptyImg.setVisibility(View.VISIBLE);

				item3HdImg.setVisibility(View.GONE);
				item3HdPrice.setVisibility(View.GONE);
				item3Img.setVisibility(View.INVISIBLE);
				item3Car.setVisibility(View.INVISIBLE);
				item3Price.setText("");
				item3Name.setText("");
				item3Desc.setText("");
				item3EmptyImg.setVisibility(View.VISIBLE);
			} else {
				// Slots 2 and 3 use options2, with the small placeholder.
				mInfo2 = mList.get(1);
				if (mInfo2 != null) {
					item2EmptyImg.setVisibility(View.GONE);
					item2Car.setVisibility(View.VISIBLE);
					item2Img.setVisibility(View.VISIBLE);
					item2HdImg.setVisibility(View.GONE);
					item2HdPrice.setVisibility(View.GONE);
					if (mInfo2.getPromotePrice() != 0) {
						item2HdPrice.setVisibility(View.VISIBLE);
						item2HdImg.setVisibility(View.VISIBLE);
						item2HdPrice.setText("¥ "
								+ decimalFormat.format(mInfo2.getPrice()));
						item2Price.setText("¥ "
								+ decimalFormat.format(mInfo2.getPromotePrice()));
					} else {
						item2Price.setText("¥ "
								+ decimalFormat.format(mInfo2.getPrice()));
					}
					item2Name.setText(mInfo2.getProdName());
					item2Desc.setText("规格：" + mInfo2.getFormat());
					if (mCurrNetIsMob) {
						if (m3GSwitchIsOff) {
							imageLoader.displayImage(mInfo2.getImgName(),
									item2Img, options2);
						} else {
							item2Img.setImageResource(R.drawable.photo_small);
						}
					} else {
						imageLoader.displayImage(mInfo2.getImgName(), item2Img,
								options2);
					}
				}
				// Two products: slot 2 was filled above and only slot 3 is reset.
				if (mList.size() < 3) {
					item3HdImg.setVisibility(View.GONE);
					item3HdPrice.setVisibility(View.GONE);
					item3Img.setVisibility(View.INVISIBLE);
					item3Car.setVisibility(View.INVISIBLE);
					item3Price.setText("");
					item3Name.setText("");
					item3Desc.setText("");
					item3EmptyImg.setVisibility(View.VISIBLE);
				} else {
					mInfo3 = mList.get(2);
					if (mInfo3 != null) {
						item3EmptyImg.setVisibility(View.GONE);
						item3Img.setVisibility(View.VISIBLE);
						item3Car.setVisibility(View.VISIBLE);
						item3HdImg.setVisibility(View.GONE);
						item3HdPrice.setVisibility(View.GONE);
						if (mInfo3.getPromotePrice() != 0) {
							item3HdPrice.setVisibility(View.VISIBLE);
							item3HdImg.setVisibility(View.VISIBLE);
							item3HdPrice.setText("¥ "
									+ decimalFormat.format(mInfo3.getPrice()));
							item3Price
									.setText("¥ "
											+ decimalFormat.format(mInfo3
													.getPromotePrice()));
						} else {
							item3Price.setText("¥ "
									+ decimalFormat.format(mInfo3.getPrice()));
						}
						item3Name.setText(mInfo3.getProdName());
						item3Desc.setText("规格：" + mInfo3.getFormat());
						if (mCurrNetIsMob) {
							if (m3GSwitchIsOff) {
								imageLoader.displayImage(mInfo3.getImgName(),
										item3Img, options2);
							} else {
								item3Img.setImageResource(R.drawable.photo_small);
							}
						} else {
							imageLoader.displayImage(mInfo3.getImgName(),
									item3Img, options2);
						}
					}
				}
			}
		}
	}

	/**
	 * 创建图片控件
	 */
	private void createImgView(List<AcvitivyResult> list) {
		// A new list replaces the old one, so pages from an earlier refresh are dropped. An empty
		// result still yields one default banner, which keeps getCount above zero.
		imageViews = new ArrayList<ImageView>();
		if (ListUtil.isEmpty(list)) {
			ImageView imageView = new ImageView(getActivity());
			imageView.setImageResource(R.drawable.banner_default);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageViews.add(imageView);
		} else {
			for (final AcvitivyResult result : list) {
				ImageView imageView = new ImageView(getActivity());
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				// On a mobile network with images disabled, no load is started and the page keeps
				// no image.
				if (mCurrNetIsMob) {
					if (m3GSwitchIsOff) {
						imageLoader.displayImage(result.getImag1(), imageView,
								options);
					}
				} else {
					imageLoader.displayImage(result.getImag1(), imageView,
							options);
				}
				imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Opens the activity's detail page, then records its sequence id under
						// "EVENTSEQUID1" and sets status flag "1".
						OuerDispatcher.goWebActivity(
								getBaseFragmentActivity(),
								getString(R.string.activity_detail),
								result.getDetailUrl(),
								result.getActivityTheme());
						OuerApplication.getInstance().getPreferences()
								.putLong("EVENTSEQUID1", result.getSequId());
						StateShaer.setStatusFlag("1");// 设置统计的头图标志
					}
				});
				imageViews.add(imageView);
			}
		}
		// A new adapter is set each time, so the pager rebuilds its pages from the new imageViews.
		mViewpager.setAdapter(new MyAdapter());
		// The indicator and rotation appear only for more than one page. mIsActionTask makes the
		// rotation task get posted once per fragment, so repeated refreshes do not stack timers.
		if (ListUtil.isEmpty(imageViews) || imageViews.size() <= 1) {
			mIndicator.setVisibility(View.GONE);
		} else {
			mIndicator.setVisibility(View.VISIBLE);
			mIndicator.setViewPager(mViewpager);
			// 防止页面切换时免执行
			if (!mIsActionTask) {
				mIsActionTask = true;
				bannerHandler.postDelayed(runnable, 3000);
			}
		}
	}

	private boolean mIsActionTask;

	/**
	 * 轮播图片
	 * 
	 * @param cantonId
	 * @param cityId
	 * @param provinceId
	 */
	private void getActivitys(String cantonId, String cityId,
			String provinceId, String showInProducts) {
		// The listener shows the banner only when the response and its data are present; otherwise
		// the current pages stay. The future is registered with attachDestroyFutures.
		AgnettyFuture future = OuerApplication.ouerFuture.getUseAbleActivity(
				provinceId, cityId, cantonId, showInProducts, 1, 10,
				new OuerFutureListener(getBaseFragmentActivity()) {

					@SuppressWarnings("unchecked")
					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						ActivitiesResp resp = (ActivitiesResp) result
								.getAttach();
						if (resp != null && resp.getData() != null) {
							createImgView((List<AcvitivyResult>) resp.getData());
						}
					}
				});
		attachDestroyFutures(future);

	}

	/**
	 * 当前区域下无产品
	 */
	private void currQyNoProducts() {
		// Shown when the chosen region has no products; confirming reopens the region picker in
		// normal mode.
		final CenterDialog dialog = new CenterDialog(getActivity(),
				R.style.dialog, 8);
		dialog.setListener(new CenterDialog.CenterListener() {

			@Override
			public void sure() {
				// 选择地区
				showReceieAddressUi(false);
			}

			@Override
			public void cancel() {

			}
		});
		dialog.show();
	}

	/**
	 * On success it marks data as loaded, shows the list and ends both refresh indicators before
	 * filling the header and rows. An empty result clears the header, shows empty slots, rebinds
	 * an empty row list and prompts for another region.
	 */
	private void getProduct(String cantonId, String cityId, String provinceId) {
		AgnettyFuture future = OuerApplication.ouerFuture.getProduct(
				cantonId, cityId, provinceId, 0,
				new OuerFutureListener(getBaseFragmentActivity()) {

					@SuppressWarnings("unchecked")
					@Override
					public void onComplete(AgnettyResult result) {
						super.onComplete(result);
						mIsHaveData = true;
						contralView(1);
						mPullToRefreshLv.onPullDownRefreshComplete();
						mPullToRefreshLv.onPullUpRefreshComplete();
						ProductResp productResp = (ProductResp) result
								.getAttach();
						// Because onPullDownToRefresh has already reset mHashMaps, the rows built
						// next come only from this response.
						mList = (List<ProductDetail>) productResp.getData();
						if (!ListUtil.isEmpty(mList)) {
							setHeaderData();
							getHashMaps();
							initData(true);
						} else {
							invisHeaderView();
							setHeaderData();
							initData(true);
							currQyNoProducts();
						}
					}

					@Override
					public void onException(AgnettyResult result) {
						super.onException(result);
						mPullToRefreshLv.onPullDownRefreshComplete();
						mPullToRefreshLv.onPullUpRefreshComplete();
						// After a first success the content stays and a toast explains the
						// failure: an OuerException shows its own message, other errors show a
						// generic server message. Before any success, the error view replaces the
						// list.
						if (mIsHaveData) {
							Exception ex = result.getException();
							if (ex instanceof OuerException) {
								ToastUtil
										.getInstance(getActivity())
										.toastCustomView(ex.getMessage());
							} else {
								ToastUtil.getInstance(getActivity())
										.toastCustomView(
												R.string.common_server_bug);
							}
						} else {
							contralView(2);
						}
					}

					@Override
					public void onNetUnavaiable(AgnettyResult result) {
						super.onNetUnavaiable(result);
						mPullToRefreshLv.onPullDownRefreshComplete();
						mPullToRefreshLv.onPullUpRefreshComplete();
						// With no network, a toast is shown if data was already loaded; otherwise
						// the no-network view is shown.
						if (mIsHaveData) {
							ToastUtil.getInstance(getActivity())
									.toastCustomView(R.string.common_net_bad);
						} else {
							contralView(3);
						}
					}
				});
		attachDestroyFutures(future);
	}

	/**
	 * Items from index 3 are paired into rows. Eight products give five remaining items (index 3
	 * to 7), which become rows {3,4} and {5,6} plus a single row {7}. With four products the loop
	 * does not run and only {3} is added. contains uses map equality, so an identical row is not
	 * added twice.
	 */
	private void getHashMaps() {
		if (mList.size() >= 4) {
			mRealList = mList.subList(3, mList.size());
			for (int i = 0; i < mRealList.size() / 2; i++) {
				HashMap<String, ProductDetail> map = new HashMap<String, ProductDetail>();
				map.put("item1", mRealList.get(i * 2));
				map.put("item2", mRealList.get(i * 2 + 1));
				if (!mHashMaps.contains(map)) {
					mHashMaps.add(map);
				}
			}
			if (mRealList.size() % 2 != 0) {
				HashMap<String, ProductDetail> map = new HashMap<String, ProductDetail>();
				switch (mRealList.size() % 2) {
				case 1:
					if (mRealList.size() > 2) {
						map.put("item1",
								mRealList.get(mRealList.size() - 1));
					} else {
						map.put("item1", mRealList.get(0));
					}
					break;
				default:
					break;
				}
				if (!mHashMaps.contains(map)) {
					mHashMaps.add(map);
				}
			}
		}
	}

	/**
	 * After a refresh the cache list is new and empty, so the first branch runs: it fills the list
	 * and binds the adapter to it. Any other call refills the same list in place and notifies the
	 * adapter.
	 */
	private void initData(boolean isRefesh) {
		if (mAdapter == null) {
			mAdapter = new ProductAdapter(getActivity());
		}
		if (ListUtil.isEmpty(mCacheHashMaps) && isRefesh) {
			mCacheHashMaps.addAll(mHashMaps);
			mAdapter.setList(mCacheHashMaps);
			mListview.setAdapter(mAdapter);
		} else {
			mCacheHashMaps.clear();
			mCacheHashMaps.addAll(mHashMaps);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 显示收件人界面
	 */
	private void showReceieAddressUi(boolean isInit) {
		// Request code 1 is handled in onActivityResult. is_init is true only for the first-launch
		// prompt.
		Intent intent = new Intent(getActivity(), ReceiveAddressActivity.class);
		intent.putExtra("is_init", isInit);
		startActivityForResult(intent, 1);
	}

	/**
	 * Builds a cart entry from the product. The quantity is the pack size when it is not blank,
	 * otherwise 1: a pack size of "6" gives 6. A non-numeric pack size throws
	 * NumberFormatException, which the catch in onClick handles.
	 */
	private boolean addShopToCar(ProductDetail pDetail) {
		if (pDetail == null) {
			return false;
		}
		mShoppingCar = new ShoppingCar();
		mShoppingCar.setDetail(pDetail.getFormat());
		mShoppingCar.setImgUrl(pDetail.getImgName());
		mShoppingCar.setName(pDetail.getProdName() + "");
		mShoppingCar.setProductId(pDetail.getProdId() + "");
		mShoppingCar.setMethodType(pDetail.getMethodType());
		mShoppingCar.setNumber(Integer.parseInt(StringUtil.isNotBlank(pDetail
				.getPackSize()) ? pDetail.getPackSize() : "1"));
		mShoppingCar.setPrice(pDetail.getPrice() + "");
		mShoppingCar.setPromotePrice(pDetail.getPromotePrice() + "");
		mShoppingCar.setChecked(true);
		mShoppingCar.setPackageSize(pDetail.getPackSize());
		mShoppingCar.setFreeFlag(pDetail.getFreeFlag());
		// A failed insert shows a toast and returns false, which ends the click without an
		// animation. A successful insert sends message 3 to ShoppingCarFragment if that screen has
		// been created.
		if (!ShoppingCarDBServiceImpl.getInstance().insertProductCar(
				mShoppingCar)) {
			ToastUtil.getInstance(getActivity()).toastCustomView(
					getActivity().getString(
							R.string.main_db_stack_over_flow));
			return false;
		} else {
			if (ShoppingCarFragment.mHandler != null) {
				ShoppingCarFragment.mHandler.sendEmptyMessage(3);
			}
		}
		return true;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// The logo opens the knowledge page whatever the animation state; the cart buttons are
		// ignored while a flight is running.
		if (v.getId() == R.id.nongfLogo) {
			waterKnowledge();// 跳转知识页面
		} else if (mIsAnimEnd) {
			mIsAnimEnd = false;
			int[] start_location = new int[2];// 起点
			mBuyImg = new ImageView(getActivity());
			switch (v.getId()) {
			case R.id.item1Car:
				try {
					// The start point is the slot image's window position. The image must be a
					// BitmapDrawable; any other drawable throws ClassCastException, which the
					// catch handles by resetting the guard.
					item1Img.getLocationInWindow(start_location);
					mConfig1 = item1Img.getDrawable().getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
							: Bitmap.Config.RGB_565;
					tmpBitmap = ((BitmapDrawable) item1Img.getDrawable())
							.getBitmap().copy(mConfig1, false);
					bitmap = ImageUtil.zoomBitmap(tmpBitmap, OuerUtil.dip2px(
							getActivity(), 90), OuerUtil.dip2px(getActivity(),
							90));
					mBuyImg.setImageBitmap(bitmap);
					setAnim(mBuyImg, tmpBitmap, start_location, 1);
				} catch (Exception e) {
					e.printStackTrace();
					mIsAnimEnd = true;
					if (tmpBitmap != null && !tmpBitmap.isRecycled()) {
						tmpBitmap.recycle();
						tmpBitmap = null;
						System.gc();
					}
				}
				break;
			case R.id.item2Car:
				try {
					// Same as slot 1, but the image is scaled to 70dp.
					item2Img.getLocationInWindow(start_location);
					mConfig2 = item2Img.getDrawable().getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
							: Bitmap.Config.RGB_565;
					tmpBitmap = ((BitmapDrawable) item2Img.getDrawable())
							.getBitmap().copy(mConfig2, false);
					bitmap = ImageUtil.zoomBitmap(tmpBitmap, OuerUtil.dip2px(
							getActivity(), 70), OuerUtil.dip2px(getActivity(),
							70));
					mBuyImg.setImageBitmap(bitmap);
					setAnim(mBuyImg, tmpBitmap, start_location, 2);
				} catch (Exception e) {
					e.printStackTrace();
					mIsAnimEnd = true;
					if (tmpBitmap != null && !tmpBitmap.isRecycled()) {
						tmpBitmap.recycle();
						tmpBitmap = null;
						System.gc();
					}
				}
				break;
			case R.id.item3Car:
				try {
					// Same as slot 2, for the third product.
					item3Img.getLocationInWindow(start_location);
					mConfig3 = item3Img.getDrawable().getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
							: Bitmap.Config.RGB_565;
					tmpBitmap = ((BitmapDrawable) item3Img.getDrawable())
							.getBitmap().copy(mConfig3, false);
					bitmap = ImageUtil.zoomBitmap(tmpBitmap, OuerUtil.dip2px(
							getActivity(), 70), OuerUtil.dip2px(getActivity(),
							70));
					mBuyImg.setImageBitmap(bitmap);
					setAnim(mBuyImg, tmpBitmap, start_location, 3);
				} catch (Exception e) {
					e.printStackTrace();
					mIsAnimEnd = true;
					if (tmpBitmap != null && !tmpBitmap.isRecycled()) {
						tmpBitmap.recycle();
						tmpBitmap = null;
						System.gc();
					}
				}
				break;
			default:
				break;
			}
		}
	}

	private void waterKnowledge() {
		// Opens the fixed knowledge page with no extra parameter and sets status flag "2".
		OuerDispatcher.goWebActivity(getActivity(),
				getString(R.string.water_knowledge),
				OuerCst.OUER_ONLINE_H5_WATER, null);
		StateShaer.setStatusFlag("2");// 设置统计的头图标志
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// The network and image settings are read again so a change takes effect on refresh. New
		// lists replace the old ones, so previous rows do not mix with the new response. Both
		// requests use the saved region ids, and the banner request passes "YES".
		m3GSwitchIsOff = OuerApplication.preferences.getEnabledImage();
		mCurrNetIsMob = NetworkUtil.currNetIsMob(getActivity());
		mList = new ArrayList<ProductDetail>();
		mHashMaps = new ArrayList<Object>();
		mCacheHashMaps = new ArrayList<Object>();
		currentItem = 0;
		getActivitys(SettingUtil.getSetting_cantonId(getActivity()),
				SettingUtil.getSetting_cityId(getActivity()),
				SettingUtil.getSetting_provinceId(getActivity()), "YES");
		getProduct(SettingUtil.getSetting_cantonId(getActivity()),
				SettingUtil.getSetting_cityId(getActivity()),
				SettingUtil.getSetting_provinceId(getActivity()));
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

	}

	/**
	 * The ids are saved before doPullRefreshing because the refresh reads the region from
	 * SettingUtil, not from these parameters. The scroll reset keeps onResume from restoring an
	 * old position.
	 */
	private void refeshData(String proid, String cityid, String cantonid) {
		mPullToRefreshLv.setScrollTop(0);
		mPullToRefreshLv.setScrollPos(0);
		mListview.setSelectionFromTop(0, 0);
		SettingUtil.setSetting_provinceId(getActivity(), proid);
		SettingUtil.setSetting_cityId(getActivity(), cityid);
		SettingUtil.setSetting_cantonId(getActivity(), cantonid);
		mListview.setSelection(0);
		mPullToRefreshLv.doPullRefreshing(true, 500);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The share library's SSO callback gets the result first, before the result-code check, so
		// its own request codes are handled whatever the outcome.
		final UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case 1:// 获取地址是否能够选择
			if (data != null) {
				// A name containing the sel_quyu_query_product text is ignored. The same region as
				// saved only reloads. A new region with an empty cart is saved and loaded straight
				// away. With items in the cart, a dialog asks for confirmation first.
				final String cantonStr = data.getExtras()
						.getString("address_name").trim();
				if (!cantonStr
						.contains(getString(R.string.sel_quyu_query_product))) {
					final String proId = data.getExtras().getString(
							"province_id");
					final String cityId = data.getExtras().getString("city_id");
					final String cantonId = data.getExtras().getString(
							"canton_id");
					if (proId.equals(SettingUtil
							.getSetting_provinceId(getActivity()))
							&& cityId.equals(SettingUtil
									.getSetting_cityId(getActivity()))
							&& cantonId.equals(SettingUtil
									.getSetting_cantonId(getActivity()))) {
						refeshData(proId, cityId, cantonId);
					} else {
						List<ShoppingCar> cars = ShoppingCarDBServiceImpl
								.getInstance().getAllProductCars();
						if (ListUtil.isEmpty(cars)) {
							SettingUtil.setSetting_endSelAddress(getActivity(),
									cantonStr);
							selAdr.setText(cantonStr.substring(
									cantonStr.lastIndexOf(" "),
									cantonStr.length()));
							refeshData(proId, cityId, cantonId);
						} else {
							final CenterDialog dialog = new CenterDialog(
									getActivity(),
									R.style.dialog,
									3);
							dialog.setListener(new CenterDialog.CenterListener() {

								@Override
								public void sure() {
									SettingUtil.setSetting_endSelAddress(
											getActivity(), cantonStr);
									SettingUtil.setSetting_provinceId(
											getActivity(), proId);
									SettingUtil.setSetting_cityId(
											getActivity(), cityId);
									SettingUtil.setSetting_cantonId(
											getActivity(), cantonId);
									selAdr.setText(cantonStr.substring(
											cantonStr.lastIndexOf(" "),
											cantonStr.length()));
									refeshData(proId, cityId, cantonId);
									// If ShoppingCarFragment has not been created, the cart rows
									// are deleted here; otherwise message 1 is sent to that
									// fragment.
									if (ShoppingCarFragment.mHandler == null) {
										ShoppingCarDBServiceImpl.getInstance()
												.deletAllProductCars();
									} else {
										ShoppingCarFragment.mHandler
												.obtainMessage(1)
												.sendToTarget();
									}
								}

								@Override
								public void cancel() {
								}
							});
							dialog.show();
						}
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void adjustScroll(int scrollHeight) {

	}

	/**
	 * 自定义适配器
	 */
	private class MyAdapter extends PagerAdapter {

		/**
		 * Pages come straight from imageViews, and each page's view is also its key, so
		 * isViewFromObject compares by identity.
		 */
		@Override
		public int getCount() {
			return imageViews.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// addView throws if the view still has a parent; that is caught, and the view is
			// returned anyway as the key.
			try {
				((ViewPager) container).addView(imageViews.get(position), 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return imageViews.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object arg2) {
			try {
				((ViewPager) container).removeView(imageViews.get(position));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}

	/**
	 * 层层动画效果
	 */
	public void setAnim(final View v, final Bitmap tmpBitmap,
			int[] start_location, int pos) {
		// Adds the product to the cart first, and starts the flight only if the insert succeeds.
		// The slot number also picks which stored product is added.
		switch (pos) {
		case 1:
			if (!addShopToCar(mInfo1)) {
				mIsAnimEnd = true;
				return;
			}
			break;
		case 2:
			if (!addShopToCar(mInfo2)) {
				mIsAnimEnd = true;
				return;
			}
			break;
		case 3:
			if (!addShopToCar(mInfo3)) {
				mIsAnimEnd = true;
				return;
			}
			break;
		default:
			break;
		}
		if (tmpBitmap != null && !tmpBitmap.isRecycled()) {
			// The flying view goes into the overlay layer, and addViewToAnimLayout returns the
			// view that is animated.
			if (anim_mask_layout == null) {
				anim_mask_layout = OuerUtil.createAnimLayout(getActivity());
			}
			anim_mask_layout.addView(v);
			mView = OuerUtil.addViewToAnimLayout(anim_mask_layout, v,
					start_location);
			int[] end_location = new int[2];
			if (MainTabActivity.instance != null) {
				MainTabActivity.instance.shopTabView
						.getLocationInWindow(end_location);
				if (pos == 1) {
					// The horizontal offset depends on the slot and the screen width. For slot 1
					// it is x times 10 below 540 px, otherwise x times 12. For other slots it is
					// minus x/3 plus 10dp, and minus another 6dp on narrow screens. Example: slot
					// 2 at x 360 on a 720 px screen gives -120 px plus 10dp.
					if (mScreenWidth < 540) {
						mEndX = start_location[0] * 10;
					} else {
						mEndX = start_location[0] * 12;
					}
				} else {
					if (mScreenWidth < 540) {
						mEndX = 0 - start_location[0] / 3
								- OuerUtil.dip2px(getActivity(), 6)
								+ OuerUtil.dip2px(getActivity(), 10);
					} else {
						mEndX = 0 - start_location[0] / 3
								+ OuerUtil.dip2px(getActivity(), 10);
					}
				}
				mEndY = end_location[1] - start_location[1];
				// The X move is linear and the Y move accelerates, so the image follows a curve
				// toward the cart tab while it shrinks to a tenth of its size.
				mTranslateAnimationX = new TranslateAnimation(0, mEndX, 0, 0);
				// 匀速
				mTranslateAnimationX.setInterpolator(new LinearInterpolator());
				mTranslateAnimationX.setRepeatCount(0);// 动画重复执行的次数
				mTranslateAnimationX.setFillAfter(false);
				mTranslateAnimationY = new TranslateAnimation(0, 0, 0, mEndY);
				mTranslateAnimationY
						.setInterpolator(new AccelerateInterpolator());
				mTranslateAnimationY.setRepeatCount(0);// 动画重复执行的次数
				mTranslateAnimationY.setFillAfter(false);
				mScaleAnimation = new ScaleAnimation(1.0f, 0.1f, 1.0f, 0.1f,
						Animation.RELATIVE_TO_SELF, 0.5f,
						-1, 0.5f);
				mScaleAnimation.setFillAfter(false);
				mAnimationSet = new AnimationSet(true);
				mAnimationSet.setFillAfter(false);
				mAnimationSet.addAnimation(mScaleAnimation);
				mAnimationSet.addAnimation(mTranslateAnimationY);
				mAnimationSet.addAnimation(mTranslateAnimationX);
				// The whole flight takes 300 ms. fillAfter is false, so the view does not stay at
				// its end position.
				mAnimationSet.setDuration(300);// 动画的执行的时间
				mView.startAnimation(mAnimationSet);
				mAnimationSet.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
						mIsAnimEnd = false;
						v.setVisibility(View.VISIBLE);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
						mIsAnimEnd = false;
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Hides the flying view, frees the copied bitmap and allows the next cart
						// tap.
						mIsAnimEnd = true;
						v.setVisibility(View.GONE);
						if (tmpBitmap != null && !tmpBitmap.isRecycled()) {
							tmpBitmap.recycle();
							System.gc();
						}
					}
				});

			}
		} else {
			mIsAnimEnd = true;
		}
	}
}
