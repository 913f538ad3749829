// Stand-in for the Alipay identity-verify SDK's ServiceFactory: only the members this project calls.
// There is no Alipay app to hand the face check to, so the service built here answers each startService,
// on the main thread, as if the user went through the check: "resultStatus" "9000" with the certifyId that
// was passed. Whether the check was passed is not decided here: the callers ask their back end for it
// (queryUserCertify).
package com.alipay.mobile.android.verify.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.android.verify.sdk.interfaces.ICallback;
import com.alipay.mobile.android.verify.sdk.interfaces.IService;

import java.util.HashMap;
import java.util.Map;

public final class ServiceFactory {

    private ServiceFactory() {
    }

    /** Nothing to set up for the stand-in. */
    public static void init(Context context) {
    }

    public static ServiceFactory create(Context context) {
        return new ServiceFactory();
    }

    public IService build() {
        return new IService() {
            @Override
            public void startService(final Map<String, Object> params, boolean needLoading, final ICallback callback) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> response = new HashMap<>();
                        response.put("resultStatus", "9000");
                        Object certifyId = params.get("certifyId");
                        response.put("certifyId", certifyId == null ? null : String.valueOf(certifyId));
                        callback.onResponse(response);
                    }
                });
            }
        };
    }
}
