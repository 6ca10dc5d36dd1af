/*
 * Checks that the payment history screen shows the signed-in user's name in its radio view.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import com.example.peyaaramithu.earnmoney.R;

import org.junit.Test;

public class PaymentHistoryTest extends Screens {
    @Test
    public void showsTheSignedInName() {
        home("Sara Ahmed", SARA);
        assertEquals("Sara Ahmed", text(open(PaymentHistory.class), R.id.radio));
    }
}
