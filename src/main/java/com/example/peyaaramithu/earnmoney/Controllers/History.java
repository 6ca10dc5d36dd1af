/*
 * Shows the user's name, points and balance copied from MainActivity's labels, plus a pie chart of
 * points earned via "Spin The Wheel" and "Scratch Card". Two POST requests run in sequence:
 * getsumfromhistory1 fetches the spin total and, on success, starts getsumfromhistory2 for the
 * scratch total, which then draws the chart. This order fills arrpointsvia1 so its indexes match
 * the labels in arrmonthe. Tapping a slice stores that slice's label in the static finalpointsvia
 * and opens PointsHistory.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.peyaaramithu.earnmoney.BaseClass;
import com.example.peyaaramithu.earnmoney.R;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class History extends AppCompatActivity {
    PieChart pieChart;
    String months[] = {"Browse&Earn", "Spin The Wheel ", "Scratch Card"};
    /**
     * Slice labels, indexed like arrpointsvia1 and like the chart's x index.
     */
    ArrayList<String> arrmonthe = new ArrayList<>();
    /**
     * Static, so its value stays after this activity is gone.
     */
    public static String finalpointsvia;
    String permition = "no";
    TextView name, tvCurrentPoints, tvCurrentBalance;
    float[] floatval = {222, 556, 2000};
    Button btnViewFullHistory;
    /**
     * Point sums in request order: spin total first, scratch total second.
     */
    ArrayList<Integer> arrpointsvia1 = new ArrayList<>();
    ImageView btnBack;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        pieChart = findViewById(R.id.right_side);
        name = findViewById(R.id.imageView2);
        tvCurrentPoints = findViewById(R.id.imageView3);
        tvCurrentBalance = findViewById(R.id.imageView);
        btnViewFullHistory = findViewById(R.id.activityhisory_btnhistory);
        btnBack = findViewById(R.id.image);
        MobileAds.initialize(History.this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest2);
        btnViewFullHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_fullhistory = new Intent(History.this, PaymentHistory.class);
                startActivity(intent_fullhistory);
            }
        });
        // This order must match the order of the two requests, since setUpPieChart pairs labels
        // and sums by index.
        arrmonthe.add("Spin The Wheel");
        arrmonthe.add("Scratch Card");
        // Reads MainActivity's static views, which must already exist and hold values.
        name.setText(MainActivity.nav_name.getText().toString());
        tvCurrentPoints.setText(MainActivity.tvpoints.getText().toString());
        tvCurrentBalance.setText(MainActivity.tvbalnce.getText().toString());

        // Exceptions while queuing the request are ignored; network and parse errors are handled
        // inside the listeners.
        try {
            getsumfromhistory1();
        } catch (Exception e) {

        }

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // h.getX() is the slice index: 0 selects "Spin The Wheel" and 1 selects "Scratch
                // Card".
                if (h.getX() == 0) {
                    finalpointsvia = arrmonthe.get(0);
                    Intent intent = new Intent(History.this, PointsHistory.class);
                    startActivity(intent);
                } else if (h.getX() == 1) {
                    finalpointsvia = arrmonthe.get(1);
                    Intent intent = new Intent(History.this, PointsHistory.class);
                    startActivity(intent);
                } else if (h.getX() == 2) {
                    finalpointsvia = arrmonthe.get(2);
                    Intent intent = new Intent(History.this, PointsHistory.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onNothingSelected() {

            }

        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentback = new Intent(History.this, MainActivity.class);
                startActivity(intentback);
            }
        });
    }

    /**
     * Pairs arrpointsvia1[i] with arrmonthe[i] for i = 0 and 1; for example, sums [120, 45] give
     * slices "Spin The Wheel" 120 and "Scratch Card" 45. An index that is missing throws, and the
     * catch skips that slice.
     */
    public void setUpPieChart() {
        List<PieEntry> pieEntries = new ArrayList<>();

        for (int i = 0; i <= 1; i++) {
            try {
                pieEntries.add(new PieEntry(arrpointsvia1.get(i), arrmonthe.get(i)));
            } catch (Exception e) {

            }
        }

        PieDataSet dataSet = new PieDataSet(pieEntries, "");

        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
        dataSet.setValueLineColor(Color.blue(23));
        // This call replaces the colour set on the line above, and the next setting then uses
        // slice colours for value lines.
        dataSet.setValueLineColor(Color.WHITE);
        dataSet.setSliceSpace(3f);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawValues(true);
        dataSet.notifyDataSetChanged();


        PieData data = new PieData(dataSet);
        data.notifyDataChanged();

        Description description = new Description();
        description.setText("");
        pieChart.setDescription(description);
        pieChart.animateY(1000);
        // Replaces the Y-only animation started on the line above.
        pieChart.animateXY(1000, 2000);

        pieChart.setDrawSliceText(true);
        pieChart.setDrawSlicesUnderHole(true);
        pieChart.setCenterTextSize(15);
        pieChart.setUsePercentValues(false);
        pieChart.setDrawCenterText(true);

        pieChart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);
        pieChart.setCenterTextColor(Color.BLACK);
        // Overrides the size of 15 set earlier.
        pieChart.setCenterTextSize(16f);
        pieChart.setCenterText("Win Points");
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.rgb(255, 255, 255));
        pieChart.setTransparentCircleColor(Color.rgb(255, 255, 255));
        pieChart.setTransparentCircleAlpha(110);


        // The data is set before invalidate so the redraw uses it.
        pieChart.setData(data);
        pieChart.notifyDataSetChanged();
        pieChart.invalidate();
    }

    // get spinn points
    private void getsumfromhistory1() {
        // Posts the account email with pointsvia "Spin The Wheel" and reads "sum(points)" from the
        // first row of the returned data.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseClass.kgetsumfromhistory,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String msg = json.getString("msg");
                            if (msg.equals("success")) {
                                JSONArray jsonarra = new JSONArray(json.getString("data"));
                                JSONObject jsonobj = jsonarra.getJSONObject(0);
                                String get_sumpoints = jsonobj.getString("sum(points)");
                                // An empty or JSON-null sum is stored as 0, so the spin total
                                // still takes index 0.
                                if (get_sumpoints.equals("") || jsonobj.isNull("sum(points)")) {
                                    arrpointsvia1.add(0);
                                } else {
                                    try {
                                        // A value that is not an integer string throws here and
                                        // adds nothing.
                                        int point = Integer.parseInt(get_sumpoints);
                                        arrpointsvia1.add(point);
                                    } catch (Exception e) {

                                    }
                                }
                                try {
                                    // Chained here so the scratch request starts only after the
                                    // spin total is stored, keeping the index order.
                                    getsumfromhistory2();
                                } catch (Exception e) {

                                }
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
                params.put("pointsvia", "Spin The Wheel");
                return params;
            }
        };
        // Initial timeout of 50000 ms, with the default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    // get scrach points
    private void getsumfromhistory2() {
        // Same request for "Scratch Card"; on success the second sum is appended and the chart is
        // drawn. On an error or a non-success msg the chart is never set up.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseClass.kgetsumfromhistory,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject json = new JSONObject(response);
                            String msg = json.getString("msg");
                            if (msg.equals("success")) {
                                JSONArray jsonarra = new JSONArray(json.getString("data"));
                                JSONObject jsonobj = jsonarra.getJSONObject(0);
                                String get_sumpoints = jsonobj.getString("sum(points)");
                                if (get_sumpoints.equals("") || jsonobj.isNull("sum(points)")) {
                                    arrpointsvia1.add(0);
                                } else {
                                    try {
                                        int point = Integer.parseInt(get_sumpoints);
                                        arrpointsvia1.add(point);
                                    } catch (Exception e) {

                                    }
                                }
                                setUpPieChart();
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
                params.put("pointsvia", "Scratch Card");
                return params;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }
}
