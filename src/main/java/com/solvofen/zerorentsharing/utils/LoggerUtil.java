/*
 * Writes debug logcat output only in debug builds, and ignores null messages.
 */
package com.solvofen.zerorentsharing.utils;

import android.util.Log;

import com.solvofen.zerorentsharing.BuildConfig;

/**
 * Debug-only logging. longlog splits text longer than one logcat line into several lines.
 */
public class LoggerUtil {
    private static final String TAG = "LoggerUtil";
    /**
     * Chunk size for longlog, kept under logcat's per-line limit.
     */
    private static final int MAX_LENGTH = 3000;

    public static void d(String msg) {
        if (BuildConfig.DEBUG && msg != null) {
            Log.d(TAG, msg);
        }
    }

    public static void longlog(String tag, String msg) {
        if (!BuildConfig.DEBUG || msg == null) {
            return;
        }
        // A 7000-char message prints as three lines: 0–3000, 3000–6000 and 6000–7000.
        for (int start = 0; start < msg.length(); start += MAX_LENGTH) {
            Log.d(tag, msg.substring(start, Math.min(msg.length(), start + MAX_LENGTH)));
        }
    }
}
