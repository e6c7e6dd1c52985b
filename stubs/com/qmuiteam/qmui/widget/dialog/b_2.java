// Stand-in for the dialog library's message dialog, an android.app.AlertDialog, and its builder.
package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

public class b_2 extends AlertDialog {

    b_2(Context context) {
        super(context);
    }

    public static class a_2 extends d_2 {

        public a_2(Context context) {
            super(context);
        }

        public a_2 u(CharSequence title) {
            dialog.setTitle(title);
            return this;
        }

        public a_2 A(CharSequence message) {
            dialog.setMessage(message);
            return this;
        }
    }
}
