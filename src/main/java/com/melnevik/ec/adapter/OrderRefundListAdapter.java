/*
 * Lists refundable items with a checkbox each. Selection lives in selectedMap, keyed by data index
 * (layout position minus header count). toggleSelection flips one row, or every row sharing a
 * combine SKU ID. selectAll sets every row, and getSelectedOrderSubIds reads back the chosen
 * sub-order IDs. ensureSelectionState fills the map with false entries the first time a checkbox
 * is drawn.
 */
package com.melnevik.ec.adapter;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.order.OrderRefundInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.melnevik.ec.constant.GlideOptionsConst;
import constants.SkuTypes;
import app.helper.StringFormatter;
import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class OrderRefundListAdapter extends BaseQuickAdapter<OrderRefundInfo, BaseViewHolder> implements LoadMoreModule {
    private SparseBooleanArray selectedMap = new SparseBooleanArray();

    public OrderRefundListAdapter(List<OrderRefundInfo> data) {
        super(LayoutRes.adapter_order_refund_list_item, data);
    }

    /**
     * Each matching row is inverted on its own, so rows in the same SKU group that started in
     * different states stay different. The whole list is rebound afterwards.
     */
    private void toggleSelectionBySku(String combineSKUID) {
        List<Integer> indexes = findIndexesByCombineSkuId(combineSKUID);
        for (int index : indexes) {
            boolean selected = !selectedMap.get(index,false);
            selectedMap.put(index, selected);
        }
        notifyDataSetChanged();
    }

    /**
     * Fills the map only while it is empty and data exists. For example, with 3 rows it adds keys
     * 0, 1 and 2, all false.
     */
    private void ensureSelectionState() {
        if (selectedMap != null && selectedMap.size() > 0) {
            return;
        }
        int length = getData().size();
        if (length == 0) {
            return;
        }
        selectedMap = new SparseBooleanArray(length);
        for (int i = 0; i < length; i++) {
            selectedMap.put(i, false);
        }
    }

    private int getCheckboxIcon(int position) {
        ensureSelectionState();
        // A missing key counts as unselected.
        boolean selected = selectedMap.get(position,false);
        if (selected) {
            return DrawableIds.checkbox_selected;
        } else {
            return DrawableIds.checkbox_default;
        }
    }

    /**
     * A null or empty combine SKU ID toggles only the row at this data index and refreshes that
     * one item. Otherwise the whole SKU group is toggled and the list refreshed.
     */
    public void toggleSelection(String combineSKUID, int position) {
        if (!TextUtils.isEmpty(combineSKUID)) {
            toggleSelectionBySku(combineSKUID);
        } else {
            boolean selected = !selectedMap.get(position,false);
            selectedMap.put(position, selected);
            notifyItemChanged(position);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderRefundInfo item) {
        // 显示选择框
        holder.setImageResource(ResourceIds.checkbox, getCheckboxIcon(holder.getLayoutPosition() - getHeaderLayoutCount()));

        // 显示商品图片
        ImageView ivImg = (ImageView) holder.getView(ResourceIds.iv_img);
        Glide.with(holder.itemView)
                .load(item.getCommodityImg())
                .apply(GlideOptionsConst.LIST_ITEM_OPTIONS)
                .into(ivImg);

        // 显示商规格
        boolean empty = TextUtils.isEmpty(item.getSpecCode());
        // Without a spec code the field is cleared, so a recycled row keeps no old spec. Otherwise
        // the code is formatted with the Chinese locale.
        String specs = "";
        if (!empty) {
            specs = String.format(Locale.CHINA, holder.itemView.getResources().getString(StringIds.format_standard), item.getSpecCode());
        }
        holder.setText(ResourceIds.tv_spec_code, specs);

        // 显示商品名称、价格
        if (item.isExchangeGoods()) {
            holder.setText(ResourceIds.tv_sale_price, item.getChangedPrice() + "");
            holder.setText(ResourceIds.tv_name,StringFormatter.formatExchangeName(item.getCommodityName()));
        } else {
            holder.setText(ResourceIds.tv_sale_price, item.getSalePrice());
            holder.setText(ResourceIds.tv_name, item.getCommodityName());
        }

        // Gift SKUs show the gift icon in place of the sale price.
        holder.setGone(ResourceIds.tv_sale_price, item.getSkuType() == SkuTypes.GIFT);
        holder.setGone(ResourceIds.iv_gift, item.getSkuType() != SkuTypes.GIFT);

        // 正常商品隐藏原价
        holder.setGone(ResourceIds.tv_original_price, item.getSkuType() == SkuTypes.NORMAL);
        holder.setText(ResourceIds.tv_original_price, item.getMarkingPrice());

        // 显示商品数量
        holder.setText(ResourceIds.tv_amount, String.format(holder.itemView.getResources().getString(StringIds.goods_amount), item.getAmount()));

        // Compares the data index with the last index. For example, with 4 rows only index 3 hides
        // its divider.
        holder.setGone(ResourceIds.line_bottom,holder.getLayoutPosition() - getHeaderLayoutCount() == getData().size() - 1);//隐藏最后一条的底部分割线
    }

    /**
     * Returns boxed Integer data indexes in list order, comparing each row's combine SKU ID with
     * equals.
     */
    public List findIndexesByCombineSkuId(String combineSkuId) {
        List list = new ArrayList();
        List<OrderRefundInfo> refundList = getData();
        int length = refundList.size();
        for (int i = 0; i < length; i++) {
            if (refundList.get(i).getCombineSkuId().equals(combineSkuId)) {
                list.add(i);
            }
        }
        return list;
    }

    /**
     * SparseBooleanArray keeps its keys sorted, so the sub-order IDs come back in ascending
     * data-index order. Only keys mapped to true are included.
     */
    public List getSelectedOrderSubIds() {
        List list = new ArrayList();
        int length = selectedMap.size();
        for (int i = 0; i < length; i++) {
            int k = selectedMap.keyAt(i);
            if (selectedMap.get(k)) {
                list.add(getData().get(k).getOrderSubId());
            }
        }
        return list;
    }

    /**
     * Sets the map entry of every data row. This does not rely on ensureSelectionState having
     * filled an entry for each row.
     */
    public void selectAll(boolean select) {
        int length = getData().size();
        for (int i = 0; i < length; i++) {
            selectedMap.put(i, select);
        }
        // A full refresh is needed because any checkbox may have changed.
        notifyDataSetChanged();
    }
}
