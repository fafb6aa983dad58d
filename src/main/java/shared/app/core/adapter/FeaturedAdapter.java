/*
 * Supplies a ViewPager with one page per category. getCount follows the list size, and
 * instantiateItem inflates a page, fills it from the category at that position and adds it to the
 * container. destroyItem removes that same view again. The page view itself serves as the key
 * object, so isViewFromObject only has to compare identities.
 */
package shared.app.core.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import java.util.ArrayList;

import shared.app.core.api.model.category.Category;

/**
 * The home screen's featured pager: one page per category with its name and post count.
 */
public class FeaturedAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<Category> categories;

    public FeaturedAdapter(Context context, ArrayList<Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is not attached here because it is added to the container explicitly further
        // down, and a view that already has a parent cannot be added again.
        View page = LayoutInflater.from(context).inflate(R.layout.item_featured, container, false);
        // The name goes through Html.fromHtml so entities such as &amp; show as &. The Double
        // count is cut to an int, so 12.0 shows as 12 in the featured_count string.
        Category category = categories.get(position);
        ((TextView) page.findViewById(R.id.featured_title)).setText(Html.fromHtml(category.getName()).toString());
        ((TextView) page.findViewById(R.id.featured_count)).setText(
                context.getString(R.string.featured_count, category.getCount().intValue()));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
