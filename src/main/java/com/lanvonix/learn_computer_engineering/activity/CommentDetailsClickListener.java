/*
 * Forwards a click on its view to CommentDetailsActivity.handleClick, which decides what the click
 * does.
 */
package com.lanvonix.learn_computer_engineering.activity;

import android.view.View;

class CommentDetailsClickListener implements View.OnClickListener{
    final CommentDetailsActivity commentDetailsActivity;
    CommentDetailsClickListener(CommentDetailsActivity commentDetailsActivity){
        this.commentDetailsActivity = commentDetailsActivity;
    }
    @Override
    public void onClick(View v) {
        commentDetailsActivity.handleClick();
    }
}
