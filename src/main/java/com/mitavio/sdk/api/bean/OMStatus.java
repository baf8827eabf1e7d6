package com.mitavio.sdk.api.bean;

/** Outcome reported with a load callback. */
public enum OMStatus {
    OM_SUCCESS,
    OM_FAILED
}
