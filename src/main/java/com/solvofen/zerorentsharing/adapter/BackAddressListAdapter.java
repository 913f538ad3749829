/*
 * Shows return addresses for an order in the same row layout as the address list, but read-only:
 * the edit icon is hidden rather than registered for clicks. Province, city and area are joined
 * without separators. The contact name and phone share one line, separated by two spaces.
 */
package com.solvofen.zerorentsharing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryOrderGiveBackAddressBean;

import java.util.List;

public class BackAddressListAdapter extends BaseQuickAdapter<QueryOrderGiveBackAddressBean.DataBean, BaseViewHolder> {

    public BackAddressListAdapter(List<QueryOrderGiveBackAddressBean.DataBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryOrderGiveBackAddressBean.DataBean item) {
        String address = item.getProvinceStr() + item.getCityStr() + item.getAreaStr();
        String phone = item.getName() + "  " + item.getTelephone() ;

        helper.setText(R.id.tvProvince, address)
                .setText(R.id.tvArea, item.getStreet())
                .setText(R.id.tvPhone, phone)
        .setVisible(R.id.ivEditAddress,false)    ;

    }
}
