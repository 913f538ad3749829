/*
 * Turns any throwable from a network call into a ResponeThrowable that carries a numeric code and
 * a fixed user-facing message. handleException logs the throwable, then tests its type in order:
 * HTTP status errors, ServerException, JSON parse errors, connect failures, socket timeouts, SSL
 * handshake failures, and last anything else. HTTP errors get HTTP_ERROR, a ServerException keeps
 * its own code, and the other branches take a code from ERROR.
 */
package com.solvofen.zerorentsharing.net;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.solvofen.zerorentsharing.application.MApplication;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {
    /**
     * HTTP status codes matched in the switch below; only 401 and 500 get handling of their own.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * Each branch builds a new ResponeThrowable with e as its cause and then sets message, because
     * the constructor leaves message null.
     */
    public static ResponeThrowable handleException(Throwable e) {
        Log.e("Tobi","e.toString = "+e.toString());

        ResponeThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponeThrowable(e, ERROR.HTTP_ERROR);
            // The stored code stays HTTP_ERROR whatever the status, so callers can tell statuses
            // apart only by the message.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                    Log.d("Tobi","ExceptionHandle.class ERROR CODE  -> " +httpException.response().code());
                    ex.message = e.getMessage();
                    // A 401 also calls resartApp on the application object before the error is
                    // returned.
                    MApplication.mApplication.resartApp();
                    break;
                case INTERNAL_SERVER_ERROR:
                    // For 500 the message is the HttpException's own text rather than the generic
                    // one.
                    ex.message = e.getMessage();
                    break;
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                case GATEWAY_TIMEOUT:
                // These codes, and any status not listed above, e.g. 400 or 429, get the generic
                // message.
                default:
                    ex.message = "网络错误";  //均视为网络错误
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {
            ServerException resultException = (ServerException) e;
            // A ServerException keeps the code and message it already carries, so its code need
            // not be one of the ERROR values.
            ex = new ResponeThrowable(resultException, resultException.code);
            ex.message = resultException.message;
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                ) {
            // Both Gson's and org.json's parse exceptions map to PARSE_ERROR.
            ex = new ResponeThrowable(e, ERROR.PARSE_ERROR);
            ex.message = "解析错误";
            return ex;
        } else if (e instanceof ConnectException) {
            ex = new ResponeThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = "连接失败";
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = "连接超时";
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证失败";
            return ex;
        } else {
            // Any other throwable, including a plain RuntimeException, ends here with UNKNOWN.
            ex = new ResponeThrowable(e, ERROR.UNKNOWN);
            ex.message = "网络错误";  //未知错误
            return ex;
        }
    }


    /**
     * Codes 1000 to 1005 that handleException stores in ResponeThrowable.code, one per failure
     * category.
     */
    public class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORD_ERROR = 1002;
        /**
         * 协议错误
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1004;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1005;
    }

    /**
     * 自定义异常类,通常定制后台及网络错误异常,如果服务器定制了一套错误code
     */
    class ServerException extends RuntimeException {
        int code;
        String message;
    }

    /**
     * Wraps the original throwable as its cause and carries the failure category in code.
     */
    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable throwable, int code) {
            super(throwable);
            this.code = code;
        }


        /**
         * Returns the message field set by handleException, not the cause's message, so it is null
         * until a message is assigned.
         */
        @Override
        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

}
