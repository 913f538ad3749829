/*
 * Binds each address record to an item_address_list row. It also registers the edit icon as a
 * clickable child, so the screen hosting the list gets those taps through the adapter's
 * child-click listener.
 */
package com.solvofen.zerorentsharing.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryAddressListBean;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<QueryAddressListBean.DataBean, BaseViewHolder> {

    public AddressListAdapter(List<QueryAddressListBean.DataBean> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryAddressListBean.DataBean item) {
        // The parts are joined with no separator, so province P, city C and area A give "PCA". A
        // null part appears as the text "null".
        String address = item.getProvinceStr() + item.getCityStr() + item.getAreaStr();
        String phone = item.getRealname() + "  " + item.getTelephone() ;

        helper.setText(R.id.tvProvince, address)
                .setText(R.id.tvArea, item.getStreet())
                .setText(R.id.tvPhone, phone)
                .addOnClickListener(R.id.ivEditAddress);


    }
}
