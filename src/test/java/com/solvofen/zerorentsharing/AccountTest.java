/*
 * Robolectric tests of the account flows, run against the test server inherited from ServerTest.
 * Each test builds a screen, types and clicks through its views, and follows started activities
 * with next(). It then checks toasts, which screens finish, and login state in three places:
 * MApplication.isLogin(), ConstantUtils and the "userId" preference. SMS codes are read back from
 * the server with lastCode, so the flows type the code the app actually requested.
 */
package com.solvofen.zerorentsharing;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.solvofen.zerorentsharing.activity.InputCodeActivity;
import com.solvofen.zerorentsharing.activity.LoginActivity;
import com.solvofen.zerorentsharing.activity.OtherMobileLoginActivity;
import com.solvofen.zerorentsharing.activity.PwdLoginActivity;
import com.solvofen.zerorentsharing.activity.ResetPwdActivity;
import com.solvofen.zerorentsharing.activity.SettingActivity;
import com.solvofen.zerorentsharing.application.MApplication;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.SPUtil;
import com.solvofen.zerorentsharing.widget.Verificationcode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with an SMS code or a password, the number and reset-password screens, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {

    /** Types into the code widget's own input field. */
    private static void typeCode(InputCodeActivity screen, String code) {
        // The code widget keeps its EditText private, so the helper scans the widget's direct
        // children for it. Setting its text runs the widget's TextWatcher just as typing would,
        // filling the boxes and notifying the screen.
        ViewGroup widget = (Verificationcode) screen.findViewById(R.id.verificationCode);
        for (int i = 0; i < widget.getChildCount(); i++) {
            if (widget.getChildAt(i) instanceof EditText) {
                ((EditText) widget.getChildAt(i)).setText(code);
            }
        }
    }

    /**
     * idle() lets MainActivity finish its startup work before the account tab button is clicked.
     */
    private static MainActivity mineTab(ActivityController<MainActivity> controller) {
        MainActivity main = controller.get();
        idle();
        click(main, R.id.rb_tab_account);
        return main;
    }

    /**
     * The full SMS login path starts from the account tab: login screen, agreement dialog, number
     * screen, then code screen.
     */
    @Test
    public void codeLoginFromMineTabStoresUserAndShowsIt() {
        String phone = "13800000001";
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mineTab(mainController);
        click(main, R.id.layoutMineJb);
        // A tap on this account-tab entry while logged out only prompts with a toast and opens
        // LoginActivity, which next() then picks up.
        assertEquals("请先登录后再使用", ShadowToast.getTextOfLatestToast());

        LoginActivity login = next(main, LoginActivity.class);
        assertEquals(View.GONE, login.findViewById(R.id.tvGetCode).getVisibility());
        assertEquals("手机号登录", text(login, R.id.tvMobileLogin));
        click(login, R.id.tvMobileLogin);
        Dialog agreement = ShadowDialog.getLatestDialog();
        // Accepting the agreement closes the dialog; only then does the number screen start.
        agreement.findViewById(R.id.tvAgree).performClick();
        assertFalse(agreement.isShowing());

        // The agreement checkbox is ticked before submitting; otherwise the number screen refuses,
        // as the next-but-two test shows.
        OtherMobileLoginActivity other = next(login, OtherMobileLoginActivity.class);
        type(other, R.id.etMobile, phone);
        ((CheckBox) other.findViewById(R.id.checkbox)).setChecked(true);
        click(other, R.id.rlBtnStyle);

        InputCodeActivity code = next(other, InputCodeActivity.class);
        // The code screen shows the number with its middle four digits masked: 13800000001 becomes
        // 138****0001.
        assertEquals("+86 138****0001", text(code, R.id.tvMobile));
        // The code screen requests an SMS when it opens, so the test waits until the server holds
        // a code for this number before typing it.
        waitUntil(() -> server.lastCode(phone) != null);
        typeCode(code, server.lastCode(phone));
        click(code, R.id.rlBtnStyle);
        waitUntil(() -> "登录成功！".equals(ShadowToast.getTextOfLatestToast()));

        // The uid the server created for this number must match the app's global UID, and the
        // stored phone must match too.
        String uid = server.state().users.get(phone).get("uid").getAsString();
        assertTrue(MApplication.getInstance().isLogin());
        assertEquals(uid, ConstantUtils.UID);
        assertEquals(phone, ConstantUtils.phone);
        // A successful login closes all three login screens and returns to the still-running
        // MainActivity.
        assertTrue(code.isFinishing() && other.isFinishing() && login.isFinishing());
        assertFalse(main.isFinishing());

        // Pausing and resuming makes MainActivity reload the account tab, which now shows the new
        // user's nickname.
        mainController.pause().resume();
        assertEquals("租友0001", text(main, R.id.tvNickName));
    }

    /**
     * 13800138000 is an account that already exists on the test server; a wrong password must
     * leave nothing stored, and only the right one logs in.
     */
    @Test
    public void passwordLoginStoresOnlyAnAccountWithItsPassword() {
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mineTab(mainController);
        click(main, R.id.layoutAvatar);
        LoginActivity login = next(main, LoginActivity.class);
        click(login, R.id.tvMobileLogin);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree).performClick();
        OtherMobileLoginActivity other = next(login, OtherMobileLoginActivity.class);
        click(other, R.id.tvPwdLogin);
        PwdLoginActivity pwd = next(other, PwdLoginActivity.class);

        type(pwd, R.id.etMobile, "13800138000");
        type(pwd, R.id.etPwd, "zr123457");
        click(pwd, R.id.rlBtnStyle);
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MApplication.getInstance().isLogin());
        // Reading with a "" default returns a String; "" means no userId was ever written.
        assertEquals("", SPUtil.get("userId", ""));

        type(pwd, R.id.etPwd, "zr123456");
        click(pwd, R.id.rlBtnStyle);
        waitUntil(() -> "登录成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After the correct password, the stored userId equals the uid the server holds for that
        // account.
        assertEquals(server.state().users.get("13800138000").get("uid").getAsString(), SPUtil.get("userId", ""));
        assertTrue(pwd.isFinishing() && other.isFinishing() && login.isFinishing());
        mainController.pause().resume();
        assertEquals("体验用户", text(main, R.id.tvNickName));
    }

    /**
     * The number screen checks the agreement before the number length: an unticked box is refused
     * even for a valid 11-digit number.
     */
    @Test
    public void numberScreenRefusesUntickedAgreementAndWrongLength() {
        OtherMobileLoginActivity other = Robolectric.buildActivity(OtherMobileLoginActivity.class).setup().get();
        type(other, R.id.etMobile, "13800000002");
        click(other, R.id.rlBtnStyle);
        assertEquals("请同意并阅读使用协议和隐私协议", ShadowToast.getTextOfLatestToast());

        ((CheckBox) other.findViewById(R.id.checkbox)).setChecked(true);
        // Ten digits are refused with the wrong-number toast, and no screen is started.
        type(other, R.id.etMobile, "1380000000");
        click(other, R.id.rlBtnStyle);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    /**
     * Opens the code screen directly, with type 1 and a mobile extra, as the number screen would.
     */
    @Test
    public void wrongCodeIsRefusedAndNothingStored() {
        String phone = "13800000003";
        InputCodeActivity code = Robolectric.buildActivity(InputCodeActivity.class, new Intent()
                .putExtra(ConstantUtils.inputCodeType, 1).putExtra("mobile", phone)).setup().get();
        waitUntil(() -> server.lastCode(phone) != null);
        // Picks a code certain to differ from the real one: if the server sent 000000 the test
        // types 111111, otherwise 000000.
        typeCode(code, server.lastCode(phone).equals("000000") ? "111111" : "000000");
        click(code, R.id.rlBtnStyle);
        // settle() lets pending work finish, because the assertions below check that nothing
        // happened, which no waitUntil condition could detect.
        settle();

        assertNotEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        // A rejected code must not create the user on the server, log in, store a userId or close
        // the code screen.
        assertFalse(server.state().users.containsKey(phone));
        assertFalse(MApplication.getInstance().isLogin());
        assertEquals("", SPUtil.get("userId", ""));
        assertFalse(code.isFinishing());
    }

    @Test
    public void logOutFromSettingsClearsTheUser() {
        // login() logs this number in beforehand, so the test starts from a logged-in state.
        String phone = "13800000004";
        login(phone);
        MainActivity main = mineTab(Robolectric.buildActivity(MainActivity.class).setup());
        click(main, R.id.ivSetting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.tvLogout);

        assertFalse(MApplication.getInstance().isLogin());
        // Logging out must clear the global UID, the stored userId and the login flag, then close
        // the settings screen.
        assertEquals("", ConstantUtils.UID);
        assertEquals("", SPUtil.get("userId", ""));
        assertTrue(setting.isFinishing());
        LoginActivity login = next(setting, LoginActivity.class);
        // The login screen opened after logout shows the last number masked, with no space after
        // +86, unlike the code screen.
        assertEquals("+86138****0004", text(login, R.id.tvLoginMobile));

        // Once logged out, a tap on the collection entry prompts for login and starts
        // LoginActivity again.
        click(main, R.id.layoutCollect);
        assertEquals("请先登录后再使用", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetPasswordScreenChecksBothFields() {
        // The reset flow starts from the password screen's forget-password link.
        PwdLoginActivity pwd = Robolectric.buildActivity(PwdLoginActivity.class).setup().get();
        type(pwd, R.id.etMobile, "13800000007");
        click(pwd, R.id.tvForgetPwd);
        InputCodeActivity code = next(pwd, InputCodeActivity.class);
        // The code goes to the number typed on the password screen.
        waitUntil(() -> server.lastCode("13800000007") != null);
        // The next click goes without typing a code; the test expects ResetPwdActivity to start
        // anyway.
        click(code, R.id.rlBtnStyle);
        ResetPwdActivity reset = next(code, ResetPwdActivity.class);

        // A five-character password is refused as invalid even when both fields match.
        type(reset, R.id.etNewPwd, "abc12");
        type(reset, R.id.etConfirmNewPwd, "abc12");
        click(reset, R.id.rlBtnStyle);
        assertEquals("请输入正确的密码", ShadowToast.getTextOfLatestToast());

        // A valid length is accepted, but a differing confirmation is refused.
        type(reset, R.id.etNewPwd, "abc123");
        type(reset, R.id.etConfirmNewPwd, "abc124");
        click(reset, R.id.rlBtnStyle);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        type(reset, R.id.etConfirmNewPwd, "abc123");
        // With valid, matching passwords no new toast appears and the reset screen stays open, so
        // the toast count before and after the click must be equal.
        int toasts = ShadowToast.shownToastCount();
        click(reset, R.id.rlBtnStyle);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertFalse(reset.isFinishing());
    }
}
