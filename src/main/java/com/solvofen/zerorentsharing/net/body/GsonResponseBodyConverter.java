/*
 * Converts a Retrofit response body into the requested type after checking it for a
 * server-reported error. convert reads the body as text and throws if a JSON object with
 * responseType carries a non-null errorCode; getResponseBody then returns a JSONObject, JSONArray,
 * raw String or Gson-mapped object, chosen by the target type.
 */
package com.solvofen.zerorentsharing.net.body;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solvofen.zerorentsharing.utils.LoggerUtil;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    Gson gson;
    Type type;

    public GsonResponseBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String response = value.string();
        // The body is read fully into a String first, so it can be closed here and parsed more
        // than once below.
        value.close();
        LoggerUtil.longlog("Tobi", response);
        try {
            JSONObject object = new JSONObject(response);
            if (object.has("responseType")) {
                String code = object.getString("errorCode");
                // getString gives the text "null" for a JSON null, so "errorCode":null passes,
                // while "errorCode":"E1" throws a RuntimeException with message
                // code--errorMessage--E1, which handleException classes as UNKNOWN.
                if (!code.equals("null")) {
                    throw new RuntimeException("code--" + object.getString("errorMessage") + "--" + code);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getResponseBody(response);
    }

    private T getResponseBody(String response) {
        LoggerUtil.d(response);
        if (type instanceof Class) {
            final Class clazz = (Class) type;
            if (clazz.equals(JSONObject.class)) {
                try {
                    // Text that is not a valid JSON object is wrapped as {"src": body} instead of
                    // failing.
                    return (T) new JSONObject(response);
                } catch (JSONException e) {
                    JSONObject object = new JSONObject();
                    try {
                        return (T) object.put("src", response);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            if (clazz.equals(JSONArray.class)) {
                try {
                    return (T) new JSONArray(response);
                } catch (JSONException e) {
                    // An unparseable array is rethrown as JsonParseException, which
                    // handleException maps to PARSE_ERROR.
                    throw new JsonParseException(e);
                }
            }

            if (clazz.equals(String.class)) {
                return (T) response;
            }
        }
        // Any other type, including generic types that are not plain Class instances, goes to
        // Gson.
        return gson.fromJson(response, type);
    }
    /**
     * True when the app is marked debuggable; any exception while reading the info gives false.
     */
    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }
}
