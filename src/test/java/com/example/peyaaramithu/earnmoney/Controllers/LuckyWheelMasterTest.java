/*
 * Drives the lucky wheel screen against the account data on the test server. For an account with
 * trials left, a spin must remove one trial, add exactly one of the wheel's prize values to the
 * points and append a matching win row to the Spin The Wheel history. For an account with no
 * trials, the spin must only toast a message and leave points and trials as they were. Both tests
 * click only after spin() has seen the button enabled.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import com.example.peyaaramithu.earnmoney.R;

import java.util.stream.IntStream;

import org.json.JSONObject;
import org.junit.Test;

public class LuckyWheelMasterTest extends Screens {
    /**
     * Signs in, opens the wheel and blocks until the spin button is enabled, so the click in the
     * test is not made on a disabled button.
     */
    private LuckyWheelMaster spin(String name, String email) {
        home(name, email);
        LuckyWheelMaster w = open(LuckyWheelMaster.class);
        idle(() -> w.btnspin.isEnabled());
        return w;
    }

    @Test
    public void spinTakesATrialAndSavesThePrize() {
        LuckyWheelMaster w = spin("Ali Khan", ALI);
        // Snapshots points, trials and history length before the spin so the changes can be
        // measured; n is also the index the new history row will take.
        int p = num(ALI, "points"), t = num(ALI, "spinn_trail"), n = rows(ALI, "Spin The Wheel").length();
        click(w, R.id.wheel_spin);
        // Advances three seconds of looper time, then polls the server until the history grows
        // past n rows.
        idleFor(3);
        idle(() -> rows(ALI, "Spin The Wheel").length() > n);
        // The prize is random, so it is worked out from the change in points and then checked
        // against the prizes table.
        int won = num(ALI, "points") - p;
        assertTrue(IntStream.of(LuckyWheelMaster.prizes).anyMatch(x -> x == won));
        assertEquals("You won " + won + " Points", text(w, R.id.wheel_result));
        assertEquals(t - 1, num(ALI, "spinn_trail"));
        JSONObject r = rows(ALI, "Spin The Wheel").optJSONObject(n);
        assertEquals("win", r.optString("win-loss"));
        assertEquals(won + "", r.optString("points"));
    }

    @Test
    public void noTrialsLeftSavesNothing() {
        LuckyWheelMaster w = spin("Sara Ahmed", SARA);
        String p = acc(SARA, "points"), t = acc(SARA, "spinn_trail");
        click(w, R.id.wheel_spin);
        idleFor(3);
        assertEquals("No spin trials left", toast());
        assertEquals(p, acc(SARA, "points"));
        assertEquals(t, acc(SARA, "spinn_trail"));
    }
}
