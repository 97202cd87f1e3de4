/*
 * Shows the exercise list for one workout or one challenge day, chosen by the muscleGroup,
 * difficulty and day extras, with totals for exercise count, calories and time. onCreate builds
 * GenerateWorkoutData from the incoming intent and feeds its list to the adapter, and tapping a
 * row opens WorkoutDetailsActivity. For a challenge group it reads the completed day count from
 * SettingsUtils. On a rest day it records that day as done and hides the start button. Otherwise
 * the button launches WorkoutActivity and closes this screen.
 */
package com.dalritor.menworkout.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.menworkout.RateAppOnCompleteWorkout;
import com.dalritor.menworkout.R;
import com.dalritor.menworkout.RecyclerTouchListener;
import com.dalritor.menworkout.WorkoutsRecyclerAdapter;
import com.dalritor.menworkout.activities.challenges.BaseActivity;
import com.dalritor.menworkout.activities.challenges.ChallengesActivityRecyclerViewDays;
import com.dalritor.menworkout.models.GenerateWorkoutData;
import com.dalritor.menworkout.utils.SettingsUtils;

import java.util.ArrayList;

public class WorkoutListActivity extends BaseActivity {

    private String muscleGroupName;
    private String difficulty;
    private GenerateWorkoutData generateWorkoutData;
    private Toolbar toolbar;
    private Button startWorkout;
    /**
     * True when the group is the abs challenge; it is set once in onCreate and reused by
     * startWorkOut.
     */
    private boolean isAbsChallenge;
    private int day;
    /**
     * Completed day count for the abs, chest or arm challenge; it stays 0 for any other group.
     */
    private int challengeDaysDone;
    /**
     * Index of the tapped day in ChallengesActivity's list, or 0 when the extra is missing;
     * startWorkOut uses it to look up the same day in getList.
     */
    private int position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_list);
        toolbar = findViewById(R.id.activity_workout_list_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The muscleGroup extra must be present, because the matches calls below dereference it
        // and would throw NullPointerException on null.
        muscleGroupName = getIntent().getStringExtra("muscleGroup");
        difficulty = getIntent().getStringExtra("difficulty");
        day = getIntent().getIntExtra("day", 0);
        //获得Position
        position = getIntent().getIntExtra("position",0);

        // Built from the whole intent, so it sees the same extras that were read above.
        generateWorkoutData = new GenerateWorkoutData(this, getIntent());

        RecyclerView recyclerView = findViewById(R.id.activity_workout_recycler_view);
        WorkoutsRecyclerAdapter workoutsRecyclerAdapter = new WorkoutsRecyclerAdapter(this, generateWorkoutData.getWorkoutsArrayList());
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(workoutsRecyclerAdapter);

        //设置 RecyclerView 的监听器，点击查看介绍页面
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Forwards the adapter position so the detail screen receives which exercise was
                // tapped.
                onPreView(position);
            }
            @Override
            public void onLongClick(View view, final int position) {
            }
        }));

        startWorkout = findViewById(R.id.activity_workout_list_start_training_button);
        //读取挑战已完成的天数
        isAbsChallenge = muscleGroupName.matches(getString(R.string.muscle_group_abs_challenge));
        if (isAbsChallenge)
            challengeDaysDone = SettingsUtils.getDayOfCompletedAbsChallenge(this);
        else if (muscleGroupName.matches(getString(R.string.muscle_group_chest_challenge)))
            challengeDaysDone = SettingsUtils.getDayOfCompletedChestChallenge(this);
        else if (muscleGroupName.matches(getString(R.string.muscle_group_arm_challenge)))
            challengeDaysDone = SettingsUtils.getDayOfCompletedArmChallenge(this);

        // On a rest day no click listener is set and the button is hidden, so no workout can be
        // started from this screen.
        if (getIntent().getBooleanExtra("is_rest_day", false)) {
            challengesWorkoutRestDaySelected();
        } else {
            startWorkout.setOnClickListener((view) -> startWorkOut());
        }

        setWorkoutCalculationsTexts();
        RateAppOnCompleteWorkout.rateCounted(this);
    }

    //预习 setOnItemClick*********************************************************************
    private void onPreView(int position) {
        // Forwards the group, difficulty and day this screen received, plus the tapped row index.
        Intent i = new Intent(this, WorkoutDetailsActivity.class);
        i.putExtra("muscleGroup",muscleGroupName);
        i.putExtra("difficulty",difficulty);
        i.putExtra("day",day);
        i.putExtra("position",position);
        startActivity(i);
    }
    /**
     * Builds the 28 challenge days, with day numbers 1 to 28 at indexes 0 to 27. Every fourth day
     * is a rest day: i = 8 gives 8 % 4 == 0 and a rest entry, while i = 9 does not.
     */
    private ArrayList<ChallengesActivityRecyclerViewDays> getList() {
        ArrayList<ChallengesActivityRecyclerViewDays> list = new ArrayList<>();
        for (int i = 1; i <= 28; i++) {
            ChallengesActivityRecyclerViewDays days = new ChallengesActivityRecyclerViewDays();
            days.setName("第 " + i + " " + getString(R.string.activity_challenges_day));
            days.setRestDay(i % 4 == 0);
            days.setDay(i);
            list.add(days);
        }
        return list;
    }
    /**
     * Stores the rest day's number as the completed day count for the matching challenge, so day 4
     * stores 4. It then shows the rest icon and a title naming the day.
     */
    private void challengesWorkoutRestDaySelected() {
        if (muscleGroupName.matches(getString(R.string.muscle_group_abs_challenge)))
            SettingsUtils.setDayOfCompletedAbsChallenge(this, getIntent().getIntExtra("day", 0));
        else if (muscleGroupName.matches(getString(R.string.muscle_group_chest_challenge)))
            SettingsUtils.setDayOfCompletedChestChallenge(this, getIntent().getIntExtra("day", 0));
        else if (muscleGroupName.matches(getString(R.string.muscle_group_arm_challenge)))
            SettingsUtils.setDayOfCompletedArmChallenge(this, getIntent().getIntExtra("day", 0));
        findViewById(R.id.activity_workout_list_rest_icon).setVisibility(View.VISIBLE);
        startWorkout.setVisibility(View.GONE);
        setTitle("第" + getIntent().getIntExtra("day", 0) + "天是休息日");
    }

    /**
     * Numbers are joined with an empty string so that setText gets a CharSequence; a bare int
     * would pick the overload that treats it as a string resource id.
     */
    private void setWorkoutCalculationsTexts() {
        ((TextView) findViewById(R.id.activityWorkoutListNumberOfWorkouts)).setText(generateWorkoutData.getNumberOfWorkouts() + "");
        ((TextView) findViewById(R.id.activityWorkoutListCalories)).setText(generateWorkoutData.workoutCalculations.calculateCalories() + "");
        ((TextView) findViewById(R.id.activityWorkoutListTotalWorkoutTime)).setText(generateWorkoutData.workoutCalculations.getDuration());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.info_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow only closes this screen, returning to whichever screen opened it.
                finish();
                return true;
            case R.id.info_menu:
                // Opens the info screen for the same muscle group read from the intent.
                Intent i = new Intent(this, MuscleGroupInfoActivity.class);
                i.putExtra("muscleGroup", getIntent().getStringExtra("muscleGroup"));
                startActivity(i);
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Launches WorkoutActivity with the group, difficulty and day, then calls finish so this list
     * leaves the back stack. getList().get(position) throws IndexOutOfBoundsException unless
     * position is between 0 and 27.
     */
    public void startWorkOut() {
        ChallengesActivityRecyclerViewDays days = getList().get(position);
        if (isAbsChallenge)
            challengeDaysDone = SettingsUtils.getDayOfCompletedAbsChallenge(this);
        else if (muscleGroupName.matches(getString(R.string.muscle_group_chest_challenge)))
            challengeDaysDone = SettingsUtils.getDayOfCompletedChestChallenge(this);
        else if (muscleGroupName.matches(getString(R.string.muscle_group_arm_challenge)))
            challengeDaysDone = SettingsUtils.getDayOfCompletedArmChallenge(this);

        Intent i = new Intent(this, WorkoutActivity.class);
        i.putExtra("muscleGroup", muscleGroupName);
        i.putExtra("difficulty", difficulty);
        i.putExtra("day", day);
        startActivity(i);
        finish();
    }

    /**
     * These lifecycle overrides only call through to BaseActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
