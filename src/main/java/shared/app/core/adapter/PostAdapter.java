package shared.app.core.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import shared.app.core.data.model.post.content.Post;
import shared.app.core.listener.OnItemClickListener;

/**
 * Post cards of the two-column grids: image, title and date; a tap on the card is reported.
 */
public class PostAdapter extends RecyclerView.Adapter<PostAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<Post> posts;
    private OnItemClickListener listener;

    public PostAdapter(Activity activity, ArrayList<Post> posts) {
        this.activity = activity;
        this.posts = posts;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_post, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Post post = posts.get(position);
        holder.title.setText(Html.fromHtml(post.getTitle()).toString());
        holder.date.setText(post.getDate());
        if (TextUtils.isEmpty(post.getImageUrl()))
            holder.image.setImageResource(R.drawable.placeholder);
        else
            Picasso.get().load(post.getImageUrl()).placeholder(R.drawable.placeholder).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView image;
        final TextView title, date;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.post_image);
            title = view.findViewById(R.id.post_title);
            date = view.findViewById(R.id.post_date);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(getAdapterPosition(), v);
        }
    }
}
