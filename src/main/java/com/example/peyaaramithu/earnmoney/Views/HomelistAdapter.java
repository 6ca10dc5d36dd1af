/*
 * Shows HomelistModel entries as rows of an image and a title, reusing a recycled row when one is
 * passed in and inflating homelist_row otherwise.
 */
package com.example.peyaaramithu.earnmoney.Views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.peyaaramithu.earnmoney.Models.HomelistModel;
import com.example.peyaaramithu.earnmoney.R;

import java.util.ArrayList;

public class HomelistAdapter extends ArrayAdapter<HomelistModel> {

    public HomelistAdapter(Context context, ArrayList<HomelistModel> list) {
        // Resource id 0 is passed because getView inflates its own layout, so ArrayAdapter's
        // default row creation is never used.
        super(context, 0, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.homelist_row, parent, false);
        }
        HomelistModel model = getItem(position);
        ((ImageView) convertView.findViewById(R.id.homelist_image)).setImageResource(model.getImage());
        ((TextView) convertView.findViewById(R.id.homelist_title)).setText(model.getTitle());
        return convertView;
    }
}
