/*
 * Holds one weather reading and derives display values from it: icons and backgrounds chosen by
 * day or night, temperature text in the chosen unit, local hour, weekday, and the
 * sunrise-to-sunset span. Call setInfo first with an offset in seconds. It stores timezoneOffset
 * and fills showHour and showWeekDay, which the other methods read; without it the offset stays 0,
 * which is GMT. The unit comes from MMKV once changeUnit has run; before that it is Fahrenheit for
 * US and CA locales and Celsius elsewhere. Equality and hashing use only weather, main and dt.
 */
package com.health.sleeptracker.network.news.entity

import com.health.sleeptracker.R
import com.health.sleeptracker.utils.DateFormatUtil
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.util.DateHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

data class WeatherInfo(
	val weather: WeatherType?,
	val main: WeatherMain?,
	val wind: WeatherWind?,
	val sys: WeatherSunSet?,
	val dt: Long = 0L,
	var timezoneOffset: Int = 0,
	var showHour: Int = 0,
	var showWeekDay: String = ""
) {

	fun setInfo(timezone: Int){
		val timezoneOffset = timezone
		this.timezoneOffset = timezoneOffset
		// dt is in epoch seconds, hence the factor of 1000. The offset is cut to whole hours by
		// integer division, so 19800 s (5.5 h) becomes 5 and -12600 s becomes -3.
		showHour = DateHelper.getHourAtOffset(timezoneOffset/3600, dt*1000)
		// Builds an ID such as GMT+5:00 or GMT-3:00; negative hours already carry their minus
		// sign.
		val timeZone = TimeZone.getTimeZone(
			"GMT" + (if (timezoneOffset / 3600 >= 0)
				"+" + timezoneOffset / 3600 else (timezoneOffset / 3600).toString()) + ":00")
		val cal: Calendar = Calendar.getInstance()
		cal.timeInMillis = dt * 1000
		cal.timeZone = timeZone
		val sdf = SimpleDateFormat("EEE", Locale.getDefault())
		sdf.timeZone = timeZone
		showWeekDay =  sdf.format(Date(cal.timeInMillis))
	}

	fun getHourForPush(): String {
		return "${showHour}:00"
	}

	fun getResId(): Int {
		return weather?.getResId(!isNight()) ?: 0
	}

	fun getResIdForNotNight(): Int {
		return weather?.getResId(true) ?: 0
	}

	fun getResIdForNight(): Int {
		return weather?.getResId(false) ?: 0
	}

	fun getBgResId(): Int {
		return weather?.getBgResId(!isNight()) ?: 0
	}

	fun getBgColorId(): Int {
		return weather?.getBgColorId(!isNight()) ?: R.color.cl_weather_def_bg
	}

	fun getTempStr(): String {
		// main.temp is taken as Fahrenheit: F mode shows it rounded, and any other mode converts
		// it to Celsius. A missing value falls back to 70.
		return if (getUnitType() == UNIT_F) {
			"${main?.temp?.roundToInt() ?: 70}°"
		} else {
			"${changeFToC(main?.temp ?: 70F)}°"
		}
	}

	private fun changeFToC(f: Float): String {
		// Example: 70 gives (70-32)*5/9.0 = 21.1, which rounds to 21.
		return "${((f - 32) * 5 / 9.0).roundToInt()}"
	}

	private fun changeFToCDot(f: Float): String {
		return "${((f - 32) * 5 / 9.0).roundToInt()}℃"
	}

	fun getMaxTempStr(): String {
		return "${main?.tempMax?.roundToInt()}°"
	}

	fun getMinTempStr(): String {
		return "/${main?.tempMin?.roundToInt()}°"
	}

	fun getSunRiseTime(): String {
		if (sys == null) {
			return "--"
		}
		// Sunrise and sunset are epoch seconds scaled to milliseconds, then formatted at the
		// whole-hour offset.
		val sunriseTime = DateFormatUtil.formatTimeWithZone(timezoneOffset/3600, sys.sunrise*1000)
		val sunsetTime = DateFormatUtil.formatTimeWithZone(timezoneOffset/3600, sys.sunset*1000)
		return "$sunriseTime-$sunsetTime"
	}

	fun isOneDayOffset(time: Long):Boolean {
		// Shifts both epoch-second times by the offset before integer day division, so days split
		// at local midnight. The result is true only when this reading falls exactly one local day
		// after time.
		val D1 = (dt + timezoneOffset) / 3600 / 24
		val D2 = (time + timezoneOffset) / 3600 / 24
		return D1 - D2 == 1L
	}

	private fun isNight(): Boolean {
		// Without sunrise data, an hour before 6 or from 18 on counts as night. A failure while
		// getting the hour counts as day.
		if (sys == null || sys.sunrise == 0L) {
			// 没信息就按照24小时来
			val timeStamp = dt * 1000
			return try {
				val hour = DateHelper.getHourAtOffset(timezoneOffset/3600, timeStamp)
				hour < 6 || hour >= 18
			} catch (e: Exception) {
				e.printStackTrace()
				false
			}
		}
		// With sun data, night means strictly before sunrise or after sunset, comparing epoch
		// seconds directly.
		return dt < sys.sunrise || dt > sys.sunset
	}

	/**
	 *当前时分显示
	 */
	fun getCurrentTime(): String {
		val ts = dt * 1000
		val tOffset= timezoneOffset/3600
		return try {
			// The pattern a puts the default locale's AM/PM marker before a 24-hour time. Any
			// failure returns -:-.
			val format = SimpleDateFormat("a HH:mm")
			val tz = "GMT" + (if (tOffset >= 0)
				"+" + tOffset else tOffset.toString()) + ":00"
			val timeZone = TimeZone.getTimeZone(tz)
			format.timeZone = timeZone
			format.format(ts)
		} catch (e: Exception) {
			e.printStackTrace()
			"-:-"
		}
	}

	fun isAbnormalWeather(): Boolean {
		// Matches the lowercased condition name against the list. A null weather or null main
		// gives false.
		return weather?.main?.lowercase() in abnormalWeatherType
	}

	override fun toString(): String {
		return "WeatherInfo(weather=$weather, main=$main, wind=$wind, sys=$sys, dt=$dt, timezoneOffset=$timezoneOffset, showHour=$showHour, showWeekDay=$showWeekDay)"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is WeatherInfo) return false
		if (weather != other.weather) return false
		if (main != other.main) return false
		if (dt != other.dt) return false
		return true
	}

	override fun hashCode(): Int {
		var result = weather?.hashCode() ?: 0
		result = 31 * result + (main?.hashCode() ?: 0)
		result = 31 * result + dt.hashCode()
		return result
	}

	companion object {
		const val UNIT_F = 0
		const val UNIT_C = 1
		const val WEATHER_UNIT_TYPE = "weather_unit_type"
		const val WEATHER_UNIT_TYPE_EDITED = "weather_unit_type_edited"

		val abnormalWeatherType = arrayOf("thunderstorm", "smoke", "haze", "dust", "sand","ash", "squall", "tornado")
		// 摄氏 华氏
		fun getUnitType(): Int {

			// The edited flag decides whether the stored unit is used; until changeUnit has run,
			// the device country decides.
			return if(MMKVUtils.getBooleanOrDefault(WEATHER_UNIT_TYPE_EDITED,false)) {
				//切换过单位
				MMKVUtils.getIntWithDefault(UNIT_F, WEATHER_UNIT_TYPE, false)
			} else {
				when (Locale.getDefault().country.uppercase()) {
					"US", "CA" -> UNIT_F
					else -> UNIT_C
				}
			}
		}

		fun changeUnit(unit:Int)  {
			MMKVUtils.putInt(unit, WEATHER_UNIT_TYPE, false)
			// Setting the flag makes getUnitType read the stored unit instead of the locale from
			// now on.
			MMKVUtils.putBoolean(WEATHER_UNIT_TYPE_EDITED, true, false)
		}

		fun getUnit(): String {
			 // Returns the symbol only; the temperature strings themselves end with a bare degree
			 // sign.
			 return if (getUnitType() == UNIT_F) "℉" else "℃"
		}
	}

}
