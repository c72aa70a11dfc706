/*
 * Binds each CardSkuInfoListBean to a data-binding row inflated from adapter_recommend_card_list
 * by passing the bean to the layout's skuInfo variable, so the layout itself decides what is
 * shown.
 */
package com.melnevik.ec.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.melnevik.ec.data.entity.order.CardSkuInfoListBean;
import com.melnevik.ec.databinding.AdapterRecommendCardListBinding;

import app.res.LayoutRes;

public class RecommendCardListAdapter extends BaseQuickAdapter<CardSkuInfoListBean, BaseDataBindingHolder<AdapterRecommendCardListBinding>> {
  public RecommendCardListAdapter() {
    super(LayoutRes.adapter_recommend_card_list);
  }

  @Override
  protected void convert(BaseDataBindingHolder<AdapterRecommendCardListBinding> holder, CardSkuInfoListBean cardSkuInfoListBean) {
    AdapterRecommendCardListBinding binding = holder.getDataBinding();
    // A holder whose layout yields no data binding is left as inflated, with no values applied.
    if (binding != null) {
      binding.setSkuInfo(cardSkuInfoListBean);
      // Applies the new bean at once instead of on the next frame, so a recycled row does not
      // briefly show the previous item's values.
      binding.executePendingBindings();
    }
  }
}
