/*
 * Renders order lines and coupon lines from one mixed list in a single product row layout. getView
 * checks whether the item at the position is an OrderDetail or a CouponDetail and calls the
 * matching renderItem overload. Items of neither type are not rendered. Both overloads end in
 * renderItemInnter, which sets the spec text, quantity, name and two-decimal price, then loads the
 * image through the shared image loader. The context and the list come from ArrayListAdapter as
 * mContext and mList.
 */
package com.sybelix.customer.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sybelix.customer.R;
import com.sybelix.customer.data.bean.base.CouponDetail;
import com.sybelix.customer.data.bean.base.OrderDetail;
import com.sybelix.customer.system.global.OuerApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

public class MainOrderDetailAdapter extends ArrayListAdapter<Object> {

	private DecimalFormat decimalFormat = new DecimalFormat("0.00");

	/**
	 * Uses the image loader held in a static field of OuerApplication instead of creating one per
	 * adapter.
	 */
	private ImageLoader imageLoader = OuerApplication.imageLoader;

	/**
	 * Shows the same placeholder while loading, for an empty URI and on failure; images are cached
	 * in memory and on disk and decoded as RGB_565, which uses two bytes per pixel.
	 */
	private DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.photo_small) // 设置图片在下载期间显示的图片
			.showImageForEmptyUri(R.drawable.photo_small) // 设置图片Uri为空或是错误的时候显示的图片
			.showImageOnFail(R.drawable.photo_small) // 设置图片加载/解码过程中错误时候显示的图片
			.cacheInMemory(true) // 设置下载的图片是否缓存在内存中
			.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
			.cacheOnDisk(true).considerExifParams(false).build();
	public MainOrderDetailAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vHolder;
		if (convertView == null) {
			vHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.itemview_product_detail, null);
			vHolder.imgProduct = (ImageView) convertView.findViewById(R.id.imgProduct);
			vHolder.tvProductName = (TextView) convertView.findViewById(R.id.tvProductName);
			vHolder.tvProductPrice = (TextView) convertView.findViewById(R.id.tvProductPrice);
			vHolder.tvProductDetail = (TextView) convertView.findViewById(R.id.tvProductDetail);
			vHolder.tvProductNum = (TextView) convertView.findViewById(R.id.tvProductNum);
			convertView.setTag(vHolder);
		} else {
			vHolder = (ViewHolder) convertView.getTag();
		}

		// 设置商品详情
		Object obj = mList.get(position);
		// The casts select the renderItem overload at compile time.
		if(obj instanceof OrderDetail) {
			renderItem((OrderDetail)obj, vHolder);
		}else if(obj instanceof CouponDetail) {
			renderItem((CouponDetail)obj, vHolder);
		}
		
		
		return convertView;
	}

	class ViewHolder {
		ImageView imgProduct;
		TextView tvProductName;
		TextView tvProductPrice;
		TextView tvProductDetail;
		TextView tvProductNum;
	}
	
	private void renderItem(CouponDetail couponDetail, ViewHolder vHolder) {
		if (couponDetail != null) {
			// A coupon line has no spec text, a quantity of 1 and its amount negated, so an amount
			// of 10 shows as -10.00; its image is a fixed drawable URI.
			renderItemInnter(vHolder, "", 1, couponDetail.getTitle(), -couponDetail.getAmount(),"drawable://2130837608");
		}
	}

	private void renderItem(OrderDetail orderDetail, ViewHolder vHolder) {
		if (orderDetail != null) {
			double productPrice = 0;
			// The promotional price is used when it is above zero; zero or a negative value falls
			// back to the normal price.
			if (orderDetail.getPromotePrice() > 0) {
				productPrice = orderDetail.getPromotePrice();
			} else {
				productPrice = orderDetail.getProductPrice();
			}
			
			
			
			// Quantity and price are both scaled by the pack size: number 12, pack size 4 and unit
			// price 2.5 show x 3 and 10.00. The quantity uses integer division, so number 10 with
			// pack size 4 shows x 2, and a pack size of 0 throws ArithmeticException.
			renderItemInnter(vHolder, "规格："+orderDetail.getProductFormat(), orderDetail.getNumber() / orderDetail.getPackSize(), orderDetail.getProductName(), productPrice * orderDetail.getPackSize(),orderDetail.getProductImg());
		}
	}

	private void renderItemInnter(ViewHolder vHolder, String productDetail, int productNum, String productName, double productPrice,
			String productImgUri) {

		vHolder.tvProductDetail.setText(productDetail);
		vHolder.tvProductNum.setText("x " + productNum);
		vHolder.tvProductName.setText(productName);
		vHolder.tvProductPrice.setText(decimalFormat.format(productPrice));
		imageLoader.displayImage(productImgUri, vHolder.imgProduct,options);
	}

}
