/*
 * Computes the MD5 digest of a byte array and returns it as a 32-character lowercase hex string,
 * or an empty string if MD5 is unavailable.
 */
package com.health.sleeptracker.network.news.aes

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

object Md5Util {

    @JvmStatic
    fun md5Hex(buf: ByteArray?): String {
        val m: MessageDigest?
        try {
            m = MessageDigest.getInstance("MD5")
            // A null input is hashed as an empty byte array, so null and empty input give the same
            // digest.
            m.update(buf ?: "".toByteArray(charset = Charsets.UTF_8))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return ""
        }

        val digest = m?.digest()
        return if (digest != null) {
            val buffer = StringBuffer()
            for (b in digest) {
                var i = b.toInt()
                if (i < 0) {
                    // Maps the signed byte to 0..255, for example -1 becomes 255 and prints as
                    // "ff".
                    i += 256
                }
                val hexStr = Integer.toHexString(i)
                // Pads single-digit values, so 10 prints as "0a" and every byte gives two
                // characters.
                if (hexStr.length == 1) {
                    buffer.append("0")
                }
                buffer.append(hexStr)
            }
            buffer.toString().lowercase(Locale.getDefault())
        } else {
            ""
        }
    }
}
