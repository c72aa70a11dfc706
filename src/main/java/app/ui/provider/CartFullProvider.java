/*
 * Renders a shopping-cart group row of view type 5 that has an activity header and the same
 * navigation targets as CartBuyProvider. bindGroup binds the parent content, then sets the
 * activity tip as the title. It then picks the button's text and click target: exchange again when
 * isChangedAgain is set, the exchange page when the meet type is 2, and the activity goods page
 * for every other meet type, 0 included. The button's visibility is never set here, so it stays as
 * the layout defines it.
 */
package app.ui.provider;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.data.entity.order.ActivityBaseInfo;
import com.melnevik.ec.data.entity.shoppingCart.CommodityGroup;
import com.melnevik.ec.ui.fragment.markup.MarkupActivityGoodsFragment;
import com.melnevik.ec.ui.fragment.markup.MarkupExchangeGoodsFragment;
import com.melnevik.store.core.fragment.BaseFragment;

import app.res.DrawableIds;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class CartFullProvider extends CartGroupProvider {

    public CartFullProvider(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.adapter_shopping_cart_full;
    }
    @Override
    public int getItemViewType() {
        // Type 5 separates this row from the buy variant, which shares the same navigation methods
        // under type 4.
        return 5;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        bindGroup(helper, (CommodityGroup) data);
    }

    @Override
    public void bindGroup(BaseViewHolder helper, CommodityGroup commodityGroup) {
        super.bindGroup(helper, commodityGroup);
        ActivityBaseInfo activityInfo = commodityGroup.getActivityInfo();
        // Without activity info only the parent binding is applied.
        if (activityInfo == null) return;
        helper.setText(ResourceIds.tv_title, activityInfo.getActivityTip());
        TextView tvCollect = helper.getView(ResourceIds.tv_collect);
        // Unlike CartBuyProvider, no branch here changes visibility.
        if(activityInfo.isChangedAgain()){
            tvCollect.setText(StringIds.exchange_again);
            tvCollect.setOnClickListener(v -> openExchangeWithGoods(activityInfo, commodityGroup, v));
        } else if(activityInfo.getMeetActivityType() == 2){
            tvCollect.setText(StringIds.to_exchange);
            tvCollect.setOnClickListener(v -> openExchangePage(activityInfo, v));
        } else {
            tvCollect.setText(StringIds.to_collect);
            tvCollect.setOnClickListener(v -> openActivityPage(activityInfo, v));
        }
    }

    @Override
    RecyclerView.ItemDecoration createItemDecoration() {
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = getContext().getResources().getDrawable(DrawableIds.bg_divider_gray_l12_r12);
        decoration.setDrawable(drawable);
        return decoration;
    }
    /**
     * Seeds the exchange page with the ids that collectSelectedIds gathers from this group's
     * commodities.
     */
    private void openExchangeWithGoods(ActivityBaseInfo activityInfo, CommodityGroup commodityGroup, View v) {
        MarkupExchangeGoodsFragment markupCollectGoodsFragment
                = MarkupExchangeGoodsFragment.newInstanceFromIds(activityInfo, false,
                collectSelectedIds(commodityGroup.getCommodityInfos()));
        fragment.start(markupCollectGoodsFragment);
    }
    private void openExchangePage(ActivityBaseInfo activityInfo, View v) {
        MarkupExchangeGoodsFragment markupCollectGoodsFragment
                = MarkupExchangeGoodsFragment.newInstanceFromIds(activityInfo, false,null);
        fragment.start(markupCollectGoodsFragment);
    }
    private void openActivityPage(ActivityBaseInfo activityInfo, View v) {
        MarkupActivityGoodsFragment fragment2 = MarkupActivityGoodsFragment.newInstance(null, activityInfo);
        fragment.start(fragment2);
    }
}
