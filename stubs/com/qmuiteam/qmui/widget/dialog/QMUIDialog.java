// Stand-in for QMUI's message dialog, an AlertDialog, and its builder: a negative action is the
// negative button, any other the positive one.
package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class QMUIDialog extends AlertDialog {

    QMUIDialog(Context context) {
        super(context);
    }

    public static class MessageDialogBuilder {

        private final QMUIDialog dialog;
        private int actionCount = 0;

        public MessageDialogBuilder(Context context) {
            dialog = new QMUIDialog(context);
        }

        public MessageDialogBuilder setTitle(String title) {
            dialog.setTitle(title);
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }

        /**
         * The icon is ignored, and with only two buttons a second action of the same kind replaces
         * the first, though index still counts it.
         */
        public MessageDialogBuilder addAction(int icon, CharSequence text, int prop, QMUIDialogAction.ActionListener listener) {
            int index = actionCount++;
            int button = prop == QMUIDialogAction.ACTION_PROP_NEGATIVE ? BUTTON_NEGATIVE : BUTTON_POSITIVE;
            dialog.setButton(button, text, (d, which) -> listener.onClick(dialog, index));
            return this;
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public MessageDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return this;
        }

        public QMUIDialog create() {
            return dialog;
        }
    }
}
