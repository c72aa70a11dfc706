/*
 * Shows content ads in which each entry's item type selects one of four providers: small content,
 * big content, grid ad or three-image ad. Each provider receives the fragment.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.melnevik.ec.data.entity.content.DrinkContent;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.List;

import app.ui.provider.ContentBigProvider;
import app.ui.provider.GridAdProvider;
import app.ui.provider.SmallContentProvider;
import app.ui.provider.ThreeImageAdProvider;

public class ContentAdAdapter extends BaseProviderMultiAdapter<DrinkContent.Ad> {

    public ContentAdAdapter(BaseFragment fragment, List<DrinkContent.Ad> data) {
        super(data);
        addItemProvider(new SmallContentProvider(fragment));
        addItemProvider(new ContentBigProvider(fragment));
        addItemProvider(new GridAdProvider(fragment));
        addItemProvider(new ThreeImageAdProvider(fragment));
    }

    @Override
    protected int getItemType(List<? extends DrinkContent.Ad> data, int position) {
        // The type comes from the ad itself and must match the type of a registered provider.
        return data.get(position).getItemType();
    }
}
