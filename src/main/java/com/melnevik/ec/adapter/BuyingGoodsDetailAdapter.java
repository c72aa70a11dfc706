/*
 * Shows a vertical run of detail images, one URL per row. Each image is loaded as a bitmap, and
 * its view is then resized to fill the screen width while keeping the image's own aspect ratio.
 */
package com.melnevik.ec.adapter;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import com.bumptech.glide.request.target.Target;
import com.blankj.utilcode.util.ScreenUtils;

public class BuyingGoodsDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * There is no placeholder; failed loads show the product-detail fallback drawable, and nothing
     * is stored in Glide's disk cache.
     */
    private static final RequestOptions glideOptions;

    static {
        glideOptions = new RequestOptions()
                .error(DrawableIds.bitmap_product_details)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public BuyingGoodsDetailAdapter() {
        super(LayoutRes.item_goods_detail);
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        ImageView imageView = holder.getView(ResourceIds.iv_img);


        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .apply(glideOptions)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide go on and show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        int bitmapWidth = resource.getWidth();
                        int bitmapHeight = resource.getHeight();
                        Log.v("image", "图片URL: " + url +
                                "  宽 :" + bitmapWidth + "  高 :" + bitmapHeight);

                        // The height keeps the bitmap's ratio at full screen width, multiplying
                        // before dividing in integer math; for example, a 750 by 1500 bitmap on a
                        // 1080 px screen gives 1080 * 1500 / 750 = 2160.
                        int measuredWidth = ScreenUtils.getScreenWidth();
                        int measuredHeight = measuredWidth * bitmapHeight / bitmapWidth;

                        // 加载后调整ImageView大小
                        Log.v("imageView", "图片URL: " + url + "  宽 :" + measuredWidth + "  高 :" + measuredHeight);
                        // New LinearLayout params replace the view's previous ones, so width and
                        // height are reset for each image, even in a recycled row.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(measuredWidth, measuredHeight);

                        imageView.setLayoutParams(params);
                        // False means the listener has not consumed the result, so Glide still
                        // sets the bitmap into the image view.
                        return false;
                    }

                })
                .into(imageView);
    }
}
