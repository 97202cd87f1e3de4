/*
 * Robolectric tests of the daily reminder. Saving a time in the dialog stores it as text such as
 * "7:30 PM", turns on the switch and the stored flag, schedules a repeating RTC alarm at the next
 * occurrence and enables BootReceiver. Switching off cancels the alarm, disables the receiver and
 * clears the flag. A firing alarm, or a direct broadcast to AlarmReceiver, posts a notification
 * opening SplashActivity only while the flag is on. A boot broadcast schedules the stored time
 * once the flag is on and the receiver is enabled. assertDailyAt compares the alarm with next(h,
 * m), taken from the system clock.
 */
package com.dalritor.menworkout;

import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.NumberPicker;
import android.widget.Switch;
import android.widget.TextView;

import com.dalritor.menworkout.activities.ReminderActivity;
import com.dalritor.menworkout.ad.SplashActivity;
import com.dalritor.menworkout.models.AlarmReceiver;
import com.dalritor.menworkout.models.BootReceiver;
import com.dalritor.menworkout.models.NotificationHelper;
import com.dalritor.menworkout.utils.SettingsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalTime;
import java.time.ZonedDateTime;

/** Daily reminder: ReminderActivity, ReminderDialog, NotificationHelper and its receivers. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The shadow records every alarm set or cancelled through the app's AlarmManager, so the tests
     * can inspect and fire them.
     */
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
    private final ComponentName boot = new ComponentName(app, BootReceiver.class);

    /** The next h:m after now, in ms. */
    private static long next(int h, int m) {
        // with keeps today's date and zone and sets seconds to zero. A time not after now moves to
        // tomorrow, e.g. at 20:00, next(19, 30) is tomorrow at 19:30.
        ZonedDateTime now = ZonedDateTime.now(), t = now.with(LocalTime.of(h, m));
        return (t.isAfter(now) ? t : t.plusDays(1)).toInstant().toEpochMilli();
    }

    private void assertDailyAt(int h, int m) {
        // peek reads the earliest scheduled alarm without removing it; null means none is set.
        ShadowAlarmManager.ScheduledAlarm a = alarms.peekNextScheduledAlarm();
        // A plain RTC alarm repeating every INTERVAL_DAY is expected, and its trigger must equal
        // the next occurrence to the millisecond.
        assertEquals(AlarmManager.RTC, a.getType());
        assertEquals(next(h, m), a.getTriggerAtMs());
        assertEquals(AlarmManager.INTERVAL_DAY, a.getIntervalMs());
    }

    private boolean bootOn() {
        // Only the explicitly enabled state counts; the default state from the manifest reads as
        // off.
        return app.getPackageManager().getComponentEnabledSetting(boot) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    private static String text(ReminderActivity a) {
        return ((TextView) a.findViewById(R.id.activity_reminder_time_text)).getText().toString();
    }

    private static NumberPicker picker(Dialog d, int id) {
        return d.findViewById(id);
    }

    private static Dialog openDialog(ReminderActivity a) {
        a.findViewById(R.id.add_workout_reminder_button).performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void savedTimeSchedulesDailyNotificationAndSwitchOffCancelsIt() {
        ReminderActivity a = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        Dialog d = openDialog(a);
        // Hour 7, minute value 2 and am/pm value 1 give "7:30 PM" below. Minute value 3 gives :45
        // in the last test, and am/pm 0 is AM.
        picker(d, R.id.hour_picker).setValue(7);
        picker(d, R.id.minute_picker).setValue(2);
        picker(d, R.id.am_pm_picker).setValue(1);
        d.findViewById(R.id.reminder_dialog_save).performClick();
        shadowOf(getMainLooper()).idle();

        // Save closes the dialog and applies the time to the text, the switch, the stored flag and
        // the alarm at once.
        assertFalse(d.isShowing());
        assertEquals("7:30 PM", SettingsUtils.getAlarmTime(app));
        assertEquals("7:30 PM", text(a));
        Switch sw = a.findViewById(R.id.activity_reminder_off_on_switch);
        assertTrue(sw.isChecked());
        assertTrue(SettingsUtils.getIsAlarmOn(app));
        // 7:30 PM is 19:30 on the 24-hour clock.
        assertDailyAt(19, 30);
        assertTrue(bootOn());

        // fireAlarm sends the alarm's PendingIntent, and idling delivers it to the receiver, which
        // posts the notification checked below.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(getMainLooper()).idle();
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.reminder_notification_title), shadowOf(n).getContentTitle().toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // Clicking the checked switch turns it off.
        sw.performClick();
        assertNull(alarms.peekNextScheduledAlarm());
        assertFalse(bootOn());
        assertFalse(SettingsUtils.getIsAlarmOn(app));
    }

    @Test
    public void leftoverAlarmPostsOnlyWhileReminderIsOn() {
        SettingsUtils.saveAlarmTime(app, "8:00 AM");
        ReminderActivity a = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        Switch sw = a.findViewById(R.id.activity_reminder_off_on_switch);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        sw.performClick(); // on
        // A broadcast sent straight to AlarmReceiver stands in for a firing alarm.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // Clearing the first notification makes the next count show only what the second broadcast
        // posts.
        manager.cancelAll();
        sw.performClick(); // off
        // an alarm from an earlier process, which cancelAlarmRTC cannot reach
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(getMainLooper()).idle();
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    private void bootCompleted() {
        // setPackage limits the system broadcast to this app's receivers, and idling delivers it.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void bootSchedulesStoredTimeOnlyWhenReminderIsOn() throws Exception {
        // BootReceiver starts disabled; MATCH_DISABLED_COMPONENTS is needed to read the info of a
        // disabled receiver.
        assertFalse(app.getPackageManager().getReceiverInfo(boot, PackageManager.MATCH_DISABLED_COMPONENTS).enabled);
        SettingsUtils.saveAlarmTime(app, "6:45 AM");
        // With the flag off and the receiver disabled, boot schedules nothing.
        bootCompleted();
        assertNull(alarms.peekNextScheduledAlarm());

        // The flag and the receiver are both turned on directly, as the switch does.
        SettingsUtils.setIsAlarmOn(app, true);
        NotificationHelper.enableBootReceiver(app);
        bootCompleted();
        assertDailyAt(6, 45);
    }

    @Test
    public void twelveOClockAndPassedTimesGiveTheNextOccurrence() {
        // 12 AM is midnight, always passed today: tomorrow 00:00.
        NotificationHelper.scheduleRepeatingRTCNotification(app, "12:00 AM");
        assertDailyAt(0, 0);
        // 12 PM is noon, so this alarm is at 12:30 today or tomorrow.
        NotificationHelper.scheduleRepeatingRTCNotification(app, "12:30 PM");
        assertDailyAt(12, 30);
        // Still ahead today except in the last minute of the day.
        NotificationHelper.scheduleRepeatingRTCNotification(app, "11:59 PM");
        assertDailyAt(23, 59);
        // Each call replaces the previous alarm, so three calls leave one.
        assertEquals(1, alarms.getScheduledAlarms().size());
    }

    @Test
    public void storedReminderIsShownReopenedAndSwitchedOn() {
        // With AM, hour 12 means 00:45.
        SettingsUtils.saveAlarmTime(app, "12:45 AM");
        ReminderActivity a = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        assertEquals("12:45 AM", text(a));
        Switch sw = a.findViewById(R.id.activity_reminder_off_on_switch);
        // A stored time alone does not turn the reminder on.
        assertFalse(sw.isChecked());

        sw.performClick();
        assertTrue(SettingsUtils.getIsAlarmOn(app));
        assertDailyAt(0, 45);
        assertTrue(bootOn());

        // The dialog opens on the stored time: hour 12, minute value 3 for :45 and am/pm 0 for AM.
        Dialog d = openDialog(a);
        assertEquals(12, picker(d, R.id.hour_picker).getValue());
        assertEquals(3, picker(d, R.id.minute_picker).getValue());
        assertEquals(0, picker(d, R.id.am_pm_picker).getValue());
    }
}
