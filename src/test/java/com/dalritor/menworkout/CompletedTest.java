/*
 * Robolectric tests of ChallengeCompletedActivity. Each test opens it with the extras
 * WorkoutActivity sends, checks the title text and taps the save-and-continue button to see which
 * screen follows. The first test registers the success clip with ShadowMediaPlayer and fires the
 * video surface callback by hand. The second test covers the reminder-on path and the rating
 * dialog that the completed-workout counters in the PrefsFile preferences bring up.
 */
package com.dalritor.menworkout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import com.dalritor.menworkout.activities.ChallengeCompletedActivity;
import com.dalritor.menworkout.activities.MainActivity;
import com.dalritor.menworkout.activities.ReminderActivity;
import com.dalritor.menworkout.utils.SettingsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CompletedTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // showingDialog is static, so it would carry over between tests in one process. Resetting
        // it stops a dialog left by one test from blocking the next.
        RateAppOnCompleteWorkout.showingDialog = false;
    }

    /** Opened the way WorkoutActivity opens it at the end of a session. */
    private ChallengeCompletedActivity open(int day, int group) {
        Intent i = new Intent(app, ChallengeCompletedActivity.class)
                .putExtra("which_day", day).putExtra("muscleGroup", app.getString(group));
        // setup() runs the activity through create, start and resume.
        return Robolectric.buildActivity(ChallengeCompletedActivity.class, i).setup().get();
    }

    private static void tap(View v) {
        v.performClick();
        // Running the main looper's posted tasks lets toasts, dialogs and started activities
        // appear before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpened(Class<?> expected, ChallengeCompletedActivity a) {
        assertTrue(a.isFinishing());
        // getNextStartedActivity returns the oldest recorded start intent and removes it from the
        // queue.
        assertEquals(expected.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void challengeDayDoneShowsTitleAndVideoThenContinueLeadsToReminderSetup() {
        Uri clip = Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.success);
        // Without registered info the shadow player cannot load the clip. This entry gives a 1000
        // ms clip with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, clip), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ChallengeCompletedActivity a = open(1, R.string.muscle_group_arm_challenge);
        // Day 1 with a challenge group gives a title that names the day.
        assertEquals("完成第 1 天 " + app.getString(R.string.muscle_group_arm_challenge),
                ((TextView) a.findViewById(R.id.activity_workout_list_text_view)).getText().toString());

        TextureView video = a.findViewById(R.id.workoutCompletedVideoView);
        // Robolectric never creates the surface, so the test calls the listener directly; the 0 is
        // only a texture name.
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 100, 100);
        // Idling lets the prepared callback run and start playback.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.mediaPlayer.isLooping());
        assertTrue(a.mediaPlayer.isPlaying());

        tap(a.findViewById(R.id.activity_challenge_completed_save_and_continue_button));
        assertEquals("锻炼记录保存成功", ShadowToast.getTextOfLatestToast());
        // One continue adds one to the completed-workout launch count.
        assertEquals(1, app.getSharedPreferences("PrefsFile", 0).getLong("launch_count_on_completed_workout", 0));
        assertOpened(ReminderActivity.class, a);
    }

    @Test
    public void withAReminderOnItGoesHomeUnlessTheRatingDialogIsUp() {
        SettingsUtils.setIsAlarmOn(app, true);
        // Day 0 is a plain workout, so the title names the group with no day.
        ChallengeCompletedActivity a = open(0, R.string.muscle_group_six_pack);
        assertEquals("完成 " + app.getString(R.string.muscle_group_six_pack) + " " + app.getString(R.string.workout_activity_workout),
                ((TextView) a.findViewById(R.id.activity_workout_list_text_view)).getText().toString());
        tap(a.findViewById(R.id.activity_challenge_completed_save_and_continue_button));
        assertOpened(MainActivity.class, a);

        // the second count three days after the first opens the rating dialog, which holds the screen
        // (the rule reads the wall clock, so the first count is moved three days back)
        app.getSharedPreferences("PrefsFile", 0).edit().putLong("date_first_launch_on_completed_workout",
                System.currentTimeMillis() - Duration.ofDays(3).toMillis()).commit();
        // Opening the screen again and tapping continue adds a second count.
        a = open(0, R.string.muscle_group_six_pack);
        tap(a.findViewById(R.id.activity_challenge_completed_save_and_continue_button));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // While the dialog is up, the activity neither finishes nor starts another screen.
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());

        // "later" closes it and starts the count again; the next continue goes home
        tap(rate.findViewById(R.id.btn_remind));
        assertFalse(rate.isShowing());
        tap(a.findViewById(R.id.activity_challenge_completed_save_and_continue_button));
        // The reminder is still on, so this time the button goes to MainActivity.
        assertOpened(MainActivity.class, a);
    }
}
