/*
 * Fills item_menu_tab rows with the tab names, taken as they are without HTML decoding. Taps reach
 * the listener set on ItemAdapter, together with the tab's position.
 */
package shared.app.core.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import shared.app.core.api.model.menu.MenuTab;

/**
 * The home screen's horizontal menu tabs.
 */
public class MenuTabAdapter extends ItemAdapter<MenuTab> {

    public MenuTabAdapter(Activity activity, ArrayList<MenuTab> tabs) {
        super(activity, tabs, R.layout.item_menu_tab);
    }

    @Override
    protected void bind(View row, int position) {
        ((TextView) row.findViewById(R.id.tab_title)).setText(items.get(position).getName());
    }
}
