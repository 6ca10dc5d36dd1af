/*
 * Shows a read-only payment history list, one row per index across five parallel string lists that
 * the constructor keeps by reference. It follows the same scheme as the admin adapter but has no
 * transaction ids and no click handling. The row count comes from arrRupees, so the other lists
 * must be at least that long.
 */
package com.example.peyaaramithu.earnmoney.Views;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.peyaaramithu.earnmoney.R;

import java.util.ArrayList;

public class adaptor_payment_history extends RecyclerView.Adapter<adaptor_payment_history.viewholder> {
    Context context;
    ArrayList<String> arrphone = new ArrayList<>();
    ArrayList<String> arrRupees = new ArrayList<>();
    ArrayList<String> arrMethod = new ArrayList<>();
    ArrayList<String> arrTime = new ArrayList<>();
    ArrayList<String> arrStatus = new ArrayList<>();

    /**
     * These are the caller's list objects, not copies, so changes made to them later show up after
     * the adapter is notified.
     */
    public adaptor_payment_history(Context context, ArrayList<String> arrphone, ArrayList<String> arrRupees, ArrayList<String> arrMethod, ArrayList<String> arrTime, ArrayList<String> arrStatus) {
        this.context = context;
        this.arrphone = arrphone;
        this.arrRupees = arrRupees;
        this.arrMethod = arrMethod;
        this.arrTime = arrTime;
        this.arrStatus = arrStatus;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing parent with attachToRoot false gives correct layout params and leaves attaching
        // the row to RecyclerView.
        View v = inflater.inflate(R.layout.adaptor_payment_history, parent, false);
        return new viewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {
        // Values are shown as stored, except for the fixed affixes: a phone "123" becomes
        // "Phone:123" and rupees "500" becomes "500 PKR".
        holder.tvmethod.setText(arrMethod.get(position));
        holder.tvPhone.setText("Phone:"+arrphone.get(position));
        holder.tvRupees.setText(arrRupees.get(position)+" PKR");
        holder.tvTime.setText(arrTime.get(position));
        String checkStatus=arrStatus.get(position);
        // "0" pending, "1" completed, anything else cancelled. No colour is set, so
        // recycled rows keep the layout's colour. A null status throws.
        if (checkStatus.equals("0")){

            holder. tvStatus.setText("Status:Panding");
        }else if (checkStatus.equals("1")) {
            holder.tvStatus.setText("Status:Completed");
        }else {
            holder.tvStatus.setText("Status:Cancel");
        }


    }

    @Override
    public int getItemCount() {
        // The length of arrRupees alone decides how many rows exist.
        return arrRupees.size();
    }

    public class viewholder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView tvmethod, tvPhone, tvRupees, tvTime,tvStatus;

        /**
         * Views are resolved once here and then reused on every later bind of this holder.
         */
        public viewholder(@NonNull View itemView) {
            super(itemView);
           img=itemView.findViewById(R.id.adaptorpayment_img);
           tvmethod=itemView.findViewById(R.id.adaptorpayment_method);
           tvPhone=itemView.findViewById(R.id.adaptorpayment_phone);
           tvRupees=itemView.findViewById(R.id.adaptorpayment_rupees);
           tvTime=itemView.findViewById(R.id.adaptorpayment_time);
           tvStatus=itemView.findViewById(R.id.adaptorpayment_status);
        }
    }
}
