/*
 * Shows a cancelable confirm dialog with no title and the exit message. Confirming calls
 * AppUtils.exitApp, which finishes the activity's whole affinity, while no or cancel leaves
 * everything open.
 */
package shared.app.core.util;

import android.app.Activity;

import com.lanvonix.learn_computer_engineering.R;

/**
 * Asks before leaving the app.
 */
public class ExitHelper {

    public static void showExitDialog(final Activity activity) {
        ConfirmDialog.show(activity, null, activity.getString(R.string.exit_message), activity.getString(R.string.yes),
                activity.getString(R.string.no), true, new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        AppUtils.exitApp(activity);
                    }
                });
    }
}
