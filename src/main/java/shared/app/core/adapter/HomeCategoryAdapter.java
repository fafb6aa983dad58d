package shared.app.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;
import java.util.Collections;

import shared.app.core.api.model.category.Category;
import shared.app.core.listener.OnCategoriesChangedListener;
import shared.app.core.listener.OnItemClickListener;
import shared.app.core.listener.OnStartDragListener;

/**
 * Rows of the home categories screen: name, a check when selected, and a handle that starts a drag.
 */
public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<Category> categories;
    private final OnStartDragListener dragListener;
    private final OnCategoriesChangedListener changedListener;
    private OnItemClickListener listener;

    public HomeCategoryAdapter(Context context, ArrayList<Category> categories, OnStartDragListener dragListener,
                               OnCategoriesChangedListener changedListener) {
        this.context = context;
        this.categories = categories;
        this.dragListener = dragListener;
        this.changedListener = changedListener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Moves a row one step while it is dragged, then reports the new order.
     */
    public void onItemMove(int from, int to) {
        Collections.swap(categories, from, to);
        notifyItemMoved(from, to);
        changedListener.onCategoriesChanged(categories);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(Html.fromHtml(category.getName()).toString());
        holder.check.setVisibility(category.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnTouchListener {
        final TextView name;
        final ImageView check;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.home_cat_name);
            check = view.findViewById(R.id.home_cat_check);
            view.findViewById(R.id.home_cat_drag).setOnTouchListener(this);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onItemClick(getAdapterPosition(), v);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) dragListener.onStartDrag(this);
            return false;
        }
    }
}
