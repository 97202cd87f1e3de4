/*
 * Reads and writes the app's settings and progress counters in Android SharedPreferences, one
 * static getter and setter pair per key. Most values live in the private file "PrefsFile", while a
 * few flags use the separate files "UM", "adSwitch" and "data". Each getter supplies a default for
 * a key that has never been written, so callers such as the workout session get usable values on a
 * fresh install. Every setter uses apply(), which updates the in-memory values at once and writes
 * them to disk in the background.
 */
package com.dalritor.menworkout.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsUtils {
    // 系统 preferences
    public static final String SETTINGS_LAST_WEIGHT = "last_weight";
    /**
     * Height is stored in centimetres, read back with a default of 179.
     */
    public static final String SETTINGS_LAST_HEIGHT = "last_height";
    /**
     * Boolean key; setHeightUnits stores its isCm argument here and getHeightUnits defaults to
     * true.
     */
    public static final String SETTINGS_HEIGHT_UNITS = "height_units";
    /**
     * Rest length in seconds between exercises, read by the workout session after each exercise.
     */
    public static final String SETTINGS_SET_REST_TIME = "workout_rest_time";
    /**
     * Stored as display text such as "6:00 PM", not as a number.
     */
    public static final String SETTINGS_ALARM_TIME = "alarm_time";
    public static final String SETTINGS_ALARM_SWITCH = "alarm_switch";

    // 健身进度 preferences
    public static final String WORKOUT_TEXT_TO_SPEECH = "workout_text_to_speech";
    /**
     * Sound, music and speech all default to off, so a new install starts a workout silent.
     */
    public static final String WORKOUT_SOUND = "workout_sound";
    public static final String WORKOUT_MUSIC = "workout_music";
    /**
     * Each day key holds the last completed day of one challenge, with 0 meaning none.
     */
    public static final String WORKOUT_ABS_DAY = "workout_day";
    public static final String WORKOUT_CHEST_DAY = "workout_chest_day";
    public static final String WORKOUT_ARM_DAY = "workout_arm_day";

    public static String getUnitsSetting(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        // Unlike the other settings, the units key is a literal here rather than one of the
        // constants above.
        return prefs.getString("units", "meters");  // meters
    }

    public static void saveUnitsSetting(Context context, String unit) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("units", unit);
        editor.apply();
    }

    public static void setHeightUnits(Context context, boolean isCm) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(SETTINGS_HEIGHT_UNITS, isCm);
        editor.apply();
    }

    public static boolean getHeightUnits(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        return prefs.getBoolean(SETTINGS_HEIGHT_UNITS, true);
    }

    /**
     * Weight is in kilograms, read back with a default of 80. Values are stored as float, so they
     * lose double precision.
     */
    public static void saveLastWeightSetting(Context context, double kg) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(SETTINGS_LAST_WEIGHT, (float) kg);
        editor.apply();
    }

    public static double getLastWeightSetting(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        // The float is widened to double, so a weight saved as 80.3 reads back as the float
        // nearest to it, not as exactly 80.3.
        return prefs.getFloat(SETTINGS_LAST_WEIGHT, 80);
    }

    public static void saveLastHeightSetting(Context context, double cm) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(SETTINGS_LAST_HEIGHT, (float) cm);
        editor.apply();
    }

    public static double getLastHeightSetting(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        return prefs.getFloat(SETTINGS_LAST_HEIGHT, 179);
    }

    public static void setWorkoutRestTime(Context context, int seconds) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SETTINGS_SET_REST_TIME, seconds);
        editor.apply();
    }

    public static int getWorkoutRestTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        // A new install gets 15 seconds of rest between exercises.
        return prefs.getInt(SETTINGS_SET_REST_TIME, 15);
    }

    public static void saveSoundPreferences(Context context, boolean isChecked) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(WORKOUT_SOUND, isChecked);
        editor.apply();
    }

    public static boolean getSoundPreferences(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        return prefs.getBoolean(WORKOUT_SOUND, false);
    }

    public static void saveMusicPreferences(Context context, boolean isChecked) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(WORKOUT_MUSIC, isChecked);
        editor.apply();
    }

    public static boolean getMusicPreferences(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        return prefs.getBoolean(WORKOUT_MUSIC, false);
    }

    public static void saveTTSPreferences(Context context, boolean isChecked) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(WORKOUT_TEXT_TO_SPEECH, isChecked);
        editor.apply();
    }

    public static boolean getTTSPreferences(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        return prefs.getBoolean(WORKOUT_TEXT_TO_SPEECH, false);
    }

    /**
     * Overwrites the stored day rather than incrementing it, so the caller passes the completed
     * day number.
     */
    public static void setDayOfCompletedAbsChallenge(Context context, int currentDay) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(WORKOUT_ABS_DAY, currentDay);
        editor.apply();
    }

    public static int getDayOfCompletedAbsChallenge(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        return prefs.getInt(WORKOUT_ABS_DAY, 0);
    }

    public static void setDayOfCompletedChestChallenge(Context context, int currentDay) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(WORKOUT_CHEST_DAY, currentDay);
        editor.apply();
    }

    public static int getDayOfCompletedChestChallenge(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        return prefs.getInt(WORKOUT_CHEST_DAY, 0);
    }

    public static void setDayOfCompletedArmChallenge(Context context, int currentDay) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(WORKOUT_ARM_DAY, currentDay);
        editor.apply();
    }

    public static int getDayOfCompletedArmChallenge(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        return prefs.getInt(WORKOUT_ARM_DAY, 0);
    }

    /**
     * Splits on every colon, so "6:00 PM" gives "6" and "00 PM".
     */
    private String[] getStrArr(String str) {
        return str.split(":");
    }

    public static void saveAlarmTime(Context context, String time) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(SETTINGS_ALARM_TIME, time);
        editor.apply();
    }

    public static String getAlarmTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        // Returns the same text format that saveAlarmTime stores.
        return prefs.getString(SETTINGS_ALARM_TIME, "6:00 PM");
    }

    /**
     * Takes a boxed Boolean, so passing null throws NullPointerException on unboxing.
     */
    public static void setIsAlarmOn(Context context, Boolean isOn) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(SETTINGS_ALARM_SWITCH, isOn);
        editor.apply();
    }

    public static boolean getIsAlarmOn(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        return prefs.getBoolean(SETTINGS_ALARM_SWITCH, false);
    }

    public static boolean getUMInit(Context context) {
        // Kept in its own "UM" file, so it is separate from the "PrefsFile" settings.
        SharedPreferences prefs = context.getSharedPreferences("UM", Context.MODE_PRIVATE);
        return prefs.getBoolean("um", false);
    }

    /**
     * Only ever writes true; no method here resets the flag.
     */
    public static void setUMInit(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("UM", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("um", true);
        editor.apply();
    }

    public static boolean getSwitch(Context context) {
        // Kept in its own "adSwitch" file with a default of false.
        SharedPreferences prefs = context.getSharedPreferences("adSwitch", Context.MODE_PRIVATE);
        return prefs.getBoolean("switch", false);
    }

    public static void setSwitch(boolean isSwitch, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("adSwitch", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("switch", isSwitch);
        editor.apply();
    }

    /**
     * Stores the current time in whole seconds since the epoch, truncating milliseconds, so 12,345
     * ms becomes 12.
     */
    public static void updateUserInfo(Context mContext) {
        mContext.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
                .putLong("updateTime", System.currentTimeMillis() / 1000).apply();
    }
}
