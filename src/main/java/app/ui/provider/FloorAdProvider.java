/*
 * Shows the first ad of a home floor as one rounded image and handles clicks on it. convert() and
 * onClick() cast the item to FloorData and pass it to bindSingleAd() and onAdClick(). Both of
 * these call the subclass's getAdList(). Binding loads the image with Glide and the shared request
 * options. A click records tracking, then either starts login or opens the ad's target through
 * HomeJump.
 */
package app.ui.provider;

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

import app.checkout.AnalyticsManager;
import app.checkout.SessionManager;
import app.helper.TrackingHelper;
import app.home.HomeJump;
import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import app.core.AppContext;

import com.melnevik.ec.util.image.GlideRoundTransform;

/**
 * Base for single fixed-ad home floors. Subclasses choose which ad list of the floor to use, and
 * only its first entry is shown or opened.
 */
public abstract class FloorAdProvider extends BaseItemProvider {

    /**
     * Static, so it is built once when the class loads and shared by all instances. The 3dp corner
     * radius is converted with the top activity present at that moment.
     */
    private static final RequestOptions adOptions = new RequestOptions()
            .placeholder(DrawableIds.home_bitmap_fixed_ad)
            .error(DrawableIds.home_bitmap_fixed_ad)
            .centerCrop()
            .transform(new GlideRoundTransform(QMUIDisplayHelper.dp2px(AppContext.getTopActivity(), 3)))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

    /**
     * The fragment from which login or HomeJump starts on a click.
     */
    private final BaseFragment fragment;

    public FloorAdProvider(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        // Subclasses use this layout unless they override it.
        return LayoutRes.item_home_single_ad;
    }


    public void bindSingleAd(BaseViewHolder helper, FloorData floorData) {

        ImageView ivContent = helper.getView(ResourceIds.iv_single_ad);


        List<BannerData> adList = getAdList(floorData);

        // No ads hides the image. A later bind with ads shows it again.
        if (ListUtil.isCollectionEmpty(adList)) {
            helper.setGone(ResourceIds.iv_single_ad, true);
            return;
        }

        // Needed because views are recycled: a row hidden for one floor would otherwise stay
        // hidden for the next.
        helper.setGone(ResourceIds.iv_single_ad, false);

        String img = adList.get(0).getImgUrl();

        // Glide.with ties the request to the context's lifecycle, and into() cancels any earlier
        // load on this recycled view. Placeholder and error share one drawable, so a failed load
        // looks like a pending one.
        Glide.with(getContext())
                .load(img)
                .apply(adOptions)
                .into(ivContent);
    }

    /**
     * May return null or an empty list. Both callers here check for that.
     */
    abstract List<BannerData> getAdList(FloorData floorData);

    /**
     * The ad list is read from the floor again at click time, not cached from the bind.
     */
    public void onAdClick(BaseViewHolder helper, View v, FloorData floorData, int position) {
        List<BannerData> adList = getAdList(floorData);

        // A floor without ads ignores the click and records nothing.
        if (ListUtil.isCollectionEmpty(adList)) {
            return;
        }

        BannerData data = adList.get(0);

        // Tracking runs before the branch, so both paths record the click.
        TrackingHelper.trackEvent(AppContext.getContext().getString(StringIds.home), "定屏广告", floorData.getFloorName(),
                position, data.getElementId(), data.getName());

        // View type 6 starts login for a result instead of opening the ad's target. Every other
        // type logs the image URL and opens the target.
        if (getItemViewType() == FloorItemType.FLOOR_ITEM_TYPE_NEW_CUSTOMER) {
            AnalyticsManager.getInstance().logEventByRes("PH", StringIds.new_customer);
            SessionManager.getInstance().startLoginForResult(fragment, true);
        } else {
            AnalyticsManager.getInstance().logEventFull("PH", -1, getContext().getString(StringIds.new_customer), adList.get(0).getImgUrl());
            // Open type and parameter come from the first ad, the same entry whose image was shown
            // at bind time.
            HomeJump.builder(fragment)
                    .setOpenType(data.getOpenType())
                    .setOpenParam(data.getOpenParam())
                    .open();
        }
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Throws ClassCastException if this provider is given anything but FloorData.
        bindSingleAd(helper, (FloorData) item);
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, Object data, int position) {
        // Same cast as convert(); the adapter position is passed on for tracking.
        onAdClick(helper, view, (FloorData) data, position);
    }
}
