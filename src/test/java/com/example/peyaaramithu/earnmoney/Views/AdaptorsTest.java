/*
 * Binds the admin and payment-history adapters to a RecyclerView inside a bare activity and checks
 * how rows render. Status codes 0, 1 and 2 must show as the pending, completed and cancel texts,
 * amounts get a PKR suffix, and clicking an admin row opens the transaction detail screen with
 * that row's values. One view holder is rebound for every position, so each bind must overwrite
 * the texts and colours left by the row before.
 */
package com.example.peyaaramithu.earnmoney.Views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.example.peyaaramithu.earnmoney.Controllers.UserPaymentTransactionDetail;
import com.example.peyaaramithu.earnmoney.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptorsTest {
    /**
     * A plain Activity supplies the context and records started intents for the click check.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final RecyclerView parent = new RecyclerView(activity);

    {
        // The initializer runs after the field initializers, so the layout manager is set before
        // the adapters inflate rows against this parent.
        parent.setLayoutManager(new LinearLayoutManager(activity));
    }

    /**
     * Copies into an ArrayList so the adapters get a resizable list rather than the fixed-size one
     * from Arrays.asList.
     */
    static ArrayList<String> list(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    @Test
    public void adminRowsShowStatusAndPkrAndOpenTheirDetail() {
        // The lists are parallel, so index i across all of them is row i; the fifth list holds the
        // status codes and the sixth the transaction ids.
        adaptor_adminpanal adapter = new adaptor_adminpanal(activity, list("0300", "0311", "0321"), list("30", "60", "90"),
                list("JazzCash", "EasyPaisa", "Bank"), list("t1", "t2", "t3"), list("0", "1", "2"), list("tx1", "tx2", "tx3"));
        String[] texts = {"Status:Panding", "Status:Completed", "Status:Cancel"};
        // Status code 1 must be white and codes 0 and 2 red.
        int[] colours = {Color.RED, Color.WHITE, Color.RED};
        adaptor_adminpanal.viewholder holder = adapter.onCreateViewHolder(parent, 0);
        for (int i = 0; i < 3; i++) {
            adapter.onBindViewHolder(holder, i);
            assertEquals(texts[i], holder.tvStatus.getText().toString());
            assertEquals(colours[i], holder.tvStatus.getCurrentTextColor());
        }
        // After the loop the holder carries row 2, so phone and amount come from the third
        // entries.
        assertEquals("90 PKR", holder.tvRupees.getText().toString());
        assertEquals("Phone:0321", holder.tvPhone.getText().toString());

        // Rebinding row 1 before the click makes the click listener use that row's data, tx2 and
        // EasyPaisa.
        adapter.onBindViewHolder(holder, 1);
        holder.linearLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserPaymentTransactionDetail.class.getName(), next.getComponent().getClassName());
        // The captured intent starts a real detail activity, so the row's values must survive as
        // intent extras.
        Activity detail = Robolectric.buildActivity(UserPaymentTransactionDetail.class, next).setup().get();
        assertEquals("tx2", ((TextView) detail.findViewById(R.id.detail_transaction_id)).getText().toString());
        // The method value is expected in the view with id detail_email.
        assertEquals("EasyPaisa", ((TextView) detail.findViewById(R.id.detail_email)).getText().toString());
    }

    @Test
    public void paymentRowsShowPendingCompletedAndCancelled() {
        adaptor_payment_history adapter = new adaptor_payment_history(activity, list("0300", "0311", "0321"),
                list("30", "60", "90"), list("JazzCash", "EasyPaisa", "Bank"), list("t1", "t2", "t3"), list("0", "1", "2"));
        String[] texts = {"Status:Panding", "Status:Completed", "Status:Cancel"};
        adaptor_payment_history.viewholder holder = adapter.onCreateViewHolder(parent, 0);
        for (int i = 0; i < 3; i++) {
            adapter.onBindViewHolder(holder, i);
            assertEquals(texts[i], holder.tvStatus.getText().toString());
        }
        // The holder was last bound to row 2, so tvmethod shows the third method, Bank.
        assertEquals("Bank", holder.tvmethod.getText().toString());
        assertEquals("90 PKR", holder.tvRupees.getText().toString());
        assertEquals(3, adapter.getItemCount());
    }
}
