/*
 * Shared singleton of a RecordPool subclass with no members of its own.
 */
package com.mitavio.sdk;

public final class EmptyAdapter2 extends RecordPool {

    public static final EmptyAdapter2 INSTANCE = new EmptyAdapter2();
}
