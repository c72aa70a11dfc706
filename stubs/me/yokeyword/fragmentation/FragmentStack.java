// Stand-in for the Fragmentation library (not served by Maven): the fragment stacks. Each
// container view holds one stack, kept in its FragmentManager's list of added fragments (in the
// order they were added); no back stack entries are used. Every transaction runs at once
// (commitNow), so the new page is in place when the call returns; pops are queued as the
// library's are, run in order on the main looper (or before the next start or pop-to), each
// against its container's top at that time.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

final class FragmentStack {
    /** Set on fragments pushed by start; fragments loaded as roots don't have it. */
    static final String KEY_PUSHED = "fragmentation_arg_pushed";
    /** The fragment a pushed fragment hid, shown again when it is popped. */
    static final String KEY_PREV = "fragmentation_arg_prev";
    static final String KEY_REQUEST_CODE = "fragmentation_arg_request_code";
    static final String KEY_RESULT_TARGET = "fragmentation_arg_result_target";
    static final String KEY_RESULT_CODE = "fragmentation_arg_result_code";
    static final String KEY_RESULT_DATA = "fragmentation_arg_result_data";

    /** Pops asked for and not yet run, oldest first. */
    private static final List<Runnable> PENDING_POPS = new ArrayList<>();

    private FragmentStack() {
    }

    /** The fragments of one container, bottom first. */
    static List<Fragment> stack(FragmentManager fm, int containerId) {
        List<Fragment> list = new ArrayList<>();
        if (containerId == 0) return list;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ISupportFragment && f.getId() == containerId && !f.isRemoving()) {
                list.add(f);
            }
        }
        return list;
    }

    /** The page on screen in a manager: the last one that is visible, else the last shown one. */
    static Fragment active(FragmentManager fm) {
        List<Fragment> list = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            // Dialog fragments (no container) are left out.
            if (f instanceof ISupportFragment && f.getId() != 0 && !f.isRemoving()) list.add(f);
        }
        return active(list);
    }

    static Fragment active(List<Fragment> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (((ISupportFragment) list.get(i)).isSupportVisible()) return list.get(i);
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).isHidden()) return list.get(i);
        }
        return null;
    }

    static Fragment lastOfClass(FragmentManager fm, Class<?> cls) {
        List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f.getClass() == cls && !f.isRemoving()) return f;
        }
        return null;
    }

    static Bundle args(Fragment f) {
        Bundle args = f.getArguments();
        if (args == null) {
            args = new Bundle();
            f.setArguments(args);
        }
        return args;
    }

    static Fragment getFragment(FragmentManager fm, Bundle args, String key) {
        if (args == null || args.getString(key) == null) return null;
        try {
            return fm.getFragment(args, key);
        } catch (IllegalStateException gone) {
            return null;
        }
    }

    static boolean isPushed(Fragment f) {
        return f.getArguments() != null && f.getArguments().getBoolean(KEY_PUSHED, false);
    }

    /** True when back may pop this fragment: it was pushed and something lies under it. */
    static boolean canPop(Fragment f) {
        FragmentManager fm = f.getFragmentManager();
        return fm != null && isPushed(f) && stack(fm, f.getId()).size() > 1;
    }

    static void commit(FragmentManager fm, FragmentTransaction ft) {
        try {
            ft.commitNowAllowingStateLoss();
        } catch (IllegalStateException e) {
            // Started from a lifecycle callback while this manager runs another transaction: it
            // is queued and runs as soon as that one ends.
            if (e.getMessage() == null || !e.getMessage().contains("already executing")) throw e;
            ft.commitAllowingStateLoss();
            return;
        }
        // Transactions queued by callbacks of the one just run.
        fm.executePendingTransactions();
    }

    static void loadRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... roots) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < roots.length; i++) {
            Fragment f = (Fragment) roots[i];
            ft.add(containerId, f, f.getClass().getName());
            if (i != showPosition) ft.hide(f);
        }
        commit(fm, ft);
    }

    static void showHide(FragmentManager fm, Fragment show, Fragment hide) {
        FragmentTransaction ft = fm.beginTransaction();
        if (hide == null) {
            for (Fragment f : stack(fm, show.getId())) {
                if (f != show && !f.isHidden()) ft.hide(f);
            }
        } else if (hide != show) {
            ft.hide(hide);
        }
        ft.show(show);
        commit(fm, ft);
    }

    static void start(Fragment from, ISupportFragment to, int launchMode, Integer requestCode) {
        runPendingPops();
        FragmentManager fm = from.getFragmentManager();
        if (fm == null) return;
        int containerId = from.getId();
        Fragment toF = (Fragment) to;
        List<Fragment> stack = stack(fm, containerId);
        if (launchMode == ISupportFragment.SINGLETOP) {
            Fragment top = active(stack);
            if (top != null && top.getClass() == toF.getClass()) {
                newBundle(top, to);
                return;
            }
        } else if (launchMode == ISupportFragment.SINGLETASK) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Fragment found = stack.get(i);
                if (found.getClass() == toF.getClass()) {
                    List<Fragment> above = new ArrayList<>(stack.subList(i + 1, stack.size()));
                    if (!above.isEmpty()) replaceTop(fm, containerId, above, null);
                    newBundle(found, to);
                    return;
                }
            }
        }
        Bundle args = args(toF);
        args.putBoolean(KEY_PUSHED, true);
        if (requestCode != null) {
            args.putInt(KEY_REQUEST_CODE, requestCode);
            fm.putFragment(args, KEY_RESULT_TARGET, from);
        }
        Fragment prev = stack.contains(from) && !from.isHidden() ? from : active(stack);
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(containerId, toF, toF.getClass().getName());
        if (prev != null) {
            fm.putFragment(args, KEY_PREV, prev);
            ft.hide(prev);
        }
        commit(fm, ft);
    }

    private static void newBundle(Fragment existing, ISupportFragment to) {
        Bundle bundle = to.getSupportDelegate().newBundle;
        if (bundle == null) bundle = ((Fragment) to).getArguments();
        ((ISupportFragment) existing).onNewBundle(bundle);
    }

    /** Queues a pop of the top of the container that holds {@code of}. */
    static void pop(Fragment of) {
        FragmentManager fm = of.getFragmentManager();
        if (fm == null) return;
        int containerId = of.getId();
        PENDING_POPS.add(() -> {
            List<Fragment> stack = fm.isDestroyed() ? new ArrayList<>() : stack(fm, containerId);
            if (stack.isEmpty()) return;
            List<Fragment> removed = new ArrayList<>();
            removed.add(stack.get(stack.size() - 1));
            replaceTop(fm, containerId, removed, null);
        });
        new Handler(Looper.getMainLooper()).post(FragmentStack::runPendingPops);
    }

    /** Runs the queued pops in the order they were asked for. */
    static void runPendingPops() {
        while (!PENDING_POPS.isEmpty()) PENDING_POPS.remove(0).run();
    }

    /** Pops everything above the last fragment of targetClass (and that one if includeTarget). */
    static boolean popTo(Fragment from, Class<?> targetClass, boolean includeTarget, ISupportFragment add) {
        runPendingPops();
        FragmentManager fm = from.getFragmentManager();
        if (fm == null) return false;
        Fragment target = lastOfClass(fm, targetClass);
        if (!(target instanceof ISupportFragment) || target.getId() == 0) return false;
        List<Fragment> stack = stack(fm, target.getId());
        int index = stack.indexOf(target) + (includeTarget ? 0 : 1);
        List<Fragment> removed = new ArrayList<>(stack.subList(index, stack.size()));
        if (removed.isEmpty() && add == null) return true;
        replaceTop(fm, target.getId(), removed, (Fragment) add);
        return true;
    }

    /**
     * Removes {@code removed} (the top of the container, bottom first), then either adds
     * {@code add} in their place or shows the page the lowest removed one had hidden. Results
     * set by removed fragments started for a result reach their starters afterwards.
     */
    static void replaceTop(FragmentManager fm, int containerId, List<Fragment> removed, Fragment add) {
        List<Fragment> remaining = stack(fm, containerId);
        remaining.removeAll(removed);
        Fragment lowest = removed.isEmpty() ? null : removed.get(0);
        Fragment prev = lowest == null ? null : getFragment(fm, lowest.getArguments(), KEY_PREV);
        if (!remaining.contains(prev)) prev = null;

        List<Object[]> results = new ArrayList<>();
        for (Fragment r : removed) {
            Bundle args = r.getArguments();
            if (args == null || !args.containsKey(KEY_REQUEST_CODE)) continue;
            Fragment target = getFragment(fm, args, KEY_RESULT_TARGET);
            if (target instanceof ISupportFragment && !removed.contains(target)) {
                results.add(new Object[]{target, args.getInt(KEY_REQUEST_CODE),
                        args.getInt(KEY_RESULT_CODE, ISupportFragment.RESULT_CANCELED),
                        args.getBundle(KEY_RESULT_DATA)});
            }
        }

        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment r : removed) ft.remove(r);
        if (add != null) {
            Bundle args = args(add);
            if (lowest == null || isPushed(lowest)) args.putBoolean(KEY_PUSHED, true);
            if (prev != null) fm.putFragment(args, KEY_PREV, prev);
            ft.add(containerId, add, add.getClass().getName());
        } else {
            Fragment show = prev != null ? prev
                    : remaining.isEmpty() ? null : remaining.get(remaining.size() - 1);
            if (show != null && show.isHidden()) ft.show(show);
        }
        commit(fm, ft);

        for (Object[] result : results) {
            ((ISupportFragment) result[0]).onFragmentResult((Integer) result[1], (Integer) result[2], (Bundle) result[3]);
        }
    }

    /** Offers back to the deepest page first; a child stack is popped before its host is asked. */
    static boolean dispatchBack(Fragment f) {
        if (f.isAdded()) {
            Fragment child = active(f.getChildFragmentManager());
            if (child != null) {
                if (dispatchBack(child)) return true;
                if (canPop(child)) {
                    pop(child);
                    return true;
                }
            }
        }
        return ((ISupportFragment) f).onBackPressedSupport();
    }
}
