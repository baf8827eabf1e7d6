/*
 * Final class with no members or behaviour.
 */
package com.mitavio.sdk;

public final class EmptyConfig {
}
