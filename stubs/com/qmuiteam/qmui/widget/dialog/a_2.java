// Stand-in for the dialog library's action listener (the library is not served under the names
// the code imports). index is the order in which the action was added.
package com.qmuiteam.qmui.widget.dialog;

public interface a_2 {
    void a(b_2 dialog, int index);
}
