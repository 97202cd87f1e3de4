/*
 * An activity that shows a container layout, runs a shared helper setup on itself, then starts a
 * ContainerLoader on the container view with a ContainerListener tied to this activity.
 */
package com.dalritor.menworkout.activities;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import common.extra.app.kit.ActivityHelper;
import core.hub.app.listeners.ContainerListener;
import core.hub.app.views.ContainerLoader;

import com.dalritor.menworkout.R;

public class ContainerActivity extends AppCompatActivity {
    public ViewGroup containerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ActivityHelper.setup(this);

        // The lookup must come after setContentView, or it would find nothing.
        this.containerView = findViewById(R.id.container);
        new ContainerLoader(this, containerView, new ContainerListener(this)).start();
    }

    // Back and home keys are swallowed while this screen is shown
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true marks the key as handled, so the default back behaviour of finishing
            // the activity never runs.
            return true;
        }
        // All other keys keep the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
