/*
 * Robolectric tests of the menu, sub-menu, category, home-category and link screens. Each list is
 * laid out by hand and every row is tapped. The screens started are summed up as a string of
 * four-letter pieces of class names, so one assert checks a whole routing table. Menu replies can
 * also be fed straight into the callbacks as Gson-built entries, to cover each entry type on every
 * menu level. The last test stops the shared stub site and starts it again in finally, so later
 * tests still find it on the same port.
 */
package com.lanvonix.learn_computer_engineering.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.webkit.*;

import com.google.gson.Gson;
import com.lanvonix.learn_computer_engineering.R;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;

import java.util.*;

import retrofit2.Response;
import shared.app.core.api.model.category.Category;
import shared.app.core.api.model.menu.*;
import shared.app.core.database.dao.CategoryDao;
import stubs.StubSite;

public class MenuAndCategoryTest extends AppTest {
    /**
     * Menu JSON with one entry per case: an unrecognised type, category, post, page, custom, and
     * one with children but no type. Gson's lenient parsing accepts the unquoted names.
     */
    static final String ALL = "[{title:x,type:x},{title:c,type:category,object_id:5},{title:p,type:post,object_id:2},"
            + "{title:a,type:page},{title:k,type:custom},{title:n,children:[{title:x}]}]";
    /**
     * Intents from the latest taps() call, in row order, with null where a tap started nothing.
     */
    List<Intent> opened = new ArrayList<>();

    <T extends Activity> T drawer(MainActivity home, int item, Class<T> cls) {
        home.onNavigationItemSelected(home.getNavigationView().getMenu().findItem(item));
        return next(cls);
    }

    <T extends Activity> T open(Class<T> cls, Intent in) {
        return Robolectric.buildActivity(cls, in).setup().get();
    }

    RecyclerView list(Activity a) {
        // Sub-category screens list posts in rvPosts; every other screen here uses rv_menus.
        RecyclerView rv = a.findViewById(a instanceof SubCategoryListActivity ? R.id.rvPosts : R.id.rv_menus);
        // Measured with an unspecified size and laid out 3000 tall, so every row gets a view
        // holder and can be tapped.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 3000);
        return rv;
    }

    void tap(Activity a, int row) {
        list(a).findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Taps every row; names the screen each opened by 4 letters ("-" for none). */
    String taps(Activity a) {
        String s = "";
        opened.clear();
        for (int i = 0; i < list(a).getAdapter().getItemCount(); i++) {
            tap(a, i);
            Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            opened.add(in);
            // The short class name starts with the subpackage, for example
            // .activity.SubMenuListActivity. Since .activity. is ten characters, substring(10, 14)
            // gives the first four letters of the class name, SubM here.
            s += in == null ? " -" : " " + in.getComponent().getShortClassName().substring(10, 14);
        }
        return s.trim();
    }

    boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    String rows() {
        String s = "";
        for (var c : new CategoryDao(RuntimeEnvironment.getApplication()).getSelectedCategories()) s += c.getCategoryName() + c.getPosition() + " ";
        return s;
    }

    @Test
    public void menusAndTheirItems() throws Exception {
        var m = drawer(StartTest.startApp(), R.id.action_menus, MenuListActivity.class);
        await(() -> m.subMenuAdapter != null);
        assertEquals(8, m.categories.size()); // over 2 pages of 5
        assertEquals("SubM SubM", taps(m));
        // opened.get(0) is the intent from the first row's tap and carries that menu's id.
        var s = open(SubMenuListActivity.class, opened.get(0));
        await(() -> s.menuItems.size() > 0);
        assertEquals("Post SubS Cust Cust Cust", taps(s));
        // The fifth row is a custom link, whose title and URL reach the link screen as extras.
        Intent link = opened.get(4);
        assertEquals("Contact", link.getStringExtra("title"));
        assertEquals("http://localhost:8089/about/#contact", link.getStringExtra("url"));
        assertEquals("SubS SubC", taps(open(SubSubMenuListActivity.class, opened.get(1))));
        assertEquals("Post Post", taps(open(SubSubMenuListActivity.class, opened.get(0))));
    }

    @Test
    public void oneMenuAndTheRulesOnEveryLevel() {
        Gson g = new Gson();
        var m = open(MenuListActivity.class, null);
        await(() -> m.subMenuAdapter != null);
        // Keeps only the second menu, then rebuilds the list from scratch. An empty reply shows no
        // data, and a reply with one menu leads to menuAdapter being filled, which the await waits
        // for.
        var one = m.subMenus.subList(1, 2);
        m.subMenus = new ArrayList<>();
        new SubMenuCallback(m).onResponse(null, Response.success(List.of())); // a site with no menus
        assertTrue(shown(m, R.id.noDataView));
        new SubMenuCallback(m).onResponse(null, Response.success(one));
        await(() -> m.menuAdapter != null);
        // Feeding ALL through MenuCallback puts every entry type on the top level.
        new MenuCallback(m).onResponse(null, Response.success(g.fromJson("{items:" + ALL + "}", MenuResponse.class)));
        var s = open(SubMenuListActivity.class, new Intent().putExtra("menu_id", 9));
        await(() -> shown(s, R.id.noDataView)); // refused: no such menu
        // The same ALL entries are tapped on the top level and as a sub-sub menu's children. In
        // order they give no screen for the unrecognised type, SubC for category, Post for post,
        // Cust for page and custom, and SubS for the entry with children.
        for (Activity a : List.of(m, open(SubSubMenuListActivity.class,
                new Intent().putExtra("menu_entry", g.fromJson("{children:" + ALL + "}", MenuEntry.class)))))
            assertEquals("- SubC Post Cust Cust SubS", taps(a));
    }

    @Test
    public void categoriesAndTheirPosts() throws Exception {
        var c = drawer(StartTest.startApp(), R.id.action_categories, CategoryListActivity.class);
        await(() -> c.parentCategories.size() > 0);
        assertEquals("SubC SubC SubC SubC", taps(c));
        var s = open(SubCategoryListActivity.class, opened.get(0));
        await(() -> s.posts.size() == 6); // Hardware and its subcategories
        assertEquals("Post Post Post Post Post Post", taps(s));
    }

    @Test
    public void categoryPageSizeGrows() {
        var ac = Robolectric.buildActivity(CategoryListActivity.class);
        var c = ac.get();
        // perPage is set before setup, so the first request uses three. The await checks that it
        // ends at 9 with all four parents loaded.
        c.perPage = 3;
        ac.setup();
        await(() -> c.perPage == 9 && c.parentCategories.size() == 4);
    }

    @Test
    public void homeCategories() throws Exception {
        var h = drawer(StartTest.startApp(), R.id.action_home_cat, HomeCategoriesActivity.class);
        await(() -> h.categories.size() == 8);
        // Row 2, which is Networking, and row 0, Hardware, end selected. Row 1 is tapped twice and
        // ends unselected, so the stored positions are the row indexes 0 and 2.
        for (int row : new int[] {2, 0, 1, 1}) tap(h, row);
        assertEquals("Hardware0 Networking2 ", rows());
        RecyclerView rv = list(h);
        View row = rv.getChildAt(2);
        assertTrue(row.findViewById(R.id.home_cat_check).isShown());
        // drag Networking's handle (at the row's end) up two rows
        for (int i = 0; i < 20; i++) {
            // Twenty touch events at x 660, where the handle sits: one down, eighteen moves of 14
            // pixels up each, then one up. Laying out again after each event lets the helper find
            // the rows it passes.
            rv.dispatchTouchEvent(MotionEvent.obtain(0, i, i == 0 ? 0 : i < 19 ? 2 : 1, 660, row.getTop() + 40 - i * 14, 0));
            list(h);
        }
        // After the drag, the stored positions follow the new order.
        assertEquals("Networking0 Hardware1 ", rows());
        // Up from the toolbar returns to a fresh home that shows Networking first. The screen
        // opened again lists the chosen categories first, in order, with the rest unselected.
        h.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        var home = next(MainActivity.class);
        await(() -> home.selectableAdapter.getItemCount() == 2);
        assertEquals("Networking", home.selectableCategories.get(0).getCategoryName());
        var again = drawer(home, R.id.action_home_cat, HomeCategoriesActivity.class);
        await(() -> again.categories.size() == 8);
        assertEquals("Networking", again.categories.get(0).getName());
        assertTrue(again.categories.get(1).isSelected() && !again.categories.get(2).isSelected());
        // Back also starts MainActivity, which next() checks.
        again.onBackPressed();
        next(MainActivity.class);
    }

    @Test
    public void linkScreen() throws Exception {
        var l = drawer(StartTest.startApp(), R.id.privacy_policy, CustomLinkAndPageActivity.class);
        WebView w = l.findViewById(R.id.web_view);
        assertEquals("Privacy policy", l.getSupportActionBar().getTitle());
        // The title and URL shown come from the extras the drawer passes.
        assertEquals("http://localhost:8089/privacy-policy/", shadowOf(w).getLastLoadedUrl());
        var c = shadowOf(w).getWebViewClient();
        c.onPageFinished(w, "u");
        assertFalse(shown(l, R.id.loadingView));
        c.onPageStarted(w, "u", null);
        assertTrue(shown(l, R.id.loadingView));
        // An error followed by finish leaves no-data showing instead of the page.
        c.onReceivedError(w, -2, "", "u");
        c.onPageFinished(w, "u"); // the WebView finishes failed pages too
        assertTrue(shown(l, R.id.noDataView));
    }

    @Test
    public void failedRequestsShowNoData() throws Exception {
        site.stop();
        try {
            // Every screen gets the same intent, with a title and a one-category list, so each one
            // reaches its request and must show no-data when the request fails.
            var in = new Intent().putExtra("title", "t")
                    .putExtra("categories", new ArrayList<>(List.of(new Category(1, "t", 0.0, 0.0))));
            for (var cls : List.of(MenuListActivity.class, SubMenuListActivity.class,
                    CategoryListActivity.class, SubCategoryListActivity.class, HomeCategoriesActivity.class)) {
                var a = open(cls, in);
                await(() -> shown(a, R.id.noDataView));
            }
        } finally {
            site = StubSite.start(8089);
        }
    }
}
