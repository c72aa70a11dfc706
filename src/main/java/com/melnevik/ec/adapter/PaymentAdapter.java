/*
 * Shows the available third-party payment channels: icon, name, selection marker, optional tag,
 * rule description and account balance. The selected row is tracked by layout position, and
 * setSelectedPosition refreshes the whole list so the old row loses its mark.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.pay.ThirdPayChannel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class PaymentAdapter extends BaseQuickAdapter<ThirdPayChannel, BaseViewHolder> {

    /**
     * -1 means no row is selected. The value is compared directly with the holder's layout
     * position, with no header offset.
     */
    private int selectedPosition = -1;
    /**
     * 用于加载图标的配置
     */
    private final RequestOptions iconOptions;

    public PaymentAdapter() {
        super(LayoutRes.adapter_pay_dialog);
        iconOptions = new RequestOptions()
                .placeholder(DrawableIds.icon_default)
                .error(DrawableIds.icon_default)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE);

    }

    @Override
    protected void convert(BaseViewHolder holder, ThirdPayChannel item) {
        ImageView iconView = (ImageView)holder.getView(ResourceIds.iv_icon_pay);
        // Loads the remote icon when a URL is given, and otherwise falls back to the channel's
        // local icon id.
        if (TextUtils.isEmpty(item.getIconUrl())) {
            Glide.with(holder.itemView)
                    .load(item.getIconId())
                    .apply(iconOptions)
                    .into(iconView);
        } else {
            Glide.with(holder.itemView)
                    .load(item.getIconUrl())
                    .apply(iconOptions)
                    .into(iconView);
        }
        holder.setText(ResourceIds.tv_pay_name,item.getPayTypeName());

        // 选中效果显示
        ImageView selectView = (ImageView)holder.getView(ResourceIds.iv_pay);
        // Setting the selected state lets the selector background drawn below show the checked or
        // unchecked look.
        selectView.setSelected(selectedPosition == holder.getLayoutPosition());
        // The pay type BOC_DR_PAY gets the arrow-down background instead of the checkbox selector.
        if("BOC_DR_PAY".equals(item.getPayType())) {
            selectView.setBackgroundResource(DrawableIds.form_icon_arrow_down);
        }else {
            selectView.setBackgroundResource(DrawableIds.bg_checkbox_select);
        }

        // 标签展示
        TextView tvTag = (TextView)holder.getView(ResourceIds.tv_pay_tag);
        TextView tvDesc = (TextView)holder.getView(ResourceIds.tv_pay_desc);
        // Empty tag or rule text hides its view, so rows without them take no extra space.
        if (TextUtils.isEmpty(item.getGuideTag())) {
            tvTag.setVisibility(View.GONE);
        }else {
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(item.getGuideTag());
        }

        // 规则描述
        if (TextUtils.isEmpty(item.getRuleDesc())) {
            tvDesc.setVisibility(View.GONE);
        }else {
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(item.getRuleDesc());
        }

        // 余额显示
        if(!TextUtils.isEmpty(item.getBalance())) {
            String desc = String.format(getContext().getString(StringIds.yst_account_balance),item.getBalance());
            holder.setText(ResourceIds.tv_yst_account,desc);
        }else {
            // Setting null clears any balance text left from a recycled row.
            holder.setText(ResourceIds.tv_yst_account,null);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh lets both the newly selected row and the previous one redraw.
        notifyDataSetChanged();
    }
}
