/*
 * Holds typed references to the views of a footer content layout so callers reach them without
 * lookups: a banner, a card, a linear container, two recycler views, two text views and a proxy
 * for a lazily inflated stub. Every field is final and is set once by the protected constructor,
 * which a concrete subclass calls after locating the views.
 */
package com.melnevik.ec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

public abstract class FragmentContentFooterBinding extends ViewDataBinding {

	public final Banner banner;

	public final CardView cardView;

	public final LinearLayout rootLayout;

	public final RecyclerView rvAd;

	public final RecyclerView rvMenu;

	public final TextView tvMore;

	public final TextView tvTitle;

	public final ViewStubProxy viewStubDrink;

	protected FragmentContentFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, Banner banner, CardView cardView, LinearLayout rootLayout, RecyclerView rvAd, RecyclerView rvMenu, TextView tvMore, TextView tvTitle, ViewStubProxy viewStubDrink) {
		super(_bindingComponent, _root, _localFieldCount);
		this.banner = banner;
		this.cardView = cardView;
		this.rootLayout = rootLayout;
		this.rvAd = rvAd;
		this.rvMenu = rvMenu;
		this.tvMore = tvMore;
		this.tvTitle = tvTitle;
		this.viewStubDrink = viewStubDrink;
	}
}
