package shared.app.core.listener;

import android.view.View;

/**
 * Told which row of a list was tapped, and which view of the row.
 */
public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
