/*
 * Shows each string of the list as the text of a single label item.
 */
package com.solvofen.zerorentsharing.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class SubLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SubLabelAdapter(@Nullable List<String> data) {
        super(R.layout.item_sub_label, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tvLabel, item);
    }
}
