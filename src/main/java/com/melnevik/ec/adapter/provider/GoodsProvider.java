/*
 * Renders a goods floor: an optional ad image above a two-column product grid. convert reads two
 * lists from the floor's spaces. loadAdView loads only the first ad, or hides the image and its
 * spacer when the list is null or empty. loadGoodsView builds a fresh HomeGoodsAdapter in a
 * two-column grid, or hides the grid when there are no goods. Both click paths go through HomeJump
 * with the fragment passed to the constructor, and ad clicks also report a "PH" analytics event.
 */
package com.melnevik.ec.adapter.provider;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.R;
import com.melnevik.ec.adapter.HomeGoodsAdapter;
import com.melnevik.ec.data.entity.home.BannerData;
import com.melnevik.ec.entity.home.FloorData;
import com.melnevik.ec.data.entity.home.GoodsData;
import com.melnevik.ec.helper.HomeJump;
import com.melnevik.ec.manager.UMManager;
import com.melnevik.store.core.fragment.BaseFragment;

import java.util.List;

public class GoodsProvider extends BaseItemProvider<FloorData> {
    /**
     * Shared by all rows: the same drawable shows while loading and on error, images are
     * center-cropped, and DiskCacheStrategy.NONE keeps fetched images out of Glide's disk cache.
     */
    private static final RequestOptions OPTIONS = new RequestOptions()
            .placeholder(R.drawable.home_bitmap_product_ad)
            .error(R.drawable.home_bitmap_product_ad)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.NONE);
    private BaseFragment baseFragment;

    public GoodsProvider(BaseFragment baseFragment) {
        this.baseFragment = baseFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_goods;
    }

    @Override
    public void convert(BaseViewHolder helper, FloorData data) {
        loadAdView(helper, data.getSpaces().getGoodsAdList());
        List<GoodsData> goodsList = data.getSpaces().getGoodsList();
        loadGoodsView(helper, goodsList);
    }

    /**
     * 加载广告 view
     * 广告数据为空时, 高度无效化
     *
     * @param helper
     * @param adList 广告列表
     */
    private void loadAdView(BaseViewHolder helper, List<BannerData> adList) {
        ImageView ivGoodsBanner = helper.getView(R.id.iv_goods_banner);
        View viewHeight = helper.getView(R.id.view_height);
        // Both views are hidden together, so a row with no ads keeps neither the image nor the
        // view_height view.
        if (adList == null || adList.size() == 0) {
            ivGoodsBanner.setVisibility(View.GONE);
            viewHeight.setVisibility(View.GONE);
        } else {
            ivGoodsBanner.setVisibility(View.VISIBLE);
            viewHeight.setVisibility(View.VISIBLE);
            // Only the first ad is shown and clicked; any further entries are ignored.
            final BannerData bannerData = adList.get(0);
            Glide.with(helper.itemView)
                    .load(bannerData.getImgUrl())
                    .apply(OPTIONS)
                    .into(ivGoodsBanner);
            ivGoodsBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the logged index is the row's
                    // current position, not the one at bind time.
                    UMManager.getInstance().event("PH", helper.getLayoutPosition(), "goodAdSeat");
                    HomeJump.with(baseFragment).openType(bannerData.getOpenType()).openParamData(bannerData.getOpenParam()).start();
                }
            });
        }
    }

    private void loadGoodsView(BaseViewHolder helper, final List<GoodsData> goodsDataList) {
        if (goodsDataList != null && goodsDataList.size() != 0) {
            helper.setGone(R.id.recycler_goods, false);
            RecyclerView recyclerView = helper.getView(R.id.recycler_goods);
            // A new GridLayoutManager and adapter are created on every bind, so a recycled row
            // shows only the current floor's goods.
            recyclerView.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 2));
            HomeGoodsAdapter homeGoodsAdapter = new HomeGoodsAdapter(goodsDataList);
            homeGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The size check keeps get from being called with a position beyond the list
                    // captured for this floor.
                    if (goodsDataList != null && goodsDataList.size() > position) {
                        GoodsData goodData = goodsDataList.get(position);
                        HomeJump.with(baseFragment).openType(goodData.getOpenType()).goods(goodData.getCommodityId(), goodData.getCommodityType()).start();
                    }
                }
            });
            recyclerView.setAdapter(homeGoodsAdapter);
        } else {
            helper.setGone(R.id.recycler_goods, true);
        }
    }

    @Override
    public int getItemViewType() {
        // Type 4 routes goods floors to this provider.
        return 4;
    }
}
