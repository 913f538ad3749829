package com.solvofen.zerorentsharing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.bean.LoginBean;
import com.solvofen.zerorentsharing.net.HttpManager;
import com.solvofen.zerorentsharing.utils.ConstantUtils;
import com.solvofen.zerorentsharing.utils.SPUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.RentalServer;

import static org.junit.Assert.assertEquals;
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

    /** Every test starts from the catalogue file; a test adds the data it shows. */
    @Before
    public void freshCatalogue() throws IOException {
        server.catalogue().replace(Paths.get("stubs/server/catalogue.json"));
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
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Whether a refresh layout shows its refresh header. */
    protected static boolean spinning(View refreshLayout) {
        return ((ViewGroup) refreshLayout).getChildAt(0).getVisibility() == View.VISIBLE;
    }

    /** Opens the screen the given one has just started, with the Intent it built. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lays the list out and gives the row at the position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A JSON request body of the given keys and values, as the models send theirs. */
    protected static RequestBody json(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /** Runs the step with the app pointed at a closed port, so that its requests fail. */
    protected static void offline(Runnable step) throws IOException {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        pointedAt("http://127.0.0.1:" + closedPort, step);
    }

    /** Runs the step with the app pointed at the given server instead of the stand-in. */
    protected static void pointedAt(String url, Runnable step) {
        System.setProperty(HttpManager.SERVER_PROPERTY, url);
        try {
            step.run();
        } finally {
            System.setProperty(HttpManager.SERVER_PROPERTY, server.url());
        }
    }

    /** Logs in through the back end (sendCode, appLogin) and stores the user as InputCodeActivity does. */
    protected static String login(String phone) {
        Map<String, Object> query = new HashMap<>();
        query.put("telephone", phone);
        HttpManager.getInstance().getVerifyCode(query).blockingFirst();
        LoginBean.DataBean user = HttpManager.getInstance().verifyCodeLogin(
                json("telephone", phone, "code", server.lastCode(phone))).blockingFirst().getData();
        SPUtil.put("userId", user.getUid());
        SPUtil.put("mobile", user.getTelephone());
        SPUtil.put("isLogin", true);
        ConstantUtils.UID = user.getUid();
        ConstantUtils.phone = user.getTelephone();
        return user.getUid();
    }
}
