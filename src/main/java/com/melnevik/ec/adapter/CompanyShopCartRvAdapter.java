/*
 * Shows the internal-buy cart as a mixed list of commodity rows and group header rows, each drawn
 * by its own item provider.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.melnevik.ec.data.entity.shoppingCart.CompanyCommodityGroup;
import com.melnevik.ec.ui.fragment.inbuy.CompanyShopCartFragment;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.List;

import app.ui.provider.CompanyCommodityProvider;
import app.ui.provider.CompanyGroupHeaderProvider;

/**
 * 内购购物车适配器
 */
public class CompanyShopCartRvAdapter extends BaseProviderMultiAdapter<CompanyCommodityGroup> {
    public CompanyShopCartRvAdapter(BaseFragment fragment, CompanyShopCartFragment.CartClickHandler handler) {
        super();
        addItemProvider(new CompanyCommodityProvider(fragment, handler));
        addItemProvider(new CompanyGroupHeaderProvider(fragment));
    }

    @Override
    protected int getItemType(List<? extends CompanyCommodityGroup> data, int position) {
        // Each entry's own item type picks the provider, so it must equal the type declared by one
        // of the two providers.
        return data.get(position).getItemType();
    }
}
