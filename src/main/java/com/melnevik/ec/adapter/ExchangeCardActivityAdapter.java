/*
 * Shows a pageable list of activity images. Each item is an image URL string, which convert loads
 * into the row's image view with Glide, without placeholders or other request options.
 */
package com.melnevik.ec.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.res.ResourceIds;
import app.res.LayoutRes;

public class ExchangeCardActivityAdapter extends BaseQuickAdapter<String, BaseViewHolder>
    implements LoadMoreModule {

  public ExchangeCardActivityAdapter() {
    super(LayoutRes.adpater_exchange_card_activity_list);
  }

  @Override protected void convert(BaseViewHolder helper, String activity) {
    ImageView iv = helper.getView(ResourceIds.iv_card_activity);
    Glide.with(iv)
        .load(activity)
        .into(iv);
  }
}
