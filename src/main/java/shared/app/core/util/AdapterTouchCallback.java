/*
 * Connects an ItemTouchHelper to HomeCategoryAdapter so a row can be dragged up or down, and each
 * step of the drag is passed to the adapter as a move between two positions. Swiping and
 * long-press dragging are both off, so a drag begins only when something calls the helper's
 * startDrag.
 */
package shared.app.core.util;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import shared.app.core.adapter.HomeCategoryAdapter;

/**
 * Vertical drag to reorder the home categories; drags start from the row's handle, never by long press.
 */
public class AdapterTouchCallback extends ItemTouchHelper.Callback {
    private final HomeCategoryAdapter adapter;

    public AdapterTouchCallback(HomeCategoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Up and down are the only drag directions, and the zero second argument turns off every
        // swipe direction.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
