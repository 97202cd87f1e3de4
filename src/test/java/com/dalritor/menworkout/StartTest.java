/*
 * Tests the first-run path and the main screen shell. launch starts SplashActivity from the
 * package's launch intent. tickAndAgree answers the privacy dialog, and awaitSwitch pumps the
 * looper until the splash screen either starts an activity or puts a view into its container. A
 * SwitchServer on port 18765 supplies the answer for the tests that need one, and stopServer shuts
 * it down after each test. The remaining tests check tab switching, the two-press back exit, and
 * that two further activities open.
 */
package com.dalritor.menworkout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dalritor.menworkout.activities.ContainerActivity;
import com.dalritor.menworkout.activities.MainActivity;
import com.dalritor.menworkout.activities.OfficialActivity;
import com.dalritor.menworkout.ad.SplashActivity;
import com.dalritor.menworkout.fragments.HomeWorkoutsFragment;
import com.dalritor.menworkout.fragments.ReportsFragment;
import com.dalritor.menworkout.fragments.SettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import switchserver.SwitchServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Holds the server a test started, or null when none is running; a test that stops its server
     * itself must set this to null.
     */
    private SwitchServer server;

    @After
    public void stopServer() {
        // Runs after every test, including failed ones, so port 18765 is free for the next test.
        if (server != null) server.stop();
    }

    /** Starts the manifest's launcher activity as Android does. */
    private SplashActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Checks that the manifest's launch intent points at SplashActivity before building that
        // activity with it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /**
     * Dialog buttons are found by view tag, searched from the dialog window's decor view.
     */
    private static View tagged(Dialog d, String tag) {
        return d.getWindow().getDecorView().findViewWithTag(tag);
    }

    /** Ticks the box and agrees in the privacy dialog now showing. */
    private static Dialog tickAndAgree() {
        Dialog d = ShadowDialog.getLatestDialog();
        // performClick toggles the box, so this ticks it only while it starts unchecked, as it
        // does on first run.
        d.findViewById(R.id.checkbox).performClick();
        tagged(d, "agree").performClick();
        return d;
    }

    /** Waits (bounded) for the switch answer: a started activity or a view in the splash container. */
    private static Intent awaitSwitch(SplashActivity a) throws InterruptedException {
        ViewGroup c = a.findViewById(R.id.splash_container);
        // Up to 100 rounds of 100 ms real sleep and 100 ms of looper time, about 10 s at most;
        // peek leaves the started intent queued so the loop condition can see it.
        for (int i = 0; i < 100 && shadowOf(a).peekNextStartedActivity() == null && c.getChildCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Consumes the started intent; null means the switch answer put a view into the container
        // instead.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertMain(Intent started) {
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void firstRunDialog_uncheckedAgreeToasts_disagreeFinishesAndStoresRefusal() {
        // On first run the privacy dialog shows with its box unticked.
        SplashActivity a = launch();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertFalse(((android.widget.CheckBox) d.findViewById(R.id.checkbox)).isChecked());

        // Agree without the tick only shows a toast, and the dialog and activity both stay.
        tagged(d, "agree").performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(d.isShowing());
        assertFalse(a.isFinishing());

        tagged(d, "disagree").performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
        // Disagreeing stores false under isAllowed and never writes isFirst, so its default of
        // true is still read and the next launch asks again.
        assertFalse(a.getSharedPreferences("data", 0).getBoolean("isAllowed", true));
        assertTrue(a.getSharedPreferences("INIT", 0).getBoolean("isFirst", true));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void tickedAgree_startsSdks_answer0OpensMain_secondLaunchSkipsDialog_noServerOpensMain() throws Exception {
        // Answer 0 from the server leads to MainActivity.
        server = SwitchServer.start(18765, 0);
        SplashActivity a = launch();
        Dialog d = tickAndAgree();
        assertFalse(d.isShowing());
        // Agreeing with the box ticked records that the first run is over.
        assertFalse(a.getSharedPreferences("INIT", 0).getBoolean("isFirst", true));
        // The ad SDK's initialisation has succeeded by the time agree returns.
        assertTrue(TTAdSdk.isInitSuccess());
        assertMain(awaitSwitch(a));
        assertTrue(a.isFinishing());

        // The second launch runs with no server at all, and MainActivity must still open.
        server.stop();
        server = null;
        SplashActivity b = launch();
        // Shown dialogs accumulate across the test, so a count of 1 means this second launch
        // showed no privacy dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertMain(awaitSwitch(b));
        assertTrue(b.isFinishing());

        // an answer other than 0, 1 or 10 opens main too
        server = SwitchServer.start(18765, 2);
        assertMain(awaitSwitch(launch()));
    }

    @Test
    public void answer1ShowsSplashAdUntilTapped() throws Exception {
        // Answer 1 puts one view into the splash container and starts nothing.
        server = SwitchServer.start(18765, 1);
        SplashActivity a = launch();
        tickAndAgree();
        assertNull(awaitSwitch(a));
        ViewGroup c = a.findViewById(R.id.splash_container);
        assertEquals(1, c.getChildCount());

        // Six seconds of looper time pass with no activity started; only a tap on the ad view
        // moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(a).getNextStartedActivity());
        c.getChildAt(0).performClick();
        assertMain(shadowOf(a).getNextStartedActivity());
        assertTrue(a.isFinishing());
    }

    /**
     * Idles first so pending fragment transactions commit, then returns the fragment held under
     * FRAGMENT_TAG.
     */
    private static Fragment visible(MainActivity m) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = m.getSupportFragmentManager().findFragmentByTag(MainActivity.FRAGMENT_TAG);
        ViewGroup frame = m.findViewById(R.id.content_frame);
        // The fragment's view must sit directly in content_frame, and the frame must hold exactly
        // one child, so a tab replaces the previous fragment rather than adding beside it.
        assertSame(frame, f.getView().getParent());
        assertEquals(1, frame.getChildCount());
        return f;
    }

    @Test
    public void mainTabsSwapTheVisibleFragment() {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(visible(m) instanceof HomeWorkoutsFragment);
        m.findViewById(R.id.navigation_reports).performClick();
        assertTrue(visible(m) instanceof ReportsFragment);
        m.findViewById(R.id.navigation_settings).performClick();
        assertTrue(visible(m) instanceof SettingsFragment);
        m.findViewById(R.id.navigation_home).performClick();
        assertTrue(visible(m) instanceof HomeWorkoutsFragment);
    }

    @Test
    public void backToastsThenSecondPressWithinTwoSecondsFinishes() throws Exception {
        // The first back press shows the exit_app toast and does not finish.
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.onBackPressed();
        assertEquals(m.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(m.isFinishing());

        // Real sleep, not looper time, is used here, so the two-second window is expected to be
        // measured against the wall clock.
        Thread.sleep(2300); // the window has closed: toasts again
        m.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(m.isFinishing());

        // A press within the window of the previous one finishes the activity.
        m.onBackPressed();
        assertTrue(m.isFinishing());
    }

    @Test
    public void officialAndContainerScreensOpen() {
        OfficialActivity o = Robolectric.buildActivity(OfficialActivity.class).setup().get();
        WebView web = o.findViewById(R.id.webView);
        // The web view must have been asked to load some URL; its value is not checked.
        assertNotNull(shadowOf(web).getLastLoadedUrl());

        ContainerActivity c = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        ViewGroup container = c.findViewById(R.id.container);
        // The container must hold exactly one child after set-up.
        assertEquals(1, container.getChildCount());
    }
}
