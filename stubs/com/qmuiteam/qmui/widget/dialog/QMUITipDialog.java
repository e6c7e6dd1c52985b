// Stand-in for QMUI's tip dialog, showing its tip text.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class QMUITipDialog extends Dialog {

    private QMUITipDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final QMUITipDialog dialog;
        private final TextView tipView;

        public Builder(Context context) {
            dialog = new QMUITipDialog(context);
            tipView = new TextView(context);
            dialog.setContentView(tipView);
        }

        public Builder setTipWord(CharSequence tip) {
            tipView.setText(tip);
            return this;
        }

        /**
         * Each create returns this one dialog; QMUI builds a new one per call.
         */
        public QMUITipDialog create() {
            return dialog;
        }
    }
}
