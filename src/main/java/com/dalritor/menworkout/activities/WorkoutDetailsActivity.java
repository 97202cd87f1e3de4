/*
 * Previews one exercise of a workout list: its name, its description and its looping video. It
 * receives the same muscleGroup, difficulty and day extras as WorkoutListActivity, builds the same
 * list from them, and shows the entry at the "position" extra. The up arrow closes it.
 */
package com.dalritor.menworkout.activities;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Surface;
import android.view.TextureView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dalritor.menworkout.R;
import com.dalritor.menworkout.activities.challenges.BaseActivity;
import com.dalritor.menworkout.models.ExerciseData;
import com.dalritor.menworkout.models.GenerateWorkoutData;

public class WorkoutDetailsActivity extends BaseActivity {
    /**
     * Created only once the video surface exists, and null before that.
     */
    public MediaPlayer mediaPlayer;
    private ExerciseData exerciseData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_details);
        Toolbar toolbar = findViewById(R.id.activity_workout_details_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("muscleGroup"));

        // Same list as WorkoutListActivity, since both are built from the same extras.
        GenerateWorkoutData generateWorkoutData = new GenerateWorkoutData(this, getIntent());
        exerciseData = generateWorkoutData.getWorkoutsArrayList().get(getIntent().getIntExtra("position", 0));

        ((TextView) findViewById(R.id.activity_workout_details_name)).setText(exerciseData.workoutName);
        ((TextView) findViewById(R.id.activity_workout_details_description)).setText(exerciseData.fullWorkoutDescription);
        videoPlay();
    }

    /**
     * Same approach as WorkoutFragment: the player is created once the TextureView has a surface.
     */
    private void videoPlay() {
        TextureView videoView = findViewById(R.id.activity_workout_details_video_view);
        videoView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                try {
                    mediaPlayer = MediaPlayer.create(WorkoutDetailsActivity.this, Uri.parse("android.resource://" + getPackageName() + "/" + exerciseData.videoPath));
                    mediaPlayer.setSurface(new Surface(surface));
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                } catch (Exception e) {
                    // Any playback failure is logged and the screen continues without video.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // release the media player
        if (mediaPlayer != null) mediaPlayer.release();
    }
}
