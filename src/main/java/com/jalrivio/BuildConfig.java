package com.jalrivio;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.beabetterhusbandin30days";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "1.50";
    public static final int VERSION_CODE = 6;
}
