/*
 * Binds a row for a group of goods that can be bought. It casts the row data to a
 * CompanyCommodityGroup and gives the row's inner RecyclerView a vertical list and a new
 * CompanyShoppingCartAdapter. The adapter is filled with the group's commodities. The click
 * handler passed in is shared by every inner adapter, so all commodity clicks reach the same
 * handler.
 */
package app.ui.provider;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.adapter.CompanyShoppingCartAdapter;
import com.melnevik.ec.data.entity.shoppingCart.CompanyCommodityGroup;
import com.melnevik.ec.ui.fragment.inbuy.CompanyShopCartFragment;
import com.melnevik.store.core.fragment.BaseFragment;

import app.res.LayoutRes;
import app.res.ResourceIds;

/**
 * 内购购物车 - 可购买商品组 (group type 1): the group's commodities, each bound with the cart's
 * click handler.
 */
public class CompanyCommodityProvider extends BaseItemProvider {

    protected final BaseFragment fragment;
    private final CompanyShopCartFragment.CartClickHandler handler;

    public CompanyCommodityProvider(BaseFragment fragment, CompanyShopCartFragment.CartClickHandler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public int getItemViewType() {
        // Type 1 keeps these rows apart from CompanyGroupHeaderProvider's type 2 in the same
        // adapter.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.adapter_company_commodity_group;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        // Throws ClassCastException if this provider is given any other data type.
        CompanyCommodityGroup group = (CompanyCommodityGroup) data;
        RecyclerView rvGoods = helper.getView(ResourceIds.recycler_view);
        // A new layout manager and adapter are made on every bind, so a recycled row never keeps
        // the previous group's list.
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        CompanyShoppingCartAdapter adapter = new CompanyShoppingCartAdapter(handler);
        rvGoods.setAdapter(adapter);
        adapter.setList(group.getCommodityList());
    }
}
