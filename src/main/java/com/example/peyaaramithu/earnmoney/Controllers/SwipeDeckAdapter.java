/*
 * Feeds swipe cards from two parallel lists: the card at position i shows names[i] and prices[i]
 * followed by " PKR". The count comes from names alone, so prices must hold at least as many
 * entries. getView reuses a recycled card when one is passed in and inflates swipe_card otherwise.
 */
package com.example.peyaaramithu.earnmoney.Controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.peyaaramithu.earnmoney.R;

import java.util.ArrayList;

public class SwipeDeckAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> names;
    ArrayList<String> prices;

    public SwipeDeckAdapter(Context context, ArrayList<String> names, ArrayList<String> prices) {
        this.context = context;
        this.names = names;
        this.prices = prices;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns only the name; the price is reached by position.
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.swipe_card, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.card_name)).setText(names.get(position));
        ((TextView) convertView.findViewById(R.id.card_price)).setText(prices.get(position) + " PKR");
        return convertView;
    }
}
