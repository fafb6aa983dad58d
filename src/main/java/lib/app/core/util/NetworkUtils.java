/*
 * Checks whether a network connection is up, and shows a long Snackbar when there is none.
 */
package lib.app.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.lanvonix.learn_computer_engineering.R;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as offline. A
        // network that is present but not yet connected also gives false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showNoConnectionMessage(View view, Context context) {
        // view anchors the Snackbar, which searches up from it for a suitable parent to show in.
        Snackbar.make(view, context.getString(R.string.no_connection), Snackbar.LENGTH_LONG).show();
    }
}
