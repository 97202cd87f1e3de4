/*
 * Robolectric tests of the workout history list. Before each test three workouts are written to
 * the database. The history screen is then reached from the reports tab, from MainActivity with a
 * calendar extra, or directly. rows lets the main looper run and reads the first three texts of
 * each list row. pick sets the CalendarView date and calls its date-change listener, which it
 * reaches by reflection through the view's private delegate. The expected rows put the later start
 * first and show the start as HH:mm and the length as mm:ss, e.g. 1205 s is 20:05.
 */
package com.dalritor.menworkout;

import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import com.dalritor.menworkout.activities.HistoryActivity;
import com.dalritor.menworkout.activities.MainActivity;
import com.dalritor.menworkout.fragments.CalendarHistoryFragment;
import com.dalritor.menworkout.models.DatabaseHelper;
import com.dalritor.menworkout.models.WorkoutDataToBeSavedInDb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Workout history: HistoryActivity and CalendarHistoryFragment. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Adds offset days to today before setting the clock fields, so only the date moves.
     * Milliseconds are zeroed so saved starts fall on whole seconds, e.g. day(-3, 12, 0, 0) is
     * noon three days ago in the default time zone.
     */
    private static Calendar day(int offset, int h, int m, int s) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        c.set(Calendar.HOUR_OF_DAY, h);
        c.set(Calendar.MINUTE, m);
        c.set(Calendar.SECOND, s);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * The end is start plus seconds × 1000 ms, so 754 s ends 754000 ms later and lists as 12:34. A
     * false result from saveWorkoutData fails the test here rather than later in a row check.
     */
    private void save(String group, Calendar start, long seconds) {
        WorkoutDataToBeSavedInDb w = new WorkoutDataToBeSavedInDb();
        w.workoutMuscleGroup = group;
        w.workoutStartTimeStamp = start.getTimeInMillis();
        w.workoutEndTimeStamp = start.getTimeInMillis() + seconds * 1000;
        assertTrue(DatabaseHelper.getInstance(app).saveWorkoutData(w));
    }

    @Before
    public void twoTodayOneThreeDaysAgo() throws Exception {
        // The helper is a process-wide singleton: a fresh one for this test's application.
        field(DatabaseHelper.class, "sInstance").set(null, null);
        // Fixed times on two different days let the tests check both the day filter and the order
        // within one day.
        save("Abs", day(0, 7, 5, 0), 754);
        save("Chest", day(0, 18, 30, 0), 1205);
        save("Legs", day(-3, 12, 0, 0), 300);
    }

    /** The list as shown: group, start and length of each row. */
    private static List<String> rows(View root) {
        // Runs main-looper tasks due within the next 100 ms of fake time, so the list has its rows
        // laid out before they are counted.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup list = root.findViewById(R.id.activity_workout_recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            String r = "";
            // Each row's first three children must be TextViews; their texts are joined by single
            // spaces and trim removes the leading one.
            for (int j = 0; j < 3; j++) r += " " + ((TextView) row.getChildAt(j)).getText();
            rows.add(r.trim());
        }
        return rows;
    }

    private static Field field(Class<?> c, String name) throws Exception {
        // getDeclaredField sees only fields declared by c itself, private ones included;
        // setAccessible lets get and set reach them.
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    /** Moves the calendar to the day and hands the pick to its listener, as a tap does. */
    private static void pick(View root, Calendar d) throws Exception {
        CalendarView cv = root.findViewById(R.id.calendarView);
        cv.setDate(d.getTimeInMillis());
        // Both private field names belong to the platform CalendarView internals, and the listener
        // field is looked up on the delegate's runtime class. The month passed on is
        // Calendar.MONTH, which is zero-based like the listener's own month argument.
        Object delegate = field(CalendarView.class, "mDelegate").get(cv);
        ((CalendarView.OnDateChangeListener) field(delegate.getClass(), "mOnDateChangeListener").get(delegate))
                .onSelectedDayChange(cv,
                d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void historyRowOfReportsTabListsWorkoutsOfChosenDay() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_reports).performClick();
        shadowOf(getMainLooper()).idle();
        main.findViewById(R.id.fragment_reports_history_layout).performClick();
        // Robolectric records the intent instead of launching it, so the history screen is then
        // built by hand from that same intent.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), opened.getComponent().getClassName());

        // The decor view is used as root so rows and pick can find their views anywhere in the
        // window.
        View h = Robolectric.buildActivity(HistoryActivity.class, opened).setup().get().getWindow().getDecorView();
        assertEquals(List.of("Chest 18:30 20:05", "Abs 07:05 12:34"), rows(h));
        // A pick at 09:00 still lists the noon workout, so the whole chosen day is matched rather
        // than the time of day; yesterday then gives an empty list.
        pick(h, day(-3, 9, 0, 0));
        assertEquals(List.of("Legs 12:00 05:00"), rows(h));
        pick(h, day(-1, 9, 0, 0));
        assertEquals(List.of(), rows(h));
    }

    @Test
    public void mainActivityWithCalendarExtraShowsHistoryFragment() throws Exception {
        // The extra makes MainActivity put a CalendarHistoryFragment under FRAGMENT_TAG; the cast
        // fails if another fragment is found there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("fragment_calendar", 1)).setup().get();
        CalendarHistoryFragment f = (CalendarHistoryFragment) main.getSupportFragmentManager()
                .findFragmentByTag(MainActivity.FRAGMENT_TAG);
        View root = f.requireView();
        assertEquals(List.of("Chest 18:30 20:05", "Abs 07:05 12:34"), rows(root));
        // Picks at 23:00 give the same rows as the 09:00 picks in the test above.
        pick(root, day(-3, 23, 0, 0));
        assertEquals(List.of("Legs 12:00 05:00"), rows(root));
        pick(root, day(-1, 23, 0, 0));
        assertEquals(List.of(), rows(root));
    }

    /**
     * Four one-minute workouts sit one second either side of day −10's bounds, and only First and
     * Last are listed. Before starts at 23:59:59 on day −11 and runs into day −10, yet is left
     * out, so only the start time decides the day.
     */
    @Test
    public void chosenDayRunsFromItsFirstToItsLastSecond() throws Exception {
        save("Before", day(-11, 23, 59, 59), 60);
        save("First", day(-10, 0, 0, 1), 60);
        save("Last", day(-10, 23, 59, 59), 60);
        save("After", day(-9, 0, 0, 1), 60);
        View h = Robolectric.buildActivity(HistoryActivity.class).setup().get().getWindow().getDecorView();
        pick(h, day(-10, 12, 0, 0));
        // Seconds are not shown: First, starting at 00:00:01, lists as 00:00, and 60 s lists as
        // 01:00.
        assertEquals(List.of("Last 23:59 01:00", "First 00:00 01:00"), rows(h));
    }
}
