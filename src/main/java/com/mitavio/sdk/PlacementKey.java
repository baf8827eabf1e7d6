/*
 * Immutable holder for one placement ID string.
 */
package com.mitavio.sdk;

public final class PlacementKey {

    public PlacementKey(String codeId) {
        this.placementId = codeId;
    }

    public final String placementId;
}
