/*
 * Shows one payment transaction's id and email, read from static fields of adaptor_adminpanal.
 * Those fields must be set before this screen starts. They are read once in onCreate, so later
 * changes do not show.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.example.peyaaramithu.earnmoney.R;
import com.example.peyaaramithu.earnmoney.Views.adaptor_adminpanal;

public class UserPaymentTransactionDetail extends AppCompatActivity {
    TextView tvTransactionId, tvEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_payment_transaction_detail);
        tvTransactionId = findViewById(R.id.detail_transaction_id);
        tvEmail = findViewById(R.id.detail_email);
        tvTransactionId.setText(adaptor_adminpanal.finaltransctionid);
        tvEmail.setText(adaptor_adminpanal.finalemail);
    }
}
