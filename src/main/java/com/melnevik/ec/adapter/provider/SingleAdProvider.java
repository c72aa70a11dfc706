/*
 * Shows a floor's single ad image and opens its target on click. convert hides the image and logs
 * a debug line when the ad list is null or empty; otherwise it loads the first ad's URL with
 * Glide. onClick rereads the same list from the floor, so a click on an empty floor does nothing.
 * Otherwise it reports a "PH" analytics event with the position and opens the first ad through
 * HomeJump.
 */
package com.melnevik.ec.adapter.provider;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.R;
import com.melnevik.ec.data.entity.home.BannerData;
import com.melnevik.ec.entity.home.FloorData;
import com.melnevik.ec.helper.HomeJump;
import com.melnevik.ec.manager.UMManager;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.List;

public class SingleAdProvider extends BaseItemProvider<FloorData> {
    private static final String TAG = SingleAdProvider.class.getSimpleName();
    private BaseFragment baseFragment;
    /**
     * Same settings as the goods ad options but with this row's own placeholder; NONE skips
     * Glide's disk cache.
     */
    private static final RequestOptions OPTIONS = new RequestOptions()
            .placeholder(R.drawable.home_bitmap_fixed_ad)
            .error(R.drawable.home_bitmap_fixed_ad)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE);
    public SingleAdProvider(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_single_ad;
    }

    @Override
    public void convert(BaseViewHolder helper, FloorData data) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_single_ad);
        if (data.getSpaces().getSingleAdList() == null || data.getSpaces().getSingleAdList().isEmpty()) {
            Log.d(TAG, "convert getSingleAdList is empty!");
            helper.setGone(R.id.iv_single_ad, true);
            return;
        }
        // The image is made visible again because a recycled row may have been hidden by an
        // earlier empty floor.
        helper.setGone(R.id.iv_single_ad, false);
        String imgUrl = data.getSpaces().getSingleAdList().get(0).getImgUrl();
        Glide.with(getContext())
                .load(imgUrl)
                .apply(OPTIONS)
                .into(imageView);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, FloorData data, int position) {
        List<BannerData> singleAdList = data.getSpaces().getSingleAdList();
        if (singleAdList != null && !singleAdList.isEmpty()) {
            UMManager.getInstance().event("PH", position, "singleAdSeat");
            BannerData adData = singleAdList.get(0);
            HomeJump.with(baseFragment).openType(adData.getOpenType()).openParamData(adData.getOpenParam()).start();
        }
    }

    @Override
    public int getItemViewType() {
        // Type 3 routes single-ad floors to this provider.
        return 3;
    }
}
