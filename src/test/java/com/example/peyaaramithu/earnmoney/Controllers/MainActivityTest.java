/*
 * Exercises the home screen after sign-in. The account figures from the server must reach the
 * static header views and the otherData preferences, the four list rows, two buttons and drawer
 * items must each start their screen, and the card deck must come back to its first card after all
 * six are swiped. An email unknown to the server must leave the points at zero. The helpers other
 * and next read back what the activity stored in preferences and which activity it asked to start.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import static com.example.peyaaramithu.earnmoney.AppTestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.androidsx.rateme.RateMeDialog;
import com.example.peyaaramithu.earnmoney.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends Screens {
    /**
     * Returns null when the home screen never wrote the key, which failedReplyLeavesPointsAlone
     * relies on.
     */
    static String other(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("otherData", 0).getString(key, null);
    }

    /**
     * Takes the next queued start intent and resolves its target to a Class, so assertions compare
     * classes; if nothing was started, the null intent makes this throw.
     */
    static Class<?> next(Activity a) throws Exception {
        Intent i = shadowOf(a).getNextStartedActivity();
        return Class.forName(i.getComponent().getClassName());
    }

    @Test
    public void homeShowsTheAccountFromTheServer() throws Exception {
        MainActivity a = home("Ali Khan", ALI);
        String p = acc(ALI, "points"), b = acc(ALI, "balance");
        // Server values are compared as strings, so the header must show them exactly as returned.
        assertEquals(p, MainActivity.tvpoints.getText().toString());
        assertEquals(b, MainActivity.tvbalnce.getText().toString());
        assertEquals(p, other("finalpoint"));
        assertEquals(b, other("finalbalance"));
        assertEquals("Ali Khan", MainActivity.nav_name.getText().toString());
        assertEquals(ALI, MainActivity.nav_email.getText().toString());
        // Waits until something is logged under the DATABASE tag; the first entry there must be
        // the insert message.
        idleUntil(() -> !ShadowLog.getLogsForTag("DATABASE").isEmpty());
        assertEquals("DATA ISERTED", ShadowLog.getLogsForTag("DATABASE").get(0).msg);
        // Four rows, one for each screen that rowsAndBoxesOpenTheirScreens clicks through.
        assertEquals(4, ((ListView) a.findViewById(R.id.middle)).getAdapter().getCount());
        assertEquals(GiftTimeServices.class.getName(),
                shadowOf(a.getApplication()).getNextStartedService().getComponent().getClassName());
        // Back on the home screen must be consumed (onKeyDown returns true) without finishing the
        // activity.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(a.isFinishing());
    }

    @Test
    public void rowsAndBoxesOpenTheirScreens() throws Exception {
        MainActivity a = home("Ali Khan", ALI);
        ListView list = a.findViewById(R.id.middle);
        Class<?>[] want = {DailyBonus.class, LuckyWheelMaster.class, WebView.class, InviteFriends.class};
        for (int i = 0; i < 4; i++) {
            // Each row is clicked with position and id both set to its index; getView with a null
            // convertView builds a new row just for this click.
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            assertEquals(want[i], next(a));
        }
        // The gift button and the plain button must both lead to the wallet.
        for (int id : new int[] {R.id.btngift, R.id.button}) {
            a.findViewById(id).performClick();
            assertEquals(Wallat.class, next(a));
        }
    }

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        MainActivity a = home("Ali Khan", ALI);
        NavigationView nav = a.findViewById(R.id.packed);
        // The ids and screens pair up by index; the first item reopens MainActivity itself.
        int[] ids = {R.id.imageView6, R.id.wrap_content, R.id.ifRoom, R.id.light};
        Class<?>[] want = {MainActivity.class, Wallat.class, History.class, InviteFriends.class};
        for (int i = 0; i < 4; i++) {
            assertTrue(a.onNavigationItemSelected(nav.getMenu().findItem(ids[i])));
            assertEquals(want[i], next(a));
        }
        // The share item starts a chooser whose wrapped intent, found under EXTRA_INTENT, is a
        // plain-text ACTION_SEND.
        a.onNavigationItemSelected(nav.getMenu().findItem(R.id.signUp_editpassword));
        Intent c = shadowOf(a).getNextStartedActivity();
        Intent s = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, c.getAction());
        assertEquals(Intent.ACTION_SEND, s.getAction());
        assertEquals("text/plain", s.getType());
        a.onNavigationItemSelected(nav.getMenu().findItem(R.id.scratchCard_framelayout));
        // Fragment commits run later, so pending transactions are executed before the rate dialog
        // is looked up by its tag.
        a.getFragmentManager().executePendingTransactions();
        assertTrue(a.getFragmentManager().findFragmentByTag("plain-dialog") instanceof RateMeDialog);
    }

    @Test
    public void swipingThroughAllCardsReloadsTheDeck() {
        MainActivity a = home("Ali Khan", ALI);
        ViewGroup deck = a.findViewById(R.id.textView4);
        String[] names = {"Rice", "Salt", "Chilli", "Floor", "Oil", "Suggar", "Rice"};
        // SwipeDeck counts a drag as a swipe only past a third of its width, or past 100 when it
        // has no width yet. Width plus 500 always clears that: with width 0, 500 > 100.
        float d = deck.getWidth() + 500;
        // Six swipes use up the six cards; the seventh pass only checks that Rice is on top again,
        // then stops.
        for (int i = 0; i < 7; i++) {
            View top = deck.getChildAt(deck.getChildCount() - 1);
            assertEquals(names[i], ((TextView) top.findViewById(R.id.card_name)).getText().toString());
            if (i == 6) break;
            // Swipes alternate left and right so that both callbacks are hit.
            float x = i % 2 == 0 ? -d : d;
            // Down at x 600, then move and up at 600 plus x, so the deck sees the same offset of
            // ±d on the move and on the release.
            deck.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 600, 10, 0));
            deck.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 600 + x, 10, 0));
            deck.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 600 + x, 10, 0));
        }
        assertEquals("5", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedReplyLeavesPointsAlone() {
        // The server knows no account for this email, so the points label must keep 0 and
        // finalpoint must never be stored.
        home("Nobody", "nobody@example.com");
        assertEquals("0", MainActivity.tvpoints.getText().toString());
        assertNull(other("finalpoint"));
    }
}
