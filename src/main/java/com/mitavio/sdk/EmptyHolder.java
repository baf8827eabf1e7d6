/*
 * Empty final class with no members and no behaviour.
 */
package com.mitavio.sdk;

public final class EmptyHolder {}
