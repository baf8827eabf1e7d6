/*
 * Judges whether text looks percent-encoded by testing only the first '%' that has two characters
 * after it. For example, "a%2Fb" gives true, while "%zz%20" gives false.
 */
package com.health.sleeptracker.network.interceptor.logging

class UrlEncoderUtils {
    companion object {
        @JvmStatic
        fun hasUrlEncoded(text: String): Boolean {
            // 判断第一个满足长度的编码标志%后是否跟2个十六进制字符
            var i = 0
            while (i < text.length) {
                if (text[i] == '%' && i + 2 < text.length) {
                    val e1 = text[i + 1]
                    val e2 = text[i + 2]
                    return isValidHexChar(e1) && isValidHexChar(e2)
                }
                i++
            }
            return false
        }

        private fun isValidHexChar(c: Char): Boolean {
            // Accepts 0-9, a-f and A-F.
            return c in '0'..'9' || c >= 'a' && c < 'g' || c >= 'A' && c < 'G'
        }
    }
}
