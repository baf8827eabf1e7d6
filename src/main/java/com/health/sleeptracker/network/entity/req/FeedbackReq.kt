/*
 * Request body that pairs free-text content with an email string, both non-null.
 */
package com.health.sleeptracker.network.entity.req

data class FeedbackReq(val content: String, val email: String)
