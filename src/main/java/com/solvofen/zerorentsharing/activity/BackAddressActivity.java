/*
 * Shows the return addresses passed in the launching intent as a list and, on a tap, hands the
 * chosen address back to the caller as RESULT_OK and closes. The list comes whole from the intent
 * under "addressList", and nothing is loaded here.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.BackAddressListAdapter;
import com.solvofen.zerorentsharing.base.BaseActivity;
import com.solvofen.zerorentsharing.bean.QueryOrderGiveBackAddressBean;

import java.util.List;

/**
 * Lists the return addresses handed over in "addressList"; a tap returns the chosen one, its id
 * under "addressId" as ReturnProductActivity reads it.
 */
public class BackAddressActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_address);
        setTitle("归还地址");
        setLeftTextView("");
        showTitle();
        // The unchecked cast relies on the caller putting a Serializable List of DataBean under
        // "addressList"; a missing extra yields null, which is passed straight to the adapter.
        List<QueryOrderGiveBackAddressBean.DataBean> addressList = (List<QueryOrderGiveBackAddressBean.DataBean>) getIntent().getSerializableExtra("addressList");
        RecyclerView recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        BackAddressListAdapter adapter = new BackAddressListAdapter(addressList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The address is taken from the adapter at the tapped position, so it matches the
                // row the user saw.
                QueryOrderGiveBackAddressBean.DataBean address = adapter.getItem(position);
                // Name, telephone, street and id travel as separate extras, so the caller reads
                // back only the keys it needs.
                setResult(RESULT_OK, new Intent()
                        .putExtra("realName", address.getName())
                        .putExtra("telephone", address.getTelephone())
                        .putExtra("street", address.getStreet())
                        .putExtra("addressId", address.getId()));
                finish();
            }
        });
    }
}
