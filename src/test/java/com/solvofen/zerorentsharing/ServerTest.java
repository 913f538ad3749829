package com.solvofen.zerorentsharing;

import android.os.Looper;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.bean.LoginBean;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.SPUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.RentalServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the screen tests: the back end's stand-in for the class, the app pointed at it, and a
 * wait that runs the main looper until the answers have arrived.
 */
public abstract class ServerTest {
    protected static RentalServer server;

    @BeforeClass
    public static void startServer() {
        server = RentalServer.start();
        System.setProperty(HttpManager.SERVER_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * ButterKnife ignores clicks until a runnable posted by the last click has run; a test that
     * ended before it ran would leave every later click ignored.
     */
    @Before
    public void enableClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not reached in 10 s");
    }

    /** Lets pending requests answer and the main looper run them. */
    protected static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the back end (sendCode, appLogin) and stores the user as InputCodeActivity does. */
    protected static String login(String phone) {
        Map<String, Object> query = new HashMap<>();
        query.put("telephone", phone);
        HttpManager.getInstance().getVerifyCode(query).blockingFirst();
        Map<String, Object> body = new HashMap<>();
        body.put("telephone", phone);
        body.put("code", server.lastCode(phone));
        LoginBean.DataBean user = HttpManager.getInstance().verifyCodeLogin(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body))).blockingFirst().getData();
        SPUtil.put("userId", user.getUid());
        SPUtil.put("mobile", user.getTelephone());
        SPUtil.put("isLogin", true);
        ConstantUtils.UID = user.getUid();
        ConstantUtils.phone = user.getTelephone();
        return user.getUid();
    }
}
