/*
 * Exposes one private SharedPreferences store, opened lazily on first access of the object.
 */
package com.health.sleeptracker.network.download

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

import com.health.sleeptracker.CTX

object ShareDownLoadUtil {

    @JvmField
    val downloadPrefs: SharedPreferences = run {
        // The file name embeds the device brand and model.
        val spName = "${android.os.Build.BRAND}_${android.os.Build.MODEL}_download_sp"
        CTX.instance.appContext.getSharedPreferences(spName, MODE_PRIVATE)
    }
}
