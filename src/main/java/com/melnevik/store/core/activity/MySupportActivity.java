/*
 * Base activity for the Fragmentation library that sends lifecycle, back-press, touch, animator,
 * post and extra-transaction calls to one SupportActivityDelegate. Fragments that implement
 * ISupportFragment can then manage their stack through it. Fragment lookups go through
 * SupportHelper on the support fragment manager rather than through the delegate. The delegate
 * runs after super in onCreate and onPostCreate, but before super in onDestroy.
 */
package com.melnevik.store.core.activity;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import me.yokeyword.fragmentation.ExtraTransaction;
import me.yokeyword.fragmentation.ISupportActivity;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivityDelegate;
import me.yokeyword.fragmentation.SupportHelper;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class MySupportActivity extends AppCompatActivity implements ISupportActivity {

    /**
     * Built with this activity when the instance is constructed. Every forwarding method and
     * getSupportDelegate share this one delegate.
     */
    final SupportActivityDelegate delegate = new SupportActivityDelegate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        delegate.onPostCreate(savedInstanceState);
    }

    /**
     * Teardown runs in reverse order from creation: the delegate is cleaned up while the activity
     * is still alive, then super runs.
     */
    @Override protected void onDestroy() {
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public SupportActivityDelegate getSupportDelegate() {
        return delegate;
    }

    /**
     * 不建议复写该方法,请使用 {@link #onBackPressedSupport} 代替
     */
    @Override
    final public void onBackPressed() {
        delegate.onBackPressed();
    }

    /**
     * 请尽量复写该方法,避免复写onBackPress(),以保证SupportFragment内的onBackPressedSupport()回退事件正常执行
     */
    @Override
    public void onBackPressedSupport() {
        delegate.onBackPressedSupport();
    }

    /**
     * 加载根Fragment, 即Activity内的第一个Fragment 或 Fragment内的第一个子Fragment
     * contentFragment 内容Fragment
     */
    public void loadRootFragment(int containerId, ISupportFragment contentFragment) {
        delegate.loadRootFragment(containerId, contentFragment);
    }

    /**
     * 给外部(Activity)提供的方法
     * 找出Activity中所有的Fragment 并返回指定Fragment
     */
    public ISupportFragment findFragment(Class fragmentClass) {
        // Only fragments in this activity's support fragment manager are searched. The class
        // argument is raw, so any Class can be passed.
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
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

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        // The delegate sees the event first. Because of the short-circuit ||, normal view dispatch
        // runs only when the delegate returns false.
        return delegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override public void post(final Runnable runnable) {
        delegate.post(runnable);
    }

    @Override public ExtraTransaction extraTransaction() {
        return delegate.extraTransaction();
    }

    /**
     * 拿到顶部的Fragment
     */
    public ISupportFragment getTopFragment() {
        // The top fragment is read from the activity's own support fragment manager, not from
        // child managers passed in by a caller.
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }
}
