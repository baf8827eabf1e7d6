/*
 * Shows a bottom sheet that offers two cities passed in as arguments and highlights the one
 * already chosen. When a row is tapped, it posts the picked city on the application-wide event bus
 * and then closes. newInstance packs the three cities into the arguments bundle, and setupViews
 * reads them back, fills in both rows and wires the clicks. Every visual selection change goes
 * through highlightCity, which always sets both rows at once. Row clicks and the public click
 * methods share one select path: post, highlight, wait 300 ms, dismiss.
 */
package com.health.sleeptracker.ui.weather.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.databinding.DialogLocationChooseBinding
import com.health.sleeptracker.event.LocationChooseCallbackEvent
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment
import com.health.sleeptracker.ui.main.report.ReportExtras
import com.health.sleeptracker.ui.weather.location.CityOrient
import com.health.sleeptracker.ui.weather.model.City
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Dialog chọn 1 trong 2 thành phố (First và Second)
 *
 * - Nếu user click 1 trong 2 row -> highlight city đã chọn, gửi LocationChooseCallbackEvent(city) rồi đóng dialog
 */
class LocationChooseDialog : BaseBottomDialogFragment() {
    /**
     * Set in createContentView and read only through safe calls, so any view update made while it
     * is null is skipped.
     */
    private var _binding: DialogLocationChooseBinding? = null
    private var firstCity: City? = null
    private var secondCity: City? = null
    /**
     * May arrive null; setupViews then derives it by comparing the current city name.
     */
    private var selectedCity: City? = null

    companion object {
        private const val KEY_CITY_FIRST = "key_city_1"
        private const val KEY_CITY_SECOND = "key_city_2"
        private const val KEY_SELECTED_CITY = "key_city_selecct"

        /**
         * selectedCity may be null, in which case the dialog picks a row itself once shown.
         */
        fun newInstance(
            selectedCity: City?, city1: City, city2: City
        ): LocationChooseDialog {
            return LocationChooseDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_SELECTED_CITY, selectedCity)
                    putParcelable(KEY_CITY_FIRST, city1)
                    putParcelable(KEY_CITY_SECOND, city2)
                }
            }
        }
    }

    /**
     * Keeps the binding so the row setters and click wiring can reach the views later.
     */
    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        _binding = DialogLocationChooseBinding.inflate(inflater)
        return _binding!!.root
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Below API 33 the plain getParcelable is used; from 33 on, the cities are read through
        // ReportExtras helpers and cast to City.
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                firstCity = bundle.getParcelable(KEY_CITY_FIRST)
                secondCity = bundle.getParcelable(KEY_CITY_SECOND)
                selectedCity = bundle.getParcelable(KEY_SELECTED_CITY)
            } else {
                firstCity = ReportExtras.getCity1Extra(bundle) as City?
                secondCity = ReportExtras.getCity2Extra(bundle) as City?
                selectedCity = ReportExtras.getSelectedCityExtra(bundle) as City?
            }
        }

        // Touches views, so it runs on Main; the click listeners further down are attached without
        // waiting for this block.
        lifecycleScope.launch(Dispatchers.Main) {
            // Example: if the current display name equals firstCity.cityName, the first row is
            // chosen; any other name selects secondCity.
            if (selectedCity == null) {
                // Determine selected location based on current city
                val currentCity = CityOrient.getCurrentCityDisplayName()
                // if selected city is null, just chose one of two city by base on 'cityName' field
                selectedCity = if (currentCity == firstCity?.cityName) firstCity else secondCity
            }

            // Show the names of both cities
            firstCity?.let {
                // Row text reads "cityName, stateName"; a null city leaves its row text unchanged.
                _binding?.titleText?.text = "${it.cityName}, ${it.stateName}"
            }

            secondCity?.let {
                _binding?.subtitleText?.text = "${it.cityName}, ${it.stateName}"
            }

            // Uses equality; a selectedCity that matches neither argument ends up highlighting the
            // second row.
            if (selectedCity == firstCity) {
                highlightCity(Location_Index.INDEX_CITY_FIRST)
            } else {
                highlightCity(Location_Index.INDEX_CITY_SECOND)
            }
        }
        // Closing by cancel posts no event, since only the select methods post.
        isCancelable = true
        _binding?.let { binding ->
            binding.firstOption.setDebouncedClickListener {
                // The select path suspends for its delay, so it must run inside a coroutine rather
                // than directly in the listener.
                lifecycleScope.launch {
                    selectFirstCity()
                }
            }
            binding.secondOption.setDebouncedClickListener {
                lifecycleScope.launch {
                    selectSecondCity()
                }
            }
        }
    }

    /**
     * Any value other than INDEX_CITY_FIRST selects the second row.
     */
    private fun highlightCity(@Location_Index location: Int) {
        if (location == Location_Index.INDEX_CITY_FIRST) {
            setFirstCitySelected(true)
            setSecondCitySelected(false)
        } else {
            setFirstCitySelected(false)
            setSecondCitySelected(true)
        }
    }

    private fun setFirstCitySelected(selected: Boolean) {
        _binding?.apply {
            // INVISIBLE rather than GONE keeps the check icon's space, so the row layout does not
            // shift when selection changes.
            firstCheckIcon.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            titleText.isSelected = selected
            firstIcon.isSelected = selected
        }
    }

    private fun setSecondCitySelected(selected: Boolean) {
        _binding?.apply {
            secondCheckIcon.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            subtitleText.isSelected = selected
            secondIcon.isSelected = selected
        }
    }

    /** Picks the first city: posts the choice, highlights it and closes the sheet. */
    fun onFirstCityClick() {
        lifecycleScope.launch(Dispatchers.Main) { selectFirstCity() }
    }

    /** Picks the second city. */
    fun onSecondCityClick() {
        lifecycleScope.launch(Dispatchers.Main) { selectSecondCity() }
    }

    private suspend fun selectFirstCity() {
        // Posts to the application-scoped event bus, passing the event class name as the key
        // string; a null firstCity posts nothing but still highlights and dismisses.
        firstCity?.let { city ->
            (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(
                LocationChooseCallbackEvent(
                    city
                ),
                LocationChooseCallbackEvent::class.java.name
            )
        }
        highlightCity(Location_Index.INDEX_CITY_FIRST)
        // The 300 ms pause lets the highlight show before the sheet closes.
        delay(300)
        // Allowing state loss avoids a failure if the host saved its state during the pause.
        dismissAllowingStateLoss()
    }

    /**
     * Mirrors selectFirstCity, but for the second row and secondCity.
     */
    private suspend fun selectSecondCity() {
        secondCity?.let { city ->
            (ApplicationScopeViewModelProvider.getViewModel() as EventBusCore).postEvent(
                LocationChooseCallbackEvent(
                    city
                ),
                LocationChooseCallbackEvent::class.java.name
            )
        }
        highlightCity(Location_Index.INDEX_CITY_SECOND)
        delay(300)
        dismissAllowingStateLoss()
    }
}
