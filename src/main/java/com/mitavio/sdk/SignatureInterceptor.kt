/*
 * Adds signing headers to OkHttp requests. The constructor does all the work once. It builds a
 * JSON object of device, app and SDK parameters, picks a millisecond timestamp and a random
 * ten-character nonce, and computes an uppercase MD5 signature over them plus SdkState.appKey.
 * intercept copies those stored values onto each request. Every request through one instance
 * therefore shares the same timestamp, nonce and sign, and a new instance produces new ones.
 */
package com.mitavio.sdk

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import com.mitavio.sdk.api.OMAdSdk
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import org.json.JSONObject
import java.net.URLEncoder
import java.util.Locale
import java.util.Random
import java.util.TreeMap

class SignatureInterceptor : Interceptor {

    /**
     * This is copied from SdkState.requestBundle at construction. When it is empty, intercept
     * omits the x-request-bundle header.
     */
    var bundleId = ""

    var baseParams = ""

    var timestamp = 0L

    var nonce = ""

    var sign = ""

    init {
        // If any step throws, the fields set before it keep their values and the later ones stay
        // at their empty or zero defaults, and intercept sends them as they are.
        try {
            bundleId = SdkState.requestBundle
            val context = OMAdSdk.getAppContext()
            val jsonObject = JSONObject()
            jsonObject.put("ripk", 2)
            jsonObject.put("t51z", bundleId)
            // The brand is lowercased with the English locale so the result does not depend on the
            // device language. It is then URL-encoded.
            jsonObject.put(
                "iy71",
                URLEncoder.encode(Build.BRAND.lowercase(Locale.ENGLISH), "UTF-8")
            )
            jsonObject.put("my7n", URLEncoder.encode(Build.MODEL, "UTF-8"))
            jsonObject.put("rc2b", Build.VERSION.SDK_INT.toString())
            jsonObject.put("rc2b", Build.VERSION.SDK_INT)
            jsonObject.put("wx7k", Build.VERSION.RELEASE)
            val configuration: Configuration = Resources.getSystem().configuration
            val defaultLocale: Locale = configuration.locales[0]
            val locales: LocaleList = configuration.locales
            jsonObject.put(
                "obl3",
                URLEncoder.encode(
                    (if (locales.size() > 0) locales[0] else defaultLocale).language, "UTF-8"
                )
            )
            jsonObject.put("ogy5", DeviceUtils2.getAppVersion(context))
            // The version code is shared through DeviceUtils2 and is loaded only while it is still
            // zero.
            if (DeviceUtils2.versionCode == 0) {
                DeviceUtils2.loadPackageInfo(context)
            }
            jsonObject.put("ou2o", DeviceUtils2.versionCode)
            jsonObject.put("vs3h", context?.packageName ?: "")
            jsonObject.put("tbby", DeviceUtils2.getNetworkOperator2(context))
            jsonObject.put("bsxm", SdkState.baseParamPrimary)
            jsonObject.put("o98i", SdkState.baseParamSecondary)
            jsonObject.put("tko6", "1.9.9.16")
            jsonObject.put("cpui", 101090916)

            jsonObject.put("qz0q", 1)
            // DeviceUtils2.mncCode is filled with the system display width only when it is not
            // positive, and is reused afterwards.
            if (DeviceUtils2.mncCode <= 0) {
                DeviceUtils2.mncCode = Resources.getSystem().displayMetrics.widthPixels
            }
            jsonObject.put("screen_width", DeviceUtils2.mncCode)
            if (DeviceUtils2.mccCode <= 0) {
                DeviceUtils2.mccCode = Resources.getSystem().displayMetrics.heightPixels
            }
            jsonObject.put("screen_height", DeviceUtils2.mccCode)
            // The same JSON text is sent raw in the base header and used in the signature.
            baseParams = jsonObject.toString()
            val base = baseParams
            timestamp = System.currentTimeMillis()
            val random = Random()
            val sb = StringBuilder()
            // The range 0..9 is inclusive, so this picks ten characters from the 62 letters and
            // digits.
            for (i in 0..9) {
                sb.append("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"[random.nextInt(62)])
            }
            nonce = sb.toString()
            val ns = nonce
            // TreeMap sorts the keys, so the signed text is always
            // "base=…&nonce=…&timestamp=…&key=<appKey>".
            val map = TreeMap<String, Any?>()
            map["base"] = base
            map["nonce"] = ns
            map["timestamp"] = timestamp

            // Sign the sorted parameters together with the app key
            val sbBuilder = StringBuilder()
            for ((key, value) in map) {
                if (!TextUtils.isEmpty(key) && key == "content") {
                    continue
                }
                sbBuilder.append(key)
                    .append("=").append(value)
                    .append("&")
            }
            // The key is appended last with no trailing separator.
            sbBuilder.append("key").append("=").append(SdkState.appKey)
            val s = sbBuilder.toString()

            // If md5 returns null, sign becomes an empty string. The hex output is uppercased with
            // the English locale.
            sign = DeviceUtils2.md5(s)?.uppercase(Locale.ENGLISH) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names ends up with both values.
        builder.addHeader("base", baseParams)
        builder.addHeader("timestamp", timestamp.toString())
        builder.addHeader("nonce", nonce)
        builder.addHeader("sign", sign)
        val xForwardForHeader = ""
        if (!TextUtils.isEmpty(xForwardForHeader)) {
            builder.addHeader(
                "x-forwarded-for",
                xForwardForHeader
            )
        }
        val bundle = bundleId
        // The bundle header is added only when bundleId is not empty.
        if (!TextUtils.isEmpty(bundle)) {
            builder.addHeader("x-request-bundle", bundle)
        }
        return chain.proceed(builder.build())
    }
}
