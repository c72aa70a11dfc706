// Stand-in for the data-binding adapters library's ViewBindingAdapter (databinding-adapters is not served):
// the background setter of bound views.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
