/*
 * Screen that initializes the mobile ads SDK and loads a banner into each of the three ad views in
 * its layout, each with its own default AdRequest.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.peyaaramithu.earnmoney.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class InviteFriends extends AppCompatActivity {
    /**
     * Three banner views, each loaded once in onCreate.
     */
    private AdView mAdView, mAdView1, mAdView3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        MobileAds.initialize(InviteFriends.this, "ca-app-pub-0000000000000000~0000000000");
        mAdView = findViewById(R.id.adView1);
        AdRequest adRequest2 = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest2);
        mAdView1 = findViewById(R.id.adView2);
        AdRequest adRequest3 = new AdRequest.Builder()
                .build();
        mAdView1.loadAd(adRequest3);
        mAdView3 = findViewById(R.id.adView3);
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();
        mAdView3.loadAd(adRequest1);
    }
}
