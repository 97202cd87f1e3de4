/*
 * Shows a two-section list of muscle groups, one section of challenges and one of workouts, and
 * sends taps on it to other activities. getList builds the rows in a fixed order: a header at
 * index 0, three challenges at 1 to 3, a second header at 4 and five workouts at 5 to 9. The click
 * handlers depend on those exact positions. onCreateView pairs the list with per-challenge
 * progress labels read from SettingsUtils, and onResume rebuilds the adapter so those labels are
 * read again. A short tap on a challenge opens ChallengesActivity, a short tap on a workout asks
 * for a difficulty first, and a long tap opens MuscleGroupInfoActivity.
 */
package com.dalritor.menworkout.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.menworkout.MuscleGroupRecyclerAdapter;
import com.dalritor.menworkout.MuscleGroupRecyclerViewList;
import com.dalritor.menworkout.R;
import com.dalritor.menworkout.RecyclerTouchListener;
import com.dalritor.menworkout.RecyclerViewHeader;
import com.dalritor.menworkout.activities.MuscleGroupInfoActivity;
import com.dalritor.menworkout.activities.WorkoutListActivity;
import com.dalritor.menworkout.activities.challenges.ChallengesActivity;
import com.dalritor.menworkout.models.MuscleGroupData;
import com.dalritor.menworkout.utils.SettingsUtils;
import com.dalritor.menworkout.view.ChallengeBottomSheetDialog;

import java.util.ArrayList;

public class HomeWorkoutsFragment extends Fragment {

    private RecyclerView recyclerView;
    private MuscleGroupRecyclerAdapter mAdapter;

    /**
     * Last difficulty picked in the workout dialog. It is null until the first pick and is also
     * passed unchanged to ChallengesActivity.
     */
    public String difficultyLevel;

    /**
     * Host context, set in onAttach and cleared in onDetach. The touch listener and the long-press
     * intent both use it, so they expect the fragment to be attached.
     */
    public Context context;

    /**
     * Kept public and empty so the framework can re-create the fragment.
     */
    public HomeWorkoutsFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Return the rootView which we instantiate
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_home_workouts, container, false);

        //find the recyclerview
        recyclerView = rootView.findViewById(R.id.recycler_view);

        // One progress label per challenge, in the same order as the challenge rows at positions 1
        // to 3. For example, a stored count of 5 becomes "5/28".
        String[] strings = new String[3];
        strings[0] = SettingsUtils.getDayOfCompletedAbsChallenge(requireActivity()) + "/28";
        strings[1] = SettingsUtils.getDayOfCompletedChestChallenge(getActivity()) + "/28";
        strings[2] = SettingsUtils.getDayOfCompletedArmChallenge(getActivity()) + "/28";

        // The touch listener below captures this same list object and casts its entries by
        // position.
        final ArrayList<MuscleGroupRecyclerViewList> list = getList();
        mAdapter = new MuscleGroupRecyclerAdapter(getActivity(), list, strings);

        //create a vertical layout manager
        final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());

        //attach the layout manager to the recyclerView
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        //Now register a on click listener on the recyclerView.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(context, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // 先跳过表头
                if (position == 0 || position == 4) return;

                // The cast holds because every position other than a header holds a
                // MuscleGroupData, and the headers at 0 and 4 have already returned.
                final MuscleGroupData data = (MuscleGroupData)list.get(position);
                final boolean isLock = data.isLock();
                final boolean isVideoUnLock = data.isVideoUnLock();

                // Positions 1 to 3 are the challenges. They go straight to ChallengesActivity with
                // the current difficultyLevel, which can still be null if no workout difficulty
                // has been picked yet.
                if (position == 1 || position == 2 || position == 3) {
                    Intent intent = new Intent(getActivity(), ChallengesActivity.class);
                    intent.putExtra("muscleGroup", data.groupName);
                    intent.putExtra("isLock", data.isLock());
                    intent.putExtra("isVideoLock", data.isVideoUnLock());
                    intent.putExtra("difficulty", difficultyLevel);
                    startActivity(intent);
                } else {
                    // Workout rows 5 to 9 ask for a difficulty first. Choices 0 to 2 set easy,
                    // intermediate or hard and then start WorkoutListActivity. Choice 3 returns
                    // without starting anything. Any other value keeps the previous
                    // difficultyLevel and still starts the activity.
                    final ChallengeBottomSheetDialog difficultyDialog = new ChallengeBottomSheetDialog((choice -> {
                        if (choice == 0) {
                            difficultyLevel = "easy";
                        } else if (choice == 1) {
                            difficultyLevel = "intermediate";
                        } else if (choice == 2) {
                            difficultyLevel = "hard";
                        } else if (choice == 3) {
                            return;
                        }

                        startWorkoutListActivity(data.groupName, difficultyLevel, isLock, isVideoUnLock);
                    }));
                    // The dialog is shown through the activity's fragment manager under the tag
                    // "dialog".
                    difficultyDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                }

            }

            @Override
            public void onLongClick(View view, int position) {
                // 先跳过表头
                if (position == 0 || position == 4) return;

                // on longClick, open muscleGroup info activity
                Intent openMuscleGroupInfoActivity = new Intent(context, MuscleGroupInfoActivity.class);
                // Uses the same "muscleGroup" extra key as the other two intents, so every target
                // reads the group name the same way.
                openMuscleGroupInfoActivity.putExtra("muscleGroup", ((MuscleGroupData)list.get(position)).groupName);
                startActivity(openMuscleGroupInfoActivity);
            }
        }));
        return rootView;
    }

    // sections
    private ArrayList<MuscleGroupRecyclerViewList> getList() {
        ArrayList<MuscleGroupRecyclerViewList> list = new ArrayList<>();

        // Runs twice. Pass 0 adds the challenge header and three challenge rows, and pass 1 adds
        // the workout header and five workout rows, for ten entries in total.
        for (int i = 0; i <= 1; i++) {

            // add a header for this section, create a section object for header

            RecyclerViewHeader sec = new RecyclerViewHeader();
            if (i == 0) {
                // This means first time ahs been executed, set first header to challenges
                sec.setHeader(getString(R.string.home_workouts_fragment_challenges));
            } else {
                // This means second time has been executes set second header to workouts
                sec.setHeader(getString(R.string.home_workouts_fragment_workouts));
            }
            // Each header is added before its rows, which is what puts the headers at positions 0
            // and 4.
            list.add(sec);

            if (i == 0) {
                // set list for section1
                list.add(new MuscleGroupData(getString(R.string.muscle_group_abs_challenge), R.drawable.abs_challenge, true, false));
                list.add(new MuscleGroupData(getString(R.string.muscle_group_chest_challenge), R.drawable.chestchallenge, true, false));
                list.add(new MuscleGroupData(getString(R.string.muscle_group_arm_challenge), R.drawable.armchallenge, false, true));
            } else {
                // set list for section 2
                list.add(new MuscleGroupData(getString(R.string.muscle_group_six_pack), R.drawable.sixpack_group, true, false));
                list.add(new MuscleGroupData(getString(R.string.muscle_group_arms), R.drawable.arm_group, false, true));
                list.add(new MuscleGroupData(getString(R.string.muscle_group_chest), R.drawable.chest_group, true, false));
                list.add(new MuscleGroupData(getString(R.string.muscle_group_leg), R.drawable.leg_group, true, false));
                list.add(new MuscleGroupData(getString(R.string.muscle_group_butt), R.drawable.butt_group, true, false));
            }
        }
        return list;
    }

    /**
     * Uses the same extra keys as the ChallengesActivity intent. The "isVideoLock" extra receives
     * the row's isVideoUnLock value, as passed in from the click handler.
     */
    public void startWorkoutListActivity(String muscleGroup, String difficulty, boolean isLock, boolean isVideoLock) {
        // create intent to start workoutList Activity and put muscle group and difficulty as extra
        Intent intent = new Intent(getActivity(), WorkoutListActivity.class);
        intent.putExtra("muscleGroup", muscleGroup);
        intent.putExtra("difficulty", difficulty);
        intent.putExtra("isLock", isLock);
        intent.putExtra("isVideoLock", isVideoLock);
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored so the touch listener built later in onCreateView has a context, since attachment
        // happens before view creation.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.context = null;
    }

    // This methode updates the progress on this fragment
    @Override
    public void onResume() {
        // set up a new adapter so the challenge progress is refreshed
        mAdapter = new MuscleGroupRecyclerAdapter(getActivity(), getList(), new String[]{
                SettingsUtils.getDayOfCompletedAbsChallenge(requireActivity()) + "/28",
                SettingsUtils.getDayOfCompletedChestChallenge(getActivity()) + "/28",
                SettingsUtils.getDayOfCompletedArmChallenge(getActivity()) + "/28"});
        // Swapping the adapter redraws every row. The touch listener still reads the list built in
        // onCreateView, and its rows line up because getList builds the same entries on each call.
        recyclerView.setAdapter(mAdapter);
        super.onResume();
    }

}
