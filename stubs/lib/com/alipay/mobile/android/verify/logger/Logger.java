// Stand-in for the Alipay identity-verify SDK's Logger: only the member this project calls.
package com.alipay.mobile.android.verify.logger;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void i(String message) {
        Log.i("AlipayVerify", message);
    }
}
