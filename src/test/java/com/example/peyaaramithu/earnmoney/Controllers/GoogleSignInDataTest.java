/*
 * Checks that tapping the wallet photo opens GoogleSignInData, which shows the signed-in name and
 * email and stores that email in UserHelper as the logged-in id.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import com.example.peyaaramithu.earnmoney.R;
import com.example.peyaaramithu.earnmoney.UserHelper;

import org.junit.Test;

public class GoogleSignInDataTest extends Screens {
    @Test
    public void walletPhotoOpensTheSignedInUserAndHandsItToUserHelper() {
        home("Ali Khan", ALI);
        Wallat w = open(Wallat.class);
        click(w, R.id.wallet_image);
        opened(w, GoogleSignInData.class);
        GoogleSignInData g = open(GoogleSignInData.class);
        assertEquals("Ali Khan", text(g, R.id.outline));
        assertEquals(ALI, text(g, R.id.fill_horizontal));
        assertEquals(ALI, UserHelper.getInstance(g).getLoggedInUserId());
    }
}
