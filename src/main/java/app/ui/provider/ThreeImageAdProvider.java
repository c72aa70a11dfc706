/*
 * Renders a row of exactly three ad images as view type 6, loading each element's image URL with
 * Glide. Each image opens its element through openElement, inherited from DrinkContentProvider,
 * when clicked. Lists with any other size blank all three images instead of showing a partial row.
 */
package app.ui.provider;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.content.DrinkContent;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.util.ListUtil;

public class ThreeImageAdProvider extends DrinkContentProvider {

    public ThreeImageAdProvider(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        bindAd(helper, (DrinkContent.Ad) data);
    }

    public void bindAd(BaseViewHolder helper, DrinkContent.Ad ad) {
        final List<DrinkContent.Element> list = ad.getElementList();
        // Any other count, none included, clears the three images and their click listeners before
        // returning, so a recycled row does not keep those from its previous bind.
        if (ListUtil.isCollectionEmpty(list) || list.size() != 3) {
            // 强制三张图
            clearImage(helper, ResourceIds.image_1);
            clearImage(helper, ResourceIds.image_2);
            clearImage(helper, ResourceIds.image_3);
            return;
        }

        // 图1
        final ImageView ivImg1 = helper.getView(ResourceIds.image_1);
        // Each element is captured by its own listener, so a click opens the element that was
        // bound at that moment, not one from a later bind.
        final DrinkContent.Element element1 = list.get(0);
        Glide.with(getContext())
                .load(element1.getImgUrl())
                .into(ivImg1);
        ivImg1.setOnClickListener(v -> onFirstElementClick(element1, v));

        // 图2
        final ImageView ivImg2 = helper.getView(ResourceIds.image_2);
        final DrinkContent.Element element2 = list.get(1);
        Glide.with(getContext())
                .load(element2.getImgUrl())
                .into(ivImg2);
        ivImg2.setOnClickListener(v -> onSecondElementClick(element2, v));

        // 图3
        final ImageView ivImg3 = helper.getView(ResourceIds.image_3);
        final DrinkContent.Element element3 = list.get(2);
        Glide.with(getContext())
                .load(element3.getImgUrl())
                .into(ivImg3);
        ivImg3.setOnClickListener(v -> onThirdElementClick(element3, v));
    }

    /**
     * The three click handlers differ only in name. Each one passes its element to openElement and
     * ignores the view.
     */
    private void onFirstElementClick(DrinkContent.Element element, View view) {
        openElement(element);
    }

    private void onSecondElementClick(DrinkContent.Element element, View view) {
        openElement(element);
    }

    private void onThirdElementClick(DrinkContent.Element element, View view) {
        openElement(element);
    }

    private void clearImage(BaseViewHolder helper, int viewId) {
        final ImageView iv = helper.getView(viewId);
        // Clearing through Glide cancels any pending load, so a request that finishes late cannot
        // fill the image after it has been blanked.
        Glide.with(getContext()).clear(iv);
        iv.setImageDrawable(null);
        iv.setOnClickListener(null);
    }

    @Override
    public int getItemViewType() {
        // Must differ from the view types of the other providers registered in the same adapter,
        // or rows would get the wrong layout.
        return 6;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_content_three;
    }

}
