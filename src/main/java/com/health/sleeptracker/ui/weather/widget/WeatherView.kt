/*
 * A card showing a weather icon, a unit and a temperature, filled either from the repository's
 * cache or by assigning dataResponse. refreshLocalWeather reads the cache on the IO dispatcher and
 * switches to the main dispatcher before touching views. setup wires a debounced click that opens
 * the details activity and starts locating through CityLocation. On the details page,
 * RequestStateObserver dims the card while a request runs and restores it afterwards.
 */
package com.health.sleeptracker.ui.weather.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.health.sleeptracker.databinding.LayoutWeatherBinding
import com.health.sleeptracker.network.news.entity.WeatherInfo
import com.health.sleeptracker.ui.weather.WeatherParticularsActivity
import com.health.sleeptracker.ui.weather.location.CityLocation
import com.health.sleeptracker.ui.weather.repository.WeatherRepository
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeatherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: LayoutWeatherBinding =
        LayoutWeatherBinding.inflate(LayoutInflater.from(context), this, true)
    private val repository by lazy { WeatherRepository }

    fun refreshLocalWeather(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch(Dispatchers.IO) {
            val weatherInfo = repository.getCachedWeather()
            weatherInfo?.let {
                withContext(Dispatchers.Main) {
                    // A resource id equal to NO_VALUE (0) leaves the previous icon in place
                    // instead of clearing it.
                    if (weatherInfo.getResId() != NO_VALUE) {
                        binding.iconImage.setImageResource(weatherInfo.getResId())
                    }
                    binding.secondText.text = WeatherInfo.getUnit()
                    binding.firstText.text = weatherInfo.main?.tempDes
                }
            }
        }
    }

    fun setup(lifecycleScope: LifecycleCoroutineScope) {
        setDebouncedClickListener(binding.rootLayout) {
            openWeatherDetails(context = context)
        }
        CityLocation.startLocate(owner = lifecycleScope)
    }

    /** Opens the weather details from the card (its context is the host activity). */
    private fun openWeatherDetails(context: Context) {
        // If the context is not an Activity, the safe cast gives null, and that null is passed to
        // start.
        WeatherParticularsActivity.start(context as? Activity, "Home")
    }

    /**
     * The weather shown by the details page's header card: setting it shows its icon, unit and
     * temperature.
     */
    var dataResponse: WeatherInfo? = null
        set(value) {
            field = value
            // Assigning null stores it but redraws nothing, so the card keeps the last weather it
            // showed.
            value?.let { showWeather(it) }
        }

    /** The card's request state on the details page: dimmed while loading. */
    val uiRequestObserver = RequestStateObserver()

    /**
     * An inner class so its methods can change the enclosing card's alpha: loading sets 0.5, and
     * both success and error set it back to 1.
     */
    inner class RequestStateObserver {
        fun showLoading() {
            alpha = 0.5f
        }

        fun showSuccess() {
            alpha = 1f
        }

        fun showError() {
            alpha = 1f
        }
    }

    private fun showWeather(weatherInfo: WeatherInfo) {
        if (weatherInfo.getResId() != NO_VALUE) {
            binding.iconImage.setImageResource(weatherInfo.getResId())
        }
        binding.secondText.text = WeatherInfo.getUnit()
        binding.firstText.text = weatherInfo.main?.tempDes
    }

    companion object {
        const val NO_VALUE = 0
    }
}
