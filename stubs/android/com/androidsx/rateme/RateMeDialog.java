// Small working replacement for RateMe's RateMeDialog: asks to rate the app or send feedback.
package com.androidsx.rateme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class RateMeDialog extends DialogFragment {
    private static final String PACKAGE = "package";
    private static final String APP = "app";
    private static final String EMAIL = "email";

    public RateMeDialog() {
    }

    public static class Builder {
        private final String packageName;
        private final String appName;
        private String email;

        public Builder(String packageName, String appName) {
            this.packageName = packageName;
            this.appName = appName;
        }

        public Builder enableFeedbackByEmail(String email) {
            this.email = email;
            return this;
        }

        public RateMeDialog build() {
            Bundle args = new Bundle();
            args.putString(PACKAGE, packageName);
            args.putString(APP, appName);
            args.putString(EMAIL, email);
            RateMeDialog dialog = new RateMeDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        // A plain AlertDialog with three buttons and no star rating, unlike the RateMe library's
        // dialog, which shows a star rating bar.
        return new AlertDialog.Builder(getActivity())
                .setTitle("Rate " + args.getString(APP))
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + args.getString(PACKAGE))));
                    }
                })
                .setNeutralButton("Feedback", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_SENDTO,
                                Uri.parse("mailto:" + args.getString(EMAIL))));
                    }
                })
                .setNegativeButton("No, thanks", null)
                .create();
    }
}
