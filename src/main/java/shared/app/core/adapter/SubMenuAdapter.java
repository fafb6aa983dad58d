/*
 * Lists the site's menus in the same item_menu row that MenuAdapter uses, showing each menu's name
 * as given. Taps are reported through ItemAdapter.
 */
package shared.app.core.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import shared.app.core.api.model.menu.SubMenu;

public class SubMenuAdapter extends ItemAdapter<SubMenu> {

    public SubMenuAdapter(Activity activity, ArrayList<SubMenu> menus) {
        super(activity, menus, R.layout.item_menu);
    }

    @Override
    protected void bind(View row, int position) {
        ((TextView) row.findViewById(R.id.menu_title)).setText(items.get(position).getName());
    }
}
