/*
 * Runs the screen for filing a complaint against an order. On creation it asks the presenter for
 * complaint types, and onQueryComplaintsTypeResult turns them into wheel options; picking one in
 * the dialog triggers onConfirm, which stores the type id as a Long in tvComplaintType's tag.
 * Adding an image checks camera permission, then opens PictureSelector. The result goes through
 * the Handler to an upload, and each returned URL is appended to mListUrl, the list the grid
 * adapter shows. Commit checks the content, phone, type and that at least one image exists, then
 * sends the order's complaint to the presenter as JSON; a successful result toasts and closes the
 * screen.
 */
package com.solvofen.zerorentsharing.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.adapter.ImagePickerAdapter;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.AddOrderComplaintBean;
import com.solvofen.zerorentsharing.bean.QueryComplaintsTypeBean;
import com.solvofen.zerorentsharing.bean.RequestComplaintBean;
import com.solvofen.zerorentsharing.bean.WheelViewDataBean;
import com.solvofen.zerorentsharing.contract.ComplaintContract;
import com.solvofen.zerorentsharing.model.ComplaintModel;
import com.solvofen.zerorentsharing.net.listener.FileLoadListener;
import com.solvofen.zerorentsharing.presenter.ComplaintPresenter;
import com.solvofen.zerorentsharing.utils.BaseDialog;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.GlideEngine;
import com.solvofen.zerorentsharing.utils.SPUtil;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;
import com.solvofen.zerorentsharing.utils.UploadUtils;
import com.solvofen.zerorentsharing.widget.IWheelViewSelectedListener;
import com.solvofen.zerorentsharing.widget.MyOnClickListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 提交投诉
 */
public class ComplaintActivity extends BaseActMvpActivity<ComplaintModel, ComplaintPresenter>
        implements ComplaintContract.View, IWheelViewSelectedListener, MyOnClickListener {
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tvComplaintType)
    TextView tvComplaintType;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    /**
     * Wheel options in the order the types arrived; onConfirm gets a position in this list as a
     * string.
     */
    private List<WheelViewDataBean> auditConditionList = new ArrayList<>();
    private Context mContext;
    private Dialog dialog;
    private BaseDialog baseDialog;
    private ImagePickerAdapter imageGoodsAdapter;
    /**
     * URLs of uploaded images, shared by the grid adapter, the delete handler and the request
     * built in commitComplaint.
     */
    private List<String> mListUrl = new ArrayList<>();
    /**
     * Result of the latest picker call, read by the Handler; with single selection only its first
     * element is used.
     */
    private List<LocalMedia> image;
    /**
     * Stays 0 until the first commit, so the type query's onStartLoading shows no spinner; after
     * commit it is 1, and later loads show the submit spinner.
     */
    private int dialogType;// 1: 投诉
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        setTitle("提交投诉");
        setLeftTextView("");
        showTitle();
        mContext = this;
        queryComplaintTypes();
        // The shared dialog reports wheel picks and button taps back to this activity through
        // onConfirm and onCancel.
        baseDialog = BaseDialog.getInstance();
        baseDialog.setOnWheelViewSelectedListener(this);
        baseDialog.setOnClickListener(this);
        // Passed unchanged into the request; it is null if the intent carries no "orderId" extra.
        orderId = getIntent().getStringExtra("orderId");
        initRecycleView();
    }

    private void initRecycleView() {
        // Four columns per row; the adapter is given 9 as its image limit, the same cap that
        // showCameraDialog enforces.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recycleView.setLayoutManager(manager);
        imageGoodsAdapter = new ImagePickerAdapter(this, mListUrl, 9);
        recycleView.setAdapter(imageGoodsAdapter);
        imageGoodsAdapter.setOnItemClickListener((view, position) -> {

            // Position -1 is treated as an add-image tap, which goes through the permission check
            // to the picker; any other position opens the preview at that index.
            if (position == -1) {
                if (!XXPermissions.isGranted(mContext, "android.permission.CAMERA")) {
                    applyPermission();
                } else {
                    showCameraDialog();
                }
            } else {
                Intent intent = new Intent(mContext, ImagesPreviewActivity.class);
                intent.putExtra("pos", position);
                // The cast lets the image list travel as a Serializable extra.
                intent.putExtra("images", (Serializable) imageGoodsAdapter.getImages());
                startActivity(intent);
            }
        });

        // Removes by index, then hands the list back to the adapter so the grid redraws.
        imageGoodsAdapter.setOnDelClickListener(position -> {
            mListUrl.remove(position);
            imageGoodsAdapter.setImages(mListUrl);
        });
    }


    private void applyPermission() {
        // On grant the picker opens at once, so the user doesn't have to tap again.
        XXPermissions.with(this).permission("android.permission.CAMERA").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                showCameraDialog();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    ToastUtils.SingleToastUtil(mContext, "被永久拒绝授权，请手动授予拍照权限");
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(mContext, permissions);
                } else {
                    ToastUtils.SingleToastUtil(mContext, "获取拍照权限失败");
                }
            }
        });
    }

    /**
     * 选择或拍照
     */
    private void showCameraDialog() {
        // Refuses once nine URLs are held; images only count after their upload succeeds.
        if (mListUrl != null) {
            if (mListUrl.size() >= 9) {
                ToastUtils.SingleToastUtil(mContext, "最多添加九张图片");
                return;
            }
        }
        // Single-image picking with compression; the result returns to onActivityResult under
        // request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .isWeChatStyle(true)
                .selectionMode(1)// 单选
                .minSelectNum(1)
                .imageSpanCount(3)// 每行显示个数
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(188);
    }

    @OnClick({R.id.tvComplaintType, R.id.tvCommit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tvComplaintType:
                // The dialog is kept so onCancel and onConfirm can dismiss it; its options are
                // whatever the type query has loaded so far.
                dialog = baseDialog.showWheelViewDialog(this, auditConditionList, "");
                dialog.show();
                break;
            case R.id.tvCommit:
                // Set before commitComplaint so the presenter's onStartLoading shows the submit
                // spinner.
                dialogType = 1;
                commitComplaint();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:// 图片选择
                    image = PictureSelector.obtainMultipleResult(data);
                    // The upload is started from handleMessage rather than here; image is already
                    // set when the message is handled.
                    handler.sendEmptyMessage(0);
                    break;
            }
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Uploads the compressed copy of the first picked item.
            String path = image.get(0).getCompressPath();
            File file = new File(path);
            UploadUtils.uploadHeadFile(file, new MyFileLoadListener());
        }
    };

    /*文件图片上传成功回调*/
    private class MyFileLoadListener extends FileLoadListener {
        @Override
        public void onImgOrFileSuccess(String url) {
            super.onImgOrFileSuccess(url);
            Log.d("Mira", "url - >> " + url);
            stopIOSDialogLoading(ComplaintActivity.this);
            // The URL is added only after the server returns it, so the grid shows only images
            // that uploaded successfully.
            mListUrl.add(url);
            imageGoodsAdapter.setImages(mListUrl);
        }

        @Override
        public void onFail() {
            super.onFail();
            stopIOSDialogLoading(ComplaintActivity.this);
            ToastUtils.SingleToastUtil(mContext, "上传失败");
        }

        @Override
        public void onStart() {
            // This spinner is stopped by either onImgOrFileSuccess or onFail.
            startIOSDialogLoading(mContext, "上传中..");
        }
    }

    /*查询投诉类型*/
    private void queryComplaintTypes() {
        presenter.queryComplaintsType();
    }

    /*提交投诉*/
    private void commitComplaint() {
        // Checks run in order (content, phone, type, images), and the first one that fails shows a
        // toast and stops the commit.
        String content = etContent.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String complaintType = tvComplaintType.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.SingleToastUtil(mContext, "请输入投诉内容");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.SingleToastUtil(mContext, "请输入联系电话");
            return;
        }
        // "请选择" is the placeholder text, so either it or an empty label means no type was chosen.
        if (complaintType.equals("请选择") || "".equals(complaintType)) {
            ToastUtils.SingleToastUtil(mContext, "请选择涉诉类型");
            return;
        }
        RequestComplaintBean req = new RequestComplaintBean();
        if (mListUrl != null && !mListUrl.isEmpty()) {
            String name = (String) SPUtil.get(ConstantUtils.nickName, "");
            // The tag holds the Long id that onConfirm stored for the chosen type.
            req.setTypeId((Long) tvComplaintType.getTag());
            req.setImages(mListUrl);
            req.setUid(ConstantUtils.UID);
            req.setTelphone(mobile);
            req.setContent(content);
            req.setOrderId(orderId);
            req.setName(name);
            // The request is serialized here, and the presenter receives only the JSON string.
            String json = StringUtils.clzToJson(req);
            presenter.addOrderComplaint(json);
        } else {
            ToastUtils.SingleToastUtil(mContext, "请上传图片");
        }

    }

    @OnTextChanged(value = R.id.etContent, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        // Only the content field controls the button; the phone and type are checked at commit
        // time instead.
        if (editable == null || TextUtils.isEmpty(editable.toString())) {
            tvCommit.setBackgroundResource(R.drawable.shape_bg_2b2_19dp_radius);
            tvCommit.setEnabled(false);
            tvCommit.setClickable(false);
        } else {
            tvCommit.setEnabled(true);
            tvCommit.setClickable(true);
            tvCommit.setBackgroundResource(R.drawable.shape_bg_eff_19dp_border_radius_gradient);
        }
    }

    @Override
    protected ComplaintPresenter initPresenter() {
        // Uses mContext, which onCreate sets to this activity.
        return new ComplaintPresenter(mContext, this);
    }

    @Override
    protected BaseModule initModule() {
        return new ComplaintModel();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onSuccess() {
        // Both onSuccess and onFail close the spinner whatever dialogType is.
        stopIOSDialogLoading(this);
    }

    @Override
    public void onStartLoading() {
        if (dialogType == 1) {
            startIOSDialogLoading(mContext, "正在提交..");
        }
    }

    @Override
    public void onFail(Throwable e) {
        stopIOSDialogLoading(this);
    }

    @Override
    public void onQueryComplaintsTypeResult(QueryComplaintsTypeBean response) {
        List<QueryComplaintsTypeBean.DataBean> data = response.getData();
        // Options are appended to the list, which is never cleared; a null or empty data list
        // leaves the wheel unchanged.
        if (data != null && !data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                auditConditionList.add(new WheelViewDataBean(data.get(i).getId(), data.get(i).getName()));
            }
        }
    }

    @Override
    public void onAddOrderComplaintResult(AddOrderComplaintBean response) {
        ToastUtils.SingleToastUtil(mContext, "投诉成功");
        finish();
    }

    @Override
    public void onCancel(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onConfirm(View view, String index) {
        // The index arrives as a string, so it is parsed and used as a position in
        // auditConditionList; the bean id is then stored as a Long tag for commitComplaint.
        WheelViewDataBean bean = auditConditionList.get(Integer.valueOf(index));
        String name = bean.getName();
        tvComplaintType.setTag(Long.valueOf(bean.getId()));
        tvComplaintType.setText(name);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onItemSelected(int position, List<?> list) {

    }
}
