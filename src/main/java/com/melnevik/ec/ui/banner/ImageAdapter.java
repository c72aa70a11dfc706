/*
 * Binds each banner page's image by passing the entity to bindImage, which MultipleTypesAdapter
 * also uses for its image pages.
 */
package com.melnevik.ec.ui.banner;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages of images, loaded from the entity's URL or its drawable.
 */
public class ImageAdapter extends BannerImageAdapter<BannerEntity> {

    public ImageAdapter(List<BannerEntity> entities) {
        super(entities);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerEntity data, int position, int size) {
        bindImage(holder.imageView, data);
    }

    static void bindImage(ImageView imageView, BannerEntity data) {
        // A non-null URL always wins, even an empty one. Only a null URL falls back to
        // getImageResId.
        if (data.getImageUrl() != null) {
            Glide.with(imageView).load(data.getImageUrl()).into(imageView);
        } else {
            Glide.with(imageView).load(data.getImageResId()).into(imageView);
        }
    }
}
