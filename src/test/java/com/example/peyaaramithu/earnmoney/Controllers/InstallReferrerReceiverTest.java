/*
 * Sends an install-referrer broadcast whose referrer is utm_source=friend and, once the main
 * looper has delivered it, expects that referrer text as the latest toast.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerReceiverTest {
    @Test
    public void referrerBroadcastShowsAToast() {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=friend"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=friend", ShadowToast.getTextOfLatestToast());
    }
}
