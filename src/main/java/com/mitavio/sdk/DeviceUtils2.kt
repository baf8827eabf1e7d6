/*
 * Keeps process-wide device and app values in a singleton's mutable fields, where an empty string
 * or zero means not yet read. The network operator comes from the telephony service on first
 * demand, the version name and code come from PackageManager, and an MD5 helper turns a string
 * into lowercase hex. The fields are plain vars with no synchronisation, so concurrent callers may
 * each repeat a lookup.
 */
package com.mitavio.sdk

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.security.MessageDigest

internal object DeviceUtils2 {
    private var advertisingIdCache: String? = ""
    private var userAgentCache: String = ""

    private var networkOperator: String? = ""
    var mccCode: Int = 0
    var mncCode: Int = 0
    var versionName: String = ""
    var versionCode: Int = 0

    // Looked up once and kept; 0 or empty means not looked up yet.
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    var appPackageName: String = ""
    var carrierName: String? = ""

    fun getNetworkOperator2(context: Context?): String? {
        // The lookup repeats while the cached operator is null or empty, so a device reporting an
        // empty operator is queried on every call.
        if (TextUtils.isEmpty(networkOperator)) {
            val networkOperator = (context?.getSystemService("phone") as TelephonyManager).networkOperator
            this.networkOperator = networkOperator
        }
        return networkOperator
    }

    /**
     * Returns null for null input, an empty string if MD5 or UTF-8 is unavailable, and otherwise
     * 32 lowercase hex characters.
     */
    fun md5(input: String?): String? {
        if (input != null) {
            val instance: MessageDigest
            try {
                instance = MessageDigest.getInstance("MD5")
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
            var bArr: ByteArray? = null
            try {
                bArr = input.toByteArray(charset("UTF-8"))
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            if (bArr == null) {
                return ""
            }
            val digest = instance.digest(bArr)
            val stringBuilder = StringBuilder()
            for (b in digest) {
                // Masking with 255 maps the signed byte into 0..255, so byte -1 gives ff rather
                // than ffffffff.
                val hexString = Integer.toHexString(b.toInt() and 255)
                // Values below 16 give one hex digit, so a 0 is prepended; byte 10 becomes 0a.
                if (hexString.length < 2) {
                    stringBuilder.append(0)
                }
                stringBuilder.append(hexString)
            }
            return stringBuilder.toString()
        }
        return null
    }

    fun loadPackageInfo(context: Context?) {
        // Any Throwable from the package lookup is swallowed, leaving both fields as they were.
        try {
            if (context != null) {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                // Each field is filled only while still unset and only from a non-empty package
                // value, so the first usable reading is kept.
                if (versionCode == 0 && packageInfo.versionCode != 0) {
                    versionCode = packageInfo.versionCode
                }
                if (TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(packageInfo.versionName)) {
                    versionName = packageInfo.versionName ?: ""
                }
            }
        } catch (th: Throwable) {
        }
    }

    fun getAppVersion(context: Context?): String {
        // Only an empty name triggers a lookup; if the package reports no name, empty is returned
        // and the lookup retries next call.
        if (versionName.length == 0) {
            loadPackageInfo(context)
        }
        return versionName
    }
}
