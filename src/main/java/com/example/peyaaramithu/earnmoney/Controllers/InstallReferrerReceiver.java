/*
 * Receives a broadcast and shows its "referrer" extra in a long toast; nothing is stored.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class InstallReferrerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String data = intent.getStringExtra("referrer");
        Toast.makeText(context, data, Toast.LENGTH_LONG).show();
    }
}
