/*
 * Starts the invite screen through its whole Robolectric lifecycle and checks that each of the
 * three ad slots in its layout is inflated as an AdView.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import static org.junit.Assert.assertTrue;

import com.example.peyaaramithu.earnmoney.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InviteFriendsTest {
    @Test
    public void opensWithThreeAds() {
        // setup() runs create, start and resume, so the layout exists before the ids are looked
        // up.
        InviteFriends a = Robolectric.buildActivity(InviteFriends.class).setup().get();
        for (int id : new int[] {R.id.adView1, R.id.adView2, R.id.adView3}) {
            assertTrue(a.findViewById(id) instanceof AdView);
        }
    }
}
