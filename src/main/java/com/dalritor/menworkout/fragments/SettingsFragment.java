/*
 * Builds the settings screen. It shows the current unit system and last weight, and connects each
 * settings row to a dialog, an activity or a system action. setResults reads the stored values
 * through SettingsUtils and runs both when the view is created and in onResume, so values changed
 * in another activity appear when the screen comes back. onLayoutsSelected attaches all click
 * listeners, and each row's handler works on its own without sharing state with the others. The
 * one exception is that the rest-time handler also records its pick in a field.
 */
package com.dalritor.menworkout.fragments;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalritor.menworkout.HomeFitnessMenApplication;
import com.dalritor.menworkout.R;
import com.dalritor.menworkout.SettingsFragmentUnitSelectionDialog;
import com.dalritor.menworkout.activities.AddWeightActivity;
import com.dalritor.menworkout.activities.ReminderActivity;
import com.dalritor.menworkout.utils.FeedBackUtils;
import com.dalritor.menworkout.utils.SettingsUtils;

public class SettingsFragment extends Fragment {

    private View rootView;

    /**
     * Value labels refreshed by setResults. Both are looked up in onCreateView before setResults
     * first runs.
     */
    private TextView units_result;
    private TextView weight_result;

    /**
     * Rest time last picked, in seconds, saved to SettingsUtils at the same moment. It stays 0
     * until a pick is made.
     */
    public int restTime;

    /**
     * Assigned at the end of onCreateView. Only the unit-row listener uses it, and that listener
     * can fire only after the view has been returned.
     */
    public HomeFitnessMenApplication app;

    public SettingsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_settings, container, false);

        units_result = rootView.findViewById(R.id.activity_settings_units_result);
        weight_result = rootView.findViewById(R.id.activity_settings_weight_result);

        setResults();
        onLayoutsSelected();

        app = (HomeFitnessMenApplication)getActivity().getApplication();
        return rootView;
    }

    public void setResults() {
        // matches requires the whole stored string to equal "meters". Any other value, including
        // one with different letter case, shows the imperial label.
        String unit = SettingsUtils.getUnitsSetting(getActivity()).matches("meters") ?
                getString(R.string.settings_fragment_metric) : getString(R.string.settings_fragment_imperial);

        units_result.setText(unit);
        // Prepending "" turns the stored weight into text for setText.
        weight_result.setText("" + SettingsUtils.getLastWeightSetting(getActivity()));
    }

    public void onLayoutsSelected() {
        // settings - selection - keys
        rootView.findViewById(R.id.activity_settings_units_selection).setOnClickListener((View v) -> {
            //When#1 the dialog is shown, it opens a dialoge which shows a checkbox for different kind of units
            DialogFragment dialogFragment = SettingsFragmentUnitSelectionDialog.newInstance();
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            dialogFragment.show(ft, "select_data_set_dialog");
            // This runs as soon as show() returns. show() commits the dialog transaction and does
            // not wait for a unit to be picked.
            this.app.updateGlobalPreferences();
        });

        rootView.findViewById(R.id.activity_settings_weight_selection).setOnClickListener((View v)-> {
            // open the activity to add a weight
            startActivity(new Intent(getActivity(), AddWeightActivity.class));
        });

        // Set rest time between workouts
        rootView.findViewById(R.id.activity_settings_rest_time).setOnClickListener((View v) -> {
            //Create alert builder
            AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(getActivity());
            //StringAray with different rest times
            String restTime[] = new String[]
                    {"5 秒", "15 秒", "25 秒", "30 秒"};
            // create the dialog
            alertdialogbuilder.setItems(restTime, (dialog, which) -> {
                // The tapped index selects the seconds: 0 gives 5, 1 gives 15, 2 gives 25 and 3
                // gives 30. Each branch saves the value at once, and closing the list without a
                // tap changes nothing.
                if (which == 0) {
                    this.restTime = 5;
                    // use setWorkoutRestTime method
                    SettingsUtils.setWorkoutRestTime(getActivity(), this.restTime);
                } else if (which == 1) {
                    this.restTime = 15;
                    // use setWorkoutRestTime method
                    SettingsUtils.setWorkoutRestTime(getActivity(), this.restTime);
                } else if (which == 2) {
                    this.restTime = 25;
                    // use setWorkoutRestTime method
                    SettingsUtils.setWorkoutRestTime(getActivity(), this.restTime);
                } else if (which == 3) {
                    this.restTime = 30;
                    // use setWorkoutRestTime method
                    SettingsUtils.setWorkoutRestTime(getActivity(), this.restTime);
                }
            });
            alertdialogbuilder.show();

        });

        // What to do on click on privacy policy - selection
        rootView.findViewById(R.id.activity_settings_privacy_policy).setOnClickListener((view) -> {
            // The privacy URL is a format string from resources, filled with the app name and the
            // company string in that order.
            Intent privacyIntent = new Intent(Intent.ACTION_VIEW,
                    // urls are extracted into strings.xml file
                    Uri.parse(String.format(getContext().getResources().getString(R.string.privacy_url),
                            getContext().getResources().getString(R.string.app_name),
                            getContext().getResources().getString(R.string.company))));
            startActivity(privacyIntent);
            // Applies the fade animations to the switch into the viewer.
            getActivity().overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        });

        rootView.findViewById(R.id.fragment_settings_device_tts_settings).setOnClickListener((view) -> {
            Intent intent = new Intent();
            // A system settings action; a device with no activity for it leaves the tap unanswered.
            intent.setAction("com.android.settings.TTS_SETTINGS");
            // Starts the system screen in a task of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // The exception is printed and not rethrown, so the fragment keeps running.
                e.printStackTrace();
            }
        });

        rootView.findViewById(R.id.fragment_settings_download_tts_engine).setOnClickListener((view) -> {
            // Delegates to FeedBackUtils, passing the host activity.
            FeedBackUtils.installTtsData(getActivity());
        });

        rootView.findViewById(R.id.fragment_settings_qq).setOnClickListener((view) -> {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Places a fixed text on the clipboard under the label "Label", replacing whatever it
            // held. A short toast then confirms the copy.
            ClipData clip = ClipData.newPlainText("Label", "100000000");
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), "已复制到剪切板!", Toast.LENGTH_SHORT).show();
        });

        // What to do on click on reminder activity
        rootView.findViewById(R.id.fragment_settings_reminder_activity).setOnClickListener((View v) ->
            // start the reminder - Activity
            startActivity(new Intent(getActivity(), ReminderActivity.class)));
    }

    /**
     * Runs again after returning from activities such as AddWeightActivity, so the weight label
     * shows the latest saved value.
     */
    @Override
    public void onResume() {
        super.onResume();
        // update the results if one of layout get changed
        setResults();
    }

    /**
     * onStop and onStart only call through to the base class.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
