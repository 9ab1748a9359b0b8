package com.calbelor;

public final class BuildConfig {
  public static final Boolean CRASHLYTICS = true;
}
