/*
 * Builds the permission explanation text. Permission names become localized group labels through
 * PermissionNames, and each label gets one line made of the label, the colon text and a
 * description.
 */
package permissionui;

import android.content.Context;

import com.melnevik.ec.R;

import java.util.List;

public abstract class PermissionMessages {

    /**
     * E.g. [CAMERA, ACCESS_FINE_LOCATION] gives a camera line followed by a location line. trim
     * drops the final newline, and a list with no known permission gives an empty result.
     */
    public static String buildPermissionMessage(Context context, List<String> permissions) {
        StringBuilder message = new StringBuilder();
        for (String label : PermissionNames.toPermissionLabels(context, permissions)) {
            message.append(label).append(context.getString(R.string.common_permission_colon));
            message.append(getPermissionDescription(context, label)).append("\n");
        }
        return message.toString().trim();
    }

    /**
     * Matches a localized label, not a permission name, against the three label strings; any other
     * label gets the default description.
     */
    public static String getPermissionDescription(Context context, String permission) {
        String storage = context.getString(R.string.common_permission_storage);
        String location = context.getString(R.string.common_permission_location);
        String camera = context.getString(R.string.common_permission_camera);
        if (storage.equals(permission)) {
            return context.getString(R.string.permission_desc_storage);
        }
        if (camera.equals(permission)) {
            return context.getString(R.string.permission_desc_camera);
        }
        if (location.equals(permission)) {
            return context.getString(R.string.permission_desc_location);
        }
        return context.getString(R.string.permission_desc_default);
    }
}
