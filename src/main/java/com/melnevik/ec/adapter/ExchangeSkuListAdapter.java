/*
 * Displays the SKUs behind an exchange card in a plain RecyclerView, one inflated row per entry of
 * skuList. Each bind loads the product image with Glide using rounded corners, fills the name,
 * spec and amount texts, hides the divider on the last row and sets the delivery icons. The list
 * is replaced through setSkuList, and getItemCount reads whatever list is current.
 */
package com.melnevik.ec.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melnevik.ec.data.entity.exchangeCard.ExchangeSkuInfo;

import app.helper.StringFormatter;

import com.bumptech.glide.request.RequestOptions;

import com.melnevik.ec.R;

import app.util.ListUtil;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.melnevik.ec.util.image.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

public class ExchangeSkuListAdapter extends RecyclerView.Adapter<ExchangeSkuListAdapter.SkuViewHolder> {
    /**
     * An untyped list; every element is cast to ExchangeSkuInfo on bind, so anything else would
     * fail with a ClassCastException.
     */
    private List skuList = new ArrayList<>();

    @Override
    public void onBindViewHolder(SkuViewHolder holder, int position) {
        ExchangeSkuInfo exchangeSkuInfo = (ExchangeSkuInfo) skuList.get(position);

        // The same product drawable serves as both placeholder and error image; the transform
        // rounds all four corners with a radius of 4.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.classify_bitmap_product)
                .transform(new GlideRoundTransform(true, true, true, true, 4))
                .error(R.drawable.classify_bitmap_product);
        Glide.with(holder.skuImage).load(exchangeSkuInfo.getSkuMainImg()).apply(requestOptions).into(holder.skuImage);

        holder.skuName.setText(exchangeSkuInfo.getSkuName());
        holder.skuSpec.setText(StringFormatter.format(R.string.format_standard, exchangeSkuInfo.getSpecCode()));
        holder.skuAmount.setText(StringFormatter.format(R.string.goods_amount, exchangeSkuInfo.getExchangeAmount()));

        // Example: with 3 SKUs, only position 2 hides its divider line.
        if (position == getItemCount() - 1) {
            holder.divider.setVisibility(View.GONE);
        }

        // Delivery type 2 shows the intra-city icon and type 1 the express icon. Both can show
        // together. A null or empty list shows neither icon.
        holder.intraCityIcon.setVisibility(View.GONE);
        holder.expressIcon.setVisibility(View.GONE);
        if (!ListUtil.isCollectionEmpty(exchangeSkuInfo.getDeliveryType())) {
            if (exchangeSkuInfo.getDeliveryType().contains(2)) {
                holder.intraCityIcon.setVisibility(View.VISIBLE);
            }
            if (exchangeSkuInfo.getDeliveryType().contains(1)) {
                holder.expressIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public SkuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = inflater.inflate(R.layout.adapter_exchange_card_sku_list, parent, false);
        return new SkuViewHolder(view);
    }

    /**
     * Swaps the list reference without notifying, so the caller must trigger a refresh for the
     * change to show.
     */
    public void setSkuList(List skuList) {
        this.skuList = skuList;
    }

    @Override
    public int getItemCount() {
        return skuList.size();
    }

    /**
     * Looks the row's views up once at creation so that binds do no findViewById calls.
     */
    static class SkuViewHolder extends RecyclerView.ViewHolder {
        ImageView skuImage;
        ImageView intraCityIcon;
        ImageView expressIcon;
        TextView skuName;
        TextView skuSpec;
        TextView skuAmount;
        View divider;

        public SkuViewHolder(View itemView) {
            super(itemView);
            skuImage = itemView.findViewById(R.id.iv_card_sku_image);
            intraCityIcon = itemView.findViewById(R.id.iv_intra_city);
            expressIcon = itemView.findViewById(R.id.iv_express);
            skuName = itemView.findViewById(R.id.tv_sku_name);
            skuSpec = itemView.findViewById(R.id.tv_sku_spec);
            skuAmount = itemView.findViewById(R.id.tv_sku_amount);
            divider = itemView.findViewById(R.id.line);
        }
    }
}
