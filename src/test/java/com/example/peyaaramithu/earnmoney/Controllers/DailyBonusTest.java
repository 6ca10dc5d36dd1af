/*
 * Tests the daily bonus screen against the backend. bonus sets the device's automatic-time setting
 * and opens DailyBonus. The tests cover a successful claim, a claim that gets a failed reply, and
 * the screen with automatic time switched off. The first two tests clear the REWARD preferences
 * first, so an earlier claim cannot hide the button.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static java.util.Calendar.*;
import static org.robolectric.RuntimeEnvironment.getApplication;

import android.content.ContentResolver;
import android.provider.Settings.Global;

import com.example.peyaaramithu.earnmoney.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DailyBonusTest extends Screens {
    /**
     * auto 1 turns automatic time on; the time-zone setting is set to 1 in every case.
     */
    private DailyBonus bonus(int auto) {
        ContentResolver r = getApplication().getContentResolver();
        Global.putInt(r, Global.AUTO_TIME, auto);
        Global.putInt(r, Global.AUTO_TIME_ZONE, 1);
        return open(DailyBonus.class);
    }

    @Test
    public void claimsOncePerDayUnderTheDaysOwnKey() {
        home("Ali Khan", ALI);
        prefs("REWARD").edit().clear().commit();
        int p = num(ALI, "points"), t = num(ALI, "spinn_trail");
        DailyBonus d = bonus(1);
        click(d, R.id.design_navigation_view);
        // Still empty right after the click: the day is recorded only once the reply arrives.
        assertTrue(prefs("REWARD").getAll().isEmpty());
        idle(() -> v(d, R.id.design_navigation_view).getVisibility() == INVISIBLE);
        assertTrue(ShadowToast.showedToast("Please View the Complete Add for Get Reward"));
        // A claim adds 200 points and 10 spin trials on the backend.
        assertEquals(p + 200, num(ALI, "points"));
        assertEquals(t + 10, num(ALI, "spinn_trail"));
        java.util.Calendar c = getInstance();
        // The key is YEAR-MONTH-DAY_OF_MONTH with Calendar's zero-based month, so the fifth of
        // March gives year-2-5.
        assertTrue(prefs("REWARD").getBoolean(c.get(YEAR) + "-" + c.get(MONTH) + "-" + c.get(DAY_OF_MONTH), false));
        // A second screen opened the same day starts with the button hidden.
        assertEquals(INVISIBLE, v(bonus(1), R.id.design_navigation_view).getVisibility());
        assertEquals("Your daily reward is over!", toast());
    }

    @Test
    public void failedReplyLeavesTheDayToClaim() {
        home("Nobody", "nobody@example.com");
        prefs("REWARD").edit().clear().commit();
        click(bonus(1), R.id.design_navigation_view);
        // Waits a fixed 2 seconds, since no change on screen signals that the reply has been
        // handled.
        idleMillis(2000);
        assertEquals(VISIBLE, v(bonus(1), R.id.design_navigation_view).getVisibility());
    }

    @Test
    public void closedWithoutAutomaticTimeAndBackGoesHome() {
        prefs("REWARD").edit().clear().commit();
        // With automatic time off, the button starts hidden and the over toast shows, even though
        // no claim is stored.
        DailyBonus d = bonus(0);
        assertEquals(INVISIBLE, v(d, R.id.design_navigation_view).getVisibility());
        assertEquals("Your daily reward is over!", toast());
        click(d, R.id.design_menu_item_text);
        opened(d, MainActivity.class);
    }
}
