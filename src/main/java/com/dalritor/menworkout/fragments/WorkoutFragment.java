/*
 * Shows the current exercise from the activity's shared ManageWorkoutClass, including its counter,
 * name, time or rep target and a looping video, and sends every button press to the model or the
 * activity. onCreateView gets the model first, because the dialog, the button listeners and
 * showWorkoutData all use it. Pause and resume go through the model and then the activity, and
 * then refresh whether the done button shows. The pause button's label is the only record of
 * whether the user paused the workout. The info dialog reads that label to decide whether to
 * resume.
 */
package com.dalritor.menworkout.fragments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.dalritor.menworkout.AudioDialog;
import com.dalritor.menworkout.R;
import com.dalritor.menworkout.activities.WorkoutActivity;
import com.dalritor.menworkout.models.ManageWorkoutClass;

/**
 * Hosts one exercise screen inside WorkoutActivity; the activity calls onTick to refresh the
 * timer text and owns the shared ManageWorkoutClass.
 */
@SuppressWarnings("deprecation")
public class WorkoutFragment extends Fragment implements WorkoutActivity.MyInterface {

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置透明状态栏
        QMUIStatusBarHelper.translucent(requireActivity());

        // Below API 23 the status bar keeps only the QMUI translucent setting. From API 23 on it
        // is drawn white, with the light-status-bar flag so its icons stay visible.
        if (Build.VERSION.SDK_INT >= 23) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.white));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * These views are bound in onCreateView and are null before it runs.
     */
    private Button nextWorkoutButton;
    private ImageView didItActionButton;
    private Button pauseActionButton;
    private TextView workoutName;
    private TextView workoutTime;
    private FloatingActionButton fabAudioButton;
    private TextView workoutCount;
    private TextureView workoutVideoView;
    // 训练管理
    public ManageWorkoutClass manageWorkoutClass;
    // 视频
    public MediaPlayer mediaPlayer;
    /**
     * Built once per view in instantiateAndSetDialogButtons. Its buttons resume, quit or restart
     * the current exercise.
     */
    public Dialog pauseDialog;
    // 返回键
    private ImageView backButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workout, container, false);
        fabAudioButton = view.findViewById(R.id.activityWorkoutAudioButton);
        workoutTime = view.findViewById(R.id.timeToWorkout);
        workoutName = view.findViewById(R.id.workoutName);
        didItActionButton = view.findViewById(R.id.activityWorkoutDoneButton);
        pauseActionButton = view.findViewById(R.id.activityWorkoutPauseButton);
        nextWorkoutButton = view.findViewById(R.id.activityWorkoutNextButton);
        workoutVideoView = view.findViewById(R.id.workoutVideoView);
        workoutCount = view.findViewById(R.id.workoutFragmentExerciseNumber);
        ImageView dialogInfoButton = view.findViewById(R.id.workoutFragmentInfoButton); // Open alert with workout info
        backButton = view.findViewById(R.id.workoutFragmentBackButton); // Back Button

        // If no video surface ever becomes available, this empty player is the one onDestroy
        // releases.
        mediaPlayer = new MediaPlayer(); // Media Player for Video

        // This is the same instance the activity holds, so changes made from either side are seen
        // by both. When it is null the info button gets no listener and showWorkoutData draws
        // nothing.
        manageWorkoutClass = ((WorkoutActivity) requireActivity()).manageWorkoutClass;
        if (manageWorkoutClass != null)
            dialogInfoButton.setOnClickListener((l) -> showInfoWindow());


        // The dialog and the button listeners are set up before showWorkoutData, which starts
        // video setup and sets the done button's visibility.
        instantiateAndSetDialogButtons();

        handlingButtons();

        showWorkoutData();

        return view;
    }

    /**
     * Resume dismisses the dialog before resuming. Restart resets the exercise in the model first
     * and then resumes. Quit hands off to the activity's quit dialog and leaves this dialog open.
     */
    private void instantiateAndSetDialogButtons() {
        //  暂停对话框
        final View dialogView = getLayoutInflater().inflate(R.layout.full_screen_resume_dialog, null);
        pauseDialog = new Dialog(getActivity(), R.style.DialogTheme);
        pauseDialog.getWindow().setBackgroundDrawableResource(R.color.theme_main_color);
        pauseDialog.setContentView(dialogView);

        dialogView.findViewById(R.id.fullScreenDialogResumeButton).setOnClickListener(view -> {
            pauseDialog.dismiss();
            resumeWorkout();
        });

        dialogView.findViewById(R.id.fullScreenDialogQuitButton).setOnClickListener(view -> ((WorkoutActivity) requireActivity()).showQuitDialog(true));

        dialogView.findViewById(R.id.fullScreenDialogRestartButton).setOnClickListener(view -> {
            manageWorkoutClass.restartCurrentExercise();
            pauseDialog.dismiss();
            resumeWorkout();
        });

    }

    /**
     * Only registers a listener, replacing any earlier one. The player is created when the
     * TextureView reports its surface as available, not at the moment of the call.
     */
    private void videoPlay() {
        workoutVideoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                try {
                    // The placeholder, or the player of an earlier surface, is released before it
                    // is replaced; the last player is released in onDestroy.
                    if (mediaPlayer != null) mediaPlayer.release();
                    // MediaPlayer.create returns an already prepared player, or null if it fails.
                    // A null makes setSurface throw, and the catch below handles that.
                    mediaPlayer = MediaPlayer.create(getActivity(), Uri.parse(manageWorkoutClass.getVideoPath())); // create the MediaPlayer

                    mediaPlayer.setSurface(new Surface(surface));
                    mediaPlayer.setLooping(true);
                    // Scales the video to fill the view, cropping whatever overflows rather than
                    // letting it stretch.
                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);


                    mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                } catch (Exception e) {
                    // The error is only printed, so the screen keeps working without video.
                    System.err.println("Error playing intro video: " + e.getMessage());
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * Pauses the workout while the info is open; cancelling the dialog, including the back key or
     * outside touch, resumes it unless the pause button had paused it before.
     */
    public void showInfoWindow() {
        // The timer stops while the info is being read.
        pauseWorkout(true);
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        final View dialogView = getLayoutInflater().inflate(R.layout.workout_info_dialog, null);

        // The button calls cancel(), so the button, the back key and an outside touch all go
        // through the same cancel listener.
        dialogBuilder
                .setNegativeButton("继续", (dialog, id) -> dialog.cancel())
                .setOnCancelListener(dialogInterface -> {
                    if (pauseActionButton.getText().equals("暂停")) resumeWorkout();
                });


        dialogBuilder.setTitle(manageWorkoutClass.getWorkoutName());
        dialogBuilder.setMessage(manageWorkoutClass.getWorkoutDescription());
        // The inflated layout appears beneath the name and description taken from the model.
        dialogBuilder.setView(dialogView);

        AlertDialog infoAlertDialog = dialogBuilder.create();

        infoAlertDialog.show();
    }

    /**
     * Attaches the click listeners once per created view.
     */
    private void handlingButtons() {
        nextWorkoutButtonOnClicked();
        pauseButtonOnClicked();
        didItButtonOnClicked();
        setFabAudioButton();
        backButtonClicked();
    }

    // 返回键监听器
    private void backButtonClicked() {
        backButton.setOnClickListener(v -> ((WorkoutActivity) requireActivity()).backButtonPressed());

    }

    private void nextWorkoutButtonOnClicked() {
        nextWorkoutButton.setOnClickListener(v -> manageWorkoutClass.onNextButtonClicked());
    }

    private void pauseButtonOnClicked() {
        pauseActionButton.setOnClickListener(view -> {
            // The label doubles as the pause state: "暂停" means the workout is running and "继续"
            // means it is paused. Any other text makes the tap do nothing.
            if (pauseActionButton.getText().equals("暂停")) {
                pauseWorkout(false);
                pauseActionButton.setText("继续");
            } else if (pauseActionButton.getText().equals("继续")) {
                resumeWorkout();
                pauseActionButton.setText("暂停");
            }
        });
    }

    private void didItButtonOnClicked() {
        didItActionButton.setOnClickListener(v -> manageWorkoutClass.didItButtonClicked());
    }

    public void pauseWorkout(boolean isFromInfoDialog) {
        // The model is updated before the activity is told, and then the done button is refreshed.
        manageWorkoutClass.onWorkoutPaused();
        ((WorkoutActivity) requireActivity()).pauseButtonClicked();

        updateButtons();
    }

    public void resumeWorkout() {
        manageWorkoutClass.onWorkoutResumed();
        ((WorkoutActivity) requireActivity()).resumeButtonClicked();

        updateButtons();
    }

    /**
     * The done button is shown only while a count-based exercise is running; timed exercises hide
     * it.
     */
    private void updateButtons() {

        // 按次数计的动作
        if (manageWorkoutClass.typeAmountIsBeingDone) {
            didItActionButton.setVisibility(View.VISIBLE);

            // 按时间计的动作
        } else {
            didItActionButton.setVisibility(View.GONE);
        }
    }

    public void setWorkoutTimeText() {
        workoutTime.setText(manageWorkoutClass.getTime());
    }

    public void showWorkoutData() {
        if (manageWorkoutClass != null) {

            workoutCount.setText(manageWorkoutClass.getToolbarTitleText());
            workoutName.setText(manageWorkoutClass.getWorkoutName());

            // For count-based exercises the time view shows the target amount instead of a time.
            // Whenever onTick runs, it writes getTime into that same view.
            if (manageWorkoutClass.typeAmountIsBeingDone)
                workoutTime.setText(manageWorkoutClass.getWorkoutAmounts());

            // Each call registers a fresh surface listener for the video at the model's current
            // path.
            videoPlay();
            updateButtons();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release the media player
        if (mediaPlayer != null) mediaPlayer.release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTick() {
        // The activity can tick before the model is set, so the view is only touched when the
        // model exists.
        if (manageWorkoutClass != null) {
            setWorkoutTimeText();
        }
    }

    private void setFabAudioButton() {
        fabAudioButton.setImageResource(R.drawable.ic_volume_up_black_24dp);
        // The dialog is shown through the activity's fragment manager, with the workout string as
        // its tag.
        fabAudioButton.setOnClickListener(v -> new AudioDialog().show(requireActivity().getSupportFragmentManager(), getString(R.string.workout)));
    }

}
