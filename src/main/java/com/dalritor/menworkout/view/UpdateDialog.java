/*
 * Wraps a non-cancelable QMUI dialog that shows the given content text, with two buttons that
 * share one click listener. The caller tells the buttons apart by view id, and show() and
 * dismiss() forward to the wrapped dialog.
 */
package com.dalritor.menworkout.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.dalritor.menworkout.R;

public class UpdateDialog {
    private final QMUIDialog dialog;

    public UpdateDialog(final Context context, View.OnClickListener onClickListener, String content) {
        dialog = new QMUIDialog.CustomDialogBuilder(context)
                .setLayout(R.layout.version_update_item).create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView tv_allow = dialog.findViewById(R.id.tv_allow);
        tv_allow.setOnClickListener(onClickListener);
        View tv_update = dialog.findViewById(R.id.tv_update);
        tv_update.setOnClickListener(onClickListener);

        TextView contentView = dialog.findViewById(R.id.tv_content);
        // A SpannableString built from a plain String carries no spans, so the content is shown as
        // plain text.
        contentView.setText(new SpannableString(content));
        // LinkMovementMethod also scrolls, so text longer than the view can be scrolled.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void show() {
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }

}
