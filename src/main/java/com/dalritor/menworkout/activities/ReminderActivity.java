/*
 * Lets the user set the daily workout reminder. The screen shows the stored alarm time, a button
 * opens ReminderDialog to choose a time, and a switch turns the reminder on or off. Turning it on
 * stores the flag, schedules a repeating notification at the stored time and enables the boot
 * receiver. Turning it off cancels the alarm and disables that receiver. updateText refreshes the
 * time, sets the switch on and stores the flag, but schedules nothing itself.
 */
package com.dalritor.menworkout.activities;

import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import com.dalritor.menworkout.R;
import com.dalritor.menworkout.ReminderDialog;
import com.dalritor.menworkout.activities.challenges.BaseActivity;
import com.dalritor.menworkout.models.NotificationHelper;
import com.dalritor.menworkout.utils.SettingsUtils;

public class ReminderActivity extends BaseActivity {

    private TextView timeTextView;
    public Switch reminderSwitch;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);

        backButton();

        timeTextView = findViewById(R.id.activity_reminder_time_text);
        timeTextView.setText(SettingsUtils.getAlarmTime(this));
        findViewById(R.id.add_workout_reminder_button).setOnClickListener(v -> {
            ReminderDialog reminderDialog = ReminderDialog.newInstance();
            reminderDialog.show(getSupportFragmentManager().beginTransaction(), "select_data_set_dialog");
        });

        turningReminderOffAndOn();
    }

    private void backButton() {
        findViewById(R.id.activity_reminder_back_button).setOnClickListener(v -> finish());
    }

    private void turningReminderOffAndOn() {
        reminderSwitch = findViewById(R.id.activity_reminder_off_on_switch);
        //sets the correct Switch Status
        reminderSwitch.setChecked(SettingsUtils.getIsAlarmOn(this));
        // A click listener rather than a checked-change listener, so setChecked from code, here or
        // in updateText, never schedules or cancels anything; on a click, isChecked already holds
        // the new state.
        reminderSwitch.setOnClickListener(v -> {
            SettingsUtils.setIsAlarmOn(ReminderActivity.this, reminderSwitch.isChecked());
            if (reminderSwitch.isChecked()) {
                // Reads the time back from settings, so the alarm uses whatever time is stored at
                // the moment of the click.
                NotificationHelper.scheduleRepeatingRTCNotification(
                        ReminderActivity.this, SettingsUtils.getAlarmTime(ReminderActivity.this));
                NotificationHelper.enableBootReceiver(ReminderActivity.this);
            } else {
                NotificationHelper.cancelAlarmRTC();
                NotificationHelper.disableBootReceiver(ReminderActivity.this);
            }
        });
    }

    public void updateText() {
        timeTextView.setText(SettingsUtils.getAlarmTime(this));
        // setChecked does not fire the click listener above, so no alarm is scheduled by this
        // call.
        reminderSwitch.setChecked(true);
        SettingsUtils.setIsAlarmOn(ReminderActivity.this, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
