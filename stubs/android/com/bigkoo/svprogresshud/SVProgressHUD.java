// Small working replacement for SVProgressHUD: a modal dialog with a spinner.
package com.bigkoo.svprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class SVProgressHUD {
    private final Dialog dialog;

    public SVProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
