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

import shared.app.core.favourite.FavouriteItem;
import shared.app.core.listener.OnItemClickListener;

/**
 * Favourite posts; taps on the row and on its delete button are reported with the tapped view.
 */
public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.ViewHolder> {
    private final Activity activity;
    private final ArrayList<FavouriteItem> favourites;
    private OnItemClickListener listener;

    public FavouriteAdapter(Activity activity, ArrayList<FavouriteItem> favourites) {
        this.activity = activity;
        this.favourites = favourites;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_favourite, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FavouriteItem favourite = favourites.get(position);
        holder.title.setText(Html.fromHtml(favourite.getTitle()).toString());
        if (TextUtils.isEmpty(favourite.getImageUrl()))
            holder.image.setImageResource(R.drawable.placeholder);
        else
            Picasso.get().load(favourite.getImageUrl()).placeholder(R.drawable.placeholder).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return favourites.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView title;
        final ImageView image;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.fav_title);
            image = view.findViewById(R.id.fav_image);
            view.setOnClickListener(this);
            view.findViewById(R.id.btn_delete).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(getAdapterPosition(), v);
        }
    }
}
