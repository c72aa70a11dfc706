/*
 * Fills the home carousel floor from the floor's banner list and turns a banner tap into
 * analytics, tracking and navigation. convert casts each item to FloorData and calls bindBanner.
 * bindBanner either hides the card or gives BannerCreator the image URLs and a click listener. The
 * listener calls openBanner with the tapped position, which indexes back into the same banner
 * list.
 */
package app.ui.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.home.BannerData;
import com.melnevik.ec.data.entity.home.FloorData;
import com.melnevik.ec.data.entity.home.FloorItemType;
import com.melnevik.store.core.fragment.BaseFragment;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.checkout.AnalyticsManager;
import app.helper.TrackingHelper;
import app.home.HomeJump;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

import com.melnevik.ec.ui.banner.BannerCreator;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContext;

/**
 * Home carousel floor. Each bind gives its banner a click listener holding that floor's list and name.
 */
public class BannerProvider extends BaseItemProvider {

    /**
     * Passed to BannerCreator when the carousel is built, and used as the host fragment for
     * HomeJump.
     */
    private final BaseFragment fragment;

    public BannerProvider(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType() {
        return FloorItemType.FLOOR_ITEM_TYPE_BANNER;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_home_banner;
    }

    public void bindBanner(BaseViewHolder helper, FloorData floorData) {

        final List bannerList = floorData.getSpaces().getBannerList();
        final String floorName = floorData.getFloorName();

        // A null or empty list hides the card and returns before any images or listener are set;
        // the next non-empty bind makes the card visible again.
        if (bannerList == null || bannerList.isEmpty()) {
            helper.setGone(ResourceIds.card_view, true);
            return;
        }

        helper.setGone(ResourceIds.card_view, false);

        // Images keep the banner order, so a carousel position is also the index into bannerList
        // that openBanner uses.
        List<String> imgList = extractImageUrls(bannerList);

        Banner banner = (Banner) helper.getView(ResourceIds.banner);

        BannerCreator.createDefault(banner, fragment, imgList, new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                openBanner(bannerList, floorName, position);
            }
        }, null);

    }

    /**
     * Builds one URL per banner, in order. Every element is cast to BannerData, so an element of
     * another type throws ClassCastException.
     */
    private List extractImageUrls(List bannerList) {
        List<String> imgList = new ArrayList<>();
        for (BannerData data : (List<BannerData>) bannerList) {
            imgList.add(data.getImgUrl());
        }
        return imgList;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindBanner(helper, (FloorData) item);
    }

    /**
     * The position comes from the carousel and indexes the list directly. For example, tapping the
     * third slide gives position 2 and opens the third BannerData.
     */
    private void openBanner(List list, String name, int position) {
        AnalyticsManager.getInstance().logEventByResWithValue("PH", position, StringIds.banner);
        BannerData item = (BannerData) list.get(position);


        TrackingHelper.trackEvent(AppContext.getContext().getString(StringIds.home), "banner", name,
                position, item.getElementId(), item.getName());

        HomeJump.builder(fragment)
                .setOpenType(item.getOpenType())
                .setOpenParam(item.getOpenParam())
                .open();
    }
}
