package com.health.sleeptracker.ui.weather.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.health.sleeptracker.databinding.LayoutWeatherBinding
import com.health.sleeptracker.network.news.entity.WeatherInfo
import com.health.sleeptracker.ui.weather.location.CityLocation
import com.health.sleeptracker.ui.weather.repository.WeatherRepository
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WeatherView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view.
     */
    private val binding: LayoutWeatherBinding =
        LayoutWeatherBinding.inflate(LayoutInflater.from(context), this, true)
    private val repository by lazy { WeatherRepository }

    fun refreshLocalWeather(lifecycleScope: LifecycleCoroutineScope) {
        // The cache is read on IO and the views are touched only on Main; with no cached weather
        // nothing changes.
        lifecycleScope.launch(Dispatchers.IO) {
            val weatherInfo = repository.getCachedWeather()
            weatherInfo?.let {
                withContext(Dispatchers.Main) {
                    // NO_VALUE (0) is not a usable resource id, so the current icon is kept.
                    if (weatherInfo.resId != NO_VALUE) {
                        binding.iconImage.setImageResource(weatherInfo.resId)
                    }
                    binding.secondText.text = WeatherInfo.unit
                    binding.firstText.text = weatherInfo.main?.tempDes
                }
            }
        }
    }

    fun setup(lifecycleScope: LifecycleCoroutineScope) {
        setDebouncedClickListener(binding.rootLayout) {
            openWeatherDetails(context = context)
        }
        // Location runs in the caller's lifecycleScope and stops when that scope ends.
        CityLocation.startLocate(lifecycleScope = lifecycleScope)
    }

    companion object {
        const val NO_VALUE = 0
    }
}
