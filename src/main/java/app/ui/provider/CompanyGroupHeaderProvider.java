/*
 * Binds the disabled-goods group row. It sets a fixed title from a string resource and fills an
 * inner vertical list through a CompanyShoppingCartDisableAdapter, which takes the group's
 * commodities in its constructor. No click handler is given to these rows.
 */
package app.ui.provider;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.adapter.CompanyShoppingCartDisableAdapter;
import com.melnevik.ec.data.entity.shoppingCart.CompanyCommodityGroup;
import com.melnevik.store.core.fragment.BaseFragment;

import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

/**
 * 内购购物车 - 失效商品组 (group type 2): a "disabled goods" header over the group's commodities.
 */
public class CompanyGroupHeaderProvider extends BaseItemProvider {

    protected final BaseFragment fragment;

    public CompanyGroupHeaderProvider(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.adapter_company_group_header;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        CompanyCommodityGroup group = (CompanyCommodityGroup) data;
        // The title is the same for every group; the data is not read for it.
        helper.setText(ResourceIds.tv_title, StringIds.disable_goods);
        RecyclerView rvGoods = helper.getView(ResourceIds.recycler_view);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter on each bind replaces the list a recycled row held before.
        rvGoods.setAdapter(new CompanyShoppingCartDisableAdapter(group.getCommodityList()));
    }
}
