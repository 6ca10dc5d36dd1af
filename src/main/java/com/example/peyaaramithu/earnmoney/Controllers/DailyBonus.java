/*
 * Lets the user claim one reward per calendar day by watching a rewarded video ad, then credits
 * points on the server. onCreate builds a date key, looks it up in the "REWARD" preferences and
 * checks the device's automatic time and time zone settings, and enables the claim button only
 * when all three allow it. A click shows the preloaded video, and the ad SDK then calls
 * onRewarded, which starts getUserData; on success that calls updatepoints1 with the email, points
 * and spin count it read. The date key is written only after the update succeeds, so a failed
 * request leaves today unclaimed.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.peyaaramithu.earnmoney.BaseClass;
import com.example.peyaaramithu.earnmoney.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DailyBonus extends AppCompatActivity implements RewardedVideoAdListener {
    /**
     * Static so other classes can reach these views; they point at the widgets of the most
     * recently created instance.
     */
    public static TextView tvremainTime;
    public static Button btngetReward;
    ImageView btnback;
     int day, year;

    private AdView mAdView;
    private AdView mAdView1;
    int month;
    Calendar calendar;
    /**
     * Today's date key, read in onCreate and written in updatepoints1; both must use the same
     * format.
     */
    String todaystring;
    Context context;
    /**
     * "REWARD" preferences, holding one boolean per claimed date key.
     */
    SharedPreferences timepref;
    Boolean currentday;
    int pointreward;
    /**
     * Rewarded video instance; its lifecycle is forwarded from onResume, onPause and onDestroy.
     */
    private RewardedVideoAd mRewardedVideoAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_bonus);
        tvremainTime = findViewById(R.id.dialog_remainspinnbtnok);
        btnback = findViewById(R.id.design_menu_item_text);
        btngetReward = findViewById(R.id.design_navigation_view);
        context = this;

        // The ads SDK is initialized before the banner and rewarded ads below are requested.
        MobileAds.initialize(DailyBonus.this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest2);
        // Use an activity context to get the rewarded video instance.
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Registers this activity so the SDK delivers onRewarded and the other callbacks below to
        // it.
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        // Preloads a video so one is likely ready when the button is clicked.
        loadRewardedVideoAd();

        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts a new MainActivity instead of finishing this one.
                Intent backintent = new Intent(DailyBonus.this, MainActivity.class);
                startActivity(backintent);

            }
        });

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), so the date key holds the zero-based month;
        // changing the key format would make earlier claims unrecognised.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Hour and minute are only logged; nothing else uses them.
        Log.v("javajavajava", hour + "," + minute);

        // One reward per calendar day, remembered under a date key
        todaystring = year + "-" + month + "-" + day;
        timepref = getSharedPreferences("REWARD", MODE_PRIVATE);
        // False when no claim is stored under today's key, including on first run.
        currentday = timepref.getBoolean(todaystring, false);

        // Claiming needs today unclaimed and both automatic zone and automatic time on, so the
        // date key follows network-provided time rather than a manually set clock.
        if (!currentday && isZoneAutomatic(context) && isTimeAutomatic(context)) {

            btngetReward.setEnabled(true);
            btngetReward.setText("Collect your daily reward!");
            btngetReward.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // If no ad has loaded yet, nothing is shown and the user is asked to return
                    // later; a new load is requested after each close in onRewardedVideoAdClosed.
                    if (mRewardedVideoAd.isLoaded()) {
                        mRewardedVideoAd.show();
                        Toast.makeText(context, "Get Daily reward", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(DailyBonus.this, "Please Check Back Later", Toast.LENGTH_SHORT).show();
                    }
                }

            });
        } else {
            // The same message is shown whether today is already claimed or automatic time
            // settings are off.
            Toast.makeText(context, "Your daily reward is over!", Toast.LENGTH_SHORT).show();
            btngetReward.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * First step of the claim chain: fetches the account row for the email shown in MainActivity's
     * navigation header and passes its email, points and spin count to updatepoints1. Only the
     * first row of data is read; on a non-success msg or a JSON error the chain stops and nothing
     * is recorded.
     */
    private void getUserData(final int pointreward) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseClass.kgetUserData,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String msg = json.getString("msg");
                            if (msg.equals("success")) {
                                // "data" holds a JSON string that is parsed a second time as an
                                // array.
                                JSONArray jsonarra = new JSONArray(json.getString("data"));
                                JSONObject jsonobj = jsonarra.getJSONObject(0);
                                String nav_email = jsonobj.getString("Email");
                                String points = jsonobj.getString("points");
                                String spinn_trail = jsonobj.getString("spinn_trail");
                                updatepoints1(pointreward, nav_email, points, spinn_trail);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.v("myerror", error.toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // getParams runs when the request is sent, so MainActivity.nav_email must already
                // hold the account email.
                params.put("account_email", MainActivity.nav_email.getText().toString());
                return params;
            }
        };
        // Very large initial timeout in milliseconds, with the default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Second step: posts the new totals computed in getParams from the values getUserData read.
     * For example, points "350" and spinn_trail "4" are sent as 550 and 14.
     */
    private void updatepoints1(final int pointreward, final String email, final String points, final String spinn_trail) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseClass.kupdatepoints,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String msg = json.getString("msg");
                            if (msg.equals("success")) {
                                // On success, resets "pointreward" in "userData" and marks today's
                                // key in timepref, so onCreate hides the button until the date
                                // changes.
                                SharedPreferences prefreware = getApplicationContext().getSharedPreferences("userData", MODE_PRIVATE);
                                SharedPreferences.Editor editorreware = prefreware.edit();
                                editorreware.putInt("pointreward", 0);
                                editorreware.apply();
                                SharedPreferences.Editor editor = timepref.edit();
                                editor.putBoolean(todaystring, true);
                                editor.apply();
                                btngetReward.setVisibility(View.INVISIBLE);

                                // Repeats the total sent to the server so MainActivity's points
                                // label matches it without another fetch.
                                int totalpoints = Integer.parseInt(points) + 200;
                                MainActivity.tvpoints.setText(String.valueOf(totalpoints));
                                Intent backintent = new Intent(DailyBonus.this, MainActivity.class);
                                startActivity(backintent);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.v("myerror", error.toString());
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Both strings from the server must parse as integers.
                int updatetrails = Integer.parseInt(spinn_trail) + 10;
                int totalpoints = Integer.parseInt(points) + 200;
                params.put("account_email", email);
                params.put("account_points", String.valueOf(totalpoints));
                params.put("spinn_trail", String.valueOf(updatetrails));
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(500000000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    // Whether the device uses network-provided time / time zone
    public static boolean isTimeAutomatic(Context context) {
        // Reads Settings.Global on API 17 and above and Settings.System below; the default 0 makes
        // a missing setting count as off.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                android.provider.Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1 :
                android.provider.Settings.System.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    public static boolean isZoneAutomatic(Context context) {
        // Same check for the automatic time zone setting, chosen by API level in the same way.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ?
                android.provider.Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 0) == 1 :
                android.provider.Settings.System.getInt(context.getContentResolver(), Settings.System.AUTO_TIME_ZONE, 0) == 1;
    }

    // video
    @Override
    public void onRewardedVideoAdLoaded() {

    }
    @Override
    public void onRewardedVideoAdOpened() {
    }
    @Override
    public void onRewardedVideoStarted() {
        Toast.makeText(DailyBonus.this, "Please View the Complete Add for Get Reward", Toast.LENGTH_LONG).show();
    }
    @Override
    public void onRewardedVideoAdClosed() {
        // A shown ad is no longer loaded, so a new one is requested after each close to be ready
        // for the next click.
        loadRewardedVideoAd();
    }
    /**
     * Called by the SDK when the user earns the reward. The button is disabled at once so it
     * cannot start a second claim; the date itself is recorded only later, in updatepoints1.
     * "mypoints" in "SAVING" is overwritten with 200.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        SharedPreferences getpoints = context.getSharedPreferences("SAVING", MODE_PRIVATE);
        SharedPreferences.Editor editorpoints = getpoints.edit();
        editorpoints.putInt("mypoints", 200);
        editorpoints.apply();
        btngetReward.setText("Wait For Next Day");
        btngetReward.setEnabled(false);
        getUserData(200);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }
    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }
    @Override
    public void onRewardedVideoCompleted() {

    }
    private void loadRewardedVideoAd() {
        // Requests a video only when none is loaded, so repeated calls do not replace a ready ad.
        if (!mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                    new AdRequest.Builder().build());
        }
    }
    @Override
    public void onResume() {
        // Forwards the activity's lifecycle to the rewarded ad instance, before the superclass
        // call.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }
    @Override
    public void onPause() {
        mRewardedVideoAd.pause(this);
        super.onPause();
    }
    @Override
    public void onDestroy() {
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }
}
