package com.dalritor.menworkout.utils;

/*
    A Collection of unit conversion methods:
        public static double convertLBSToKG(double lbs)
        public static double convertKGtoLBS(double kgs)
        public static String convertCmToFtAndInches(double cm)
        public static double convertFtAndInchesToCm(String feetAndInches)
 */

public class UnitConversions {

    public static double convertLBSToKG(double lbs) {
        // 公斤 ←— 磅
        return Math.floor((lbs / 2.2046) * 10) / 10;
    }

    public static double convertKGtoLBS(double kgs) {
        // 磅 ←— 公斤
        return Math.floor((kgs * 2.2046) * 10) / 10;
    }

    public static String convertCmToFtAndInches(double cm) {
// convert cm to feet and inches
        double feet = (cm / 30.48);
        // Fractional feet become inches truncated to two decimals. For example, 180 cm gives "5.0
        // 10.86". The feet part prints as a double.
        double decimalPart = feet - Math.floor(feet);
        double inches = Math.floor((decimalPart * 12) * 100) / 100;
        return Math.floor(feet) + " " + inches;
    }

    public static double convertFtAndInchesToCm(String feetAndInches) {
        //convert fts and inches into cm
        String[] parts = feetAndInches.split(" ");
        double feet = Double.parseDouble(parts[0]);
        double inches = Double.parseDouble(parts[1]);
        return Math.floor(((feet * 30.48) + (inches * 2.54)) * 10) / 10;
    }
}
