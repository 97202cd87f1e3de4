/*
 * Reads the last saved weight and height in centimetres, computes BMI once at construction, and
 * formats the BMI, its category and the normal-weight range. The range is converted to pounds
 * unless the units setting is exactly "meters".
 */
package com.dalritor.menworkout.models;

import android.content.Context;

import com.dalritor.menworkout.R;
import com.dalritor.menworkout.utils.SettingsUtils;

public class CalculateBodyMassIndex {
    private Context context;
    private double bodyMassIndex;
    private String normalWeight;
    private double heightInMeters;
    private final boolean unitsMetrics;

    public CalculateBodyMassIndex(Context context) {
        this.context = context;
        calculateBMI();

        this.unitsMetrics = SettingsUtils.getUnitsSetting(context).matches("meters");
    }

    private void calculateBMI() {
        double weight = SettingsUtils.getLastWeightSetting(context);
        double heightInCm = SettingsUtils.getLastHeightSetting(context);
        // For example, 175 cm gives 1.75 m, and 70 kg then gives 70 / 3.0625 ≈ 22.857. A height of
        // 0 gives an infinite BMI, or NaN when the weight is also 0.
        this.heightInMeters = heightInCm * 0.01;
        this.bodyMassIndex = weight / (heightInMeters * heightInMeters);
    }

    public double getBodyMassIndex() {
        // Truncates rather than rounds, so 22.857 becomes 22.8.
        return (Math.floor(bodyMassIndex * 10) / 10);
    }

    public float calculateBodyMassIndexInPixels(double width) {
        // Maps BMI 16 to 40 across the full width. For example, a width of 480 and a BMI of 22
        // give 480 / 24 × 6 = 120 px. A BMI below 16 yields a negative offset.
        return (float) (width / 24 * (this.bodyMassIndex - 16));
    }

    private String category;

    /**
     * NaN matches no branch and keeps the previous category, which is null on the first call.
     */
    public String getBmiCategorieValue() {
        // Boundaries go to the lower category: exactly 18.5 is underweight, while exactly 25 is
        // overweight and exactly 30 is obese.
        if (bodyMassIndex < 16) {
            category = context.getString(R.string.bmi_severely_underweight);
        } else if (!(bodyMassIndex < 16) && !(bodyMassIndex > 18.5)) {
            category = context.getString(R.string.bmi_underweight);
        } else if (!(bodyMassIndex <= 18.5) && !(bodyMassIndex >= 25)) {
            category = context.getString(R.string.bmi_normal);
        } else if (!(bodyMassIndex < 25) && !(bodyMassIndex >= 30)) {
            category = context.getString(R.string.bmi_overweight);
        } else if (bodyMassIndex >= 30) {
            category = context.getString(R.string.bmi_obese);
        }
        return " : " + category;
    }

    public String getNormalWeightRange() {
        // At 1.75 m this gives 3.0625 × 18.5 = 56.656, truncated to 56.6, and 3.0625 × 25 =
        // 76.5625, truncated to 76.5.
        double firstValue = (Math.floor(heightInMeters * heightInMeters * 18.5 * 10) / 10);
        double secondValue = (Math.floor(heightInMeters * heightInMeters * 25.0 * 10) / 10);

        if (unitsMetrics) {
            normalWeight = firstValue + " - " + secondValue + " " + context.getString(R.string.kg);
        } else {
            // Converts the already truncated kilograms, so 56.6 becomes 124.7 and 76.5 becomes
            // 168.6.
            firstValue = (Math.floor(firstValue * 2.20460 * 10) / 10);
            secondValue = (Math.floor(secondValue * 2.20460 * 10) / 10);
            normalWeight = firstValue + " - " + secondValue + " " + context.getString(R.string.lbl);
        }
        return " : " + normalWeight;
    }

}
