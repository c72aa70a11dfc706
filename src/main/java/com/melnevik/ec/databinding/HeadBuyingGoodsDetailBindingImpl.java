/*
 * Fills a goods detail header from a BuyingGoodsDetailData: a banner of video and main images, a
 * name-and-tags line, price, stock, description, service content and a title line. It also wires
 * two tappable rows. Each setter stores its variable, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views they touch. Taps
 * come back through OnClickListenerImpl into onClick, which forwards them to whatever handler is
 * set at that moment.
 */
package com.melnevik.ec.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.ViewBindings;

import app.res.BR;
import app.res.StringIds;

import com.melnevik.ec.data.entity.BuyingGoodsDetailData;
import com.melnevik.ec.data.entity.GoodsDetailData;
import com.melnevik.ec.data.entity.VideoDetailEntity;
import com.melnevik.ec.ui.fragment.buying.GoodsDetailFragment;
import com.melnevik.ec.ui.view.SalePriceTextView;
import com.melnevik.yststore.ui.tag.TagTextView;
import com.youth.banner.Banner;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListenerImpl;

import java.util.List;

public class HeadBuyingGoodsDetailBindingImpl extends HeadBuyingGoodsDetailBinding implements OnClickListenerImpl.ClickListener {

    /**
     * Both are null (see the static block), so mapBindings finds every view through its binding
     * tag rather than through a view-id table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final View.OnClickListener mainClickListener;
    private final View.OnClickListener serviceClickListener;
    /**
     * Bits: 0x1 title, 0x2 handler, 0x4 data, 0x8 full rebind; larger bits only ever appear in the
     * local copy inside executeBindings. The initial -1 is replaced by 0x8 when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public HeadBuyingGoodsDetailBindingImpl(final DataBindingComponent bindingComponent,
                                            final View root) {
        // The 10 is the number of binding slots: slot 0 is the root LinearLayout and slots 1 to 9
        // are the views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes,
                sViewsWithIds));
    }

    private HeadBuyingGoodsDetailBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (Banner) bindings[1], (TextView) bindings[7], (TextView) bindings[3], (TextView) bindings[5], (TagTextView) bindings[4], (SalePriceTextView) bindings[2], (TextView) bindings[9], (LinearLayout) bindings[6], (LinearLayout) bindings[8]);
        // Once a view has been picked out of the bindings array, its binding tag is cleared.
        this.banner.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvFreight.setTag(null);
        this.tvStock.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tagView.setTag(null);
        this.salePrice.setTag(null);
        this.tvUnit.setTag(null);
        this.layoutPrice.setTag(null);
        this.layoutSpec.setTag(null);
        // Links the root view to this binding, so a later lookup of the binding from that view
        // returns this instance.
        this.setRootTag(root);
        // Action ids 1 and 2 are the cases onClick switches on: 1 is attached to layoutPrice and 2
        // to layoutSpec in executeBindings.
        this.mainClickListener = new OnClickListenerImpl(this, 1);
        this.serviceClickListener = new OnClickListenerImpl(this, 2);
        // Runs after both listeners exist, because the full-rebind pass it schedules is what
        // attaches them.
        this.invalidateAll();
    }

    /**
     * The title is shown in tvFreight. requestRebind schedules executeBindings instead of binding
     * at once, so several setters called in a row end up in one pass.
     */
    @Override
    public void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * The handler is announced under BR.callback, the same id that setVariable maps to it. Bit 0x2
     * is never tested in executeBindings, so a new handler changes no view; the listeners read
     * this.handler at each tap.
     */
    @Override
    public void setHandler(final GoodsDetailFragment.GoodsDetailActions handler) {
        this.handler = handler;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    /**
     * Bit 0x4 makes the next pass recompute every data-derived view.
     */
    @Override
    public void setData(final BuyingGoodsDetailData data) {
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.goodsDetail);
        super.requestRebind();
    }

    /**
     * Example: a tap on layoutSpec arrives as id 2 and opens the service instruction with the
     * current data's service content. Nothing happens if the handler or the data is null, and any
     * other id is ignored.
     */
    @Override
    public final void onClick(final int actionId, final View view) {
        switch (actionId) {
            case 1: {
                final GoodsDetailFragment.GoodsDetailActions handler = this.handler;
                if (handler != null) {
                    handler.showAddressDialog();
                }
                break;
            }
            case 2: {
                final GoodsDetailFragment.GoodsDetailActions handler = this.handler;
                final GoodsDetailData data = this.data;
                if (handler != null && data != null) {
                    handler.showServiceInstruction(data.getCommodityServiceContent());
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell that the
        // variable was not applied.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.callback == variableId) {
            setHandler((GoodsDetailFragment.GoodsDetailActions) variable);
        } else if (BR.goodsDetail == variableId) {
            setData((BuyingGoodsDetailData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared under the lock, so a setter that runs during binding
        // leaves its bit for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String title = this.title;
        final BuyingGoodsDetailData data = this.data;
        // 0xC is the data bit 0x4 plus the full-rebind bit 0x8; either one makes the data-derived
        // values be recomputed.
        final long dataDirty = dirtyFlags & 0xCL;
        boolean descriptionNull = false;
        VideoDetailEntity commodityVideo = null;
        List<String> commodityMainImgs = null;
        String purchasePrice = null;
        String commodityServiceContent = null;
        String stockStatus = null;
        String commodityName = null;
        List<String> tags = null;
        String commodityDesc = null;
        if (dataDirty != 0L) {
            boolean available = false;
            if (data != null) {
                commodityDesc = data.getCommodityDesc();
                commodityMainImgs = data.getCommodityMainImgs();
                purchasePrice = data.getPurchasePrice();
                commodityServiceContent = data.getCommodityServiceContent();
                commodityName = data.getCommodityName();
                tags = data.getTags();
                // With null data every value stays null and available stays false, so the stock
                // line shows the not-in-stock text.
                available = data.isAvailable();
                commodityVideo = data.getCommodityVideo();
            }
            if (dataDirty != 0L) {
                // The marks 16/32, 64/128 and 256/512 go only into the local copy and record which
                // branch each condition took. Of these, only 0x40 is read again below.
                dirtyFlags |= (available ? 32L : 16L);
            }
            if (commodityDesc == null) {
                descriptionNull = true;
            }
            stockStatus = this.tvStock.getResources().getString(available ? StringIds.in_stock : StringIds.not_in_stock);
            if ((dirtyFlags & 0xCL) != 0x0L) {
                if (descriptionNull) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        }
        // At this point hideDescription is true only for a non-null but empty description, because
        // 0x40 was set above only when commodityDesc is non-null. Example: "" gives 0x40 and
        // length 0, so it is true; "abc" gives false.
        boolean hideDescription = (dirtyFlags & 0x40L) != 0x0L && ((commodityDesc == null) ? 0 : commodityDesc.length()) == 0;
        final long bindDirty = dirtyFlags & 0xCL;
        int descriptionVisibility = 0;
        if (bindDirty != 0L) {
            // the description is hidden when it is null or empty
            if (descriptionNull) {
                // The null case joins here, so a null description is hidden just like an empty
                // one.
                hideDescription = true;
            }
            if (bindDirty != 0L) {
                if (hideDescription) {
                    dirtyFlags |= 512L;
                }
                else {
                    dirtyFlags |= 256L;
                }
            }
            if (hideDescription) {
                // 8 is View.GONE, so the subtitle takes no space; 0 is View.VISIBLE.
                descriptionVisibility = 8;
            }
            else {
                descriptionVisibility = 0;
            }
        }
        // On bit 0x4 or 0x8 every data view is rebound together, with null values when there is no
        // data.
        if ((0xCL & dirtyFlags) != 0x0L) {
            ViewBindings.bindBanner(this.banner, commodityVideo, commodityMainImgs);
            TextViewBindingAdapter.setText(this.tvStock, stockStatus);
            TextViewBindingAdapter.setText(this.tvSubtitle, commodityDesc);
            this.tvSubtitle.setVisibility(descriptionVisibility);
            ViewBindings.setTagContent(this.tagView, commodityName, tags);
            TextViewBindingAdapter.setText(this.salePrice, purchasePrice);
            TextViewBindingAdapter.setText(this.tvUnit, commodityServiceContent);
        }
        // 0x9 is the title bit or the full-rebind bit.
        if ((0x9L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvFreight, title);
        }
        // Listeners are attached only on a full rebind. They are fixed objects that read the
        // handler at tap time, so setting them once is enough.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            ViewBindings.setOnClick(this.layoutPrice, this.mainClickListener);
            ViewBindings.setOnClick(this.layoutSpec, this.serviceClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned rather than ORed. 0x8 alone passes every test in
            // executeBindings, so the other pending bits can be dropped without losing an update.
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable is registered (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
