/*
 * Screen for sending a rented product back. It shows the product passed in through Intent extras
 * and, on creation, asks the presenter for the order's return addresses and the courier list,
 * filling the address label and the courier wheel from the results. The user can swap the address
 * in BackAddressActivity, pick a courier from a BaseDialog wheel and type a tracking number.
 * Confirm opens a warning dialog whose positive button runs commitOrderBack, which checks the
 * inputs and posts them; the screen closes once the presenter reports success.
 */
package com.solvofen.zerorentsharing.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.CommitOrderBackBean;
import com.solvofen.zerorentsharing.bean.QueryOrderGiveBackAddressBean;
import com.solvofen.zerorentsharing.bean.SelectExpressListBean;
import com.solvofen.zerorentsharing.bean.WheelViewDataBean;
import com.solvofen.zerorentsharing.contract.ReturnProductContract;
import com.solvofen.zerorentsharing.model.ReturnProductModel;
import com.solvofen.zerorentsharing.presenter.ReturnProductPresenter;
import com.solvofen.zerorentsharing.utils.BaseDialog;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.MyDialog;
import com.solvofen.zerorentsharing.utils.ToastUtils;
import com.solvofen.zerorentsharing.widget.IWheelViewSelectedListener;
import com.solvofen.zerorentsharing.widget.MyOnClickListener;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 我要归还
 */
public class ReturnProductActivity extends BaseActMvpActivity<ReturnProductModel, ReturnProductPresenter>
        implements ReturnProductContract.View, IWheelViewSelectedListener, MyOnClickListener {
    @BindView(R.id.ivProductPic)
    ImageView ivProductPic;
    @BindView(R.id.tvProductName)
    TextView tvProductName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvBackType)
    TextView tvBackType;
    @BindView(R.id.tvBackAddress)
    TextView tvBackAddress;
    @BindView(R.id.tvLogiscisCompany)
    TextView tvLogiscisCompany;
    @BindView(R.id.etLogisicsNo)
    EditText etLogisicsNo;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Read from the "totalRent" extra (0 when absent) and used only for the price label.
     */
    private double totalRent;
    private String orderId;
    private Context mContext;
    /**
     * Starts at 0, is set from the first server address, and is replaced by whatever
     * BackAddressActivity returns.
     */
    private int addressId;
    /**
     * Supplies the courier wheel dialog; this activity registers itself as both its selection
     * listener and its click listener in onCreate.
     */
    private BaseDialog baseDialog;
    /**
     * Holds the wheel dialog that is showing so onCancel and onConfirm can dismiss it.
     */
    private Dialog dialog;
    /**
     * Lets onActivityResult recognise the reply from the address picker.
     */
    private static final int REQUEST_BACK_ADDRESS_CODE = 111;

    /**
     * Starts empty and is replaced by the server's list in onQueryOrderGiveBackAddressResult; it
     * is passed to BackAddressActivity as a Serializable extra.
     */
    private List<QueryOrderGiveBackAddressBean.DataBean> addressList = new ArrayList<>();
    /**
     * Filled in server order by onSelectExpressListResult; onConfirm indexes it with the wheel
     * position, so wheel order and list order must match.
     */
    private List<WheelViewDataBean> logisicWheelList = new ArrayList<>();

    @Override
    protected void initView() {

    }

    @Override
    protected ReturnProductPresenter initPresenter() {
        return new ReturnProductPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new ReturnProductModel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_product);
        setTitle("我要归还");
        setLeftTextView("");
        showTitle();
        mContext = this;
        String proudctImg = getIntent().getStringExtra("productUrl");
        String productName = getIntent().getStringExtra("productName");
        String productStyle = getIntent().getStringExtra("skuTitle");
        totalRent = getIntent().getDoubleExtra("totalRent", 0);
        orderId = getIntent().getStringExtra("orderId");
        tvProductName.setText(productName);
        tvType.setText("规格：" + productStyle);
        // Concatenation turns the double into text, for example 59.9 shows as "59.9" and 60 as
        // "60.0".
        tvPrice.setText("" + totalRent);
        GlideEngine.createGlideEngine().loadImage(mContext, proudctImg, ivProductPic);
        baseDialog = BaseDialog.getInstance();
        baseDialog.setOnWheelViewSelectedListener(this);
        baseDialog.setOnClickListener(this);
        // Both requests start here; their answers come back through the
        // onQueryOrderGiveBackAddressResult and onSelectExpressListResult callbacks below.
        queryBackAddressByOrderId();
        selectExpressList();
    }

    @Override
    public void onFail(Throwable e) {

    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onItemSelected(int position, List<?> data) {

    }

    @Override
    public void onSuccess() {

    }

    @OnClick({R.id.tvBackAddress, R.id.tvLogiscisCompany, R.id.tvConfirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvBackAddress://选择归还地址
                // The picker receives the current address list, and its reply is handled in
                // onActivityResult under REQUEST_BACK_ADDRESS_CODE.
                startActivityForResult(new Intent(mContext, BackAddressActivity.class).putExtra("addressList", (Serializable) addressList), REQUEST_BACK_ADDRESS_CODE);
                break;
            case R.id.tvLogiscisCompany://选择物流公司
                // Passes logisicWheelList as it stands now, so the wheel holds only the couriers
                // that onSelectExpressListResult has added so far.
                dialog = baseDialog.showWheelViewDialog(this, logisicWheelList, "");
                dialog.show();
                break;
            case R.id.tvConfirm://确认归还
                // Submission always goes through the warning dialog first, never straight to
                // commitOrderBack.
                showTipDialog();
                break;
        }
    }

    private void showTipDialog() {
        // This local dialog is separate from the dialog field, so onCancel and onConfirm never
        // touch it.
        MyDialog dialog = new MyDialog(mContext);
        dialog.setTitle("亲");
        String message = "若还剩月租金未支付，则提前归还可\n能产生补偿金，请先确定在归还";
        dialog.setMessage(message);
        dialog.create();
        dialog.show();
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is dismissed after commitOrderBack returns whether or not its checks passed,
        // so a failed check leaves only its toast.
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitOrderBack();
                dialog.dismiss();
            }
        }, "归还");
    }

    @Override
    public void onCancel(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfirm(View view, String id) {
        // id is the chosen wheel position as a decimal string, for example "2" picks the third
        // courier; its server id is then stored as a Long tag for commitOrderBack.
        WheelViewDataBean dataBean = logisicWheelList.get(Integer.valueOf(id));
        String name = dataBean.getName();
        tvLogiscisCompany.setTag(Long.valueOf(dataBean.getId()));//expressId
        tvLogiscisCompany.setText(name);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @OnTextChanged(value = R.id.etLogisicsNo, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Only the background changes; the button stays clickable with an empty number, and
        // commitOrderBack then shows a toast for that case.
        if (editable != null && !TextUtils.isEmpty(editable.toString())) {
            tvConfirm.setBackgroundResource(R.drawable.shape_bg_eff_19dp_border_radius_gradient);
        } else {
            tvConfirm.setBackgroundResource(R.drawable.shape_bg_2b2_19dp_radius);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replies with other request codes or a result other than RESULT_OK leave the current
        // address untouched.
        if (requestCode == REQUEST_BACK_ADDRESS_CODE && resultCode == RESULT_OK) {
            int area = data.getIntExtra("area", 0);
            int city = data.getIntExtra("city", 0);
            int province = data.getIntExtra("province", 0);
            String name = data.getStringExtra("realName");
            String telephone = data.getStringExtra("telephone");
            String street = data.getStringExtra("street");
            // Replaces the earlier addressId; the label uses the same "name;telephone" form as the
            // server default.
            addressId = (int) data.getIntExtra("addressId", 0);
            tvBackAddress.setText(name + ";" + telephone);
        }
    }


    /**
     * 选择物流公司
     */
    private void selectExpressList() {
        presenter.selectExpressList();
    }

    /**
     * 查询订单关联的商家的归还地址
     */
    private void queryBackAddressByOrderId() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        presenter.queryOrderGiveBackAddress(params);
    }

    /**
     * 提交归还信息
     */
    private void commitOrderBack() {
        String expressNo = etLogisicsNo.getText().toString().trim();
        String backAddress = tvBackAddress.getText().toString().trim();
        String LogiscisCompany = tvLogiscisCompany.getText().toString().trim();
        // These checks compare the labels with their placeholder texts, so they work only while
        // the layout's initial texts equal these strings.
        if ("选择地址".equals(backAddress)) {
            ToastUtils.SingleToastUtil(mContext, "请选择归还地址");
            return;
        }
        if ("请选择".equals(LogiscisCompany)) {
            ToastUtils.SingleToastUtil(mContext, "请选择物流公司");
            return;
        }
        // The number was trimmed above, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(expressNo)) {
            ToastUtils.SingleToastUtil(mContext, "请输入物流单号");
            return;
        }
        // Unboxes the Long tag set in onConfirm; the placeholder check above ensures a courier was
        // chosen.
        long expressId = (long) tvLogiscisCompany.getTag();
        Map<String, Object> params = new HashMap<>();
        params.put("addressId", addressId);
        params.put("expressId", expressId);
        params.put("expressNo", expressNo);
        params.put("orderId", orderId);
        // The result arrives in onCommitOrderBackResult.
        presenter.commitOrderBack(params);
    }

    @Override
    public void onSelectExpressListResult(String data) {
        Gson gson = new Gson();
        Type type = new TypeToken<List<SelectExpressListBean>>() {
        }.getType();
        // The string is parsed as a JSON array of SelectExpressListBean; a null or empty result
        // leaves the wheel list unchanged.
        List<SelectExpressListBean> dataBeans = gson.fromJson(data, type);
        if (dataBeans != null && !dataBeans.isEmpty()) {
            WheelViewDataBean bean;
            // Entries are appended without clearing the list first, keeping the server's order as
            // the wheel index order.
            for (int i = 0; i < dataBeans.size(); i++) {
                bean = new WheelViewDataBean(dataBeans.get(i).getId(), dataBeans.get(i).getName());
                logisicWheelList.add(bean);
            }
        }
    }

    @Override
    public void onQueryOrderGiveBackAddressResult(QueryOrderGiveBackAddressBean data) {
        // The first entry becomes the default, for example a list [A, B] sets A's id and shows A's
        // name and telephone.
        addressList = data.getData();
        if (addressList != null && !addressList.isEmpty()) {
            addressId = addressList.get(0).getId();
            tvBackAddress.setText(addressList.get(0).getName() + ";" + addressList.get(0).getTelephone());
        }
    }

    @Override
    public void onCommitOrderBackResult(CommitOrderBackBean data) {
        // finish closes this screen right after the toast.
        ToastUtils.SingleToastUtil(mContext, "归还成功");
        finish();
    }
}
