package com.dalritor.menworkout.models;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalritor.menworkout.utils.SettingsUtils;

/**
 * Declared disabled in the manifest; NotificationHelper enables it while the reminder is on.
 * After a reboot it schedules the reminder again from the stored time.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) && SettingsUtils.getIsAlarmOn(context)) {
            NotificationHelper.scheduleRepeatingRTCNotification(context, SettingsUtils.getAlarmTime(context));
        }
    }
}
