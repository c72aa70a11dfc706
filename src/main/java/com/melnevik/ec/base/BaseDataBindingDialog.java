/*
 * Inflates the layout into a binding in onCreateView, then hands over to initView from
 * onViewCreated. As a result, subclasses reach their views through binding only after it exists.
 */
package com.melnevik.ec.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog whose content is a data-binding layout: the subclass names the layout (getLayoutId)
 * and fills the binding once the view exists (initView).
 */
public abstract class BaseDataBindingDialog<T extends ViewDataBinding> extends DialogFragment {

    /**
     * Set in onCreateView and null before that, so it must not be touched earlier.
     */
    protected T binding;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Does not attach the view to the container, because the fragment adds the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Lets LiveData used in the layout keep the views updated while the dialog is alive.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /** Shows the dialog under its class name as the tag. */
    public void show(FragmentManager fragmentManager) {
        // Two instances of the same dialog class end up sharing this tag.
        show(fragmentManager, getClass().getSimpleName());
    }
}
