/*
 * Supplies label views for a FlowLayout tag list, inflating a new item view for each string and
 * setting its text.
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvofen.zerorentsharing.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class TagLabelAdapter extends TagAdapter<String> {

    public TagLabelAdapter(List<String> data) {
        super(data);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // The layout is inflated with a null root, so no parent layout params are applied at
        // inflation. A fresh view is built on every call, with no reuse.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flow_label_layout,
                null);
        TextView tvLabel = view.findViewById(R.id.tvLabel);
        tvLabel.setText(s);
        return view;
    }
}
