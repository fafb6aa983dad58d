/*
 * Reports a permission request as granted only when the result array is non-empty and every entry
 * is PERMISSION_GRANTED.
 */
package shared.app.core.util;

import android.content.pm.PackageManager;

public class PermissionUtils {

    public static boolean isGranted(int[] grantResults) {
        if (grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
