/*
 * Shows a dialog where the user enters body weight and height, switches each between metric and
 * imperial display, and saves both as metric values. onCreateDialog builds the view itself and
 * calls onViewCreated. That wires the toggle buttons and text fields and fills them from saved
 * settings. The weight and height strings carry kg and cm between conversions. unitsMetrics tracks
 * the weight unit, while the height unit is read from SettingsUtils each time. Saving needs
 * onResume to have replaced the positive-button listener; it then persists both values and makes
 * MainActivity open ReportsFragment.
 */
package com.dalritor.menworkout;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.dalritor.menworkout.activities.MainActivity;
import com.dalritor.menworkout.fragments.ReportsFragment;
import com.dalritor.menworkout.utils.SettingsUtils;
import com.dalritor.menworkout.utils.UnitConversions;

/**
 *   Alert dialog for weight and height input
 */
public class WeightAndHeightAlertDialog extends DialogFragment {

    /**
     * Kept so onResume can reach the positive button after the dialog is shown.
     */
    private AlertDialog alertDialog;
    private EditText weightEditText;
    public EditText heightFirstEditText, heightSecondEditText;
    private ToggleButton metricWeightBtn, imperialWeightBtn, metricHeightBtn, imperialHeightBtn;
    /**
     * Usually kg and cm as decimal text, filled from settings and rewritten by calculateWeight and
     * calculateHeight, then parsed with Double.parseDouble when saving.
     */
    private String weight, height;
    /**
     * True while weight is shown in kg; calculateWeight reads it to decide whether the field needs
     * converting from lbs.
     */
    private boolean unitsMetrics;

    /**
     * Takes no arguments; all starting values come from SettingsUtils in onViewCreated.
     */
    public static WeightAndHeightAlertDialog newInstance() {
        return new WeightAndHeightAlertDialog();
    }


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Not a DialogFragment callback; onCreateDialog calls it with a null parent, so attachToRoot
     * must stay false.
     */
    public View onCreateDialogView(final LayoutInflater layoutInflater,
                                   final ViewGroup viewGroup,
                                   final Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.weight_and_height_alert_dialog,
                viewGroup, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * save button is defined here
     * */

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // A dialog made in onCreateDialog gets no onCreateView pass, so the view is inflated here
        // and onViewCreated is called by hand to bind the fields before the dialog exists.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final View view = onCreateDialogView(getActivity().getLayoutInflater(), null, null);
        onViewCreated(view, null);
        builder.setView(view);

        // The empty listener is enough because AlertDialog dismisses itself after a
        // negative-button click.
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {

            }
        });
        alertDialog = builder.create();
        // Added with a null listener so the button exists; the listener that does the work is
        // swapped in by onResume.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.Save), (DialogInterface.OnClickListener) null);
        return alertDialog;
    }


    @Override
    public void onResume() {
        // DialogFragment shows the dialog in onStart, so getButton no longer returns null here.
        super.onResume();

        //Setting the click event of save button to prevent closing the dialog when inputted value is false.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSaveButtonAction();
            }
        });
    }

    /**
     * Requires all three fields to be non-empty; otherwise it toasts and the dialog stays open.
     */
    public void performSaveButtonAction() {

        //Saving inputted Values of height and weight.

        // The inch field is checked even in metric mode, where it is hidden but still holds its
        // old text.
        if (String.valueOf(weightEditText.getText()).matches("") ||
                String.valueOf(heightFirstEditText.getText()).matches("") ||
                String.valueOf(heightSecondEditText.getText()).matches("")) {
            Toast.makeText(getActivity(), "wrong input", Toast.LENGTH_LONG).show();
        }
        else{
            // Weight and height are parsed only on this branch, so they never see an empty field.
            calculateWeight();
            calculateHeight();
            // The stored values are kg and cm whatever unit is on screen, because calculateWeight
            // and calculateHeight have just converted them.
            SettingsUtils.saveLastWeightSetting(getActivity(), Double.parseDouble(weight));
            SettingsUtils.saveLastHeightSetting(getActivity(), Double.parseDouble(height));
            ((MainActivity) getActivity()).currentFragment = new ReportsFragment();
            ((MainActivity) getActivity()).openSelectedFragment();
            alertDialog.cancel();
        }
    }


    /**
     * Must call calculateWeight before setWeightTextUnFocusedState changes unitsMetrics, so the
     * field is read in its old unit. Example: the field shows 70 with the kg suffix and imperial
     * is tapped; calculateWeight gives "70", then the field shows convertKGtoLBS(70) with the lbs
     * suffix.
     */
    public void weightButtonsOnClicked(final boolean isMetric, View v){
        //Hiding keypad
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the keyboard is hidden only when the manager
        // exists.
        if(imm!=null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        calculateWeight();
        if (weight.matches(""))
            Toast.makeText(getActivity(), "wrong input", Toast.LENGTH_LONG).show();
        else
            setWeightTextUnFocusedState(isMetric);
    }

    /**
     * calculateHeight reads the fields in the stored height unit, so setHeightUnits has to run
     * after it; saving the new unit first would parse cm text as feet or the reverse.
     */
    public void heightButtonsOnClicked(final boolean isMetric){
        if (String.valueOf(heightFirstEditText.getText()).matches("") ||
                String.valueOf(heightSecondEditText.getText()).matches(""))
            Toast.makeText(getActivity(), "wrong input", Toast.LENGTH_LONG).show();
        else {
            calculateHeight();
            setHeight(isMetric);
            SettingsUtils.setHeightUnits(getActivity(), isMetric);
        }
    }


    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {

        //getting units preferred setting
        unitsMetrics = SettingsUtils.getUnitsSetting(getActivity()).matches("meters");

        //Setting onclick listeners for buttons
        metricWeightBtn = view.findViewById(R.id.weightAndHeightDialogWeightMetricButton);
        // Each weight toggle passes the unit it selects; the same handler does the reading and the
        // redisplay.
        metricWeightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                weightButtonsOnClicked(true, v);
            }
        });

        imperialWeightBtn = view.findViewById(R.id.weightAndHeightDialogWeightImperialButton);
        imperialWeightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                weightButtonsOnClicked(false, v);
            }
        });


        metricHeightBtn = view.findViewById(R.id.weightAndHeightDialogHeightMetricButton);
        metricHeightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                heightButtonsOnClicked(true);
            }
        });

        imperialHeightBtn = view.findViewById(R.id.weightAndHeightDialogHeightImperialButton);
        imperialHeightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                heightButtonsOnClicked(false);
            }
        });


        // Focus changes and clicks both go to setWeightEditText, which checks hasFocus to choose
        // between stripping and restoring the suffix.
        weightEditText = view.findViewById(R.id.weightAndHeightDialogWeightValue);
        weightEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                    @Override
                                                    public void onFocusChange(View view, boolean isFocused) {
                                                        setWeightEditText();
                                                    }
                                                }
        );

        weightEditText.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  setWeightEditText();
                                              }
                                          }
        );


        // Both height fields share setHeightWhenFocused and pass themselves in, so only the
        // touched field is stripped.
        heightFirstEditText = view.findViewById(R.id.weightAndHeightDialogHeightValue);
        heightFirstEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                         @Override
                                                         public void onFocusChange(View v, boolean hasFocus) {
                                                             setHeightWhenFocused(heightFirstEditText);
                                                         }
                                                     }
        );

        heightFirstEditText.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       setHeightWhenFocused(heightFirstEditText);
                                                   }
                                               }
        );


        heightSecondEditText = view.findViewById(R.id.weightAndHeightDialogHeightInchValue);
        heightSecondEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                          @Override
                                                          public void onFocusChange(View v, boolean hasFocus) {
                                                              setHeightWhenFocused(heightSecondEditText);
                                                          }
                                                      }
        );

        heightSecondEditText.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        setHeightWhenFocused(heightSecondEditText);
                                                    }
                                                }
        );

        //getting old values of height and weight
        weight = String.valueOf(SettingsUtils.getLastWeightSetting(getActivity()));
        // Settings return doubles, so String.valueOf gives text such as "70.0" with no suffix,
        // which is what setHeight and setWeightTextUnFocusedState expect.
        height = String.valueOf(SettingsUtils.getLastHeightSetting(getActivity()));
        // Height follows its own stored unit, while weight follows the general units setting, so
        // the two toggles can differ.
        setHeight(SettingsUtils.getHeightUnits(getActivity()));
        setWeightTextUnFocusedState(unitsMetrics);
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Expects weight to be a bare kg number. It also writes the unit back to the setting that
     * onViewCreated reads as "meters" or "feet", so the choice survives the next opening.
     */
    private void setWeightTextUnFocusedState(boolean isMetric) {
        // Splits on one space; for a bare value like "70.0" wrt[0] is the whole number.
        String wrt[] = weight.split(" ");
        unitsMetrics = isMetric;
        if(isMetric){
            metricWeightBtn.setChecked(true);
            imperialWeightBtn.setChecked(false);
            weightEditText.setText(weight + " " + getString(R.string.kg));
            SettingsUtils.saveUnitsSetting(getActivity(), "meters");
        }
        else{
            metricWeightBtn.setChecked(false);
            imperialWeightBtn.setChecked(true);
            weightEditText.setText(UnitConversions.convertKGtoLBS(Double.parseDouble(wrt[0])) + " " + getString(R.string.lbl));
            SettingsUtils.saveUnitsSetting(getActivity(), "feet");
        }
    }

    /**
     * The field holds text like "70 kg"; the first token is the number. In imperial mode it is
     * converted back to kg, so weight is always kg after this call. An empty field leaves weight
     * empty in either unit, for the callers to toast.
     */
    private void calculateWeight(){
        // Splitting empty text gives a single "" element, so tmpWrt[0] exists and the empty check
        // below catches it without parsing.
        String[] tmpWrt = weightEditText.getText().toString().split("\\s+");
        if(unitsMetrics || tmpWrt[0].matches("")){
            weight = tmpWrt[0];
        }
        else{
            weight = String.valueOf(UnitConversions.convertLBSToKG(Double.parseDouble(tmpWrt[0])));
        }
    }

    /**
     * On focus the unit suffix is removed so the user edits a bare number with the cursor at the
     * end; on losing focus the suffix is added back in the current unit, or an empty field toasts.
     */
    public void setWeightEditText(){
        // Runs first so that, when focus leaves, weight already holds kg for
        // setWeightTextUnFocusedState.
        calculateWeight();
        if(weightEditText.hasFocus()){
            // For a moment weight holds the raw field text with its suffix; the next
            // calculateWeight restores it to kg.
            weight = weightEditText.getText().toString();
            String wt[] = weight.split("\\s+");
            weightEditText.setText(wt[0]);
            weightEditText.setSelection(weightEditText.getText().length());
        }
        else if (weight.matches(""))
            Toast.makeText(getActivity(), "wrong input", Toast.LENGTH_LONG).show();
        else{
            setWeightTextUnFocusedState(unitsMetrics);
        }
    }

    //Set height value, depending on its measuring units
    private void calculateHeight(){
        // Uses the stored height unit, not the toggle state. In imperial mode the first tokens of
        // both fields are joined, so "5" plus a suffix and "10" plus a suffix become "5 10" before
        // conversion to cm.
        String[] tmpHt = heightFirstEditText.getText().toString().split("\\s+");
        String[] tmpIn;
        if(SettingsUtils.getHeightUnits(getActivity())){
            // In metric mode the inch field is not read for the value.
            height = tmpHt[0];
        }
        else{
            tmpIn = heightSecondEditText.getText().toString().split("\\s+");
            height = String.valueOf(UnitConversions.convertFtAndInchesToCm(tmpHt[0] + " " + tmpIn[0]));
        }

    }

    /**
     * Expects height in cm and redraws both toggles and fields for the given unit.
     */
    private void setHeight(boolean isMetricUnits){

        if(isMetricUnits){
            heightSecondEditText.setVisibility(View.GONE);
            metricHeightBtn.setChecked(true);
            imperialHeightBtn.setChecked(false);
            heightFirstEditText.setText(height + " " + getString(R.string.centimeters));
        }
        else{
            String tmpHeight;
            heightSecondEditText.setVisibility(View.VISIBLE);
            metricHeightBtn.setChecked(false);
            imperialHeightBtn.setChecked(true);
            // The result is split on a space, so the first token goes to the feet field and the
            // second to the inch field.
            tmpHeight = UnitConversions.convertCmToFtAndInches(Double.parseDouble(height));
            String[] tmpHt = tmpHeight.split(" ");
            heightFirstEditText.setText(tmpHt[0] + " " + getString(R.string.ft));
            heightSecondEditText.setText(tmpHt[1] + " " + getString(R.string.inch));
        }
    }

    /**
     * heightE is the field whose focus changed; either field being empty blocks both branches with
     * a toast.
     */
    public void setHeightWhenFocused(EditText heightE){
        if (String.valueOf(heightFirstEditText.getText()).matches("") ||
                String.valueOf(heightSecondEditText.getText()).matches("")) {
            Toast.makeText(getActivity(), "wrong input", Toast.LENGTH_LONG).show();
        }
        else {
            // Runs before either branch, so a field losing focus is redrawn from a freshly
            // converted cm value; suffixes left in the other field do no harm because only first
            // tokens are read.
            calculateHeight();
            if(heightE.hasFocus()){
                String[] ht = heightE.getText().toString().split("\\s+");
                heightE.setText(ht[0]);
                heightE.setSelection(heightE.getText().length());
            }
            else{
                setHeight(SettingsUtils.getHeightUnits(getActivity()));
            }
        }
    }
}
