/*
 * Empty final class with only a public no-argument constructor.
 */
package com.mitavio.sdk;

public final class Placeholder {
    public Placeholder() {
    }
}
