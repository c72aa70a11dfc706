/*
 * One shared Glide request configuration for list item images.
 */
package com.melnevik.ec.constant;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melnevik.ec.R;

public class GlideOptionsConst {
    /**
     * The same drawable is shown while loading and on error, images are center-cropped, and no
     * disk cache is used.
     */
    public static final RequestOptions LIST_ITEM_OPTIONS = new RequestOptions()
            .placeholder(R.drawable.classify_bitmap_product)
            .error(R.drawable.classify_bitmap_product)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE);
}
