/*
 * Inflates the fragment's layout through DataBinding instead of the parent's layout path and ties
 * the binding to the fragment lifecycle. Setup is split into initViews at view creation and
 * initData at lazy first display. Subclasses that opt in through useEventBus are registered on the
 * activity-scoped event bus and unregistered in onDestroy.
 */
package com.melnevik.ec.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

/**
 * DataBinding Fragment基类
 */
public abstract class BaseDataBindingFragment<T extends ViewDataBinding> extends BaseBackFragment {
    protected T binding;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View parentView) {
        //no-op
    }

    @Override
    public Object provideLayout() {
        // This is not the view shown: onCreateView is overridden without calling super and returns
        // the binding root.
        return new FrameLayout(activity);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The isRegistered check keeps a recreated view from registering the same fragment twice.
        if (useEventBus() && !EventBusActivityScope.getDefault(activity).isRegistered(this)) {
            EventBusActivityScope.getDefault(activity).register(this);
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        initViews(savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBusActivityScope.getDefault(activity).unregister(this);
        }
        // Cleared in onDestroy rather than onDestroyView, so binding stays set between view
        // teardown and recreation.
        binding = null;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    public abstract int getLayoutId();

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    protected boolean useEventBus() {
        return false;
    }
}
