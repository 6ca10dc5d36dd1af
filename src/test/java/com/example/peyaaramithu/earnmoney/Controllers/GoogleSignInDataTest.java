package com.example.peyaaramithu.earnmoney.Controllers;

import static org.junit.Assert.assertNull;

import com.example.peyaaramithu.earnmoney.UserHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInDataTest {
    @Test
    public void handsItsLoginDataToUserHelper() {
        UserHelper h = UserHelper.getInstance(RuntimeEnvironment.getApplication());
        h.setUserLoginData("old");
        Robolectric.buildActivity(GoogleSignInData.class).setup();
        assertNull(h.getLoggedInUserId());
    }
}
