// Stand-in for the Alipay identity-verify SDK's IService: only the member this project calls.
package com.alipay.mobile.android.verify.sdk.interfaces;

import java.util.Map;

public interface IService {
    /** Starts the check for params "bizCode" and "certifyId" and answers through callback. */
    void startService(Map<String, Object> params, boolean needLoading, ICallback callback);
}
