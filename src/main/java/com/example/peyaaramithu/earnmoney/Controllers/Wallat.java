package com.example.peyaaramithu.earnmoney.Controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.example.peyaaramithu.earnmoney.BaseClass;
import com.example.peyaaramithu.earnmoney.R;
import com.example.peyaaramithu.earnmoney.Views.Adaptor_fragment_PaymentMethods;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Wallat extends AppCompatActivity {

    private AdView mAdView;
    public static Context mcontext;
    public static Activity activity;
    public static Button btnpoint,btnpayment;
    public static FrameLayout frameLayout;
    public static EditText editText;
    public static String databasePoints,databaseBalance="";
    TextView btnpaymenttxt,btnpointtxt;
    LinearLayout linearLayout;
    public static InterstitialAd mInterstitialAd;
    TextView userName,userBalance,userPoints;
    public static CircleImageView userimage;
    ImageView btnback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallat);
        btnpoint= findViewById(R.id.wallet_btnpoints);
        btnpayment=findViewById(R.id.wallet_btnpayment);
        userName=findViewById(R.id.wallet_username);
        userBalance=findViewById(R.id.wallet_userbalance);
        userPoints=findViewById(R.id.wallet_userpoints);
        userimage=findViewById(R.id.wallet_image);
        frameLayout=findViewById(R.id.activitywallat_framelayout);
        btnback=findViewById(R.id.wallet_back);
        linearLayout=findViewById(R.id.wallet_linear);
        mcontext=this;
        activity=this;
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new  AdRequest.Builder().build());

        getUserData();


        getSupportFragmentManager().beginTransaction().replace(R.id.activitywallat_framelayout,new convertPoints()).commit();

        btnpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnpayment.setBackgroundResource(R.drawable.border_shape5);
                btnpayment.setTextColor(Color.BLACK);
                btnpoint.setBackgroundResource(R.drawable.border_shape4);
                btnpoint.setTextColor(Color.WHITE);
                getSupportFragmentManager().beginTransaction().replace(R.id.activitywallat_framelayout,new convertPoints()).commit();

            }
        });
        userimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Wallat.this,GoogleSignInData.class));
            }
        });

        btnpayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnpayment.setBackgroundResource(R.drawable.border_shape4);
                btnpayment.setTextColor(Color.WHITE);
                btnpoint.setBackgroundResource(R.drawable.border_shape5);
                btnpoint.setTextColor(Color.BLACK);
                getSupportFragmentManager().beginTransaction().replace(R.id.activitywallat_framelayout,new paymentMethod()).commit();
            }
        });

        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Wallat.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void getUserData() {
        final SVProgressHUD svProgressHUD=new SVProgressHUD(this);
        svProgressHUD.show();

        final StringRequest request=new StringRequest(Request.Method.POST, BaseClass.kgetUserData, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    if (jsonObject.getString("msg").equals("success")) {
                        JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                        JSONObject jsonObjectData = jsonArray.getJSONObject(0);
                        userName.setText(jsonObjectData.getString("name"));
                        if(userName.getText().equals("null")) userName.setText(jsonObjectData.getString("phone"));
                        userPoints.setText(jsonObjectData.getString("points") + ":Points");
                        userBalance.setText(jsonObjectData.getString("balance") + ":PKR");
                        Glide.with(getApplicationContext()).load(MainActivity.userprofilePhoto).into(userimage);
                        databasePoints = jsonObjectData.getString("points");
                        databaseBalance = jsonObjectData.getString("balance");
                        svProgressHUD.dismiss();
                    }else{
                        svProgressHUD.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    svProgressHUD.dismiss();
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.v("myerror",error.toString());
                svProgressHUD.dismiss();
            }
        }){
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<>();
                params.put("account_email",MainActivity.nav_email.getText().toString());
                return  params;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(70000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(getApplicationContext()).addToRequestQueue(request);
    }


    public static class convertPoints extends Fragment{
        TextView tvsetBalance;
        Button btnsubmit;

        @Nullable
        @Override
        public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_convertpoints, container, false);
            editText = view.findViewById(R.id.groups);
            tvsetBalance=view.findViewById(R.id.history);
            btnsubmit=view.findViewById(R.id.group_divider);

            MobileAds.initialize(mcontext, "ca-app-pub-0000000000000000~0000000000");
            AdView mAdView = view.findViewById(R.id.adView1);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String st = editText.getText().toString();

                    try {
                        float points = Float.parseFloat(databasePoints);
                        if (st.matches("")) {
                            editText.setError("Not empty");
                        } else {
                            float value = Float.parseFloat(st);
                            if (value <= points) {
                                tvsetBalance.setText("Balance " + (value / 1000 * 30) + "PKR");
                            } else {
                                editText.setError("Not Enough Points");
                            }
                        }
                    } catch (Exception e) {
                        //Do nothing, the input isn't a valid float or the points haven't come
                    }
                }
            });

                btnsubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                            Toast.makeText(mcontext, "Please Check Back Later", Toast.LENGTH_SHORT).show();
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

                            }

                            @Override
                            public void onAdLeftApplication() {

                            }

                            @Override
                            public void onAdClosed() {
                                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                                if(editText.getError()!=null || databasePoints==null || !editText.getText().toString().matches("[0-9]+")){
                                    Toast.makeText(mcontext, "Something Is Wrong", Toast.LENGTH_SHORT).show();
                                }else{
                                    int subtract = Integer.parseInt(databasePoints) - Integer.parseInt(editText.getText().toString());
                                    Float balance=Float.parseFloat(editText.getText().toString());
                                    float currentbalance=Float.parseFloat(databaseBalance);
                                    convertpointtobalance(String.valueOf(subtract),String.valueOf(currentbalance+(balance/1000*30)));
                                }
                            }
                        });
                    }
                });


            return view;
        }

    }

    private static void convertpointtobalance(final String strpoints, final String strbalance) {
        StringRequest request=new StringRequest(Request.Method.POST,BaseClass.kconvertpointtobalance, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("msg").equals("success")) {
                        insertpointintohistorytable(MainActivity.nav_email.getText().toString(),"Points Convert","loss", editText.getText().toString(),strpoints);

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
                params.put("email",MainActivity.nav_email.getText().toString());
                params.put("points",strpoints);
                params.put("balance",strbalance);
                return  params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(mcontext).addToRequestQueue(request);

    }

    public static void insertpointintohistorytable(final String email, final String pointsvia, final String win, final String points, final String currentpoints) {
        StringRequest request=new StringRequest(Request.Method.POST, BaseClass.kaddhistory, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("msg").equals("success")) {
                        Toast.makeText(mcontext, "Points Converted Successfully", Toast.LENGTH_SHORT).show();
                        mcontext.startActivity(new Intent(mcontext,MainActivity.class));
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
                params.put("collegemail",email);
                params.put("pointsvia",pointsvia);
                params.put("win-loss",win);
                params.put("points",points);
                params.put("currentpoints",currentpoints);
                return  params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(mcontext).addToRequestQueue(request);

    }

    public static class paymentMethod extends Fragment{
        RecyclerView recyclerView;

        ArrayList<Integer> arrimages=new ArrayList<>();

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view= inflater.inflate(R.layout.fragment_paymentmethods,container,false);
            recyclerView=view.findViewById(R.id.gone);

            arrimages.add(R.drawable.olliegig);
            arrimages.add(R.drawable.button_shape_googleplus);
            arrimages.add(R.drawable.button_shape);
            arrimages.add(R.drawable.button_shape_facebook);

            Adaptor_fragment_PaymentMethods obj=new Adaptor_fragment_PaymentMethods(mcontext,activity,arrimages);
            GridLayoutManager gridLayout=new GridLayoutManager(mcontext,1);
            recyclerView.setLayoutManager(gridLayout);
            recyclerView.setAdapter(obj);

            return view;
        }
    }
}
