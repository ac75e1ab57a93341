/*
 * Robolectric tests that run main against stub directories and check what follows App's background
 * read. They cover opening the first page, a toast on failure with a retry on back, finishing when
 * the first page returns, and AppPageActivity loading a page URL. Each test relies on start, which
 * drives the looper until the asynchronous work has landed.
 */
package com.android.acehk.aceapp0000076;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import java.io.File;
import java.time.Duration;
import java.util.function.Predicate;

import netbc.BuildApkLib.AppPageActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

// main is never destroyed here: its onDestroy calls System.exit(0).
@RunWith(RobolectricTestRunner.class)
public class mainTest {
    private static main start(String serverDir, Predicate<main> done) throws Exception {
        DefaultConfig.ServerPath = new File(serverDir).toURI().toString();
        main activity = Robolectric.setupActivity(main.class);
        // Runs at most 200 rounds and returns even if the condition never held. Each round sleeps
        // 10 ms of real time so the reader thread can finish, then runs 3 s of looper time so
        // posted callbacks execute.
        for (int i = 0; i < 200 && !done.test(activity); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        }
        return activity;
    }

    private static main startApp() throws Exception {
        // Done once main has started an activity for a result.
        return start("stubs/app", activity -> shadowOf(activity).peekNextStartedActivityForResult() != null);
    }

    @Test
    public void opensFirstPage() throws Exception {
        IntentForResult page = shadowOf(startApp()).getNextStartedActivityForResult();
        assertEquals(1, page.requestCode);
        assertEquals(AppPageActivity.class.getName(), page.intent.getComponent().getClassName());
        assertEquals("home", page.intent.getStringExtra("pagename"));
        // The first page is opened with an empty "frompagename".
        assertEquals("", page.intent.getStringExtra("frompagename"));
    }

    @Test
    public void missingAppShowsToastAndBackRetries() throws Exception {
        // With the stubs root as the server path, the test waits for a toast rather than a started
        // page.
        main activity = start("stubs", started -> ShadowToast.getLatestToast() != null);
        assertEquals("读取应用信息异常!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // Back is consumed and shows the same toast again. Afterwards, no page is started and main
        // keeps running.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals("读取应用信息异常!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void firstPageResultFinishesMain() throws Exception {
        main activity = startApp();
        // Returning result code 0 from the first page must finish main.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 0, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageLoadsItsUrl() throws Exception {
        // Run first so that Global.app holds the parsed pages the activity looks up.
        startApp();
        Intent intent = new Intent().putExtra("pagename", "about");
        WebView web = (WebView) shadowOf(Robolectric.buildActivity(AppPageActivity.class, intent).setup().get()).getContentView();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/about.html"));
    }
}
