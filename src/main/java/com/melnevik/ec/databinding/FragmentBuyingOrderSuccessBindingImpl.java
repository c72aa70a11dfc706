/*
 * Routes clicks on three views of the order-success layout to an OrderSuccessActions presenter.
 * The constructor maps five views, wraps three OnClickListenerImpl objects around this binding
 * with source ids 1 to 3, and invalidates. executeBindings then attaches those listeners once, on
 * the 0x2 bit that invalidateAll sets. Each click comes back through onClick, which reads the
 * current presenter, so setPresenter needs no rebinding of listeners.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindings;
import app.res.BR;
import app.res.ResourceIds;

import callback.OnClickListenerImpl;

public class FragmentBuyingOrderSuccessBindingImpl extends FragmentBuyingOrderSuccessBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id fl_title has no expression, so it is found by id into slot 4 and handed
        // to the superclass as titleLayout.
        sViewsWithIds.put(ResourceIds.fl_title, 4);
    }
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout linearLayout;
    private final android.widget.ImageView imageView;
    private final android.widget.TextView firstTextView;
    private final android.widget.TextView secondTextView;
    // listeners
    private final android.view.View.OnClickListener listener2;
    private final android.view.View.OnClickListener listener3;
    private final android.view.View.OnClickListener listener1;

    public FragmentBuyingOrderSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 to 3 are the tagged root, image and two text views, and 4 is the id-only
        // title layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentBuyingOrderSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.firstTextView = (android.widget.TextView) bindings[2];
        this.firstTextView.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[3];
        this.secondTextView.setTag(null);
        setRootTag(root);
        // listeners
        this.listener2 = new OnClickListenerImpl(this, 2);
        this.listener3 = new OnClickListenerImpl(this, 3);
        this.listener1 = new OnClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, so a pending presenter bit is dropped; that bit changes nothing
            // in executeBindings anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melnevik.ec.ui.fragment.buying.OrderSuccessFragment.OrderSuccessActions presenter = mPresenter;
        // The presenter is read once into a local; when it is null the click does nothing.
        boolean presenterNotNull = (presenter != null);
        switch(sourceId) {
            // Id 1 belongs to imageView, id 2 to firstTextView and id 3 to secondTextView, as
            // wired in executeBindings.
            case 1: {
                if (presenterNotNull) {
                    presenter.goHome();
                }
                break;
            }
            case 2: {
                if (presenterNotNull) {
                    presenter.viewOrderDetail();
                }
                break;
            }
            case 3: {
                if (presenterNotNull) {
                    presenter.goHome();
                }
                break;
            }
            }
    }

    @Override
    public void setPresenter(com.melnevik.ec.ui.fragment.buying.OrderSuccessFragment.OrderSuccessActions presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed, yet executeBindings tests only 0x2. The new
            // presenter takes effect because onClick reads mPresenter on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.melnevik.ec.ui.fragment.buying.OrderSuccessFragment.OrderSuccessActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are fixed objects, so attaching them once per full invalidation is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewBindings.setOnClick(this.imageView, this.listener1);
            ViewBindings.setOnClick(this.firstTextView, this.listener2);
            ViewBindings.setOnClick(this.secondTextView, this.listener3);
        }
    }
}
