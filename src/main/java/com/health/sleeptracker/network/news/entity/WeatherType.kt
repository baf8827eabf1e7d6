/*
 * Maps the main and description strings of a weather condition to an icon, a background drawable,
 * a background color and a localized label. Every method matches main against the companion
 * constants by exact, case-sensitive string equality, and two of them then refine Rain, Drizzle
 * and Clouds by description. The caller's isDay flag picks a day or night variant; a null or
 * unrecognized main falls to a cloudy default in all four methods.
 */
package com.health.sleeptracker.network.news.entity

import android.content.Context
import com.health.sleeptracker.R

data class WeatherType(
    val id: Int = 0,
    val main: String?,
    val description: String?,
) {

    /**
     * Drizzle and Rain share one description table: the six plain-rain descriptions and any
     * unlisted or null description give the rain icon, while the four shower-rain descriptions
     * give the overcast-clouds icon. For Clouds, "few clouds" with isDay=false gives
     * weather_cloudy and with isDay=true gives weather_day_slightcloudy; an unlisted cloud
     * description behaves the same as few clouds.
     */
    fun getResId(isDay: Boolean) = when (main) {
        THUNDERSTORM -> R.drawable.weather_thunderstorm
        DRIZZLE, RAIN -> when (description) {
            LIGHT_RAIN -> R.drawable.weather_rain
            MODERATE_RAIN -> R.drawable.weather_rain
            HEAVY_INTENSITY_RAIN -> R.drawable.weather_rain
            VERY_HEAVY_RAIN -> R.drawable.weather_rain
            EXTREME_RAIN -> R.drawable.weather_rain
            FREEZING_RAIN -> R.drawable.weather_rain
            LIGHT_INTENSITY_SHOWER_RAIN -> R.drawable.weather_overcastclouds
            SHOWER_RAIN -> R.drawable.weather_overcastclouds
            HEAVY_INTENSITY_SHOWER_RAIN -> R.drawable.weather_overcastclouds
            RAGGED_SHOWER_RAIN -> R.drawable.weather_overcastclouds
            else -> R.drawable.weather_rain
        }

        SNOW -> R.drawable.weather_snow
        MIST, FOG, HAZE, SMOKE -> R.drawable.weather_fog
        SAND, DUST, ASH -> R.drawable.weather_dust
        SQUALL -> R.drawable.weather_squall
        TORNADO -> R.drawable.weather_tornado
        // Clear and few or unlisted Clouds are the only icons that change with isDay; every other
        // branch ignores it.
        CLEAR -> if (isDay) R.drawable.weather_day_clear else R.drawable.weather_night_clear
        CLOUDS -> when (description) {
            FEW_CLOUDS -> if (isDay) R.drawable.weather_day_slightcloudy else R.drawable.weather_cloudy
            SCATTERED_CLOUDS -> R.drawable.weather_cloudy
            BROKEN_CLOUDS, OVERCAST_CLOUDS -> R.drawable.weather_overcastclouds
            else -> if (isDay) R.drawable.weather_day_slightcloudy else R.drawable.weather_cloudy
        }
        else -> R.drawable.weather_cloudy
    }

    /**
     * Uses main only, never description, so a shower-rain condition still gets the rain background
     * even though getResId gives it the overcast-clouds icon. Each branch returns the day drawable
     * when isDay is true.
     */
    fun getBgResId(isDay: Boolean) = when (main) {
        THUNDERSTORM -> if (isDay) R.drawable.weather_day_thunderstorm_bg else R.drawable.weather_night_thunderstorm_bg
        DRIZZLE -> if (isDay) R.drawable.weather_day_rain_bg else R.drawable.weather_night_rain_bg
        RAIN -> if (isDay) R.drawable.weather_day_rain_bg else R.drawable.weather_night_rain_bg
        SNOW -> if (isDay) R.drawable.weather_day_snow_bg else R.drawable.weather_night_snow_bg
        MIST, FOG, HAZE, SMOKE -> if (isDay) R.drawable.weather_day_fog_bg else R.drawable.weather_night_fog_bg
        SAND, DUST, ASH -> if (isDay) R.drawable.weather_day_dust_bg else R.drawable.weather_night_dust_bg
        SQUALL -> if (isDay) R.drawable.weather_day_squall_bg else R.drawable.weather_night_squall_bg
        // Tornado reuses the squall backgrounds rather than a drawable of its own.
        TORNADO -> if (isDay) R.drawable.weather_day_squall_bg else R.drawable.weather_night_squall_bg
        CLEAR -> if (isDay) R.drawable.weather_day_clear_bg else R.drawable.weather_night_clear_bg
        CLOUDS -> if (isDay) R.drawable.weather_day_cloudy_bg else R.drawable.weather_night_cloudy_bg
        else -> if (isDay) R.drawable.weather_day_cloudy_bg else R.drawable.weather_night_cloudy_bg
    }

    /**
     * Mirrors getBgResId branch for branch with color resources, so the two stay in step only if
     * both tables are edited together; Tornado again shares the squall colors.
     */
    fun getBgColorId(isDay: Boolean) = when (main) {
        THUNDERSTORM -> if (isDay) R.color.weather_bg_thunderstorm else R.color.weather_bg_thunderstorm_night
        DRIZZLE -> if (isDay) R.color.weather_bg_rain else R.color.weather_bg_rain_night
        RAIN -> if (isDay) R.color.weather_bg_rain else R.color.weather_bg_rain_night
        SNOW -> if (isDay) R.color.weather_bg_snow else R.color.weather_bg_snow_night
        MIST, FOG, HAZE, SMOKE -> if (isDay) R.color.weather_bg_fog else R.color.weather_bg_fog_night
        SAND, DUST, ASH -> if (isDay) R.color.weather_bg_dust else R.color.weather_bg_dust_night
        SQUALL -> if (isDay) R.color.weather_bg_squall else R.color.weather_bg_squall_night
        TORNADO -> if (isDay) R.color.weather_bg_squall else R.color.weather_bg_squall_night
        CLEAR -> if (isDay) R.color.weather_bg_clear else R.color.weather_bg_clear_night
        CLOUDS -> if (isDay) R.color.weather_bg_cloudy else R.color.weather_bg_cloudy_night
        else -> if (isDay) R.color.weather_bg_cloudy else R.color.weather_bg_cloudy_night
    }

    /**
     * Chooses a label with finer splits than the icon: Mist and Fog read as fog but Haze and Smoke
     * as haze, although getResId gives all four the fog icon. Shower-rain descriptions get the
     * shower-rain label; other rain descriptions, unlisted ones and null get the plain rain label.
     */
    fun getMainDesc(context: Context) = when (main) {
        THUNDERSTORM -> context.getString(R.string.weather_thunderstorm)
        DRIZZLE, RAIN -> when (description) {
            LIGHT_RAIN -> context.getString(R.string.weather_rain)
            MODERATE_RAIN -> context.getString(R.string.weather_rain)
            HEAVY_INTENSITY_RAIN -> context.getString(R.string.weather_rain)
            VERY_HEAVY_RAIN -> context.getString(R.string.weather_rain)
            EXTREME_RAIN -> context.getString(R.string.weather_rain)
            FREEZING_RAIN -> context.getString(R.string.weather_rain)
            LIGHT_INTENSITY_SHOWER_RAIN -> context.getString(R.string.weather_shower_rain)
            SHOWER_RAIN -> context.getString(R.string.weather_shower_rain)
            HEAVY_INTENSITY_SHOWER_RAIN -> context.getString(R.string.weather_shower_rain)
            RAGGED_SHOWER_RAIN -> context.getString(R.string.weather_shower_rain)
            else -> context.getString(R.string.weather_rain)
        }

        SNOW -> context.getString(R.string.weather_snow)
        MIST, FOG -> context.getString(R.string.weather_fog)
        HAZE, SMOKE -> context.getString(R.string.weather_haze)

        SAND -> context.getString(R.string.weather_sand_dust_whirls)
        DUST -> context.getString(R.string.weather_sand_dust_whirls)
        ASH -> context.getString(R.string.weather_sand_dust_whirls)

        SQUALL -> context.getString(R.string.weather_squall)
        TORNADO -> context.getString(R.string.weather_tornado)

        CLEAR -> context.getString(R.string.weather_clear)
        // Unlisted or null cloud descriptions get the few-clouds label, whereas a null or
        // unrecognized main gets the cloudy label.
        CLOUDS -> when (description) {
            SCATTERED_CLOUDS -> context.getString(R.string.weather_cloudy)
            BROKEN_CLOUDS, OVERCAST_CLOUDS -> context.getString(R.string.weather_broken_clouds)
            FEW_CLOUDS -> context.getString(R.string.weather_few_clouds)
            else -> context.getString(R.string.weather_few_clouds)
        }

        else -> context.getString(R.string.weather_cloudy)
    }

    /**
     * Main values are capitalized and descriptions lower case; since matching is exact, a payload
     * string differing in case or spacing misses its branch and takes the default.
     */
    companion object {
        //Thunderstorm
        const val THUNDERSTORM = "Thunderstorm"

        //Drizzle
        const val DRIZZLE = "Drizzle"

        //Rain
        const val RAIN = "Rain"
        /**
         * Rain descriptions are consulted only when main is Drizzle or Rain.
         */
        const val LIGHT_RAIN = "light rain"
        const val MODERATE_RAIN = "moderate rain"
        const val HEAVY_INTENSITY_RAIN = "heavy intensity rain"
        const val VERY_HEAVY_RAIN = "very heavy rain"
        const val EXTREME_RAIN = "extreme rain"
        const val FREEZING_RAIN = "freezing rain"
        const val LIGHT_INTENSITY_SHOWER_RAIN = "light intensity shower rain"
        const val SHOWER_RAIN = "shower rain"
        const val HEAVY_INTENSITY_SHOWER_RAIN = "heavy intensity shower rain"
        const val RAGGED_SHOWER_RAIN = "ragged shower rain"

        //Snow
        const val SNOW = "Snow"

        //Atmosphere
        const val MIST = "Mist"
        const val SMOKE = "Smoke"
        const val HAZE = "Haze"
        const val DUST = "Dust"
        const val FOG = "Fog"
        const val SAND = "Sand"
        const val ASH = "Ash"
        const val SQUALL = "Squall"
        const val TORNADO = "Tornado"

        //Clear
        const val CLEAR = "Clear"

        //Clouds
        const val CLOUDS = "Clouds"
        /**
         * Cloud descriptions are read only under the Clouds branch of getResId and getMainDesc.
         */
        const val FEW_CLOUDS = "few clouds"
        const val SCATTERED_CLOUDS = "scattered clouds"
        const val BROKEN_CLOUDS = "broken clouds"
        const val OVERCAST_CLOUDS = "overcast clouds"
    }
}
