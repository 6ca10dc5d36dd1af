/*
 * Checks the home gift timer. With the counter reset to 0 and GiftTimeServices created, the gift
 * button is still hidden after 179 seconds of looper time and shown by 181. Clicking it while no
 * interstitial is loaded must still add 5 points on the backend, leave no dialog showing, toast
 * the result and start MainActivity.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import static com.example.peyaaramithu.earnmoney.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftTimeServicesTest {
    @Test
    public void giftAppearsAfter180TicksAndAddsFivePoints() throws Exception {
        MainActivity a = Screens.home("Ali Khan", ALI);
        // A static counter, reset so that time left from earlier tests cannot shorten the wait.
        GiftTimeServices.homeGiftApearsTime = 0;
        Robolectric.buildService(GiftTimeServices.class).create();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(179));
        assertEquals(View.INVISIBLE, MainActivity.btngif.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, MainActivity.btngif.getVisibility());
        int before = Screens.num(ALI, "points");
        MainActivity.btngif.performClick();
        assertFalse(MainActivity.mInterstitialAd.isLoaded());
        idleUntil(() -> "5 Points Added".equals(ShadowToast.getTextOfLatestToast()));
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d.isShowing());
        assertEquals(before + 5, Screens.num(ALI, "points"));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
