/*
 * Binds the description text of a coupon node to the description row and leaves nodes of any other
 * class untouched.
 */
package com.melnevik.ec.adapter.provider;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.R;
import com.melnevik.ec.data.entity.CouponDescription;

public class CouponDescProvider extends BaseNodeProvider {
    @Override
    public int getLayoutId() {
        return R.layout.adapter_coupon_desc;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        if (!(data instanceof CouponDescription)) {
            return;
        }
        CouponDescription descData = (CouponDescription) data;
        helper.setText(R.id.tv_coupon_desc, descData.getDesc());
    }

    @Override
    public int getItemViewType() {
        // The node adapter matches this value to pick this layout for a node.
        return 1;
    }
}
