/*
 * A lazily created singleton that builds an explicit Intent for the target class, attaches the
 * extras that screen expects under fixed string keys, starts it, and finishes the calling activity
 * when the finish flag is set. Every public method goes through start, so they all share the
 * start-then-finish order. Keys are plain strings, so the screen that reads them must use exactly
 * the same spelling and type.
 */
package shared.app.core.util;

import android.app.Activity;
import android.content.Intent;

import com.lanvonix.learn_computer_engineering.activity.NotificationDetailsActivity;

import java.util.ArrayList;

import shared.app.core.api.model.category.Category;
import shared.app.core.api.model.menu.MenuEntry;
import shared.app.core.data.model.post.content.Comment;

/**
 * Opens the app's screens with the extras each one reads; finish closes the calling activity.
 */
public class Navigator {
    private static Navigator instance;

    /**
     * Created on first call and kept for the life of the process. The class holds no other state,
     * so callers sharing the one instance cannot affect each other.
     */
    public static Navigator getInstance() {
        if (instance == null) instance = new Navigator();
        return instance;
    }

    private void start(Activity activity, Intent intent, boolean finish) {
        activity.startActivity(intent);
        // finish runs after startActivity, so the new screen has already been requested when the
        // caller closes. The caller is then gone from the back stack, and back from the new screen
        // will not return to it.
        if (finish) activity.finish();
    }

    public void openActivity(Activity activity, Class<?> cls, boolean finish) {
        start(activity, new Intent(activity, cls), finish);
    }

    public void openPostActivity(Activity activity, Class<?> cls, int postId, boolean finish) {
        start(activity, new Intent(activity, cls).putExtra("post_id", postId), finish);
    }

    public void openLinkActivity(Activity activity, Class<?> cls, String title, String url, boolean finish) {
        start(activity, new Intent(activity, cls).putExtra("title", title).putExtra("url", url), finish);
    }

    /**
     * The isFromFeatured key is camel case, unlike the snake_case keys elsewhere, so the list
     * screen must read it with that exact spelling.
     */
    public void openPostList(Activity activity, Class<?> cls, int categoryId, String title, boolean fromFeatured, boolean finish) {
        start(activity, new Intent(activity, cls).putExtra("category_id", categoryId)
                .putExtra("category_title", title).putExtra("isFromFeatured", fromFeatured), finish);
    }

    public void openCategoryActivity(Activity activity, Class<?> cls, String title, ArrayList<Category> categories, boolean finish) {
        start(activity, new Intent(activity, cls).putExtra("title", title).putExtra("categories", categories), finish);
    }

    /**
     * The title comes from the first element of categories, so an empty list throws
     * IndexOutOfBoundsException before anything starts. For example, a list that begins with
     * Hardware gives the title Hardware.
     */
    public void openSubCategories(Activity activity, Class<?> cls, ArrayList<Category> allCategories, ArrayList<Category> categories, boolean finish) {
        start(activity, new Intent(activity, cls).putExtra("all_categories", allCategories)
                .putExtra("categories", categories).putExtra("title", categories.get(0).getName()), finish);
    }

    public void openSubMenu(Activity activity, Class<?> cls, ArrayList<Category> allCategories, int menuId, boolean finish) {
        start(activity, new Intent(activity, cls).putExtra("all_categories", allCategories).putExtra("menu_id", menuId), finish);
    }

    /**
     * The title is read from the entry, so entry must not be null.
     */
    public void openSubSubMenu(Activity activity, Class<?> cls, ArrayList<Category> allCategories, MenuEntry entry, boolean finish) {
        start(activity, new Intent(activity, cls).putExtra("all_categories", allCategories)
                .putExtra("menu_entry", entry).putExtra("title", entry.getTitle()), finish);
    }

    public void openMenuActivity(Activity activity, Class<?> cls, String title, MenuEntry entry, boolean finish) {
        start(activity, new Intent(activity, cls).putExtra("title", title).putExtra("menu_entry", entry), finish);
    }

    public void openCommentActivity(Activity activity, Class<?> cls, ArrayList<Comment> allComments, int postId,
                                    Comment comment, boolean isReply, boolean finish) {
        start(activity, new Intent(activity, cls).putExtra("comments", allComments).putExtra("post_id", postId)
                .putExtra("comment", comment).putExtra("is_reply", isReply), finish);
    }

    /**
     * Here post_id is put as a String, while openPostActivity and openCommentActivity put an int
     * under the same key, so the details screen must read it with getStringExtra. This method
     * never finishes the caller.
     */
    public void openNotificationDetails(Activity activity, String title, String message, String postId) {
        start(activity, new Intent(activity, NotificationDetailsActivity.class).putExtra("title", title)
                .putExtra("message", message).putExtra("post_id", postId), false);
    }
}
