package com.health.sleeptracker;

public final class BuildConfig {
}
