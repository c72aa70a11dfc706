/*
 * Placeholder provider for home floors of type FLOOR_ITEM_TYPE_NULL. It inflates the
 * item_home_null layout and binds no data, so floors of this type still get a row.
 */
package app.ui.provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.home.FloorData;
import com.melnevik.ec.data.entity.home.FloorItemType;

import app.res.LayoutRes;

/**
 * 空楼层处理器
 */
public class EmptyFloorProvider extends BaseItemProvider {
    @Override
    public int getLayoutId() {
        return LayoutRes.item_home_null;
    }

    @Override
    public int getItemViewType() {
        return FloorItemType.FLOOR_ITEM_TYPE_NULL;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        bindEmpty(helper, (FloorData) data);
    }

    public void bindEmpty(BaseViewHolder helper, FloorData data) {

    }
}
