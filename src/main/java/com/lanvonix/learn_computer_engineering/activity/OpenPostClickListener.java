/*
 * Opens the post linked from a notification's details screen, converting the stored text post id
 * to a number.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import shared.app.core.util.Navigator;

class OpenPostClickListener implements View.OnClickListener {
    final NotificationDetailsActivity activity;

    OpenPostClickListener(NotificationDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int postId;

        try {
            // A null, empty or non-numeric post id makes parseInt throw, so the post screen opens
            // with -1; "42" opens post 42, "abc" opens -1.
            postId = Integer.parseInt(activity.postId);
        } catch (Exception ignored) {
            postId = -1;
        }

        Navigator.getInstance().openPostActivity(activity.activity, PostDetailsActivity.class, postId, false);
    }
}
