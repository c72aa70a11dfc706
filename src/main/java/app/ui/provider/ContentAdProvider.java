/*
 * Binds a content-list row of view type 2 that holds a nested vertical RecyclerView of ads. Each
 * convert casts the row data to ContentItem and hands its ad list, together with the host
 * fragment, to a new ContentAdAdapter.
 */
package app.ui.provider;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.adapter.ContentAdAdapter;
import com.melnevik.ec.data.entity.content.ContentItem;
import com.melnevik.store.core.fragment.BaseFragment;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class ContentAdProvider extends BaseItemProvider {

    private final BaseFragment fragment;

    public ContentAdProvider(BaseFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public int getLayoutId() {
        return LayoutRes.item_content_ad;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        bindAds(helper, (ContentItem) data);
    }


    public void bindAds(BaseViewHolder helper, ContentItem data) {
        RecyclerView rvAd = helper.getView(ResourceIds.rv_ad);
        // A new layout manager and adapter are made on every bind, so a recycled row shows only
        // the current item's ads.
        rvAd.setLayoutManager(new LinearLayoutManager(getContext()));
        ContentAdAdapter contentAdAdapter = new ContentAdAdapter(fragment, data.getAdList());
        rvAd.setAdapter(contentAdAdapter);
    }
}
