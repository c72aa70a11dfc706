// Stand-in for the Fragmentation library's FragmentAnimator (not served by Maven): a plain
// holder of the four transition animation resources. The stand-in runs no animations.
package me.yokeyword.fragmentation.anim;

/**
 * A plain holder in this stub; the library's FragmentAnimator is Parcelable, so it can be kept in
 * saved state.
 */
public class FragmentAnimator {
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}
