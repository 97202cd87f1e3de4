/*
 * Shows a completion screen after a workout or a challenge day. The title is built from the
 * "which_day" and "muscleGroup" extras, a looping success video plays on a TextureView, and a
 * continue button leads on. Continue shows a toast and counts the completion toward the rating
 * prompt. If no rating dialog is showing, it opens reminder setup when the alarm is off, or the
 * main screen when it is on.
 */
package com.dalritor.menworkout.activities;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalritor.menworkout.R;
import com.dalritor.menworkout.RateAppOnCompleteWorkout;
import com.dalritor.menworkout.activities.challenges.BaseActivity;
import com.dalritor.menworkout.utils.SettingsUtils;

public class ChallengeCompletedActivity extends BaseActivity {
    /**
     * Created only once the video surface exists, and null before that.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_completed);
        // A value of 0, the default, means a plain workout rather than a numbered challenge day,
        // and the title text changes with it.
        int whichDay = getIntent().getIntExtra("which_day", 0);
        String muscleGroup = getIntent().getStringExtra("muscleGroup");
        TextView text = findViewById(R.id.activity_workout_list_text_view);
        if (whichDay==0) {
            text.setText("完成 "+muscleGroup+" "+getString(R.string.workout_activity_workout));
        }else{
            text.setText("完成第 "+whichDay+" 天 "+muscleGroup);
        }

        findViewById(R.id.activity_challenge_completed_save_and_continue_button).setOnClickListener(v -> saveExerciseRecord());
        videoView();
    }

    private void saveExerciseRecord() {
        Toast.makeText(this, "锻炼记录保存成功", Toast.LENGTH_SHORT).show();
        RateAppOnCompleteWorkout.rateCounted(this);
        // While the rating dialog is up, this method returns early, so this screen stays open and
        // no navigation runs.
        if (RateAppOnCompleteWorkout.isShowingDialog()) {
            return;
        }
        // Users with no reminder set are sent to ReminderActivity first; finish in both branches
        // takes this screen off the back stack.
        if (!SettingsUtils.getIsAlarmOn(this)) {
            startActivity(new Intent(this, ReminderActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public void videoView() {
        TextureView introVideoView = findViewById(R.id.workoutCompletedVideoView);
        // The player is built in the surface callback because setSurface needs the SurfaceTexture
        // that only exists once the view is laid out.
        introVideoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
                try {
                    // Any failure here is caught and printed, so the screen still works without
                    // the video.
                    mediaPlayer = MediaPlayer.create(ChallengeCompletedActivity.this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.success));
                    mediaPlayer.setSurface(new Surface(surfaceTexture));
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                } catch (Exception e) {
                    System.err.println("Error playing intro video: " + e.getMessage());
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) { }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                return false;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) { }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release the media player
        if (mediaPlayer != null) mediaPlayer.release();
    }
}
