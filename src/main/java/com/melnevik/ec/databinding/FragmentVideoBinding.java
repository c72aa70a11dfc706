/*
 * Exposes the full-screen video player view of a layout as a final field, set once by the
 * protected constructor.
 */
package com.melnevik.ec.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.melnevik.ec.ui.video.FullScreenVideo;

public abstract class FragmentVideoBinding extends ViewDataBinding {

	public final FullScreenVideo player;

	protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, FullScreenVideo player) {
		super(_bindingComponent, _root, _localFieldCount);
		this.player = player;
	}
}
