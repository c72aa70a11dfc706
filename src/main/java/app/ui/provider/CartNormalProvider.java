/*
 * Plain shopping-cart group row of view type 1. It keeps CartGroupProvider's binding unchanged and
 * supplies only its own layout and item decoration.
 */
package app.ui.provider;

import androidx.recyclerview.widget.RecyclerView;

import com.melnevik.ec.ui.view.MyItemDecoration;
import com.melnevik.store.core.fragment.BaseFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import app.res.LayoutRes;

public class CartNormalProvider extends CartGroupProvider {
    public CartNormalProvider(BaseFragment fragment) {
        super(fragment);
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.adapter_shopping_cart_normal;
    }
    @Override
    public int getItemViewType() {
        return 1;
    }
    @Override
    RecyclerView.ItemDecoration createItemDecoration() {
        // 8dp is converted to pixels for the current display and passed as MyItemDecoration's
        // second argument, with zeros for the others.
        return new MyItemDecoration(0, QMUIDisplayHelper.dp2px(getContext(), 8), 0, 0);
    }

}
