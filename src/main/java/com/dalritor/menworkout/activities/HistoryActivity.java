/*
 * Shows a calendar and, under it, the tracked records for the chosen day. Each chosen date becomes
 * a range from its first to its last millisecond in the device time zone. That range goes to
 * getListOfTracks, and a new adapter is built for each selection. It opens on today.
 */
package com.dalritor.menworkout.activities;

import android.os.Bundle;
import android.widget.CalendarView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.menworkout.CalendarViewFragmentHistoryItemsRecyclerViewAdapter;
import com.dalritor.menworkout.R;
import com.dalritor.menworkout.activities.challenges.BaseActivity;
import com.dalritor.menworkout.models.DatabaseHelper;

import java.util.Calendar;

public class HistoryActivity extends BaseActivity {

    public DatabaseHelper dbHelper;
    public Calendar calendar;
    /**
     * Inclusive bounds of the selected day in epoch milliseconds; both are recomputed together.
     */
    public long startOfDay, endOfDay;

    public CalendarViewFragmentHistoryItemsRecyclerViewAdapter mAdapter;
    public RecyclerView recyclerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        dbHelper = DatabaseHelper.getInstance(this);
        calendar = Calendar.getInstance();
        CalendarView calendarView = findViewById(R.id.calendarView);
        calendarView.setDate(calendar.getTimeInMillis());
        endOfDay=atEndOfDay(calendarView.getDate());
        startOfDay=atStartOfDay(calendarView.getDate());
        calendarView.setOnDateChangeListener((CalendarView view, int year, int month, int dayOfMonth) -> {
            // calendar.set keeps the previous time of day; the two helpers below clamp it to the
            // day's bounds. Months are zero-based in both CalendarView and Calendar.
            calendar.set(year, month, dayOfMonth);
            endOfDay = atEndOfDay(calendar.getTimeInMillis());
            startOfDay = atStartOfDay(calendar.getTimeInMillis());
            // A new adapter replaces the old one instead of updating its data.
            mAdapter = new CalendarViewFragmentHistoryItemsRecyclerViewAdapter(dbHelper.getListOfTracks(startOfDay, endOfDay));
            recyclerView.setAdapter(mAdapter);
        });

        // Assigned after the listener is registered, which is fine because the listener only reads
        // recyclerView when a date is tapped later.
        recyclerView = findViewById(R.id.activity_workout_recycler_view);
        mAdapter = new CalendarViewFragmentHistoryItemsRecyclerViewAdapter(dbHelper.getListOfTracks(startOfDay, endOfDay));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    /**
     * Example: an instant at 14:30 on a day gives 23:59:59.999 of that same day; the parameter can
     * be any instant in the day.
     */
    public static long atEndOfDay(long timeInMillis) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timeInMillis);
        date.set(Calendar.HOUR_OF_DAY, 23);
        date.set(Calendar.MINUTE, 59);
        date.set(Calendar.SECOND, 59);
        date.set(Calendar.MILLISECOND, 999);
        return date.getTimeInMillis();
    }

    public static long atStartOfDay(long timeInMillis) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(timeInMillis);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        return date.getTimeInMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
