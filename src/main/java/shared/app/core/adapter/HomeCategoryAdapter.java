/*
 * Builds the home-category rows on top of ItemAdapter's row and click handling. It adds a touch
 * listener on each row's drag handle and a method that reorders rows. A press on the handle hands
 * the row's holder to the OnStartDragListener. onItemMove reorders the shared items list, animates
 * the move and passes the whole list to the OnCategoriesChangedListener. Each row shows the
 * decoded category name and a check while the category is selected.
 */
package shared.app.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;
import java.util.Collections;

import shared.app.core.api.model.category.Category;
import shared.app.core.listener.OnCategoriesChangedListener;
import shared.app.core.listener.OnStartDragListener;

/**
 * Rows of the home categories screen: name, a check when selected, and a handle that starts a drag.
 */
public class HomeCategoryAdapter extends ItemAdapter<Category> {
    private final OnStartDragListener dragListener;
    private final OnCategoriesChangedListener changedListener;

    public HomeCategoryAdapter(Context context, ArrayList<Category> categories, OnStartDragListener dragListener,
                               OnCategoriesChangedListener changedListener) {
        super(context, categories, R.layout.item_home_category);
        this.dragListener = dragListener;
        this.changedListener = changedListener;
    }

    /**
     * Moves a row one step while it is dragged, then reports the new order.
     */
    public void onItemMove(int from, int to) {
        // Swapping exchanges just the two entries, which matches a move only between neighbouring
        // rows. For example, a step from 2 to 3 turns [a,b,c,d] into [a,b,d,c].
        Collections.swap(items, from, to);
        notifyItemMoved(from, to);
        // The listener gets the adapter's own list rather than a copy, after every single step.
        changedListener.onCategoriesChanged(items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // The touch listener is set once per holder; holder is final so the anonymous class can
        // pass it to the drag listener.
        holder.itemView.findViewById(R.id.home_cat_drag).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) dragListener.onStartDrag(holder);
                // Returning false leaves the touch unconsumed, so the view's other touch handling
                // still receives the event.
                return false;
            }
        });
        return holder;
    }

    @Override
    protected void bind(View row, int position) {
        Category category = items.get(position);
        ((TextView) row.findViewById(R.id.home_cat_name)).setText(Html.fromHtml(category.getName()).toString());
        // INVISIBLE rather than GONE keeps the check's space, so the names line up whether or not
        // a category is selected.
        row.findViewById(R.id.home_cat_check).setVisibility(category.isSelected() ? View.VISIBLE : View.INVISIBLE);
    }
}
