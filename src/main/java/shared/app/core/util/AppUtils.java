/*
 * Static helpers that turn drawer actions into platform intents or calls on the activity they are
 * given: a chooser for sharing a text that ends with the app's store link, a market URI for
 * rating, finishing the task, dialling and a short toast. The class keeps no state, and each call
 * acts at once on its activity.
 */
package shared.app.core.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.lanvonix.learn_computer_engineering.R;

/**
 * Share, rate, exit, call and toast actions of the drawer.
 */
public class AppUtils {

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text)
                + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // createChooser makes the system show an app picker every time, titled with the app name.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.app_name)));
    }

    public static void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void exitApp(Activity activity) {
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity, not only the caller.
        activity.finishAffinity();
    }

    /**
     * Without the CALL_PHONE permission it asks for it under request code 114 instead.
     */
    public static void callNumber(Activity activity, String number) {
        // ACTION_CALL dials at once instead of opening the dialler, which is why the permission is
        // checked first. When permission is missing the number is not kept, so the caller has to
        // dial again once the answer reaches the activity's onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
            activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
        else
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 114);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
