package com.pelrafen.an4;

/**
 * The build's constants, as a Gradle build would generate them; the values are those App.buildInfo
 * reports.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelrafen.an3";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "axxon";
  public static final int VERSION_CODE = 241010012;
  public static final String VERSION_NAME = "4.6.0(12)";
}
