/*
 * Shows one image module of a content detail page and opens the module's target when the image is
 * tapped. convert casts each item to ContentDetail.Module and calls bindImage. bindImage loads the
 * image with Glide for the host fragment and sets a click listener that goes through openModule to
 * the jump builder.
 */
package app.ui.provider;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.growingio.android.sdk.track.log.Logger;
import com.melnevik.ec.data.entity.content.ContentDetail;
import com.melnevik.store.core.fragment.BaseFragment;

import app.home.HomeJump;
import app.res.LayoutRes;
import app.res.ResourceIds;

public class ImageContentProvider extends BaseItemProvider {
    private final BaseFragment fragment;

    public ImageContentProvider(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_content_detail_image;
    }

    /**
     * v is not used; the target depends only on the module's open type and open parameter.
     */
    private void openModule(ContentDetail.Module module, View v) {
        HomeJump.builder(fragment)
                .setOpenType(module.getOpenType())
                .setOpenParam(module.getOpenParam())
                .open();
    }

    public void bindImage(BaseViewHolder helper, ContentDetail.Module module) {
        ImageView ivContent = helper.getView(ResourceIds.image);
        // The Glide request is tied to the fragment, so the load follows that fragment's lifecycle
        // and not the activity's.
        Glide.with(fragment)
                .load(module.getElementImg())
                .into(ivContent);
        // The listener is replaced on every bind, so a recycled view opens the module it shows
        // now.
        ivContent.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            openModule(module, v);
            Logger.d("[GenerateDynamicMethod]", "lambda$convert$0$GIO0");
        });
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindImage(helper, (ContentDetail.Module) item);
    }
}
