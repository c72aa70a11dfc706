/*
 * Binds one cart group row by building an inner vertical list of the group's goods and sending
 * that list's item clicks, select-icon clicks and amount changes to ShoppingCartManager calls.
 * Each call gets a callback, and the local item is changed only when the manager runs that
 * callback. The callback updates the item, refreshes its row and posts a ShoppingCartEvent in the
 * top activity's event-bus scope. An amount of zero goes through a confirm dialog to deletion
 * instead. Subclasses supply only the item decoration for the inner list.
 */
package app.ui.provider;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnevik.ec.adapter.ShoppingCartGoodsAdapter;
import com.melnevik.ec.data.entity.shoppingCart.CommodityGroup;
import com.melnevik.ec.data.entity.shoppingCart.ShoppingCartGoods;
import com.melnevik.ec.event.ShoppingCartEvent;
import com.melnevik.ec.ui.fragment.goods.GoodsDetailFragment;
import com.melnevik.store.core.fragment.BaseFragment;

import app.helper.DialogHelper;
import app.checkout.ShoppingCartManager;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

import app.core.AppContext;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import app.res.ResourceIds;
import app.res.StringIds;

/**
 * 购物车 - 组.
 */
abstract class CartGroupProvider extends BaseItemProvider {

    /**
     * Used to open the goods detail screen and passed to every ShoppingCartManager call as the
     * caller.
     */
    protected final BaseFragment fragment;

    public CartGroupProvider(BaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called only while the inner list has no decoration yet, so each recycled inner RecyclerView
     * gets exactly one.
     */
    abstract RecyclerView.ItemDecoration createItemDecoration();

    @Override
    public void convert(BaseViewHolder helper, Object data) {
        // Throws ClassCastException if data other than a CommodityGroup reaches this provider.
        final CommodityGroup parent = (CommodityGroup) data;
        bindGroup(helper, parent);
    }

    public void bindGroup(BaseViewHolder helper, CommodityGroup group) {
        // 包含商品
        final List<ShoppingCartGoods> goodsList = group.getCommodityInfos();
        // A new adapter is made on every bind, and the listeners below capture this instance, so
        // they always act on the current group's goods.
        final ShoppingCartGoodsAdapter adapter = new ShoppingCartGoodsAdapter(goodsList);
        // 列表
        final RecyclerView rvGoods = helper.getView(ResourceIds.recycler_view);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are recycled, so without this check each rebind would add another decoration and
        // the spacing would build up.
        if (rvGoods.getItemDecorationCount() == 0) {
            rvGoods.addItemDecoration(createItemDecoration());
        }
        rvGoods.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) ->
                onGoodsClick(adapter, adapter1, view, position));
        adapter.setOnItemChildClickListener((adapter1, view, position) ->
                onSelectClick(adapter, adapter1, view, position));
        // 修改商品数量
        adapter.setAmountChangeListener((goods, amount, position) ->
                updateAmount(adapter,
                        (ShoppingCartGoods) goods, (Integer) amount, (Integer) position));
    }

    /**
     * Returns the commodity ids of goods that are checked and have commodity type 4, in list
     * order. For example, goods (checked, 4), (unchecked, 4) and (checked, 2) give one id. When
     * ListUtil reports the list empty, the result is an empty list. Each element is cast to
     * ShoppingCartGoods.
     */
    protected ArrayList collectSelectedIds(List goodsList) {
        final ArrayList pickIds = new ArrayList();
        if (ListUtil.isCollectionEmpty(goodsList)) {
            return pickIds;
        }
        for (ShoppingCartGoods g : (List<ShoppingCartGoods>) goodsList) {
            if (g.isChecked()
                    && g.getCommodityType() == 4) {
                pickIds.add(g.getCommodityId());
            }
        }
        return pickIds;
    }

    private void onGoodsClick(ShoppingCartGoodsAdapter adapter, BaseQuickAdapter adapter1,
                              View view, int position) {
        final ShoppingCartGoods item = adapter.getItem(position);
        fragment.start(GoodsDetailFragment.newInstance(item.getCommodityId(), item.getCommodityType()));
    }

    private void onSelectClick(ShoppingCartGoodsAdapter adapter, BaseQuickAdapter adapter1,
                               View view, int position) {
        // The child-click listener fires for every registered child view, and only the select icon
        // toggles the check state.
        if (view.getId() != ResourceIds.iv_select) {
            return;
        }

        // Asks the manager for the opposite of the current state. The local flag stays as it is
        // until the callback runs.
        final ShoppingCartGoods item = adapter.getItem(position);
        // 更新
        ShoppingCartManager.getInstance().setGoodsChecked(fragment, item.getPackageCommodityCode(),
                !item.isChecked(), () -> toggleGoodsChecked(item, adapter, position));
    }

    private void toggleGoodsChecked(ShoppingCartGoods item, ShoppingCartGoodsAdapter adapter, int position) {
        // Flipping from the unchanged pre-request value gives exactly the state that was
        // requested.
        item.setChecked(!item.isChecked());
        // The "notify" payload asks the adapter for a partial rebind of that row instead of a full
        // one.
        adapter.notifyItemChanged(position, "notify");
        postCartEvent(item);
        // Unchecking also posts event 1, after the type-based event from postCartEvent.
        if (!item.isChecked()) {
            notifyTotalCount();
        }
    }

    private void updateAmount(ShoppingCartGoodsAdapter adapter, ShoppingCartGoods item,
                              Integer amount, Integer position) {
        // At zero the stored amount is left unchanged, and cancelling the dialog keeps the item as
        // it was.
        if (amount == 0) {
            confirmDelete(item);
        } else {
            // The amount is set before the request so the item sent to the manager, and the row
            // refreshed afterwards, carry the new value.
            item.setAmount(amount);
            // 修改数量
            ShoppingCartManager.getInstance().updateAmount(fragment, item, () ->
                    refreshGoodsItem(adapter, position, item));
        }
    }

    private void notifyTotalCount() {
        EventBusActivityScope.getDefault(AppContext.getTopActivity())
                .post(new ShoppingCartEvent(1));
    }

    private void refreshGoodsItem(ShoppingCartGoodsAdapter adapter, Integer position,
                                  ShoppingCartGoods item) {
        adapter.notifyItemChanged(position, "notify");
        postCartEvent(item);
    }

    private void postCartEvent(ShoppingCartGoods item) {
        // Type 3 goods also mark the manager dirty and post event 3. Every other type posts event
        // 2.
        if (item.getCommodityType() == 3) {
            ShoppingCartManager.getInstance().setDirty(true);
            EventBusActivityScope.getDefault(AppContext.getTopActivity())
                    .post(new ShoppingCartEvent(3));
        } else {
            EventBusActivityScope.getDefault(AppContext.getTopActivity())
                    .post(new ShoppingCartEvent(2));
        }
    }

    private void confirmDelete(ShoppingCartGoods item) {
        // Requires the provider's context to be a FragmentActivity, because the dialog needs its
        // fragment manager.
        DialogHelper.showSimpleCustomAlert(((FragmentActivity) getContext()).getSupportFragmentManager(),
                getContext().getString(StringIds.confirm_delete_goods),
                getContext().getString(StringIds.delete),
                () -> removeGoods(item));
    }

    private void removeGoods(ShoppingCartGoods item) {
        // deleteGoods takes a list of package codes, so the single code is wrapped in a
        // one-element list.
        final List<String> packageCodeList = new ArrayList<>();
        packageCodeList.add(item.getPackageCommodityCode());
        ShoppingCartManager.getInstance().deleteGoods(fragment, packageCodeList);
    }

}
