/*
 * Covers the sign-in hand-off: the start screen must open the landing page and finish itself, and
 * the landing page must not save or navigate until both name and email are filled, after which it
 * stores them in the userData preferences and opens MainActivity.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import static com.example.peyaaramithu.earnmoney.AppTestSupport.signIn;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.example.peyaaramithu.earnmoney.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LandingPageTest {
    @Test
    public void signsInAndOpensHome() {
        signIn(null, null);
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(LandingPage.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertTrue(m.isFinishing());
        LandingPage a = Robolectric.buildActivity(LandingPage.class).setup().get();
        // Reads the same preferences file the landing page writes; mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sp = a.getSharedPreferences("userData", 0);
        EditText name = a.findViewById(R.id.landing_name), email = a.findViewById(R.id.landing_email);
        name.setText("Sara Ahmed");
        // Only the name is filled, so this click must put an error on the email field, write no
        // userName and start no activity.
        a.findViewById(R.id.landing_signin).performClick();
        assertNotNull(email.getError());
        assertNull(sp.getString("userName", null));
        assertNull(shadowOf(a).getNextStartedActivity());
        // With both fields filled, the same button must save both values and move on to the main
        // screen.
        email.setText("sara@example.com");
        a.findViewById(R.id.landing_signin).performClick();
        assertEquals("Sara Ahmed", sp.getString("userName", null));
        assertEquals("sara@example.com", sp.getString("userEmail", null));
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
