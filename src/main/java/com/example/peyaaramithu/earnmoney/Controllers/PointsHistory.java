/*
 * Lists the signed-in user's history rows for one source. onCreate titles the screen with
 * History.finalpointsvia and calls gethistory. gethistory posts the email and that source and, on
 * a success reply, turns each returned row into one line of text in a plain list.
 * History.finalpointsvia must be set before this screen starts, since both the title and the
 * request read it.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.peyaaramithu.earnmoney.BaseClass;
import com.example.peyaaramithu.earnmoney.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// The signed-in user's history rows for the source chosen on the History chart.
public class PointsHistory extends AppCompatActivity {
    ListView listView;
    /**
     * Filled once per onCreate, and the adapter is attached only after the whole list is built.
     */
    ArrayList<String> arrhistory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_history);
        setTitle(History.finalpointsvia);
        listView = findViewById(R.id.points_history_list);
        gethistory();
    }

    private void gethistory() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseClass.kgethistory,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            // Any other msg leaves the list empty.
                            if (json.getString("msg").equals("success")) {
                                // data holds the rows as a JSON array encoded as a string, hence
                                // the second parse.
                                JSONArray jsonarra = new JSONArray(json.getString("data"));
                                for (int i = 0; i < jsonarra.length(); i++) {
                                    JSONObject row = jsonarra.getJSONObject(i);
                                    // A row with pointsvia Spin The Wheel, win-loss win, points 40
                                    // and time T becomes "Spin The Wheel win 40 Points, T". If any
                                    // row lacks one of these keys, JSONException skips the adapter
                                    // line and nothing is shown.
                                    arrhistory.add(row.getString("pointsvia") + " " + row.getString("win-loss") + " "
                                            + row.getString("points") + " Points, " + row.getString("time"));
                                }
                                listView.setAdapter(new ArrayAdapter<>(PointsHistory.this, android.R.layout.simple_list_item_1, arrhistory));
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
                params.put("account_email", MainActivity.nav_email.getText().toString());
                // The same static value that set the title selects which source's rows come back.
                params.put("pointsvia", History.finalpointsvia);
                return params;
            }
        };
        // 50-second timeout per attempt with Volley's default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }
}
