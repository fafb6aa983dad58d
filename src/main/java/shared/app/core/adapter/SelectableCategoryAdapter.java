/*
 * Builds one section row per chosen category from two lists kept in step by index: the categories
 * held by ItemAdapter, and categoryPosts, whose list at index i holds the posts of category i.
 * bind sets the decoded category name and joins that category's post titles into one bulleted
 * text. getItemCount stops at the shorter of the two lists.
 */
package shared.app.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;
import java.util.List;

import shared.app.core.data.model.post.content.Post;
import shared.app.core.item.SelectedCategory;

/**
 * The home screen's sections of the user's chosen categories, each with the titles of its posts;
 * only sections whose posts have loaded are shown.
 */
public class SelectableCategoryAdapter extends ItemAdapter<SelectedCategory> {
    /**
     * Held by reference, so post lists the caller appends show up once the adapter is notified.
     */
    private final ArrayList<List<Post>> categoryPosts;

    public SelectableCategoryAdapter(Context context, Activity activity, ArrayList<SelectedCategory> categories,
                                     ArrayList<List<Post>> categoryPosts) {
        super(activity, categories, R.layout.item_selectable_category);
        this.categoryPosts = categoryPosts;
    }

    @Override
    protected void bind(View row, int position) {
        ((TextView) row.findViewById(R.id.section_title)).setText(Html.fromHtml(items.get(position).getCategoryName()).toString());
        StringBuilder titles = new StringBuilder();
        for (Post post : categoryPosts.get(position)) {
            // A newline goes before every title but the first, so two posts give "• A\n• B" with
            // no trailing break.
            if (titles.length() > 0) titles.append('\n');
            titles.append("• ").append(Html.fromHtml(post.getTitle()));
        }
        ((TextView) row.findViewById(R.id.section_posts)).setText(titles);
    }

    @Override
    public int getItemCount() {
        // For example, 5 categories with posts loaded for the first 3 give 3 rows, and every shown
        // index is then valid in both lists.
        return Math.min(items.size(), categoryPosts.size());
    }
}
