package com.solvofen.zerorentsharing;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.solvofen.EasyStarRentSharing";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "defaultFlavor";
    public static final int VERSION_CODE = 4;
    public static final String VERSION_NAME = "1.0.5";
}
