// Stand-in for the Fragmentation library's ExtraTransaction (not served by Maven). The project
// only obtains it; its extras (tags, custom animations, shared elements) are not kept.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;

public class ExtraTransaction {
    private final Fragment from;

    ExtraTransaction(Fragment from) {
        this.from = from;
    }

    public void start(ISupportFragment toFragment) {
        if (from != null) {
            FragmentStack.start(from, toFragment, ISupportFragment.STANDARD, null);
        }
    }
}
