/*
 * Shows each category's name in a row. Unlike the adapters that report a child view, this one is
 * built without a child view id.
 */
package shared.app.core.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import shared.app.core.api.model.category.Category;

public class CategoryAdapter extends ItemAdapter<Category> {

    public CategoryAdapter(Activity activity, ArrayList<Category> categories) {
        super(activity, categories, R.layout.item_category);
    }

    /**
     * Html.fromHtml turns html entities in the name, such as &amp;, into plain characters before
     * display.
     */
    @Override
    protected void bind(View row, int position) {
        ((TextView) row.findViewById(R.id.category_name)).setText(Html.fromHtml(items.get(position).getName()).toString());
    }
}
