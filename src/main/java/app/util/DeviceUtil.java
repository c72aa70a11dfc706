/*
 * Small static helpers around the platform: encoding a Bitmap as PNG bytes, opening the dialer or
 * location settings, URL-encoding text and checking GPS state. The intent helpers start activities
 * from AppContext.getContext() instead of an Activity, which is why they add
 * FLAG_ACTIVITY_NEW_TASK.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.core.AppContext;

// 设备与文件相关常用工具方法。

abstract public class DeviceUtil {

    // 将 Bitmap 转为 PNG 字节数组并可选择回收位图以释放内存。
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean recycle)
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        // 位图使用完成，回收以减少内存。
        if (recycle)
            bitmap.recycle();
        // The bytes are already in the stream, so recycling the bitmap above does not affect them;
        // when recycle is true, the caller must not use the bitmap again.
        byte[] res = bos.toByteArray();
        try {
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    // 使用系统拨号器拨打给定电话号码字符串。
    public static void dialPhone(String phone){
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call. A failure to start it is only printed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            AppContext.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 使用 UTF-8 编码对输入字符串进行 URL 编码，并在失败时返回 null。
    public static String urlEncode(String text)
    {
        try {
            // Spaces become '+' rather than %20, because URLEncoder follows form encoding.
            return URLEncoder.encode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.logError(e.getMessage());
            return null;
        }
    }

    // 检查是否启用 GPS（定位）服务。
    public static boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
        // Returns false instead of throwing when the location service is unavailable.
        return locationManager != null &&
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    // 打开系统的位置设置页面，以便用户启用定位或调整设置。
    public static void openLocationSettings(){
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike dialPhone, a failure to start the settings screen is not caught here.
        AppContext.getContext().startActivity(intent);
    }
}
