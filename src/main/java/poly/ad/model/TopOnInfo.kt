/*
 * Mutable holder of an app id and its app key.
 */
package poly.ad.model

data class TopOnInfo(var appId: String, var appKey: String)
