/*
 * Data record of a message, a status and a name, extending BaseRecord.
 */
package com.mitavio.sdk;

public final class CachedInfo extends BaseRecord {
    public String message;
    public int status;
    public String name;
}
