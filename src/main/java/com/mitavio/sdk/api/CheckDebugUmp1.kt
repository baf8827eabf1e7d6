package com.mitavio.sdk.api

import com.mitavio.sdk.api.OMAdSdk

/**
 * Declares nothing beyond implementing OMAdSdk.UmpResultListener.
 */
class CheckDebugUmp1 : OMAdSdk.UmpResultListener
