package com.norletix.go_app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.norletix.go_app";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "6.26.1";

  public static final int VERSION_CODE = 2000000555;

  public static final long BUILD_TIME = 1751570497388L;

  public static final String BRANCH_NAME = "HEAD";

  public static final boolean PRETTY_PRINT_JSON_LOGS = false;
}
