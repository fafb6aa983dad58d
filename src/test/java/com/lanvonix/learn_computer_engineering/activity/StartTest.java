package com.lanvonix.learn_computer_engineering.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvonix.learn_computer_engineering.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start: the launcher activity from the manifest, the splash's wait, then the home
 * screen loaded from the site. Run by Start with the property "start" set to a screenshot path, it
 * also prints the home screen's texts and writes the screenshot.
 */
public class StartTest extends AppTest {

    /** Starts the app as the launcher would and returns the home screen once all its sections loaded. */
    @SuppressWarnings("unchecked")
    static MainActivity startApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(splash.isFinishing());
        MainActivity home = next(MainActivity.class);
        await(() -> home.postAdapter.getItemCount() > 0 && home.featuredAdapter != null
                && home.topMenuAdapter.getItemCount() > 0 && home.categoryAdapter.getItemCount() > 0);
        return home;
    }

    @Test
    public void launcherOpensHomeLoadedFromSite() throws Exception {
        MainActivity home = startApp();
        // The site's newest post is the top post, the next ones fill the grid.
        assertEquals("Reading Sensors over I2C", home.topPost.getTitle());
        assertEquals("Getting Started with Microcontrollers", home.gridPosts.get(0).getTitle());
        assertEquals("Main", home.menuTabs.get(0).getName());
        assertEquals(home.getString(R.string.app_name), home.getSupportActionBar().getTitle());

        String shot = System.getProperty("start");
        if (shot != null) {
            View root = home.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("Home screen shows:" + texts);
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot written to " + shot);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.append("\n  ").append(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
