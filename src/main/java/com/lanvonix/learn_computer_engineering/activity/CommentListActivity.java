package com.lanvonix.learn_computer_engineering.activity;

import android.content.Intent;
import android.os.Bundle;

import com.lanvonix.learn_computer_engineering.R;

/**
 * The top-level comments of a post. Finishing gives back whether a comment was posted here, so
 * the caller can reload its own comments.
 */
public class CommentListActivity extends CommentsActivity {

    static boolean isCommentAdded(Intent data) {
        return data.getBooleanExtra("comment_added", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        commentsAdapter.setOnItemClickListener(new CommentListItemClickListener(this));
        findViewById(R.id.fab_comment).setOnClickListener(new CommentListFabClickListener(this));
        loadComments();
    }

    @Override
    public void finish() {
        setResult(RESULT_OK, new Intent().putExtra("comment_added", commentAdded));
        super.finish();
    }
}
