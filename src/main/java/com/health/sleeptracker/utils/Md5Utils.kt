package com.health.sleeptracker.utils

import java.security.MessageDigest
import java.security.SecureRandom

/** MD5 helpers for request signing. */
object Md5Utils {

    private val random = SecureRandom()

    /** Lowercase hex MD5 of [text] (UTF-8). */
    @JvmStatic
    fun md5(text: String): String = toHex(MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8)))

    /** A fresh one-time value for a request header: 32 hex characters. */
    @JvmStatic
    fun createNonce(): String {
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        return md5(toHex(bytes) + System.nanoTime())
    }

    private fun toHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val i = b.toInt() and 0xff
            if (i < 16) sb.append('0')
            sb.append(Integer.toHexString(i))
        }
        return sb.toString()
    }
}
