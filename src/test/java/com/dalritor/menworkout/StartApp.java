/*
 * Runs the app from first launch to the main screen and prints the visible text of each screen,
 * for a person to read rather than to assert on. A SwitchServer is started on its default port
 * with the answer taken from a system property, and it is stopped in finally. The launcher
 * activity is found from the manifest, the privacy dialog is ticked and agreed, and the main
 * looper is then pumped until the splash screen starts its next activity. That activity is built
 * from the started intent. print and collect walk each view tree and print every visible non-empty
 * text.
 */
package com.dalritor.menworkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import switchserver.SwitchServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the app in Robolectric from the manifest's launcher activity,
 * with the switch stand-in answering -Danswer (default 0), does what a new user does on first run
 * (ticks the box, agrees) and prints what each screen shows until the main screen's home list.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Integer.getInteger returns 0 when the answer property is unset or not a number.
        SwitchServer server = SwitchServer.start(SwitchServer.DEFAULT_PORT, Integer.getInteger("answer", 0));
        try {
            // Asks the package manager for launcher activities in this app's own package and takes
            // the first match, so the test needs no knowledge of the launcher's class name.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
            // asSubclass throws if the manifest names a class that is not an Activity.
            Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
            print(splash.getClass().getSimpleName(), splash.getWindow().getDecorView());

            // The first-run privacy dialog is expected to be showing once the splash screen is set
            // up.
            Dialog privacy = ShadowDialog.getLatestDialog();
            View dialogView = privacy.getWindow().getDecorView();
            print("PrivacyPopupDialog", dialogView);
            ((CheckBox) dialogView.findViewById(R.id.checkbox)).setChecked(true);
            // The agree button is found by its view tag, not by an id.
            dialogView.findViewWithTag("agree").performClick();

            Intent next = null;
            // At most 200 rounds; each moves the looper clock on by 500 ms, so up to 100 s of app
            // time but only about 10 s of real sleep.
            for (int i = 0; i < 200 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
                // A short real sleep lets work on other threads, such as the switch request,
                // finish between looper steps.
                Thread.sleep(50);
                next = shadowOf(splash).getNextStartedActivity();
                // While no activity has started, a child in splash_container is printed and
                // tapped; the loop then goes on waiting for the activity that tap starts.
                if (next == null && ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildCount() > 0) {
                    print("splash ad", splash.findViewById(R.id.splash_container));
                    ((ViewGroup) splash.findViewById(R.id.splash_container)).getChildAt(0).performClick();
                }
            }
            // The next screen is built from the intent the splash screen started, so its class and
            // extras come from the app.
            Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            print(main.getClass().getSimpleName(), main.getWindow().getDecorView());
        } finally {
            // The server is stopped even when a step above throws, which frees the port for the
            // next run.
            server.stop();
        }
    }

    /**
     * Prints one line per screen: the screen name, then the texts in tree order joined by " | ".
     */
    private static void print(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + screen + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // Returning here skips the view and its whole subtree, so text inside hidden or gone
        // containers is left out.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        // Depth-first, children in index order; Buttons and CheckBoxes are TextViews and so
        // contribute their labels too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
