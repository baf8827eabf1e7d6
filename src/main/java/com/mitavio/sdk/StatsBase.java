package com.mitavio.sdk;

/** Base of the per-ad statistics ({@link AdStats}): a record with its time and app id. */
public class StatsBase extends BaseRecord {
}
