/*
 * Lets the user pick a body weight with two number pickers, a whole part of 30 to 300 and one
 * decimal digit of 0 to 9, and switch between kilograms and pounds. The weight field is treated as
 * kilograms throughout. setNumberPickersAndUnits converts it to the shown unit to place the
 * pickers, and calculateWeight converts the picker values back on every change. Saving writes that
 * value to settings and returns RESULT_OK with the launching intent. The unit choice is stored as
 * "meters" or "feet".
 */
package com.dalritor.menworkout.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;

import com.dalritor.menworkout.R;
import com.dalritor.menworkout.activities.challenges.BaseActivity;
import com.dalritor.menworkout.models.DatabaseHelper;
import com.dalritor.menworkout.utils.SettingsUtils;
import com.dalritor.menworkout.utils.UnitConversions;

public class AddWeightActivity extends BaseActivity {

    private NumberPicker integerNumberPicker, decimalNumberPicker;
    private TextView unitsTextView;
    private ToggleButton metricBtn, imperialBtn;
    /**
     * True for kilograms; every branch between kg and lb reads this flag.
     */
    private boolean unitsMetrics;
    /**
     * Current weight in kilograms, rewritten by calculateWeight on each picker change and saved by
     * saveWeight.
     */
    private double weight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_weight);

        Toolbar toolbar = findViewById(R.id.addWeightActivityToolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // matches is a whole-string regex test, and "meters" has no special characters, so this is
        // plain equality; any other stored value, such as "feet", selects pounds.
        unitsMetrics = SettingsUtils.getUnitsSetting(this).matches("meters");
        weight = SettingsUtils.getLastWeightSetting(this);

        //set config for the integer picker
        integerNumberPicker = findViewById(R.id.activity_add_weight_integer_number_picker);
        // Stops the picker's inner text field from taking focus, so values change only by
        // scrolling and never through the keyboard.
        integerNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The same 30 to 300 range holds in both units.
        integerNumberPicker.setMinValue(30);
        integerNumberPicker.setMaxValue(300);
        //set handler for number change
        integerNumberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> calculateWeight());

        //config for the decimal picker
        decimalNumberPicker = findViewById(R.id.activity_add_weight_decimal_number_picker);
        decimalNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        decimalNumberPicker.setMinValue(0);
        decimalNumberPicker.setMaxValue(9);
        //set handler for number change
        decimalNumberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> calculateWeight());

        //set click listeners for the metrics btns
        metricBtn = findViewById(R.id.weightAndHeightDialogWeightMetricButton);
        metricBtn.setOnClickListener((View v) -> setUnitsToMetric(true));
        imperialBtn = findViewById(R.id.weightAndHeightDialogWeightImperialButton);
        imperialBtn.setOnClickListener((View v) -> setUnitsToMetric(false));

        //text view showing kg/lbs
        unitsTextView = findViewById(R.id.activity_add_weight_units_textview);

        findViewById(R.id.activity_add_weight_save_button).setOnClickListener(v -> saveWeight());

        // Must run after every view above is found, because it sets both pickers, both toggle
        // buttons and the units label.
        setNumberPickersAndUnits();
    }

    public void saveWeight() {
        DatabaseHelper.getInstance(this);
        SettingsUtils.saveLastWeightSetting(this, weight);
        Intent intent = getIntent();
        intent.putExtra("key", "smth");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only the display changes here; weight stays the same kilogram value, so toggling back and
     * forth does not drift.
     */
    public void setUnitsToMetric(boolean isMetric) {
        unitsMetrics = isMetric;
        setNumberPickersAndUnits();
        SettingsUtils.saveUnitsSetting(this, unitsMetrics ? "meters" : "feet");
    }

    private void setNumberPickersAndUnits() {
        double weightToDisplay = weight;

        if (!unitsMetrics) {
            weightToDisplay = UnitConversions.convertKGtoLBS(weight);
        }

        // Example in kilograms: 72.46 gives 72 here and round(0.46 × 10) = 5 below, so the pickers
        // show 72.5.
        integerNumberPicker.setValue(getIntPartOfWeight(weightToDisplay));
        decimalNumberPicker.setValue(getDecimalPartOfWeight(weightToDisplay));

        if (unitsMetrics) {
            metricBtn.setChecked(true);
            imperialBtn.setChecked(false);
            unitsTextView.setText(getString(R.string.kg));
        } else {
            metricBtn.setChecked(false);
            imperialBtn.setChecked(true);
            unitsTextView.setText(getString(R.string.lbl));
        }
    }

    /**
     * Example: pickers at 72 and 5 give 72.5; in kilograms that is stored as is, and in pounds
     * 72.5 lb is converted to kilograms before it is stored.
     */
    public void calculateWeight() {
        double totalWeight, intWeight, decimalWeight;

        intWeight = integerNumberPicker.getValue();
        decimalWeight = decimalNumberPicker.getValue();

        // The decimal picker holds tenths, so 5 becomes 0.5.
        decimalWeight = decimalWeight / 10;
        totalWeight = intWeight + decimalWeight;

        if (unitsMetrics) {
            weight = totalWeight;
        } else {
            weight = UnitConversions.convertLBSToKG(totalWeight);
        }
    }

    public int getIntPartOfWeight(double weight) {
        // A fraction that rounds to ten tenths carries into the whole part, so 72.96 gives 73.
        return (int) Math.floor(weight) + (int) Math.round((weight - Math.floor(weight)) * 10) / 10;
    }

    public int getDecimalPartOfWeight(double weight) {
        double decimalPart, wholePart;
        wholePart = Math.floor(weight);
        decimalPart = weight - wholePart;

        // Rounds the fraction to the nearest tenth, so 0.46 becomes 5 and 0.44 becomes 4; 0.96
        // becomes 0, carried into the whole part.
        decimalPart = Math.round(decimalPart * 10) % 10;
        return (int) decimalPart;
    }
}
