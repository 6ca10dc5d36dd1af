/*
 * Shows the signed-in user's photo and name by reading the static profile fields that MainActivity
 * fills in its onCreate.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.peyaaramithu.earnmoney.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PaymentHistory extends AppCompatActivity {
    CircleImageView userImage;
    TextView username;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);

        userImage = findViewById(R.id.progress_horizontal);
        username =findViewById(R.id.radio);
        // If MainActivity has not set these static fields in this process, they are still null
        // when loaded here.
        Glide.with(getApplicationContext()).load(MainActivity.userprofilePhoto).into(userImage);
        username.setText(MainActivity.userprofileName);

    }
}
