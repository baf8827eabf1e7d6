/*
 * Stamps every outgoing request with client metadata and an MD5 signature, and offers a helper
 * that decrypts server payloads. getBaseData builds a JSON object of device, language, locale and
 * network facts. intercept serialises that object once into the "base" header and reuses the same
 * string in the signed text, so the header and the signature agree. A nonce and a millisecond
 * timestamp are made for each request and appear both as headers and inside the signature, and the
 * auth token is added from UserControl when one is held.
 */
package com.health.sleeptracker.network.interceptor

import android.os.Build
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.JsonObject
import com.health.sleeptracker.network.NetApi
import com.health.sleeptracker.network.UserControl
import com.health.sleeptracker.network.news.aes.AESUtil
import com.health.sleeptracker.utils.LangUtil
import com.health.sleeptracker.utils.LanguageUtils
import com.health.sleeptracker.utils.Md5Utils
import com.health.sleeptracker.utils.logDebug
import com.sensorsdata.analysis.android.sdk.useridentity.Identities
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class HeadInterceptor : Interceptor {

    companion object {
        /**
         * Decrypts in two stages. The iv plus the stored key suffix, cut to its last 16
         * characters, is used as both key and IV to decrypt key. The string that comes out is then
         * used as both key and IV to decrypt data. The combined string must be at least 16
         * characters long, or substring throws.
         */
        fun decrypt(iv: String, key: String, data: String): String {
            val suffix = UserControl.getKeySuffix()
            val s = iv + suffix
            val substring = s.substring(s.length - 16)
            val dataKey = AESUtil.decrypt(key, substring, substring)
            return AESUtil.decrypt(data, dataKey, dataKey)
        }

        /**
         * A new JsonObject is built on each call, so device and network values reflect the moment
         * of the request.
         */
        fun getBaseData(): JsonObject {
            val json = JsonObject()
            json.addProperty("device_id", Identities.d.d())
            json.addProperty("platform", "1")
            json.addProperty("device_model", Build.BRAND + " " + Build.MODEL)
            json.addProperty("app_lang", LanguageUtils.currentLanguage())
            json.addProperty("sys_lang", LangUtil.toLanguageCode(com.blankj.utilcode.util.LanguageUtils.getSystemLanguage()))
            json.addProperty("client_version", "1.31.0")
            json.addProperty("inner_version", 10013100)
            json.addProperty("sys_version", Build.VERSION.RELEASE)
            json.addProperty("channel", "")
            // If a lookup here throws, the keys from that step on are left out and the rest of the
            // object is still returned.
            try {
                // 地区
                val country: String = Locale.getDefault().country
                json.addProperty("country", country)
                val timeZone = TimeZone.getDefault()
                val displayName = timeZone.getDisplayName(false, TimeZone.SHORT)
                val GMTStr = getGMTStr(timeZone)
                json.addProperty("time_zone", GMTStr)
                logDebug("Local: displayName $displayName GMTStr $GMTStr")
            } catch (ex: Exception) {
            }
            json.addProperty("package_name", "com.healthapplines.sleeprecord.tracker")
            json.addProperty("guid", Identities.d.d())
            json.addProperty("network_type", NetworkUtils.getNetworkType().name)

            return json
        }

        /**
         * Formats the current UTC offset, including daylight saving, as GMT, signed unpadded hours
         * and optional two-digit minutes. For example, +19800000 ms gives 5 hours with a 1800000
         * ms remainder, so "GMT+5:30"; -12600000 gives "GMT-3:30"; zero gives "GMT".
         */
        private fun getGMTStr(tz: TimeZone): String {
            val offsetStamp = tz.getOffset(System.currentTimeMillis())
            val offsetMin = offsetStamp % (1000 * 60 * 60)
            val offsetSec = offsetStamp / (1000 * 60 * 60)
            // Kotlin's remainder keeps the dividend's sign, so abs drops the minus on negative
            // offsets; the minus then comes only from the hour value.
            val minutes = abs(offsetMin / (1000 * 60))
            val gmt = StringBuffer()
            gmt.append("GMT")
            gmt.append(if (offsetSec > 0) "+" else "")
            gmt.append(if (offsetSec != 0) offsetSec else "")
            gmt.append(
                if (minutes != 0) ":${if (minutes < 10) "0" else ""}$minutes" else ""
            )
            return gmt.toString()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val requestBuilder = oldRequest.newBuilder()
        //增加默认body空对象
        if (oldRequest.method == "POST" && (oldRequest.body == null || oldRequest.body!!.contentLength() <= 0 && oldRequest.body!!.contentType() == null)
        ) {
            requestBuilder.method("POST", "{}".toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull()))
        }

        // The signature below is computed over this exact string, so the header and the signed
        // text must come from the same value.
        val base = HeadInterceptor.getBaseData().toString()
        requestBuilder.addHeader("base", base)

        requestBuilder.addHeader("version", "10001")
        val nonce: String = Md5Utils.createNonce()
        val millis = System.currentTimeMillis()
        requestBuilder.addHeader("nonce", nonce)
        requestBuilder.addHeader("timestamp", "$millis")

        // Until UserControl holds a non-empty token, requests carry no token header.
        val token = UserControl.authResp?.token ?: ""
        if (token.isNotEmpty()) {
            requestBuilder.addHeader("token", token)
        }

        // The fields are joined in this fixed order with a trailing key; the sign header is the
        // uppercase hex MD5 of the UTF-8 bytes.
        val signStr =
            StringBuffer().append("base=").append(base).append("&nonce=").append(nonce).append("&timestamp=").append(millis)
                .append("&key=YOUR_SIGN_KEY").toString()

        var result = ""
        try {
            val instance = MessageDigest.getInstance("MD5")
            val digest = instance.digest(signStr.toByteArray(Charset.forName("UTF-8")))
            val sb = StringBuilder()
            var i = 0
            while (i < digest.size) {
                // Masking with 255 turns a signed byte into 0..255, so -1 prints as "ff". Values
                // below 16 get a leading zero, so the digest always yields 32 hex characters.
                val unsignedByte = digest[i].toInt() and 255
                if (unsignedByte < 16) {
                    sb.append("0")
                }
                sb.append(Integer.toHexString(unsignedByte))
                i++
            }
            result = sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        requestBuilder.addHeader("sign", result.uppercase(Locale.getDefault()))

        // Any exception from building or sending is turned into a Response by
        // NetApi.buildErrorResponse rather than thrown to the caller.
        return try {
            val request = requestBuilder.build()
            chain.proceed(request)
        } catch (e: Exception) {
            NetApi.buildErrorResponse(e, oldRequest)
        }
    }
}
