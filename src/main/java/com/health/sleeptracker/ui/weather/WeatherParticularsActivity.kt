/*
 * Shows the weather details of one city and keeps the page in step with city changes. The binding
 * is lateinit and is assigned in createContentView; initView, createObserver, checkShowNative and
 * dispatchTouchEvent all read it. initView wires clicks to the view model's requestLocalWeather or
 * requestWeather, and createObserver renders the results that come back through the view model's
 * LiveData. City changes arrive as events on the app-wide EventBusCore, and each handler updates
 * the title from CityOrient and requests the weather again. Scrolling fades in the header and
 * checks whether the native ad placeholder is on screen.
 */
package com.health.sleeptracker.ui.weather

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CTX
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.databinding.ActivityWeatherParticularsBinding
import com.health.sleeptracker.event.LocationChooseCallbackEvent
import com.health.sleeptracker.event.LocationChooseEvent
import com.health.sleeptracker.event.LocationEvent
import com.health.sleeptracker.event.LocationRefreshTypeEvent
import com.health.sleeptracker.network.news.entity.WeatherInfo
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.news.NewsDetailsActivity
import com.health.sleeptracker.ui.weather.dialog.LocationChooseDialog
import com.health.sleeptracker.ui.weather.location.CityOrient
import com.health.sleeptracker.ui.weather.model.City
import com.health.sleeptracker.ui.weather.model.WeatherWeeklyInfo
import com.health.sleeptracker.ui.weather.viewmodel.WeatherParticularsViewModel
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class WeatherParticularsActivity : BaseActivity<WeatherParticularsViewModel>() {

    /**
     * Assigned in createContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWeatherParticularsBinding

    /**
     * Registered in initView; when the user grants coarse location, the located city's weather is
     * requested again.
     */
    lateinit var requestLocationPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Set from every successful response that carries data, and left as it was when a response has
     * none.
     */
    var currentWeather: WeatherInfo? = null

    /**
     * Cleared at the start of every success event, so the temperature text goes blank when a
     * response has no data.
     */
    var cachedWeather: WeatherInfo? = null

    /**
     * Passed as the first argument whenever a LocationChooseDialog is built.
     */
    var selectedCity: City? = null

    /**
     * Kept so that an older dialog is dismissed before a new one replaces it.
     */
    private var locationDialog: LocationChooseDialog? = null

    /** True while the shown city is the located one (no city picked from the list: -1 stored). */
    val isCurrent: Boolean
        get() = MMKVUtils.getIntWithDefault(-1, WeatherConstants.KEY_CURRENT_SELECT_CITY, false) == -1

    /** Set when another city was chosen; the page then moves to WeatherTabAdapter.movePosition. */
    var isNeedMoveToPosition = false

    /** Adapter of the weekly forecast list. */
    val lazyHelper = lazy {
        // Built on the first access of value, and starts with an empty list.
        RvWeahterWeeklyForecastAdapter(R.layout.item_weather_week_row, mutableListOf())
    }

    /** The views of the refreshable page. */
    val bindingDelegate: ActivityWeatherParticularsBinding get() = binding

    /** Shows the current city's name in the title. */
    suspend fun showCityName() {
        binding.textViewThree.text = CityOrient.getCurrentCityDisplayName()
    }

    /** Requests the weather of the current city again. */
    fun requestData() = viewModel.requestWeather()

    companion object {
        // Does nothing when activity is null; the "from" extra is read in initView and sent with
        // the show reports.
        fun start(activity: Activity?, from: String = "Home") {
            activity?.let {
                val intent = Intent(activity, WeatherParticularsActivity::class.java)
                intent.putExtra("from", from)
                activity.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the transparent status bar is in place before the base
        // class's onCreate work.
        NewBarUtils.makeStatusBarTransparent(window)
        super.onCreate(savedInstanceState)
    }

    override fun createContentView(): View {
        binding = ActivityWeatherParticularsBinding.inflate(layoutInflater)
        // The content view is binding.rootLayout, not binding.root.
        return binding.rootLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBar(48, binding.constraintLayoutTwo)
        NewBarUtils.fitSystemBarWithMargin(0, binding.constraintLayoutFour)
        // A missing extra is reported as an empty From value.
        val from = intent?.getStringExtra("from") ?: ""
        EventReport.reportEvent(arrayOf("From" to from), "WeatherDetail_Show", false)
        EventReport.reportEvent(arrayOf("From" to from), "Weather", true)
        // getCurrentCityDisplayName suspends, so it runs in a coroutine on the main dispatcher.
        lifecycleScope.launch(Dispatchers.Main) {
            binding.textViewThree.text = CityOrient.getCurrentCityDisplayName()
        }
        binding.appTextViewThree.text = WeatherInfo.getUnit()
        binding.appTextViewThree.setDebouncedClickListener(WeatherParticularsHandler(this, 6))
        // The first load uses the located city's weather.
        viewModel.requestLocalWeather()

        binding.linearLayoutTwo.setDebouncedClickListener {
            // This refreshes the weather for the current city, while linearLayoutOne asks for the
            // located city.
            viewModel.requestWeather()
        }

        // Every back path, including the imageViewFour button, sets RESULT_OK before finishing.
        val onBackPressedCallback = onBackPressedDispatcher.addCallback {
            setResult(Activity.RESULT_OK)
            finish()
        }

        binding.imageViewFour.setDebouncedClickListener {
            onBackPressedCallback.handleOnBackPressed()
        }

        binding.linearLayoutOne.setDebouncedClickListener {
            viewModel.requestLocalWeather()
        }

        // Holds half of the header's height, filled in just before the header first draws and read
        // by the scroll listener.
        val point = Ref.FloatRef()

        binding.constraintLayoutTwo.doOnPreDraw {
            point.element = it.height.toFloat() / 2
        }
        // The fade ratio is scrollY divided by half the header height: with a 200 px header,
        // scrollY 50 gives alpha 0.5, and scrollY 150 gives 1.5, which is capped at 1.
        binding.scrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val alpha = scrollY / (point.element)
            if (alpha <= 1) {
                binding.constraintLayoutThree.alpha = alpha
            } else {
                // Skips the write when the header is already fully opaque.
                if (binding.constraintLayoutThree.alpha != 1f) {
                    binding.constraintLayoutThree.alpha = 1f
                }
            }
            // Every scroll event checks the native ad placeholder again.
            checkShowNative()

        }
        if (CustomApp.flavor.isNewsEnabled()) {
            // The last argument lets the news view call checkShowNative itself.
            binding.newsView.initData(
                this.lifecycleScope,
                false,
                R.drawable.bg_news_placeholder,
                getColor(R.color.news_bg_color),
                getColor(R.color.news_bg_stroke_color),
                getColor(R.color.news_tag_seleted_textcolor),
                "Weather_News_",
                5,
                NewsDetailsActivity.Companion.Source.WEATHER,
                { checkShowNative() }
            )

        } else {
            binding.newsView.visibility = View.GONE
        }

        requestLocationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                if (isGranted) {
                    viewModel.requestLocalWeather()
                }
            }

        // Ask for the location permission only once
        if (!MMKVUtils.getBooleanOrDefault("mm_key_location_permisson", false)) {
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestLocationPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
                // The flag is saved right after the request, whatever the answer, so the prompt is
                // not shown again; when the permission is already granted, the flag stays unset
                // and only the check runs.
                MMKVUtils.putBoolean("mm_key_location_permisson", true)
            }
        }

        // Shows the default banner in relativeLayout under the "Weather_Detail" scene.
        AdControl.showDefaultBanner(mContainer = binding.relativeLayout, scene = "Weather_Detail")

    }

    // Loads the native ad once its placeholder is scrolled into view
    fun checkShowNative() {
        val rect = Rect()
        // getHitRect fills rect, then getLocalVisibleRect overwrites it and returns whether any
        // part of the placeholder is on screen.
        binding.scrollView.getHitRect(rect)
        val placeholderBinding = binding.placeholderBinding
        val rootView = placeholderBinding.root
        val isShow = rootView.getLocalVisibleRect(rect)
        if (isShow) {
            // The ad is loaded only if its content is already shown or a native ad is ready.
            if (placeholderBinding.contentLayout.isVisible || AdControl.isAdReady(ADType.NATIVE)) {
                // A tag of true marks the ad as loaded for this pass in view. The tag is reset to
                // false when the placeholder scrolls out, so the next time it comes into view the
                // ad loads again.
                if (rootView.tag != true) {
                    rootView.tag = true
                    // The fourth argument shows contentLayout. onShown hides it again, and onClose
                    // makes the placeholder root visible.
                    AdControl.showNative(
                        placeholderBinding.infoLayout,
                        NativeType.Native9,
                        "Weather_Recommend",
                        { binding.placeholderBinding.contentLayout.isVisible = true },
                        callBack = object : SimpleAdShowCallBack() {
                            override fun onShown(
                                platform: Platform,
                                placement: String,
                                revenue: Double,
                                isBidding: Boolean,
                                adType: ADType
                            ) {
                                binding.placeholderBinding.contentLayout.visibility = View.GONE
                            }

                            override fun onClose() {
                                binding.placeholderBinding.root.visibility = View.VISIBLE
                            }
                        }
                    )
                }
            }
        } else {
            rootView.tag = false

        }
    }


    override fun createObserver() {
        super.createObserver()
        viewModel.uiObserver.uiRequestSuccessLiveData.observe(this) {
            // Clearing this first keeps the temperature text from showing an older response.
            cachedWeather = null
            it.getSuccessData()?.let { weatherInfo ->
                cachedWeather = weatherInfo
                currentWeather = weatherInfo
                binding.itemWeatherHome.dataResponse = weatherInfo
            }
            // The home card is marked successful even when the response carries no data.
            binding.itemWeatherHome.uiRequestObserver.showSuccess()
            binding.appTextViewTwo.text = cachedWeather?.main?.tempDes
        }

        viewModel.uiObserver.uiRequestErrorLiveData.observe(this) {
            binding.itemWeatherHome.uiRequestObserver.showError()
        }
        viewModel.uiObserver.uiRequestStartLiveData.observe(this) {
            binding.itemWeatherHome.uiRequestObserver.showLoading()
        }
        // The current weather fills the detail texts, today's hours the line chart, and the
        // forecast the tomorrow texts and the weekly list.
        viewModel.uiObserver.currentWeather.observe(this, WeatherObserver(0, WeatherParticularsHandler(this, 8)))
        viewModel.uiObserver.weatherList.observe(this) { binding.lineChartView.initData(it) }
        viewModel.uiObserver.forecastList.observe(this, WeatherObserver(2, WeatherParticularsHandler(this, 10)))
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            LocationEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: LocationEvent ->
            lifecycleScope.launch {
                binding.textViewThree.text = CityOrient.getCurrentCityDisplayName()
                viewModel.requestWeather()
            }
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            LocationChooseEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: LocationChooseEvent ->
            lifecycleScope.launch {
                // Any open dialog is dismissed before the new one is built from selectedCity and
                // the two cities in the event.
                locationDialog?.dismiss()
                locationDialog = LocationChooseDialog.newInstance(
                    selectedCity,
                    event.city1,
                    event.city2
                )
                // When the two cities differ, the user picks one in the dialog and the handler
                // stops here; when they are the same, city1 is saved directly.
                if (event.city1 != event.city2) {
                    if (locationDialog?.isVisible == false) {
                        locationDialog?.show(supportFragmentManager, "location")
                    }
                    return@launch
                }
                // The choice is saved before the title is read, so the title shows the new city.
                CityOrient.saveUserChoose(event.city1, true)
                binding.textViewThree.text = CityOrient.getCurrentCityDisplayName()
                viewModel.requestWeather()
            }
        }

        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            LocationChooseCallbackEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: LocationChooseCallbackEvent ->
            lifecycleScope.launch {
                // The dialog's pick is saved, then the title and weather follow it in that order.
                CityOrient.saveUserChoose(event.selectCity, true)
                binding.textViewThree.text = CityOrient.getCurrentCityDisplayName()
                viewModel.requestWeather()
            }
        }
        (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
            this,
            LocationRefreshTypeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: LocationRefreshTypeEvent ->

        }
    }


    /**
     * Each row shows the day, the main weather description (empty when weather is null) and the
     * temperature range joined with "~".
     */
    class RvWeahterWeeklyForecastAdapter(layoutResId: Int, data: MutableList<WeatherWeeklyInfo>?) :
        BaseQuickAdapter<WeatherWeeklyInfo, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: WeatherWeeklyInfo) {
            holder.setText(R.id.app_text_view_four, item.day)
            holder.setText(
                R.id.app_text_view_eight,
                item.weatherInfo.weather?.getMainDesc(CTX.app.applicationContext) ?: ""
            )
            holder.setText(R.id.app_text_view_six, item.weatherInfo.main?.getRangTempDes("~"))


        }
    }


    // Clears the chart's selected point when the touch lands outside the chart
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A null event is treated as a touch at 0,0.
        var x = ev?.rawX?.toInt() ?: 0
        var y = ev?.rawY?.toInt() ?: 0
        val chartView = binding.lineChartView
        val location = IntArray(2)
        chartView.getLocationOnScreen(location)
        val viewLeft = location[0]
        val viewTop = location[1]
        val viewRight = viewLeft + chartView.measuredWidth
        val viewBottom = viewTop + chartView.measuredHeight
        // The bounds are inclusive: for a chart at left 0, top 400 and size 1080x600, y 1000
        // counts as inside and y 1001 as outside. A selectedIndex of -1 means no point is
        // selected.
        if (y < viewTop || y > viewBottom || x < viewLeft || x > viewRight) {
            if (chartView.selectedIndex != -1) {
                chartView.selectedIndex = -1
                // Asks the chart to redraw without its selection.
                chartView.postInvalidate()

            }
        }
        // The event is always passed on, so the outside touch still reaches its target.
        return super.dispatchTouchEvent(ev)
    }


}
