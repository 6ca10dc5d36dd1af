/*
 * Checks the web page reward service and its screen. Across three rounds of 180 seconds, the
 * service must add 30 points per round, including the last round, when an interstitial ad object
 * is set, and must leave spin trials unchanged. The web page screen must start the service when it
 * opens and stop it when it is destroyed.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class WebViewServiceTest extends Screens {
    @Test
    public void adds30PointsOnceEach180SecondRoundWithOrWithoutAdAndKeepsTrials() {
        home("Ali Khan", ALI);
        int p = num(ALI, "points"), t = num(ALI, "spinn_trail");
        Robolectric.buildService(WebViewService.class).create();
        // Round r expects p + 30 × r; with p = 100, round 2 expects 160.
        for (int r = 1; r <= 3; r++) {
            int want = p + 30 * r;
            // In round three a newly built, unloaded InterstitialAd is placed in the static field,
            // so the ad path is taken as well.
            if (r == 3) WebViewService.mInterstitialAd = new InterstitialAd(getApplication());
            // 181 seconds of looper time passes the 180-second mark; the poll then waits until the
            // points move off the previous round's total.
            idleFor(181);
            idle(() -> num(ALI, "points") != want - 30);
            // More looper time and real time give a second award in the same round the chance to
            // land, which the exact check below would catch.
            idleFor(5);
            idleMillis(2000);
            assertEquals(want, num(ALI, "points"));
        }
        assertEquals(t, num(ALI, "spinn_trail"));
    }

    @Test
    public void webPageRunsTheServiceWhileOpen() {
        ActivityController<WebView> c = Robolectric.buildActivity(WebView.class).setup();
        String s = WebViewService.class.getName();
        assertEquals(s, shadowOf(c.get()).getNextStartedService().getComponent().getClassName());
        assertEquals(s, shadowOf(c.destroy().get()).getNextStoppedService().getComponent().getClassName());
    }
}
