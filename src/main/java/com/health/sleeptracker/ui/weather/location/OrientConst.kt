/*
 * Chooses defaults that depend on the country. getCurrentCountry prefers the saved city's country.
 * Otherwise it tests CA, GB, then AU against the SIM or network ISO code, ignoring case, and falls
 * back to US. getDefaultCity and getDefaultWeatherUnit both call it, so each call repeats the city
 * lookup and may query telephony again.
 */
package com.health.sleeptracker.ui.weather.location

import android.content.Context
import android.telephony.TelephonyManager
import com.health.sleeptracker.CTX
import com.health.sleeptracker.ui.weather.model.City
import com.health.sleeptracker.utils.logDebugWithTag

object OrientConst {

    internal suspend fun getCurrentCountry(): String {
        // With no saved city, or a saved city whose country is empty, the SIM and network check
        // runs.
        var country: String = CityOrient.getCity()?.country ?: ""
        if (country.isNotEmpty()) return country
        val telephonyManager = CTX.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // CA is tested against both codes before GB. For example, SIM "gb" with network "ca" gives
        // "CA".
        country = if ("CA".equals(telephonyManager.simCountryIso, ignoreCase = true) ||
            "CA".equals(telephonyManager.networkCountryIso, ignoreCase = true)) {
            "CA"
        } else if ("GB".equals(telephonyManager.simCountryIso, ignoreCase = true) ||
            "GB".equals(telephonyManager.networkCountryIso, ignoreCase = true)) {
            "GB"
        } else if ("AU".equals(telephonyManager.simCountryIso, ignoreCase = true) ||
            "AU".equals(telephonyManager.networkCountryIso, ignoreCase = true)) {
            "AU"
        } else {
            "US"
        }
        return country
    }


    suspend fun getDefaultCity(): City {
        // Each supported country maps to its capital. Any other value, such as a saved "FR", takes
        // the Washington entry.
        return when (getCurrentCountry()) {
            "CA" -> City("",
                "CA", 45.4247, -75.695,
                "Ottawa", "Ontario",
                "Ottawa", "Ontario")
            "GB" -> City("",
                "GB", 51.507200, -0.127500,
                "London", "London, City of",
                "London", "London, City of")
            "AU" -> City("",
                "AU", -35.29310, 149.12690,
                "Canberra", "Australian Capital Territory",
                "Canberra", "Australian Capital Territory")
            else -> City("",
                "US", 38.91085, -77.01790,
                "Washington", "District of Columbia",
                "Washington", "District of Columbia")
        }
    }

    /**
     * With no saved city and no CA, GB or AU codes, the country is US and the unit is 0.
     */
    suspend fun getDefaultWeatherUnit(): Int {
        val country: String = getCurrentCountry()
        // Only "US" gives 0; every other country gives 1.
        val unit = if ("US" == country) 0 else 1
        logDebugWithTag(unit.toString(), "getDefaultWeatherUnit")
        return unit
    }

}
