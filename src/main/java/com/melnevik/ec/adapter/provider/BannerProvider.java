/*
 * Renders a home-page floor as an image carousel. convert reads the floor's banner list and hides
 * the whole row when that list is null or empty. It then maps the list to image URLs in the same
 * order and passes them to BannerCreator with a click listener. A click reports a "PH" analytics
 * event with the slide index and opens the matching banner's target through HomeJump, using the
 * fragment passed to the constructor.
 */
package com.melnevik.ec.adapter.provider;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.R;
import com.melnevik.ec.data.entity.home.BannerData;
import com.melnevik.ec.entity.home.FloorData;
import com.melnevik.ec.helper.HomeJump;
import com.melnevik.ec.manager.UMManager;
import com.melnevik.ec.ui.banner.BannerCreator;
import com.melnevik.store.core.fragment.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerProvider extends BaseItemProvider<FloorData> {
    /**
     * Holds only the list from the most recent bind; clicks read the local copy captured in
     * convert, not this field.
     */
    private List<BannerData> bannerDataList;
    private BaseFragment baseFragment;

    public BannerProvider(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_banner;
    }

    @Override
    public void convert(BaseViewHolder helper, FloorData data) {
        // This field is replaced on every bind; each banner's click listener keeps the list of its
        // own floor.
        bannerDataList = data.getSpaces().getBannerList();
        final List<BannerData> floorBanners = bannerDataList;
        if (bannerDataList != null && !bannerDataList.isEmpty()) {
            helper.itemView.setVisibility(View.VISIBLE);
        } else {
            // GONE removes the row's space from the layout, but the Banner below is still set up,
            // here with an empty URL list.
            helper.itemView.setVisibility(View.GONE);
        }
        Banner banner = helper.getView(R.id.banner);
        BannerCreator.createDefault(banner, baseFragment, getBannerImageList(bannerDataList), new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int i) {
                openBanner(floorBanners, i);
            }
        }, null);
    }


    /**
     * Index i lines up with the floor's list because getBannerImageList keeps the list order
     * one-to-one.
     */
    private void openBanner(List<BannerData> list, int i) {
        UMManager.getInstance().event("PH", i, "banner");
        // i comes straight from the Banner's click callback, so it is assumed to be within the
        // list passed in.
        BannerData bannerData = list.get(i);
        HomeJump.with(baseFragment).openType(bannerData.getOpenType()).openParamData(bannerData.getOpenParam()).start();
    }

    private List<String> getBannerImageList(List<BannerData> bannerDataList) {
        List<String> mBannerImage = new ArrayList<>();
        if (bannerDataList == null) {
            return mBannerImage;
        }
        for (BannerData bannerData : bannerDataList) {
            mBannerImage.add(bannerData.getImgUrl());
        }
        return mBannerImage;
    }

    @Override
    public int getItemViewType() {
        // The multi-type adapter uses this value to route floor items of type 1 to this provider.
        return 1;
    }
}
