/*
 * Opens the comment dialog for the current post when the list's floating button is tapped.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

import shared.app.core.fragment.CommentDialogFragment;

class CommentListFabClickListener implements View.OnClickListener{
    final CommentListActivity commentListActivity;
    CommentListFabClickListener(CommentListActivity commentListActivity){
        this.commentListActivity = commentListActivity;
    }
    @Override
    public void onClick(View v) {
        // Show Dialog Fragment
        final android.support.v4.app.FragmentManager fragmentManager = commentListActivity.getSupportFragmentManager();
        // The dialog gets the screen's postId and -1 as its second argument.
        CommentDialogFragment dialog = CommentDialogFragment.newInstance(commentListActivity.postId, -1);

        // The tag names this fragment inside the fragment manager.
        dialog.show(fragmentManager, "dialog_fragment");
    }
}
