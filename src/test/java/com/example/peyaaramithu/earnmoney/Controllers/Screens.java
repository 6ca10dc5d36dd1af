/*
 * Shared base for the screen tests. Its helpers sign in and open activities, run the main looper
 * until a condition holds, read views, toasts and started intents, and query or seed the test
 * server through AppTestSupport.call. The server helpers turn any exception into an
 * AssertionError, so tests need no throws clause for them.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.peyaaramithu.earnmoney.AppTestSupport;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Assert;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Extends Assert so that subclasses can call assertEquals and the other asserts unqualified;
 * RunWith is an inherited annotation, so every subclass runs under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens extends Assert {
    static final String ALI = AppTestSupport.ALI, SARA = "sara@example.com", NONAME = "noname@example.com";

    static MainActivity home(String name, String email) {
        AppTestSupport.signIn(name, email);
        MainActivity a = open(MainActivity.class);
        // Waits until the most recent dialog is no longer showing, so the test goes on only after
        // the screen has closed it.
        idle(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    static <T extends Activity> T open(Class<T> c) { return Robolectric.buildActivity(c).setup().get(); }

    static void idle(BooleanSupplier b) { AppTestSupport.idleUntil(b); }

    /**
     * Advances the main looper's clock by s seconds and runs every task that falls due in that
     * span.
     */
    static void idleFor(int s) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s)); }

    /** Keeps the main looper running for the given real time, so that late replies arrive. */
    static void idleMillis(long ms) {
        // Unlike idleFor, this waits on the wall clock while the looper keeps being idled, giving
        // replies from other threads real time to arrive.
        long end = System.currentTimeMillis() + ms;
        idle(() -> System.currentTimeMillis() > end);
    }

    static <V extends View> V v(Activity a, int id) { return a.findViewById(id); }

    static String text(Activity a, int id) { return ((TextView) v(a, id)).getText().toString(); }

    static void click(Activity a, int id) { v(a, id).performClick(); }

    /**
     * Drains every queued start intent and checks that the last one targets c; if none was
     * started, l stays null and the check throws.
     */
    static void opened(Activity a, Class<?> c) {
        Intent i, l = null;
        while ((i = shadowOf(a).getNextStartedActivity()) != null) l = i;
        assertEquals(c.getName(), l.getComponent().getClassName());
    }

    static String toast() { return ShadowToast.getTextOfLatestToast(); }

    static SharedPreferences prefs(String n) { return RuntimeEnvironment.getApplication().getSharedPreferences(n, 0); }

    static JSONObject call(String n, String... kv) {
        try {
            return AppTestSupport.call(n, kv);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads field f of the first account row for email e; optString gives an empty string when the
     * field is absent.
     */
    static String acc(String e, String f) { return call("getUserData", "account_email", e).optJSONArray("data").optJSONObject(0).optString(f); }

    /**
     * Throws NumberFormatException if the field is blank or not a whole number.
     */
    static int num(String e, String f) { return Integer.parseInt(acc(e, f)); }

    static JSONArray rows(String e, String via) { return call("gethistory", "account_email", e, "pointsvia", via).optJSONArray("data"); }

    /**
     * Seeds a win row of pts points for the source via, with currentpoints sent as 0.
     */
    static void add(String e, String via, String pts) { call("addhistory", "collegemail", e, "pointsvia", via, "win-loss", "win", "points", pts, "currentpoints", "0"); }
}
