/*
 * Fills the description text of a CouponDescription node into a row with view type 1 and the
 * adapter_coupon_desc layout.
 */
package app.ui.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.CouponDescription;

import app.res.LayoutRes;
import app.res.ResourceIds;

public class CouponDescProvider extends BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode node) {
        // Nodes of any other type leave the holder untouched, so a recycled row keeps its previous
        // text.
        if (!(node instanceof CouponDescription)) {
            return;
        }

        final CouponDescription desc = (CouponDescription) node;
        baseViewHolder.setText(ResourceIds.tv_coupon_desc, desc.getDesc());
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.adapter_coupon_desc;
    }

}
