package com.solvofen.zerorentsharing.net;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiService;
import com.solvofen.zerorentsharing.net.body.ResponseConverterFactory;
import com.solvofen.zerorentsharing.utils.SPUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client used for every request except uploads (see HttpUploadManager).
 */
public class HttpManager {
    /**
     * System property holding scheme, host and port of the server to use instead of the host
     * written in ApiService, e.g. "http://127.0.0.1:8080". Unset: requests go out as written.
     */
    public static final String SERVER_PROPERTY = "rental.server";

    private static volatile ApiService apiService;

    private HttpManager() {
    }

    public static ApiService getInstance() {
        if (apiService == null) {
            synchronized (HttpManager.class) {
                if (apiService == null) {
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(headerInterceptor())
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .build();
                    Retrofit retrofit = new Retrofit.Builder()
                            .addConverterFactory(ResponseConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create(new Gson()))
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .client(okHttpClient)
                            .baseUrl(NetUrl.COMURL)
                            .build();
                    apiService = retrofit.create(ApiService.class);
                }
            }
        }
        return apiService;
    }

    /**
     * Same headers as HttpUploadManager's interceptor, and the same server redirect.
     */
    private static Interceptor headerInterceptor() {
        return chain -> {
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder()
                    .url(redirect(originalRequest.url().newBuilder()).build());
            if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > 13) {
                requestBuilder.addHeader("Connection", "close");
            }
            String appToken = (String) SPUtil.get("appToken", "");
            if (!TextUtils.isEmpty(appToken)) {
                requestBuilder.addHeader("Authorization", appToken);
            }
            return chain.proceed(requestBuilder.build());
        };
    }

    /**
     * When the SERVER_PROPERTY system property is set, replaces scheme, host and port with it;
     * path and query stay as they are. The property is read on every request.
     */
    public static HttpUrl.Builder redirect(HttpUrl.Builder builder) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return builder;
        }
        HttpUrl target = HttpUrl.get(server);
        return builder.scheme(target.scheme()).host(target.host()).port(target.port());
    }
}
