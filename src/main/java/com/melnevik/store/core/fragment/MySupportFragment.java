/*
 * Routes each Fragment lifecycle callback and each ISupportFragment method to a single
 * SupportFragmentDelegate from the Fragmentation library. Most lifecycle overrides call super and
 * then the delegate. On view destruction and destroy the delegate runs first, so it sees setup
 * after the framework and teardown before it. Navigation helpers such as start, pop and
 * loadRootFragment are thin forwards. findFragment and findChildFragment search through
 * SupportHelper.
 */
package com.melnevik.store.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * Base page: a Fragment that forwards its lifecycle to the Fragmentation delegate, so every page
 * can use the delegate's stack, lazy init and visibility callbacks.
 */
public abstract class MySupportFragment extends Fragment implements ISupportFragment {

    /**
     * One delegate per fragment, built with this. A subclass that overrides a lifecycle method
     * must call super, or the delegate misses that step.
     */
    final SupportFragmentDelegate delegate = new SupportFragmentDelegate(this);
    /**
     * Null until onAttach.
     */
    protected FragmentActivity activity;

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return delegate;
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return delegate.extraTransaction();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; the field is then read back from
        // the delegate rather than from the context.
        delegate.onAttach((Activity) context);
        activity = delegate.getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The animation comes from the delegate alone; the base Fragment's choice is never
        // consulted.
        return delegate.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        delegate.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        delegate.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    public void onDestroyView() {
        // The delegate is told before super tears down the view, while the view still exists.
        delegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Likewise, the delegate handles destroy before the framework does.
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        delegate.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Forwarded so that the delegate's visibility tracking also follows a pager that toggles
        // the hint.
        super.setUserVisibleHint(isVisibleToUser);
        delegate.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void enqueueAction(Runnable action) {
        // Both enqueueAction and post, below, go to the delegate, which decides when the runnable
        // runs.
        delegate.enqueueAction(action);
    }

    @Override
    public void post(Runnable runnable) {
        delegate.post(runnable);
    }

    /**
     * 进入动画运行完毕后执行
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        delegate.onEnterAnimationEnd(savedInstanceState);
    }

    /**
     * 懒加载初始化, 第一次可见时调用
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        delegate.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        delegate.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        delegate.onSupportInvisible();
    }

    @Override
    public final boolean isSupportVisible() {
        // Final, so visibility always comes from the delegate's state and no subclass can answer
        // differently.
        return delegate.isSupportVisible();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return delegate.onCreateFragmentAnimator();
    }

    @Override
    public FragmentAnimator getFragmentAnimator() {
        return delegate.getFragmentAnimator();
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        delegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns whatever the delegate decides; a subclass that overrides this takes over the
        // answer to a back press.
        return delegate.onBackPressedSupport();
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        // Pairs with startForResult: the result set here reaches the starter's onFragmentResult.
        delegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // requestCode is the value the starter passed to startForResult.
        delegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewBundle(Bundle args) {
        delegate.onNewBundle(args);
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        delegate.putNewBundle(newBundle);
    }

    public void hideSoftInput() {
        delegate.hideSoftInput();
    }

    /**
     * 加载根Fragment, 即Fragment内的第一个子Fragment
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        // This form uses the delegate's defaults for back stack and animation; the overload below
        // makes both explicit.
        delegate.loadRootFragment(containerId, toFragment);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        delegate.loadRootFragment(containerId, toFragment, addToBackStack, allowAnim);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        // showPosition indexes into toFragments and picks the one shown.
        delegate.loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        delegate.showHideFragment(showFragment, hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        delegate.start(toFragment);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        // launchMode takes ISupportFragment's launch-mode constants; the one-argument form uses
        // the delegate's default.
        delegate.start(toFragment, launchMode);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        delegate.startForResult(toFragment, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        delegate.startWithPop(toFragment);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        // includeTargetFragment decides whether the target class is popped as well.
        delegate.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment);
    }

    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        // With addToBackStack false, the replacement leaves no back-stack entry.
        delegate.replaceFragment(toFragment, addToBackStack);
    }

    public void pop() {
        delegate.pop();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        delegate.popTo(targetFragmentClass, includeTargetFragment);
    }

    /**
     * 找出同一FragmentManager中指定类的Fragment
     */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getFragmentManager(), fragmentClass);
    }

    /**
     * 找出子Fragment中指定类的Fragment
     */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getChildFragmentManager(), fragmentClass);
    }
}
