/*
 * Shows a units dialog with a metric and an imperial radio button, saving "meters" or "feet"
 * through SettingsUtils as soon as a button is clicked. onCreateDialog inflates the layout itself
 * and calls onViewCreated by hand, which sets the app field and wires the buttons before the
 * dialog exists. The positive button then asks the application to reload its preferences and has
 * the SettingsFragment tagged "visible_fragment" refresh its results.
 */
package com.dalritor.menworkout;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalritor.menworkout.fragments.SettingsFragment;
import com.dalritor.menworkout.utils.SettingsUtils;

public class SettingsFragmentUnitSelectionDialog extends DialogFragment {

    public HomeFitnessMenApplication app;

    public SettingsFragmentUnitSelectionDialog() {
    }

    public static SettingsFragmentUnitSelectionDialog newInstance() {
        return new SettingsFragmentUnitSelectionDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NO_TITLE with theme 0 drops the title bar and keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    // Don't forget this is a DialogFragment and not a regular Dialog
    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // container is null when called from onCreateDialog, so inflate returns the layout root
        // unattached, ready for builder.setView.
        return inflater.inflate(R.layout.fragment_settings_unit_selection_dialog, container);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                app.updateGlobalPreferences();
                                // The fragment under this tag must be a SettingsFragment, or the
                                // cast throws.
                                SettingsFragment fragment = (SettingsFragment) getActivity().getSupportFragmentManager().findFragmentByTag("visible_fragment");
                                fragment.setResults();
                                dialog.dismiss();
                            }
                        }
                );
        View v = onCreateDialogView(getActivity().getLayoutInflater(), null,
                null);
        // Called directly because the view is built here for the AlertDialog, and app must be set
        // before the positive button can be clicked.
        onViewCreated(v, null);
        builder.setView(v);
        return builder.create();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        app = (HomeFitnessMenApplication) getActivity().getApplication();

        final RadioButton metricButton = view.findViewById(R.id.activity_settings_unit_selection_dialog_metric_button);
        final RadioButton imperialButton = view.findViewById(R.id.activity_settings_unit_selection_dialog_imperial_button);


        // Any saved value other than "meters" checks the imperial button.
        RadioButton currentUnit = SettingsUtils.getUnitsSetting(getActivity()).matches("meters") ? metricButton : imperialButton;
        currentUnit.setChecked(true);

        metricButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsUtils.saveUnitsSetting(getActivity(), "meters");
                // Clearing the other button by hand keeps only one of the two checked.
                imperialButton.setChecked(false);
            }
        });

        imperialButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsUtils.saveUnitsSetting(getActivity(), "feet");
                metricButton.setChecked(false);
            }
        });
    }
}
