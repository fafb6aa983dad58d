package shared.app.core.listener;

import android.support.v7.widget.RecyclerView;

/**
 * Told when a row's drag handle is pressed.
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
