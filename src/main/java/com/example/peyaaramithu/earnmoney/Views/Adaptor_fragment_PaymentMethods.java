/*
 * RecyclerView adapter showing one payment-method image per entry of arrimages, each a drawable
 * resource id. onCreateViewHolder inflates payment_method_row, and the holder finds its ImageView
 * once. onBindViewHolder then only sets the image for the given position.
 */
package com.example.peyaaramithu.earnmoney.Views;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.peyaaramithu.earnmoney.R;

import java.util.ArrayList;

public class Adaptor_fragment_PaymentMethods extends RecyclerView.Adapter<Adaptor_fragment_PaymentMethods.viewholder> {
    Context context;
    Activity activity;
    /**
     * Both the item count and each bound image come from this list, so after changing it the
     * adapter must be notified for the view to update.
     */
    ArrayList<Integer> arrimages;

    public Adaptor_fragment_PaymentMethods(Context context, Activity activity, ArrayList<Integer> arrimages) {
        this.context = context;
        this.activity = activity;
        this.arrimages = arrimages;
    }

    @NonNull
    @Override
    public viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.payment_method_row, parent, false);
        return new viewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull viewholder holder, int position) {
        holder.img.setImageResource(arrimages.get(position));
    }

    @Override
    public int getItemCount() {
        return arrimages.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class viewholder extends RecyclerView.ViewHolder {
        ImageView img;

        public viewholder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.payment_method_image);
        }
    }
}
