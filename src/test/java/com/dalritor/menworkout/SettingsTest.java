/*
 * Drives the settings tab of the main screen through its rows and checks what each one stores and
 * displays. settingsTab builds MainActivity and switches to the settings tab. The click, pick and
 * openWeight helpers then act on that screen and run the main looper so queued work finishes
 * before the asserts. The controller kept in main lets a test pause and resume the same activity
 * after a child screen saves, then read the tab's text again. Values are checked in two places,
 * the tab's TextViews and the stored settings, so the screen and the stored state are shown to
 * agree.
 */
package com.dalritor.menworkout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalritor.menworkout.activities.AddWeightActivity;
import com.dalritor.menworkout.activities.MainActivity;
import com.dalritor.menworkout.activities.ReminderActivity;
import com.dalritor.menworkout.utils.SettingsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Application context used to read stored settings and the global preferences object directly,
     * apart from any activity.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set on each settingsTab call so a test can later cycle this same activity through pause and
     * resume.
     */
    private ActivityController<MainActivity> main;

    /**
     * Builds MainActivity through its whole start-up sequence, taps the settings navigation item,
     * then idles the looper so the tab switch has completed before any row is looked up.
     */
    private MainActivity settingsTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.navigation_settings).performClick();
        shadowOf(getMainLooper()).idle();
        return main.get();
    }

    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the latest dialog Robolectric recorded, which is the one this click opened, because
     * the looper is idled first; the cast assumes the row opens an AppCompat AlertDialog.
     */
    private AlertDialog click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * NumberPicker.setValue does not notify the value-change listener, so the listener is called
     * by hand with the old and new values, as a user scroll would report them.
     */
    private void pick(Activity a, int pickerId, int value) {
        NumberPicker p = a.findViewById(pickerId);
        int old = p.getValue();
        p.setValue(value);
        shadowOf(p).getOnValueChangeListener().onValueChange(p, old, value);
    }

    /**
     * Taps the weight row, checks that the intent it started targets AddWeightActivity, then
     * builds that activity from the same intent so it gets the extras the row put in.
     */
    private AddWeightActivity openWeight(MainActivity a) {
        a.findViewById(R.id.activity_settings_weight_selection).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(AddWeightActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(AddWeightActivity.class, i).setup().get();
    }

    @Test
    public void unitsDialogSwitchesUnitsAndTabShowsThem() {
        // The unit label starts out as the metric label for a new install.
        MainActivity a = settingsTab();
        assertEquals("公制", text(a, R.id.activity_settings_units_result));
        // Imperial first and metric second, so the loop ends with metric restored; each pass
        // reopens the dialog, since OK closes it.
        int[] buttons = {R.id.activity_settings_unit_selection_dialog_imperial_button,
                R.id.activity_settings_unit_selection_dialog_metric_button};
        for (int b : buttons) {
            AlertDialog d = click(a, R.id.activity_settings_units_selection);
            d.findViewById(b).performClick();
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(getMainLooper()).idle();
            // buttons[1] is the metric button, so this is false on the first pass and true on the
            // second.
            boolean metric = b == buttons[1];
            assertFalse(d.isShowing());
            assertEquals(metric ? "公制" : "英制", text(a, R.id.activity_settings_units_result));
            // The choice must reach the in-memory global preferences as well as the label, not
            // only one of the two.
            assertEquals(metric, ((HomeFitnessMenApplication) app).globalPreferences.unitsMetrics);
        }
    }

    @Test
    public void weightRowSavesPickedPoundsAsKgAndTabShowsIt() {
        MainActivity a = settingsTab();
        AddWeightActivity w = openWeight(a);
        NumberPicker whole = w.findViewById(R.id.activity_add_weight_integer_number_picker);
        // The whole-number picker runs from 30 to 300 on opening.
        assertEquals(30, whole.getMinValue());
        assertEquals(300, whole.getMaxValue());
        // Switching the dialog to pounds changes the unit label right away, before anything is
        // saved.
        w.findViewById(R.id.weightAndHeightDialogWeightImperialButton).performClick();
        assertEquals("磅", text(w, R.id.activity_add_weight_units_textview));
        // 165 on the whole picker and 4 on the tenths picker make 165.4 lb.
        pick(w, R.id.activity_add_weight_integer_number_picker, 165);
        pick(w, R.id.activity_add_weight_decimal_number_picker, 4);
        // Save must finish the screen and return RESULT_OK to the caller.
        w.findViewById(R.id.activity_add_weight_save_button).performClick();
        assertTrue(w.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(w).getResultCode());
        // The tab is read only after this pause and resume, and the asserts below expect it then
        // to show the saved weight and units.
        main.pause().resume();
        shadowOf(getMainLooper()).idle();
        // 165.4 lb = 75.02 kg, truncated to tenths
        assertEquals("75.0", text(a, R.id.activity_settings_weight_result));
        // Saving in pounds also leaves the units setting on imperial, so the tab shows the
        // imperial label.
        assertEquals("英制", text(a, R.id.activity_settings_units_result));
    }

    @Test
    public void weightPickersShowStoredKgInEitherUnitWithoutDrift() {
        // Storing "feet" before opening makes the pickers start in pounds; the stored weight is
        // still the 80 kg default.
        SettingsUtils.saveUnitsSetting(app, "feet");
        AddWeightActivity w = openWeight(settingsTab());
        NumberPicker whole = w.findViewById(R.id.activity_add_weight_integer_number_picker);
        NumberPicker tenths = w.findViewById(R.id.activity_add_weight_decimal_number_picker);
        // default 80 kg = 176.3 lb
        assertEquals(176, whole.getValue());
        assertEquals(3, tenths.getValue());
        // Switching back to kilograms must show 80 and 0 again, not a value recomputed from the
        // pound figures.
        w.findViewById(R.id.weightAndHeightDialogWeightMetricButton).performClick();
        assertEquals("公斤", text(w, R.id.activity_add_weight_units_textview));
        assertEquals(80, whole.getValue());
        assertEquals(0, tenths.getValue());
        w.findViewById(R.id.activity_add_weight_save_button).performClick();
        // Saving untouched pickers keeps exactly 80.0 kg and stores "meters" as the units setting.
        assertEquals(80.0, SettingsUtils.getLastWeightSetting(app), 0);
        assertEquals("meters", SettingsUtils.getUnitsSetting(app));

        // a fraction that rounds up to a whole tenth shows as the next whole number
        SettingsUtils.saveLastWeightSetting(app, 72.96);
        w = openWeight(settingsTab());
        // 72.96 kg rounds to 73.0 at one decimal, so the carry lands on the whole picker as 73,
        // and the tenths picker shows 0.
        assertEquals(73, ((NumberPicker) w.findViewById(R.id.activity_add_weight_integer_number_picker)).getValue());
        assertEquals(0, ((NumberPicker) w.findViewById(R.id.activity_add_weight_decimal_number_picker)).getValue());
    }

    @Test
    public void restTimeListStoresChosenSeconds() {
        MainActivity a = settingsTab();
        // The seconds shown by the first four list items, in order; item i is tapped on pass i.
        int[] seconds = {5, 15, 25, 30};
        for (int i = 0; i < seconds.length; i++) {
            // The dialog is reopened on each pass because a tap closes it; the idle inside click
            // lays out the list so getChildAt returns rows.
            AlertDialog d = click(a, R.id.activity_settings_rest_time);
            ListView list = d.getListView();
            assertEquals(seconds[i] + " 秒", ((TextView) list.getChildAt(i)).getText().toString());
            list.performItemClick(list.getChildAt(i), i, i);
            shadowOf(getMainLooper()).idle();
            assertFalse(d.isShowing());
            // The stored rest time equals the seconds on the tapped row.
            assertEquals(seconds[i], SettingsUtils.getWorkoutRestTime(app));
        }
    }

    @Test
    public void linkRowsStartTheirIntentsAndQqIsCopied() {
        MainActivity a = settingsTab();
        // The privacy row opens a view intent whose URL is the privacy_url string formatted with
        // the app name and company strings.
        a.findViewById(R.id.activity_settings_privacy_policy).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(a.getString(R.string.privacy_url, a.getString(R.string.app_name),
                a.getString(R.string.company)), i.getDataString());
        a.findViewById(R.id.fragment_settings_device_tts_settings).performClick();
        // TTS settings are opened through the system settings action string, and the download row
        // uses the TTS data install action.
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(a).getNextStartedActivity().getAction());
        a.findViewById(R.id.fragment_settings_download_tts_engine).performClick();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(a).getNextStartedActivity().getAction());
        a.findViewById(R.id.fragment_settings_reminder_activity).performClick();
        assertEquals(ReminderActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Tapping the qq row puts the number on the clipboard as the first item of the primary
        // clip and confirms with a toast.
        a.findViewById(R.id.fragment_settings_qq).performClick();
        ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100000000", cb.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪切板!", ShadowToast.getTextOfLatestToast());
    }
}
