/*
 * Binds the banner row of view type 0 in the content list. The row's banner elements are mapped to
 * their image URLs and handed to BannerCreator with a click callback. A click logs an analytics
 * event with the banner position, then opens the clicked element's target through HomeJump from
 * the host fragment.
 */
package app.ui.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.content.ContentItem;
import com.melnevik.ec.data.entity.content.DrinkContent;
import com.melnevik.store.core.fragment.BaseFragment;
import com.youth.banner.Banner;

import app.checkout.AnalyticsManager;
import app.home.HomeJump;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;
import com.melnevik.ec.ui.banner.BannerCreator;

import java.util.List;

public class ContentBannerProvider extends BaseItemProvider {
    private final BaseFragment fragment;

    public ContentBannerProvider(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_content_banner;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        bindBanner(helper, (ContentItem) data);
    }

    public void bindBanner(BaseViewHolder helper, ContentItem data) {
        // The click lambda captures this same list, so a position reported by the banner indexes
        // the list whose URLs were shown.
        List<DrinkContent.Element> bannerList = data.getBannerList();
        BannerCreator.createDefault((Banner) helper.getView(ResourceIds.banner),
                fragment,
                ListUtil.mapList(bannerList, DrinkContent.Element::getImgUrl),
                (item, position) -> onBannerClick(bannerList, item, position), null);
    }

    private void onBannerClick(List<DrinkContent.Element> elements, Object item, int position) {
        // Logs under the banner string resource, with the clicked position as the value.
        AnalyticsManager.getInstance().logEventByResWithValue(
                "DPH", position, StringIds.banner);
        // Position comes from the banner and is expected to lie within the list bound above.
        DrinkContent.Element element = elements.get(position);
        HomeJump.builder(fragment)
                .setOpenType(element.getOpenType())
                .setOpenParam(element.getOpenParam())
                .openContentGroup();
    }
}
