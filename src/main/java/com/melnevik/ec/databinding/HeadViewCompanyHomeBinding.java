/*
 * Base binding for the company home header. It holds a view model and a click handler for
 * subclasses, plus two image views handed in by the subclass constructor.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.fragment.inbuy.CompanyHomeFragment;
import com.melnevik.ec.ui.state.CompanyHomeViewModel;

public abstract class HeadViewCompanyHomeBinding extends ViewDataBinding {

    public final ImageView firstImage;
    /**
     * Kept for subclass binding code; nothing in this class reads it.
     */
    protected CompanyHomeViewModel viewModel;
    protected CompanyHomeFragment.HomeClickHandler callback;
    public final ImageView secondImage;

    /**
     * localFieldCount and the two images come from the generated subclass after layout mapping.
     */
    protected HeadViewCompanyHomeBinding(final Object obj, final View view, final int localFieldCount, final ImageView firstImage, final ImageView secondImage) {
        super(obj, view, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
