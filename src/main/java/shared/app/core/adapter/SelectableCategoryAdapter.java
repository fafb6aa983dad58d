package shared.app.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;
import java.util.List;

import shared.app.core.data.model.post.content.Post;
import shared.app.core.item.SelectedCategory;
import shared.app.core.listener.OnItemClickListener;

/**
 * The home screen's sections of the user's chosen categories, each with the titles of its posts;
 * only sections whose posts have loaded are shown.
 */
public class SelectableCategoryAdapter extends RecyclerView.Adapter<SelectableCategoryAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<SelectedCategory> categories;
    private final ArrayList<List<Post>> categoryPosts;
    private OnItemClickListener listener;

    public SelectableCategoryAdapter(Context context, Activity activity, ArrayList<SelectedCategory> categories,
                                     ArrayList<List<Post>> categoryPosts) {
        this.activity = activity;
        this.categories = categories;
        this.categoryPosts = categoryPosts;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_selectable_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.title.setText(categories.get(position).getCategoryName());
        StringBuilder titles = new StringBuilder();
        for (Post post : categoryPosts.get(position)) {
            if (titles.length() > 0) titles.append('\n');
            titles.append("• ").append(Html.fromHtml(post.getTitle()));
        }
        holder.posts.setText(titles);
    }

    @Override
    public int getItemCount() {
        return Math.min(categories.size(), categoryPosts.size());
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView title, posts;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.section_title);
            posts = view.findViewById(R.id.section_posts);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(getAdapterPosition(), v);
        }
    }
}
