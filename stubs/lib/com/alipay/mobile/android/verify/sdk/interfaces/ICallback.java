// Stand-in for the Alipay identity-verify SDK's ICallback: only the member this project uses.
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface ICallback {
    /** The answer of startService; "resultStatus" "9000" means the user went through the check. */
    void onResponse(Map<String, String> response);
}
