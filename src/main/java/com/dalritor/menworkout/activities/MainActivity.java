/*
 * Hosts the bottom-navigation tabs and swaps the chosen fragment into content_frame. Navigation
 * taps and the launching intent set currentFragment, and openSelectedFragment commits the
 * replacement. The intent extra "fragment_calendar" equal to 1 forces the calendar history
 * fragment at creation and on each resume. Back exits only on a second press within two seconds.
 */
package com.dalritor.menworkout.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalritor.menworkout.RateAppOnCompleteWorkout;
import com.dalritor.menworkout.R;
import com.dalritor.menworkout.activities.challenges.BaseActivity;
import com.dalritor.menworkout.fragments.CalendarHistoryFragment;
import com.dalritor.menworkout.fragments.HomeWorkoutsFragment;
import com.dalritor.menworkout.fragments.ReportsFragment;
import com.dalritor.menworkout.fragments.SettingsFragment;
import com.dalritor.menworkout.view.UpdateDialog;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {

    /**
     * One shared tag, so each replace leaves exactly one fragment under it in content_frame.
     */
    public static final String FRAGMENT_TAG = "visible_fragment";
    public String fragmentName;
    public Fragment currentFragment;
    private BottomNavigationView navigationView;
    private TextView toolbarTitleTextView;
    private UpdateDialog updateDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        navigationView = findViewById(R.id.navigation);
        navigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // An extra of 1 opens calendar history, and anything else opens the home workouts.
        if (getIntent().getIntExtra("fragment_calendar", 0) == 1)
            currentFragment = new CalendarHistoryFragment();
        else
            currentFragment = new HomeWorkoutsFragment();

        toolbarTitleTextView = findViewById(R.id.activity_main_title_text);
        fragmentName = getString(R.string.activity_main_challenges_and_workouts);
        openSelectedFragment();
    }

    /**
     * Buttons are told apart by their view tag; the tag must be a String, and a null tag throws at
     * equals.
     */
    View.OnClickListener onUpdateDialog = view -> {
        String tag = (String) view.getTag();
        if (tag.equals("disagree")) {
            updateDialog.dismiss();
        } else if (tag.equals("update")) {
            updateDialog.dismiss();
            RateAppOnCompleteWorkout.gotoMarket(this);
        }
    };

    private final BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener =
            new BottomNavigationView.OnNavigationItemSelectedListener() {

                @Override
                public boolean onNavigationItemSelected(MenuItem item) {
                    // An unknown item id leaves currentFragment unchanged, but the same fragment
                    // is still committed again below.
                    switch (item.getItemId()) {
                        case R.id.navigation_home:
                            currentFragment = new HomeWorkoutsFragment();
                            fragmentName = getString(R.string.activity_main_challenges_and_workouts);
                            break;
                        case R.id.navigation_reports:
                            currentFragment = new ReportsFragment();
                            fragmentName = getString(R.string.activity_main_reports);
                            break;
                        case R.id.navigation_settings:
                            currentFragment = new SettingsFragment();
                            fragmentName = getString(R.string.settings);
                            break;
                        default:
                            break;
                    }
                    openSelectedFragment();
                    return true;
                }
            };

    public void openSelectedFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, currentFragment, FRAGMENT_TAG);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // commitAllowingStateLoss avoids an exception when the commit comes after the state is
        // saved, for example from onResume; such a commit can be lost if the activity is later
        // restored.
        transaction.commitAllowingStateLoss();

        // The title is always cleared; fragmentName is kept but not shown here.
        toolbarTitleTextView.setText("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a launch with the calendar extra keeps going back to calendar
        // history after any return to this screen.
        if (getIntent().getIntExtra("fragment_calendar", 0) == 1)
            currentFragment = new CalendarHistoryFragment();
        openSelectedFragment();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Static, so every instance shares it; the timer below resets it on a background thread.
     */
    private static Boolean isExit = false;

    @Override
    public void onBackPressed() {
        exitByTwoClick();
    }

    // Finishes only on a second back press within two seconds
    private void exitByTwoClick() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, R.string.exit_app, Toast.LENGTH_SHORT).show();
            // Each first press starts a new Timer, which clears the flag after 2000 ms, ending the
            // window for the second press.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        } else {
            finish();
        }
    }

}
