/*
 * Decides when to ask the user to rate the app after a completed workout, using a counter and a
 * first-launch timestamp kept in the "PrefsFile" shared preferences. rateCounted bumps the counter
 * on each call and, once two calls are counted and three days have passed since the timestamp,
 * opens the dialog from showRateDialog. Choosing rate or no sets a flag that makes rateCounted
 * return early from then on, while any dismissal resets the counter and timestamp so the wait
 * starts over.
 */
package com.dalritor.menworkout;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

/**
 * This class manages the rate app dialog box.
 */
public class RateAppOnCompleteWorkout {

    private static final String APP_TITLE = "Home Workouts";

    private static final int DAYS_UNTIL_PROMPT = 3;
    private static final int LAUNCHES_UNTIL_PROMPT = 2;

    private static final String DO_NOT_SHOW_AGAIN = "dontshowagain_on_completed_workout";
    private static final String LAUNCH_COUNT = "launch_count_on_completed_workout";
    private static final String DATE_FIRST_LAUNCH = "date_first_launch_on_completed_workout";

    /**
     * Shared by all callers; set right after the dialog is shown and cleared by its button and
     * dismiss handlers.
     */
    public static boolean showingDialog = false;

    public static void rateCounted(Context mContext) {
        SharedPreferences prefs = mContext.getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        if (prefs.getBoolean(DO_NOT_SHOW_AGAIN, false)) {
            return;
        }

        SharedPreferences.Editor editor = prefs.edit();

        // Increment launch counter
        long launch_count = prefs.getLong(LAUNCH_COUNT, 0) + 1;
        // The first call ever writes 1.
        editor.putLong(LAUNCH_COUNT, launch_count);

        // Get date of first launch
        long date_firstLaunch = prefs.getLong(DATE_FIRST_LAUNCH, 0);
        // Zero means no timestamp was saved yet, so the first call records the current time as the
        // start of the wait.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong(DATE_FIRST_LAUNCH, date_firstLaunch);
        }

        // Wait at least n days before opening
        if (launch_count >= LAUNCHES_UNTIL_PROMPT) {
            // DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000 is 3 × 86,400,000 = 259,200,000 ms, computed
            // in int arithmetic, which fits. Example: a first call at time T stores count 1; a
            // call at T plus four days stores count 2 and opens the dialog.
            if (System.currentTimeMillis() >= date_firstLaunch +
                    (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
                showRateDialog(mContext, editor);
                showingDialog = true;
            }
        }

        // apply writes the counter and timestamp in the background; the dialog handlers later use
        // the same editor with commit.
        editor.apply();
    }

    public static boolean isShowingDialog() {
        return showingDialog;
    }

    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setTitle("Rate " + APP_TITLE);

        dialog.setContentView(R.layout.rate_dialog_on_workout_completed);
        dialog.setCancelable(false);
        Button btnYes = dialog.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                gotoMarket(mContext);
                // When no editor is passed, the choice is not recorded.
                if (editor != null) {
                    editor.putBoolean(DO_NOT_SHOW_AGAIN, true);
                    editor.commit();
                }
                dialog.dismiss();
                showingDialog = false;
            }
        });

        // Remind later only dismisses; the dismiss listener then restarts the count and the wait.
        Button btnLater = dialog.findViewById(R.id.btn_remind);
        btnLater.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button btnNo = dialog.findViewById(R.id.btn_no);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean(DO_NOT_SHOW_AGAIN, true);
                    editor.commit();
                }
                dialog.dismiss();
                showingDialog = false;
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs after every dismissal, including after yes or no, resetting the counter to
                // 0 and the wait start to now.
                editor.putLong(LAUNCH_COUNT, 0);
                editor.putLong(DATE_FIRST_LAUNCH, System.currentTimeMillis());
                editor.commit();
                showingDialog = false;
            }
        });

        dialog.show();
    }

    public static void gotoMarket(Context mContext) {
        String packageName = mContext.getPackageName();
        Intent rateAppIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName));
        rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // The market URI opens an installed store app; without one, startActivity throws
        // ActivityNotFoundException and the store's web page is opened instead.
        try {
            mContext.startActivity(rateAppIntent);
        } catch (ActivityNotFoundException e) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

}
