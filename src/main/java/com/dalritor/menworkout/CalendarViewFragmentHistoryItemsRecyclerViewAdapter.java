/*
 * Turns a list of saved workouts into RecyclerView rows. onCreateViewHolder inflates one row and
 * MyViewHolder finds its three text views once; onBindViewHolder then fills them from the workout
 * at the given position. getItemCount reads the same list the constructor received.
 */
package com.dalritor.menworkout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.menworkout.models.WorkoutDataToBeSavedInDb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One row per saved workout: its muscle group, its start time ("HH:mm") and its length
 * ("mm:ss", end minus start).
 */
public class CalendarViewFragmentHistoryItemsRecyclerViewAdapter extends RecyclerView.Adapter<CalendarViewFragmentHistoryItemsRecyclerViewAdapter.MyViewHolder> {

    private ArrayList<WorkoutDataToBeSavedInDb> workoutsList;

    public CalendarViewFragmentHistoryItemsRecyclerViewAdapter(ArrayList<WorkoutDataToBeSavedInDb> list) {
        workoutsList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.calendar_view_fragment_history_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        WorkoutDataToBeSavedInDb workoutData = workoutsList.get(position);
        holder.muscleGroup.setText(workoutData.workoutMuscleGroup);
        // Formatted in the device's default locale and time zone, on a 24-hour clock.
        holder.startTime.setText(new SimpleDateFormat("HH:mm", Locale.getDefault())
                .format(new Date(workoutData.workoutStartTimeStamp)));
        // Whole seconds, with the remainder dropped: a start of 1,000,000 ms and an end of
        // 1,754,900 ms give 754 s.
        long seconds = (workoutData.workoutEndTimeStamp - workoutData.workoutStartTimeStamp) / 1000;
        // 754 s shows as "12:34". Minutes are not wrapped into hours, so 3,700 s shows as "61:40".
        holder.length.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public int getItemCount() {
        return workoutsList.size();
    }

    /**
     * Holds the looked-up views so that rebinding a recycled row does not search its layout again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView muscleGroup;
        TextView startTime;
        TextView length;

        MyViewHolder(View itemView) {
            super(itemView);
            muscleGroup = itemView.findViewById(R.id.history_item_muscle_group);
            startTime = itemView.findViewById(R.id.history_item_start_time);
            length = itemView.findViewById(R.id.history_item_length);
        }
    }
}
