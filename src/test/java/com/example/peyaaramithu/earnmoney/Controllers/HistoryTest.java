/*
 * Checks the History screen. After two history rows are added, its per-source sums must match
 * getsumfromhistory and its header must show the user's name, points and balance. A tap on the pie
 * must select Spin The Wheel and open PointsHistory, and its buttons must open PaymentHistory and
 * MainActivity.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import static java.util.Arrays.asList;

import android.view.MotionEvent;
import android.view.View;

import com.example.peyaaramithu.earnmoney.R;

import org.junit.Test;

public class HistoryTest extends Screens {
    /**
     * Reads the sum(points) column of the first data row straight from the backend.
     */
    private int sum(String via) {
        return call("getsumfromhistory", "account_email", ALI, "pointsvia", via)
                .optJSONArray("data").optJSONObject(0).optInt("sum(points)");
    }

    @Test
    public void chartsSumsPerSourceAndOpensItsScreens() {
        home("Ali Khan", ALI);
        add(ALI, "Spin The Wheel", "40");
        add(ALI, "Scratch Card", "25");
        History h = open(History.class);
        idle(() -> h.arrpointsvia1.size() == 2);
        assertEquals(asList(sum("Spin The Wheel"), sum("Scratch Card")), h.arrpointsvia1);
        assertEquals("Ali Khan", text(h, R.id.imageView2));
        assertEquals(acc(ALI, "points"), text(h, R.id.imageView3));
        assertEquals(acc(ALI, "balance"), text(h, R.id.imageView));
        View pie = v(h, R.id.right_side);
        // Lays the chart out at 400 by 400, so the tap at 201, 100 falls just right of centre in
        // the upper half.
        pie.layout(0, 0, 400, 400);
        for (int a : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            pie.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 201, 100, 0));
        }
        assertEquals("Spin The Wheel", History.finalpointsvia);
        opened(h, PointsHistory.class);
        click(h, R.id.activityhisory_btnhistory);
        opened(h, PaymentHistory.class);
        click(h, R.id.image);
        opened(h, MainActivity.class);
    }
}
