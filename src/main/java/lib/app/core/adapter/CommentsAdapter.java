package lib.app.core.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import shared.app.core.data.model.post.content.Comment;
import shared.app.core.listener.OnItemClickListener;

/**
 * Shows comments, each with its number of replies found in allComments; taps on the row and on
 * its reply text are reported with the tapped view.
 */
public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<Comment> comments, allComments;
    private OnItemClickListener listener;

    public CommentsAdapter(Activity activity, ArrayList<Comment> comments, ArrayList<Comment> allComments) {
        this.activity = activity;
        this.comments = comments;
        this.allComments = allComments;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Comment comment = comments.get(position);
        int replies = 0;
        for (Comment other : allComments) {
            if (comment.getId().equals(other.getParent())) replies++;
        }
        holder.author.setText(comment.getAuthorName());
        holder.date.setText(comment.getDate());
        holder.content.setText(Html.fromHtml(comment.getContent()).toString().trim());
        holder.reply.setText(activity.getString(R.string.reply) + " (" + replies + ")");
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView author, date, content, reply;

        ViewHolder(View view) {
            super(view);
            author = view.findViewById(R.id.comment_author);
            date = view.findViewById(R.id.comment_date);
            content = view.findViewById(R.id.comment_content);
            reply = view.findViewById(R.id.reply_text);
            view.setOnClickListener(this);
            reply.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(getAdapterPosition(), v);
        }
    }
}
