/*
 * Shows a list of detail image URLs as full-width images. Each bind loads the URL as a Bitmap with
 * Glide, and once the bitmap is ready the listener resizes the ImageView to the screen width and a
 * height that keeps the image's aspect ratio. The listener returns false in both callbacks, so
 * Glide still puts the bitmap or the error drawable into the view itself.
 */
package com.melnevik.ec.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.melnevik.ec.R;

import com.blankj.utilcode.util.ScreenUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import com.bumptech.glide.request.target.Target;

public class GoodsDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * One static options object is shared by all rows; the same drawable is used for both
     * placeholder and error.
     */
    private static final RequestOptions IMAGE_OPTIONS = new RequestOptions()
            .placeholder(R.drawable.bitmap_product_details)
            .error(R.drawable.bitmap_product_details);

    public GoodsDetailAdapter(List data) {
        super(R.layout.item_goods_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // asBitmap makes the ready resource a Bitmap, which is what lets onResourceReady cast it.
        Glide.with(getContext()).asBitmap().load(url).apply(IMAGE_OPTIONS).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false lets Glide show the error drawable; the view keeps whatever size
                // it had before.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                return adjustImageSize((Bitmap) resource, model, target, dataSource, isFirstResource);
            }

            public boolean adjustImageSize(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                Log.v("image", "图片URL: " + url + "  宽 :" + width + "  高 :" + height);
                int backgroundWidth = ScreenUtils.getScreenWidth();
                // Multiplying before dividing keeps integer precision. Example: a 750×1500 image
                // on a 1080-wide screen gives 1500*1080/750 = 2160.
                int backgroundHeight = height * backgroundWidth / width;//自适应
                Log.v("imageView", "图片URL: " + url + "  宽 :" + backgroundWidth + "  高 :" + backgroundHeight);
                // LinearLayout params are created here, so the image's parent layout must accept
                // LinearLayout.LayoutParams.
                ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(backgroundWidth, backgroundHeight);
                imageView.setLayoutParams(layoutParams);
                return false;
            }
        }).into(imageView);
    }
}
