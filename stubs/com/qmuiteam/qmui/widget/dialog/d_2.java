// Stand-in for the dialog library's builder base: builds a b_2 on android.app.AlertDialog, where
// an action of prop 0, 1 or 2 (positive, neutral, negative) is that button.
package com.qmuiteam.qmui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;

public class d_2 {

    final b_2 dialog;
    private int actionCount = 0;

    d_2(Context context) {
        dialog = new b_2(context);
    }

    public d_2 b(int icon, CharSequence text, int prop, a_2 listener) {
        int index = actionCount++;
        int button = new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE}[prop];
        dialog.setButton(button, text, (d, which) -> listener.a(dialog, index));
        return this;
    }

    public d_2 t(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public d_2 s(boolean canceledOnTouchOutside) {
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public b_2 e() {
        return dialog;
    }
}
