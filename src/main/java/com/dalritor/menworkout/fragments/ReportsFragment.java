package com.dalritor.menworkout.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dalritor.menworkout.R;
import com.dalritor.menworkout.WeightAndHeightAlertDialog;
import com.dalritor.menworkout.activities.HistoryActivity;
import com.dalritor.menworkout.models.CalculateBodyMassIndex;
import com.dalritor.menworkout.view.BodyMassDiagram;
import com.dalritor.menworkout.view.BodyMassIndexView;

/**
 * Shows the user's BMI, moves a marker and the value label to that point on the diagram, and lists
 * the normal weight range and the category.
 */
public class ReportsFragment extends Fragment {
    private View rootView;
    public CalculateBodyMassIndex calculateBodyMassIndex;
    public BodyMassIndexView bodyMassIndexView;

    public BodyMassDiagram bodyMassDiagram;

    public ReportsFragment(){
        // needed for Fragment manager to work properly
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate
        rootView = inflater.inflate(R.layout.fragment_reports, container, false);

        // create a new calculateBodyMassIndex instance
        calculateBodyMassIndex = new CalculateBodyMassIndex(getActivity());

        // find views by id
        bodyMassIndexView = rootView.findViewById(R.id.bmiSelector);

        // find canvas we created with a custom view
        bodyMassDiagram = rootView.findViewById(R.id.bmiDiagram);

        // find textview we will add the indicator text too
        TextView textView = rootView.findViewById(R.id.bmiValue);

        // set text with the value from body mass index
        textView.setText("" + calculateBodyMassIndex.getBodyMassIndex());

        // This function tells us when the canvas was laid out
        bodyMassDiagram.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed on the first call so the animation runs once per layout and not
                        // on every later layout pass.
                        bodyMassDiagram.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        // retrieve canvasHeight
                        int height = bodyMassDiagram.getHeight();

                        // create an animator which animates the x axis of the bodyMassIndexView
                        ObjectAnimator markerAnimator = ObjectAnimator.ofFloat(bodyMassIndexView, "x", calculateBodyMassIndex.calculateBodyMassIndexInPixels(bodyMassDiagram.getCanvasWidth()) - 5);
                        ObjectAnimator labelAnimator = ObjectAnimator.ofFloat(textView, "x", calculateBodyMassIndex.calculateBodyMassIndexInPixels(bodyMassDiagram.getCanvasWidth()) - 25);
                        markerAnimator.setDuration(1000);
                        labelAnimator.setDuration(1000);
                        markerAnimator.start();
                        labelAnimator.start();
                    }
                });
        // Needs calculateBodyMassIndex and rootView, so it must run after both are set above.
        setTextViews();

        rootView.findViewById(R.id.fragment_reports_history_layout).setOnClickListener((View view) -> {
            openHistoryFragment();
        });

        return rootView;
    }

    private void setTextViews() {
        // create new text views of this fragment to update the content of the views correctly
        TextView normalWeightValue = rootView.findViewById(R.id.normalWeightValue);
        normalWeightValue.setText(calculateBodyMassIndex.getNormalWeightRange());

        TextView bmiCategory = rootView.findViewById(R.id.bmiCategoryValue);
        bmiCategory.setText(calculateBodyMassIndex.getBmiCategorieValue());

        // edit BMIndex
        rootView.findViewById(R.id.fragmentReportsEditBmi).setOnClickListener((view) -> {
            // show the dialog to edit weight and height
            DialogFragment dialogFragment = WeightAndHeightAlertDialog.newInstance();
            // The dialog edits weight and height, but the values shown here are only read again
            // when the view is created anew.
            FragmentTransaction ft = requireActivity().getSupportFragmentManager().beginTransaction();
            dialogFragment.show(ft, "select_data_set_dialog");
        });
    }

    public void openHistoryFragment() {
        startActivity(new Intent(getActivity(), HistoryActivity.class));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
