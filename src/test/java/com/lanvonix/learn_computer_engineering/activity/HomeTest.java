/*
 * Robolectric tests of the splash and home screens against the stub site. They cover the splash's
 * timed hand-off, loading and reloading every home section, the notification badge, the taps that
 * open other screens, the drawer actions and the CALL_PHONE permission result. The fixture stores
 * chosen home categories through CategoryDao before starting the app, then waits until the
 * selectable adapter holds that many rows. Helpers check that each opened screen has an ad view as
 * the first child of its banner container. They return the intent that screen was started with, so
 * a test can assert on its extras in one line.
 */
package com.lanvonix.learn_computer_engineering.activity;

import static android.view.View.*;
import static com.lanvonix.learn_computer_engineering.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowView.innerText;

import android.app.*;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;
import com.facebook.ads.AdView;
import com.lanvonix.learn_computer_engineering.R;
import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;
import java.time.Duration;
import shared.app.core.database.dao.CategoryDao;

public class HomeTest extends AppTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uses the application context; it seeds and removes the home categories that the home screen
     * reads back.
     */
    final CategoryDao dao = new CategoryDao(app);
    MainActivity home;

    View v(int id) {
        return home.findViewById(id);
    }

    View row(int id, int i) {
        return ((RecyclerView) v(id)).findViewHolderForAdapterPosition(i).itemView;
    }

    void home(int... chosen) throws Exception {
        // Position is -id, so a larger id sorts first: for example, id 4 at position -4 comes
        // before id 3 at position -3.
        for (int id : chosen) dao.addHomeCategory(id, "c &amp; d", -id);
        home = StartTest.startApp();
        // Waits until the selectable adapter holds one row per chosen id. For home() with no ids
        // the target count is zero.
        await(() -> home.selectableAdapter.getItemCount() == chosen.length);
    }

    static Intent banner(Activity a) {
        // Fails unless the screen's banner container has an ad view as its first child.
        assertTrue(((ViewGroup) a.findViewById(banner_container)).getChildAt(0) instanceof AdView);
        return a.getIntent();
    }

    static Intent tap(View v, Class cls) {
        v.performClick();
        return banner(next(cls));
    }

    Intent nav(int item, Class cls) {
        // Calls the drawer handler directly. With a null class the raw started intent is returned,
        // for actions such as share or rate that leave the app.
        home.onNavigationItemSelected(home.getNavigationView().getMenu().findItem(item));
        return cls == null ? started() : banner(next(cls));
    }

    Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** What the pull gesture's end does. */
    void pull() {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh, skipping
        // both the gesture and the spinner.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(v(swipe_refresh), "mListener").onRefresh();
    }

    @Test
    public void splashWithoutNetwork() {
        // A null active network makes the splash show no_connection, and after the wait nothing
        // has been started.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        var splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs whatever the splash posted within the next 2.5 seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(innerText(splash.getWindow().getDecorView()).contains(app.getString(R.string.no_connection)));
        assertNull(started());
    }

    @Test
    public void splashOpensHomeOnceAndOnlyWhileShown() {
        var splash = Robolectric.buildActivity(SplashActivity.class).setup().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(started()); // left before its wait ended
        // Resume, pause and resume again must still give exactly one start of MainActivity; a
        // second started() returning null proves there was no second start.
        splash.resume().pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertNull(started());
    }

    @Test
    public void homeLoadsEverySection() throws Exception {
        home(3, 4);
        assertTrue(innerText(v(rl_top)).contains("I2C"));
        // The featured pager holds exactly one page of pageSize posts.
        assertEquals(home.pageSize, home.featuredAdapter.getCount());
        await(() -> home.gridPosts.size() == 9);
        assertEquals(9, ((ViewGroup) v(rvPosts)).getChildCount()); // every row, not only those on screen
        // stored order: 4, 3; names decoded
        assertTrue(innerText(row(rvSelectableCategories, 0)).contains("c & d"));
        assertTrue(innerText(row(rvSelectableCategories, 0)).contains("Microcontrollers"));
        assertTrue(innerText(row(rvSelectableCategories, 1)).contains("OSI Model"));
    }

    @Test
    public void refusedRequestLeavesOthers() throws Exception {
        home();
        // none chosen: no request, loader hidden
        assertEquals(GONE, home.selectableCategoryLoader.getVisibility());
        // After the refusal the featured block and the loading view hide, while the category
        // section stays visible, so one failed request does not blank the screen.
        home.pageSize = 0; // refused by the site
        pull();
        await(() -> home.featuredPagerContainer.getVisibility() == GONE && v(loadingView).getVisibility() == GONE);
        assertEquals(VISIBLE, home.categoryContainer.getVisibility());
    }

    @Test
    public void pullReloadsEverySection() throws Exception {
        home();
        Object old = home.featuredAdapter;
        dao.addHomeCategory(3, "c", 1);
        dao.addHomeCategory(4, "c", 0);
        pull();
        // Pulling twice before any reply arrives checks that overlapping reloads end with one set
        // of results, not two.
        pull();
        await(() -> home.categoryPosts.size() > 1 && home.featuredAdapter != old && v(loadingView).getVisibility() == GONE);
        Thread.sleep(500); // the first pull's replies land too
        await(() -> true);
        // Two chosen categories give two category posts once the replies from both pulls have
        // landed.
        assertEquals(2, home.categoryPosts.size());
        assertEquals(1, ((ViewGroup) v(banner_container)).getChildCount()); // each pull's banner replaces the last
        assertTrue(innerText(row(rvSelectableCategories, 1)).contains("OSI Model"));
        // While the featured pager is being dragged, pull to refresh is disabled, and ending the
        // drag enables it again.
        home.featuredPager.beginFakeDrag();
        assertFalse(v(swipe_refresh).isEnabled());
        home.featuredPager.endFakeDrag();
        assertTrue(v(swipe_refresh).isEnabled());
        // With no categories chosen, a pull empties the selectable list.
        dao.removeHomeCategory(3);
        dao.removeHomeCategory(4);
        pull();
        // A short idle is enough, since with nothing chosen no category request is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, ((ViewGroup) v(rvSelectableCategories)).getChildCount());
    }

    @Test
    public void badgeCountsNotifications() throws Exception {
        home();
        var badge = (TextView) v(notificationCount);
        // The badge starts invisible when there are no notifications.
        assertEquals(INVISIBLE, badge.getVisibility());
        var push = new Intent(app.getPackageName() + ".PUSH");
        app.sendBroadcast(push);
        await(() -> badge.getVisibility() == VISIBLE && "1".contentEquals(badge.getText()));
        // The second push arrives while home is paused. After onResume the badge shows 2, the
        // total stored.
        home.onPause();
        app.sendBroadcast(push);
        await(() -> true);
        home.onResume();
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void homeTapsOpenTheirScreens() throws Exception {
        home(4);
        // Each tap checks an extra the opened screen received. The expected values come from the
        // stub site's data and the category stored by home(4).
        assertEquals(2, tap(row(rvMenus, 0), SubMenuListActivity.class).getIntExtra("menu_id", 0));
        assertEquals(114, tap(v(rl_top), PostDetailsActivity.class).getIntExtra("post_id", 0));
        assertEquals(113, tap(row(rvPosts, 0), PostDetailsActivity.class).getIntExtra("post_id", 0));
        assertTrue(tap(v(txt_see_more_featured), PostListActivity.class).getBooleanExtra("isFromFeatured", false));
        assertFalse(tap(v(txt_see_more_recent), PostListActivity.class).getBooleanExtra("isFromFeatured", true));
        assertEquals(4, tap(row(rvSelectableCategories, 0), PostListActivity.class).getIntExtra("category_id", 0));
        assertEquals("Hardware", tap(row(rvCategories, 0), SubCategoryListActivity.class).getStringExtra("title"));
        tap(v(imgBtnSearch), SearchActivity.class);
        tap(v(notificationView), NotificationActivity.class);
        // Back on home shows the exit dialog. button1 is its positive button, and tapping it
        // finishes home.
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        await(home::isFinishing);
    }

    @Test
    public void drawerAndCallPermission() throws Exception {
        home();
        nav(action_menus, MenuListActivity.class);
        // Opening the menus screen from the drawer has left the interstitial ad field set.
        assertNotNull(home.interstitialAd);
        nav(action_categories, CategoryListActivity.class);
        nav(action_home_cat, HomeCategoriesActivity.class);
        nav(action_favourite, FavouriteListActivity.class);
        nav(action_settings, SettingsActivity.class);
        Intent i = nav(privacy_policy, CustomLinkAndPageActivity.class);
        assertEquals(app.getString(R.string.privacy), i.getStringExtra("title"));
        assertEquals(app.getString(R.string.privacy_url), i.getStringExtra("url"));
        // Share starts a chooser, so the real share intent is the chooser's EXTRA_INTENT.
        i = nav(action_share, null).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
        assertEquals("market://details?id=" + app.getPackageName(), nav(action_rate_app, null).getDataString());
        String[] call = {"android.permission.CALL_PHONE"};
        // A refused result shows the permission_not_granted toast. After the permission is
        // granted, the same request code dials, which the tel: URI of the started intent shows.
        home.onRequestPermissionsResult(114, call, new int[]{-1});
        assertEquals(app.getString(R.string.permission_not_granted), ShadowToast.getTextOfLatestToast());
        shadowOf(app).grantPermissions(call);
        home.onRequestPermissionsResult(114, call, new int[]{0});
        assertEquals("tel:911", started().getDataString());
        // Exit from the drawer finishes home at once, without the dialog that back shows.
        nav(action_exit, null);
        assertTrue(home.isFinishing());
        nav(action_home, MainActivity.class);
    }

    @Test
    public void otherScreensShowBanner() {
        // These two screens are built with no extras and still show the banner.
        for (Class<? extends Activity> c : new Class[]{NotificationDetailsActivity.class, CommentListActivity.class})
            banner(Robolectric.setupActivity(c));
    }
}
