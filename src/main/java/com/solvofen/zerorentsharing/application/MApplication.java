/*
 * Keeps the process-wide Application instance for code that has no Context, and at start-up copies
 * the saved user id and phone into ConstantUtils. resartApp clears the saved login, finishes every
 * activity tracked by AppManager, and opens LoginActivity in a fresh task.
 */
package com.solvofen.zerorentsharing.application;

import android.app.Application;
import android.content.Intent;

import com.solvofen.zerorentsharing.activity.LoginActivity;
import com.solvofen.zerorentsharing.manager.AppManager;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.SPUtil;

public class MApplication extends Application {

    public static MApplication mApplication;

    public static MApplication getInstance() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        mApplication = this;
        // Only login sets these; after a restart the saved user is read back here.
        ConstantUtils.UID = (String) SPUtil.get("userId", "");
        ConstantUtils.phone = (String) SPUtil.get("mobile", "");
    }

    public boolean isLogin() {
        return (boolean) SPUtil.get("isLogin", false);
    }

    //登录失效，重新登录
    public void resartApp() {
        clearAllData();
        AppManager.getInstance().finishAllActivity();
        // NEW_TASK is required when starting an activity from the Application context; CLEAR_TASK
        // drops whatever remains of the old task.
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    //退出登录，清除用户数据（保留手机号供快捷登录）
    public static void clearAllData() {
        SPUtil.put("isLogin", false);
        SPUtil.put("userId", "");
        SPUtil.put("avatar", "");
        SPUtil.put(ConstantUtils.nickName, "");
        SPUtil.put(ConstantUtils.thirdId, "");
        // After this, isLogin returns false, because it reads the same "isLogin" key.
        ConstantUtils.UID = "";
    }
}
