/*
 * Plain holder for one exercise's display data, with lock flags, a name, a description, image and
 * video ints, and time and amount arrays. The arrays are stored as passed, so later changes to
 * them by the caller show through.
 */
package com.dalritor.menworkout.models;

public class ExerciseData {

    public boolean isLock;
    public boolean isVideoLock;
    public String workoutName;
    public int workoutImage;
    /**
     * Arrays of ints whose meaning is given by the code that reads them.
     */
    public int[] workoutTime;
    public int[] amountOfWorkouts;
    public String fullWorkoutDescription;
    public int videoPath;

    public ExerciseData(boolean isLock, boolean isVideoLock, String workoutName, String fullWorkoutDescription, int workoutImage, int[] workoutTime, int[] amountOfWorkouts, int videoPath) {
        this.isLock = isLock;
        this.isVideoLock = isVideoLock;
        this.workoutName = workoutName;
        this.workoutImage = workoutImage;
        this.workoutTime = workoutTime;
        this.amountOfWorkouts = amountOfWorkouts;
        this.fullWorkoutDescription = fullWorkoutDescription;
        this.videoPath = videoPath;
    }

    /**
     * Shorthand for the full constructor with isLock set to true and isVideoLock set to false.
     */
    public ExerciseData(String workoutName, String fullWorkoutDescription, int workoutImage, int[] workoutTime, int[] amountOfWorkouts, int videoPath) {
        this.isLock = true;
        this.isVideoLock = false;
        this.workoutName = workoutName;
        this.workoutImage = workoutImage;
        this.workoutTime = workoutTime;
        this.amountOfWorkouts = amountOfWorkouts;
        this.fullWorkoutDescription = fullWorkoutDescription;
        this.videoPath = videoPath;
    }
}
