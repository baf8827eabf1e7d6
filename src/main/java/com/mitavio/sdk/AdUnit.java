package com.mitavio.sdk;

/**
 * One ad unit of a {@link PlacementPayload} as the server sends it. The SDK reads no field of it,
 * so none is mapped.
 */
public final class AdUnit {
}
