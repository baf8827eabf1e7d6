/*
 * Immutable holder of a single ad unit id string, with no validation.
 */
package com.mitavio.sdk;

public final class AdUnitId {
    public final String adUnitId;

    public AdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
