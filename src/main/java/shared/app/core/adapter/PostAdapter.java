package shared.app.core.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import shared.app.core.data.model.post.content.Post;

/**
 * Post cards of the two-column grids: image, title and date; a tap on the card is reported.
 */
public class PostAdapter extends ItemAdapter<Post> {

    public PostAdapter(Activity activity, ArrayList<Post> posts) {
        super(activity, posts, R.layout.item_post);
    }

    @Override
    protected void bind(View row, int position) {
        Post post = items.get(position);
        ((TextView) row.findViewById(R.id.post_title)).setText(Html.fromHtml(post.getTitle()).toString());
        ((TextView) row.findViewById(R.id.post_date)).setText(post.getDate());
        showImage(row, R.id.post_image, post.getImageUrl());
    }
}
