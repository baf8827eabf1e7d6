package com.mitavio.sdk

/** Load state of one ad instance. */
enum class AdState {
    OM_NONE,
    OM_PENDING,
    OM_SUCCESS,
    OM_FAILED
}
