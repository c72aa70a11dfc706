/*
 * Provider for item type 99: it inflates item_home_null and binds nothing, so the floor data given
 * to it never changes the row.
 */
package com.melnevik.ec.adapter.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.R;
import com.melnevik.ec.entity.home.FloorData;

public class NullProvider extends BaseItemProvider<FloorData> {
    @Override
    public int getLayoutId() {
        return R.layout.item_home_null;
    }

    @Override
    public void convert(BaseViewHolder helper, FloorData data) {

    }

    @Override
    public int getItemViewType() {
        return 99;
    }
}
