package com.dalritor.menworkout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.menworkout.models.ExerciseData;

import java.util.ArrayList;

/**
 * Shows each ExerciseData entry as its name, its image and a right-arrow icon.
 */
public class WorkoutsRecyclerAdapter extends RecyclerView.Adapter<WorkoutsRecyclerAdapter.MyViewHolder> {
    private Context context;

    private ArrayList<ExerciseData> workoutList;

    /**
     * Keeps the given list rather than a copy, so outside changes to it appear after the adapter
     * is notified.
     */
    public WorkoutsRecyclerAdapter(Context context, ArrayList<ExerciseData> list){
        workoutList = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.workouts_recycler_adapter_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    // replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // - get element from your data set at this position
        // - replace the contents of the view with that element
        ExerciseData exerciseData = workoutList.get(position);
        holder.workoutName.setText(exerciseData.workoutName);
        holder.workoutImage.setImageResource(exerciseData.workoutImage);
        // The cover image is hidden on every bind so a recycled row never keeps an earlier visible
        // state.
        holder.coverImage.setVisibility(View.GONE);
        holder.goImage.setImageResource(R.drawable.ic_keyboard_arrow_right_black);
    }

    /**
     * Keeps the first character and adds one "*" for each remaining character, so "abc" becomes
     * "a**". An empty string makes substring throw.
     */
    private String getEncryptStr(String string) {
        String start = string.substring(0, 1);
        StringBuilder builder= new StringBuilder(start);
        for(int i=0; i<string.length()-1; i++) {
            builder.append("*");
        }
        return builder.toString();
    }

    @Override
    public int getItemCount() {
        // return the number of items in your data set
        return workoutList.size();
    }

    // provide a reference to the views for each data item
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView goImage;
        ImageView coverImage;
        public TextView workoutName;
        public ImageView workoutImage;

        MyViewHolder(View itemView) {
            super(itemView);
            workoutName = itemView.findViewById(R.id.workout_name);
            workoutImage = itemView.findViewById(R.id.workout_image);
            coverImage = itemView.findViewById(R.id.cover_image);
            goImage = itemView.findViewById(R.id.go_image);
        }
    }

}
