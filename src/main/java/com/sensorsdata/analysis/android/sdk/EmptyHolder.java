/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.sensorsdata.analysis.android.sdk;

public final class EmptyHolder {
}
