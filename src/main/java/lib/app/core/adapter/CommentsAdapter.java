/*
 * Binds one comment per row from the displayed list. Reply counts come from allComments, which is
 * a separate list and can hold comments that are not shown.
 */
package lib.app.core.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import shared.app.core.adapter.ItemAdapter;
import shared.app.core.data.model.post.content.Comment;
import shared.app.core.listener.OnItemClickListener;

/**
 * Shows comments, each with its number of replies found in allComments; taps on the row and on
 * its reply text are reported with the tapped view.
 */
public class CommentsAdapter extends ItemAdapter<Comment> {
    private final ArrayList<Comment> allComments;

    public CommentsAdapter(Activity activity, ArrayList<Comment> comments, ArrayList<Comment> allComments) {
        super(activity, comments, R.layout.item_comment, R.id.reply_text);
        this.allComments = allComments;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setItemClickListener(listener);
    }

    @Override
    protected void bind(View row, int position) {
        Comment comment = items.get(position);
        // Scans allComments for comments whose parent equals this comment's id, so each bind is
        // linear in allComments. Only direct replies count: with comments 5, 6 (parent 5) and 7
        // (parent 6), row 5 shows one reply.
        int replies = 0;
        for (Comment other : allComments) {
            // equals is called on this comment's id, so another comment with a null parent is
            // simply not counted.
            if (comment.getId().equals(other.getParent())) replies++;
        }
        ((TextView) row.findViewById(R.id.comment_author)).setText(comment.getAuthorName());
        ((TextView) row.findViewById(R.id.comment_date)).setText(comment.getDate());
        ((TextView) row.findViewById(R.id.comment_content)).setText(Html.fromHtml(comment.getContent()).toString().trim());
        ((TextView) row.findViewById(R.id.reply_text)).setText(context.getString(R.string.reply) + " (" + replies + ")");
    }
}
