/*
 * Puts the text of a content detail module into one text view. convert casts the item to
 * ContentDetail.Module and calls bindText, and the provider keeps no state.
 */
package app.ui.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.content.ContentDetail;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class TextContentProvider extends BaseItemProvider {


    @Override
    public int getItemViewType() {
        // Returning 1 sends items of view type 1 to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_content_detail_text;
    }

    public void bindText(BaseViewHolder helper, ContentDetail.Module module) {
        helper.setText(ResourceIds.tv_content, module.getText());
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        bindText(helper, (ContentDetail.Module) item);
    }
}
