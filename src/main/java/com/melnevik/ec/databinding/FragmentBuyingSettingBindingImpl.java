/*
 * Binds the settings layout: an included toolbar binding gets a fixed title, textValue shows the
 * title variable, and five views send clicks to a SettingActions presenter. Bits in mDirtyFlags
 * record what changed: 0x1 for the title, 0x2 for the presenter and 0x4 for a full invalidation.
 * executeBindings takes and clears the mask under the lock, updates this layout's views, then runs
 * the toolbar binding's own pending work, so both are current after one pass.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.ViewBindings;
import app.res.BR;
import app.res.LayoutRes;
import app.res.StringIds;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListenerImpl;

public class FragmentBuyingSettingBindingImpl extends FragmentBuyingSettingBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // One include at root slot 0: the layout tagged toolbar, inflated from LayoutRes.toolbar,
        // whose binding lands in slot 7 of the eight.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{7}, new int[]{LayoutRes.toolbar});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    private final com.melnevik.ec.databinding.ToolbarBinding toolbarBinding;
    private final android.widget.LinearLayout layoutItem1;
    private final android.widget.LinearLayout layoutItem2;
    private final android.widget.TextView textValue;
    private final android.widget.LinearLayout layoutItem3;
    private final android.widget.LinearLayout layoutItem4;
    private final android.widget.TextView textAction;
    // listeners
    private final android.view.View.OnClickListener listener5;
    private final android.view.View.OnClickListener listener3;
    private final android.view.View.OnClickListener listener4;
    private final android.view.View.OnClickListener listener1;
    private final android.view.View.OnClickListener listener2;

    public FragmentBuyingSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBuyingSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout is slot 4, an inner view; the layout's root is slot 0, stored as layoutItem1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            );
        this.toolbarBinding = (com.melnevik.ec.databinding.ToolbarBinding) bindings[7];
        // Makes this binding the container of the included toolbar binding.
        setContainedBinding(this.toolbarBinding);
        this.layoutItem1 = (android.widget.LinearLayout) bindings[0];
        this.layoutItem1.setTag(null);
        this.layoutItem2 = (android.widget.LinearLayout) bindings[1];
        this.layoutItem2.setTag(null);
        this.textValue = (android.widget.TextView) bindings[2];
        this.textValue.setTag(null);
        this.layoutItem3 = (android.widget.LinearLayout) bindings[3];
        this.layoutItem3.setTag(null);
        this.layoutItem4 = (android.widget.LinearLayout) bindings[5];
        this.layoutItem4.setTag(null);
        this.textAction = (android.widget.TextView) bindings[6];
        this.textAction.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.listener5 = new OnClickListenerImpl(this, 5);
        this.listener3 = new OnClickListenerImpl(this, 3);
        this.listener4 = new OnClickListenerImpl(this, 4);
        this.listener1 = new OnClickListenerImpl(this, 1);
        this.listener2 = new OnClickListenerImpl(this, 2);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down, so the included toolbar binding observes with it
        // too.
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here, even with a clean mask.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the parent also forces the toolbar binding to rebind fully.
        toolbarBinding.invalidateAll();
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
        com.melnevik.ec.ui.fragment.buying.SettingFragment.SettingActions presenter = mPresenter;
        // Null turns every click into a no-op. Ids map as wired in executeBindings: 1 is
        // layoutItem2, 2 is layoutItem3, 3 is rootLayout, 4 is layoutItem4 and 5 is textAction.
        boolean presenterNotNull = (presenter != null);
        switch(sourceId) {
            case 1: {
                if (presenterNotNull) {
                    presenter.checkUpdate();
                }
                break;
            }
            case 2: {
                if (presenterNotNull) {
                    presenter.openChangePassword();
                }
                break;
            }
            case 3: {
                if (presenterNotNull) {
                    presenter.openLicense();
                }
                break;
            }
            case 4: {
                if (presenterNotNull) {
                    presenter.openPermissionSettings();
                }
                break;
            }
            case 5: {
                if (presenterNotNull) {
                    presenter.logout();
                }
                break;
            }
            }
    }

    @Override
    public void setPresenter(com.melnevik.ec.ui.fragment.buying.SettingFragment.SettingActions presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // No test in executeBindings includes 0x2, so a new presenter is picked up only when
            // onClick reads mPresenter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            // Bit 0x1 is part of the 0x5 test that rewrites textValue.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((com.melnevik.ec.ui.fragment.buying.SettingFragment.SettingActions) variable);
        } else if (BR.title == variableId) {
            setTitle((String) variable);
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
        java.lang.String title = mTitle;
        // Only a full invalidation sets the toolbar title from the settings string and attaches
        // the five listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.toolbarBinding.setTitle(getRoot().getResources().getString(StringIds.settings));
            ViewBindings.setOnClick(this.layoutItem2, this.listener1);
            ViewBindings.setOnClick(this.layoutItem3, this.listener2);
            ViewBindings.setOnClick(this.layoutItem4, this.listener4);
            ViewBindings.setOnClick(this.textAction, this.listener5);
            ViewBindings.setOnClick(this.rootLayout, this.listener3);
        }
        // 0x5 is the title bit plus the full bit. After setTitle the mask 0x1 passes, and after
        // invalidateAll the mask 0x4 passes too. In both cases textValue is rewritten with the
        // current mTitle, which is null if none was set.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.textValue, title);
        }
        // This runs after the toolbar's title was set above, so that value reaches the toolbar's
        // views in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
}
