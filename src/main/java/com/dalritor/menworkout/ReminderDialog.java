package com.dalritor.menworkout;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalritor.menworkout.activities.ReminderActivity;
import com.dalritor.menworkout.models.NotificationHelper;
import com.dalritor.menworkout.utils.SettingsUtils;

/**
 * Dialog for choosing the daily reminder time.
 */
public class ReminderDialog extends DialogFragment {

    /**
     * Public so their values can be read by code outside the dialog.
     */
    public NumberPicker hourPicker;
    public NumberPicker minutePicker;
    public NumberPicker amPmPicker;


    public ReminderDialog() {
    }


    public static ReminderDialog newInstance() {
        return new ReminderDialog();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public View onCreateDialogView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.reminder_dialog, container, false);
    }

    @Override
    public void onStart() {
        // Clears the default window background so only the layout's own background shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onStart();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The view is built by hand and passed to the builder, so onViewCreated is called here
        // directly instead of by the fragment lifecycle.
        View v = onCreateDialogView(getActivity().getLayoutInflater(), null);
        onViewCreated(v, null);
        builder.setView(v);
        return builder.create();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        //setting number picker view
        hourPicker = view.findViewById(R.id.hour_picker);
        hourPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        hourPicker.setMinValue(1);
        hourPicker.setMaxValue(12);

        minutePicker = view.findViewById(R.id.minute_picker);
        minutePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutePicker.setMinValue(0);
        // Picker values 0 to 3 are indexes into the displayed strings, giving quarter hours only.
        minutePicker.setMaxValue(3);
        minutePicker.setDisplayedValues(new String[]{"00", "15", "30", "45"});

        amPmPicker = view.findViewById(R.id.am_pm_picker);
        amPmPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        amPmPicker.setMinValue(0);
        amPmPicker.setMaxValue(1);
        amPmPicker.setDisplayedValues(new String[]{"AM", "PM"});

        //set value in pickers
        setPickersInitialValues();

        //setting onClick listener on save button
        saveButtonFunctionality(view);

    }

    /**
     * Sets the onClick Functionality in the dialog.
     * @param view is the view of the layout file on which button (i.e. Save) is present
     */
    private void saveButtonFunctionality(View view) {
        //setting the onClick Listener on the Save button
        ((Button) view.findViewById(R.id.reminder_dialog_save)).setOnClickListener(view1 -> {

            //get the Values from the number pickers
            int h = hourPicker.getValue();
            // Reads the shown text, not the index: value 2 gives "30".
            String m = minutePicker.getDisplayedValues()[minutePicker.getValue()];
            String a = amPmPicker.getDisplayedValues()[amPmPicker.getValue()];

            // Builds a 12-hour string such as "7:30 PM"; setPickersInitialValues parses this exact
            // format back.
            String time = h + ":" + m + " " + a;

            //save it to shared preferences
            SettingsUtils.saveAlarmTime(getActivity(), time);

            //update the time in reminder activity
            ((ReminderActivity) getActivity()).updateText();

            //schedule notification on the given time
            NotificationHelper.scheduleRepeatingRTCNotification(getActivity(), time);

            //enable the AlarmBootReceiver
            NotificationHelper.enableBootReceiver(getActivity());

            //showing the toast message
            Toast.makeText(getActivity(), R.string.alarm_preference, Toast.LENGTH_LONG).show();

            // The save step assumes the hosting activity is a ReminderActivity and casts it to
            // that type.
            getDialog().dismiss();
        });
    }


    /**
     * This sets the initial values of the 3 number pickers present in the Dialog Box.
     */
    private void setPickersInitialValues() {

        //get the time from SharedPrefs
        String initialString = SettingsUtils.getAlarmTime(getActivity());

        /* Used to differentiate the incoming string into Hours, Minutes & Am/Pm */
        String[] substrings = initialString.split(":"); //by ':' symbol
        // Expects "h:mm AM" form; a stored string without ':' or a space throws
        // ArrayIndexOutOfBoundsException.
        String[] minuteSub = substrings[1].split(" "); //by 'space' bar

        //getting the Values
        int hour = Integer.parseInt(substrings[0].trim());
        // A minute outside 00, 15, 30 and 45 leaves the picker at its default value.
        String min = minuteSub[0].trim();
        String am_pm = minuteSub[1].trim();

        //setting the Value
        hourPicker.setValue(hour);
        //now set the value by minutes
        if (min.matches("00")) {
            minutePicker.setValue(0);
        } else if (min.matches("15")) {
            minutePicker.setValue(1);
        } else if (min.matches("30")) {
            minutePicker.setValue(2);
        } else if (min.matches("45")) {
            minutePicker.setValue(3);
        }
        //now set the Value in Am/Pm
        if (am_pm.matches("AM")) {
            amPmPicker.setValue(0);
        } else {
            amPmPicker.setValue(1);
        }
    }

}
