/*
 * Holds only the empty nested interface Callback2.
 */
package com.mitavio.sdk;

public final class CallbackHolder {
    public interface Callback2 {}
}
