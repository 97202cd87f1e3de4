package com.dalritor.menworkout;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.dalritor.menworkout.models.GlobalPreferences;
import com.dalritor.menworkout.utils.SettingsUtils;

/**
 * The application class; keeps the user preferences read from the stored settings.
 */
public class HomeFitnessMenApplication extends Application {

    public GlobalPreferences globalPreferences = new GlobalPreferences();

    @Override
    public void onCreate() {
        super.onCreate();
        updateGlobalPreferences();
    }

    public void updateGlobalPreferences() {
        // Same test as the settings screen: only "meters" counts as metric.
        globalPreferences.unitsMetrics = SettingsUtils.getUnitsSetting(this).matches("meters");
        globalPreferences.nightMode = AppCompatDelegate.getDefaultNightMode();
    }
}
