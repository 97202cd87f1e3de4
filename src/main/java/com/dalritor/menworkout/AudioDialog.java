package com.dalritor.menworkout;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalritor.menworkout.activities.WorkoutActivity;
import com.dalritor.menworkout.models.ManageWorkoutClass;
import com.dalritor.menworkout.utils.SettingsUtils;

/**
 * Sound, voice and music switches of a running workout. The choice indexes 0, 1 and 2 are the
 * types ManageWorkoutClass.audioDialog expects, so the order must not change.
 */
public class AudioDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Must be shown from a WorkoutActivity, which owns the running workout.
        final ManageWorkoutClass manageWorkoutClass = ((WorkoutActivity) requireActivity()).manageWorkoutClass;
        String[] choices = {getString(R.string.audio_dialog_sound), getString(R.string.audio_dialog_voice), getString(R.string.audio_dialog_music)};
        boolean[] checked = {SettingsUtils.getSoundPreferences(requireActivity()),
                SettingsUtils.getTTSPreferences(requireActivity()),
                SettingsUtils.getMusicPreferences(requireActivity())};

        return new AlertDialog.Builder(requireActivity())
                .setMultiChoiceItems(choices, checked, (dialog, which, isChecked) -> manageWorkoutClass.audioDialog(which, isChecked))
                .create();
    }
}
