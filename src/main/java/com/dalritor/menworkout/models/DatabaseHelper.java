/*
 * Keeps one SQLite table of finished workouts, each with start and end timestamps and a muscle
 * group. A single shared helper, obtained through getInstance, writes rows with saveWorkoutData.
 * getListOfTracks reads all rows back, newest id first, and keeps those whose start time falls
 * inside a range.
 */
package com.dalritor.menworkout.models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "fitzeeeHomeWorkout.db";
    private static final String WORKOUT_RESULTS_TABLE = "workout_results_table";
    private static final String KEY_WORKOUT_ID = "_id";
    private static final String KEY_WORKOUT_START_TIMESTAMP = "workout_start_time";
    private static final String KEY_WORKOUT_END_TIMESTAMP = "workout_end_time";
    private static final String KEY_WORKOUT_MUSCLE_GROUP = "workout_muscle_group";
    /**
     * Created on the first getInstance call and reused for the life of the process.
     */
    private static DatabaseHelper sInstance;
    private static final int DB_VERSION = 1;

    private DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE " + WORKOUT_RESULTS_TABLE + "(" + KEY_WORKOUT_ID +
                " INTEGER PRIMARY KEY AUTOINCREMENT, " + KEY_WORKOUT_START_TIMESTAMP + " INTEGER, " +
                KEY_WORKOUT_END_TIMESTAMP + " INTEGER, " + KEY_WORKOUT_MUSCLE_GROUP + " TEXT );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Being synchronized, concurrent first calls cannot create two helpers.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (sInstance == null) {
            sInstance = new DatabaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Inserts one row and reports success as a boolean. insert returns -1 on failure, and any
     * other value is the new row id.
     */
    public boolean saveWorkoutData(WorkoutDataToBeSavedInDb workoutData) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_WORKOUT_START_TIMESTAMP, workoutData.workoutStartTimeStamp);
        values.put(KEY_WORKOUT_END_TIMESTAMP, workoutData.workoutEndTimeStamp);
        values.put(KEY_WORKOUT_MUSCLE_GROUP, workoutData.workoutMuscleGroup);

        // Notice how we haven't specified the primary key. SQLite auto increments the primary key column.
        return db.insert(WORKOUT_RESULTS_TABLE, null, values) != -1;
    }

    public ArrayList<WorkoutDataToBeSavedInDb> getListOfTracks(long startDate, long endDate) {
        ArrayList<WorkoutDataToBeSavedInDb> workoutsList = new ArrayList<>();

        // The date range is not part of the query. Every row is read and filtered in Java, in
        // descending _id order.
        String POSTS_SELECT_QUERY = " SELECT * FROM " + WORKOUT_RESULTS_TABLE + " ORDER BY _id DESC ";

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(POSTS_SELECT_QUERY, null);
        if (cursor.moveToFirst()) {
            do {
                long dateOfWorkout = cursor.getLong(cursor.getColumnIndex(KEY_WORKOUT_START_TIMESTAMP));

                // Both bounds are exclusive. With startDate 100 and endDate 200, starts at 100 and
                // 200 are dropped and 150 is kept.
                if (dateOfWorkout > startDate && dateOfWorkout < endDate) {
                    WorkoutDataToBeSavedInDb workoutData = new WorkoutDataToBeSavedInDb();

                    workoutData.workoutId = cursor.getLong(cursor.getColumnIndex(KEY_WORKOUT_ID));
                    workoutData.workoutStartTimeStamp = cursor.getLong(cursor.getColumnIndex(KEY_WORKOUT_START_TIMESTAMP));
                    workoutData.workoutEndTimeStamp = cursor.getLong(cursor.getColumnIndex(KEY_WORKOUT_END_TIMESTAMP));
                    workoutData.workoutMuscleGroup = cursor.getString(cursor.getColumnIndex(KEY_WORKOUT_MUSCLE_GROUP));

                    workoutsList.add(workoutData);
                }

            } while (cursor.moveToNext());
        }
        // An empty table skips the loop and returns an empty list after closing the cursor.
        cursor.close();
        return workoutsList;
    }

}
