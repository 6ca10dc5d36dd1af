/*
 * Builds the home screen once a user name and email are stored in the "userData" preferences;
 * otherwise it hands off to LandingPage. onCreate wires the drawer, the navigation header, the
 * four-item earn list, the wallet buttons, the swipe deck and an interstitial ad, then starts
 * GiftTimeServices and requests the account's points and balance. Each server call here posts the
 * account email, read from nav_email, to a BaseClass endpoint through its shared Volley queue.
 * Closing a watched ad chains getUserDataa into updatepoints1, which writes points plus 5 and then
 * restarts this activity so the totals reload. Several fields are static so other screens, such as
 * PaymentHistory, can read the profile values.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import android.annotation.TargetApi;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.androidsx.rateme.RateMeDialog;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.bumptech.glide.Glide;
import com.daprlabs.aaron.swipedeck.SwipeDeck;
import com.example.peyaaramithu.earnmoney.BaseClass;
import com.example.peyaaramithu.earnmoney.Models.HomelistModel;
import com.example.peyaaramithu.earnmoney.Models.RealmUserData;
import com.example.peyaaramithu.earnmoney.R;
import com.example.peyaaramithu.earnmoney.Views.HomelistAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.iid.FirebaseInstanceId;

import de.hdodenhof.circleimageview.CircleImageView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static view and ad references stay pointed at the views of the most recent MainActivity
     * instance, so other classes can reach them without holding this activity.
     */
    public static GifImageView btngif;
    public static  TextView nav_name,nav_email,tvpoints ,tvbalnce ;
    LinearLayout cardView1,cardView2;
    Realm realm;
    public static InterstitialAd mInterstitialAd;
    private ActionBarDrawerToggle mToggle;
    private DrawerLayout mDrawerLayout;
    Toolbar toolbar;
    NavigationView navigationView;
    /**
     * Profile values read from the "userData" preferences in onCreate; PaymentHistory reads
     * userprofilePhoto and userprofileName directly from here.
     */
    public static String userprofilePhoto, userprofileName, userprofileEmail;
    public static CircleImageView profileImage;
    ListView listView;
    LinearLayout btntakeattendence, btntakeattendence1;
    SharedPreferences sharedPreferences;
    SwipeDeck cardStack;
    ArrayList<String> arrmonthe = new ArrayList<>();
    /**
     * Filled by getsumfromhistory, one int per successful reply, in the order the replies arrive
     * rather than the order of arrmonthe.
     */
    public static ArrayList<Integer> arrpointsvia = new ArrayList<>();
    ArrayList<String> proname = new ArrayList<>();
    ArrayList<String> price = new ArrayList<>();
    /*..................  volley Code .......................*/
    SVProgressHUD svProgressHUD;
    /**
     * Firebase instance ID token captured in onCreate and stored with the name and email in Realm.
     */
    public String token;

    /**
     * Requires both stored name and email before any layout wiring; the ordering below matters
     * because getUserData and insertDataToRealm read nav_name and nav_email, which are only filled
     * further down.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tvbalnce = findViewById(R.id.navigation_header);
        cardView1 = findViewById(R.id.btngift);
        cardView2 = findViewById(R.id.button);
        btngif = findViewById(R.id.buttonPanel);
        btntakeattendence = findViewById(R.id.btngift);
        btntakeattendence1 = findViewById(R.id.button);
        cardStack = findViewById(R.id.textView4);

        //advertisement


        mInterstitialAd = new InterstitialAd(MainActivity.this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(new AdRequest.Builder().build());



        // A missing key and an empty string both come back as "", so either one counts as not
        // signed in.
        SharedPreferences sharedPreferences = getSharedPreferences("userData", MODE_PRIVATE);

        String userName = sharedPreferences.getString("userName", "");
        String userEmail = sharedPreferences.getString("userEmail", "");

        // The early return keeps the rest of setup from running on an activity that is already
        // finishing, so toolbar, drawer and header views are never bound in that case.
        if (userEmail.equals("")||userName.equals("")) {
            Intent intent = new Intent(getApplicationContext(), LandingPage.class);
            startActivity(intent);
            finish();
            return;
        }
        toolbar = findViewById(R.id.trasactiondetail_id);
        toolbar.setTitle("");
        navigationView = findViewById(R.id.packed);
        mDrawerLayout = findViewById(R.id.expanded_menu);

        tvpoints = findViewById(R.id.wallet_btnpoints);

        navigationView.setNavigationItemSelectedListener(this);
        final ListView listView = findViewById(R.id.middle);
        setSupportActionBar(toolbar);
        mToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.open, R.string.close);
        mDrawerLayout.addDrawerListener(mToggle);
        mToggle.syncState();
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setHomeAsUpIndicator(R.drawable.ic_menu_black_24dp);
        setSwipCard();



        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fadein);

        cardView1.startAnimation(anim);
        cardView2.startAnimation(anim);

        /*.............Get Value from simple preferences................*/

        SharedPreferences spff = getSharedPreferences("userData", MODE_PRIVATE);
        // Same preferences as above, but with a visible default; after the check at the top, both
        // keys are known to be non-empty here.
        String userprofilenamee= spff.getString("userName", "No name defined");//"No name defined" is the default value.
        userprofileName = userprofilenamee;
        String userprofileemail= spff.getString("userEmail", "No name defined");//"No name defined" is the default value.
        userprofilePhoto= spff.getString("UserPhoto", "No name defined");//"No name defined" is the default value.
        /*................. Reset spinner trial permission in shared preference................*/

        SharedPreferences getshared = getApplicationContext().getSharedPreferences("userData", MODE_PRIVATE);
        // Every creation of this screen resets "spinnertrailperission" to "no" in the shared
        // "userData" preferences.
        SharedPreferences.Editor mydata = getshared.edit();
        mydata.putString("spinnertrailperission","no");
        mydata.apply();
        /*................ Set Data into List for spiner And History..................*/





        arrmonthe.add("Spin The Wheel");
        // arrmonthe now holds two labels; setdata sends each one as the pointsvia parameter of a
        // history-sum request.
        arrmonthe.add("Scratch Card");


        View navHeader = navigationView.getHeaderView(0);


        nav_name = navHeader.findViewById(R.id.webview);

        nav_name.setText(userprofilenamee);

        nav_email = navHeader.findViewById(R.id.fill_vertical);

        nav_email.setText(userprofileemail);

        profileImage = navHeader.findViewById(R.id.scrach_back);
        Glide.with(getApplicationContext()).load(userprofilePhoto).into(profileImage);

        // startService returns null when no matching service can be found; in that case the start
        // is attempted a second time.
        Intent i = new Intent(this, GiftTimeServices.class);
        if (startService(i) == null) {
            startService(i);
        }



        // The order of these four entries fixes the meaning of position 0 to 3 in the click
        // listener below.
        ArrayList<HomelistModel>list = new ArrayList<HomelistModel>();
        list.add(new HomelistModel("Daily Bonus",R.drawable.giphy));
        list.add(new HomelistModel("Spin The Wheel & Earn",R.drawable.spingift3));
        list.add(new HomelistModel(" Earn With Web",R.drawable.fraagmentconvertpointbackground));
        list.add(new HomelistModel("Invite Friends & Earn",R.drawable.firefox));

        // The token can be null if Firebase has not produced one yet; it is passed on unchanged to
        // Realm.
        token = FirebaseInstanceId.getInstance().getToken();
        getUserData();

         // Values come from the header TextViews filled above, so a new RealmUserData row is
         // created on every onCreate that gets this far.
         insertDataToRealm(nav_name.getText().toString(),nav_email.getText().toString(),token);

        HomelistAdapter adapter = new HomelistAdapter(MainActivity.this,list);
        listView.setAdapter(adapter);
        // Positions 0 to 2 open their screen with a scene transition that shares tvpoints under
        // the name "pointshare"; position 3 starts InviteFriends without any transition.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0){
                    Intent intent = new Intent(MainActivity.this,DailyBonus.class);
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(MainActivity.this, tvpoints, "pointshare");

                    startActivity(intent, options.toBundle());

                }
                if (position == 1){
                    Intent intent = new Intent(MainActivity.this,LuckyWheelMaster.class);
                   ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(MainActivity.this, tvpoints, "pointshare");
                    startActivity(intent, options.toBundle());

                }
                if (position == 2){
                    Intent intent = new Intent(MainActivity.this,WebView.class);
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(MainActivity.this, tvpoints, "pointshare");
                    startActivity(intent, options.toBundle());
                }
                if (position == 3){
                    Intent intent = new Intent(view.getContext(),InviteFriends.class);
                    startActivity(intent);
                }
            }
        });

        // Open wallet
        btntakeattendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,Wallat.class);
                startActivity(intent);
            }
        });
        // cardView1 and btntakeattendence are bound to the same btngift view, and cardView2 and
        // btntakeattendence1 to the same button view, so the faded-in cards are the ones that open
        // Wallat.
        btntakeattendence1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this,Wallat.class);
                startActivity(intent);



            }
        });

        // Each tap shows the interstitial only if it has finished loading, and otherwise tells the
        // user to try later.
        btngif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    Toast.makeText(getApplicationContext(),"Please Check Back Later",Toast.LENGTH_SHORT).show();
                }
                // The listener is replaced on every tap, after show() is called, so it is in place
                // when the shown ad is later dismissed.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // Only closing the ad leads to the points refresh and the +5 update; the
                        // other callbacks do nothing.
                        getUserDataa();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {

                    }

                    @Override
                    public void onAdLeftApplication() {

                    }

                    @Override
                    public void onAdOpened() {

                    }
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdClicked() {

                    }
                });
            }
        });
    }
    /**
     * Closes and then reopens the start drawer, then dispatches on the menu item id; any id not
     * matched below still returns true, so the selection is treated as handled.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        closedrawer();
        showdrawer();
        int id = menuItem.getItemId();

        // Starts a fresh MainActivity on top without finishing this one.
        if (id == R.id.imageView6){
            Intent intent = new Intent(MainActivity.this,MainActivity.class);
            startActivity(intent);
        }
       else if (id == R.id.wrap_content){
            startActivity(new Intent(MainActivity.this,Wallat.class));
        }
        else if (id == R.id.ifRoom){
            startActivity(new Intent(MainActivity.this, History.class));
        }
        else if (id == R.id.light){
            startActivity(new Intent(MainActivity.this, InviteFriends.class));
        }
      else if (id == R.id.signUp_editpassword){

            // Any exception from building or launching the share chooser is swallowed, so a failed
            // share leaves the screen as it is.
            try {
                //Start new activity with the given Intent
                Intent intent=new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                String sAux = "\nLet me recommend you this application\n\n";
                sAux = sAux + "https://play.google.com/store/apps/details?id=com.example.earnmoney";
                intent.putExtra(Intent.EXTRA_TEXT, sAux);
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch(Exception e) {
            }
      }
        else if (id == R.id.scratchCard_framelayout){
            // The rate dialog is keyed by this package name and attached to the platform fragment
            // manager under the tag "plain-dialog".
            new RateMeDialog.Builder(getPackageName(), "Earn Money")
                    .enableFeedbackByEmail("feedback@app.example")
                    .build()
                    .show(getFragmentManager(), "plain-dialog");
        }
        return true;
    }

    /**
     * Both drawer helpers act on the START edge, the side the toolbar toggle opens.
     */
    private void closedrawer() {
        mDrawerLayout.closeDrawer(Gravity.START);
    }

    private void showdrawer() {
        mDrawerLayout.openDrawer(Gravity.START);

    }
 // Function for record insert in realm data base

        private void insertDataToRealm(final String name, final String email,final String token) {
            // Realm.init is called before getDefaultInstance on every insert, so this method does
            // not depend on Realm being set up elsewhere.
            Realm.init(this);

            realm = Realm.getDefaultInstance();
            // The write runs on a background thread; the success and error callbacks come back
            // asynchronously, so onCreate continues without waiting for the insert.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // createObject adds a new record each time instead of updating an existing
                    // one, so repeated launches accumulate rows for the same email.
                    RealmUserData realmUserData = realm.createObject(RealmUserData.class);

                    realmUserData.setName(name);
                    realmUserData.setEmail(email);
                    realmUserData.setToken(token);


                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {

                    Log.v("DATABASE", "DATA ISERTED");
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {

                    Log.e("DATABASE", "DATA NOT ISERTED");
                    Toast.makeText(getApplicationContext(), "DATA Not ISERTED", Toast.LENGTH_LONG).show();
                }
            });
        }

    // Function for fatch the User Data
    private void getUserData() {
        // The HUD is held in a field that updatepoints1 also assigns, and every branch below
        // dismisses it: success, non-success msg, JSON error and network error.
        svProgressHUD = new SVProgressHUD(MainActivity.this);
        svProgressHUD.show();
        // The reply must be a JSON object whose "msg" is "success" and whose "data" is a string
        // holding a JSON array; only the first element is read.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseClass.kgetUserData,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // getString throws JSONException when "msg" is missing, which lands in
                            // the catch below and still dismisses the HUD.
                            String stutus = jsonObject.getString("msg");
                            if (stutus.equals("success")) {
                                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                                // An empty array makes getJSONObject(0) throw JSONException, so
                                // the views keep their previous text.
                                JSONObject jsonObjectData = jsonArray.getJSONObject(0);
                                tvpoints.setText(jsonObjectData.getString("points"));
                                tvbalnce.setText(jsonObjectData.getString("balance"));

                                //  Insert data into shareprefrence
                                SharedPreferences sp = getApplicationContext().getSharedPreferences("otherData", MODE_PRIVATE);
                                // Points and balance are cached as strings in the separate
                                // "otherData" preferences under "finalpoint" and "finalbalance".
                                SharedPreferences.Editor mydata = sp.edit();
                                mydata.putString("finalpoint", jsonObjectData.getString("points"));
                                mydata.putString("finalbalance", jsonObjectData.getString("balance"));
                                mydata.apply();

                                svProgressHUD.dismiss();
                            } else {

                                svProgressHUD.dismiss();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            svProgressHUD.dismiss();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.v("myerror", error.toString());
                        svProgressHUD.dismiss();


                    }
                }

        ) {
            // Volley calls getParams when it builds the request body, so the email is read from
            // nav_email at send time rather than when the request is created.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("account_email", nav_email.getText().toString());
                return params;
            }
        };

        // 50000 ms socket timeout with Volley's default retry count and backoff multiplier; every
        // request in this class uses the same policy.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }


    // Function for fatch the HistoryData

    private void getsumfromhistory(String pointsvia) {

        // Posts the email plus a pointsvia label and reads back a single summed figure; nothing is
        // shown on screen, and failures are only logged.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseClass.kgetsumfromhistory,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String stutus = jsonObject.getString("msg");
                            if (stutus.equals("success")) {
                                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));

                                JSONObject jsonObjectData = jsonArray.getJSONObject(0);
                                // The server returns the sum under the literal key "sum(points)";
                                // for example "35" parses to 35, which is then appended to
                                // arrpointsvia.
                                String points = jsonObjectData.getString("sum(points)");
                                int pointsint = Integer.parseInt(points);
                                Log.v("javacheck",""+pointsint);
                                arrpointsvia.add(pointsint);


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
                }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("account_email", nav_email.getText().toString());
                params.put("pointsvia", pointsvia);

                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(getApplicationContext()).addToRequestQueue(stringRequest);

    }


    /**
     * Sends one getsumfromhistory request per arrmonthe entry, two with the current list; the
     * requests run concurrently, so arrpointsvia fills in reply order.
     */
    public void setdata(){
        for (int i = 0; i <= arrmonthe.size() - 1; i++) {
            getsumfromhistory(arrmonthe.get(i));

        }
    }

    // Fetch the user data again and add 5 points for the watched ad

    private void getUserDataa() {
        // A local HUD is used here, separate from the svProgressHUD field, so updatepoints1
        // reassigning that field does not affect this dismissal.
        final SVProgressHUD svProgressHUD = new SVProgressHUD(MainActivity.this);
        svProgressHUD.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseClass.kgetUserData,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String stutus = jsonObject.getString("msg");
                            if (stutus.equals("success")) {
                                JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
                                JSONObject jsonObjectData = jsonArray.getJSONObject(0);
                                tvpoints.setText(jsonObjectData.getString("points"));
                                tvbalnce.setText(jsonObjectData.getString("balance"));
                                // The server's current points and spinn_trail are read here so the
                                // update below adds to the latest total and sends spinn_trail back
                                // unchanged.
                                String trial = jsonObjectData.getString("spinn_trail");
                                String newPoints = jsonObjectData.getString("points");
                                // The HUD is dismissed only after updatepoints1 has shown its own
                                // HUD and queued the update request.
                                updatepoints1(newPoints,trial);
                                svProgressHUD.dismiss();
                            } else {

                                svProgressHUD.dismiss();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            svProgressHUD.dismiss();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.v("myerror", error.toString());
                        svProgressHUD.dismiss();


                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("account_email", nav_email.getText().toString());
                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        BaseClass.getmInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }




    // Update Points

    private void updatepoints1( final String points,final String trials) {
        // Reassigns the shared svProgressHUD field; the callbacks below dismiss whichever HUD that
        // field holds when they run.
        svProgressHUD = new SVProgressHUD(MainActivity.this);
        svProgressHUD.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, BaseClass.kupdatepoints,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String stutus = jsonObject.getString("msg");
                            if (stutus.equals("success")) {

                                // On success the activity restarts itself and finishes, so
                                // onCreate runs again and getUserData displays the new total.
                                Toast.makeText(getApplicationContext(), "5 Points Added", Toast.LENGTH_SHORT).show();

                                svProgressHUD.dismiss();
                                Intent intent = new Intent(MainActivity.this, MainActivity.class);

                                startActivity(intent);
                                finish();


                            } else {
                                svProgressHUD.dismiss();
                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                            svProgressHUD.dismiss();
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.v("myerror", error.toString());
                        svProgressHUD.dismiss();


                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // The increment is applied when Volley builds the body: for points "120",
                // account_points is sent as "125".
                int newpoints = Integer.parseInt(points) + 5;


                params.put("account_email", nav_email.getText().toString());
                params.put("account_points", String.valueOf(newpoints));
                params.put("spinn_trail", trials);

                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        BaseClass.getmInstance(getApplicationContext()).addToRequestQueue(stringRequest);

    }

    /*.......Back Handling........*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so pressing it never leaves this screen; every other key goes to
        // the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;



        }
        return super.onKeyDown(keyCode, event);
    }
    // Swip Card
    private void setSwipCard() {
        // proname and price are parallel lists, six entries each, that SwipeDeckAdapter pairs by
        // index.
        proname.add("Rice");
        proname.add("Salt");
        proname.add("Chilli");
        proname.add("Floor");
        proname.add("Oil");
        proname.add("Suggar");
        price.add("30");
        price.add("40");
        price.add("50");
        price.add("60");
        price.add("70");
        price.add("80");

        // The adapter gets only when cardStack is non-null, but the callback below is set without
        // that check.
        SwipeDeckAdapter adapter = new SwipeDeckAdapter(this,proname,price);
        if (cardStack != null) {
            cardStack.setAdapter(adapter);
        }

        // Both swipe directions react the same way: only the last card matters.
        cardStack.setCallback(new SwipeDeck.SwipeDeckCallback() {
            @Override
            public void cardSwipedLeft(long position) {
                // With six products the last index is 5; swiping that card sets a new adapter over
                // the same lists, restarting the deck, and toasts the position.
                if (proname.size()-1 == position){
                    SwipeDeckAdapter adapter = new SwipeDeckAdapter(MainActivity.this, proname, price);
                    if (cardStack != null) {
                        cardStack.setAdapter(adapter);
                    }
                    Toast.makeText(getApplicationContext(),""+position,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void cardSwipedRight(long position) {
                if (proname.size()-1 == position){
                    SwipeDeckAdapter adapter = new SwipeDeckAdapter(MainActivity.this, proname, price);
                    if (cardStack != null) {
                        cardStack.setAdapter(adapter);
                    }
                    Toast.makeText(getApplicationContext(),""+position,Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
