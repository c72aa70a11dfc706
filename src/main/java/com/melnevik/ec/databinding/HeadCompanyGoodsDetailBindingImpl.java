/*
 * Fills the company goods detail header from a CompanyGoodsDetailData, and adds a formatted
 * buy-limit line on top of the banner, price, stock, tags, description and service content.
 * Setters only record values and dirty bits. executeBindings takes those bits in one locked step
 * and refreshes just the affected views. The two action rows are wired once, on a full rebind, to
 * OnClickListenerImpl instances that call back into onClick. onClick then looks up the current
 * callback at tap time.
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

import com.melnevik.ec.data.entity.GoodsDetailData;
import com.melnevik.ec.data.entity.VideoDetailEntity;
import com.melnevik.ec.data.entity.inbuy.CompanyGoodsDetailData;
import com.melnevik.ec.ui.fragment.inbuy.CompanyGoodsDetailFragment;
import com.melnevik.ec.ui.view.SalePriceTextView;
import com.melnevik.yststore.ui.tag.TagTextView;
import com.youth.banner.Banner;

import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.OnClickListenerImpl;

import java.util.List;

/**
 * Binds the company goods detail header. Dirty bits are 0x1 title, 0x2 callback, 0x4 goods
 * detail and 0x8 full rebind. Apart from the buy-limit line it binds like the buying header.
 */
public class HeadCompanyGoodsDetailBindingImpl extends HeadCompanyGoodsDetailBinding implements OnClickListenerImpl.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    /**
     * This view has no public field in the base class, so it is kept here; it comes from slot 3.
     */
    private final TextView buyLimitText;
    private final View.OnClickListener mainClickListener;
    private final View.OnClickListener serviceClickListener;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x8 before any pass runs.
     */
    private long dirtyFlags = -1L;

    public HeadCompanyGoodsDetailBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 11 slots: slot 0 is the root, slot 3 is buyLimitText and the other nine go to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HeadCompanyGoodsDetailBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (Banner) bindings[1], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[6], (TagTextView) bindings[5], (SalePriceTextView) bindings[2], (TextView) bindings[10], (LinearLayout) bindings[7], (LinearLayout) bindings[9]);
        // Each view's binding tag is cleared after mapping, once it has been located.
        this.banner.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buyLimitText = (TextView) bindings[3];
        this.buyLimitText.setTag(null);
        this.goodsNumberText.setTag(null);
        this.stockText.setTag(null);
        this.descriptionText.setTag(null);
        this.tagView.setTag(null);
        this.salePriceView.setTag(null);
        this.serviceContentText.setTag(null);
        this.firstActionLayout.setTag(null);
        this.secondActionLayout.setTag(null);
        // Ties the root view to this binding instance so the binding can be found again from that
        // view.
        this.setRootTag(root);
        // Ids 1 and 2 select the cases in onClick; executeBindings attaches them to
        // firstActionLayout and secondActionLayout.
        this.mainClickListener = new OnClickListenerImpl(this, 1);
        this.serviceClickListener = new OnClickListenerImpl(this, 2);
        // Called after the listeners are built, because the first full pass attaches them.
        this.invalidateAll();
    }

    @Override
    public void setTitle(final String title) {
        // The title ends up in goodsNumberText on a pass where bit 0x1 or 0x8 is set.
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setCallback(final CompanyGoodsDetailFragment.GoodsDetailClickHandler callback) {
        // Bit 0x2 is not tested by executeBindings, so changing the callback updates no view;
        // onClick reads the field on each tap instead.
        this.callback = callback;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.callback);
        super.requestRebind();
    }

    @Override
    public void setGoodsDetail(final CompanyGoodsDetailData mGoodsDetail) {
        // Announced under BR.goodsDetail, the id setVariable maps to this setter.
        this.mGoodsDetail = mGoodsDetail;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(BR.goodsDetail);
        super.requestRebind();
    }

    /**
     * Example: a tap on secondActionLayout arrives with id 2 and shows the service instruction for
     * the current detail's service content. If the callback or the detail is null nothing happens,
     * and any other id is ignored.
     */
    @Override
    public final void onClick(final int actionId, final View view) {
        switch (actionId) {
            case 1: {
                final CompanyGoodsDetailFragment.GoodsDetailClickHandler callback = this.callback;
                if (callback != null) {
                    callback.showAddressDialog();
                }
                break;
            }
            case 2: {
                final CompanyGoodsDetailFragment.GoodsDetailClickHandler callback = this.callback;
                // Assigning to GoodsDetailData compiles, so CompanyGoodsDetailData is a
                // GoodsDetailData; only the service content is read here.
                final GoodsDetailData mGoodsDetail = this.mGoodsDetail;
                if (callback != null && mGoodsDetail != null) {
                    callback.showServiceInstruction(mGoodsDetail.getCommodityServiceContent());
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id other than the three declared ones leaves state unchanged and returns
        // false.
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.callback == variableId) {
            setCallback((CompanyGoodsDetailFragment.GoodsDetailClickHandler) variable);
        } else if (BR.goodsDetail == variableId) {
            setGoodsDetail((CompanyGoodsDetailData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a setter racing with this pass
            // keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String title = this.title;
        final CompanyGoodsDetailData mGoodsDetail = this.mGoodsDetail;
        // Data values are recomputed when the detail bit 0x4 or the full-rebind bit 0x8 is set.
        final long dataDirty = dirtyFlags & 0xCL;
        boolean descriptionNull = false;
        VideoDetailEntity commodityVideo = null;
        List<String> commodityMainImgs = null;
        String internalBuyPrice = null;
        String commodityServiceContent = null;
        String buyLimit = null;
        String stockStatus = null;
        String commodityName = null;
        List<String> tags = null;
        String commodityDesc = null;
        if (dataDirty != 0L) {
            // Stays 0 when there is no detail, so the buy-limit line is then formatted with 0.
            int internalBuyLimit = 0;
            boolean available = false;
            if (mGoodsDetail != null) {
                commodityDesc = mGoodsDetail.getCommodityDesc();
                commodityMainImgs = mGoodsDetail.getCommodityMainImgs();
                commodityServiceContent = mGoodsDetail.getCommodityServiceContent();
                internalBuyLimit = mGoodsDetail.getInternalBuyLimit();
                internalBuyPrice = mGoodsDetail.getInternalBuyPrice();
                commodityName = mGoodsDetail.getCommodityName();
                tags = mGoodsDetail.getTags();
                available = mGoodsDetail.isAvailable();
                commodityVideo = mGoodsDetail.getCommodityVideo();
            }
            if (dataDirty != 0L) {
                // Like the other marks below, this bit goes only into the local copy. Only the
                // 0x40 mark is consulted later.
                dirtyFlags |= (available ? 32L : 16L);
            }
            if (commodityDesc == null) {
                descriptionNull = true;
            }
            // The format string receives the limit as an int. Example: a limit of 5 formats
            // format_in_buy_limit with 5; a null detail formats it with 0.
            buyLimit = this.buyLimitText.getResources().getString(StringIds.format_in_buy_limit, internalBuyLimit);
            // With a null detail, available is false, so the stock line shows the not-in-stock
            // text.
            stockStatus = this.stockText.getResources().getString(available ? StringIds.in_stock : StringIds.not_in_stock);
            if ((dirtyFlags & 0xCL) != 0x0L) {
                if (descriptionNull) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
        }
        // 0x40 was set above only for a non-null description, so this is true just for an empty
        // one. Example: "" gives true, "abc" gives false.
        boolean hideDescription = (dirtyFlags & 0x40L) != 0x0L && ((commodityDesc == null) ? 0 : commodityDesc.length()) == 0;
        final long bindDirty = dirtyFlags & 0xCL;
        int descriptionVisibility = 0;
        if (bindDirty != 0L) {
            // the description is hidden when it is null or empty
            if (descriptionNull) {
                // A null description is also hidden, so null and empty both end up GONE.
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
                // 8 is View.GONE; 0 is View.VISIBLE.
                descriptionVisibility = 8;
            }
            else {
                descriptionVisibility = 0;
            }
        }
        // All detail-driven views are refreshed together, and they receive nulls when the detail
        // is absent.
        if ((0xCL & dirtyFlags) != 0x0L) {
            ViewBindings.bindBanner(this.banner, commodityVideo, commodityMainImgs);
            TextViewBindingAdapter.setText(this.buyLimitText, buyLimit);
            TextViewBindingAdapter.setText(this.stockText, stockStatus);
            TextViewBindingAdapter.setText(this.descriptionText, commodityDesc);
            this.descriptionText.setVisibility(descriptionVisibility);
            ViewBindings.setTagContent(this.tagView, commodityName, tags);
            TextViewBindingAdapter.setText(this.salePriceView, internalBuyPrice);
            TextViewBindingAdapter.setText(this.serviceContentText, commodityServiceContent);
        }
        // Runs on the title bit 0x1 or the full-rebind bit 0x8.
        if ((0x9L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.goodsNumberText, title);
        }
        // Only a full rebind attaches the listeners; they stay valid because they read the
        // callback at tap time.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            ViewBindings.setOnClick(this.firstActionLayout, this.mainClickListener);
            ViewBindings.setOnClick(this.secondActionLayout, this.serviceClickListener);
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
        // Overwrites any pending bits with 0x8, which satisfies every test in executeBindings and
        // so covers them all.
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered here, so field changes never mark anything dirty.
        return false;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
