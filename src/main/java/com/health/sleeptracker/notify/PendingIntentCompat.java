/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.health.sleeptracker.notify;

public final class PendingIntentCompat {
}
