package com.ti.generaladaptiveapps;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
