/*
 * Binds a large single-image ad row of view type 4 as a subclass of DrinkContentProvider. Glide
 * loads the image from the ad's first element. A click anywhere on the row passes that same
 * element to the inherited openElement.
 */
package app.ui.provider;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.content.DrinkContent;
import com.melnevik.store.core.fragment.BaseFragment;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.util.ListUtil;

import java.util.List;

public class ContentBigProvider extends DrinkContentProvider {

    public ContentBigProvider(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_content_big;
    }

    @Override
    public int getItemViewType() {
        return 4;
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        bindAd(holder, (DrinkContent.Ad) data);
    }

    public void bindAd(BaseViewHolder holder, DrinkContent.Ad ad) {
        List<DrinkContent.Element> elementList = ad.getElementList();
        // Only the first element is used, for both the image and the click. An empty list clears
        // the image and the click listener, then returns.
        ImageView imageView = holder.getView(ResourceIds.image);
        if (ListUtil.isCollectionEmpty(elementList)) {
            // Clearing cancels any pending load into this recycled view and drops the image from
            // an earlier bind.
            Glide.with(getContext()).clear(imageView);
            holder.itemView.setOnClickListener(null);
            return;
        }
        Glide.with(getContext())
                .load(elementList.get(0).getImgUrl())
                .into(imageView);
        holder.itemView.setOnClickListener(v -> onAdClick(ad, v));
    }

    private void onAdClick(DrinkContent.Ad ad,View v) {
        List<DrinkContent.Element> elementList = ad.getElementList();
        // Reads the list again at click time; the listener is set only when the list was non-empty
        // at bind time.
        DrinkContent.Element element = elementList.get(0);
        openElement(element);
    }
}
