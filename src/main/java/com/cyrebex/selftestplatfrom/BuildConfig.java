package com.cyrebex.selftestplatfrom;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.cyrebex.selftestplatfrom";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean CATCH_EXCEPTION = true;
    public static final int LOG_LEVEL = 7;
    public static final int SPLASH_TIME = 1500;
    public static final String BASE_URL = "http://203.0.113.7:8083/sickTest-mobile/";
}
