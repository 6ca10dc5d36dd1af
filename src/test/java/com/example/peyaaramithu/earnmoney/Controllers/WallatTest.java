/*
 * Wallet screen tests. The first converts points to balance for an account with no name: it checks
 * the errors for too large and empty amounts, then converts 1000 points and verifies the server's
 * points, balance and history. The second clears the static server points and expects a conversion
 * to be refused. The third switches between the payment and points tabs and checks the button
 * colours and the back navigation.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import static android.graphics.Color.BLACK;
import static android.graphics.Color.WHITE;

import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;

import com.example.peyaaramithu.earnmoney.R;

import org.json.JSONArray;
import org.junit.Test;

public class WallatTest extends Screens {
    @Test
    public void convertsPointsOfAnAccountWithoutName() throws Exception {
        home("No Name", NONAME);
        Wallat w = open(Wallat.class);
        // Waits until the points label has text, which shows that the account has loaded.
        idle(() -> text(w, R.id.wallet_userpoints).length() > 0);
        // Pressing convert before any amount is typed must only produce the error toast.
        click(w, R.id.group_divider);
        idle(() -> "Something Is Wrong".equals(toast()));
        int p = num(NONAME, "points"), n = rows(NONAME, "Points Convert").length();
        String b = acc(NONAME, "balance");
        // With no name on the account, the name label shows the phone field instead.
        assertEquals(acc(NONAME, "phone"), text(w, R.id.wallet_username));
        assertEquals(p + ":Points", text(w, R.id.wallet_userpoints));
        assertEquals(b + ":PKR", text(w, R.id.wallet_userbalance));
        EditText e = v(w, R.id.groups);
        InputConnection in = e.onCreateInputConnection(new EditorInfo());
        // p + 1 is added as an int before the string join, so p = 1200 types "1201", one point
        // more than the account holds.
        in.commitText(p + 1 + "", 1);
        assertEquals("Not Enough Points", e.getError().toString());
        // Deletes up to nine characters before the cursor, which empties the field for any amount
        // of nine digits or fewer.
        in.deleteSurroundingText(9, 0);
        assertEquals("Not empty", e.getError().toString());
        // 1000 points must show as 30.0 PKR, which is 0.03 PKR per point.
        in.commitText("1000", 1);
        assertEquals("Balance 30.0PKR", text(w, R.id.history));
        click(w, R.id.group_divider);
        idle(() -> "Points Converted Successfully".equals(toast()));
        assertEquals(p - 1000, num(NONAME, "points"));
        // Compared as floats within 0.01, so values such as "30" and "30.0" both match.
        assertEquals(Float.parseFloat(b) + 30, Float.parseFloat(acc(NONAME, "balance")), 0.01);
        JSONArray r = rows(NONAME, "Points Convert");
        assertEquals(n + 1, r.length());
        // The conversion is logged as a loss row at index n, right after the rows that were
        // already there.
        assertEquals("loss", r.getJSONObject(n).getString("win-loss"));
        opened(w, MainActivity.class);
    }

    @Test
    public void refusesAmountsTypedWithoutThePointsFromTheServer() {
        home("Nobody", "nobody@example.com");
        // Clears the static points value before the screen opens, so a typed amount has no server
        // figure behind it.
        Wallat.databasePoints = null;
        Wallat w = open(Wallat.class);
        ((EditText) v(w, R.id.groups)).setText("5");
        click(w, R.id.group_divider);
        idle(() -> "Something Is Wrong".equals(toast()));
    }

    @Test
    public void paymentTabSwapsLooksAndBackGoesHome() {
        home("Ali Khan", ALI);
        Wallat w = open(Wallat.class);
        Button pay = v(w, R.id.wallet_btnpayment), pts = v(w, R.id.wallet_btnpoints);
        pay.performClick();
        // The payment list may be inflated later, so the test polls for its view.
        idle(() -> v(w, R.id.gone) != null);
        assertEquals(4, ((RecyclerView) v(w, R.id.gone)).getAdapter().getItemCount());
        assertEquals(WHITE, pay.getCurrentTextColor());
        assertEquals(BLACK, pts.getCurrentTextColor());
        pts.performClick();
        assertEquals(BLACK, pay.getCurrentTextColor());
        assertEquals(WHITE, pts.getCurrentTextColor());
        click(w, R.id.wallet_back);
        opened(w, MainActivity.class);
    }
}
