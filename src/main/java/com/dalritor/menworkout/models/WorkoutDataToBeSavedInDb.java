package com.dalritor.menworkout.models;

/*
    This class is used to temporarily store workout data:
        Starting and finishing time and muscle group
        This is being saved to the database to be used later.
 */

public class WorkoutDataToBeSavedInDb {
    /**
     * Plain holder passed to DatabaseHelper.saveWorkoutData. Timestamps are in epoch milliseconds.
     */
    public String workoutMuscleGroup;
    public long workoutStartTimeStamp;
    public long workoutEndTimeStamp;
    public long workoutId;
}
