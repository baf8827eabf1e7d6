/*
 * Holds one city record whose JSON keys are mapped by Gson annotations, and moves it between
 * Android components as a Parcelable. getDisplayName joins the city and state names on its first
 * call and keeps the result in a private field, while displayCache is a public slot for a prepared
 * CharSequence. equals and hashCode look only at the nine constructor properties, so two instances
 * compare equal whatever their caches hold.
 */
package com.health.sleeptracker.ui.weather.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only the primary constructor properties, so both caches start empty again after
 * unparcelling.
 */
@Parcelize
data class City(
    @SerializedName("country") var country: String,
    @SerializedName("iso") var iso: String,
    @SerializedName("lat") var lat: Double,
    @SerializedName("lon") var lng: Double,
    @SerializedName("name") var cityName: String,
    @SerializedName("admin_name") var stateName: String,
    @SerializedName("name_ascii") var cityNameAscii: String = "",
    @SerializedName("admin_name_ascii") var stateNameAscii: String = "",
    @SerializedName("timezone") var timezone: String = ""
) : Parcelable {

    fun getDisplayCityName(): String {
        return cityName
    }

    // Built once on first use and then reused
    fun getDisplayName(): String {
        var text = textCache
        if (text == null) {
            // For cityName "Austin" and stateName "Texas" this yields "Austin, Texas".
            text = "$cityName, $stateName"
            textCache = text
        }
        return text
    }

    private var textCache: String? = null

    var displayCache: CharSequence? = null

    // Like the generated equals, only the constructor properties are compared, not the caches
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as City

        if (country != other.country) return false
        if (iso != other.iso) return false
        if (lat != other.lat) return false
        if (lng != other.lng) return false
        if (cityName != other.cityName) return false
        if (stateName != other.stateName) return false
        if (cityNameAscii != other.cityNameAscii) return false
        if (stateNameAscii != other.stateNameAscii) return false
        if (timezone != other.timezone) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds in the same nine properties that equals checks, multiplying by 31 at each step, so
        // equal cities give equal hashes.
        var result = country.hashCode()
        result = 31 * result + iso.hashCode()
        result = 31 * result + lat.hashCode()
        result = 31 * result + lng.hashCode()
        result = 31 * result + cityName.hashCode()
        result = 31 * result + stateName.hashCode()
        result = 31 * result + cityNameAscii.hashCode()
        result = 31 * result + stateNameAscii.hashCode()
        result = 31 * result + timezone.hashCode()
        return result
    }
}
