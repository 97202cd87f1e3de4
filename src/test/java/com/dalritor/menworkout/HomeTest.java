/*
 * Robolectric tests that drive the home list, challenge days, workout list, exercise details and
 * muscle info screens with real taps, long presses and menu clicks. They then check the intents
 * started and the texts shown. row scrolls a position into view; press sends a DOWN/UP gesture at
 * the row's centre and waits out the double-tap timeout; tap and pick build on it. Started screens
 * are not launched: next takes the intent Robolectric recorded and start builds the next activity
 * from it, so each flow is chained by hand. Progress stored through SettingsUtils beforehand
 * decides what each screen shows.
 */
package com.dalritor.menworkout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalritor.menworkout.activities.MainActivity;
import com.dalritor.menworkout.activities.MuscleGroupInfoActivity;
import com.dalritor.menworkout.activities.WorkoutDetailsActivity;
import com.dalritor.menworkout.activities.WorkoutListActivity;
import com.dalritor.menworkout.activities.challenges.ChallengesActivity;
import com.dalritor.menworkout.utils.SettingsUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Home list, challenge days, workout list, exercise preview and muscle info. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static Intent next() {
        // Takes the next recorded start intent off Robolectric's queue, so a later call sees only
        // newer starts; it gives null when nothing was started since the last call.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T start(Class<T> c, Intent i) {
        // setup takes the activity through create, start and resume with the given intent, so its
        // views are ready on return.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The row at pos, scrolled into view as the user would. */
    private static View row(Activity a, int listId, int pos) {
        RecyclerView rv = a.findViewById(listId);
        // scrollToPosition only requests a scroll. Idling the looper lets the layout pass run,
        // since findViewByPosition returns null for a position that is not laid out.
        rv.scrollToPosition(pos);
        shadowOf(getMainLooper()).idle();
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    /** Real DOWN/UP MotionEvents at the row's centre; holdMs > 0 keeps the finger down that long. */
    private static void press(Activity a, int listId, int pos, long holdMs) {
        View row = row(a, listId, pos);
        RecyclerView rv = a.findViewById(listId);
        // getLeft and getTop are relative to the RecyclerView, the same coordinate space as events
        // dispatched to it, so x and y hit the row's centre.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // Both events share down time t so they form one gesture. uptimeMillis follows
        // Robolectric's clock, which idleFor advances, so a hold shows as real elapsed time.
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the clock with the finger down lets the long-press callback posted on DOWN run
        // before UP arrives.
        if (holdMs > 0) shadowOf(getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // the next tap comes later than a double tap would
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 1));
    }

    private static void tap(Activity a, int listId, int pos) {
        // A zero hold sends UP right after DOWN, which the list reads as a plain tap.
        press(a, listId, pos, 0);
    }

    private static String toolbarTitle(Activity a, int toolbarId) {
        return String.valueOf(((Toolbar) a.findViewById(toolbarId)).getTitle());
    }

    private static DialogFragment sheet(FragmentActivity a) {
        // The difficulty sheet is looked up by its fragment tag; null means it was never shown or
        // has been dismissed.
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("dialog");
    }

    /** Taps a home row and picks a choice (R.id.easy / hard / cancel) on the difficulty sheet. */
    private static void pick(MainActivity home, int pos, int choiceId) {
        tap(home, R.id.recycler_view, pos);
        // choiceId is searched in the sheet's dialog, not the activity. The idle lets the
        // dismissal and any start queued by the click finish.
        sheet(home).getDialog().findViewById(choiceId).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String rowText(Activity a, int pos, int id) {
        return ((TextView) row(a, R.id.recycler_view, pos).findViewById(id)).getText().toString();
    }

    private static int rowVisibility(Activity a, int pos, int id) {
        return row(a, R.id.recycler_view, pos).findViewById(id).getVisibility();
    }

    /** Opens a challenge from the home list the way the user does. */
    private ChallengesActivity challenge(int homePos) {
        // A fresh home screen is built each time. homePos must be a row that starts an activity,
        // or next() yields null for the challenge screen.
        tap(start(MainActivity.class, new Intent(app, MainActivity.class)), R.id.recycler_view, homePos);
        return start(ChallengesActivity.class, next());
    }

    /**
     * The home list holds ten items: a challenges header at 0, the abs, chest and arm challenges
     * at 1 to 3, a workouts header at 4 and five workouts at 5 to 9. Each challenge shows its
     * stored day out of 28, and the workout rows hide that counter.
     */
    @Test
    public void homeListsHeadersChallengesWithProgressAndWorkouts() {
        SettingsUtils.setDayOfCompletedAbsChallenge(app, 5);
        SettingsUtils.setDayOfCompletedArmChallenge(app, 27);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals(app.getString(R.string.home_workouts_fragment_challenges), rowText(a, 0, R.id.txtHeader));
        assertEquals(app.getString(R.string.home_workouts_fragment_workouts), rowText(a, 4, R.id.txtHeader));
        assertEquals(app.getString(R.string.muscle_group_chest_challenge), rowText(a, 2, R.id.muscle_group_name));
        assertEquals("5/28", rowText(a, 1, R.id.progressOfChallenge));
        assertEquals("0/28", rowText(a, 2, R.id.progressOfChallenge));
        assertEquals("27/28", rowText(a, 3, R.id.progressOfChallenge));
        int[] workouts = {R.string.muscle_group_six_pack, R.string.muscle_group_arms, R.string.muscle_group_chest,
                R.string.muscle_group_leg, R.string.muscle_group_butt};
        for (int i = 0; i < 5; i++) {
            assertEquals(app.getString(workouts[i]), rowText(a, 5 + i, R.id.muscle_group_name));
            assertEquals(View.GONE, rowVisibility(a, 5 + i, R.id.progressOfChallenge));
        }
        assertEquals(View.VISIBLE, rowVisibility(a, 3, R.id.progressOfChallenge));

        // progress made elsewhere shows when the tab comes back
        SettingsUtils.setDayOfCompletedAbsChallenge(app, 6);
        // Pausing and resuming stands for leaving the tab and coming back. The row then shows
        // 6/28, so the stored day is read again on resume, not only on creation.
        c.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals("6/28", rowText(a, 1, R.id.progressOfChallenge));
    }

    @Test
    public void tapOnChallengeOpensItsDaysWithExtras() {
        MainActivity home = start(MainActivity.class, new Intent(app, MainActivity.class));
        // The header rows at 0 and 4 are tapped first; since no intent is recorded after them,
        // next() stays null.
        tap(home, R.id.recycler_view, 0);
        tap(home, R.id.recycler_view, 4);
        assertNull("headers open nothing", next());

        tap(home, R.id.recycler_view, 3);
        Intent i = next();
        assertEquals(ChallengesActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(app.getString(R.string.muscle_group_arm_challenge), i.getStringExtra("muscleGroup"));
        // Each default is the opposite of the expected value, so a missing extra fails the check.
        assertEquals(false, i.getBooleanExtra("isLock", true));
        assertEquals(true, i.getBooleanExtra("isVideoLock", false));
    }

    @Test
    public void tapOnWorkoutAsksDifficultyThenOpensItsList() {
        MainActivity home = start(MainActivity.class, new Intent(app, MainActivity.class));
        // Cancel dismisses the sheet without starting anything.
        pick(home, 5, R.id.cancel);
        assertNull(next());
        assertNull(sheet(home));

        // Row 5 is the six-pack workout. Easy gives a WorkoutListActivity intent whose two lock
        // flags are the opposite of the challenge rows' flags.
        pick(home, 5, R.id.easy);
        Intent i = next();
        assertEquals(WorkoutListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(app.getString(R.string.muscle_group_six_pack), i.getStringExtra("muscleGroup"));
        assertEquals("easy", i.getStringExtra("difficulty"));
        assertEquals(true, i.getBooleanExtra("isLock", false));
        assertEquals(false, i.getBooleanExtra("isVideoLock", true));

        // Row 6 is arms; hard is passed on as the difficulty string, and the sheet is gone after
        // the choice.
        pick(home, 6, R.id.hard);
        i = next();
        assertEquals(app.getString(R.string.muscle_group_arms), i.getStringExtra("muscleGroup"));
        assertEquals("hard", i.getStringExtra("difficulty"));
        assertNull(sheet(home));

        // the sheet is recreated when the screen rotates
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        tap(c.get(), R.id.recycler_view, 5);
        c.recreate();
        shadowOf(getMainLooper()).idle();
        assertTrue(sheet(c.get()).getDialog().isShowing());
    }

    @Test
    public void longPressOpensMuscleInfoWithTheGroupsImages() {
        MainActivity home = start(MainActivity.class, new Intent(app, MainActivity.class));
        // Row 9 is the butt workout. Holding 100 ms past the long-press timeout triggers the long
        // press, and the absence of a sheet afterwards shows the UP was not also taken as a tap.
        press(home, R.id.recycler_view, 9, ViewConfiguration.getLongPressTimeout() + 100);
        assertNull("a long press is not also a tap", sheet(home));
        Intent i = next();
        assertEquals(MuscleGroupInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(app.getString(R.string.muscle_group_butt), i.getStringExtra("muscleGroup"));

        MuscleGroupInfoActivity info = start(MuscleGroupInfoActivity.class, i);
        assertEquals(app.getString(R.string.muscle_group_butt), toolbarTitle(info, R.id.activity_muscle_group_info_toolbar));
        ViewPager pager = info.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((TabLayout) info.findViewById(R.id.tabLayout)).getTabCount());
        // Both pages are read from the pager's attached children. getCreatedFromResId gives the
        // drawable resource each ImageView was loaded from, and the results are compared as a set
        // so page order does not matter.
        java.util.Set<Integer> shown = new java.util.HashSet<>();
        for (int p = 0; p < pager.getChildCount(); p++) {
            ImageView img = pager.getChildAt(p).findViewById(R.id.bmiDiagram);
            shown.add(shadowOf(img.getDrawable()).getCreatedFromResId());
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(
                R.drawable.muscle_group_butt_glutes_maximus, R.drawable.muscle_group_butt_glutes_medius)), shown);
    }

    @Test
    public void challengeShowsDaysLeftAndOpensOnlyTheNextDay() {
        SettingsUtils.setDayOfCompletedAbsChallenge(app, 5);
        ChallengesActivity days = challenge(1);
        // 28 days with 5 completed leaves 23; the bar's progress equals the completed count.
        assertEquals("23 " + app.getString(R.string.days_left), text(days, R.id.activity_challenges_progress_days_left));
        assertEquals(5, ((ProgressBar) days.findViewById(R.id.activity_challenges_progress_bar)).getProgress());

        // Day 7 is two days past the last completed one, so it starts nothing, and the toast
        // carries 6, the day after the five completed.
        tap(days, R.id.activity_challenges_recycler_view, 6); // day 7
        assertNull(next());
        assertEquals(app.getString(R.string.activity_challenges_complete) + " 6 "
                + app.getString(R.string.activity_challenges_day_of_challenge), ShadowToast.getTextOfLatestToast());

        tap(days, R.id.activity_challenges_recycler_view, 5); // day 6
        // Day 6, right after the last completed day, opens its workout list. The day extra is
        // position + 1, here 6 for position 5, and challenges run at easy.
        Intent i = next();
        assertEquals(WorkoutListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(app.getString(R.string.muscle_group_abs_challenge), i.getStringExtra("muscleGroup"));
        assertEquals(6, i.getIntExtra("day", 0));
        assertEquals(5, i.getIntExtra("position", -1));
        assertEquals("easy", i.getStringExtra("difficulty"));
        assertEquals(false, i.getBooleanExtra("is_rest_day", true));
    }

    @Test
    public void restDayHidesStartAndRecordsTheDay() {
        // With chest at day 3, the next day, 4, is a rest day, and its intent marks it as one.
        SettingsUtils.setDayOfCompletedChestChallenge(app, 3);
        ChallengesActivity days = challenge(2);
        tap(days, R.id.activity_challenges_recycler_view, 3); // day 4
        Intent i = next();
        assertEquals(true, i.getBooleanExtra("is_rest_day", false));

        // Opening the list is enough to record the rest day: the chest day moves from 3 to 4 with
        // no button pressed, while the abs day stays at 0.
        WorkoutListActivity list = start(WorkoutListActivity.class, i);
        assertEquals(View.GONE, list.findViewById(R.id.activity_workout_list_start_training_button).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.activity_workout_list_rest_icon).getVisibility());
        // The toolbar carries the app's rest-day title for day 4, and calories and time show zero.
        assertEquals("第4天是休息日", toolbarTitle(list, R.id.activity_workout_list_toolbar));
        assertEquals("0", text(list, R.id.activityWorkoutListCalories));
        assertEquals("00:00", text(list, R.id.activityWorkoutListTotalWorkoutTime));
        assertEquals(4, SettingsUtils.getDayOfCompletedChestChallenge(app));
        assertEquals(0, SettingsUtils.getDayOfCompletedAbsChallenge(app));
    }

    @Test
    public void workoutListShowsTotalsAndItsInfoMenuOpensMuscleInfo() {
        MainActivity home = start(MainActivity.class, new Intent(app, MainActivity.class));
        // Row 7 is chest; hard is chosen on the sheet.
        pick(home, 7, R.id.hard); // chest, hard
        WorkoutListActivity list = start(WorkoutListActivity.class, next());
        // 9 easy + 3 medium + 1 hard = 13 exercises of 30 s, 12 rests of 15 s: 570 s; 80 kg at MET 8
        assertEquals("13", text(list, R.id.activityWorkoutListNumberOfWorkouts));
        assertEquals("106", text(list, R.id.activityWorkoutListCalories));
        // 570 s as mm:ss is 09:30.
        assertEquals("09:30", text(list, R.id.activityWorkoutListTotalWorkoutTime));
        assertEquals(13, ((RecyclerView) list.findViewById(R.id.activity_workout_recycler_view)).getAdapter().getItemCount());

        // clickMenuItem selects the options item as the user would. The info screen gets the plain
        // chest group, not the chest challenge name.
        shadowOf(list).clickMenuItem(R.id.info_menu);
        Intent i = next();
        assertEquals(MuscleGroupInfoActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(app.getString(R.string.muscle_group_chest), i.getStringExtra("muscleGroup"));
    }

    @Test
    public void rowTapPreviewsThatRowsExercise() {
        // With abs at day 2, day 3 at position 2 is the one that opens.
        SettingsUtils.setDayOfCompletedAbsChallenge(app, 2);
        ChallengesActivity days = challenge(1);
        tap(days, R.id.activity_challenges_recycler_view, 2); // day 3: scissors, reverse crunch, cobra, ...
        WorkoutListActivity list = start(WorkoutListActivity.class, next());
        // Row 2 of the list is the third exercise, cobra, and its intent carries day 3 on to the
        // details screen.
        tap(list, R.id.activity_workout_recycler_view, 2);
        Intent i = next();
        assertEquals(WorkoutDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3, i.getIntExtra("day", 0));

        WorkoutDetailsActivity details = start(WorkoutDetailsActivity.class, i);
        assertEquals(app.getString(R.string.cobra_name), text(details, R.id.activity_workout_details_name));
        assertEquals(app.getString(R.string.cobra_description), text(details, R.id.activity_workout_details_description));
        // The toolbar's up item, android.R.id.home, finishes the details screen.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }
}
