/*
 * Renders the hot-sales floor as a two-column grid of goods and turns a tap on a product into a
 * tracked navigation. convert casts the row to FloorData, and renderGoods builds the grid. Each
 * bind attaches a click listener that calls onGoodsClick with that bind's adapter, which then
 * opens the product through HomeJump from the fragment given at construction.
 */
package app.home.provider;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.adapter.HomeGoodsAdapter;
import com.melnevik.ec.data.entity.home.FloorData;
import com.melnevik.ec.data.entity.home.FloorItemType;
import com.melnevik.ec.data.entity.home.GoodsComponent;
import com.melnevik.ec.data.entity.home.GoodsData;
import com.melnevik.ec.ui.view.GridItemDecoration;
import com.melnevik.store.core.fragment.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import app.helper.TrackingHelper;
import app.home.HomeJump;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;
import app.util.ListUtil;

import app.core.AppContext;

public class HotSalesGoodsProvider extends BaseItemProvider {
    /**
     * Fragment passed to HomeJump.from on each click, so navigation starts from the screen that
     * owns the list.
     */
    private final BaseFragment fragment;

    public HotSalesGoodsProvider(BaseFragment baseFragment) {
        this.fragment = baseFragment;
    }

    /**
     * Reads the tapped GoodsData by position from the adapter that was bound, logs a click tagged
     * with a localized label and the commodity id, then opens the content using the item's open
     * type, commodity id and commodity type.
     */
    private void onGoodsClick(HomeGoodsAdapter adapter, BaseQuickAdapter clickedAdapter, View view, int position) {
        GoodsData item = adapter.getItem(position);
        TrackingHelper.trackFunctionClick(AppContext.getApplication().getString(StringIds.payment_success_goods), item.getCommodityId());
        HomeJump.from(this.fragment).setOpenType(item.getOpenType()).setCommodity(item.getCommodityId(), item.getCommodityType()).openContentGroup();
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Object bean) {
        renderGoods(baseViewHolder, (FloorData) bean);
    }

    @Override
    public int getItemViewType() {
        return FloorItemType.FLOOR_ITEM_TYPE_HOT_SALES_GOODS;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.item_hot_sales_goods;
    }

    public void renderGoods(BaseViewHolder helper, FloorData item) {
        if (item.getSpaces() == null) {
            return;
        }
        GoodsComponent goodsComponent = item.getSpaces().getGoodsComponent();
        // A missing component or an empty goods list returns before the title or grid is touched.
        if (goodsComponent == null || ListUtil.isCollectionEmpty(goodsComponent.getGoodsList())) {
            return;
        }
        helper.setText(ResourceIds.tv_title, goodsComponent.getTitle());
        List<GoodsData> goodsList = goodsComponent.getGoodsList();
        RecyclerView recyclerView = helper.getView(ResourceIds.recycler_view);
        // Two columns, so for example five goods fill three rows, with the last row holding one
        // item.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Views are recycled, so adding the 9 dp decoration on every bind would stack copies and
        // widen the gaps each time. Checking the count adds it only once per RecyclerView.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 9), false));
        }
        HomeGoodsAdapter homeGoodsAdapter = new HomeGoodsAdapter(goodsList);
        recyclerView.setAdapter(homeGoodsAdapter);
        // The lambda captures this bind's adapter, so the position always resolves against the
        // goods list shown at that moment.
        homeGoodsAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> HotSalesGoodsProvider.this.onGoodsClick(homeGoodsAdapter, baseQuickAdapter, view, position));
    }
}
