package com.dalritor.menworkout.models;

/*
    This class is purely for performing calculations on a completed workout.
 */

public class WorkoutCalculations {

    private int workoutDuration;
    private static final double MET = 8.0;   //effort/intensity
    private double weight;

    public WorkoutCalculations(int workoutDuration, double weight) {
        this.workoutDuration = workoutDuration;
        this.weight = weight;
    }


    /**
     * For example, with weight 80 and 600 seconds: 8×80×3.5/200/60×600 = 112 kcal.
     */
    public int calculateCalories() {
    /*
        kcals burned = MET x 3.5 x weight (in kg) / 200 x time of activity (in minutes)
        workoutDuration is in seconds
     */
        return (int) Math.round((MET * weight * 3.5) / 200 / 60 * workoutDuration);
    }

    public String getDuration() {
        // Whole minutes and the seconds left, so 570 s gives "09:30" and 70 minutes gives "70:00".
        int seconds = workoutDuration % 60;
        int minutes = workoutDuration / 60;
        return String.format("%02d:%02d", minutes, seconds);

    }

}
