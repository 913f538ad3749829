/*
 * Runs a real TabCategoryPresenter and TabCategoryModel against three failing back ends: an error
 * answer from the shared test server, a local server that answers every path with HTTP 503, and no
 * server at all. Screen records each callback, and queryCategories returns once a terminal
 * callback has arrived. Each test then expects exactly onStartLoading followed by onFail, with the
 * failure's message also shown as the latest toast.
 */
package com.solvofen.zerorentsharing;

import com.solvofen.zerorentsharing.bean.QueryProductCategoryBean;
import com.solvofen.zerorentsharing.contract.TabCategoryContract;
import com.solvofen.zerorentsharing.model.TabCategoryModel;
import com.solvofen.zerorentsharing.presenter.TabCategoryPresenter;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The network layer's failures, through a model and presenter joined as the category tab joins them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest extends ServerTest {

    /** Stands where TabCategoryFragment stands: the view its presenter reports to. */
    private static final class Screen implements TabCategoryContract.View {
        /**
         * Callback names are kept in arrival order, so a test compares the whole sequence and any
         * extra "result" or "success" makes it differ.
         */
        final List<String> calls = new ArrayList<>();
        QueryProductCategoryBean result;
        Throwable failure;

        @Override
        public void onQueryProductCategoryResult(QueryProductCategoryBean bean) {
            calls.add("result");
            result = bean;
        }

        @Override
        public void onStartLoading() {
            calls.add("start");
        }

        @Override
        public void onSuccess() {
            calls.add("success");
        }

        @Override
        public void onFail(Throwable e) {
            calls.add("fail");
            failure = e;
        }
    }

    /** Asks for the children of a category as TabCategoryFragment.queryLeftCategory does. */
    private static Screen queryCategories(int categoryId) {
        Screen screen = new Screen();
        // The screen goes to both the constructor and attatchWindow, paired with a fresh model,
        // before any query is sent.
        TabCategoryPresenter presenter = new TabCategoryPresenter(RuntimeEnvironment.getApplication(), screen);
        presenter.attatchWindow(new TabCategoryModel(), screen);
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("channel", 2);
        presenter.queryMineCouponList(map);
        // Only "success" or "fail" ends the wait, so returning after "start" alone cannot happen.
        waitUntil(() -> screen.calls.contains("success") || screen.calls.contains("fail"));
        return screen;
    }

    @Test
    public void serverErrorReachesOnFailureWithItsMessage() {
        // The shared server answers category 404 with an error that carries its own message, which
        // must pass unchanged into onFail and the toast.
        Screen screen = queryCategories(404);
        assertEquals(Arrays.asList("start", "fail"), screen.calls);
        assertEquals("分类不存在", screen.failure.getMessage());
        assertEquals("分类不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unavailableServerReachesOnFailureWithTheGenericMessage() throws IOException {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort() when building the base URL.
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", exchange -> {
            // A length of -1 sends the 503 with no body, so the client gets a status and nothing
            // to parse.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        down.start();
        try {
            pointedAt("http://127.0.0.1:" + down.getAddress().getPort(), () -> {
                Screen screen = queryCategories(0);
                assertEquals(Arrays.asList("start", "fail"), screen.calls);
                assertEquals("网络错误", screen.failure.getMessage());
                assertEquals("网络错误", ShadowToast.getTextOfLatestToast());
            });
        } finally {
            // Stopping in finally frees the port even when an assertion inside pointedAt fails.
            down.stop(0);
        }
    }

    @Test
    public void refusedConnectionReachesOnFailure() throws IOException {
        offline(() -> {
            Screen screen = queryCategories(0);
            assertEquals(Arrays.asList("start", "fail"), screen.calls);
            assertNull(screen.result);
            // A refused connection's message comes from the networking stack, so only its presence
            // and its match with the toast are checked.
            assertNotNull(screen.failure.getMessage());
            assertEquals(screen.failure.getMessage(), ShadowToast.getTextOfLatestToast());
        });
    }
}
