/*
 * Shows the signed-in user's name, email and photo from the "userData" preferences, loading the
 * photo URL with Glide, and passes the id, name and email to UserHelper. Keys that are missing
 * show "No name defined".
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.peyaaramithu.earnmoney.R;
import com.example.peyaaramithu.earnmoney.UserHelper;

public class GoogleSignInData extends AppCompatActivity{
    ImageView profileImg;
    TextView txtName,txtEmail;
    String  UserEmail, UserName, UserId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_sign_in_data);
        profileImg = findViewById(R.id.scrach_back);
        txtName = findViewById(R.id.outline);
        txtEmail = findViewById(R.id.fill_horizontal);
        SharedPreferences spff = getSharedPreferences("userData", MODE_PRIVATE);
        UserName = spff.getString("userName", "No name defined");
        UserEmail = spff.getString("userEmail", "No name defined");
        txtName.setText(UserName);
        txtEmail.setText(UserEmail);
        Glide.with(getApplicationContext()).load(spff.getString("UserPhoto", "No name defined")).into(profileImg);
        // Called in order id, name, email; UserId is never assigned in this class, so the first
        // call receives null.
        UserHelper.getInstance(getApplicationContext()).setUserLoginData(UserId);
        UserHelper.getInstance(getApplicationContext()).setUserLoginData(UserName);
        UserHelper.getInstance(getApplicationContext()).setUserLoginData(UserEmail);
        // The returned id is discarded.
        UserHelper.getInstance(getApplicationContext()).getLoggedInUserId();
    }
}
