/*
 * Sign-in form. On a click, the trimmed name and email are checked for emptiness, name first. When
 * both are present they are saved under userName and userEmail, MainActivity starts and this
 * screen finishes.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.peyaaramithu.earnmoney.R;

// Sign-in screen: the user types a name and an email, which are kept in "userData".
public class LandingPage extends AppCompatActivity {
    EditText edtName, edtEmail;
    Button btnSignIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_page);
        edtName = findViewById(R.id.landing_name);
        edtEmail = findViewById(R.id.landing_email);
        btnSignIn = findViewById(R.id.landing_signin);

        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an entry of only spaces count as empty.
                String name = edtName.getText().toString().trim();
                String email = edtEmail.getText().toString().trim();
                // Only the first empty field gets an error, so an empty email is reported only
                // once a name is given.
                if (name.isEmpty()) {
                    edtName.setError("Enter your name");
                } else if (email.isEmpty()) {
                    edtEmail.setError("Enter your email");
                } else {
                    SharedPreferences.Editor editor = getSharedPreferences("userData", MODE_PRIVATE).edit();
                    editor.putString("userName", name);
                    editor.putString("userEmail", email);
                    // apply writes to disk in the background but updates the in-memory preferences
                    // at once, so MainActivity can read the values straight away.
                    editor.apply();
                    startActivity(new Intent(LandingPage.this, MainActivity.class));
                    // finish removes this screen from the back stack, so Back from MainActivity
                    // does not return here.
                    finish();
                }
            }
        });
    }
}
