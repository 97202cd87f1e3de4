/*
 * A bottom-sheet fragment offering three choices plus cancel, which reports the tapped row to the
 * listener passed at construction as an index from 0 to 3. onCreateDialog supplies a themed
 * BottomSheetDialog, and onCreateView inflates and wires the rows. onStart, which runs once the
 * dialog window exists, clears the sheet container's background and expands it fully. After the
 * system recreates the fragment through the no-argument constructor, the listener is null, so taps
 * do nothing and the sheet stays open.
 */
package com.dalritor.menworkout.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dalritor.menworkout.R;

public class ChallengeBottomSheetDialog extends BottomSheetDialogFragment {
    private Context context;
    /**
     * May be null after recreation, so every click handler checks it before use.
     */
    private final OnChallengeItemClickListener onChallengeItemClickListener;
    private BottomSheetBehavior<FrameLayout> behavior;

    /**
     * Used by the system when it recreates the fragment, which restores no listener.
     */
    public ChallengeBottomSheetDialog() {
        this(null);
    }

    public ChallengeBottomSheetDialog(OnChallengeItemClickListener onChallengeItemClickListener) {
        super();
        this.onChallengeItemClickListener = onChallengeItemClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Falls back to the default dialog, without the transparent style, when the fragment has
        // no context yet.
        if (getContext() == null) {
            return super.onCreateDialog(savedInstanceState);
        }

        return new BottomSheetDialog(getContext(), R.style.TransparentBottomSheetStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        // Inflated with a null parent, so layout_ attributes on the layout's root are not applied.
        View view = inflater.inflate(R.layout.challenge_bottom_sheet_layout, null, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        TextView easy = view.findViewById(R.id.easy);
        TextView medium = view.findViewById(R.id.medium);
        TextView hard = view.findViewById(R.id.hard);
        Button cancel = view.findViewById(R.id.cancel);
        // The rows map to indices as follows: easy 0, medium 1, hard 2, cancel 3. dismiss() runs
        // only when a listener is present.
        easy.setOnClickListener(v -> {
            if (onChallengeItemClickListener != null) {
                onChallengeItemClickListener.onClick(0);
                dismiss();
            }
        });
        medium.setOnClickListener(v -> {
            if (onChallengeItemClickListener != null) {
                onChallengeItemClickListener.onClick(1);
                dismiss();
            }
        });
        hard.setOnClickListener(v -> {
            if (onChallengeItemClickListener != null) {
                onChallengeItemClickListener.onClick(2);
                dismiss();
            }
        });
        cancel.setOnClickListener(v -> {
            if (onChallengeItemClickListener != null) {
                onChallengeItemClickListener.onClick(3);
                dismiss();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();

        // Keeps the soft keyboard hidden when the sheet appears.
        getDialog()
                .getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // 获取 BottomSheetDialog 中包裹自定义弹窗视图的容器
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // Makes the sheet container transparent so only the inflated layout's own background
        // shows.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet)
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The null check skips expansion if the container cannot be found through the delegate.
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);


        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();

            // Expanded rather than collapsed at its peek height, so the whole sheet shows at once.
            // This runs on every onStart, so the sheet expands again each time the fragment
            // starts.
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Converts dp to pixels with the system display metrics, truncating the result; for example,
     * 16 dp at density 2.0 gives 32 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp * 1f, Resources.getSystem().getDisplayMetrics());
    }

    public interface OnChallengeItemClickListener {
        void onClick(int position);
    }
}
