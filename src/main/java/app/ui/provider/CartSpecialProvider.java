/*
 * Cart group provider for group type 2. It supplies its own layout and an item decoration built
 * from 8dp; the rest of the binding comes from CartGroupProvider.
 */
package app.ui.provider;

import androidx.recyclerview.widget.RecyclerView;

import com.melnevik.ec.ui.view.MyItemDecoration;
import com.melnevik.store.core.fragment.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.res.LayoutRes;

/**
 * 购物车 - 特价商品组 (group type 2).
 */
public class CartSpecialProvider extends CartGroupProvider {
    public CartSpecialProvider(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.adapter_shopping_cart_special;
    }

    @Override
    public int getItemViewType() {
        // The multi-type adapter uses this provider for items whose type is 2.
        return 2;
    }

    @Override
    RecyclerView.ItemDecoration createItemDecoration() {
        // The 8dp is converted with the provider's context on each call.
        return new MyItemDecoration(0, QMUIDisplayHelper.dp2px(getContext(), 8), 0, 0);
    }
}
