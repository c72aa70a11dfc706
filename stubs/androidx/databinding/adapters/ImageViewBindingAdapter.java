// Stand-in for the data-binding adapters library's ImageViewBindingAdapter (databinding-adapters is not
// served): the drawable setter of bound image views.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
