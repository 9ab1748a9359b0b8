package com.calbelor;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final Boolean CRASHLYTICS = true;
}
