/*
 * Binds a Member, a list adapter and an action handler onto a layout of text views, an image, a
 * row and a RecyclerView. Each setter stores its value, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the lock and refreshes only the
 * views that the set bits affect. Clicks on the image and on the order row go through two
 * OnClickListenerImpl instances back into onClick, which reads the handler at click time. The
 * constructor ends with invalidateAll so that the first pass writes every view.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnevik.ec.data.entity.login.Member;
import com.melnevik.ec.ui.fragment.buying.MineFragment;

import app.binding.RecyclerViewBindings;
import app.binding.ViewBindings;
import callback.OnClickListenerImpl;
import app.res.BR;
import app.res.ResourceIds;
import app.res.StringIds;

public class FragmentBuyingMineBindingImpl extends FragmentBuyingMineBinding implements OnClickListenerImpl.ClickListener {

    /**
     * There are no included layouts. sViewsWithIds maps the two views that have ids but no bound
     * expression to slots 8 and 9 of the ten-slot array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.view_order, 8);
        sViewsWithIds.put(ResourceIds.tv_my_order, 9);
    }
    private final android.widget.FrameLayout rootLayout;
    private final android.widget.TextView accountText;
    private final android.widget.ImageView avatarImage;
    private final android.widget.TextView phoneText;
    private final android.widget.LinearLayout orderLayout;
    private final android.widget.TextView agentNameText;
    private final android.widget.TextView agentPhoneText;
    private final View.OnClickListener mCallback0;
    private final View.OnClickListener mCallback1;
    /**
     * The bits are 0x1 handler, 0x2 member, 0x4 adapter and 0x8 full rebind. invalidateAll in the
     * constructor replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBuyingMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 0 to 7 are the views the bindings write to, and slots 8 and 9 come from sViewsWithIds.
     * Each bound view has its tag cleared after mapping, and setRootTag marks the root.
     */
    private FragmentBuyingMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountText = (android.widget.TextView) bindings[1];
        this.accountText.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[3];
        this.phoneText.setTag(null);
        this.orderLayout = (android.widget.LinearLayout) bindings[5];
        this.orderLayout.setTag(null);
        this.agentNameText = (android.widget.TextView) bindings[6];
        this.agentNameText.setTag(null);
        this.agentPhoneText = (android.widget.TextView) bindings[7];
        this.agentPhoneText.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Source id 2 is attached to the order row and calls logout. Id 1 is attached to the
        // avatar image and calls openSettings. Swapping the ids swaps those actions.
        mCallback0 = new OnClickListenerImpl(this, 2);
        mCallback1 = new OnClickListenerImpl(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by the single
                // full-rebind bit, which every check in executeBindings includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 drives no view update, because the click listeners read mHandler when a click
     * happens. A new handler therefore takes effect at once, with no rebind needed.
     */
    @Override
    public void setHandler(MineFragment.MineActions Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Override
    public void setMember(Member Member) {
        this.mMember = Member;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.member);
        super.requestRebind();
    }
    @Override
    public void setAdapter(BaseQuickAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (the local field count is 0), so field change notices
     * never mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With a null handler a click does nothing, so clicks that arrive before setHandler are
     * dropped.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                MineFragment.MineActions handler = mHandler;
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openSettings();
                }
                break;
            }
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                MineFragment.MineActions handler = mHandler;
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.logout();
                }
                break;
            }
        }
    }

    /**
     * Returns false for an id this layout does not declare, which lets the caller tell an unknown
     * variable from a stored one. A value of the wrong type fails the cast instead.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((MineFragment.MineActions) variable);
        } else if (BR.member == variableId) {
            setMember((Member) variable);
        } else if (BR.adapter == variableId) {
            setAdapter((BaseQuickAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A setter called during this pass then
        // sets a fresh bit and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Member member = mMember;
        BaseQuickAdapter adapter = mAdapter;
        String memberPhone = null;
        String memberAgentName = null;
        String memberAgentPhone = null;
        String memberAccount = null;
        String memberAgentNameStringFormat = null;

        // 0xa is member (0x2) or full rebind (0x8). With a null member all four strings stay null
        // and the agent line is still formatted with a null argument, so the texts are overwritten
        // rather than left stale.
        if ((dirtyFlags & 0xaL) != 0) {
            if (member != null) {
                memberPhone = member.getPhone();
                memberAgentName = member.getAgentName();
                memberAgentPhone = member.getAgentPhone();
                memberAccount = member.getAccount();
            }
            memberAgentNameStringFormat = ((agentNameText.getResources().getString(StringIds.agentName_3, memberAgentName)));
        }

        if ((dirtyFlags & 0xaL) != 0) {
                TextViewBindingAdapter.setText(this.accountText, memberAccount);
                TextViewBindingAdapter.setText(this.phoneText, memberPhone);
                TextViewBindingAdapter.setText(this.agentNameText, memberAgentNameStringFormat);
                TextViewBindingAdapter.setText(this.agentPhoneText, memberAgentPhone);
        }
        // click listeners are only bound on a full rebind
        if ((dirtyFlags & 0x8L) != 0) {
                ViewBindings.setOnClick(this.avatarImage, mCallback1);
                ViewBindings.setOnClick(this.orderLayout, mCallback0);
        }
        // 0xc is adapter (0x4) or full rebind (0x8). The grid setup reruns with the current
        // adapter, which may be null, and with the fixed arguments shown.
        if ((dirtyFlags & 0xcL) != 0) {
                RecyclerViewBindings.setGridLayout(this.recyclerView, (com.chad.library.adapter.base.BaseQuickAdapter) adapter, 4, 0, false, (boolean) false);
        }
    }
}
