/*
 * Lists the entries of one menu level in item_menu rows, showing each title with its HTML entities
 * decoded. Taps are reported through the listener set on ItemAdapter.
 */
package shared.app.core.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import shared.app.core.api.model.menu.MenuEntry;

/**
 * The entries of one level of a site menu.
 */
public class MenuAdapter extends ItemAdapter<MenuEntry> {

    public MenuAdapter(Activity activity, ArrayList<MenuEntry> entries) {
        super(activity, entries, R.layout.item_menu);
    }

    @Override
    protected void bind(View row, int position) {
        ((TextView) row.findViewById(R.id.menu_title)).setText(Html.fromHtml(items.get(position).getTitle()).toString());
    }
}
