// Stand-in for the Fragmentation library's SupportFragmentDelegate (not served by Maven), written
// from the calls this project makes: the fragment stack operations (see FragmentStack), the
// visible/invisible callbacks with lazy init, and fragment results. No animations are run.
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragmentDelegate {
    private final ISupportFragment support;
    private final Fragment fragment;
    private FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    private Handler handler;

    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedInstanceState;
    /** Set by putNewBundle; handed to onNewBundle of the page this one is brought back as. */
    Bundle newBundle;

    public SupportFragmentDelegate(ISupportFragment support) {
        if (!(support instanceof Fragment)) {
            throw new RuntimeException("Must extends Fragment");
        }
        this.support = support;
        this.fragment = (Fragment) support;
    }

    // ---- lifecycle, forwarded by the fragment ----

    public void onAttach(Activity activity) {
        if (activity instanceof FragmentActivity) {
            this.activity = (FragmentActivity) activity;
        }
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void onCreate(Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        if (fragmentAnimator == null) {
            fragmentAnimator = support.onCreateFragmentAnimator();
        }
    }

    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            this.savedInstanceState = savedInstanceState;
        }
        // No enter animation runs, so it ends at once.
        support.onEnterAnimationEnd(savedInstanceState);
    }

    /**
     * Nothing is saved in this stub; the library puts its fragment animator and the page's hidden
     * state into outState here.
     */
    public void onSaveInstanceState(Bundle outState) {
    }

    public void onResume() {
        if (!supportVisible && canBeVisible()) {
            dispatchSupportVisible(true);
        }
    }

    public void onPause() {
        if (supportVisible) {
            dispatchSupportVisible(false);
        }
    }

    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            if (supportVisible) dispatchSupportVisible(false);
        } else if (fragment.isResumed() && canBeVisible()) {
            dispatchSupportVisible(true);
        }
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!fragment.isResumed()) return;
        if (isVisibleToUser && canBeVisible()) {
            dispatchSupportVisible(true);
        } else if (!isVisibleToUser && supportVisible) {
            dispatchSupportVisible(false);
        }
    }

    public void onDestroyView() {
        // A new view gets its lazy init again.
        supportVisible = false;
        lazyInitDone = false;
    }

    public void onDestroy() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    // ---- visibility ----

    private boolean canBeVisible() {
        if (fragment.isHidden() || !fragment.getUserVisibleHint()) return false;
        Fragment parent = fragment.getParentFragment();
        if (parent == null) return true;
        if (parent instanceof ISupportFragment) return ((ISupportFragment) parent).isSupportVisible();
        return !parent.isHidden() && parent.getUserVisibleHint() && parent.isResumed();
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                support.onLazyInitView(savedInstanceState);
            }
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
        if (!fragment.isAdded()) return;
        for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
            if (!(child instanceof ISupportFragment)) continue;
            SupportFragmentDelegate d = ((ISupportFragment) child).getSupportDelegate();
            if (!visible) {
                d.dispatchSupportVisible(false);
            } else if (child.isResumed() && d.canBeVisible()) {
                d.dispatchSupportVisible(true);
            }
        }
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    // Hooks the fragment may override; the delegate's own versions do nothing.

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void onNewBundle(Bundle newBundle) {
    }

    public boolean onBackPressedSupport() {
        return false;
    }

    // ---- animators (kept, never played) ----

    public FragmentAnimator onCreateFragmentAnimator() {
        if (activity instanceof ISupportActivity) {
            return ((ISupportActivity) activity).getFragmentAnimator();
        }
        return new DefaultNoAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) {
            fragmentAnimator = support.onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    // ---- stack operations ----

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadRoot(fragment.getChildFragmentManager(), containerId, 0, toFragment);
    }

    /**
     * addToBackStack and allowAnim are ignored in this stub, which always adds the root with no
     * back stack entry; the library puts the root on the back stack when addToBackStack is true.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnim) {
        loadRootFragment(containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentStack.loadRoot(fragment.getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows one page and hides the other (all others of its container when hideFragment is null). */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Fragment show = (Fragment) showFragment;
        if (show.getFragmentManager() == null) return;
        FragmentStack.showHide(show.getFragmentManager(), show, (Fragment) hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentStack.start(fragment, toFragment, launchMode, null);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        FragmentStack.start(fragment, toFragment, ISupportFragment.STANDARD, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        FragmentStack.runPendingPops();
        if (fragment.getFragmentManager() == null) return;
        java.util.List<Fragment> removed = new java.util.ArrayList<>();
        removed.add(fragment);
        FragmentStack.replaceTop(fragment.getFragmentManager(), fragment.getId(), removed, (Fragment) toFragment);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        if (!FragmentStack.popTo(fragment, targetFragmentClass, includeTargetFragment, toFragment)) {
            start(toFragment);
        }
    }

    /** Puts toFragment in this page's place in its container. */
    public void replaceFragment(ISupportFragment toFragment, boolean addToBackStack) {
        if (addToBackStack) {
            start(toFragment);
            return;
        }
        if (fragment.getFragmentManager() == null) return;
        FragmentStack.replaceTop(fragment.getFragmentManager(), fragment.getId(),
                FragmentStack.stack(fragment.getFragmentManager(), fragment.getId()), (Fragment) toFragment);
    }

    public void pop() {
        FragmentStack.pop(fragment);
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentStack.popTo(fragment, targetFragmentClass, includeTargetFragment, null);
    }

    // ---- results and bundles ----

    /** Kept with this page and handed to its starter's onFragmentResult when this page is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        Bundle args = fragment.getArguments();
        if (args == null || !args.containsKey(FragmentStack.KEY_REQUEST_CODE)) return;
        args.putInt(FragmentStack.KEY_RESULT_CODE, resultCode);
        args.putBundle(FragmentStack.KEY_RESULT_DATA, bundle);
    }

    public void putNewBundle(Bundle newBundle) {
        this.newBundle = newBundle;
    }

    // ---- misc ----

    public void hideSoftInput() {
        View view = fragment.getView();
        if (view == null && activity != null) view = activity.getWindow().getDecorView();
        SupportHelper.hideSoftInput(view);
    }

    public void post(Runnable runnable) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    public void enqueueAction(Runnable runnable) {
        post(runnable);
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(fragment);
    }
}
