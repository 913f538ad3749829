/*
 * Collects a user's name, ID number and two ID-card photos and submits them as a JSON request
 * through the presenter. onCreate reads the product, order, sku and address extras, then asks the
 * presenter for the user's stored record. onGetByUiResult fills the fields and images and sets the
 * modifyName and modifyPhoto flags, which lock editing and can hide the commit area. Tapping a
 * card image records the side in cardType, makes sure camera permission is granted and opens the
 * picker. The picked file is uploaded, and the upload listener stores the returned URL for that
 * side. Commit validates the name and an 18-character ID and sends them with those URLs and the
 * extras; its result finishes the activity.
 */
package com.solvofen.zerorentsharing.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.QueryRealNameAuthInfoBean;
import com.solvofen.zerorentsharing.bean.RealNameAuthBean;
import com.solvofen.zerorentsharing.bean.RequestRealNameAuthBean;
import com.solvofen.zerorentsharing.contract.RealNameAuthContract;
import com.solvofen.zerorentsharing.model.RealNameAuthModel;
import com.solvofen.zerorentsharing.net.listener.FileLoadListener;
import com.solvofen.zerorentsharing.presenter.RealNameAuthPresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;
import com.solvofen.zerorentsharing.utils.UploadUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealNameAuthActivity extends BaseActMvpActivity<RealNameAuthModel, RealNameAuthPresenter> implements RealNameAuthContract.View {


    @BindView(R.id.etCardId)
    EditText etCardId;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.ivBackCard)
    ImageView ivBackCard;
    /**
     * The field is spelled ivFrondCard but is bound to layout id ivFrontCard.
     */
    @BindView(R.id.ivFrontCard)
    ImageView ivFrondCard;
    @BindView(R.id.layoutPriceContainer)
    LinearLayout layoutPriceContainer;
    @BindView(R.id.layoutCommit)
    LinearLayout layoutCommit;

    private Context mContext;

    /**
     * The card URLs hold what was uploaded on this screen, or else the URLs returned by getByUid.
     */
    private String productId, orderId, cardFontUrl, cardBackUrl;

    /**
     * 0 when the extra is absent; it is later sent as the string "0".
     */
    private int skuId;

    private int addressId;

    /**
     * onActivityResult reacts only to this request code, so other results are ignored.
     */
    private static final int REQUEST_CODE_SELECT_IMAGE = 188;

    /**
     * Filled from the picker result; the handler reads only element 0, which matches the
     * single-selection mode.
     */
    private List<LocalMedia> image;

    //1正面2反面
    private int cardType;
    /**
     * Set to 0 or 1 from getByUid. modifyPhoto starts at 1, so a user with no stored record can
     * pick photos.
     */
    private int modifyName;
    private int modifyPhoto = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth);
        setTitle("实名认证");
        setLeftTextView("");
        showTitle();
        mContext = RealNameAuthActivity.this;

        // Null when the extra is absent, and then sent as null in the request.
        productId = getIntent().getStringExtra("productId");
        orderId = getIntent().getStringExtra("orderId");
        skuId = getIntent().getIntExtra("skuId", 0);
        addressId = getIntent().getIntExtra("addressId", 0);

        // The request is sent at creation; the fields are prefilled only when onGetByUiResult
        // arrives.
        getByUid();
    }


    @Override
    protected void initView() {

    }

    @Override
    protected RealNameAuthPresenter initPresenter() {
        return new RealNameAuthPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new RealNameAuthModel();
    }

    @Override
    public void onStartLoading() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFail(Throwable e) {

    }

    /**
     * Both fields feed this method with only the changed field's text, so both fields are re-read.
     * If the changed field is empty it hides the container and returns early.
     */
    @OnTextChanged(value = {R.id.etCardId, R.id.etName},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {

        if (editable == null || TextUtils.isEmpty(editable.toString())) {
            layoutPriceContainer.setVisibility(View.GONE);
            return;
        }

        String name = etName.getText().toString().trim();
        String id = etCardId.getText().toString().trim();
        // The length check counts characters after trim without checking digits, e.g. a
        // 17-character ID keeps the container hidden and any 18 characters show it.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id) && id.length() == 18) {
            layoutPriceContainer.setVisibility(View.VISIBLE);
        } else {
            layoutPriceContainer.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.ivFrontCard, R.id.ivBackCard, R.id.tvCommit})
    public void onViewClick(View view) {
        // Checked on every click, but only the two card branches use it.
        boolean ret = XXPermissions.isGranted(mContext, Permission.CAMERA);
        switch (view.getId()) {
            case R.id.ivFrontCard:
                // Returns before cardType changes, so a value from an earlier tap stays in place.
                if (modifyPhoto == 0) {
                    ToastUtils.SingleToastUtil(mContext, "请联系客服进行修改哦~");
                    return;
                }

                cardType = 1;
                // Without permission the picker opens later from onGranted, or not at all if the
                // user denies.
                if (!ret) {
                    applyPermission();
                } else {
                    showCameraDialog();
                }
                break;
            case R.id.ivBackCard:
                if (modifyPhoto == 0) {
                    ToastUtils.SingleToastUtil(mContext, "请联系客服进行修改哦~");
                    return;
                }
                cardType = 2;
                if (!ret) {
                    applyPermission();
                } else {
                    showCameraDialog();
                }
                break;
            case R.id.tvCommit:
                userCertificationAuth();
                break;
            default:
                break;
        }
    }

    private void applyPermission() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        showCameraDialog();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true for a permanent denial, so the user is sent to the app's
                        // permission settings instead of being asked again.
                        if (never) {
                            ToastUtils.SingleToastUtil(mContext, "被永久拒绝授权，请手动授予拍照权限");
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtils.SingleToastUtil(mContext, "获取拍照权限失败");
                        }
                    }
                });
    }

    private void showCameraDialog() {
        // Single-image selection with compression on; the result returns through onActivityResult
        // with REQUEST_CODE_SELECT_IMAGE.
        PictureSelector.create(RealNameAuthActivity.this)
                .openGallery(PictureMimeType.ofImage())//图片
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .isWeChatStyle(true)//是否开启微信图片选择风格
                .selectionMode(PictureConfig.SINGLE)//单选
                .minSelectNum(1)//最小选择
                .imageSpanCount(3)//每行3张照片
                .isZoomAnim(false)//图片列表点击 缩放效果
                .previewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .compress(true)//是否压缩
                .minimumCompressSize(100)
                .forResult(REQUEST_CODE_SELECT_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick uploads nothing, and cardType keeps the side that was tapped.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_IMAGE) {
                image = PictureSelector.obtainMultipleResult(data);
                // The upload is started from the handler below, which ignores the message contents
                // and reads image instead.
                handler.sendEmptyMessage(0);
            }
        }
    }

    /**
     * Created in a field initializer, so it uses the looper of the thread that built the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Uses the compressed path, which the picker produces because compress(true) was set.
            String compressPath = image.get(0).getCompressPath();
            UploadUtils.uploadHeadFile(new File(compressPath), new MyFileLoadListener());
        }
    };

    private class MyFileLoadListener extends FileLoadListener {
        @Override
        public void onStart() {
            // The dialog opened here is closed in both onFail and onImgOrFileSuccess.
            startIOSDialogLoading(mContext, "上传中..");
        }

        @Override
        public void onFail() {
            super.onFail();
            stopIOSDialogLoading(RealNameAuthActivity.this);
            ToastUtils.SingleToastUtil(mContext, "上传失败");

        }

        @Override
        public void onImgOrFileSuccess(String msg) {
            super.onImgOrFileSuccess(msg);
            stopIOSDialogLoading(RealNameAuthActivity.this);
            //成功后设置
            if (cardType == 1) {
                cardFontUrl = msg;
                //上传到正面
                GlideEngine.createGlideEngine().loadImage(mContext, msg, ivFrondCard);
            } else {
                // Any cardType other than 1 lands here, so an upload before any tap sets the back
                // image and URL.
                GlideEngine.createGlideEngine().loadImage(mContext, msg, ivBackCard);
                cardBackUrl = msg;
            }

        }

    }

    private void userCertificationAuth() {
        String name = etName.getText().toString().trim();
        String id = etCardId.getText().toString().trim();
        // Same rule as afterTextChanged, so commit is rejected whenever the container would be
        // hidden.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id) || id.length() != 18) {
            ToastUtils.SingleToastUtil(mContext, "请填写正确的身份信息~");
            return;
        }
        RequestRealNameAuthBean requestRealNameAuthBean = new RequestRealNameAuthBean();
        // Sent as decimal strings, "0" when the extra was missing.
        requestRealNameAuthBean.setAddressId(String.valueOf(addressId));
        requestRealNameAuthBean.setOrderId(orderId);
        requestRealNameAuthBean.setProductId(productId);
        requestRealNameAuthBean.setSkuId(String.valueOf(skuId));
        requestRealNameAuthBean.setUid(ConstantUtils.UID);
        requestRealNameAuthBean.setUserName(name);
        requestRealNameAuthBean.setIdCard(id);

        // Null when no photo was uploaded on this screen and the query returned none.
        requestRealNameAuthBean.setIdCardBackUrl(cardBackUrl);
        requestRealNameAuthBean.setIdCardFrontUrl(cardFontUrl);
        // The request bean is serialized to JSON and handed to the presenter as one string.
        String param = StringUtils.clzToJson(requestRealNameAuthBean);
        presenter.userCertificationAuth(param);
    }

    private void getByUid() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", ConstantUtils.UID);
        presenter.getByUid(map);
    }

    @Override
    public void onUserCertificationAuthResult(RealNameAuthBean realNameAuthBean) {
        // Finishes whatever the response bean contains.
        finish();
    }

    @Override
    public void onGetByUiResult(QueryRealNameAuthInfoBean queryRealNameAuthInfoBean) {
        // With null data nothing changes, and modifyPhoto keeps its starting value of 1.
        QueryRealNameAuthInfoBean.DataBean data = queryRealNameAuthInfoBean.getData();
        if (data != null) {
            String userName = data.getUserName();
            String idCard = data.getIdCard();
            String idCardBackUrl = data.getIdCardBackUrl();
            String idCardFrontUrl = data.getIdCardFrontUrl();
            // The stored URLs replace any uploaded on this screen, so a later commit without new
            // uploads sends the stored ones.
            cardBackUrl = idCardBackUrl;
            cardFontUrl = idCardFrontUrl;
            modifyName = data.getModifyName();
            modifyPhoto = data.getModifyPhoto();
            // Any flag value other than 0 or 1 leaves the fields' enabled state as it was.
            if (modifyName == 1) {
                etName.setEnabled(true);
                etCardId.setEnabled(true);
            } else if (modifyName == 0) {
                etName.setEnabled(false);
                etCardId.setEnabled(false);
            }
            //0不可修改 1可以修改

            if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(idCard)) {
                layoutPriceContainer.setVisibility(View.VISIBLE);
                // setText fires the bound watchers, and disabled fields still accept it. Setting
                // the ID first hides the container while the name is still empty. Setting the name
                // then shows it only if the ID has 18 characters, so the watcher decides the final
                // visibility.
                etCardId.setText(idCard);
                etName.setText(userName);
                if (!TextUtils.isEmpty(idCardBackUrl)) {
                    GlideEngine.createGlideEngine().loadImage(mContext, idCardBackUrl, ivBackCard);
                }
                if (!TextUtils.isEmpty(idCardFrontUrl)) {
                    GlideEngine.createGlideEngine().loadImage(mContext, idCardFrontUrl, ivFrondCard);
                }
            } else {
                layoutPriceContainer.setVisibility(View.GONE);
            }

            // Commit hides only when both flags are 0; e.g. modifyName 0 and modifyPhoto 1 keeps
            // it visible so new photos can be sent with the locked name and ID.
            if (modifyPhoto == 0 && modifyName == 0) {
                layoutCommit.setVisibility(View.GONE);
            } else {
                layoutCommit.setVisibility(View.VISIBLE);
            }
        }
    }


}
