/*
 * Binds the goods detail layout to three variables: an adapter for the list, a goods record whose
 * stock count enables or disables two of the four buttons, and an actions object that receives
 * button clicks. Each setter records its own bit in dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose masks they hit. Clicks arrive through OnClickListenerImpl objects tagged 1 to 4 and
 * are routed by onClick to the current listener. The included toolbar binding follows this
 * binding's lifecycle, invalidation and pending work.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.melnevik.ec.adapter.BuyingGoodsDetailAdapter;
import com.melnevik.ec.data.entity.BuyingGoodsDetailData;
import com.melnevik.ec.data.entity.GoodsDetailData;
import com.melnevik.ec.ui.fragment.buying.GoodsDetailFragment;

import app.binding.RecyclerViewBindings;
import app.binding.ViewBindings;
import callback.OnClickListenerImpl;
import app.res.BR;
import app.res.LayoutRes;
import app.res.ResourceIds;
import app.res.StringIds;

public class FragmentBuyingGoodsDetailBindingImpl extends FragmentBuyingGoodsDetailBinding implements OnClickListenerImpl.ClickListener {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private final ToolbarBinding toolbar;
    private final LinearLayout rootLayout2;
    private final RecyclerView recyclerView;
    private final Button firstButton;
    private final Button secondButton;
    private final Button thirdButton;
    private final Button fourthButton;
    private final View.OnClickListener fourthClickListener;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;
    private final View.OnClickListener firstClickListener;
    /**
     * Bits: 1 listener, 2 goods data, 4 adapter, 8 full refresh. The field starts with every bit
     * set, but the constructor's invalidateAll replaces that with 8.
     */
    private long dirtyFlags = -1L;

    static {
        // Eight slots are mapped from the layout; slot 0, the root, includes the toolbar layout,
        // whose binding lands in slot 6.
        includes = new IncludedLayouts(8);
        includes.setIncludes(0, new String[] {"toolbar"}, new int[] {6}, new int[] {LayoutRes.toolbar});
        viewsWithIds = new SparseIntArray();
        // The view with id view_bottom is found by id and stored in slot 7, which the constructor
        // hands to the base class.
        viewsWithIds.put(ResourceIds.view_bottom, 7);
    }

    public FragmentBuyingGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    /**
     * Forwards the owner to the included toolbar too, so its bindings follow the same lifecycle.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    public void setAdapter(@Nullable BuyingGoodsDetailAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Only bit 1 is marked, and executeBindings never tests it. onClick reads this.listener at
     * click time, so a new listener takes effect without any view update.
     */
    public void setListener(@Nullable GoodsDetailFragment.GoodsDetailActions listener) {
        this.listener = listener;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    public void setGoodsDetailData(@Nullable BuyingGoodsDetailData goodsDetailData) {
        this.goodsDetailData = goodsDetailData;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.goodsDetailData);
        super.requestRebind();
    }

    /**
     * The source id is the one given to each OnClickListenerImpl in the constructor: 1 is the
     * first button (goHome), 2 the second (goToCart), 3 the third (addToCart) and 4 the fourth
     * (buyNow). With a null listener or any other id, the click is dropped.
     */
    public final void onClick(int __sourceInt, View __view) {
        switch (__sourceInt) {
            case 1:
                GoodsDetailFragment.GoodsDetailActions actions = this.listener;
                if (actions != null) {
                    actions.goHome();
                }
                break;
            case 2:
                actions = this.listener;
                if (actions != null) {
                    actions.goToCart();
                }
                break;
            case 3:
                actions = this.listener;
                if (actions != null) {
                    actions.addToCart();
                }
                break;
            case 4:
                actions = this.listener;
                if (actions != null) {
                    actions.buyNow();
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((BuyingGoodsDetailAdapter) variable);
        } else if (BR.listener == variableId) {
            setListener((GoodsDetailFragment.GoodsDetailActions) variable);
        } else if (BR.goodsDetailData == variableId) {
            setGoodsDetailData((BuyingGoodsDetailData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int stockCount;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GoodsDetailData goodsDetailData = this.goodsDetailData;
        String title = null;
        boolean inStock = false;
        BuyingGoodsDetailAdapter adapter = this.adapter;
        // Mask 10 is goods data (2) or full refresh (8). A null record counts as zero stock; for
        // example, getShopStockCnt of 3 gives inStock true, while 0 or a negative count leaves it
        // false.
        long stockDirtyFlags = dirtyFlags & 10L;
        if (stockDirtyFlags != 0L) {
            if (goodsDetailData != null) {
                stockCount = goodsDetailData.getShopStockCnt();
            } else {
                stockCount = 0;
            }

            if (stockCount > 0) {
                inStock = true;
            }
        }

        // Mask 12 is adapter (4) or full refresh (8); a null adapter is passed to
        // setVerticalLayout as is.
        long adapterDirtyFlags = dirtyFlags & 12L;
        // The title, the right text id and the four click listeners never change, so they are
        // applied only on a full refresh, which the constructor triggers once.
        if ((dirtyFlags & 8L) != 0L) {
            title = this.getRoot().getResources().getString(StringIds.goods_detail);
            this.toolbar.setTitle(title);
            this.toolbar.setRightTextId(1);
            ViewBindings.setOnClick(this.firstButton, this.firstClickListener);
            ViewBindings.setOnClick(this.secondButton, this.secondClickListener);
            ViewBindings.setOnClick(this.thirdButton, this.thirdClickListener);
            ViewBindings.setOnClick(this.fourthButton, this.fourthClickListener);
        }

        if (adapterDirtyFlags != 0L) {
            RecyclerViewBindings.setVerticalLayout(this.recyclerView, adapter);
        }

        // Only the third and fourth buttons depend on stock; this binding never disables the first
        // two.
        if (stockDirtyFlags != 0L) {
            this.thirdButton.setEnabled(inStock);
            this.fourthButton.setEnabled(inStock);
        }

        // Runs the toolbar's own pending bindings in the same pass, after its title was set above.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return this.toolbar.hasPendingBindings();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending setter bits are replaced. Every mask used in
            // executeBindings includes 8, so the full pass still covers them.
            this.dirtyFlags = 8L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    /**
     * The base is built with zero observable slots, so no field change is ever handled here.
     */
    protected boolean onFieldChange(int __localFieldId, Object __obj, int __fieldId) {
        return false;
    }

    private FragmentBuyingGoodsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable registration slots; slot 7 is the view_bottom layout.
        super(bindingComponent, root, 0, (LinearLayout)bindings[7]);
        this.toolbar = (ToolbarBinding)bindings[6];
        this.setContainedBinding(this.toolbar);
        this.rootLayout2 = (LinearLayout)bindings[0];
        // Each bound view's tag is reset to null once the view has been taken from the mapped
        // bindings array.
        this.rootLayout2.setTag((Object)null);
        this.recyclerView = (RecyclerView)bindings[1];
        this.recyclerView.setTag((Object)null);
        this.firstButton = (Button)bindings[2];
        this.firstButton.setTag((Object)null);
        this.secondButton = (Button)bindings[3];
        this.secondButton.setTag((Object)null);
        this.thirdButton = (Button)bindings[4];
        this.thirdButton.setTag((Object)null);
        this.fourthButton = (Button)bindings[5];
        this.fourthButton.setTag((Object)null);
        this.setRootTag(root);
        // Each listener carries the source id that onClick switches on; these ids must match the
        // cases there.
        this.fourthClickListener = new OnClickListenerImpl(this, 4);
        this.secondClickListener = new OnClickListenerImpl(this, 2);
        this.thirdClickListener = new OnClickListenerImpl(this, 3);
        this.firstClickListener = new OnClickListenerImpl(this, 1);
        // Schedules the first executeBindings with only the full-refresh bit set.
        this.invalidateAll();
    }
}
