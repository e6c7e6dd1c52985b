// Stand-in for the dialog library's tip dialog, showing its tip text.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class e extends Dialog {

    private e(Context context) {
        super(context);
    }

    public static class a_2 {

        private final e dialog;
        private final TextView tipView;

        public a_2(Context context) {
            dialog = new e(context);
            tipView = new TextView(context);
            dialog.setContentView(tipView);
        }

        public a_2 f(CharSequence tip) {
            tipView.setText(tip);
            return this;
        }

        public e a() {
            return dialog;
        }
    }
}
