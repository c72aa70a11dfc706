/*
 * Base binding for a content detail header. It holds the ContentDetail that the subclass turns
 * into a title and publish-time line.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.data.entity.content.ContentDetail;

public abstract class HeadContentDetailBinding extends ViewDataBinding {

    protected ContentDetail detail;

    protected HeadContentDetailBinding(final Object obj, final View view, final int localFieldCount) {
        super(obj, view, localFieldCount);
    }

    public abstract void setDetail(final ContentDetail p0);
}
