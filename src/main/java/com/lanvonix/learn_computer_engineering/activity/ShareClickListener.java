/*
 * Sends the link of the post open in PostDetailsActivity to any app that accepts plain text,
 * through the system chooser.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.content.Intent;
import android.view.View;

/**
 * Shares the loaded post's link as plain text.
 */
class ShareClickListener implements View.OnClickListener {
    final PostDetailsActivity activity;

    ShareClickListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // postResponse is null until the post has loaded, so a tap before then does nothing.
        if (activity.postResponse == null) return;

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, activity.postResponse.getLink());
        // A null title leaves the chooser's default heading.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
