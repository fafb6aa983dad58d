/*
 * Drives the app's post screens under Robolectric against the stub site: paged post lists, post
 * details with favourite, share and speech, comment posting and replies, search, and failing
 * requests. Small static helpers lay a RecyclerView out to reach a row, read which drawable
 * resource an ImageView shows, open an activity with one extra, and type and send the comment
 * dialog. Expected ids and texts follow the site's data, where a higher post id means a later date
 * and posts are listed newest first. The inherited site field is shared across tests, so the test
 * that stops it starts it again on the same port.
 */
package com.lanvonix.learn_computer_engineering.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import lib.app.core.api.client.ApiClient;
import shared.app.core.database.dao.FavouriteDao;
import stubs.StubSite;

import static org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance;

public class PostsTest extends AppTest {

    /**
     * Lays the list out on a tall 720 by 9000 area so rows far down, such as index 13, get a view
     * holder; a position without one gives null and the call throws.
     */
    static View row(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        rv.layout(0, 0, 720, 9000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Gives the resource id the shown drawable was made from, so a test can tell which icon a
     * click switched to.
     */
    static int icon(Activity a, int id) {
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Every screen opened this way also gets an empty category_title extra, and setup runs it
     * through create, start and resume before it is returned.
     */
    static <T extends Activity> T open(Class<T> c, String key, java.io.Serializable v) {
        return Robolectric.buildActivity(c, new Intent().putExtra(key, v).putExtra("category_title", "")).setup().get();
    }

    static PostDetailsActivity post(int id) {
        return open(PostDetailsActivity.class, "post_id", id);
    }

    static boolean noData(Activity a) {
        return a.findViewById(R.id.noDataView).isShown();
    }

    /**
     * Idles the main looper first so the comment dialog opened by the click just before is the
     * latest dialog, then types Hi and presses its send button.
     */
    static void send() {
        ShadowLooper.idleMainLooper();
        var d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_comment)).setText("Hi");
        d.findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void recentPostsPageAtEndOfTouchScroll() throws Exception {
        StartTest.startApp().findViewById(R.id.txt_see_more_recent).performClick();
        var c = Robolectric.buildActivity(PostListActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        var a = c.get();
        await(() -> a.posts.size() == 10);
        var rv = (RecyclerView) row(a, R.id.rvPosts, 9).getParent();
        // The list's first scroll listener, read from RecyclerView's private field, is called
        // directly so the test sets the scroll state and distance exactly.
        var s = ReflectionHelpers.<List<RecyclerView.OnScrollListener>>getField(rv, "mScrollListeners").get(0);
        s.onScrolled(rv, 0, 9);
        assertFalse(a.loadingLayout.isShown());
        // State 1 is SCROLL_STATE_DRAGGING: a scroll seen before any drag leaves the loading
        // layout hidden, one after a drag shows it.
        s.onScrollStateChanged(rv, 1);
        s.onScrolled(rv, 0, 9);
        assertTrue(a.loadingLayout.isShown());
        ShadowLooper.idleMainLooper(5000);
        // The second page adds four posts, 14 in all; listed newest first with dates rising by id,
        // row 13 is the oldest, post 101.
        await(() -> a.posts.size() == 14);
        row(a, R.id.rvPosts, 13).performClick();
        assertEquals(101, next(PostDetailsActivity.class).postId);
        s.onScrollStateChanged(rv, 1);
        s.onScrolled(rv, 0, 9);
        assertTrue(a.loadingLayout.isShown());
        c.pause().stop().destroy(); // left before the next page's wait ended: no page is loaded
        ShadowLooper.idleMainLooper(5000);
        assertEquals(2, a.page);
    }

    @Test
    public void featuredPostIsShownFavouredSharedAndSpoken() throws Exception {
        StartTest.startApp().findViewById(R.id.txt_see_more_featured).performClick();
        var l = next(PostListActivity.class);
        await(() -> l.posts.size() == 3);
        // Row 2, the last of the three featured posts, is post 101, as the favourite stored below
        // shows.
        row(l, R.id.rvPosts, 2).performClick();
        var a = next(PostDetailsActivity.class);
        await(() -> a.comments.size() > 0);
        // Title, author and date are joined into one string; the date is the one the site gives
        // post 101, its first week.
        assertEquals("What Is Computer Engineering?Alice Moreno2024-01-05T09:00:00", "" + a.titleText.getText() + a.authorText.getText() + a.dateText.getText());
        assertTrue(shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("circuits"));
        assertEquals("Farah", a.comments.get(0).getAuthorName());
        assertTrue(a.commentCountText.getText().toString().endsWith("(1)"));

        a.findViewById(R.id.imgBtnFavourite).performClick();
        assertEquals(101, new FavouriteDao(a).getAllFavourites().get(0).getPostId());
        a.findViewById(R.id.imgBtnShare).performClick();
        // The share goes through a chooser whose wrapped EXTRA_INTENT carries the post link, built
        // from the site address and the title's slug.
        assertEquals("http://localhost:8089/what-is-computer-engineering/", ((Intent) shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        a.findViewById(R.id.imgBtnSpeaker).performClick();
        assertTrue(shadowOf(getLastTextToSpeechInstance()).getLastSpokenText().contains("circuits"));
        assertEquals(R.drawable.ic_speaker_stop, icon(a, R.id.imgBtnSpeaker));
    }

    @Test
    public void postRules() throws Exception {
        for (int i = 0; i < 6; i++) ApiClient.getInstance().postComment(112, 0, "", "", "Hi").execute();
        var b = post(112);
        // The screen lists five of the six comments posted above, while its count text shows all
        // six.
        await(() -> b.comments.size() == 5);
        assertTrue(b.commentCountText.getText().toString().endsWith("(6)"));
        // Back from a screen opened normally starts nothing; opened from a push or an app link it
        // opens the home screen instead.
        b.onBackPressed();
        assertNull(shadowOf(b).getNextStartedActivity());
        for (var f : new String[]{"from_push", "from_app_link"}) {
            open(PostDetailsActivity.class, f, true).onBackPressed();
            next(MainActivity.class);
        }

        var p = post(105);
        await(() -> p.postResponse != null);
        p.findViewById(R.id.imgBtnFavourite).performClick();
        // A second screen for post 105 reads the favourite stored by the first from the database,
        // so it starts on the favourited icon and a click removes it.
        var c = Robolectric.buildActivity(PostDetailsActivity.class, new Intent().putExtra("post_id", 105)).setup();
        var a = c.get();
        await(() -> a.postResponse != null);
        assertEquals(R.drawable.ic_book, icon(a, R.id.imgBtnFavourite));
        a.findViewById(R.id.imgBtnFavourite).performClick();
        assertTrue(new FavouriteDao(a).getAllFavourites().isEmpty());
        assertEquals(R.drawable.ic_un_book, icon(a, R.id.imgBtnFavourite));

        var speaker = a.findViewById(R.id.imgBtnSpeaker);
        // Two clicks start then stop speech, leaving the plain icon; the third starts it again so
        // stopping the activity can be shown to stop speech.
        speaker.performClick();
        speaker.performClick();
        assertEquals(R.drawable.ic_speaker, icon(a, R.id.imgBtnSpeaker));
        speaker.performClick();
        c.pause().stop();
        assertTrue(shadowOf(getLastTextToSpeechInstance()).isStopped());
    }

    @Test
    public void commentsArePostedListedAndRepliedTo() {
        var p = post(105);
        await(() -> p.loadedComments.size() > 0);
        int before = p.loadedComments.size();
        p.commentCountText.performClick();
        // The count click starts the comment list for a result; the test builds that activity from
        // the captured intent and later hands its result back, after which the post screen holds
        // one more comment.
        var req = shadowOf(p).getNextStartedActivityForResult().intent;
        var l = Robolectric.buildActivity(CommentListActivity.class, req).setup().get();
        await(() -> !l.commentList.isEmpty());
        int n = l.commentList.size();
        l.findViewById(R.id.fab_comment).performClick();
        send();
        await(() -> l.commentList.size() == n + 1);
        l.finish();
        shadowOf(p).receiveResult(req, shadowOf(l).getResultCode(), shadowOf(l).getResultIntent());
        await(() -> p.loadedComments.size() == before + 1);

        // A row click opens the comment's details; its reply link opens details where a sent reply
        // adds one entry.
        row(l, R.id.rv_comments, 0).performClick();
        assertEquals("Alice Moreno", next(CommentDetailsActivity.class).commentList.get(1).getAuthorName());
        row(l, R.id.rv_comments, 0).findViewById(R.id.reply_text).performClick();
        var r = next(CommentDetailsActivity.class);
        int m = r.commentList.size();
        send();
        await(() -> r.commentList.size() == m + 1);
    }

    @Test
    public void searchListsMatchesAndOpensOne() throws Exception {
        StartTest.startApp().findViewById(R.id.imgBtnSearch).performClick();
        var s = next(SearchActivity.class);
        SearchView v = s.findViewById(R.id.search_view);
        // Post 105 is the only post whose title or content contains pipeline, as the site matches
        // a lowercased substring of both; zzz matches nothing and the no-data view shows.
        v.setQuery("pipeline", false);
        await(() -> ((RecyclerView) s.findViewById(R.id.rv_search)).getAdapter().getItemCount() == 1);
        row(s, R.id.rv_search, 0).performClick();
        assertEquals(105, next(PostDetailsActivity.class).postId);
        v.setQuery("zzz", false);
        await(() -> noData(s));
    }

    @Test
    public void categoryPostsAndFailedRequests() throws Exception {
        var c = open(PostListActivity.class, "category_id", 5);
        await(() -> c.posts.size() == 3);
        // With the site stopped every request fails, so both screens end on their no-data views
        // and there is no post text to speak.
        site.stop();
        try {
            var l = open(PostListActivity.class, "category_id", -1);
            var p = post(1);
            await(() -> noData(l) && noData(p));
            p.findViewById(R.id.imgBtnSpeaker).performClick(); // nothing to speak
            assertEquals(R.drawable.ic_speaker, icon(p, R.id.imgBtnSpeaker));
        } finally {
            // Restarting on 8089 reloads the data, dropping comments posted so far, and keeps the
            // fixed port that other tests, such as the share link check, expect.
            site = StubSite.start(8089);
        }
    }
}
