package com.mitavio.sdk.api

import com.mitavio.sdk.q9

/**
 * Declares nothing beyond implementing q9.a_2.
 */
class CheckDebugUmp1 : q9.a_2
