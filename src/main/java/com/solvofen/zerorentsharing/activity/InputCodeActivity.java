/*
 * Runs the SMS code step of login or password reset for the phone number passed in the starting
 * intent. onCreate shows the number, starts a 60-second resend countdown on a background thread
 * and asks the presenter for a code. The countdown thread and the main-thread handler share count
 * and isRun to drive the resend label. The entered code arrives in onSucess and is kept for the
 * confirm button, which either sends phone and code to the presenter or opens ResetPwdActivity. A
 * login reply goes to the static onLoginResult, which saves the user to preferences and closes
 * every activity but MainActivity.
 */
package com.solvofen.zerorentsharing.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvofen.zerorentsharing.MainActivity;
import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.base.mvp.BaseActMvpActivity;
import com.solvofen.zerorentsharing.base.mvp.BaseModule;
import com.solvofen.zerorentsharing.bean.GetCodeBean;
import com.solvofen.zerorentsharing.bean.LoginBean;
import com.solvofen.zerorentsharing.contract.InputCodeContract;
import com.solvofen.zerorentsharing.manager.AppManager;
import com.solvofen.zerorentsharing.model.InputCodeModel;
import com.solvofen.zerorentsharing.presenter.InputCodePresenter;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.SPUtil;
import com.solvofen.zerorentsharing.utils.StatusBarUtil;
import com.solvofen.zerorentsharing.utils.StringUtils;
import com.solvofen.zerorentsharing.utils.ToastUtils;
import com.solvofen.zerorentsharing.widget.Verificationcode;

import java.util.HashMap;
import java.util.Map;

public class InputCodeActivity extends BaseActMvpActivity<InputCodeModel, InputCodePresenter>
        implements InputCodeContract.View, Verificationcode.OnInputListener
{
    @BindView(R.id.verificationCode)
    Verificationcode verificationcode;
    @BindView(R.id.rlBtnStyle)
    RelativeLayout rlBtnStyle;
    @BindView(R.id.tvCountDown)
    TextView tvCountDown;
    @BindView(R.id.tvSendSMS)
    TextView tvSendSMS;
    @BindView(R.id.tvMobile)
    TextView tvMobile;
    /**
     * Seconds elapsed in the current countdown; the countdown thread writes it and the handler
     * resets it to 0.
     */
    private int count;
    private String mobile;
    /**
     * Code entered by the user, set in onSucess and sent by login(); it stays null until then.
     */
    private String vCode;
    private Context mContext;
    /**
     * A value of 1, which is also the default when the extra is absent, makes the confirm button
     * log in; any other value opens the password reset screen.
     */
    private int inputCodeType;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_code);
        hideTitle();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);

        mContext = this;
        verificationcode.setOnInputListener(this);

        inputCodeType = getIntent().getIntExtra(ConstantUtils.inputCodeType, 1);
        mobile = getIntent().getStringExtra("mobile");
        if (!StringUtils.isEmpty(mobile))
        {
            // Shown with a +86 prefix; an empty or missing number leaves the label unchanged,
            // though the code request below still runs with it.
            tvMobile.setText("+86 " + StringUtils.getMobile(mobile));
        }

        // The countdown starts together with the first code request, so resend stays disabled
        // while that code is fresh.
        codeUnClick();
        getVerifyCode();
    }

    @Override
    protected void initView()
    {

    }

    @OnClick({R.id.ivBack, R.id.rlBtnStyle,R.id.tvSendSMS})
    public void onViewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.ivBack:   //返回
                closeKeyboard(mContext, verificationcode);
                finish();
                break;
            case R.id.tvSendSMS:   //重新发送
                codeUnClick();
                // codeUnClick only starts the thread, so isRun here still holds the value the
                // handler last set; after a finished countdown that value is true and a new code
                // is requested.
                if (isRun)
                {
                    getVerifyCode();
                }
                break;
            case R.id.rlBtnStyle:  //确定登录
                if (inputCodeType == 1)
                {
                    login();
                } else
                {
                    startActivity(new Intent(mContext,ResetPwdActivity.class));
                }
                break;
        }
    }

    /**
     * Loop flag of the countdown thread; the thread clears it after 59 ticks and the handler sets
     * it again when the end message arrives.
     */
    boolean isRun=true;
    /**
     * Starts a thread that ticks once per second and posts each tick to handler, then posts -1
     * when the loop ends.
     */
    private void codeUnClick()
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                while(isRun)
                {
                    count++;
                    Message message = Message.obtain();
                    message.arg1 = count;
                    handler.sendMessage(message);
                    try
                    {
                        Thread.sleep(1000);
                    } catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }

                    // Example: ticks 1 to 59 show 59s down to 1s; after the 59th tick's sleep the
                    // loop exits, so the end message comes about 59 seconds after the start.
                    if(count >= 59) {
                        isRun=false;
                    }
                }

                Message message = Message.obtain();
                message.arg1 = -1;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Created with the activity on the main thread, so its messages run there and may update the
     * views the countdown thread can't touch.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            if(msg.arg1 != -1) {
                // arg1 carries the tick count, so tick 1 shows (59s) and tick 59 shows (1s).
                int i = 60 - msg.arg1;
                tvCountDown.setText("(" + i + "s)");
                tvSendSMS.setClickable(false);
            }else {
                tvCountDown.setText("");
                tvSendSMS.setText("重新发送");
                tvSendSMS.setClickable(true);
                // Resetting count and isRun here lets the next resend click start a fresh
                // countdown from 0.
                count = 0;
                isRun = true;
            }
        }
    };

    /**
     * Sends the number under the key telephone; the reply comes back in onGetVerifyCodeResult.
     */
    private void getVerifyCode()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("telephone", mobile);
        presenter.getVerifyCode(map);
    }

    /**
     * Sends the number and the entered code; the presenter's answer arrives in
     * onVerifyCodeLoginResult.
     */
    private void login()
    {
        Map<String, Object> map = new HashMap<>();
        map.put("telephone", mobile);
        map.put("code", vCode);
        presenter.verifyCodeLogin(map);
    }

    @Override
    protected InputCodePresenter initPresenter()
    {
        return new InputCodePresenter(mContext,this);
    }

    @Override
    protected BaseModule initModule()
    {
        return new InputCodeModel();
    }

    @Override
    public void onStartLoading()
    {

    }

    @Override
    public void onSuccess()
    {

    }

    @Override
    public void onFail(Throwable e)
    {

    }

    @Override
    public void onSucess(String res)
    {
        // Keeps the code for login() and switches the confirm button to the filled background.
        vCode = res;
        rlBtnStyle.setBackground(getResources().getDrawable(R.drawable.shape_bg_121_23dp_border_radius));
        closeKeyboard(mContext, verificationcode);
    }

    @Override
    public void onInput()
    {

    }

    @Override
    public void onGetVerifyCodeResult(GetCodeBean bean)
    {

    }

    @Override
    public void onVerifyCodeLoginResult(LoginBean bean)
    {
        onLoginResult(mContext, bean);
    }

    /**
     * Stores the user of a code or password login. Only a non-null data block counts as a login.
     * Otherwise nothing is shown or stored.
     */
    public static void onLoginResult(Context mContext, LoginBean bean)
    {
        // The reply itself is dereferenced, so callers must pass a non-null bean.
        LoginBean.DataBean data = bean.getData();
        if(data!=null){
            ToastUtils.SingleToastUtil(mContext,"登录成功！");
            String avatar = data.getAvatar();
            String uid = data.getUid();
            String telephone = data.getTelephone();
            String channel = data.getChannel();
            String thirdId = data.getThirdId();
            String nickName = data.getNickName();

            SPUtil.put("avatar",avatar);
            SPUtil.put("userId",uid);
            SPUtil.put("mobile",telephone);
            SPUtil.put(ConstantUtils.channelId,channel);
            SPUtil.put(ConstantUtils.thirdId,thirdId);
            SPUtil.put(ConstantUtils.nickName,nickName);
            SPUtil.put("isLogin",true);
            // The static fields are read back from preferences, so they hold what was just stored
            // under userId and mobile.
            ConstantUtils.UID = (String) SPUtil.get("userId","");
            ConstantUtils.phone = (String) SPUtil.get("mobile","");

            // Every activity except MainActivity is closed, which removes the login screens from
            // the stack.
            AppManager.getInstance().finishOtherActivity(MainActivity.class);
        }
    }
}
