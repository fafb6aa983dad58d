package shared.app.core.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import shared.app.core.favourite.FavouriteItem;

/**
 * Favourite posts; taps on the row and on its delete button are reported with the tapped view.
 */
public class FavouriteAdapter extends ItemAdapter<FavouriteItem> {

    public FavouriteAdapter(Activity activity, ArrayList<FavouriteItem> favourites) {
        super(activity, favourites, R.layout.item_favourite, R.id.btn_delete);
    }

    @Override
    protected void bind(View row, int position) {
        FavouriteItem favourite = items.get(position);
        ((TextView) row.findViewById(R.id.fav_title)).setText(Html.fromHtml(favourite.getTitle()).toString());
        showImage(row, R.id.fav_image, favourite.getImageUrl());
    }
}
