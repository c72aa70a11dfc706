/*
 * Lists the sub-channels of a third-party payment method with an icon, a name, and a single-choice
 * selection mark. Selection is an index kept in the adapter and compared with each row's layout
 * position when it is bound.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.pay.ThirdPayChannel;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;
import app.res.LayoutRes;
import app.res.ResourceIds;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class WalletAdapter extends BaseQuickAdapter<ThirdPayChannel.SubChannel, BaseViewHolder> {
  /**
   * Centre-crops icons and turns off disk caching; unlike the other adapters, this options object
   * belongs to each instance.
   */
  private final RequestOptions imageOptions = new RequestOptions()
      .centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE);
  /**
   * -1 means nothing is selected, since no layout position equals it.
   */
  private int selectedPosition = -1;

  public WalletAdapter(List<ThirdPayChannel.SubChannel> channelList) {
    super(LayoutRes.adapter_wallet, channelList);
  }

  @Override
  protected void convert(BaseViewHolder holder, ThirdPayChannel.SubChannel item) {
    ((ImageView) holder.getView(ResourceIds.iv_select)).setSelected(selectedPosition == holder.getLayoutPosition());
    holder.setText(ResourceIds.tv_name, item.getSubPayTypeName());
    ImageView iconImageView = holder.getView(ResourceIds.iv_icon);
    // An item with no icon URL loads its bundled resource id instead. For example, an empty URL
    // with a resource id set shows the local icon.
    if (TextUtils.isEmpty(item.getIconUrl())) {
      Glide.with(holder.itemView)
          .load(item.getIconRes())
          .apply(imageOptions)
          .into(iconImageView);
    } else {
      Glide.with(holder.itemView)
          .load(item.getIconUrl())
          .apply(imageOptions)
          .into(iconImageView);
    }
  }

  /**
   * notifyDataSetChanged rebinds every row, which clears the mark on the old selection and sets it
   * on the new one.
   */
  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
    notifyDataSetChanged();
  }
}
