/*
 * Seeds one Scratch Card row and one Spin The Wheel row, then selects Scratch Card through the
 * static History.finalpointsvia. The list must hold exactly the server's Scratch Card rows, each
 * labelled with that source.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.example.peyaaramithu.earnmoney.R;

import org.junit.Test;

public class PointsHistoryTest extends Screens {
    @Test
    public void listsTheRowsOfTheChosenSourceOnly() {
        home("Ali Khan", ALI);
        add(ALI, "Scratch Card", "7");
        add(ALI, "Spin The Wheel", "9");
        History.finalpointsvia = "Scratch Card";
        ListView l = v(open(PointsHistory.class), R.id.points_history_list);
        idle(() -> l.getAdapter() != null);
        ListAdapter a = l.getAdapter();
        assertEquals(rows(ALI, "Scratch Card").length(), a.getCount());
        for (int i = 0; i < a.getCount(); i++) {
            assertTrue(a.getItem(i).toString().startsWith("Scratch Card "));
        }
    }
}
