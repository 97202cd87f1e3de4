/*
 * Runs one workout session as a tick-driven state machine over the exercises generated for the
 * day. It alternates rest and exercise phases and announces them through optional speech, sound
 * cues and background music. The host context must implement OnUpdateDataSetListener and call
 * timeHandler once per tick, where each tick is one second of timer; timer, resting,
 * typeAmountIsBeingDone, workoutPosition and exerciseIsOver carry the state between ticks. Timed
 * exercises count down on their own, while rep-count exercises stop the ticking until
 * didItButtonClicked or onNextButtonClicked moves on. After each phase change the host is notified
 * and reads the getters; once workoutIsOver is true, saveWorkoutToDb records the session.
 */
package com.dalritor.menworkout.models;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dalritor.menworkout.AudioMediaPlayer;
import com.dalritor.menworkout.R;
import com.dalritor.menworkout.TextToSpeechClass;
import com.dalritor.menworkout.utils.SettingsUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class ManageWorkoutClass {
    /**
     * Exercises for the session in order, indexed by workoutPosition.
     */
    public final ArrayList<ExerciseData> workoutDataArrayList;
    private final long startTimeStamp;
    private final String muscleGroupName;

    private TextToSpeechClass textToSpeechClass;
    private AudioMediaPlayer audioMediaPlayer;
    /**
     * Index 0, 1 or 2 into the per-difficulty arrays workoutTime and amountOfWorkouts of each
     * exercise.
     */
    private final int difficulty;
    /**
     * Seconds left in the current phase; the switch to the next phase happens on the tick that
     * takes it below zero.
     */
    private int timer;
    /**
     * Set true when an exercise ends and false when a new one starts; workoutIsOver needs it
     * together with the position check.
     */
    private boolean exerciseIsOver = false;
    private boolean firstTime = true;
    /**
     * Starts true so that the first ticks count down the lead-in rest before the first exercise.
     */
    public boolean resting = true;
    /**
     * While true, timeHandler does nothing, so a rep-count exercise waits for a button press.
     */
    public boolean typeAmountIsBeingDone = false;
    /**
     * Can reach workoutDataArrayList.size() after the last exercise ends, which is why the getters
     * check the range.
     */
    private int workoutPosition = 0;

    private final DatabaseHelper dbHelper;
    private final OnUpdateDataSetListener callback;
    private final Context context;

    /*
        Constructor initialize
        timer to the first rest period (5 seconds)
        difficulty chosen in previous activity
        workoutDataArrayList of the current day selected
        Also, audio is prepared to be played
     */
    public ManageWorkoutClass(Context context, Intent intent) {
        this.context = context;
        // Kept only to be written into the database record by saveWorkoutToDb.
        muscleGroupName = intent.getStringExtra("muscleGroup");
        Log.e("================","muscleGroupName2222:"+muscleGroupName);

        timer = 5;//默认第一个休息时间只有5秒
        dbHelper = DatabaseHelper.getInstance(context);

        // Throws ClassCastException if the context does not implement OnUpdateDataSetListener.
        this.callback = (OnUpdateDataSetListener) context;
        GenerateWorkoutData generateWorkoutData = new GenerateWorkoutData(context, intent);//generate the workouts to be done for the day
        workoutDataArrayList = generateWorkoutData.getWorkoutsArrayList();

        // matches treats its argument as a regular expression, which for these plain words means
        // an exact match; any other value maps to the hardest index 2, and a missing extra throws
        // NullPointerException.
        if (intent.getStringExtra("difficulty").matches("easy")) {
            difficulty = 0;
        } else if (intent.getStringExtra("difficulty").matches("intermediate")) {
            difficulty = 1;
        } else {
            difficulty = 2;
        }

        // Marks the session start; saveWorkoutToDb stores this as the workout start time.
        startTimeStamp = Calendar.getInstance().getTimeInMillis();
        audioOnCreateSettingUp();
    }

    /*
    从这个代码看，初始化完成后：
        1、会先休息一会，这个时间是固定的，5s
        2、然后，进入训练状态，这个时间是数据库里的配置
        3、最后，休息，这个时间是设置界面配置的，休息结束后会进入下一个训练状态，这个时候的时间，是数据库里对应的配置的训练时间
     */
    public void timeHandler() {
        // 按次数计的运动不计时；否则根据当前状态进入休息或运动的计时
        if (!typeAmountIsBeingDone) {
            if (resting) {//初始的状态是休息，休息一会后，转向做运动状态
                 // The same timer field serves both phases, so resting decides how the next tick
                 // reads it.
                 restTime();
            } else {
                 timeWorkout();
            }
        }
    }

    /**
     * 在每一组训练动作之间休息的时间
     */
    private void restTime() {
        if (firstTime) {
            firstTime = false;
        }

        // Decrementing before the check makes a rest of 5 last six ticks: 4, 3, 2, 1, 0, then -1
        // starts the exercise.
        timer--;

        if (timer < 0) {
        	//休息状态结束，转向到做运动状态
            exerciseIsOver = false;
            // Speaks a fixed phrase followed by the exercise name.
            setTTSSpeech("\u5f00\u59cb\u953b\u70bc     " + workoutDataArrayList.get(workoutPosition).workoutName);

            // A null amountOfWorkouts marks a timed exercise; otherwise it is counted in
            // repetitions.
            if (workoutDataArrayList.get(workoutPosition).amountOfWorkouts == null) {//按时间计的运动
                timer = workoutDataArrayList.get(workoutPosition).workoutTime[difficulty];
                resting = false;

                if (audioMediaPlayer != null)
                    audioMediaPlayer.startStartStopSoundsPlayer("android.resource://" + context.getPackageName() + "/" + R.raw.startworkout);
                // Runs one exercise tick at once, so a 30-second exercise is shown as 29 when the
                // host is notified.
                timeWorkout();//转向做运动状态
                callback.onUpdateWorkout();
            } else {//按次数计的运动
                amountWorkout();
            }
        }

    }

    /**
     * 做一组训练动作的时间
     */
    public void timeWorkout() {
        timer--;

        //从3开始，报倒计数提示
        if ((timer <= 3) && (timer >= 0) && (textToSpeechClass != null)) {
            setTTSSpeech("" + timer);
        }

        if (timer < 0) {//做完一组动作了，休息一下下先
            resting = true;
            exerciseIsOver = true;
            // The position advances at the start of the rest, so during the rest the host shows
            // the next exercise.
            workoutPosition++;
            callback.onUpdateWorkout();
            // Falls back to 15 seconds when no rest time is saved in settings.
            timer = SettingsUtils.getWorkoutRestTime(context);//返回休息的时间，是在Settings中配置的
            setTTSSpeech("\u4f11\u606f" + timer + "\u79d2");

            if (audioMediaPlayer != null)
                audioMediaPlayer.startStartStopSoundsPlayer("android.resource://" + context.getPackageName() + "/" + R.raw.resttime);
        }

    }

    public void amountWorkout() {
        // Freezes timeHandler until didItButtonClicked or onNextButtonClicked clears this flag.
        typeAmountIsBeingDone = true;
        resting = false;
        callback.onUpdateWorkout();
    }

    /**
     * Minutes and seconds of the timer. For example, 75 gives "01:15".
     */
    public String getTime() {
        // Hours are dropped by the modulo, so 3725 seconds shows "02:05".
        int minutes = timer % 3600 / 60;
        int seconds = timer % 60;
        return String.format("%02d:%02d", minutes, seconds);
    }

    /*
        Called when the button is clicked:
        updates the workoutPosition by 1
        the timer is set to the resting time from the settings
     */
    public void didItButtonClicked() {
        // Ends a rep-count exercise; setting exerciseIsOver lets workoutIsOver become true after
        // the last one.
        exerciseIsOver = true;
        workoutPosition++;
        timer = SettingsUtils.getWorkoutRestTime(context);
        resting = true;
        typeAmountIsBeingDone = false;
        setTTSSpeech("Rest for" + timer + "seconds");
        callback.onUpdateWorkout();
    }

    public void onNextButtonClicked() {
        // On the last exercise only a message is shown; otherwise the next exercise starts after a
        // settings-length rest, and exerciseIsOver is left unchanged.
        if (workoutPosition == workoutDataArrayList.size() - 1) {
            Toast.makeText(context, R.string.workout_activity_last_workout, Toast.LENGTH_LONG).show();
        } else {
            workoutPosition++;
            timer = SettingsUtils.getWorkoutRestTime(context);
            resting = true;
            typeAmountIsBeingDone = false;
            callback.onUpdateWorkout();
        }
    }

    public void onWorkoutPaused() {
        if (audioMediaPlayer != null) {
            audioMediaPlayer.pauseMusic();
        }
        if (textToSpeechClass != null) {
            textToSpeechClass.pauseTTS();
        }
    }

    /**
     * Only the music restarts; speech paused by onWorkoutPaused is not resumed here.
     */
    public void onWorkoutResumed() {
        if (audioMediaPlayer != null) {
            audioMediaPlayer.startMusic();
        }
    }

    public void destroyAudio() {
        if (audioMediaPlayer != null) {
            audioMediaPlayer.destroyBackgroundMusicPlayer();
        }

        if (textToSpeechClass != null) {
            textToSpeechClass.destroyTTS();
        }
    }

    /**
     * Each player is created only if its preference is on. Sound cues and music share the
     * audioMediaPlayer field, so when music is on, the player created in the music branch is the
     * one kept, and it also starts background music.
     */
    private void audioOnCreateSettingUp() {
        if (SettingsUtils.getTTSPreferences(context)) {
            textToSpeechClass = new TextToSpeechClass(context);
        }


        if (SettingsUtils.getSoundPreferences(context)) {
            audioMediaPlayer = new AudioMediaPlayer(context);
        }

        if (SettingsUtils.getMusicPreferences(context)) {
            audioMediaPlayer = new AudioMediaPlayer(context);
            audioMediaPlayer.startBackgroundMusicPlayer();
        }
    }

    private void setTTSSpeech(String speech) {
        if (textToSpeechClass != null) {
            textToSpeechClass.speak(speech);
        }
    }

    public String getToolbarTitleText() {
        return context.getString(R.string.workout_activity_workout) + "  " + (workoutPosition + 1) + "/" + workoutDataArrayList.size();
    }

    public String getWorkoutName() {
        // Guards against workoutPosition equal to the list size after the last exercise ends.
        if (workoutPosition >= workoutDataArrayList.size()) {
            return "";
        } else {
            return workoutDataArrayList.get(workoutPosition).workoutName;
        }
    }

    public String getWorkoutDescription() {
        if (workoutPosition >= workoutDataArrayList.size()) {
            return "";
        } else {
            return workoutDataArrayList.get(workoutPosition).fullWorkoutDescription;
        }
    }

    public String getWorkoutAmounts() {
        if (workoutPosition >= workoutDataArrayList.size()) {
            return "";
        } else {
            // Prefixes the repetition count for the current difficulty, so a count of 15 gives
            // "x15".
            return "x" + workoutDataArrayList.get(workoutPosition).amountOfWorkouts[difficulty];
        }
    }

    public String getVideoPath() {
        if (workoutPosition >= workoutDataArrayList.size()) {
            return "";
        } else {
            // Appends the stored resource id to an android.resource URI for this package.
            return "android.resource://" + context.getPackageName() + "/" + workoutDataArrayList.get(workoutPosition).videoPath;
        }
    }


    public boolean workoutIsOver() {//workout is Over?
        // True only after the last exercise has ended and the position has moved past the end of
        // the list.
        return exerciseIsOver && workoutPosition == workoutDataArrayList.size();
    }

    public void saveWorkoutToDb() {
        // The end time is taken at the moment of saving, not when the last exercise finished.
        Calendar endTime = Calendar.getInstance();
        WorkoutDataToBeSavedInDb workoutDataToBeSavedInDb = new WorkoutDataToBeSavedInDb();
        workoutDataToBeSavedInDb.workoutStartTimeStamp = startTimeStamp;
        workoutDataToBeSavedInDb.workoutEndTimeStamp = endTime.getTimeInMillis();
        workoutDataToBeSavedInDb.workoutMuscleGroup = muscleGroupName;

        boolean successfulSave = dbHelper.saveWorkoutData(workoutDataToBeSavedInDb);//保存该信息到数据库

        if (successfulSave) {
            Toast.makeText(context, R.string.saved, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, R.string.not_saved, Toast.LENGTH_LONG).show();
        }
    }

    public void skipResting() {
        // restTime decrements this to -2, which is below zero, so the next exercise starts
        // immediately.
        timer = -1;
        restTime();
    }
/*
type是选项序号，value说明现在是选择了还是没有选择
 */
    public void audioDialog(int type, boolean value) {
        // Type 0 is sound cues, 1 is speech and 2 is music; value is the new checked state. Each
        // preference is saved first and the live objects are then adjusted. Turning sound off
        // keeps the existing player, and any other type changes nothing.
        switch (type){
            case 0:
                SettingsUtils.saveSoundPreferences(context  , value);
                if (value) {
                    if (audioMediaPlayer == null) {
                        audioMediaPlayer =new AudioMediaPlayer(context);
                    }
                }
                break;
            case 1:
                SettingsUtils.saveTTSPreferences(context, value);
                // The speech object is destroyed and dropped, so setTTSSpeech stays silent until
                // it is turned back on.
                if (!value) {  //停止语音
                    if (textToSpeechClass != null) {
                        textToSpeechClass.destroyTTS();
                        textToSpeechClass = null;
                    }
                } else {   //启动语音
                    if(textToSpeechClass == null){
                        textToSpeechClass = new TextToSpeechClass(context);
                    }
                }
                break;
            case 2:
                SettingsUtils.saveMusicPreferences(context, value);
                if (value) {      //启动音乐
                    if (audioMediaPlayer == null) {
                        audioMediaPlayer = new AudioMediaPlayer(context);
                        audioMediaPlayer.startBackgroundMusicPlayer();
                    } else {
                        audioMediaPlayer.startBackgroundMusicPlayer();
                    }
                } else {         //停止音乐
                    // Only the background music is stopped; the player object is kept for sound
                    // cues.
                    if (audioMediaPlayer != null) {
                        audioMediaPlayer.destroyBackgroundMusicPlayer();
                    }
                }
                break;
        }
    }

    //将计时重置为当前运动的时间

    public void restartCurrentExercise() {
        // Only the timer is reset; resting and the position stay as they are.
        timer = workoutDataArrayList.get(workoutPosition).workoutTime[difficulty];
    }

    /**
     * Implemented by the host context; called after every phase or position change so it can
     * refresh its views from the getters.
     */
    public interface OnUpdateDataSetListener {
        void onUpdateWorkout();
    }
}
