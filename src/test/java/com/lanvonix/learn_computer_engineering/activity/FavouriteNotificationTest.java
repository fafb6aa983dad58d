/*
 * Robolectric tests of favourites and push notifications that drive the real screens. They open
 * activities through AppTest's helpers, tap rows laid out by hand and confirm dialogs, then check
 * FavouriteDao and NotificationDao against what the screens show. Pushes are sent as broadcasts
 * limited to the app's package with its PUSH action. The main looper is idled after each push so
 * the receiver has run before the asserts. The system side is read separately through the shadowed
 * NotificationManager.
 */
package com.lanvonix.learn_computer_engineering.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shared.app.core.database.dao.FavouriteDao;
import shared.app.core.database.dao.NotificationDao;
import shared.app.core.favourite.FavouriteItem;

public class FavouriteNotificationTest extends AppTest {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void push(String title, String postId) {
        // setPackage limits delivery to this app. The message is the title with an exclamation
        // mark added, so Hi gives Hi!, which a later test checks on the details screen.
        app().sendBroadcast(new Intent("com.lanvonix.learn_computer_engineering.PUSH").setPackage(app().getPackageName())
                .putExtra("title", title).putExtra("message", title + "!").putExtra("post_id", postId));
        // Broadcast delivery is queued on the main looper, so idling runs the receiver before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int stored() {
        // Counts rows stored in the notification table, not what the system has posted.
        return new NotificationDao(app()).getAllNotifications().size();
    }

    static int shown() {
        // Counts notifications posted to the shadowed NotificationManager, which is the
        // system-side view that stored() does not see.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size();
    }

    /**
     * Taps the positive button of the newest dialog, then idles so any work the confirm listener
     * posts finishes before the caller checks.
     */
    static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View row(RecyclerView rv, int i) {
        // Measuring and laying out by hand makes the adapter bind its rows.
        // findViewHolderForAdapterPosition then returns a holder instead of null for any row that
        // fits in the 1280 height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1280);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static <T extends Activity> T drawer(MainActivity home, int id, Class<T> cls) {
        // Fires the drawer item as a menu action. next() then builds the activity the handler
        // started, and fails if a different one started.
        home.getNavigationView().getMenu().performIdentifierAction(id, 0);
        return next(cls);
    }

    static Menu menu(Activity a) {
        return ((Toolbar) a.findViewById(R.id.toolbar)).getMenu();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void favouriteMarkedInDetailsIsListedOpenedAndDeleted() throws Exception {
        // Full app start against the stub site; tapping the top featured block opens that post's
        // details.
        MainActivity home = StartTest.startApp();
        home.findViewById(R.id.rl_top).performClick();
        PostDetailsActivity post = next(PostDetailsActivity.class);
        // Waits for the post reply before tapping the favourite button, so the tap acts on a
        // loaded post.
        await(() -> post.postResponse != null);
        post.findViewById(R.id.imgBtnFavourite).performClick();
        FavouriteListActivity fav = drawer(home, R.id.action_favourite, FavouriteListActivity.class);
        View r = row(fav.findViewById(R.id.rvFavourite), 0);
        assertEquals("Reading Sensors over I2C", ((TextView) r.findViewById(R.id.fav_title)).getText().toString());
        r.performClick();
        // Tapping the row starts the post screen with the saved id. shadowOf(fav) reads that
        // intent from the list activity's own started intents.
        assertEquals(114, shadowOf(fav).getNextStartedActivity().getIntExtra("post_id", 0));
        r.findViewById(R.id.btn_delete).performClick();
        // Delete asks first; without yes() both the row and the stored favourite would remain.
        yes();
        assertTrue(new FavouriteDao(app()).getAllFavourites().isEmpty());
        assertEquals(View.VISIBLE, fav.findViewById(R.id.noDataView).getVisibility());
        // Once the list is empty, the delete-all menu item is hidden again.
        assertFalse(menu(fav).findItem(R.id.menus_delete_all).isVisible());
    }

    @Test
    public void favouritesReloadOnResumeAndDeleteAllClears() {
        ActivityController<FavouriteListActivity> c = Robolectric.buildActivity(FavouriteListActivity.class).setup();
        FavouriteListActivity fav = c.get();
        // The list opens with no favourites, so delete-all starts hidden.
        assertFalse(menu(fav).findItem(R.id.menus_delete_all).isVisible());
        // Favourites are added while the screen is paused, so they can only appear through the
        // reload that resume does from FavouriteDao.
        c.pause();
        new FavouriteDao(app()).addFavourite(new FavouriteItem(102, "B", ""));
        new FavouriteDao(app()).addFavourite(new FavouriteItem(101, "A", ""));
        c.resume();
        assertEquals(2, fav.favourites.size());
        assertEquals(102, fav.favourites.get(0).getPostId()); // in the order added
        assertEquals(View.GONE, fav.findViewById(R.id.noDataView).getVisibility());
        assertTrue(menu(fav).findItem(R.id.menus_delete_all).isVisible());
        // Delete-all goes through the toolbar menu and, like a single delete, waits for yes().
        menu(fav).performIdentifierAction(R.id.menus_delete_all, 0);
        yes();
        assertTrue(new FavouriteDao(app()).getAllFavourites().isEmpty());
        assertEquals(View.VISIBLE, fav.findViewById(R.id.noDataView).getVisibility());
    }

    @Test
    public void pushIsStoredCountedAndItsNotificationOpensDetailsBackHome() throws Exception {
        MainActivity home = StartTest.startApp();
        // One push gives a badge of 1 on home and one posted notification.
        push("Hi", "105");
        assertEquals("1", text(home, R.id.notificationCount));
        NotificationManager nm = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification's content PendingIntent is unwrapped to its saved Intent, which is
        // started by hand the way the system would on a tap.
        Intent i = shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent();
        NotificationDetailsActivity d = Robolectric.buildActivity(NotificationDetailsActivity.class, i).setup().get();
        assertEquals("Hi!", text(d, R.id.message));
        // Back from details opened by a notification starts the home screen instead of only
        // closing.
        d.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bellListsOpensAndDeletesNotifications() throws Exception {
        MainActivity home = StartTest.startApp();
        // Two pushes, the first with an empty post id. Both the list and the DAO put the newest
        // first, so row 0 and get(0) are B.
        push("A", "");
        push("B", "105");
        home.findViewById(R.id.notificationView).performClick();
        NotificationActivity n = next(NotificationActivity.class);
        RecyclerView rv = n.findViewById(R.id.recycler_view);
        row(rv, 0).performClick();
        assertTrue(new NotificationDao(app()).getAllNotifications().get(0).isRead());
        NotificationDetailsActivity d = next(NotificationDetailsActivity.class);
        assertEquals("B", text(d, R.id.title));
        d.findViewById(R.id.linkButton).performClick();
        // B carries post id 105, so its link button opens the post with that id.
        assertEquals(105, shadowOf(d).getNextStartedActivity().getIntExtra("post_id", 0));
        row(rv, 1).performClick();
        // A was pushed with an empty post id, so its link button is disabled.
        assertFalse(next(NotificationDetailsActivity.class).findViewById(R.id.linkButton).isEnabled());

        // Removing row 1, which is A, and confirming leaves B as the only stored notification.
        row(rv, 1).findViewById(R.id.ivRemoveNotification).performClick();
        yes();
        assertEquals("B", new NotificationDao(app()).getAllNotifications().get(0).getTitle());
        assertEquals(1, rv.getAdapter().getItemCount());
        n.findViewById(R.id.tvClearAll).performClick();
        yes();
        assertEquals(0, stored());
        assertEquals(View.VISIBLE, n.findViewById(R.id.noDataView).getVisibility());
        // Clear all on an already empty list shows the empty_list toast.
        n.findViewById(R.id.tvClearAll).performClick();
        assertEquals(n.getString(R.string.empty_list), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsSwitchTurnsPushOffAndOn() throws Exception {
        SettingsActivity s = drawer(StartTest.startApp(), R.id.action_settings, SettingsActivity.class);
        Switch sw = s.findViewById(R.id.switch_notifications);
        assertTrue(sw.isChecked());
        // With the switch off a push is neither stored nor shown, so the sum is zero. After
        // switching back on, each count rises to one.
        sw.performClick();
        push("X", "");
        assertEquals(0, stored() + shown());
        sw.performClick();
        push("Y", "");
        assertEquals(1, stored());
        assertEquals(1, shown());
    }
}
