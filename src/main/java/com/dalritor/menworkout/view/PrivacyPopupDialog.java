/*
 * Wraps a non-cancelable QMUI dialog that shows consent text with two tappable ranges, agree and
 * disagree buttons, and a checkbox. Each range opens a web page through a VIEW intent, with the
 * URL built from string resources. Both buttons share one click listener, so the caller tells them
 * apart by view id and reads isChecked() for the checkbox state. show() and dismiss() forward to
 * the wrapped dialog.
 */
package com.dalritor.menworkout.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dalritor.menworkout.R;

public class PrivacyPopupDialog {
    private final QMUIDialog dialog;
    private final CheckBox checkBox;

    /**
     * The activity launches the pages and applies the fade transition, while the context supplies
     * the layout and string resources.
     */
    public PrivacyPopupDialog(final Context context, View.OnClickListener onClickListener, final Activity activity) {
        dialog = new QMUIDialog.CustomDialogBuilder(context)
                .setLayout(R.layout.layout_main_pop).create();

        // Neither an outside touch nor the back key closes the dialog, so only the caller's button
        // handling ends it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView disagree = dialog.findViewById(R.id.privacy_popup_dialog_disagree);
        disagree.setOnClickListener(onClickListener);
        TextView agree = dialog.findViewById(R.id.privacy_popup_dialog_agree);
        agree.setOnClickListener(onClickListener);

        TextView contentView = dialog.findViewById(R.id.privacy_popup_dialog_content);
        checkBox = dialog.findViewById(R.id.checkbox);
        SpannableString spannableString = new SpannableString("\u6211\u4eec\u4f9d\u636e\u6700\u65b0\u7684\u6cd5\u5f8b\uff0c\u4e3a\u4e86\u66f4\u597d\u7684\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1\uff0c\u8bf7\u4ed4\u7ec6\u9605\u8bfb\u6211\u4eec\u7684\u300a\u9690\u79c1\u653f\u7b56\u300b\u548c\u300a\u7528\u6237\u534f\u8bae\u300b\uff0c\u672a\u7ecf\u60a8\u540c\u610f\uff0c\u6211\u4eec\u4e0d\u4f1a\u4ece\u7b2c\u4e09\u65b9\u5904\u83b7\u53d6\u3001\u5171\u4eab\u6216\u5411\u5176\u63d0\u4f9b\u60a8\u7684\u4fe1\u606f\u3002\n\n\u70b9\u51fb\u540c\u610f\u5373\u8868\u793a\u60a8\u5df2\u9605\u8bfb\u5b8c\u6bd5\u5e76\u63a5\u53d7\u6211\u4eec\u7684\u670d\u52a1\u3002");

        ClickableSpan privacyPolicyClick = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // The privacy_url template is formatted with app_name and then company as its
                // arguments, and the result is opened with a VIEW intent.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(String.format(
                        context.getResources().getString(R.string.privacy_url),
                        context.getResources().getString(R.string.app_name),
                        context.getResources().getString(R.string.company)))));
                // Replaces the default animation for the page launch with a fade.
                activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the range in red with an underline instead of the default link colour.
                ds.setColor(Color.RED);
                ds.setUnderlineText(true);
            }

        };

        ClickableSpan serviceTermClick = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(String.format(
                        context.getResources().getString(R.string.service_term_url),
                        context.getResources().getString(R.string.app_name),
                        context.getResources().getString(R.string.company)))));
                activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.RED);
                ds.setUnderlineText(true);
            }

        };
        // The offsets are character indices into the literal above, with the end exclusive, so 31
        // to 35 covers four characters. Any edit to the text needs these offsets recomputed.
        spannableString.setSpan(privacyPolicyClick, 31, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(serviceTermClick, 38, 42, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);
        // Without a movement method the spans are drawn but never receive taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void show() {
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

    /**
     * Returns the checkbox state at call time; the caller reads it when handling a button click.
     */
    public boolean isChecked() {
        return checkBox.isChecked();
    }
}
