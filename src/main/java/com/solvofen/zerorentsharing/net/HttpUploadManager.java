/*
 * Builds, on the first call, a Retrofit ApiService for uploads whose OkHttp client rewrites each
 * request's URL, adds connection and authorization headers, and reports upload progress to a
 * FileLoadListener. getInstance creates the singleton with double-checked locking and returns the
 * static apiService that the constructor fills in. Write and connect timeouts are 600 seconds
 * against a 60-second read timeout.
 */
package com.solvofen.zerorentsharing.net;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.solvofen.zerorentsharing.api.ApiService;
import com.solvofen.zerorentsharing.net.body.ResponseConverterFactory;
import com.solvofen.zerorentsharing.net.listener.FileLoadListener;
import com.solvofen.zerorentsharing.utils.SPUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpUploadManager {
    /**
     * volatile so the unlocked read in getInstance sees a fully built instance.
     */
    private static volatile HttpUploadManager INSTANCE = null;
    private final Retrofit retrofit;
    public static ApiService apiService;
    String baseUrl = NetUrl.COMURL;

    /**
     * Builds a fresh interceptor on each call; it reads the token at request time, so a token
     * saved later still applies.
     */
    public Interceptor getInstanceInterceptor() {
        // Rebuilds the URL with the same scheme and host (or the server named by
        // HttpManager.SERVER_PROPERTY) and keeps the method and body.
        final Interceptor shareInterceptor = chain -> {
            Request originalRequest = chain.request();
            HttpUrl.Builder builder = HttpManager.redirect(
                    originalRequest
                            .url()
                            .newBuilder()
                            .scheme(originalRequest.url().scheme())
                            .host(originalRequest.url().host()));

            Request.Builder requestBuilder =
                    originalRequest
                            .newBuilder()
                            .method(originalRequest.method(), originalRequest.body())
                            .url(builder.build());

            // Connection: close is added on API levels above 13.
            if (Build.VERSION.SDK != null && Build.VERSION.SDK_INT > 13) {
                requestBuilder.addHeader("Connection", "close");
            }
            // The token comes from SPUtil under appToken with an empty default; an empty token
            // means no Authorization header is sent.
            String appToken = (String) SPUtil.get("appToken", "");
            if (!TextUtils.isEmpty(appToken)) {
                requestBuilder.addHeader("Authorization", appToken);
            }
            return chain.proceed(requestBuilder.build());
        };

        return shareInterceptor;
    }

    private HttpUploadManager(final FileLoadListener listener, RequestBody requestBody) {

        // Interceptors run in the order added: the URL and header rewriting first, then the
        // progress interceptor.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(getInstanceInterceptor())
                .addInterceptor(new UpLoadProgressInterceptor(listener))
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(600, TimeUnit.SECONDS)
                .connectTimeout(600, TimeUnit.SECONDS)
                .build();

        ScalarsConverterFactory stringConverter = ScalarsConverterFactory.create();
        // Retrofit tries converter factories in the order added, so ResponseConverterFactory gets
        // the first chance at each type, then Gson, then scalars.
        retrofit = new Retrofit.Builder()
                .addConverterFactory(ResponseConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(stringConverter)
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .build();

        // apiService is static and written only here, so every getInstance call returns the
        // service built by the first construction.
        apiService = retrofit.create(ApiService.class);

    }

    /**
     * Once INSTANCE exists, later calls skip construction and return the same service, built with
     * the first call's listener.
     */
    public static ApiService getInstance(FileLoadListener listener,RequestBody requestBody) {
        if (INSTANCE == null) {
            synchronized (HttpUploadManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpUploadManager(listener,requestBody);
                }
            }
        }
        return apiService;
    }
}
