package com.dalritor.menworkout.utils;

/*
    A Collection of unit conversion methods:
        public static double convertLBSToKG(double lbs)
        public static double convertKGtoLBS(double kgs)
        public static String convertCmToFtAndInches(double cm)
        public static double convertFtAndInchesToCm(String stringSession)
 */

public class UnitConversions {

    public static double convertLBSToKG(double lbs) {
        // 公斤 ←— 磅
        return (double) Math.floor((lbs / 2.2046) * 10) / 10;
    }

    public static double convertKGtoLBS(double kgs) {
        // 磅 ←— 公斤
        return (double) Math.floor((kgs * 2.2046) * 10) / 10;
    }

    public static String convertCmToFtAndInches(double cm) {
// convert cm to feet and inches
        double feet2 = (cm / 30.48);
        // Fractional feet become inches truncated to two decimals. For example, 180 cm gives "5.0
        // 10.86". The feet part prints as a double.
        double decimalPart = feet2 - Math.floor(feet2);
        double inches2 = Math.floor((decimalPart * 12) * 100) / 100;
        return Math.floor(feet2) + " " + inches2;
    }

    public static double convertFtAndInchesToCm(String stringSession) {
        //convert fts and inches into cm
        String[] splited = stringSession.split(" ");
        double feet1 = Double.parseDouble(splited[0]);
        double inches1 = Double.parseDouble(splited[1]);
        return (double) Math.floor(((feet1 * 30.48) + (inches1 * 2.54)) * 10) / 10;
    }
}
