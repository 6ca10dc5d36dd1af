/*
 * Lists payment transactions for the admin panel, one row per index across six parallel string
 * lists that the constructor keeps by reference. getItemCount takes its size from arrRupees, so
 * every other list must hold at least that many entries or onBindViewHolder throws
 * IndexOutOfBoundsException. Tapping a row copies that row's transaction id and method text into
 * the public static fields and then starts UserPaymentTransactionDetail. The fields are set before
 * the activity starts, so they already hold the tapped row's values when it opens.
 */
package com.example.peyaaramithu.earnmoney.Views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.peyaaramithu.earnmoney.Controllers.UserPaymentTransactionDetail;
import com.example.peyaaramithu.earnmoney.R;

import java.util.ArrayList;

public class adaptor_adminpanal extends RecyclerView.Adapter<adaptor_adminpanal.viewholder> {
    Context context;
    /**
     * The constructor overwrites these empty defaults with the caller's own list objects, not
     * copies, so later edits to those lists reach the adapter.
     */
    ArrayList<String> arrphone = new ArrayList<>();
    ArrayList<String> arrRupees = new ArrayList<>();
    ArrayList<String> arrMethod = new ArrayList<>();
    ArrayList<String> arrTime = new ArrayList<>();
    ArrayList<String> arrStatus = new ArrayList<>();
    ArrayList<String> arrTransactionid = new ArrayList<>();
    /**
     * Static, so these are shared by every adapter instance, stay null until the first tap, and
     * hold only the most recently tapped row.
     */
    public static String finaltransctionid;
    /**
     * Filled from arrMethod, the same text that tvmethod shows for the row.
     */
    public static String finalemail;

    public adaptor_adminpanal(Context context, ArrayList<String> arrphone, ArrayList<String> arrRupees, ArrayList<String> arrMethod, ArrayList<String> arrTime, ArrayList<String> arrStatus, ArrayList<String> arrTransactionid) {
        this.context = context;
        this.arrphone = arrphone;
        this.arrRupees = arrRupees;
        this.arrMethod = arrMethod;
        this.arrTime = arrTime;
        this.arrStatus = arrStatus;
        this.arrTransactionid = arrTransactionid;

    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        View v = inflater.inflate(R.layout.adaptor_adminpanel, parent, false);
        return new viewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, final int position) {
        holder.tvmethod.setText(arrMethod.get(position));
        holder.tvPhone.setText("Phone:" + arrphone.get(position));
        holder.tvRupees.setText(arrRupees.get(position) + " PKR");
        holder.tvTime.setText(arrTime.get(position));

        // status codes: "0" pending, "1" completed, anything else cancelled
        String checkStatus = arrStatus.get(position);
        // Every branch sets both text and colour, so a recycled row never keeps the previous row's
        // colour. For example, "1" gives white "Status:Completed" and "2" gives red
        // "Status:Cancel". A null status throws NullPointerException.
        if (checkStatus.equals("0")) {

            holder.tvStatus.setText("Status:Panding");
            holder.tvStatus.setTextColor(Color.RED);

        } else if (checkStatus.equals("1")) {
            holder.tvStatus.setText("Status:Completed");
            holder.tvStatus.setTextColor(Color.WHITE);
        } else {
            holder.tvStatus.setText("Status:Cancel");
            holder.tvStatus.setTextColor(Color.RED);
        }
        // A new listener replaces the old one on each bind, and it captures the position at bind
        // time, so the tap reads that index from the lists.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 finaltransctionid = arrTransactionid.get(position);
                 finalemail=arrMethod.get(position);

                // The static fields are written first, so the new activity can read them as soon
                // as it starts.
                context.startActivity(new Intent(context.getApplicationContext(),UserPaymentTransactionDetail.class));


            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count comes only from arrRupees.
        return arrRupees.size();
    }

    public class viewholder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tvmethod, tvPhone, tvRupees, tvTime, tvStatus;
        LinearLayout linearLayout;

        /**
         * Each view is looked up once per holder, so a bind only sets values and does not search
         * the tree.
         */
        public viewholder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.adaptorpayment_img);
            tvmethod = itemView.findViewById(R.id.adaptorpayment_email);
            tvPhone = itemView.findViewById(R.id.adaptorpayment_phone);
            tvRupees = itemView.findViewById(R.id.adaptorpayment_rupees);
            tvTime = itemView.findViewById(R.id.adaptorpayment_time);
            tvStatus = itemView.findViewById(R.id.adaptorpayment_status);
            linearLayout = itemView.findViewById(R.id.adaptor_admin_linear);
        }
    }
}
