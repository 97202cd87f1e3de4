/*
 * Runs one workout session. onCreate builds ManageWorkoutClass from the launching intent and then
 * adds WorkoutFragment, which reads it. A main-looper tick once a second drives the model and the
 * fragment's timer; pausing stops the ticks and resuming starts them again. When the last
 * exercise ends the workout is saved, a challenge day is recorded and ChallengeCompletedActivity
 * opens.
 */
package com.dalritor.menworkout.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.dalritor.menworkout.R;
import com.dalritor.menworkout.activities.challenges.BaseActivity;
import com.dalritor.menworkout.fragments.WorkoutFragment;
import com.dalritor.menworkout.models.ManageWorkoutClass;
import com.dalritor.menworkout.utils.SettingsUtils;

public class WorkoutActivity extends BaseActivity implements ManageWorkoutClass.OnUpdateDataSetListener {

    // 训练管理
    public ManageWorkoutClass manageWorkoutClass;
    private WorkoutFragment workoutFragment;
    // 跳过休息
    private Button skipRestButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The next tick is posted before the model runs, so a workout that ends inside timeHandler
     * removes it again in onUpdateWorkout. A counted exercise keeps its target count on screen.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 1000);
            manageWorkoutClass.timeHandler();
            if (!manageWorkoutClass.typeAmountIsBeingDone) workoutFragment.onTick();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);

        // Must exist before the fragment is added, because its onCreateView reads it.
        manageWorkoutClass = new ManageWorkoutClass(this, getIntent());

        workoutFragment = new WorkoutFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.activity_workout_container, workoutFragment).commit();

        skipRestButton = findViewById(R.id.activity_workout_skip_rest_button);
        skipRestButton.setOnClickListener(v -> manageWorkoutClass.skipResting());
        updateSkipRestButton();

        handler.postDelayed(tick, 1000);
    }

    private void updateSkipRestButton() {
        skipRestButton.setVisibility(manageWorkoutClass.resting ? View.VISIBLE : View.GONE);
    }

    public void pauseButtonClicked() {
        handler.removeCallbacks(tick);
    }

    public void resumeButtonClicked() {
        // Removed first so a resume while already running never doubles the ticks.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    @Override
    public void onUpdateWorkout() {
        if (manageWorkoutClass.workoutIsOver()) {
            handler.removeCallbacks(tick);
            manageWorkoutClass.destroyAudio();
            manageWorkoutClass.saveWorkoutToDb();

            // A plain workout has day 0; a challenge day is recorded as done.
            String muscleGroupName = getIntent().getStringExtra("muscleGroup");
            int day = getIntent().getIntExtra("day", 0);
            if (muscleGroupName.matches(getString(R.string.muscle_group_abs_challenge)))
                SettingsUtils.setDayOfCompletedAbsChallenge(this, day);
            else if (muscleGroupName.matches(getString(R.string.muscle_group_chest_challenge)))
                SettingsUtils.setDayOfCompletedChestChallenge(this, day);
            else if (muscleGroupName.matches(getString(R.string.muscle_group_arm_challenge)))
                SettingsUtils.setDayOfCompletedArmChallenge(this, day);

            Intent i = new Intent(this, ChallengeCompletedActivity.class);
            i.putExtra("which_day", day);
            i.putExtra("muscleGroup", muscleGroupName);
            startActivity(i);
            finish();
        } else {
            workoutFragment.showWorkoutData();
            updateSkipRestButton();
        }
    }

    // 返回键：暂停训练并显示暂停对话框
    public void backButtonPressed() {
        workoutFragment.pauseWorkout(false);
        workoutFragment.pauseDialog.show();
    }

    @Override
    public void onBackPressed() {
        backButtonPressed();
    }

    /**
     * Asks whether to quit; quitting finishes without saving. Answering no closes only this
     * question, so a pause dialog underneath is shown again.
     */
    public void showQuitDialog(boolean fromPauseDialog) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.workout_quit_dialog_message)
                .setPositiveButton(R.string.workout_quit_dialog_yes, (dialog, id) -> {
                    if (fromPauseDialog) workoutFragment.pauseDialog.dismiss();
                    manageWorkoutClass.destroyAudio();
                    finish();
                })
                .setNegativeButton(R.string.workout_quit_dialog_no, (dialog, id) -> dialog.dismiss())
                .show();
    }

    /**
     * Implemented by WorkoutFragment; called on every tick to refresh its timer text.
     */
    public interface MyInterface {
        void onTick();
    }
}
