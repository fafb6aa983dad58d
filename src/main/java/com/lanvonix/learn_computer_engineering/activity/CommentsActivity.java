package com.lanvonix.learn_computer_engineering.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;
import java.util.List;

import lib.app.core.adapter.CommentsAdapter;
import lib.app.core.api.client.ApiClient;
import shared.app.core.data.model.post.content.Comment;
import shared.app.core.fragment.CommentDialogFragment;

/**
 * Base of the comment screens: the comments of post postId, a list of those whose parent is
 * comment's id (0 without a comment), shown below comment, and a button (fab_comment) that
 * subclasses bind to the comment dialog. A posted comment reloads the list.
 */
public abstract class CommentsActivity extends NavigationDrawerActivity implements CommentDialogFragment.OnCommentListener {
    Activity activity;
    int postId;
    Comment comment;
    /**
     * commentList is what the adapter shows, validComments the tappable part of it, and
     * allComments every comment of the post (for the reply counts).
     */
    final ArrayList<Comment> commentList = new ArrayList<>(), validComments = new ArrayList<>(), allComments = new ArrayList<>();
    CommentsAdapter commentsAdapter;
    boolean commentAdded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        postId = getIntent().getIntExtra("post_id", 0);
        setContentView(R.layout.activity_comment_list);

        RecyclerView commentsRecycler = findViewById(R.id.rv_comments);
        commentsRecycler.setLayoutManager(new LinearLayoutManager(this));
        commentsAdapter = new CommentsAdapter(activity, commentList, allComments);
        commentsRecycler.setAdapter(commentsAdapter);

        bindStatusViews();
        initToolbar(getString(R.string.comments));
        BannerAds.load(this);
    }

    void loadComments() {
        showLoading();
        ApiClient.getInstance().getComments(ApiClient.SITE_URL + "wp-json/wp/v2/comments?post=" + postId, 100).enqueue(new CommentsFetchCallback(this));
    }

    void showComments(List<Comment> comments) {
        allComments.clear();
        allComments.addAll(comments);
        validComments.clear();
        int parentId = comment == null ? 0 : comment.getId();
        for (Comment reply : comments)
            if (reply.getParent() == parentId) validComments.add(reply);

        commentList.clear();
        if (comment != null) commentList.add(comment);
        commentList.addAll(validComments);
        commentsAdapter.notifyDataSetChanged();

        if (commentList.isEmpty()) showNoData();
        else hideStatusViews();
    }

    @Override
    public void onCommentPosted(Boolean isSuccess, Comment newComment) {
        if (isSuccess) {
            commentAdded = true;
            loadComments();
        }
    }
}
