/*
 * Lets the user create a new shipping address, or edit or delete an existing one. onCreate reads
 * the mode from the "type" extra. In edit mode (type 1) it pre-fills the form and the chosen
 * region from extras and shows a right-hand delete action. Province, city and area lists are
 * parsed from the bundled province.json asset and handed to a picker from BaseDialog, whose
 * confirm callback writes provinceStr, cityStr and areaStr. Saving checks the fields, builds a
 * request map and sends it through the presenter as a modify or add call; a success result shows a
 * toast and closes the screen.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.AddUserAddressBean;
import com.solvofen.zerorentsharing.bean.DeleteAddressBean;
import com.solvofen.zerorentsharing.bean.ProvinceCityBean;
import com.solvofen.zerorentsharing.contract.AddEditAddressContract;
import com.solvofen.zerorentsharing.model.AddEditAddressModel;
import com.solvofen.zerorentsharing.presenter.AddEditAddressPresenter;
import com.solvofen.zerorentsharing.utils.BaseDialog;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;
import com.solvofen.zerorentsharing.widget.MyOnClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新增/编辑地址
 */
public class AddEditAddressActivity extends BaseActMvpActivity<AddEditAddressModel, AddEditAddressPresenter> implements AddEditAddressContract.View, MyOnClickListener {
    @BindView(R.id.tvChooseAddress)
    TextView tvChooseAddress;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etStreet)
    EditText etStreet;
    @BindView(R.id.ivDefalut)
    ImageView ivDefalut;

    /**
     * Whether the address is the default one: set from the extra in edit mode, flipped by each tap
     * on the icon or its row, and sent as "isDefault".
     */
    private boolean isDefault;
    /**
     * Value 1 means edit and any other value means add (AddressManagerActivity passes 2); it also
     * picks the presenter call on save and the success toast.
     */
    private int type;
    /**
     * Server id of the address being edited; it stays 0 in add mode, so the save request only
     * carries "id" when it is positive.
     */
    private int id;
    private OptionsPickerView pickerView;
    /**
     * The three lists run in parallel by index: listCity.get(i) holds the city names of province
     * i, and listArea.get(i).get(j) holds the area list of city j in province i, which is the
     * nested shape the picker takes.
     */
    private List<Object> listProvince = new ArrayList<>();
    private List<List<Object>> listCity = new ArrayList<>();
    private List<List<List<Object>>> listArea = new ArrayList<>();
    private BaseDialog baseDialog;
    private Context mContext;
    /**
     * Region parts currently chosen; filled from extras in edit mode and replaced by onConfirm. An
     * empty provinceStr is what the save check treats as no region chosen.
     */
    private String provinceStr;
    private String cityStr;
    private String areaStr;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_address);
        setLeftTextView("");
        showTitle();
        // A missing "type" extra falls back to 1, so the screen opens in edit mode unless the
        // caller passes another value.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            setTitle("编辑地址");
            provinceStr = getIntent().getStringExtra("provinceStr");
            cityStr = getIntent().getStringExtra("cityStr");
            areaStr = getIntent().getStringExtra("areaStr");
            String streetStr = getIntent().getStringExtra("streetStr");
            String realName = getIntent().getStringExtra("realName");
            String telephone = getIntent().getStringExtra("telephone");
            isDefault = getIntent().getBooleanExtra("isDefault", false);
            id = getIntent().getIntExtra("id", 0);
            // Shows the region in the same "province/city/area" form that the picker's confirm
            // callback returns.
            tvChooseAddress.setText(provinceStr + "/" + cityStr + "/" + areaStr);
            etName.setText(realName);
            etStreet.setText(streetStr);
            etPhone.setText(telephone);
            ivDefalut.setImageResource(isDefault ? R.mipmap.icon_set_address_check : R.mipmap.icon_set_address_default);
            // Only edit mode gets this right-hand action; tapping it reaches clickRightTextView,
            // which deletes the address.
            setmRightTextView("删除", "#F43A4F");
        } else {
            setTitle("新增地址");
        }
        // mContext must be set before the next two calls, which use it to read the asset and build
        // the picker. initCityJson must also run first, because the picker takes the lists it
        // fills.
        mContext = this;
        baseDialog = BaseDialog.getInstance();
        initCityJson();
        initProvinceDialog();
    }

    /**
     * 解析json数据
     */
    private void initCityJson() {
        // Reads province.json from the assets as text; Gson turns it into a list of provinces,
        // each holding its cities and each city its area list.
        String json = StringUtils.getJson("province.json", mContext);
        //json转化为实体数据
        List<ProvinceCityBean> provinceAssetslist = new Gson().fromJson(json, new TypeToken<List<ProvinceCityBean>>() {
        }.getType());
        //遍历省份
        for (ProvinceCityBean bean : provinceAssetslist) {
            //添加省份
            listProvince.add(bean.getName());
            // 该省的城市列表（第二级）
            List<Object> cityList = new ArrayList<>();
            //该省的所有地区列表（第三级）
            List<List<Object>> provinceAreaList = new ArrayList<>();
            //遍历该省份的所有城市
            for (ProvinceCityBean.CityBean city : bean.getCity()) {
                // The city name goes to the second level and the city's whole area list to the
                // third, so index j matches in both lists.
                cityList.add(city.getName());
                provinceAreaList.add(city.getArea());
            }
           /*
              * 添加城市数据
              */
            listCity.add(cityList);
            /*
             * 添加地区数据
             */
            listArea.add(provinceAreaList);
        }
    }

    @Override
    protected void initView() {

    }

    /**
     * One handler serves all four bound views and picks the action by view id.
     */
    @OnClick({R.id.tvChooseAddress, R.id.ivDefalut, R.id.tvSaveAddress, R.id.layoutSetDefault})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvChooseAddress:
                // pickerView is built in onCreate, so it already exists when this click arrives.
                pickerView.show();
                break;
            case R.id.ivDefalut:
            // The icon and its surrounding row share this toggle, so a tap on either one flips the
            // flag and swaps the shown icon.
            case R.id.layoutSetDefault:
                isDefault = !isDefault;
                int resId = isDefault ? R.mipmap.icon_set_address_check : R.mipmap.icon_set_address_default;
                ivDefalut.setImageResource(resId);
                break;
            case R.id.tvSaveAddress:
                addUserAddress();
                break;
        }
    }

    @Override
    public void clickRightTextView() {
        super.clickRightTextView();
        deleteUserAddress();
    }

    /**
     * Checks name, phone, region and street in that order and stops at the first empty one with
     * its own toast. With a name filled in and the phone blank, only the phone toast shows. Once
     * all four pass, the fields, the user id from ConstantUtils.UID and a fixed "fromSource" of
     * "app" go to the presenter.
     */
    private void addUserAddress() {
        String realName = etName.getText().toString().trim();
        String telephone = etPhone.getText().toString().trim();
        String streetStr = etStreet.getText().toString().trim();
        if (StringUtils.isEmpty(realName)) {
            ToastUtils.SingleToastUtil(mContext, "收货人姓名不能为空");
            return;
        }
        if (StringUtils.isEmpty(telephone)) {
            ToastUtils.SingleToastUtil(mContext, "联系电话不能为空");
            return;
        }
        if (StringUtils.isEmpty(provinceStr)) {
            ToastUtils.SingleToastUtil(mContext, "请选择城市信息");
            return;
        }
        if (StringUtils.isEmpty(streetStr)) {
            ToastUtils.SingleToastUtil(mContext, "请输入详细地址信息");
            return;
        }
        Map<String, Object> requestData = new HashMap<>();
        // Only a positive id is sent, so a new address (id 0) is submitted without one.
        if (id > 0) {
            requestData.put("id", id);
        }
        requestData.put("provinceStr", provinceStr);
        requestData.put("cityStr", cityStr);
        requestData.put("areaStr", areaStr);
        requestData.put("uid", ConstantUtils.UID);
        requestData.put("telephone", telephone);
        requestData.put("fromSource", "app");
        requestData.put("street", streetStr);
        requestData.put("realname", realName);
        requestData.put("isDefault", isDefault);
        // Edit mode sends a modify request and add mode an add request; onAddUserAddressResult
        // picks its toast by the same type.
        if (type == 1) {
            presenter.modifyUserAddress(requestData);
        } else {
            presenter.addUserAddress(requestData);
        }
    }


    /**
     * Sends the current id with the user id; it is reached only from the right-hand action, which
     * exists only in edit mode.
     */
    private void deleteUserAddress() {
        Map<String, Object> requestData = new HashMap<>();
        requestData.put("id", id);
        requestData.put("uid", ConstantUtils.UID);
        presenter.deleteUserAddress(requestData);
    }

    /**
     * 初始化地址选择器
     */
    private void initProvinceDialog() {
        // Builds the three-level picker from the parsed lists and registers this activity as its
        // listener, so the picker's confirm and cancel arrive in onConfirm and onCancel.
        pickerView = baseDialog.showProvinceDialog(mContext, listProvince, listCity, listArea);
        baseDialog.setOnClickListener(this);
    }


    @Override
    protected AddEditAddressPresenter initPresenter() {
        return new AddEditAddressPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new AddEditAddressModel();
    }

    /**
     * Chooses the toast text by type, then closes the screen; the address list reloads in its
     * onResume, so it shows the change.
     */
    @Override
    public void onAddUserAddressResult(AddUserAddressBean dataBean) {
        if (type == 1) {
            ToastUtils.SingleToastUtil(mContext, "编辑地址成功");
        } else {
            ToastUtils.SingleToastUtil(mContext, "新增地址成功");
        }
        finish();
    }

    @Override
    public void onDeleteUserAddressResult(DeleteAddressBean deleteAddressBean) {
        ToastUtils.SingleToastUtil(mContext, "删除成功");
        finish();
    }

    @Override
    public void onConfirm(View v, String chooseAddress) {
        //点击的确定
        List<String> strListAddress = StringUtils.strToList(chooseAddress, "/");
        if (strListAddress != null && !strListAddress.isEmpty()) {
            provinceStr = strListAddress.get(0);
            cityStr = strListAddress.get(1);
            areaStr = strListAddress.get(2);
        }
        tvChooseAddress.setText(chooseAddress);
    }

    /**
     * Cancelling leaves the previous selection and label as they were.
     */
    @Override
    public void onCancel(View v) {

    }

    /**
     * The loading, success and failure callbacks are empty, so this screen shows no progress
     * dialog around its requests.
     */
    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable throwable) {

    }
}
