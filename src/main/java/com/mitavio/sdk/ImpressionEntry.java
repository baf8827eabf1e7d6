package com.mitavio.sdk;

/**
 * One entry of the impression list sent with the init request ({@link ImpressionList}). The SDK
 * reads no field of it; Gson writes whatever it holds.
 */
public final class ImpressionEntry {
}
