/*
 * Wraps AlertDialog.Builder in one static call that shows the dialog at once. The negative button
 * has no listener, so it only dismisses, as does cancelling when cancelable is true.
 */
package shared.app.core.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * A yes/no dialog; only yes reaches the listener.
 */
public class ConfirmDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    public static void show(Activity activity, String title, String message, String yes, String no,
                            boolean cancelable, final OnConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is called without a null check, so a null listener throws
                        // when yes is tapped.
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(no, null)
                .show();
    }
}
