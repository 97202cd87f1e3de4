/*
 * Runs a whole workout session from the exercise list, moving Robolectric's looper clock in
 * seconds to drive the countdowns. startFromList opens WorkoutListActivity with the extras of the
 * home screen or of a challenge day, taps start, and builds the WorkoutActivity it launches into
 * the activity field, which the other helpers read. setUp clears the database helper singleton and
 * a static dialog flag so no state carries over between tests. The tests cover the rest and work
 * phases, counted exercises with a done button, pause and quit dialogs, and the audio toggles,
 * checking at the end whether a record was saved and the completed screen opened.
 */
package com.dalritor.menworkout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalritor.menworkout.activities.ChallengeCompletedActivity;
import com.dalritor.menworkout.activities.WorkoutActivity;
import com.dalritor.menworkout.activities.WorkoutListActivity;
import com.dalritor.menworkout.models.DatabaseHelper;
import com.dalritor.menworkout.models.WorkoutDataToBeSavedInDb;
import com.dalritor.menworkout.utils.SettingsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkoutSessionTest {

    /**
     * Fresh per test under Robolectric; the database singleton must be rebuilt against it, which
     * is why setUp clears it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by startFromList; every view helper below reads from it.
     */
    private WorkoutActivity activity;

    @Before
    public void setUp() throws Exception {
        // The helper is a process-wide singleton; each test has a fresh application and database.
        Field f = DatabaseHelper.class.getDeclaredField("sInstance");
        // The static field is private, so reflection opens it; setting it to null makes the next
        // getInstance build a helper for this test's application.
        f.setAccessible(true);
        f.set(null, null);
        // A flag left true by an earlier test could change what happens when a workout completes,
        // so it is cleared first.
        RateAppOnCompleteWorkout.showingDialog = false;
    }

    /** Opens the exercise list the way the home screen (day 0) or a challenge day does, taps start. */
    private void startFromList(int group, int day) {
        // The muscle group is passed as its display string, not as a resource id.
        Intent list = new Intent(app, WorkoutListActivity.class)
                .putExtra("muscleGroup", app.getString(group)).putExtra("difficulty", "easy");
        // Day 0 sends no day extras, as the home screen does; a challenge day adds its day number,
        // a non-rest flag and the zero-based position day - 1.
        if (day > 0) list.putExtra("day", day).putExtra("is_rest_day", false).putExtra("position", day - 1);
        WorkoutListActivity listActivity = Robolectric.buildActivity(WorkoutListActivity.class, list).setup().get();
        // Start must finish the list screen and start WorkoutActivity, whose intent is then used
        // to build the session.
        listActivity.findViewById(R.id.activity_workout_list_start_training_button).performClick();
        assertTrue(listActivity.isFinishing());
        Intent session = shadowOf(listActivity).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), session.getComponent().getClassName());
        activity = Robolectric.buildActivity(WorkoutActivity.class, session).setup().get();
    }

    /**
     * Moves the main looper's clock forward, running every timer due in that span.
     */
    private void seconds(int s) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s));
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void click(int id) {
        tap(activity.findViewById(id));
    }

    /**
     * Idles after the click so work posted by the click has run before the next assert.
     */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<WorkoutDataToBeSavedInDb> rows() {
        // Reads every saved track, from time 0 to Long.MAX_VALUE.
        return DatabaseHelper.getInstance(app).getListOfTracks(0, Long.MAX_VALUE);
    }

    /**
     * A completed session must finish, open ChallengeCompletedActivity with the day and muscle
     * group, save exactly one record for that group and toast the saved string.
     */
    private void assertCompletedOpened(int day, int group) {
        assertTrue(activity.isFinishing());
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChallengeCompletedActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(day, done.getIntExtra("which_day", -1));
        assertEquals(app.getString(group), done.getStringExtra("muscleGroup"));
        assertEquals(1, rows().size());
        assertEquals(app.getString(group), rows().get(0).workoutMuscleGroup);
        assertEquals(app.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sixPackWorkoutRunsByTheClockToTheCompletedScreen() {
        // Home screen path: six-pack group, day 0, starting in the rest phase before exercise 1 of
        // 8 with skip shown.
        startFromList(R.string.muscle_group_six_pack, 0);
        assertEquals(app.getString(R.string.cross_arm_crunches_name), text(R.id.workoutName));
        assertEquals("训练  1/8", text(R.id.workoutFragmentExerciseNumber));
        assertTrue(shown(R.id.activity_workout_skip_rest_button));

        // After 5 s the rest countdown reads 00:00 and rest is still showing.
        seconds(5);
        assertEquals("00:00", text(R.id.timeToWorkout));
        assertTrue(shown(R.id.activity_workout_skip_rest_button));
        // One more second starts the exercise: it reads 00:19 and both skip and done are hidden,
        // so this exercise is timed.
        seconds(1);
        assertEquals("00:19", text(R.id.timeToWorkout));
        assertFalse(shown(R.id.activity_workout_skip_rest_button));
        assertFalse(shown(R.id.activityWorkoutDoneButton));

        // 20 s later exercise 2 of 8 is in its rest phase, reading 00:15, and nothing has started
        // yet.
        seconds(20);
        assertEquals(app.getString(R.string.reverse_crunches_name), text(R.id.workoutName));
        assertEquals("训练  2/8", text(R.id.workoutFragmentExerciseNumber));
        assertEquals("00:15", text(R.id.timeToWorkout));
        assertTrue(shown(R.id.activity_workout_skip_rest_button));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 300 s is enough to run every remaining exercise and rest to the end.
        seconds(300);
        assertCompletedOpened(0, R.string.muscle_group_six_pack);
    }

    @Test
    public void countedExercisesWaitForDoneAndEndAChallengeDay() {
        // Challenge path: arm challenge day 1; skip ends the first rest at once.
        startFromList(R.string.muscle_group_arm_challenge, 1);
        click(R.id.activity_workout_skip_rest_button);
        assertEquals(app.getString(R.string.arm_circles_name), text(R.id.workoutName));
        seconds(1);
        assertEquals("00:18", text(R.id.timeToWorkout));

        // 19 s finish arm circles and 16 s cover the rest after it, landing on reverse crunches.
        seconds(19 + 16);
        assertEquals(app.getString(R.string.reverse_crunches_name), text(R.id.workoutName));
        // A counted exercise shows x10 and the done button in place of a countdown.
        assertEquals("x10", text(R.id.timeToWorkout));
        assertTrue(shown(R.id.activityWorkoutDoneButton));
        assertFalse(shown(R.id.activity_workout_skip_rest_button));
        // A minute passes with no change: a counted exercise only ends on done.
        seconds(60);
        assertEquals(app.getString(R.string.reverse_crunches_name), text(R.id.workoutName));
        assertEquals("x10", text(R.id.timeToWorkout));

        // Done leads into box push-ups' rest phase, with skip shown and done hidden.
        click(R.id.activityWorkoutDoneButton);
        assertEquals(app.getString(R.string.box_push_ups_name), text(R.id.workoutName));
        assertFalse(shown(R.id.activityWorkoutDoneButton));
        assertTrue(shown(R.id.activity_workout_skip_rest_button));

        // Five next taps move from exercise 3 to 8 of 8.
        for (int i = 0; i < 5; i++) click(R.id.activityWorkoutNextButton);
        assertEquals("训练  8/8", text(R.id.workoutFragmentExerciseNumber));
        // Next on the last exercise only toasts and stays at 8 of 8.
        click(R.id.activityWorkoutNextButton);
        assertEquals(app.getString(R.string.workout_activity_last_workout), ShadowToast.getTextOfLatestToast());
        assertEquals("训练  8/8", text(R.id.workoutFragmentExerciseNumber));

        click(R.id.activity_workout_skip_rest_button);
        assertEquals(app.getString(R.string.push_ups_name), text(R.id.workoutName));
        assertEquals("x10", text(R.id.timeToWorkout));
        // The completed challenge day is stored only when the final exercise's done is tapped,
        // moving from 0 to 1.
        assertEquals(0, SettingsUtils.getDayOfCompletedArmChallenge(app));
        click(R.id.activityWorkoutDoneButton);
        assertEquals(1, SettingsUtils.getDayOfCompletedArmChallenge(app));
        assertCompletedOpened(1, R.string.muscle_group_arm_challenge);
    }

    @Test
    public void pauseStopsTheTicksAndThePauseAndQuitDialogsResumeRestartOrQuit() {
        startFromList(R.string.muscle_group_six_pack, 0);
        // 6 s puts the first exercise at 00:19, just after its countdown began.
        seconds(6);
        click(R.id.activityWorkoutPauseButton);
        assertEquals("继续", text(R.id.activityWorkoutPauseButton));
        // Ten paused seconds leave 00:19 unchanged; the button label switches while paused.
        seconds(10);
        assertEquals("00:19", text(R.id.timeToWorkout));
        click(R.id.activityWorkoutPauseButton);
        assertEquals("暂停", text(R.id.activityWorkoutPauseButton));
        // After resuming, 2 s bring it to 00:17.
        seconds(2);
        assertEquals("00:17", text(R.id.timeToWorkout));

        // back arrow: paused with the dialog up; restart runs the exercise from its full time
        click(R.id.workoutFragmentBackButton);
        // The back arrow opens the pause dialog; while it shows, 5 s pass with the time still at
        // 00:17.
        Dialog pause = ShadowDialog.getLatestDialog();
        assertTrue(pause.isShowing());
        seconds(5);
        assertEquals("00:17", text(R.id.timeToWorkout));
        // Restart closes the dialog and runs the exercise from its full time, so one second later
        // it reads 00:19.
        pause.findViewById(R.id.fullScreenDialogRestartButton).performClick();
        assertFalse(pause.isShowing());
        seconds(1);
        assertEquals("00:19", text(R.id.timeToWorkout));

        // system back: resume goes on from where it stopped
        activity.onBackPressed();
        // System back shows the same dialog instance as the back arrow.
        assertTrue(pause.isShowing());
        seconds(5);
        pause.findViewById(R.id.fullScreenDialogResumeButton).performClick();
        seconds(1);
        // Resume continues from the frozen 00:19, so one second gives 00:18.
        assertEquals("00:18", text(R.id.timeToWorkout));

        // quit, answer no: back on the pause dialog; quit, yes: closed without a record
        activity.onBackPressed();
        pause.findViewById(R.id.fullScreenDialogQuitButton).performClick();
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        // Answering no closes only the quit dialog; the pause dialog stays up and the session
        // stays open.
        tap(quit.getButton(Dialog.BUTTON_NEGATIVE));
        assertFalse(quit.isShowing());
        assertTrue(pause.isShowing());
        assertFalse(activity.isFinishing());
        pause.findViewById(R.id.fullScreenDialogQuitButton).performClick();
        quit = (AlertDialog) ShadowDialog.getLatestDialog();
        // Answering yes finishes the session; 600 s later no completed screen has opened and no
        // record is saved.
        tap(quit.getButton(Dialog.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        seconds(600);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, rows().size());
    }

    @Test
    public void audioDialogTogglesSoundVoiceAndMusicOfTheRunningSession() {
        // Sound is switched on before the session so the dialog's first item starts checked.
        SettingsUtils.saveSoundPreferences(app, true);
        startFromList(R.string.muscle_group_six_pack, 0);
        click(R.id.activityWorkoutAudioButton);
        AlertDialog audio = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = audio.getListView();
        assertEquals(app.getString(R.string.audio_dialog_sound), choices.getAdapter().getItem(0).toString());
        assertEquals(app.getString(R.string.audio_dialog_voice), choices.getAdapter().getItem(1).toString());
        assertEquals(app.getString(R.string.audio_dialog_music), choices.getAdapter().getItem(2).toString());
        // Only sound is checked at first, matching the stored preferences.
        assertTrue(choices.isItemChecked(0));
        assertFalse(choices.isItemChecked(1));
        assertFalse(choices.isItemChecked(2));

        // Each item click flips its stored preference: sound goes off, voice and music go on.
        choices.performItemClick(null, 0, 0);
        assertFalse(SettingsUtils.getSoundPreferences(app));
        choices.performItemClick(null, 1, 1);
        assertTrue(SettingsUtils.getTTSPreferences(app));
        choices.performItemClick(null, 2, 2);
        assertTrue(SettingsUtils.getMusicPreferences(app));

        // the voice now announces the exercise; the music file cannot play and the session goes on
        TextToSpeech voice = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Six seconds later the voice has spoken text ending with the first exercise's name, and
        // the timer still reads 00:19 although music is on.
        seconds(6);
        assertTrue(shadowOf(voice).getLastSpokenText().endsWith(app.getString(R.string.cross_arm_crunches_name)));
        assertEquals("00:19", text(R.id.timeToWorkout));

        // Turning voice off again stores false and shuts down the running TextToSpeech instance.
        choices.performItemClick(null, 1, 1);
        assertFalse(SettingsUtils.getTTSPreferences(app));
        assertTrue(shadowOf(voice).isShutdown());
    }
}
