/*
 * Lists the 28 days of the abs, chest or arm challenge named by the muscleGroup extra, under a
 * collapsing header that shows the challenge image, the days left and a progress bar. The
 * completed day count comes from SettingsUtils and decides both the header and which days can be
 * opened. A day opens only if it is at most one past the last completed day. It then opens
 * WorkoutListActivity with the day, its rest flag and its list index. onResume rereads progress
 * and rebuilds the adapter, so a day recorded by a later screen shows on return.
 */
package com.dalritor.menworkout.activities.challenges;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalritor.menworkout.R;
import com.dalritor.menworkout.RecyclerTouchListener;
import com.dalritor.menworkout.activities.WorkoutListActivity;
import com.dalritor.menworkout.utils.SettingsUtils;

import java.util.ArrayList;

public class ChallengesActivity extends AppCompatActivity {
    private ChallengesActivityRecyclerViewAdapter mAdapter;
    private TextView daysLeftTv;
    private ProgressBar progressBar;
    /**
     * Filled in by setCollapsingToolbarItems; it must be set before an adapter is created, because
     * the adapter copies it.
     */
    private int challengeDaysDone;
    private ImageView imageView;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private RecyclerView recyclerView;
    /**
     * Lock flags from the intent, defaulting to true and false; they are only passed on to
     * WorkoutListActivity.
     */
    private boolean isLock;
    private boolean isVideoLock;
    private boolean isAbsChallenge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_challanges2);
        setSupportActionBar(findViewById(R.id.toolbar_flexible_space));
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        QMUIStatusBarHelper.translucent(this);

        // Computed before instantiateCollapsingToolbarItems, which reads it; the muscleGroup extra
        // must be present or this throws NullPointerException.
        isAbsChallenge = getIntent().getStringExtra("muscleGroup").matches(getString(R.string.muscle_group_abs_challenge));
        isLock = getIntent().getBooleanExtra("isLock",true);
        isVideoLock = getIntent().getBooleanExtra("isVideoLock",false);

        // Also loads challengeDaysDone, which the adapter below needs.
        instantiateCollapsingToolbarItems();

        recyclerView = findViewById(R.id.activity_challenges_recycler_view);
        mAdapter = new ChallengesActivityRecyclerViewAdapter(getList(), challengeDaysDone);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        //layoutmanager,动画简历 recyclerview
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Index challengeDaysDone holds the next day to do: with 5 days done, index 5 is day 6.
        recyclerView.getLayoutManager().scrollToPosition(challengeDaysDone);

        //设置 RecyclerView 的监听器，点击打开当天的训练列表
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // A fresh list has the same order as the adapter's, so position maps to the same
                // day.
                ChallengesActivityRecyclerViewDays days = getList().get(position);
                // Allows completed days and the next one: with 3 days done, days 1 to 4 open, and
                // day 5 shows a toast asking to complete day 4.
                if (challengeDaysDone + 1 >= days.getDay()) {
                    Intent i = new Intent(ChallengesActivity.this, WorkoutListActivity.class);
                    i.putExtra("muscleGroup", getIntent().getStringExtra("muscleGroup"));
                    // Challenge days always use the easy difficulty.
                    i.putExtra("difficulty", "easy");
                    i.putExtra("day", days.getDay());
                    // Rest days open too, and WorkoutListActivity then records that day as done.
                    i.putExtra("is_rest_day", days.isRestDay());
                    i.putExtra("isLock",isLock);
                    i.putExtra("isVideoLock",isVideoLock);
                    // position equals day minus one, and WorkoutListActivity uses it to index its
                    // own copy of the list.
                    i.putExtra("position",position);
                    startActivity(i);
                } else {
                    Toast.makeText(ChallengesActivity.this, getString(R.string.activity_challenges_complete) + " " + (challengeDaysDone + 1) + " " + getString(R.string.activity_challenges_day_of_challenge), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onLongClick(View view, final int position) {

            }
        }));
    }

    /**
     * Day 1 to 28 sit at indexes 0 to 27, with each fourth day (4, 8, ..., 28) a rest day; this
     * matches the order of WorkoutListActivity's copy.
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

    private void instantiateCollapsingToolbarItems() {
        imageView = findViewById(R.id.activity_challenges_image);
        daysLeftTv = findViewById(R.id.activity_challenges_progress_days_left);
        progressBar = findViewById(R.id.activity_challenges_progress_bar);
        collapsingToolbarLayout = findViewById(R.id.activity_challenges_collapsing_toolbar);
        setCollapsingToolbarItems();
    }

    private void setCollapsingToolbarItems() {
        // The abs image and name are the defaults; a group that matches no challenge keeps them
        // along with the earlier challengeDaysDone.
        int imageId = R.drawable.abs_challenge;
        String name = getString(R.string.muscle_group_abs_challenge);
        if (isAbsChallenge) {
            challengeDaysDone = SettingsUtils.getDayOfCompletedAbsChallenge(this);
            name = getString(R.string.muscle_group_abs_challenge);
        } else if (getIntent().getStringExtra("muscleGroup").matches(getString(R.string.muscle_group_chest_challenge))) {
            challengeDaysDone = SettingsUtils.getDayOfCompletedChestChallenge(this);
            imageId = R.drawable.chestchallenge;
            name = getString(R.string.muscle_group_chest_challenge);
        } else if (getIntent().getStringExtra("muscleGroup").matches(getString(R.string.muscle_group_arm_challenge))) {
            challengeDaysDone = SettingsUtils.getDayOfCompletedArmChallenge(this);
            imageId = R.drawable.armchallenge;
            name = getString(R.string.muscle_group_arm_challenge);
        }
        // Days left is 28 minus days done, so 10 done shows 18, and the bar runs from 0 to 28.
        daysLeftTv.setText(28 - challengeDaysDone + " " + getString(R.string.days_left));
        imageView.setImageResource(imageId);
        collapsingToolbarLayout.setTitle(name);
        progressBar.setMax(28);
        progressBar.setProgress(challengeDaysDone);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.empty_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * These lifecycle overrides, apart from onResume, only call the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Also runs after onCreate on first show, so the header and adapter are built twice then.
        // On later returns it picks up newly completed days; the adapter holds a fixed count and
        // must be replaced.
        setCollapsingToolbarItems();
        mAdapter = new ChallengesActivityRecyclerViewAdapter(getList(), challengeDaysDone);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        //layoutmanager,动画简历 recyclerview
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.getLayoutManager().scrollToPosition(challengeDaysDone);
        super.onResume();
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
