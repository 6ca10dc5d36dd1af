package com.example.peyaaramithu.earnmoney.Controllers;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.example.peyaaramithu.earnmoney.BaseClass;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewService extends Service {
    Handler handler;
    Runnable runnable;
    int timeCount = 0;  // Seconds counted since the last reward
    public static InterstitialAd mInterstitialAd;

    public WebViewService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.v("javawebservice","service start");
        return Service.START_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd .setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Creation of handler and runnable
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Runs every second; after 180 ticks shows the ad and rewards points
                if (timeCount >= 180) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {

                        }

                        @Override
                        public void onAdOpened() {
                            timeCount=0;
                        }

                        @Override
                        public void onAdLeftApplication() {

                        }

                        @Override
                        public void onAdClicked() {
                            timeCount=0;
                        }
                        @Override
                        public void onAdClosed() {
                            timeCount=0;
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    });

                    timeCount=0;
                    getUserData(20);
                }else{
                    timeCount++;
                    Log.v("javawebservice",""+timeCount);
                }

                handler.postDelayed(this, 1000);
            }
        };
        // Start the initial runnable task by posting through the handler
        handler.postDelayed(runnable, 1000);
    }

    @Override
    public void onDestroy() {
        Log.v("javawebservice","service stop");
        handler.removeCallbacks(runnable);  // Stop the repeating runnable
        super.onDestroy();
    }

    private void getUserData(final int pointreward) {
        final StringRequest request=new StringRequest(Request.Method.POST, BaseClass.kgetUserData, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if(jsonObject.getString("msg").equals("success")){
                        JSONArray jsonArray=new JSONArray(jsonObject.getString("data"));
                        JSONObject jsonObjectData=jsonArray.getJSONObject(0);
                        String email=jsonObjectData.getString("Email");
                        String points=jsonObjectData.getString("points");
                        String spinntrail=jsonObjectData.getString("spinn_trail");
                        updatepoints1(pointreward,email,points,spinntrail);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.v("myerror",error.toString());

            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                params.put("account_email",MainActivity.nav_email.getText().toString());
                return  params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(500000000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(getApplicationContext()).addToRequestQueue(request);
    }

    private void updatepoints1(final int pointreward, final String email, final String points, final String spinntrail) {
        StringRequest request=new StringRequest(Request.Method.POST, BaseClass.kupdatepoints, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if(jsonObject.getString("msg").equals("success")){
                        SharedPreferences preferences=getApplicationContext().getSharedPreferences("userData",MODE_PRIVATE);
                        SharedPreferences.Editor editor=preferences.edit();
                        editor.putInt("pointreward", 0);
                        editor.apply();
                        int totalpoints=Integer.parseInt(points)+30;
                        MainActivity.tvpoints.setText(String.valueOf(totalpoints));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.v("myerror",error.toString());
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                int totalpoints=Integer.parseInt(points)+30;
                params.put("account_email",email);
                params.put("account_points",String.valueOf(totalpoints));
                params.put("spinn_trail",spinntrail);
                return params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(500000000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(getApplicationContext()).addToRequestQueue(request);
    }
}
