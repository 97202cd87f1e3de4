/*
 * Shows the saved workouts of one day under a calendar. showDay asks DatabaseHelper for the
 * workouts between HistoryActivity's start-of-day and end-of-day bounds and puts them in a fresh
 * adapter. Each date picked in the CalendarView moves the shared calendar field to that date and
 * calls showDay again.
 */
package com.dalritor.menworkout.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.menworkout.CalendarViewFragmentHistoryItemsRecyclerViewAdapter;
import com.dalritor.menworkout.R;
import com.dalritor.menworkout.activities.HistoryActivity;
import com.dalritor.menworkout.models.DatabaseHelper;

import java.util.Calendar;

/**
 * The history of HistoryActivity inside MainActivity: its layout, a calendar and the workouts
 * saved on the chosen day. It opens on today.
 */
public class CalendarHistoryFragment extends Fragment {

    public DatabaseHelper dbHelper;
    public Calendar calendar;
    public RecyclerView recyclerView;

    public CalendarHistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_history, container, false);

        dbHelper = DatabaseHelper.getInstance(getActivity());
        // Holds the current time of day; only the date part changes later.
        calendar = Calendar.getInstance();

        recyclerView = rootView.findViewById(R.id.activity_workout_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Must come after recyclerView and dbHelper are assigned, since showDay reads both fields.
        showDay(calendar.getTimeInMillis());

        CalendarView calendarView = rootView.findViewById(R.id.calendarView);
        // Moves the calendar widget to the same day the list was loaded for.
        calendarView.setDate(calendar.getTimeInMillis());
        calendarView.setOnDateChangeListener((CalendarView view, int year, int month, int dayOfMonth) -> {
            // month is zero-based, as Calendar expects: picking 5 March gives month 2 and
            // dayOfMonth 5. Hour and minute stay as they were, so the millis still fall within the
            // chosen day.
            calendar.set(year, month, dayOfMonth);
            showDay(calendar.getTimeInMillis());
        });

        // The tabs stay below, so the activity's back arrow has nothing to close here.
        rootView.findViewById(R.id.iv_back).setVisibility(View.GONE);
        return rootView;
    }

    /**
     * A new adapter replaces the old one each time, so the previous day's rows are dropped at
     * once.
     */
    private void showDay(long dayInMillis) {
        // The bounds come from HistoryActivity's helpers, so the fragment and the activity count
        // the same span as one day.
        recyclerView.setAdapter(new CalendarViewFragmentHistoryItemsRecyclerViewAdapter(dbHelper.getListOfTracks(
                HistoryActivity.atStartOfDay(dayInMillis), HistoryActivity.atEndOfDay(dayInMillis))));
    }
}
