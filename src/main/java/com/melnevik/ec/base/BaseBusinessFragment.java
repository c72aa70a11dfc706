/*
 * Builds a fragment's ViewModel after the data-binding view exists and hands both to the subclass.
 * The ViewModel class is read by reflection from the subclass's second generic argument. It is
 * obtained through a ViewModelProvider scoped to this fragment unless getViewModelStoreOwner is
 * overridden. A private factory passes the fragment arguments to ViewModels whose only public
 * constructor takes a Bundle.
 */
package com.melnevik.ec.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import app.util.ListUtil;

/**
 * 业务Fragment基类，封装DataBinding和ViewModel功能
 */
public abstract class BaseBusinessFragment<T extends ViewDataBinding, V extends ViewModel>
        extends BaseDataBindingFragment<T> {
    protected V viewModel;

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated, so binding was already inflated in onCreateView
        // when bindViewModel receives it.
        viewModel = createViewModel();
        bindViewModel(binding, viewModel);
    }

    @NotNull
    private V createViewModel() {
        Type type = getClass().getGenericSuperclass();
        // This works only when the concrete class directly extends this type with real type
        // arguments. For a further subclass, the generic superclass is a plain Class and this cast
        // throws.
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Class<V> viewModelClass;
        // 获得参数化类型的实际类型参数
        viewModelClass = (Class<V>) parameterizedType.getActualTypeArguments()[1];
        return new ViewModelProvider(getViewModelStoreOwner(),
                new BundleViewModelFactory(getArguments())).get(viewModelClass);
    }

    protected ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    public abstract void bindViewModel(T binding, V mViewModel);

    private static final class BundleViewModelFactory implements ViewModelProvider.Factory {
        private final Bundle bundle;

        public BundleViewModelFactory(Bundle bundle) {
            this.bundle = bundle;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                Constructor<T>[] constructors = (Constructor<T>[]) modelClass.getConstructors();
                // Example: a ViewModel declaring only public Foo(Bundle) receives the arguments.
                // Any other constructor shape falls back to the no-arg constructor, and a failure
                // prints the trace and returns null.
                if (ListUtil.safeLength(constructors) == 1) {
                    Class<?>[] parameterTypes = constructors[0].getParameterTypes();
                    if (ListUtil.safeLength(parameterTypes) == 1 && parameterTypes[0] == Bundle.class) {
                        return modelClass.getConstructor(Bundle.class).newInstance(bundle);
                    }
                }

                return modelClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
