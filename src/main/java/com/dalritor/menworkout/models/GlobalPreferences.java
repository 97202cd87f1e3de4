/*
 * Holds a night-mode value restricted to AppCompatDelegate.NightMode and a metric-units flag.
 */
package com.dalritor.menworkout.models;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Class with user preferences.
 *
 */
public class GlobalPreferences {

    @AppCompatDelegate.NightMode
    public int nightMode;

    public boolean unitsMetrics;
}
