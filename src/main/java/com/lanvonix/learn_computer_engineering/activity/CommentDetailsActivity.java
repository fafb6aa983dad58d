package com.lanvonix.learn_computer_engineering.activity;

import android.os.Bundle;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import shared.app.core.data.model.post.content.Comment;
import shared.app.core.fragment.CommentDialogFragment;

/**
 * One comment above its replies; the comment itself ignores taps, a reply opens its own replies.
 * With is_reply the reply dialog opens at once.
 */
public class CommentDetailsActivity extends CommentsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        comment = (Comment) getIntent().getSerializableExtra("comment");
        commentsAdapter.setOnItemClickListener(new CommentDetailsItemClickListener(this));
        findViewById(R.id.fab_comment).setOnClickListener(new CommentDetailsClickListener(this));
        showComments((ArrayList<Comment>) getIntent().getSerializableExtra("comments"));

        if (getIntent().getBooleanExtra("is_reply", false)) handleClick();
    }

    // Opens the dialog for a reply to this comment
    void handleClick() {
        CommentDialogFragment.newInstance(postId, comment.getId()).show(getSupportFragmentManager(), "dialog_fragment");
    }
}
