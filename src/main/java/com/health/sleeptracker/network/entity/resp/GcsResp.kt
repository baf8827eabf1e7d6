/*
 * A storage response holding the bucket, domain, token, expiry and one GcsFileInfo per requested
 * file.
 */
package com.health.sleeptracker.network.entity.resp

data class GcsResp(
    val bucket: String,
    val expire: Long,
    val domain: String,
    val list: List<GcsFileInfo>,
    val token: String
) {
    /**
     * The token is printed in plain text, so logging this string exposes it.
     */
    override fun toString(): String {
        return "GcsResp(bucket='$bucket', expire=$expire, domain='$domain', list=$list, token='$token')"
    }
}
