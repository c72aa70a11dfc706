/*
 * Dialog fragment that implements ISupportFragment by passing each lifecycle callback and support
 * method to one SupportFragmentDelegate. This lets dialogs join Fragmentation's visibility, lazy
 * init, animation, result, new-bundle and back-press handling the same way other support fragments
 * do. Most lifecycle overrides call super first and then the delegate; onDestroyView and onDestroy
 * reverse that order. Both onAttach overloads give the delegate the host and then cache the
 * delegate's activity in the protected activity field for subclasses.
 */
package com.melnevik.store.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragmentDelegate;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 *每个Fragment依赖一个SupportFragmentDelegate实现相关操作
 */

public abstract class SupportDialogFragment extends AppCompatDialogFragment implements ISupportFragment {
    /**
     * Created with this fragment at construction and shared by every forwarding method below. It
     * is package-private and final, so getSupportDelegate always returns this same instance.
     */
    final SupportFragmentDelegate supportDelegate = new SupportFragmentDelegate(this);
    /**
     * Filled in from the delegate in onAttach, so it is null until the fragment is attached.
     */
    protected FragmentActivity activity;


    @Override
    public FragmentAnimator getFragmentAnimator() {
        return supportDelegate.getFragmentAnimator();
    }

    @Override
    public SupportFragmentDelegate getSupportDelegate() {
        return supportDelegate;
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        supportDelegate.putNewBundle(newBundle);
    }

    /**
     * Fragment过渡动画
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return supportDelegate.onCreateFragmentAnimator();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        supportDelegate.onAttach(activity);
        // The field takes the delegate's view of the activity, not the raw argument, so both
        // overloads store it the same way.
        this.activity = supportDelegate.getActivity();
    }

    /**
     * 初始化后关联SupportActivity
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host Context to be an Activity; any other Context throws
        // ClassCastException here.
        supportDelegate.onAttach((Activity) context);
        activity = supportDelegate.getActivity();
    }

    /**
     * @param savedInstanceState 创建初始化操作
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportDelegate.onCreate(savedInstanceState);
    }

    /**
     * Fragment 切换时的动画
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Every transition animation comes from the delegate; super's animation is never
        // consulted.
        return supportDelegate.onCreateAnimation(transit, enter, nextAnim);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        supportDelegate.onActivityCreated(savedInstanceState);
    }

    /**
     * 保存数据
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        supportDelegate.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        supportDelegate.onResume();
    }

    /**
     * 进入可见,
     */
    @Override
    public void onSupportVisible() {
        supportDelegate.onSupportVisible();
    }

    /**
     * 消失不可见
     */
    @Override
    public void onSupportInvisible() {
        supportDelegate.onSupportInvisible();
    }

    @Override
    public final boolean isSupportVisible() {
        // Final, so subclasses cannot change how visibility is reported. The answer always comes
        // from the delegate's tracking.
        return supportDelegate.isSupportVisible();
    }

    @Override
    public void enqueueAction(Runnable action) {
        supportDelegate.enqueueAction(action);
    }

    /**
     * 进入动画运行完毕后执行
     * @param savedInstanceState
     */
    @Override
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
        supportDelegate.onEnterAnimationEnd(savedInstanceState);
    }

    public void loadMultipleRootFragment(int rootFragmentId, int showPosition, ISupportFragment... toFragment) {
        // showPosition selects which of the toFragment varargs the delegate shows inside the
        // rootFragmentId container.
        supportDelegate.loadMultipleRootFragment(rootFragmentId, showPosition, toFragment);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        // A null fragment to show is ignored here and never reaches the delegate. hideFragment is
        // passed on even when it is null.
        if (showFragment == null) {
            return;
        }
        supportDelegate.showHideFragment(showFragment, hideFragment);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        supportDelegate.onHiddenChanged(hidden);
    }

    /**
     *  懒加载初始化
     * @param savedInstanceState
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        supportDelegate.onLazyInitView(savedInstanceState);
    }

    /**
     * 退出当前fragment
     */
    public void pop() {
        supportDelegate.pop();
    }

    @Override
    public boolean onBackPressedSupport() {
        // The delegate's boolean tells the activity whether this fragment consumed the back press.
        return supportDelegate.onBackPressedSupport();
    }

    @Override
    public void onPause() {
        super.onPause();
        supportDelegate.onPause();
    }

    @Override
    public void onDestroyView() {
        // The delegate releases its view-related state while the view still exists, then super
        // destroys the view.
        supportDelegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The same order as onDestroyView: delegate cleanup first, then super.
        supportDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super records the hint first, so the delegate's visibility logic sees it already
        // applied.
        supportDelegate.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        supportDelegate.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void setFragmentResult(int resultCode, Bundle bundle) {
        supportDelegate.setFragmentResult(resultCode, bundle);
    }

    @Override
    public void onNewBundle(Bundle newBundle) {
        supportDelegate.onNewBundle(newBundle);
    }

    @Override
    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        supportDelegate.setFragmentAnimator(fragmentAnimator);
    }

    @Override
    public void post(Runnable runnable) {
        // The runnable is queued through the delegate rather than posted straight to a view.
        supportDelegate.post(runnable);
    }

    @Override
    public ExtraTransaction extraTransaction() {
        return supportDelegate.extraTransaction();
    }

}
