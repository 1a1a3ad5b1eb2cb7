// Stand-in for CircleDialog (com.mylhyl.circledialog.CircleDialog): the title, text and buttons on a plain AlertDialog.
package com.mylhyl.circledialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

public class CircleDialog {

    public static class Builder {
        private final FragmentActivity activity;
        private CharSequence title;
        private CharSequence text;
        private int titleColor;
        private int textColor;
        private String positive;
        private String negative;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;
        private boolean canceledOnTouchOutside = true;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            this.positive = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            this.negative = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        /** Shows the dialog; a button runs its listener and closes it. */
        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            if (title != null) {
                builder.setTitle(colored(title, titleColor));
            }
            if (text != null) {
                builder.setMessage(colored(text, textColor));
            }
            if (positive != null) {
                builder.setPositiveButton(positive, click(positiveListener));
            }
            if (negative != null) {
                builder.setNegativeButton(negative, click(negativeListener));
            }
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.show();
            return dialog;
        }

        /**
         * The manager is ignored in this stub, which shows a plain AlertDialog and returns it,
         * unlike the CircleDialog library, which shows its dialog as a DialogFragment through the
         * given FragmentManager.
         */
        public AlertDialog show(FragmentManager manager) {
            return show();
        }

        private static DialogInterface.OnClickListener click(final View.OnClickListener listener) {
            return new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) {
                        listener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                }
            };
        }

        private static CharSequence colored(CharSequence value, int color) {
            if (color == 0) {
                return value;
            }
            SpannableString span = new SpannableString(value);
            span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }
    }
}
