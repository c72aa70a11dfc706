/*
 * Maps Android permission names to localized group labels and joins those labels into one string
 * for message texts. PermissionMessages and PermissionInterceptor both build their texts from its
 * output.
 */
package permissionui;

import android.content.Context;

import com.melnevik.ec.R;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionNames {

    /**
     * Labels are joined in list order; a null or empty list gives the unknown-permission text
     * instead.
     */
    public static String joinPermissionNames(Context context, List<String> permissionLabels) {
        if (permissionLabels == null || permissionLabels.isEmpty()) {
            return context.getString(R.string.common_permission_unknown);
        }
        StringBuilder names = new StringBuilder();
        for (String permissionLabel : permissionLabels) {
            if (names.length() == 0) {
                names.append(permissionLabel);
            } else {
                names.append("").append(permissionLabel);
            }
        }
        return names.toString();
    }

    /**
     * Always returns a new list, empty when context or permissions is null, so callers can test
     * isEmpty without a null check.
     */
    public static List<String> toPermissionLabels(Context context, List<String> permissions) {
        List<String> labels = new ArrayList<>();
        if (context == null) {
            return labels;
        }
        if (permissions == null) {
            return labels;
        }
        // Read and write storage share one label, and fine and coarse location share another. The
        // contains checks keep each label once, in order of first appearance: e.g.
        // [WRITE_EXTERNAL_STORAGE, CAMERA, READ_EXTERNAL_STORAGE] gives [storage, camera]. Other
        // permissions add nothing, and a null element throws NullPointerException from the String
        // switch.
        for (String permission : permissions) {
            switch (permission) {
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    String storage = context.getString(R.string.common_permission_storage);
                    if (!labels.contains(storage)) {
                        labels.add(storage);
                    }
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                    String location = context.getString(R.string.common_permission_location);
                    if (!labels.contains(location)) {
                        labels.add(location);
                    }
                    break;
                case "android.permission.CAMERA":
                    String camera = context.getString(R.string.common_permission_camera);
                    if (!labels.contains(camera)) {
                        labels.add(camera);
                    }
                    break;
                default:
                    break;
            }
        }
        return labels;
    }
}
