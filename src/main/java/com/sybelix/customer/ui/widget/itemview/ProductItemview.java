/*
 * Renders one list row holding two products side by side, taken from the "item1" and "item2"
 * entries of a row map, and handles taps on each half. onFinishInflate must run before bindData,
 * because it builds the holder of child views that bindData fills with prices, name, spec, image
 * and a detail link. A cart tap goes through addToCart, which writes a cart record to the database
 * and notifies the cart screen. Only if that succeeds does startFlyAnimation shrink a copy of the
 * product image toward the shop tab. The canAnimate flag lets only one such flight run at a time.
 */
package com.sybelix.customer.ui.widget.itemview;

import com.sybelix.customer.utils.OuerUtil;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sybelix.customer.R;
import com.sybelix.customer.util.ActivityUtil;
import com.sybelix.customer.utils.ToastUtil;
import com.sybelix.customer.data.bean.base.ProductDetail;
import com.sybelix.customer.data.bean.base.ShoppingCar;
import com.sybelix.customer.system.global.OuerApplication;
import com.sybelix.customer.ui.activity.MainTabActivity;
import com.sybelix.customer.ui.dialog.ProductDetailDialog;
import com.sybelix.customer.ui.fragment.ShoppingCarFragment;
import com.torbeno.android.agnetty.utils.ImageUtil;
import com.torbeno.android.agnetty.utils.NetworkUtil;
import com.torbeno.android.agnetty.utils.StringUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

import net.tsz.afinal.db.service.impl.ShoppingCarDBServiceImpl;

public class ProductItemview extends LinearLayout implements View.OnClickListener{
	private static final String TAG = "ProductItemview";
	private Context context;
	private ProductViewHolder viewHolder;
	/**
	 * Read once in init; images load unless the user disabled them while on a mobile network.
	 */
	private boolean isImageEnabled = true, isMobileNetwork;
	private HashMap<String, Object> data;
	private DecimalFormat priceFormat;
	private ImageLoader imageLoader;
	private ProductDetail leftProduct, rightProduct;
	private ProductDetail selectedProduct;
	private DisplayImageOptions displayOptions;
	private Bitmap.Config leftConfig, rightConfig;
	/**
	 * flyBitmap is a private copy of the tapped product image, recycled when its flight ends or
	 * fails; zoomBitmap is the 90dp-scaled version actually shown in flyImage.
	 */
	private Bitmap flyBitmap = null, zoomBitmap = null;
	/**
	 * Gate for the fly animation: cleared when a flight starts, set again on animation end or on
	 * any failure to start one.
	 */
	private boolean canAnimate = true;
	private ImageView flyImage;
	private ViewGroup animParent;
	private View flyView;
	private TranslateAnimation translateXAnim;
	private TranslateAnimation translateYAnim;
	private ScaleAnimation scaleAnim;
	private AnimationSet animSet;
	private int translateX = 0, translateY = 0;
	private ShoppingCar shoppingCar;
	
	public ProductItemview(Context context) {
		super(context);
		init(context);
	}

	public ProductItemview(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
    @SuppressLint("NewApi")
	public ProductItemview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

	/**
	 * Shared by all three constructors; the image preference and network type are sampled here, so
	 * a view built earlier keeps the values it saw then.
	 */
	private void init(Context context){
		this.context = context;
		isImageEnabled = OuerApplication.preferences.getEnabledImage();
		isMobileNetwork = NetworkUtil.currNetIsMob(getContext());
		if(priceFormat == null){
			priceFormat = new DecimalFormat("0.00");
		}
		if(imageLoader == null){
			imageLoader = OuerApplication.imageLoader;
		}
		if(displayOptions == null){
			// The same placeholder covers loading, empty URI and failure; RGB_565 uses half the
			// memory per pixel of ARGB_8888 at the cost of alpha.
			displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.photo_small).showImageForEmptyUri(R.drawable.photo_small)
					.showImageOnFail(R.drawable.photo_small).cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).build();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Built once per inflated view so repeated inflate callbacks do not look the children up
		// again.
		if (viewHolder == null) {
			viewHolder = new ProductViewHolder();
			viewHolder.leftLayout = (FrameLayout)findViewById(R.id.pro_left_view);
			viewHolder.rightLayout = (FrameLayout)findViewById(R.id.pro_right_view);
			
			viewHolder.leftPromoteIcon = (ImageView)findViewById(R.id.left_hd_img);
			viewHolder.leftImage = (ImageView)findViewById(R.id.left_img);
			viewHolder.leftName = (TextView)findViewById(R.id.left_name);
			viewHolder.leftType = (TextView)findViewById(R.id.left_type);
			viewHolder.leftCart = (ImageView)findViewById(R.id.left_car);
			viewHolder.leftPrice = (TextView)findViewById(R.id.left_price);
			viewHolder.leftOriginalPrice = (TextView)findViewById(R.id.left_hd_price);
			viewHolder.leftDetail = (TextView)findViewById(R.id.left_product_detail);
			// setFlags replaces the paint's flags, leaving only anti-aliasing and strike-through,
			// which marks the pre-promotion price as crossed out.
			viewHolder.leftOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
			
			viewHolder.rightPromoteIcon = (ImageView)findViewById(R.id.right_hd_img);
			viewHolder.rightImage = (ImageView)findViewById(R.id.right_img);
			viewHolder.rightName = (TextView)findViewById(R.id.right_name);
			viewHolder.rightType = (TextView)findViewById(R.id.right_type);
			viewHolder.rightPrice = (TextView)findViewById(R.id.right_price);
			viewHolder.rightOriginalPrice = (TextView)findViewById(R.id.right_hd_price);
			viewHolder.rightDetail = (TextView)findViewById(R.id.right_product_detail);
			viewHolder.rightOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG|Paint.STRIKE_THRU_TEXT_FLAG);
			viewHolder.rightCart = (ImageView)findViewById(R.id.right_car);
			viewHolder.leftType.setTextSize(11);
			viewHolder.rightType.setTextSize(11);
			viewHolder.leftOriginalPrice.setTextSize(10);
			viewHolder.rightOriginalPrice.setTextSize(10);
			viewHolder.leftCart.setOnClickListener(this);
			viewHolder.rightCart.setOnClickListener(this);
			viewHolder.leftDetail.setOnClickListener(this);
			viewHolder.rightDetail.setOnClickListener(this);
		}
	}
	
	/**
	 * A missing entry hides that half with INVISIBLE rather than GONE, so the other half keeps its
	 * place in the row.
	 */
	public void bindData(HashMap<String, Object> data, int position){
		this.data = data;
		//初始化左边item
		leftProduct = (ProductDetail)this.data.get("item1");
		if (leftProduct != null) {
			viewHolder.leftLayout.setVisibility(View.VISIBLE);
			// Reset first because a reused row may still show promotion views from the product it
			// showed before.
			viewHolder.leftPromoteIcon.setVisibility(View.GONE);
			viewHolder.leftOriginalPrice.setVisibility(View.GONE);
			// A nonzero promote price switches to sale display, e.g. price 12.5 and promote 9.9
			// show "¥ 12.50" struck out and "¥ 9.90" as the price; with promote 0 only "¥ 12.50"
			// appears.
			if (leftProduct.getPromotePrice()!=0) {
				viewHolder.leftPromoteIcon.setVisibility(View.VISIBLE);
				viewHolder.leftOriginalPrice.setVisibility(View.VISIBLE);
				viewHolder.leftOriginalPrice.setText("¥ "+priceFormat.format(leftProduct.getPrice()));
				viewHolder.leftPrice.setText("¥ "+priceFormat.format(leftProduct.getPromotePrice()));
			}else{
				viewHolder.leftPrice.setText("¥ "+priceFormat.format(leftProduct.getPrice()));
			}
			if (isImageEnabled || !isMobileNetwork) {
				imageLoader.displayImage(leftProduct.getImgName(),viewHolder.leftImage, displayOptions);
			}
			viewHolder.leftName.setText(leftProduct.getProdName());
			viewHolder.leftType.setText("规格："+leftProduct.getFormat());
			// A mix flag of 1 shows the detail link; INVISIBLE keeps the link's space so row
			// layout does not shift.
			if (leftProduct.getMixFlag()==1) {//混合产品才显示详情入口
				viewHolder.leftDetail.setVisibility(View.VISIBLE);
			}else{
				viewHolder.leftDetail.setVisibility(View.INVISIBLE);
			}
		}else{
			viewHolder.leftLayout.setVisibility(View.INVISIBLE);
		}
		rightProduct = (ProductDetail)this.data.get("item2");
		if (rightProduct != null) {
			viewHolder.rightLayout.setVisibility(View.VISIBLE);
			viewHolder.rightPromoteIcon.setVisibility(View.GONE);
			viewHolder.rightOriginalPrice.setVisibility(View.GONE);
			if (rightProduct.getPromotePrice()!=0) {
				viewHolder.rightOriginalPrice.setVisibility(View.VISIBLE);
				viewHolder.rightPromoteIcon.setVisibility(View.VISIBLE);
				viewHolder.rightOriginalPrice.setText("¥ "+priceFormat.format(rightProduct.getPrice()));
				viewHolder.rightPrice.setText("¥ "+priceFormat.format(rightProduct.getPromotePrice()));
			}else{
				viewHolder.rightPrice.setText("¥ "+priceFormat.format(rightProduct.getPrice()));
			}
			if (isImageEnabled || !isMobileNetwork) {
				imageLoader.displayImage(rightProduct.getImgName(),viewHolder.rightImage, displayOptions);
			}
			viewHolder.rightName.setText(rightProduct.getProdName());
			viewHolder.rightType.setText("规格："+rightProduct.getFormat());
			if (rightProduct.getMixFlag()==1) {//混合产品才显示详情入口
				viewHolder.rightDetail.setVisibility(View.VISIBLE);
			}else{
				viewHolder.rightDetail.setVisibility(View.INVISIBLE);
			}
		}else{
			viewHolder.rightLayout.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Stays true for the detail links, which return early; for cart icons it becomes the
		// result of the database insert.
		boolean canAdd = true;
		if (v.getId()==R.id.left_product_detail) {
			showDetailDialog(leftProduct);
		}else if (v.getId()==R.id.right_product_detail) {
			showDetailDialog(rightProduct);
		}else{
			if (v.getId()==R.id.left_car) {
				canAdd = addToCart(true);
			}else if(v.getId()==R.id.right_car) {
				canAdd = addToCart(false);
			}
			// The flight plays only after a successful insert and when no other flight is running;
			// the flag is cleared before the bitmap work so a fast second tap cannot start
			// another.
			if (canAdd) {
				if (canAnimate) {
					canAnimate = false;
					int[] location = new int[2];//初始化一个int类型的数组
					flyImage = new ImageView(getContext());
					switch (v.getId()) {
					case R.id.left_car:
						try {
							viewHolder.leftImage.getLocationInWindow(location);
							// A drawable that is not opaque needs ARGB_8888 to keep its
							// transparency; an opaque one fits in RGB_565.
							leftConfig = viewHolder.leftImage.getDrawable().getOpacity()!=PixelFormat.OPAQUE?Bitmap.Config.ARGB_8888:Bitmap.Config.RGB_565;
							// Copying lets the flight recycle its own bitmap without touching the
							// one the row's ImageView keeps displaying.
							flyBitmap = ((BitmapDrawable)viewHolder.leftImage.getDrawable()).getBitmap().copy(leftConfig, false);
							zoomBitmap = ImageUtil.zoomBitmap(flyBitmap, OuerUtil.dip2px(getContext(), 90), OuerUtil.dip2px(getContext(), 90));
							flyImage.setImageBitmap(zoomBitmap);
							startFlyAnimation(flyImage,flyBitmap,location,true);
						} catch (Exception e) {
							e.printStackTrace();
							canAnimate = true;
							if(flyBitmap!=null && !flyBitmap.isRecycled()){
								flyBitmap.recycle();
								flyBitmap = null;
								System.gc();
							}
						}
						break;
					case R.id.right_car:
						try {
							viewHolder.rightImage.getLocationInWindow(location);
							rightConfig = viewHolder.rightImage.getDrawable().getOpacity()!=PixelFormat.OPAQUE?Bitmap.Config.ARGB_8888:Bitmap.Config.RGB_565;
							flyBitmap = ((BitmapDrawable)viewHolder.rightImage.getDrawable()).getBitmap().copy(rightConfig, false);
							zoomBitmap = ImageUtil.zoomBitmap(flyBitmap, OuerUtil.dip2px(getContext(), 90), OuerUtil.dip2px(getContext(), 90));
							flyImage.setImageBitmap(zoomBitmap);
							startFlyAnimation(flyImage,flyBitmap,location,false);
						} catch (Exception e) {
							e.printStackTrace();
							canAnimate = true;
							if(flyBitmap!=null && !flyBitmap.isRecycled()){
								flyBitmap.recycle();
								flyBitmap = null;
								System.gc();
							}
						}
						break;
					default:
						break;
					}
				 }
			}
		}
	}

	private void showDetailDialog(ProductDetail product) {
		ProductDetailDialog dialog = new ProductDetailDialog(context, R.style.tell_dialog,product);
		dialog.show();
	}
	/**
	 * The overlay layout is created on first use and reused for later flights; the context must be
	 * an Activity.
	 */
	private synchronized void startFlyAnimation(final View view,final Bitmap bitmap,int[] location,boolean left){
		if(bitmap!=null && !bitmap.isRecycled()){
			if(animParent==null){
				animParent = OuerUtil.createAnimLayout((Activity) getContext());
			}
			animParent.addView(view);
			flyView = OuerUtil.addViewToAnimLayout(animParent, view, location);
			int[] shopLocation = new int[2];
			if (MainTabActivity.instance!=null) {
				// The target height is the top of the shop tab in window coordinates, taken from
				// the main tab screen's static instance.
				MainTabActivity.instance.shopTabView.getLocationInWindow(shopLocation);
				if (left) {
					if (OuerApplication.getInstance().screenWidth<540) {
						// Left-half horizontal offset grows with the image's x position, e.g. x =
						// 20 with 10dp = 15px gives 20*3+15 = 75 on a screen narrower than 540 and
						// 20*3-15 = 45 otherwise.
						translateX = location[0]*3+OuerUtil.dip2px(getContext(), 10);
					}else{
						translateX = location[0]*3-OuerUtil.dip2px(getContext(), 10);
					}
				}else{
					// Right-half images move left: x = 300 with 10dp = 15px gives 0-100-15 = -115.
					translateX = 0-location[0]/3-OuerUtil.dip2px(getContext(), 10);
				}
				// Positive when the shop tab lies below the image, so the flight moves downward by
				// the gap between their tops.
				translateY =  shopLocation[1]-location[1];
				Log.i(TAG, "x:"+translateX+"//y:"+translateY);
				translateXAnim = new TranslateAnimation(0F,translateX,0F,0F);
				translateXAnim.setInterpolator(new LinearInterpolator());
				translateXAnim.setRepeatCount(0);
				translateXAnim.setFillAfter(false);
				
				translateYAnim = new TranslateAnimation(0F,0F,0F,translateY);
				translateYAnim.setInterpolator(new AccelerateInterpolator());
				translateYAnim.setRepeatCount(0);
				translateYAnim.setFillAfter(false);
				
				// Shrinks the flying view to a tenth of its size in each direction while it moves.
				scaleAnim = new ScaleAnimation(1F,0.1F,1f,0.1F,Animation.RELATIVE_TO_SELF,0.5F,-1,0.5F);
				scaleAnim.setFillAfter(false);
				
				// All three animations run together over 300 ms and none keeps its end state, so
				// the view snaps back unless hidden.
				animSet = new AnimationSet(true);
				animSet.setFillAfter(false);
				animSet.addAnimation(scaleAnim);
				animSet.addAnimation(translateYAnim);
				animSet.addAnimation(translateXAnim);
				animSet.setDuration(300);
				flyView.startAnimation(animSet);
				// On end the view is hidden, the gate reopens and the bitmap copy passed in is
				// recycled.
				animSet.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						view.setVisibility(View.VISIBLE);
						canAnimate = false;
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						canAnimate = false;
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						view.setVisibility(View.GONE);
						canAnimate = true;
						if(bitmap!=null && !bitmap.isRecycled()){
							bitmap.recycle();
							System.gc();
						}
					}
				});
			}
		}else{
			// No usable bitmap means no flight, so the gate is reopened at once.
			canAnimate = true;
		}
	}
	
	/**
	 * Builds the cart record from the chosen half's product; the quantity is the pack size parsed
	 * as an integer, e.g. "6" gives 6 and a blank value gives 1, while a non-numeric pack size
	 * throws NumberFormatException.
	 */
	private boolean addToCart(boolean isLeft){
		if (isLeft) {
			selectedProduct = leftProduct;
		}else{
			selectedProduct = rightProduct;
		}
		shoppingCar = new ShoppingCar();
		shoppingCar.setDetail(selectedProduct.getFormat());
		shoppingCar.setImgUrl(selectedProduct.getImgName());
		shoppingCar.setName(selectedProduct.getProdName());
		shoppingCar.setProductId(""+selectedProduct.getProdId());
		shoppingCar.setNumber(Integer.parseInt(StringUtil.isNotBlank(selectedProduct.getPackSize())?selectedProduct.getPackSize():"1"));
		shoppingCar.setChecked(true);
		shoppingCar.setPrice(""+selectedProduct.getPrice());
		shoppingCar.setPackageSize(selectedProduct.getPackSize());
		shoppingCar.setPromotePrice(""+selectedProduct.getPromotePrice());
		shoppingCar.setMethodType(selectedProduct.getMethodType());
		shoppingCar.setFreeFlag(selectedProduct.getFreeFlag());
		// A failed insert shows a toast and returns false, which suppresses the fly animation.
		if(!ShoppingCarDBServiceImpl.getInstance().insertProductCar(shoppingCar)){
			ToastUtil.getInstance(getContext()).toast(getContext().getString(R.string.main_db_stack_over_flow));
			return false;
		}else{
			if(ShoppingCarFragment.mHandler!=null){
				// Message 3 goes to the cart fragment's static handler only when that handler
				// exists.
				ShoppingCarFragment.mHandler.sendEmptyMessage(3);
			}
			return true;
		}
	}
	
	/**
	 * Child views of both halves, found once in onFinishInflate and reused on every bind.
	 */
	static class ProductViewHolder{
		FrameLayout leftLayout,rightLayout;
		ImageView leftImage,leftPromoteIcon,rightImage,rightPromoteIcon;
		TextView leftName,leftType,leftPrice,leftOriginalPrice,leftDetail;
		TextView rightName,rightType,rightPrice,rightOriginalPrice,rightDetail;
		ImageView leftCart,rightCart;
	}
}
