/*
 * Renders a content detail page as a sequence of text, image and video modules; only the image
 * provider receives the fragment.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.melnevik.ec.data.entity.content.ContentDetail;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.List;

import app.ui.provider.ImageContentProvider;
import app.ui.provider.TextContentProvider;
import app.ui.provider.VideoContentProvider;

public class ContentDetailAdapter extends BaseProviderMultiAdapter<ContentDetail.Module> {

    public ContentDetailAdapter(BaseFragment fragment) {
        super();
        addItemProvider(new TextContentProvider());
        addItemProvider(new ImageContentProvider(fragment));
        addItemProvider(new VideoContentProvider());
    }

    @Override
    protected int getItemType(List<? extends ContentDetail.Module> data, int position) {
        // Each module's own type chooses which of the three providers draws it.
        return data.get(position).getItemType();
    }
}
