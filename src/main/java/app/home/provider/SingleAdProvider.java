/*
 * Shows a single advertisement image in a floor and opens its target when the row is tapped.
 * renderAd loads the first entry of the floor's single-ad list with shared Glide options, or hides
 * the image when the list is empty. onAdClick reads that same first entry, logs the click and
 * navigates through HomeJump from the fragment given at construction.
 */
package app.home.provider;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.home.BannerData;
import com.melnevik.ec.data.entity.home.FloorData;
import com.melnevik.ec.data.entity.home.FloorItemType;
import com.melnevik.store.core.fragment.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import app.helper.TrackingHelper;
import app.home.HomeJump;
import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.core.AppContext;

import com.melnevik.ec.util.image.GlideRoundTransform;

public class SingleAdProvider extends BaseItemProvider {
    /**
     * Built once when the class loads. The same drawable serves as placeholder and error image,
     * images are center-cropped with 3 dp rounded corners, and loads skip the disk cache.
     */
    private static final RequestOptions AD_OPTIONS;
    static {
        AD_OPTIONS = new RequestOptions().placeholder(DrawableIds.home_bitmap_fixed_ad).error(DrawableIds.home_bitmap_fixed_ad).centerCrop().transform(new GlideRoundTransform(QMUIDisplayHelper.dp2px(AppContext.getContext(), 3))).diskCacheStrategy(DiskCacheStrategy.NONE);
    }
    private final BaseFragment fragment;

    public SingleAdProvider(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object bean) {
        renderAd(baseViewHolder, (FloorData) bean);
    }

    @Override
    public int getItemViewType() {
        return FloorItemType.FLOOR_ITEM_TYPE_SINGLE_AD;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_pay_success_single_ad;
    }

    /**
     * The item provider calls this on a row click, and it casts the row to FloorData before
     * delegating to onAdClick.
     */
    @Override
    public void onClick(BaseViewHolder baseViewHolder, View view, Object bean, int position) {
        onAdClick(baseViewHolder, view, (FloorData) bean, position);
    }

    public void renderAd(BaseViewHolder helper, FloorData item) {
        ImageView imageView = helper.getView(ResourceIds.iv_single_ad);
        // With no spaces the method returns before any visibility change, so the image keeps the
        // visibility it had from a previous bind.
        if (item.getSpaces() == null) {
            return;
        }
        List<BannerData> singleAdList = item.getSpaces().getSingleAdList();
        if (ListUtil.isCollectionEmpty(singleAdList)) {
            // An empty or null ad list hides the image instead of showing the placeholder.
            helper.setGone(ResourceIds.iv_single_ad, true);
            return;
        }
        // Holders are reused, so visibility is set back to shown explicitly in case an earlier
        // bind hid this view.
        helper.setGone(ResourceIds.iv_single_ad, false);
        // Only index 0 is displayed, and onAdClick reads the same index, so the image that is
        // tapped and the target that opens always refer to the same ad.
        Glide.with(getContext()).load(singleAdList.get(0).getImgUrl()).apply(AD_OPTIONS).into(imageView);
    }

    public void onAdClick(BaseViewHolder helper, View v, FloorData data, int position) {
        if (data.getSpaces() == null) {
            return;
        }
        List<BannerData> singleAdList = data.getSpaces().getSingleAdList();
        if (ListUtil.isCollectionEmpty(singleAdList)) {
            return;
        }
        BannerData bannerData = singleAdList.get(0);
        // The click is logged with an empty id, unlike the goods provider, which passes a
        // commodity id.
        TrackingHelper.trackFunctionClick(AppContext.getApplication().getString(StringIds.payment_success_Ad), "");
        // Navigation uses the ad's open type and open parameter rather than commodity fields.
        HomeJump.from(this.fragment).setOpenType(bannerData.getOpenType()).setOpenParam(bannerData.getOpenParam()).openContentGroup();
    }
}
