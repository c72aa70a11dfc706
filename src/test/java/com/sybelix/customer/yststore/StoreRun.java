package com.sybelix.customer.yststore;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import me.yokeyword.fragmentation.SupportHelper;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import shopserver.ShopServer;

/**
 * Runs the store as it starts on a device: one shop server for each Robolectric sandbox (the app
 * keeps the first address it is given; SettleBetweenTests gives it this one before each test),
 * EnterActivity launched from the manifest's application.
 */
public final class StoreRun {

    public static final ShopServer SERVER = ShopServer.start(0).useForApp();

    private StoreRun() {
    }

    /** Forgets what an earlier test's run of the app stored, as on a new install. */
    public static void freshInstall() {
        // Timers an earlier test's pages left running must not fire into this one.
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        SERVER.reset();
        try {
            java.lang.reflect.Field prefs = app.util.PrefsUtil.class.getDeclaredField("prefs");
            prefs.setAccessible(true);
            ((android.content.SharedPreferences) prefs.get(null)).edit().clear().commit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        app.checkout.SessionManager.getInstance().clearLocalData();
    }

    /** Agrees to the privacy dialog the launcher shows. */
    public static void agreePrivacy(FragmentActivity activity, boolean agree) {
        if (!waitUntil(() -> !dialogViews(activity.getSupportFragmentManager()).isEmpty())) {
            throw new AssertionError("no privacy dialog");
        }
        View dialog = dialogViews(activity.getSupportFragmentManager()).get(0);
        ((android.widget.CheckBox) dialog.findViewById(app.res.ResourceIds.cb_agree)).setChecked(true);
        dialog.findViewById(agree ? app.res.ResourceIds.tv_positive : app.res.ResourceIds.tv_negative).performClick();
        idle();
    }

    public static ActivityController<EnterActivity> launch() {
        ActivityController<EnterActivity> controller = Robolectric.buildActivity(EnterActivity.class).setup();
        idle();
        return controller;
    }

    /** Lets the main looper, its clock and the server's answers move on until the condition holds. */
    public static boolean waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static Fragment top(FragmentActivity activity) {
        return (Fragment) SupportHelper.getTopFragment(activity.getSupportFragmentManager());
    }

    /** The texts a person sees: the activity's window, then each dialog shown over it. */
    public static List<String> screenText(FragmentActivity activity) {
        List<String> texts = visibleText(activity.getWindow().getDecorView());
        for (View dialog : dialogViews(activity.getSupportFragmentManager())) {
            texts.addAll(visibleText(dialog));
        }
        return texts;
    }

    public static List<View> dialogViews(androidx.fragment.app.FragmentManager manager) {
        List<View> views = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof androidx.fragment.app.DialogFragment
                    && ((androidx.fragment.app.DialogFragment) fragment).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) fragment).getDialog().isShowing()) {
                views.add(((androidx.fragment.app.DialogFragment) fragment).getDialog().getWindow().getDecorView());
            }
            views.addAll(dialogViews(fragment.getChildFragmentManager()));
        }
        return views;
    }

    /** The texts a person sees in this view, in drawing order. */
    public static List<String> visibleText(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** A finger's tap at the middle of the view, given to its window: it reaches what a person would reach there. */
    public static void tapAt(View view) {
        press(view);
        idle();
    }

    /** Presses and lets go at the view's place, without running what the tap posts to the main looper. */
    public static void press(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * A finger's pull down the list from near its top, given to its window, far enough to refresh;
     * the list must stand in a pull-to-refresh, which must start refreshing; it is answered once
     * its spinner has come to rest. The spinner's move into place is a view animation whose end,
     * met in a drawn frame, tells the page to reload; Robolectric draws no frames of its own, so the
     * window draws real ones during the pull (real graphics needed).
     */
    public static androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullDown(androidx.recyclerview.widget.RecyclerView list) {
        android.view.ViewParent parent = list.getParent();
        while (parent instanceof View && !(parent instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) {
            parent = parent.getParent();
        }
        if (!(parent instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) {
            throw new AssertionError("the list is not inside a pull-to-refresh: " + list.getParent());
        }
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) parent;
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + 5;
        float distance = 200 * list.getResources().getDisplayMetrics().density;
        View root = list.getRootView();
        org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(true);
        try {
            // the window laid out again, so that it has a surface to draw its frames on
            ((android.view.WindowManager) list.getContext().getSystemService(android.content.Context.WINDOW_SERVICE)).updateViewLayout(root, root.getLayoutParams());
            idle();
            long now = android.os.SystemClock.uptimeMillis();
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++) {
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20 * i, android.view.MotionEvent.ACTION_MOVE, x, y + distance * i / 10, 0));
            }
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 220, android.view.MotionEvent.ACTION_UP, x, y + distance, 0));
            if (!refresh.isRefreshing()) {
                throw new AssertionError("the pull started no refresh");
            }
            if (!waitUntil(() -> {
                for (int i = 0; i < refresh.getChildCount(); i++) {
                    if (refresh.getChildAt(i).getAnimation() != null) {
                        return false;
                    }
                }
                return true;
            })) {
                throw new AssertionError("the spinner never came to rest");
            }
        } finally {
            org.robolectric.shadows.ShadowView.setUseRealDrawTraversals(false);
        }
        return refresh;
    }

    /** The view's top in its window. */
    public static int windowTop(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    /** Scrolls the list until the view is at its top, then taps at the view's place. */
    public static void tapInList(androidx.recyclerview.widget.RecyclerView list, View view) {
        int[] at = new int[2];
        int[] top = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(top);
        list.scrollBy(0, at[1] - top[1]);
        idle();
        tapAt(view);
    }

    /** Whether the image view has a size and shows a picture the server sent (the app's own placeholder art is 8 px). */
    public static boolean showsPicture(android.widget.ImageView view) {
        return view != null && view.getWidth() > 0 && view.getHeight() > 0
                && view.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && view.getDrawable().getIntrinsicWidth() > 8;
    }

    /** The picture loads Glide has logged as failed in this test. */
    public static List<String> failedPictureLoads() {
        List<String> failed = new ArrayList<>();
        for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag("Glide")) {
            if (item.msg.startsWith("Load failed")) {
                failed.add(item.msg + " " + item.throwable);
            }
        }
        return failed;
    }

    /** The view takes a finger's room: 40dp each way at least. */
    public static boolean fingerSized(View view) {
        float dp = view.getResources().getDisplayMetrics().density;
        return view.getWidth() >= 40 * dp && view.getHeight() >= 40 * dp;
    }

    /** The view shows whole on the screen. */
    public static boolean wholeOnScreen(View view) {
        android.graphics.Rect box = new android.graphics.Rect();
        return view.getGlobalVisibleRect(box) && box.width() == view.getWidth() && box.height() == view.getHeight();
    }

    public static void screenshot(View root, String file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Until closed, the server fails each request under the path (an area without routes answers 404). */
    public static AutoCloseable down(String path) throws Exception {
        java.lang.reflect.Field field = shopserver.ShopServer.class.getDeclaredField("areas");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        java.util.Map<String, shopserver.Area> areas = (java.util.Map<String, shopserver.Area>) field.get(StoreRun.SERVER);
        shopserver.Area own = areas.get(path);
        StoreRun.SERVER.register(path, new shopserver.Area() { });
        return () -> {
            synchronized (StoreRun.SERVER) {
                if (own == null) {
                    areas.remove(path);
                } else {
                    areas.put(path, own);
                }
            }
        };
    }
}
