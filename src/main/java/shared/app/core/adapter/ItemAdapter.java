/*
 * Base RecyclerView adapter for the list screens. A subclass passes its list, one row layout and
 * optional view ids, and only fills rows in bind. onCreateViewHolder inflates the layout into a
 * RowHolder, which listens for clicks on the row and on each listed view. onBindViewHolder
 * forwards to bind with the row view. A click reports the holder's current adapter position and
 * the clicked view to the listener given through setItemClickListener.
 */
package shared.app.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvonix.learn_computer_engineering.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import shared.app.core.listener.OnItemClickListener;

/**
 * Base of the lists: one row of layout per item; taps on the row and on its views clickableIds
 * are reported with the tapped view.
 */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    /**
     * Kept by reference, so subclasses read and change this same list, and getItemCount follows
     * its size.
     */
    protected final List<T> items;
    private final int layout;
    /**
     * Ids of views inside the row layout that report taps on their own. Each id must exist in the
     * layout, because the findViewById result is used directly.
     */
    private final int[] clickableIds;
    private OnItemClickListener listener;

    protected ItemAdapter(Context context, List<T> items, int layout, int... clickableIds) {
        this.context = context;
        this.items = items;
        this.layout = layout;
        this.clickableIds = clickableIds;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    protected abstract void bind(View row, int position);

    /**
     * Loads url into the image view imageId of row, or shows the placeholder without a url.
     */
    protected static void showImage(View row, int imageId, String url) {
        ImageView image = row.findViewById(imageId);
        // A null or empty url sets the placeholder at once. Otherwise Picasso shows the
        // placeholder until the image arrives, and loading into a reused ImageView replaces that
        // view's earlier request.
        if (TextUtils.isEmpty(url))
            image.setImageResource(R.drawable.placeholder);
        else
            Picasso.get().load(url).placeholder(R.drawable.placeholder).into(image);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params and the row is not attached, since
        // RecyclerView attaches rows itself.
        return new RowHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class RowHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RowHolder(View row) {
            super(row);
            row.setOnClickListener(this);
            for (int id : clickableIds) row.findViewById(id).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place, which stays correct after moves
            // such as those in HomeCategoryAdapter, unlike a position captured at bind time.
            listener.onItemClick(getAdapterPosition(), v);
        }
    }
}
