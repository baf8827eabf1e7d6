package com.mitavio.sdk;

/**
 * One placement of a {@link PlacementConfig} as the server sends it. The SDK reads no field of
 * it, so none is mapped.
 */
public final class PlacementItem {
}
