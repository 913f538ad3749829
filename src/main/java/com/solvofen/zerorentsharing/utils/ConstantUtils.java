package com.solvofen.zerorentsharing.utils;

/**
 * Shared constants: SP keys, intent-extra keys, the app's channel and page URLs, plus the logged-in
 * user's uid and phone (set at login and restored by MApplication).
 */
public class ConstantUtils {
    /**
     * Logged-in user, empty when logged out so request maps never carry null.
     */
    public static String UID = "";
    public static String phone = "";

    /**
     * The app's order channel. Requests send it as "channelId", and the order lists filter on the
     * same "008". Login also files the returned channel under this name in SP.
     */
    public static final String channelId = "008";

    /**
     * SP keys.
     */
    public static final String nickName = "nickName";
    public static final String thirdId = "thirdId";
    public static final String isFirstLogin = "isFirstLogin";

    /**
     * Intent-extra key: 1 = log in with the code, 2 = forgotten password.
     */
    public static final String inputCodeType = "inputCodeType";

    /**
     * Condition labels; grade n (1-based) reads element n - 1: 1 = 全新, 2 = 99新, ... (some callers
     * also show grade 0 as "全新").
     */
    public static final String[] oldNewDegree = {"全新", "99新", "95新", "9成新", "8成新"};

    /**
     * Pages shown in the product detail tabs.
     */
    public static final String CommonProblem = "https://www.rental.example/commonProblem.html";
    public static final String ZuLingLiuChen = "https://www.rental.example/rentalProcess.html";
}
