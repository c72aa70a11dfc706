/*
 * Shows a small content ad as one image taken from its first element, and opens that element on
 * tap through openElement in DrinkContentProvider. convert casts the item to DrinkContent.Ad and
 * calls bindAd. When tapped, openAd reads element 0 from the ad again.
 */
package app.ui.provider;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.data.entity.content.DrinkContent;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.List;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.util.ListUtil;

public class SmallContentProvider extends DrinkContentProvider {

    public SmallContentProvider(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_content_small;
    }

    private void openAd(DrinkContent.Ad ad, View v) {
        // The listener is set only after bindAd finds the list non-empty, so index 0 exists at
        // bind time; any later elements are never opened.
        DrinkContent.Element element = ad.getElementList().get(0);
        openElement(element);
    }

    public void bindAd(BaseViewHolder helper, DrinkContent.Ad ad) {
        List<DrinkContent.Element> elementList = ad.getElementList();
        // A null or empty element list clears the image and the click listener, then returns.
        if (ListUtil.isCollectionEmpty(elementList)) {
            Glide.with(getContext()).clear((ImageView) helper.getView(ResourceIds.image));
            helper.itemView.setOnClickListener(null);
            return;
        }

        ImageView ivAd = helper.getView(ResourceIds.image);
        // Only the first element's image is loaded. With three elements, elements 1 and 2 are not
        // shown.
        Glide.with(getContext())
                .load(elementList.get(0).getImgUrl())
                .into(ivAd);

        // The listener is on the whole row, not only on the image.
        helper.itemView.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            openAd(ad, v);
            Logger.d("[GenerateDynamicMethod]", "lambda$convert$0$GIO0");
        });
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindAd(helper, (DrinkContent.Ad) item);
    }
}
