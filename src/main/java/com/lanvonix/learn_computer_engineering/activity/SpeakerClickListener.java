/*
 * Toggles reading the open post aloud through PostDetailsActivity.toggleSpeech, and ignores taps
 * made before the post has loaded.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

class SpeakerClickListener implements View.OnClickListener {
    final PostDetailsActivity activity;

    SpeakerClickListener(PostDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.postResponse == null) return;

        activity.toggleSpeech();
    }
}
