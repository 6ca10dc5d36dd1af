package com.example.peyaaramithu.earnmoney.Controllers;

import static com.example.peyaaramithu.earnmoney.AppTestSupport.ALI;
import static com.example.peyaaramithu.earnmoney.AppTestSupport.idleUntil;
import static com.example.peyaaramithu.earnmoney.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.example.peyaaramithu.earnmoney.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void homeShowsTheAccountFromTheServer() throws Exception {
        signIn("Ali Khan", ALI);
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> !MainActivity.tvpoints.getText().toString().equals("0"));
        assertEquals("Ali Khan", MainActivity.nav_name.getText().toString());
        assertEquals(4, ((ListView) activity.findViewById(R.id.middle)).getAdapter().getCount());
    }
}
