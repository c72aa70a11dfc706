/*
 * Lists cart commodities through data binding, giving each row's layout its commodity, its layout
 * position and the shared CartClickHandler.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melnevik.ec.data.entity.shoppingCart.CommodityInfoBean;
import com.melnevik.ec.databinding.AdapterCompanyShopCartBinding;
import com.melnevik.ec.ui.fragment.inbuy.CompanyShopCartFragment;

import app.res.LayoutRes;

/**
 * 内购购物车列表商品适配器
 */
public class CompanyShoppingCartAdapter extends BaseQuickAdapter<CommodityInfoBean, BaseDataBindingHolder<AdapterCompanyShopCartBinding>> {

    private final CompanyShopCartFragment.CartClickHandler handler;

    public CompanyShoppingCartAdapter(CompanyShopCartFragment.CartClickHandler handler) {
        super(LayoutRes.adapter_company_shop_cart);
        this.handler = handler;
    }

    @Override
    protected void convert(BaseDataBindingHolder<AdapterCompanyShopCartBinding> helper, CommodityInfoBean item) {
        AdapterCompanyShopCartBinding mBinding = helper.getDataBinding();
        if (null != mBinding) {
            mBinding.setCommodityInfo(item);
            // This is the layout position, not the data index, so any header views above the rows
            // would shift the value handed to the binding.
            mBinding.setPosition(helper.getLayoutPosition());
            mBinding.setHandler(handler);
            // Pushes the values into the views during this bind instead of on the next frame.
            mBinding.executePendingBindings();
        }
    }

}
