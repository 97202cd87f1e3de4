package com.dalritor.menworkout.models;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Calendar;

/**
 * Schedules the daily reminder: a repeating RTC alarm whose broadcast goes to AlarmReceiver, and
 * switches the BootReceiver that schedules it again after a reboot.
 */
public class NotificationHelper {
    public static final int ALARM_TYPE_RTC = 100;

    /**
     * Kept from the last schedule, so cancelAlarmRTC needs no arguments.
     */
    private static AlarmManager alarmManagerRTC;
    private static PendingIntent alarmIntentRTC;

    /**
     * @param time the form ReminderDialog stores, "h:mm AM" or "h:mm PM", e.g. "7:30 PM"
     */
    public static void scheduleRepeatingRTCNotification(Context context, String time) {
        String[] parts = time.split(" ");
        String[] hourAndMinute = parts[0].split(":");
        // 12 AM is hour 0 and 12 PM is hour 12.
        int hour = Integer.parseInt(hourAndMinute[0]) % 12;
        if (parts[1].equals("PM"))
            hour += 12;

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, Integer.parseInt(hourAndMinute[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Today's time has passed, so the first alarm is tomorrow.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis())
            calendar.add(Calendar.DAY_OF_MONTH, 1);

        Intent intent = new Intent(context, AlarmReceiver.class);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            flags |= PendingIntent.FLAG_IMMUTABLE;
        alarmIntentRTC = PendingIntent.getBroadcast(context, ALARM_TYPE_RTC, intent, flags);
        alarmManagerRTC = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManagerRTC.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, alarmIntentRTC);
    }

    public static void cancelAlarmRTC() {
        if (alarmManagerRTC != null && alarmIntentRTC != null)
            alarmManagerRTC.cancel(alarmIntentRTC);
    }

    public static void enableBootReceiver(Context context) {
        setBootReceiverState(context, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    public static void disableBootReceiver(Context context) {
        setBootReceiverState(context, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    private static void setBootReceiverState(Context context, int state) {
        ComponentName receiver = new ComponentName(context, BootReceiver.class);
        context.getPackageManager().setComponentEnabledSetting(receiver, state, PackageManager.DONT_KILL_APP);
    }
}
