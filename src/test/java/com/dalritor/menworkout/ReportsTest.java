/*
 * Robolectric tests of the BMI card on the reports tab. Before each test 70 kg and 175 cm are
 * stored and MainActivity opens on that tab. editDialog opens the weight and height dialog, and
 * save presses its positive button. Values typed in kg and cm, or in pounds and feet plus inches,
 * are stored in kg and cm and the card is redrawn, while empty input only toasts. The category
 * thresholds are checked on CalculateBodyMassIndex directly.
 */
package com.dalritor.menworkout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalritor.menworkout.activities.MainActivity;
import com.dalritor.menworkout.models.CalculateBodyMassIndex;
import com.dalritor.menworkout.utils.SettingsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity a;

    @Before
    public void openReportsTab() {
        SettingsUtils.saveLastWeightSetting(app, 70);
        SettingsUtils.saveLastHeightSetting(app, 175);
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.navigation_reports).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private AlertDialog editDialog() {
        a.findViewById(R.id.fragmentReportsEditBmi).performClick();
        shadowOf(getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private EditText field(AlertDialog d, int id) {
        return d.findViewById(id);
    }

    private void save(AlertDialog d) {
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void tabShowsBmiRangeAndCategoryOfStoredValues() {
        // 70 / 1.75² = 22.857 shows as 22.8, so the value is cut to one decimal, not rounded. The
        // normal range, 18.5 × 1.75² = 56.66 to 25 × 1.75² = 76.56, is cut the same way.
        assertEquals("22.8", text(R.id.bmiValue));
        assertEquals(" : 56.6 - 76.5 公斤", text(R.id.normalWeightValue));
        assertEquals(" : 正常", text(R.id.bmiCategoryValue));
    }

    @Test
    public void editDialogSavesKgAndCmAndTabShowsThem() {
        AlertDialog d = editDialog();
        field(d, R.id.weightAndHeightDialogWeightValue).setText("90");
        field(d, R.id.weightAndHeightDialogHeightValue).setText("180");
        save(d);
        assertFalse(d.isShowing());
        // 90 / 1.80² = 27.78 shows as 27.7.
        assertEquals("27.7", text(R.id.bmiValue));
        assertEquals(" : 超重", text(R.id.bmiCategoryValue));
    }

    @Test
    public void editDialogConvertsPoundsAndFeetInchesToKgAndCm() {
        AlertDialog d = editDialog();
        d.findViewById(R.id.weightAndHeightDialogWeightImperialButton).performClick();
        d.findViewById(R.id.weightAndHeightDialogHeightImperialButton).performClick();
        // 70 kg = 154.3 lb, 175 cm = 5 ft 8.89 in
        assertEquals("154.3 磅", field(d, R.id.weightAndHeightDialogWeightValue).getText().toString());
        assertEquals("5.0 英尺", field(d, R.id.weightAndHeightDialogHeightValue).getText().toString());
        assertEquals("8.89 英寸", field(d, R.id.weightAndHeightDialogHeightInchValue).getText().toString());
        // 200 lb is 90.72 kg, stored as 90.7; 5 ft 11 in is 71 in, or 180.34 cm, stored as 180.3.
        field(d, R.id.weightAndHeightDialogWeightValue).setText("200");
        field(d, R.id.weightAndHeightDialogHeightValue).setText("5");
        field(d, R.id.weightAndHeightDialogHeightInchValue).setText("11");
        save(d);
        assertEquals(90.7, SettingsUtils.getLastWeightSetting(app), 1e-4);
        assertEquals(180.3, SettingsUtils.getLastHeightSetting(app), 1e-4);
        // 90.7 / 1.803² = 27.90 shows as 27.9.
        assertEquals("27.9", text(R.id.bmiValue));
        assertEquals(" : 132.4 - 179.0 磅", text(R.id.normalWeightValue));
    }

    @Test
    public void emptyFieldToastsAndKeepsDialogOpen() {
        AlertDialog d = editDialog();
        // in pounds, where the weight is converted to kg before it is saved
        d.findViewById(R.id.weightAndHeightDialogWeightImperialButton).performClick();
        // Each round refills the weight with 90 and empties one field, so exactly one field is
        // empty per save, and the stored weight stays at 70.
        int[] fields = {R.id.weightAndHeightDialogWeightValue, R.id.weightAndHeightDialogHeightValue};
        for (int f : fields) {
            field(d, R.id.weightAndHeightDialogWeightValue).setText("90");
            field(d, f).setText("");
            save(d);
            assertEquals("wrong input", ShadowToast.getTextOfLatestToast());
            assertTrue(d.isShowing());
            assertEquals(70.0, SettingsUtils.getLastWeightSetting(app), 0);
        }
        // an empty weight in pounds toasts on a unit toggle and on leaving the field too
        EditText weight = field(d, R.id.weightAndHeightDialogWeightValue);
        weight.setText("");
        d.findViewById(R.id.weightAndHeightDialogWeightMetricButton).performClick();
        weight.requestFocus();
        weight.clearFocus();
        // The two failed saves, the unit toggle and the focus loss each toast once, giving four.
        assertEquals(4, ShadowToast.shownToastCount());
        assertTrue(d.isShowing());
    }

    @Test
    public void bmiCategoryBoundaries() {
        // With a height of 100 cm, the BMI equals the stored weight, so each value below serves as
        // both weight and BMI.
        SettingsUtils.saveLastHeightSetting(app, 100);
        // Each threshold is paired with its neighbour: below 16 is severely underweight, 16 to
        // 18.5 underweight, 18.6 to 24.9 normal, 25 to 29.9 overweight, and 30 and above obese.
        float[] bmi = {15.9f, 16, 18.5f, 18.6f, 24.9f, 25, 29.9f, 30, 40, 45};
        int[] category = {R.string.bmi_severely_underweight, R.string.bmi_underweight,
                R.string.bmi_underweight, R.string.bmi_normal, R.string.bmi_normal,
                R.string.bmi_overweight, R.string.bmi_overweight, R.string.bmi_obese, R.string.bmi_obese,
                R.string.bmi_obese};
        for (int i = 0; i < bmi.length; i++) {
            SettingsUtils.saveLastWeightSetting(app, bmi[i]);
            // The message names the BMI that failed.
            assertEquals("BMI " + bmi[i], " : " + app.getString(category[i]),
                    new CalculateBodyMassIndex(app).getBmiCategorieValue());
        }
    }
}
