package com.health.sleeptracker;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.health.sleeptracker";
}
