// Stand-in for the PickerView library's resource class (com.bigkoo.pickerview, not served). The
// library's slide animation is not available: 0 asks the window for no animation.
package com.bigkoo.pickerview;

public final class R {
    public static final class style {
        public static final int picker_view_slide_anim = 0;
    }
}
