package com.health.sleeptracker.network

/**
 * Where the app's outside hosts are. By default each URL is used as written in the code; when the
 * system property `sleeptracker.server` (or the environment variable `SLEEPTRACKER_SERVER`) holds
 * a base such as `http://127.0.0.1:8765`, every host the app calls (app server, news/weather
 * server, static files, analytics upload) is replaced by that one local server, paths kept.
 */
object ServerHosts {
    const val PROPERTY = "sleeptracker.server"
    const val ENV = "SLEEPTRACKER_SERVER"

    /** The local base URL in force, or null to use the real hosts. */
    @JvmStatic
    fun override(): String? =
        (System.getProperty(PROPERTY) ?: System.getenv(ENV))?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /** [original] with its scheme and host replaced by the local base when one is set. */
    @JvmStatic
    fun url(original: String): String {
        val base = override() ?: return original
        val schemeEnd = original.indexOf("://")
        if (schemeEnd < 0) return original
        val pathStart = original.indexOf('/', schemeEnd + 3)
        return if (pathStart < 0) base else base + original.substring(pathStart)
    }
}
