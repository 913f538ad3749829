/*
 * Stores simple values in the private "share_data" preferences file of MApplication. Both put and
 * get dispatch on runtime type: put on the value, get on the default. A key must be read with a
 * default of the same type it was written with.
 */
package com.solvofen.zerorentsharing.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.solvofen.zerorentsharing.application.MApplication;

/**
 * SharedPreferences wrapper. Values are stored by their runtime type and read back by the type of
 * the default value, so get returns an Object the caller casts to the default's type.
 */
public class SPUtil {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getSp() {
        return MApplication.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Boolean, Integer, Long and Float keep their types; null removes the key; anything else,
     * Double included, is stored via toString().
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply() writes to memory at once and to disk in the background, so a get right after put
        // already sees the value.
        editor.apply();
    }

    /**
     * Example: after put("count", 3), get("count", 0) returns Integer 3, but get("count", false)
     * makes SharedPreferences throw ClassCastException. A Double or String default, or null, falls
     * through to getString and returns a String.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = getSp();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }
}
