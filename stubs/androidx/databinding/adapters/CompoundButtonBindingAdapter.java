// Stand-in for the data-binding adapters library's CompoundButtonBindingAdapter (databinding-adapters is not
// served): the checked setter of bound check boxes.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
