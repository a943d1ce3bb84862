// Stand-in for the MaterialDialog library's dialog interface (not served here).
package com.shreyaspatil.MaterialDialog.interfaces;

public interface DialogInterface {

    int BUTTON_POSITIVE = 1;
    int BUTTON_NEGATIVE = -1;

    void dismiss();
}
