/*
 * A dialog built only through its nested Builder, which collects a title, message and two button
 * labels with listeners, then has create() inflate a layout, fill it and wire the clicks. The
 * constructor is private, so create() is the one place that picks the theme and sets the content.
 * The dialog cannot be cancelled by the back key. The close icon dismisses it, while the two
 * buttons only forward the click to their listeners with the dialog, leaving any dismissal to
 * them.
 */
package com.dalritor.menworkout.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalritor.menworkout.R;

public class AttentionDialog extends Dialog {

    /**
     * Private, so instances come only from Builder.create(), which passes the dialog theme.
     */
    private AttentionDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private Context context;
        private String message;
        private String hintMessage;
        private String positiveText;
        private String negativeButtonText;
        private String title;
        /**
         * Called by the button lambdas built in create(), with the dialog and BUTTON_POSITIVE or
         * BUTTON_NEGATIVE as arguments.
         */
        public DialogInterface.OnClickListener positiveListener;
        public DialogInterface.OnClickListener negativeListener;
        private View.OnClickListener onClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resolves the resource at call time through the context given to the constructor, casting
         * the returned text to String.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setHintMessage(String message) {
            this.hintMessage = message;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText, final DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context.getText(negativeButtonText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText, final DialogInterface.OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setViewOnClickListener(View.OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText, final DialogInterface.OnClickListener listener) {
            this.positiveText = context.getString(positiveButtonText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText, final DialogInterface.OnClickListener listener) {
            this.positiveText = positiveButtonText;
            this.positiveListener = listener;
            return this;
        }

        public AttentionDialog create() {
            final AttentionDialog dialog = new AttentionDialog(context, R.style.Dialog);
            // Inflated without a parent, so its size comes from the MATCH_PARENT/WRAP_CONTENT
            // params passed to addContentView below.
            View layout = LayoutInflater.from(context).inflate(R.layout.watch_ad_dialog_item, null, false);
            // With this set, the back key does not close the dialog, leaving the close icon or a
            // listener to end it.
            dialog.setCancelable(false);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // A null or empty title falls back to the confirm_unlock string. The fallback is
            // written into the builder's field, so a later create() on the same builder keeps it.
            if (TextUtils.isEmpty(title)) {
                title = context.getResources().getString(R.string.confirm_unlock);
            }
            ((TextView) layout.findViewById(R.id.title)).setText(title);

            // The message is parsed as HTML, and LinkMovementMethod lets its anchors receive taps.
            // An empty message leaves whatever text the layout defines.
            if (!TextUtils.isEmpty(message)) {
                TextView msg = layout.findViewById(R.id.message);
                msg.setText(Html.fromHtml(message));
                msg.setMovementMethod(LinkMovementMethod.getInstance());
            }

            Button freeBtn = layout.findViewById(R.id.btn_free);
            // An empty label hides the button and the divider line, and no click handler is
            // attached.
            if (!TextUtils.isEmpty(positiveText)) {
                freeBtn.setText(positiveText);
                // The click does not dismiss the dialog; the listener gets the dialog and decides.
                freeBtn.setOnClickListener(v -> positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            } else {
                layout.findViewById(R.id.line).setVisibility(View.GONE);
                freeBtn.setVisibility(View.GONE);
            }

            Button openVipBtn = layout.findViewById(R.id.btn_open_vip);
            // The divider is hidden when either label is missing. For example, setting only a
            // positive label leaves one visible button and no line.
            if (!TextUtils.isEmpty(negativeButtonText)) {
                openVipBtn.setText(negativeButtonText);
                openVipBtn.setOnClickListener(v -> negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            } else {
                layout.findViewById(R.id.line).setVisibility(View.GONE);
                openVipBtn.setVisibility(View.GONE);
            }

            // Dismisses without calling either listener.
            layout.findViewById(R.id.ivClose).setOnClickListener(v -> dialog.dismiss());

            return dialog;
        }
    }
}
