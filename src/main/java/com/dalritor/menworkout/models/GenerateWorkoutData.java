package com.dalritor.menworkout.models;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalritor.menworkout.R;
import com.dalritor.menworkout.utils.SettingsUtils;

import java.util.ArrayList;

/**
 * Builds the exercise list for one workout session from the muscle group, difficulty and day
 * passed in the launching Intent, and then totals the session's exercise and rest time. Each
 * instance fills one list, and that list only grows, so one instance should serve one session.
 */
public class GenerateWorkoutData {
    private Context context;
    /**
     * The difficulty constants are matched exactly against the "difficulty" extra with equals, so
     * the caller must send one of these three strings. The medium level's value is "intermediate",
     * not "medium".
     */
    public static final String DIFFICULTY_EASY = "easy";
    public static final String DIFFICULTY_HARD = "hard";
    public static final String DIFFICULTY_MEDIUM = "intermediate";
    // this variable is used to hold the index of an array.
    private int integerDifficulty;
    private String difficulty;
    private String muscleGroup;
    /**
     * Sum of the per-exercise times at the chosen difficulty index, plus the rest between
     * exercises.
     */
    private int totalWorkoutDuration;
    /**
     * Sum of only the per-exercise times at the chosen difficulty index, with no rest added.
     */
    private int totalTimeWorkoutDuration;
    /**
     * Filled by the builder methods in the order exercises will be performed. The same
     * ExerciseData instance can appear more than once when a day repeats an exercise.
     */
    private ArrayList<ExerciseData> workoutDataArrayList = new ArrayList<>();
    /**
     * Day number used only by the challenge builders. Each challenge switch covers only some day
     * numbers, and any other day adds nothing to the list.
     */
    private int day;
    /**
     * Rest time from settings multiplied by the number of gaps between exercises, which is the
     * exercise count minus one.
     */
    private int totalRestDuration;
    /**
     * Created by calculateWorkoutTime, so it stays null until getWorkoutsArrayList has run.
     */
    public WorkoutCalculations workoutCalculations;


    /**
     * Reads the session parameters from the Intent. "day" defaults to 1 when absent. The muscle
     * group and difficulty have no default, and the later matching calls dereference both.
     */
    public GenerateWorkoutData(Context context, Intent intent) {
        muscleGroup = intent.getStringExtra("muscleGroup");
        // Log.e is given the muscle group as its message, so the "muscleGroup" extra must be
        // present when this object is constructed.
        Log.e("muscleGroup", muscleGroup);
        this.context = context;
        difficulty = intent.getStringExtra("difficulty");
        // Day 1 is used when the caller supplies no day, so a challenge opened without a day shows
        // the first day's routine.
        day = intent.getIntExtra("day",1);

    }

    /**
     * Fills the list for the selected muscle group and then computes the totals. Each call appends
     * again and adds to totalTimeWorkoutDuration again, so a second call on the same instance
     * doubles the list and inflates the totals.
     */
    public ArrayList<ExerciseData> getWorkoutsArrayList() {
        // String.matches treats the localized resource string as a regular expression, so the
        // muscle group must fully match it. Characters with regex meaning in a translated name
        // would change what matches.
        if (muscleGroup.matches(context.getString(R.string.muscle_group_six_pack))) {
            sixPackWorkouts();
        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_leg))) {
            legWorkouts();
        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_chest))) {
            chestWorkouts();
        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_butt))) {
            buttWorkouts();
        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_arms))) {
            armWorkouts();
        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_abs_challenge))) {
            absChallenge();
        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_chest_challenge))) {
            chestChallenge();
        } else if (muscleGroup.matches(context.getString(R.string.muscle_group_arm_challenge))) {
            // If no group matches, the list stays empty and only the time calculation runs.
            armChallenge();
        }
        // Must run after a builder has filled the list and set integerDifficulty, because both the
        // totals and workoutCalculations depend on them.
        calculateWorkoutTime();
        return workoutDataArrayList;
    }

    /**
     * Meaningful only after getWorkoutsArrayList has filled the list. Before that it returns 0.
     */
    public int getNumberOfWorkouts(){
        return workoutDataArrayList.size();
    }


    /**
     * Adds up each exercise's time at integerDifficulty, adds rest between exercises, and passes
     * the total with the last weight setting into WorkoutCalculations. Example: 8 exercises at 20
     * s each with a 10 s rest setting gives 160 + 10 × 7 = 230.
     */
    private void calculateWorkoutTime() {

        // Visits every exercise in list order. An exercise that appears twice is counted twice.
        for (int i = 0; i <= workoutDataArrayList.size() - 1; i++) {
            if (workoutDataArrayList.get(i).workoutTime == null) {
                workoutDataArrayList.get(i).workoutTime[integerDifficulty] = 30;
            }
            totalTimeWorkoutDuration = totalTimeWorkoutDuration + workoutDataArrayList.get(i).workoutTime[integerDifficulty];
        }
        // There is one rest between each pair of consecutive exercises, none after the last, hence
        // size minus one.
        totalRestDuration = SettingsUtils.getWorkoutRestTime(context) * Math.max(0, workoutDataArrayList.size() - 1);
        totalWorkoutDuration = totalTimeWorkoutDuration + totalRestDuration;
        // The weight comes from settings on each call and is not stored in this class.
        workoutCalculations= new WorkoutCalculations(totalWorkoutDuration, SettingsUtils.getLastWeightSetting(context));
    }

    /**
     * Difficulty levels are cumulative: intermediate adds its exercises after the easy ones, and
     * hard adds after both. The easy block must come first so the exercise order stays stable
     * across levels. An unrecognised difficulty string adds nothing and leaves the index at 0.
     */
    private void sixPackWorkouts() {

        //when difficulty is easy
        if (difficulty.equals(DIFFICULTY_EASY)) {
            easySixPack();
            // The index is set after the exercises are added. That order is harmless here because
            // nothing reads the index until calculateWorkoutTime.
            integerDifficulty = 0;
        } else if (difficulty.equals(DIFFICULTY_MEDIUM)) {
            easySixPack();
            mediumSixPack();
            integerDifficulty = 1;

        } else if (difficulty.equals(DIFFICULTY_HARD)) {
            easySixPack();
            mediumSixPack();
            hardSixPack();
            integerDifficulty = 2;
        }
    }


    /**
     * Same cumulative pattern: easy exercises, then medium, then hard, each level keeping the
     * earlier blocks in front.
     */
    private void chestWorkouts() {
        if (difficulty.equals(DIFFICULTY_EASY)) {
            chestEasy();
            integerDifficulty = 0;
        } else if (difficulty.equals(DIFFICULTY_MEDIUM)) {
            chestEasy();
            chestMedium();
            integerDifficulty = 1;

        } else if (difficulty.equals(DIFFICULTY_HARD)) {
            chestEasy();
            chestMedium();
            chestHard();
            integerDifficulty = 2;
        }
    }

    /**
     * Same cumulative pattern for the arm exercises. These use the ExerciseData constructor with
     * the two leading boolean arguments.
     */
    private void armWorkouts() {
        if (difficulty.equals(DIFFICULTY_EASY)) {
            armEasy();
            integerDifficulty = 0;
        } else if (difficulty.equals(DIFFICULTY_MEDIUM)) {
            armEasy();
            armMedium();
            integerDifficulty = 1;

        } else if (difficulty.equals(DIFFICULTY_HARD)) {
            armEasy();
            armMedium();
            armHard();
            integerDifficulty = 2;
        }
    }

    /**
     * Same cumulative pattern for leg exercises. Hard gives 8 + 3 + 3 = 14 exercises.
     */
    private void legWorkouts() {
        if (difficulty.equals(DIFFICULTY_EASY)) {
            legEasy();
            integerDifficulty = 0;
        } else if (difficulty.equals(DIFFICULTY_MEDIUM)) {
            legEasy();
            legMedium();

            integerDifficulty = 1;

        } else if (difficulty.equals(DIFFICULTY_HARD)) {
            legEasy();
            legMedium();
            legHard();

            integerDifficulty = 2;

        }
    }

    /**
     * Same cumulative pattern, but the medium and hard builders add nothing. All three
     * difficulties therefore give the same nine exercises and differ only in the time index.
     */
    private void buttWorkouts() {
        if (difficulty.equals(DIFFICULTY_EASY)) {
            buttEasy();
            integerDifficulty = 0;
        } else if (difficulty.equals(DIFFICULTY_MEDIUM)) {
            buttEasy();
            buttMedium();
            integerDifficulty = 1;
        } else if (difficulty.equals(DIFFICULTY_HARD)) {
            buttEasy();
            buttMedium();
            buttHard();
            integerDifficulty = 2;
        }
    }

    /**
     * Eight base abdominal exercises. Each carries times {20, 30, 35}, read by index 0, 1 or 2.
     * The fifth argument is null for all of them.
     */
    private void easySixPack() {

        ExerciseData ex1 = new ExerciseData(context.getString(R.string.cross_arm_crunches_name), context.getString(R.string.cross_arm_crunches_description),
                R.drawable.crunch_icon, new int[]{20, 30, 35}, null, R.raw.crunch);

        // Reverse crunches also appear in the chest and arm lists as separate ExerciseData
        // instances.
        ExerciseData ex2 = new ExerciseData(context.getString(R.string.reverse_crunches_name),
                context.getString(R.string.reverse_crunches_description),
                R.drawable.reversecrunches_icon, new int[]{20, 30, 35}, null, R.raw.reversecrunches);

        ExerciseData ex3 = new ExerciseData(context.getString(R.string.leg_raises_name),
                context.getString(R.string.leg_raises_description),
                R.drawable.legraises_icon, new int[]{20, 30, 35}, null, R.raw.legraises);

        // The high plank reuses the push-ups icon but has its own raw resource.
        ExerciseData ex4 = new ExerciseData(context.getString(R.string.high_plank_name),
                context.getString(R.string.high_plank_description),
                R.drawable.pushups_icon, new int[]{20, 30, 35}, null, R.raw.highplank);

        ExerciseData ex5 = new ExerciseData(context.getString(R.string.cobra_name),
                context.getString(R.string.cobra_description),
                R.drawable.cobra_icon, new int[]{20, 30,35}, null, R.raw.cobra);

        ExerciseData ex6 = new ExerciseData(context.getString(R.string.push_ups_name),
                context.getString(R.string.push_ups_description),
                R.drawable.pushups_icon, new int[]{20, 30, 35}, null, R.raw.pushups);

        ExerciseData ex7 = new ExerciseData(context.getString(R.string.bridge_name),
                context.getString(R.string.bridge_description),
                R.drawable.bridge_icon, new int[]{20, 30, 35}, null, R.raw.bridge);

        ExerciseData ex8 = new ExerciseData(context.getString(R.string.scissors_name),
                context.getString(R.string.scissors_description),
                R.drawable.scissors_icon, new int[]{20, 30, 35}, null, R.raw.scissors);

        // The add order is the order shown to the user.
        workoutDataArrayList.add(ex1);
        workoutDataArrayList.add(ex2);
        workoutDataArrayList.add(ex3);
        workoutDataArrayList.add(ex4);
        workoutDataArrayList.add(ex5);
        workoutDataArrayList.add(ex6);
        workoutDataArrayList.add(ex7);
        workoutDataArrayList.add(ex8);
    }

    /**
     * Added only at intermediate or hard, after the eight easy exercises. The first entry's time
     * array is {20, 25, 35} while the other two use {20, 25, 30}.
     */
    private void mediumSixPack() {
        ExerciseData ex1 = new ExerciseData(context.getString(R.string.bicycle_crunches_name),
                context.getString(R.string.bicycle_crunches_description),
                R.drawable.bicyclecrunches_icon, new int[]{20, 25, 35}, null, R.raw.bicyclecrunches);

        ExerciseData ex2 = new ExerciseData(context.getString(R.string.v_sit_ups_name),
                context.getString(R.string.v_sit_ups_description),
                R.drawable.vsitups_icon, new int[]{20, 25, 30}, null, R.raw.vsitups);

        ExerciseData ex3 = new ExerciseData(context.getString(R.string.superman_name),
                context.getString(R.string.superman_description),
                R.drawable.superman_icon, new int[]{20, 25, 30}, null, R.raw.superman);

        workoutDataArrayList.add(ex1);
        workoutDataArrayList.add(ex2);
        workoutDataArrayList.add(ex3);
    }

    /**
     * Added only at hard, after the easy and medium blocks, which gives 13 exercises in total.
     */
    private void hardSixPack() {
        ExerciseData ex1 = new ExerciseData(context.getString(R.string.mountain_climber_name),
                context.getString(R.string.mountain_climber_description),
                R.drawable.mountainclimber_icon, new int[]{20, 25, 30}, null, R.raw.mountainclimber);


        ExerciseData ex2 = new ExerciseData(context.getString(R.string.bird_dog_name),
                context.getString(R.string.bird_dog_description),
                R.drawable.birddog_icon, new int[]{20, 25, 30}, null, R.raw.birddog);
        workoutDataArrayList.add(ex1);
        workoutDataArrayList.add(ex2);
    }

    /**
     * Adds the easy chest exercises
     */
    private void chestEasy() {
        // All chest exercises share the times {20, 25, 30}. At hard, chestHard reads the 30.
        ExerciseData ex1 = new ExerciseData(context.getString(R.string.arm_circles_name),
                context.getString(R.string.arm_circles_description),
                R.drawable.armcircles_icon, new int[]{20, 25, 30}, null, R.raw.armcircles);
        ExerciseData ex2 = new ExerciseData(context.getString(R.string.reverse_crunches_name),
                context.getString(R.string.reverse_crunches_description),
                R.drawable.reversecrunches_icon, new int[]{20, 25, 30}, null, R.raw.reversecrunches);
        ExerciseData ex3 = new ExerciseData(context.getString(R.string.push_ups_name),
                context.getString(R.string.push_ups_description),
                R.drawable.pushups_icon, new int[]{20, 25, 30}, null, R.raw.pushups);
        ExerciseData ex4 = new ExerciseData(context.getString(R.string.cobra_name),
                context.getString(R.string.cobra_description),
                R.drawable.cobra_icon, new int[]{20, 25, 30}, null, R.raw.cobra);
        ExerciseData ex5 = new ExerciseData(context.getString(R.string.burpees_name),
                context.getString(R.string.burpees_description),
                R.drawable.burpees_icon, new int[]{20, 25, 30}, null, R.raw.burpees);
        ExerciseData ex6 = new ExerciseData(context.getString(R.string.raised_legs_push_ups_name),
                context.getString(R.string.raised_legs_push_ups_description),
                R.drawable.raisedlegspushups_icon, new int[]{20, 25, 30}, null, R.raw.raisedlegspushups);

        ExerciseData ex7 = new ExerciseData(context.getString(R.string.box_push_ups_name),
                context.getString(R.string.box_push_ups_description),
                R.drawable.boxpushups_icon, new int[]{20, 25, 30}, null, R.raw.boxpushups);
        ExerciseData ex8 = new ExerciseData(context.getString(R.string.high_and_low_plank_name),
                context.getString(R.string.high_and_low_plank_description),
                R.drawable.highandlowplank_icon, new int[]{20, 25, 30}, null, R.raw.highandlowplank);
        // The mountain climber here is its own instance, separate from the one in the six-pack
        // lists.
        ExerciseData ex9 = new ExerciseData(context.getString(R.string.mountain_climber_name),
                context.getString(R.string.mountain_climber_description),
                R.drawable.mountainclimber_icon, new int[]{20, 25, 30}, null, R.raw.mountainclimber);


        workoutDataArrayList.add(ex1);
        workoutDataArrayList.add(ex2);
        workoutDataArrayList.add(ex3);
        workoutDataArrayList.add(ex4);
        workoutDataArrayList.add(ex5);
        workoutDataArrayList.add(ex6);
        workoutDataArrayList.add(ex7);
        workoutDataArrayList.add(ex8);
        workoutDataArrayList.add(ex9);

    }

    /**
     * Added after the nine easy chest exercises at intermediate and hard.
     */
    private void chestMedium() {
        ExerciseData ex1 = new ExerciseData(context.getString(R.string.diamond_push_ups_name),
                context.getString(R.string.diamond_push_ups_description),
                R.drawable.diamondpushups_icon, new int[]{20, 25, 30}, null, R.raw.diamondpushups);
        ExerciseData ex2 = new ExerciseData(context.getString(R.string.spider_man_push_ups_name),
                context.getString(R.string.spider_man_push_ups_description),
                R.drawable.spidermanpushups_icon, new int[]{20, 25, 30}, null, R.raw.spidermanpushups);
        ExerciseData ex3 = new ExerciseData(context.getString(R.string.push_ups_with_rotation_name),
                context.getString(R.string.push_ups_with_rotation_description),
                R.drawable.pushupswithrotation_icon, new int[]{20, 25, 30}, null, R.raw.pushupswithrotation);


        workoutDataArrayList.add(ex1);
        workoutDataArrayList.add(ex2);
        workoutDataArrayList.add(ex3);

    }

    /**
     * A single exercise, added only at hard, giving 9 + 3 + 1 = 13 chest exercises.
     */
    private void chestHard() {
        ExerciseData ex1 = new ExerciseData(context.getString(R.string.triceps_on_floor_name),
                context.getString(R.string.triceps_on_floor_description),
                R.drawable.tricepsonfloor_icon, new int[]{20, 25, 30}, null, R.raw.tricepsonfloor);

        workoutDataArrayList.add(ex1);

    }

    /**
     * Ten entries. Arm circles are built three times, as ex1, ex5 and ex8, so they appear three
     * times in the session, each as a separate instance.
     */
    private void armEasy() {
        ExerciseData ex1 = new ExerciseData(false, true, context.getString(R.string.arm_circles_name),
                context.getString(R.string.arm_circles_description),
                R.drawable.armcircles_icon, new int[]{20, 25, 30}, null, R.raw.armcircles);

        ExerciseData ex2 = new ExerciseData(false, true, context.getString(R.string.burpees_name),
                context.getString(R.string.burpees_description),
                R.drawable.burpees_icon, new int[]{20, 25, 30}, null, R.raw.burpees);

        ExerciseData ex3 = new ExerciseData(false, true, context.getString(R.string.reverse_crunches_name),
                context.getString(R.string.reverse_crunches_description),
                R.drawable.reversecrunches_icon, new int[]{20, 25, 30}, null, R.raw.reversecrunches);

        // The raw resource name is spelled singlelehpushup and must match the file in res/raw.
        ExerciseData ex4 = new ExerciseData(false, true, context.getString(R.string.single_right_legged_push_ups_name),
                context.getString(R.string.single_right_legged_push_ups_description),
                R.drawable.singlelegpushup_icon, new int[]{20, 25, 30}, null, R.raw.singlelehpushup);
        ExerciseData ex5 = new ExerciseData(false, true, context.getString(R.string.arm_circles_name),
                context.getString(R.string.arm_circles_description),
                R.drawable.armcircles_icon, new int[]{20, 25, 30}, null, R.raw.armcircles);

        ExerciseData ex6 = new ExerciseData(false, true, context.getString(R.string.push_ups_name),
                context.getString(R.string.push_ups_description),
                R.drawable.pushups_icon, new int[]{20, 25, 30}, null, R.raw.pushups);
        ExerciseData ex7 = new ExerciseData(false, true, context.getString(R.string.buzz_saw_planks_name),
                context.getString(R.string.buzz_saw_planks_description),
                R.drawable.buzzsawplanks_icon, new int[]{20, 25, 30}, null, R.raw.buzzsawplanks);
        ExerciseData ex8 = new ExerciseData(false, true, context.getString(R.string.arm_circles_name),
                context.getString(R.string.arm_circles_description),
                R.drawable.armcircles_icon, new int[]{20, 25, 30}, null, R.raw.armcircles);
        ExerciseData ex9 = new ExerciseData(false, true, context.getString(R.string.push_ups_with_rotation_name),
                context.getString(R.string.push_ups_with_rotation_description),
                R.drawable.pushupswithrotation_icon, new int[]{20, 25, 30}, null, R.raw.pushupswithrotation);
        ExerciseData ex10 = new ExerciseData(false, true, context.getString(R.string.high_and_low_plank_name),
                context.getString(R.string.high_and_low_plank_description),
                R.drawable.highandlowplank_icon, new int[]{20, 25, 30}, null, R.raw.highandlowplank);

        workoutDataArrayList.add(ex1);
        workoutDataArrayList.add(ex2);
        workoutDataArrayList.add(ex3);
        workoutDataArrayList.add(ex4);
        workoutDataArrayList.add(ex5);
        workoutDataArrayList.add(ex6);
        workoutDataArrayList.add(ex7);
        workoutDataArrayList.add(ex8);
        workoutDataArrayList.add(ex9);
        workoutDataArrayList.add(ex10);


    }

    /**
     * Added after the ten easy arm exercises at intermediate and hard.
     */
    private void armMedium() {
        ExerciseData ex1 = new ExerciseData(false, true, context.getString(R.string.triceps_on_floor_name),
                context.getString(R.string.triceps_on_floor_description),
                R.drawable.tricepsonfloor_icon, new int[]{20, 25, 30}, null, R.raw.tricepsonfloor);
        ExerciseData ex2 = new ExerciseData(false, true, context.getString(R.string.triceps_dip_name),
                context.getString(R.string.triceps_dip_description),
                R.drawable.tricepsdip_icon, new int[]{20, 25, 30}, null, R.raw.tricepsdip);
        ExerciseData ex3 = new ExerciseData(false, true, context.getString(R.string.box_push_ups_name),
                context.getString(R.string.box_push_ups_description),
                R.drawable.boxpushups_icon, new int[]{20, 25, 30}, null, R.raw.boxpushups);
        workoutDataArrayList.add(ex1);
        workoutDataArrayList.add(ex2);
        workoutDataArrayList.add(ex3);
    }

    /**
     * A single exercise, added only at hard, giving 14 arm exercises.
     */
    private void armHard() {
        ExerciseData ex1 = new ExerciseData(false, true, context.getString(R.string.diamond_push_ups_name),
                context.getString(R.string.diamond_push_ups_description),
                R.drawable.diamondpushups_icon, new int[]{20, 25, 30}, null, R.raw.diamondpushups);
        workoutDataArrayList.add(ex1);

    }

    private void legEasy() {
        ExerciseData ex1 = new ExerciseData(context.getString(R.string.scissors_name),
                context.getString(R.string.scissors_description),
                R.drawable.scissors_icon, new int[]{20, 25, 30}, null, R.raw.scissors);

        ExerciseData ex2 = new ExerciseData(context.getString(R.string.straight_right_leg_raises_name),
                context.getString(R.string.straight_right_leg_raises_description),
                R.drawable.straightrightlegraises_icon, new int[]{20, 25, 30}, null, R.raw.straightrightlegraises);

        ExerciseData ex3 = new ExerciseData(context.getString(R.string.straight_left_leg_raises_name),
                context.getString(R.string.straight_left_leg_raises_description),
                R.drawable.straightleftlegraises_icon, new int[]{20, 25, 30}, null, R.raw.straightleftlegraises);

        ExerciseData ex4 = new ExerciseData(context.getString(R.string.cobra_name),
                context.getString(R.string.cobra_description),
                R.drawable.cobra_icon, new int[]{20, 25, 30}, null, R.raw.cobra);

        ExerciseData ex5 = new ExerciseData(context.getString(R.string.wall_sit_name),
                context.getString(R.string.wall_sit_description),
                R.drawable.wallsit_icon, new int[]{20, 25, 30}, null, R.raw.wallsit);

        ExerciseData ex6 = new ExerciseData(context.getString(R.string.calf_raises_name),
                context.getString(R.string.calf_raises_description),
                R.drawable.calfraises_icon, new int[]{20, 25, 30}, null, R.raw.calfraises);

        ExerciseData ex7 = new ExerciseData(context.getString(R.string.burpees_name),
                context.getString(R.string.burpees_description),
                R.drawable.burpees_icon, new int[]{20, 25, 30}, null, R.raw.burpees);

        // Squats also appear in legHard, so hard leg sessions include squats twice.
        ExerciseData ex8 = new ExerciseData(context.getString(R.string.squat_name),
                context.getString(R.string.squat_description),
                R.drawable.squats_icon, new int[]{20, 25, 30}, null, R.raw.squats);

        workoutDataArrayList.add(ex1);
        workoutDataArrayList.add(ex2);
        workoutDataArrayList.add(ex3);
        workoutDataArrayList.add(ex4);
        workoutDataArrayList.add(ex5);
        workoutDataArrayList.add(ex6);
        workoutDataArrayList.add(ex7);
        workoutDataArrayList.add(ex8);


    }

    /**
     * Added after the eight easy leg exercises at intermediate and hard. The left and right fire
     * hydrant variants are separate entries.
     */
    private void legMedium() {
        ExerciseData ex1 = new ExerciseData(context.getString(R.string.plie_squats_name),
                context.getString(R.string.plie_squats_description),
                R.drawable.pliesquats_icon, new int[]{20, 25, 30}, null, R.raw.pliesquats);
        ExerciseData ex2 = new ExerciseData(context.getString(R.string.fire_hydrant_left_name),
                context.getString(R.string.fire_hydrant_left_description),
                R.drawable.firehydrantleft_icon, new int[]{20, 25, 30}, null, R.raw.firehydrantleft);
        ExerciseData ex3 = new ExerciseData(context.getString(R.string.fire_hydrant_right_name),
                context.getString(R.string.fire_hydrant_right_description),
                R.drawable.firehydrantright_icon, new int[]{20, 25, 30}, null, R.raw.firehydrantright);
        workoutDataArrayList.add(ex1);
        workoutDataArrayList.add(ex2);
        workoutDataArrayList.add(ex3);
    }

    /**
     * Added only at hard. Bridge, burpees and squats here are separate instances from the
     * easy-list entries with the same names.
     */
    private void legHard() {
        ExerciseData ex1 = new ExerciseData(context.getString(R.string.bridge_name),
                context.getString(R.string.bridge_description),
                R.drawable.bridge_icon, new int[]{20, 25, 30}, null, R.raw.bridge);
        ExerciseData ex2 = new ExerciseData(context.getString(R.string.burpees_name),
                context.getString(R.string.burpees_description),
                R.drawable.burpees_icon, new int[]{20, 25, 30}, null, R.raw.burpees);
        ExerciseData ex3 = new ExerciseData(context.getString(R.string.squat_name),
                context.getString(R.string.squat_description),
                R.drawable.squats_icon, new int[]{20, 25, 30}, null, R.raw.squats);
        workoutDataArrayList.add(ex1);
        workoutDataArrayList.add(ex2);
        workoutDataArrayList.add(ex3);
    }



    /**
     * Nine exercises used for every butt difficulty. Squats are built twice, as ex1 and ex6, so
     * they appear twice.
     */
    private void buttEasy() {
        ExerciseData ex1 = new ExerciseData(context.getString(R.string.squat_name),
                context.getString(R.string.squat_description),
                R.drawable.squats_icon, new int[]{20, 25, 30}, null, R.raw.squats);
        ExerciseData ex2 = new ExerciseData(context.getString(R.string.bridge_name),
                context.getString(R.string.bridge_description),
                R.drawable.bridge_icon, new int[]{20, 25, 30}, null, R.raw.bridge);
        ExerciseData ex3 = new ExerciseData(context.getString(R.string.plie_squats_name),
                context.getString(R.string.plie_squats_description),
                R.drawable.pliesquats_icon, new int[]{20, 25, 30}, null, R.raw.pliesquats);
        ExerciseData ex4 = new ExerciseData(context.getString(R.string.cobra_name),
                context.getString(R.string.cobra_description),
                R.drawable.cobra_icon, new int[]{20, 25, 30}, null, R.raw.cobra);
        ExerciseData ex5 = new ExerciseData(context.getString(R.string.mountain_climber_name),
                context.getString(R.string.mountain_climber_description),
                R.drawable.mountainclimber_icon, new int[]{20, 25, 30}, null, R.raw.mountainclimber);
        ExerciseData ex6 = new ExerciseData(context.getString(R.string.squat_name),
                context.getString(R.string.squat_description),
                R.drawable.squats_icon, new int[]{20, 25, 30}, null, R.raw.squats);
        ExerciseData ex7 = new ExerciseData(context.getString(R.string.plank_with_leg_lifts_name),
                context.getString(R.string.plank_with_leg_lifts_description),
                R.drawable.plankwithleglifts_icon, new int[]{20, 25, 30}, null, R.raw.plankwithleglifts);
        ExerciseData ex8 = new ExerciseData(context.getString(R.string.fire_hydrant_left_name),
                context.getString(R.string.fire_hydrant_left_description),
                R.drawable.firehydrantleft_icon, new int[]{20, 25, 30}, null, R.raw.firehydrantleft);
        ExerciseData ex9 = new ExerciseData(context.getString(R.string.fire_hydrant_right_name),
                context.getString(R.string.fire_hydrant_right_description),
                R.drawable.firehydrantright_icon, new int[]{20, 25, 30}, null, R.raw.firehydrantright);
        workoutDataArrayList.add(ex1);
        workoutDataArrayList.add(ex2);
        workoutDataArrayList.add(ex3);
        workoutDataArrayList.add(ex4);
        workoutDataArrayList.add(ex5);
        workoutDataArrayList.add(ex6);
        workoutDataArrayList.add(ex7);
        workoutDataArrayList.add(ex8);
        workoutDataArrayList.add(ex9);
    }

    /**
     * Adds nothing, so intermediate butt sessions match easy ones apart from the time index.
     */
    private void buttMedium() {

    }

    /**
     * Adds nothing, so hard butt sessions match easy ones apart from the time index.
     */
    private void buttHard() {

    }

    /**
     * Builds the day-specific abs challenge routine. difficulty is not read here and
     * integerDifficulty keeps its initial 0, so every exercise is timed by its first entry, 20.
     * The first eight instances copy the easy six-pack list, and ex9 to ex13 add the medium and
     * hard exercises.
     */
    private void absChallenge() {
        //leg_raises, reverse_crunches, bicycle_crunches, v_sit_ups, superman, bird_dog, mountain_climber, high_plank&scissors
        ExerciseData ex1 = new ExerciseData(context.getString(R.string.cross_arm_crunches_name), context.getString(R.string.cross_arm_crunches_description),
                R.drawable.crunch_icon, new int[]{20, 30, 35}, null, R.raw.crunch);

        ExerciseData ex2 = new ExerciseData(context.getString(R.string.reverse_crunches_name),
                context.getString(R.string.reverse_crunches_description),
                R.drawable.reversecrunches_icon, new int[]{20, 30, 35}, null, R.raw.reversecrunches);

        ExerciseData ex3 = new ExerciseData(context.getString(R.string.leg_raises_name),
                context.getString(R.string.leg_raises_description),
                R.drawable.legraises_icon, new int[]{20, 30, 35}, null, R.raw.legraises);

        ExerciseData ex4 = new ExerciseData(context.getString(R.string.high_plank_name),
                context.getString(R.string.high_plank_description),
                R.drawable.pushups_icon, new int[]{20, 30, 35}, null, R.raw.highplank);

        ExerciseData ex5 = new ExerciseData(context.getString(R.string.cobra_name),
                context.getString(R.string.cobra_description),
                R.drawable.cobra_icon, new int[]{20, 30,35}, null, R.raw.cobra);

        ExerciseData ex6 = new ExerciseData(context.getString(R.string.push_ups_name),
                context.getString(R.string.push_ups_description),
                R.drawable.pushups_icon, new int[]{20, 30, 35}, null, R.raw.pushups);

        ExerciseData ex7 = new ExerciseData(context.getString(R.string.bridge_name),
                context.getString(R.string.bridge_description),
                R.drawable.bridge_icon, new int[]{20, 30, 35}, null, R.raw.bridge);

        ExerciseData ex8 = new ExerciseData(context.getString(R.string.scissors_name),
                context.getString(R.string.scissors_description),
                R.drawable.scissors_icon, new int[]{20, 30, 35}, null, R.raw.scissors);


        // This is the only exercise in the challenge with the time array {20, 25, 35}. At index 0
        // it still reads 20, like the rest.
        ExerciseData ex9 = new ExerciseData(context.getString(R.string.bicycle_crunches_name),
                context.getString(R.string.bicycle_crunches_description),
                R.drawable.bicyclecrunches_icon, new int[]{20, 25, 35}, null, R.raw.bicyclecrunches);

        ExerciseData ex10 = new ExerciseData(context.getString(R.string.v_sit_ups_name),
                context.getString(R.string.v_sit_ups_description),
                R.drawable.vsitups_icon, new int[]{20, 30, 35}, null, R.raw.vsitups);

        ExerciseData ex11 = new ExerciseData(context.getString(R.string.superman_name),
                context.getString(R.string.superman_description),
                R.drawable.superman_icon, new int[]{20, 30, 35}, null, R.raw.superman);

        ExerciseData ex12 = new ExerciseData(context.getString(R.string.mountain_climber_name),
                context.getString(R.string.mountain_climber_description),
                R.drawable.mountainclimber_icon, new int[]{20, 30, 35}, null, R.raw.mountainclimber);


        ExerciseData ex13 = new ExerciseData(context.getString(R.string.bird_dog_name),
                context.getString(R.string.bird_dog_description),
                R.drawable.birddog_icon, new int[]{20, 30, 35}, null, R.raw.birddog);

        // Only the listed day numbers have routines: 1 to 3, 5 to 7, 9 to 11, 13 to 15, 17 to 19,
        // 21 to 23 and 25 to 28. Day 4, 8, 12, 16, 20, 24, any day above 28, and 0 or negatives
        // fall through with no default, so the list stays empty.
        switch (day) {
            case 1:
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break

                break;
            // Same as day 1 except that cross arm crunches replace reverse crunches in the first
            // slots.
            case 2:
                workoutDataArrayList.add(ex1);//cross arm crunches
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break
                break;
            // The bicycle crunch instance ex9 is added twice, so this day has 10 entries.
            case 3:
                workoutDataArrayList.add(ex8);//scissors
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex5);//cobra
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex6);//pushups
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex9);//bicylcle crunches
                break;
            case 5:
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicycle crunch
                workoutDataArrayList.add(ex10);//v situps

                break;
            // V-sit-ups and bicycle crunches each appear twice, giving 11 entries.
            case 6:
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex9);//bicycle crunhes
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicyccle crunch
                workoutDataArrayList.add(ex7);//bridge
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors
                break;
            case 7:
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break
                workoutDataArrayList.add(ex2);//reverse crunch
                break;
            // Leg raises and V-sit-ups each appear twice, giving 11 entries.
            case 9:
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex7);//bridge
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors
                break;
            // Superman and scissors each appear twice, giving 10 entries.
            case 10:
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex9);//bicyccle crunches
                workoutDataArrayList.add(ex8);//scissors
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors
                break;
            // Identical to days 1, 17 and 23, the nine-exercise base sequence.
            case 11:
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break
                break;
            // Reverse crunches and V-sit-ups are repeated at the end, giving 11 entries.
            case 13:
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex10);//v situps
                break;
            case 14:
                workoutDataArrayList.add(ex8);//scissors break
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                break;
            case 15:
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex9);//bicylcle crunch
                break;
            case 17:
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break
                break;
            // High plank appears both second and ninth, and bicycle crunch both fourth and last.
            case 18:
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break
                workoutDataArrayList.add(ex9);//bicylcle crunch
                break;
            case 19:
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break
                workoutDataArrayList.add(ex2);//reverse crunch
                break;
            case 21:
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex2);//reverse crunch
                break;
            // This is the only abs day without bicycle crunches in the fourth slot. They move to
            // ninth, and leg raises close the list.
            case 22:
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex3);//leg raise
                break;
            case 23:
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break
                break;
            // Mountain climber opens and also stays in its usual slot. Superman closes the list,
            // giving 11 entries.
            case 25:
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break
                workoutDataArrayList.add(ex11);//superman
                break;
            case 26:
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break
                workoutDataArrayList.add(ex9);//bicylcle crunch
                break;
            // Scissors appear both third and ninth.
            case 27:
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex8);//scissors break
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex9);//bicylcle crunch
                break;
            // Scissors appear third and last, and reverse crunches second and ninth.
            case 28:
                workoutDataArrayList.add(ex3);//leg raise
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex8);//scissors break
                workoutDataArrayList.add(ex11);//superman
                workoutDataArrayList.add(ex9);//bicylcle crunch
                workoutDataArrayList.add(ex13);//bird dog
                workoutDataArrayList.add(ex10);//v situps
                workoutDataArrayList.add(ex12);//mountain climber
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex4);//high plank
                workoutDataArrayList.add(ex8);//scissors break
                break;

        }
    }

    /**
     * Builds the day-specific chest challenge routine. As in the abs challenge, the time index
     * stays 0. Most exercises pass {10, 15, 20} as the fifth argument. Arm circles, cobra and
     * mountain climber pass null there.
     */
    private void chestChallenge() {
        ExerciseData ex1 = new ExerciseData(context.getString(R.string.push_ups_name),
                context.getString(R.string.push_ups_description),
                R.drawable.pushups_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.pushups);
        ExerciseData ex2 = new ExerciseData(context.getString(R.string.reverse_crunches_name),
                context.getString(R.string.reverse_crunches_description),
                R.drawable.reversecrunches_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.reversecrunches);
        ExerciseData ex3 = new ExerciseData(context.getString(R.string.push_ups_with_rotation_name),
                context.getString(R.string.push_ups_with_rotation_description),
                R.drawable.pushupswithrotation_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.pushupswithrotation);
        ExerciseData ex4 = new ExerciseData(context.getString(R.string.arm_circles_name),
                context.getString(R.string.arm_circles_description),
                R.drawable.armcircles_icon, new int[]{20, 30, 35}, null, R.raw.armcircles);
        ExerciseData ex5 = new ExerciseData(context.getString(R.string.triceps_on_floor_name),
                context.getString(R.string.triceps_on_floor_description),
                R.drawable.tricepsonfloor_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.tricepsonfloor);
        ExerciseData ex6 = new ExerciseData(context.getString(R.string.cobra_name),
                context.getString(R.string.cobra_description),
                R.drawable.cobra_icon, new int[]{20, 30, 35}, null, R.raw.cobra);
        ExerciseData ex7 = new ExerciseData(context.getString(R.string.mountain_climber_name),
                context.getString(R.string.mountain_climber_description),
                R.drawable.mountainclimber_icon, new int[]{20, 30, 35}, null, R.raw.mountainclimber);
        ExerciseData ex8 = new ExerciseData(context.getString(R.string.diamond_push_ups_name),
                context.getString(R.string.diamond_push_ups_description),
                R.drawable.diamondpushups_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.diamondpushups);
        ExerciseData ex9 = new ExerciseData(context.getString(R.string.spider_man_push_ups_name),
                context.getString(R.string.spider_man_push_ups_description),
                R.drawable.spidermanpushups_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.spidermanpushups);
        ExerciseData ex10 = new ExerciseData(context.getString(R.string.raised_legs_push_ups_name),
                context.getString(R.string.raised_legs_push_ups_description),
                R.drawable.raisedlegspushups_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.raisedlegspushups);
        ExerciseData ex11 = new ExerciseData(context.getString(R.string.high_and_low_plank_name),
                context.getString(R.string.high_and_low_plank_description),
                R.drawable.highandlowplank_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.highandlowplank);
        ExerciseData ex12 = new ExerciseData(context.getString(R.string.burpees_name),
                context.getString(R.string.burpees_description),
                R.drawable.burpees_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.burpees);

        ExerciseData ex13 = new ExerciseData(context.getString(R.string.box_push_ups_name),
                context.getString(R.string.box_push_ups_description),
                R.drawable.boxpushups_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.boxpushups);



        // Same day coverage as the abs challenge. An unlisted day leaves the list empty. Days 1 to
        // 7 have eight exercises, and most later days have eleven, starting again with arm
        // circles.
        switch (day) {
            case 1:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunch
        workoutDataArrayList.add(ex13);//box push ups
        workoutDataArrayList.add(ex6);//cobra
        workoutDataArrayList.add(ex1);//push ups
    workoutDataArrayList.add(ex11);//high and low plank
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex12);//burpees
                            break;
            case 2:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex9);//spider man push ups
                workoutDataArrayList.add(ex11);//high and low plank
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex8);//diamond push ups
                            break;
            case 3:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                            break;
            // Identical to days 3 and 7.
            case 5:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                break;

            case 6:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex10);//raised leg pushups
                break;
            case 7:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                            break;
            // Arm circles open and return near the end, both as the same ex4 instance.
            case 9:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex5);//triceps on floor
                            break;
            case 10:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex5);//triceps on floor
                break;
            case 11:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex12);//burpees
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex5);//triceps on floor
                break;
            case 13:
                            workoutDataArrayList.add(ex4);//arm circles
                            workoutDataArrayList.add(ex12);//burpees
                            workoutDataArrayList.add(ex13);//box push ups
                            workoutDataArrayList.add(ex2);//reverse crunch
                            workoutDataArrayList.add(ex1);//push ups
                            workoutDataArrayList.add(ex3);//push ups with rotation
                            workoutDataArrayList.add(ex7);//mountain climber
                            workoutDataArrayList.add(ex10);//raised leg pushups
                            workoutDataArrayList.add(ex8);//diamond push ups
                            workoutDataArrayList.add(ex6);//cobra
                            workoutDataArrayList.add(ex5);//triceps on floor
                            break;

            // Cobra appears both second and tenth. Days 14, 15, 17, 18, 19, 27 and 28 share this
            // exact sequence.
            case 14:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex5);//triceps on floor
                            break;
            case 15:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex5);//triceps on floor
                            break;
            case 17:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex5);//triceps on floor
                            break;
            case 18:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex5);//triceps on floor
                            break;
            case 19:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex5);//triceps on floor
                            break;
            // Burpees replace the second cobra. Days 22, 23 and 26 repeat this sequence.
            case 21:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex12);//burpees
                workoutDataArrayList.add(ex5);//triceps on floor
                            break;
            case 22:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex12);//burpees
                workoutDataArrayList.add(ex5);//triceps on floor
                            break;
            case 23:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex12);//burpees
                workoutDataArrayList.add(ex5);//triceps on floor
                            break;
            // Ten exercises. Burpees take the second slot and there is no cobra.
            case 25:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex12);//burpees
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                            break;
            case 26:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex12);//burpees
                workoutDataArrayList.add(ex5);//triceps on floor
                            break;
            case 27:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex13);//box push ups
                workoutDataArrayList.add(ex2);//reverse crunch
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex3);//push ups with rotation
                workoutDataArrayList.add(ex7);//mountain climber
                workoutDataArrayList.add(ex10);//raised leg pushups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex6);//cobra
                workoutDataArrayList.add(ex5);//triceps on floor
                            break;
            case 28:
                            workoutDataArrayList.add(ex4);//arm circles
                            workoutDataArrayList.add(ex6);//cobra
                            workoutDataArrayList.add(ex13);//box push ups
                            workoutDataArrayList.add(ex2);//reverse crunch
                            workoutDataArrayList.add(ex1);//push ups
                            workoutDataArrayList.add(ex3);//push ups with rotation
                            workoutDataArrayList.add(ex7);//mountain climber
                            workoutDataArrayList.add(ex10);//raised leg pushups
                            workoutDataArrayList.add(ex8);//diamond push ups
                            workoutDataArrayList.add(ex6);//cobra
                            workoutDataArrayList.add(ex5);//triceps on floor
                            break;
        }
    }

    /**
     * Builds the day-specific arm challenge routine with the two-boolean constructor, in the same
     * form as armEasy. The time index stays 0. No ex14 is declared, so the numbering goes from
     * ex13 to ex15.
     */
    private void armChallenge() {
        ExerciseData ex1 = new ExerciseData(false, true, context.getString(R.string.push_ups_name),
                context.getString(R.string.push_ups_description),
                R.drawable.pushups_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.pushups);
        ExerciseData ex2 = new ExerciseData(false, true, context.getString(R.string.reverse_crunches_name),
                context.getString(R.string.reverse_crunches_description),
                R.drawable.reversecrunches_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.reversecrunches);
        ExerciseData ex3 = new ExerciseData(false, true, context.getString(R.string.single_right_legged_push_ups_name),
                context.getString(R.string.single_right_legged_push_ups_description),
                R.drawable.singlelegpushup_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.singlelehpushup);
        ExerciseData ex4 = new ExerciseData(false,true, context.getString(R.string.arm_circles_name),
                context.getString(R.string.arm_circles_description),
                R.drawable.armcircles_icon, new int[]{20, 30, 35}, null, R.raw.armcircles);
        ExerciseData ex5 = new ExerciseData(false, true, context.getString(R.string.triceps_on_floor_name),
                context.getString(R.string.triceps_on_floor_description),
                R.drawable.tricepsonfloor_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.tricepsonfloor);
        // The entry shown as plank uses the push-ups icon and the high plank raw resource.
        ExerciseData ex6 = new ExerciseData(false, true, context.getString(R.string.plank_name),
                context.getString(R.string.plank_description),
                R.drawable.pushups_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.highplank);
        ExerciseData ex7 = new ExerciseData(false, true, context.getString(R.string.high_and_low_plank_name),
                context.getString(R.string.high_and_low_plank_description),
                R.drawable.highandlowplank_icon, new int[]{20, 30, 35}, null, R.raw.highandlowplank);
        ExerciseData ex8 = new ExerciseData(false, true, context.getString(R.string.diamond_push_ups_name),
                context.getString(R.string.diamond_push_ups_description),
                R.drawable.diamondpushups_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.diamondpushups);
        ExerciseData ex9 = new ExerciseData(false, true, context.getString(R.string.spider_man_push_ups_name),
                context.getString(R.string.spider_man_push_ups_description),
                R.drawable.spidermanpushups_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.spidermanpushups);
        // Displays the push-ups name and description but uses the incline push-ups icon and raw
        // file, so two entries titled push ups can appear in one session.
        ExerciseData ex10 = new ExerciseData(false, true, context.getString(R.string.push_ups_name),
                context.getString(R.string.push_ups_description),
                R.drawable.inclinepushups_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.inclinepushups);
        ExerciseData ex11 = new ExerciseData(false, true, context.getString(R.string.burpees_name),
                context.getString(R.string.burpees_description),
                R.drawable.burpees_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.burpees);
        ExerciseData ex12 = new ExerciseData(false, true, context.getString(R.string.box_push_ups_name),
                context.getString(R.string.box_push_ups_description),
                R.drawable.boxpushups_icon, new int[]{20, 30, 35}, null, R.raw.boxpushups);
        ExerciseData ex13 = new ExerciseData(false, true, context.getString(R.string.triceps_dip_name),
                context.getString(R.string.triceps_dip_description),
                R.drawable.tricepsdip_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.tricepsdip);
        ExerciseData ex15 = new ExerciseData(false, true, context.getString(R.string.buzz_saw_planks_name),
                context.getString(R.string.buzz_saw_planks_description),
                R.drawable.buzzsawplanks_icon, new int[]{20, 30, 35}, null, R.raw.buzzsawplanks);
        ExerciseData ex16 = new ExerciseData(false, true, context.getString(R.string.push_ups_with_rotation_name),
                context.getString(R.string.push_ups_with_rotation_description),
                R.drawable.pushupswithrotation_icon, new int[]{20, 30, 35}, new int[]{10, 15, 20}, R.raw.pushupswithrotation);
        // Same day coverage as the other challenges. An unlisted day leaves the list empty.
        switch (day) {
            case 1:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex12);//box push ups
                workoutDataArrayList.add(ex13);//triceps dip
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex10);//push ups

                break;
            // The only arm day that does not start with arm circles.
            case 2:
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex9);//spider man push ups
                workoutDataArrayList.add(ex12);//box push ups
                workoutDataArrayList.add(ex13);//triceps dip
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex6);//plank
                break;
            case 3:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex9);//spider man push ups
                workoutDataArrayList.add(ex3);//single right legged push ups
                workoutDataArrayList.add(ex13);//triceps dip
                workoutDataArrayList.add(ex10);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex2);//reverse crunches
                break;
            case 5:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex9);//spider man push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex10);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                break;
            case 6:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex9);//spider man push ups
                workoutDataArrayList.add(ex10);//push ups
                workoutDataArrayList.add(ex13);//triceps dip
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                break;
            case 7:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex9);//spider man push ups
                workoutDataArrayList.add(ex12);//box push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex10);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                            break;
            case 9:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex11);//burpees
                workoutDataArrayList.add(ex10);//push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex9);//spider man push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                            break;
            case 10:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex12);//box push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex9);//spider man push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex11);//burpees
                workoutDataArrayList.add(ex16);//pushups with rotation
                            break;
            case 11:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex12);//box push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex9);//spider man push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                            break;
            case 13:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex11);//burpees
                workoutDataArrayList.add(ex12);//box push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                break;

            case 14:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex12);//box push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                break;
            case 15:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex10);//push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                            break;
            case 17:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex10);//push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                            break;
            case 18:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex10);//push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                            break;
            // The only arm day that has both push-up variants, ex1 and ex10, back to back and no
            // high and low plank. Spider-man push-ups are appended at the end.
            case 19:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex12);//box push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex10);//push ups
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                workoutDataArrayList.add(ex9);//spider man push ups
                            break;
            case 21:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex12);//box push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex10);//push ups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                workoutDataArrayList.add(ex9);//spider man push ups
                            break;
            // Days 22, 23, 26, 27 and 28 share this eleven-exercise sequence.
            case 22:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex12);//box push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                workoutDataArrayList.add(ex9);//spider man push ups
                            break;
            case 23:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex12);//box push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                workoutDataArrayList.add(ex9);//spider man push ups
                            break;
            case 25:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex12);//box push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex10);//push ups
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                workoutDataArrayList.add(ex9);//spider man push ups
                            break;
            case 26:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex12);//box push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                workoutDataArrayList.add(ex9);//spider man push ups
                            break;
            case 27:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex12);//box push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                workoutDataArrayList.add(ex9);//spider man push ups
                            break;
            case 28:
                workoutDataArrayList.add(ex4);//arm circles
                workoutDataArrayList.add(ex2);//reverse crunches
                workoutDataArrayList.add(ex12);//box push ups
                workoutDataArrayList.add(ex5);//triceps on floor
                workoutDataArrayList.add(ex1);//push ups
                workoutDataArrayList.add(ex7);//high and low plank
                workoutDataArrayList.add(ex15);//buzz saw planks
                workoutDataArrayList.add(ex6);//plank
                workoutDataArrayList.add(ex8);//diamond push ups
                workoutDataArrayList.add(ex16);//pushups with rotation
                workoutDataArrayList.add(ex9);//spider man push ups
                            break;
        }
    }

}
