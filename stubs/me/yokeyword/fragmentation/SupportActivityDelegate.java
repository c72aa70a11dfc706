// Stand-in for the Fragmentation library's SupportActivityDelegate (not served by Maven), written
// from the calls this project makes: root loading and back handling on the activity's fragment
// stack (see FragmentStack). No animations are run.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {
    private final ISupportActivity support;
    private final FragmentActivity activity;
    private FragmentAnimator fragmentAnimator;
    private Handler handler;

    public SupportActivityDelegate(ISupportActivity support) {
        if (!(support instanceof FragmentActivity)) {
            throw new RuntimeException("Must extends FragmentActivity/AppCompatActivity");
        }
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (fragmentAnimator == null) {
            fragmentAnimator = support.onCreateFragmentAnimator();
        }
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onDestroy() {
        if (handler != null) handler.removeCallbacksAndMessages(null);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadRoot(activity.getSupportFragmentManager(), containerId, 0, toFragment);
    }

    /** Offers back to the pages on screen (deepest first), then to onBackPressedSupport. */
    public void onBackPressed() {
        Fragment top = FragmentStack.active(activity.getSupportFragmentManager());
        if (top != null && FragmentStack.dispatchBack(top)) return;
        support.onBackPressedSupport();
    }

    /** Pops the top page, or finishes the activity when only a root page is left. */
    public void onBackPressedSupport() {
        Fragment top = FragmentStack.active(activity.getSupportFragmentManager());
        if (top != null && FragmentStack.canPop(top)) {
            FragmentStack.pop(top);
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }

    public FragmentAnimator onCreateFragmentAnimator() {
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

    /** No transition ever runs, so touches are never held back. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    public void post(Runnable runnable) {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    /** Starts from the page on screen. */
    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(FragmentStack.active(activity.getSupportFragmentManager()));
    }
}
