/*
 * Builds the content page from banner, menu and ad entries, each drawn by its own provider that
 * receives the fragment. The constructor passes no data, so the list is filled later.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.melnevik.ec.data.entity.content.ContentItem;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.List;

import app.ui.provider.ContentAdProvider;
import app.ui.provider.ContentBannerProvider;
import app.ui.provider.ContentMenuProvider;

public class ContentAdapter extends BaseProviderMultiAdapter<ContentItem> {

    public ContentAdapter(BaseFragment fragment) {
        super();
        addItemProvider(new ContentBannerProvider(fragment));
        addItemProvider(new ContentMenuProvider(fragment));
        addItemProvider(new ContentAdProvider(fragment));
    }

    @Override
    protected int getItemType(List<? extends ContentItem> data, int position) {
        // Each entry names its own type, and that type picks the provider.
        return data.get(position).getItemType();
    }
}
