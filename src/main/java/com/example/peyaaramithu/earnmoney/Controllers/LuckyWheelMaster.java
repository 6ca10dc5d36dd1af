/*
 * Runs a spin-the-wheel game against the backend. onCreate keeps the spin button disabled until
 * getUserData loads the user's points and remaining trials. A click picks a random segment and
 * animates the wheel onto it. Only when the animation ends does updatepoints post the new totals.
 * On a success reply it updates the local counters, shows the prize, records a history row through
 * addhistory and re-enables the button. The points and trials fields are the state all three
 * requests read or write, and disabling the button keeps spins from overlapping.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import android.os.Bundle;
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

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Spin the wheel: each spin takes one trial and wins the prize of the segment the wheel stops on.
public class LuckyWheelMaster extends AppCompatActivity {
    /**
     * Prize per segment, indexed by the random segment number. Its length, 8, also makes each
     * segment 45 degrees wide. The last segment pays 0 but still costs a trial.
     */
    static final int[] prizes = {10, 20, 50, 5, 100, 15, 30, 0};
    TextView tvpoints, tvtrials, tvresult;
    ImageView wheel;
    Button btnspin;
    /**
     * Local copy of the user's totals. It is set from getUserData and afterwards changed only when
     * the server accepts an update.
     */
    int points, trials;
    Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_wheel_master);
        tvpoints = findViewById(R.id.wheel_points);
        tvtrials = findViewById(R.id.wheel_trials);
        tvresult = findViewById(R.id.wheel_result);
        wheel = findViewById(R.id.wheel_image);
        btnspin = findViewById(R.id.wheel_spin);
        // Stays disabled until getUserData succeeds, so no spin can run with trials still at its
        // default 0.
        btnspin.setEnabled(false);
        getUserData();

        btnspin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check uses only the local count that getUserData filled in.
                if (trials <= 0) {
                    Toast.makeText(LuckyWheelMaster.this, "No spin trials left", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Disabled through the animation and the request, so a second click cannot start a
                // spin before the first one's totals are written.
                btnspin.setEnabled(false);
                // Uniform index from 0 to 7 into prizes.
                final int segment = random.nextInt(prizes.length);
                // Target = current + 1080 - (current mod 360) + segment*45. From 0 with segment 2
                // this gives 1170. From 1170 with segment 5 it gives 1170+1080-90+225 = 2385,
                // whose angle mod 360 is 225 = 5*45.
                wheel.animate().rotation(wheel.getRotation() + 1080 - wheel.getRotation() % 360 + segment * 360f / prizes.length)
                        .setDuration(2000).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The prize is sent only after the wheel stops, so the result text cannot
                        // appear before the animation ends.
                        updatepoints(prizes[segment]);
                    }
                });
            }
        });
    }

    private void showData() {
        tvpoints.setText(points + " Points");
        tvtrials.setText(trials + " Spins left");
    }

    /**
     * Loads points and spinn_trail for the signed-in email. Both arrive as strings in the first
     * element of a JSON array, which itself comes as a string under data; hence the nested parse
     * and parseInt. Any reply other than msg success, or a JSON error, leaves the button disabled.
     */
    private void getUserData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseClass.kgetUserData,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            if (json.getString("msg").equals("success")) {
                                JSONObject jsonobj = new JSONArray(json.getString("data")).getJSONObject(0);
                                points = Integer.parseInt(jsonobj.getString("points"));
                                trials = Integer.parseInt(jsonobj.getString("spinn_trail"));
                                showData();
                                btnspin.setEnabled(true);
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
                // Reads the email from MainActivity's static nav_email view, so MainActivity must
                // have set that view first.
                params.put("account_email", MainActivity.nav_email.getText().toString());
                return params;
            }
        };
        // 50-second timeout per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Posts the totals the spin would produce, not the prize. With 120 points, 3 trials and a
     * prize of 50 it sends account_points 170 and spinn_trail 2. The local fields change only on a
     * success reply, so a failed request leaves them as they were.
     */
    private void updatepoints(final int prize) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseClass.kupdatepoints,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            if (json.getString("msg").equals("success")) {
                                // Applied only after the server confirms, matching the values sent
                                // in getParams.
                                points += prize;
                                trials--;
                                showData();
                                tvresult.setText("You won " + prize + " Points");
                                // By now points already includes the prize, so currentpoints in
                                // the history row is the new total.
                                addhistory(prize);
                                btnspin.setEnabled(true);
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
                        // An error re-enables the button without touching the counters, so the
                        // same trial can be spun again.
                        btnspin.setEnabled(true);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("account_email", MainActivity.nav_email.getText().toString());
                params.put("account_points", String.valueOf(points + prize));
                params.put("spinn_trail", String.valueOf(trials - 1));
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Records a winning spin. Its reply body is ignored and errors are only logged, so the points
     * already saved by updatepoints stay as they are either way.
     */
    private void addhistory(final int prize) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseClass.kaddhistory,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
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
                // The email is sent under collegemail here, not under account_email as in the
                // other two requests.
                params.put("collegemail", MainActivity.nav_email.getText().toString());
                params.put("pointsvia", "Spin The Wheel");
                params.put("win-loss", "win");
                params.put("points", String.valueOf(prize));
                params.put("currentpoints", String.valueOf(points));
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }
}
