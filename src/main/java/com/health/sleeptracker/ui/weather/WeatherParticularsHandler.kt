/*
 * Routes several kinds of callback for the weather details screen through one invoke method,
 * picking a branch by the index fixed at construction. Each branch casts target, nearly always to
 * WeatherParticularsActivity, and casts data to the type that branch expects, so a handler must be
 * built with the index that matches what it will receive. The branches cover city choice and
 * location results, the location permission and settings flow, the back action, the unit pop and
 * re-rendering after a unit change, and filling the current, weekly and chart views. Branches that
 * touch the refresh layout call autoRefresh only when it is idle. Any index without a branch
 * treats target as an OnBackPressedCallback and runs its back handling.
 */
package com.health.sleeptracker.ui.weather

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.event.LocationChooseCallbackEvent
import com.health.sleeptracker.event.LocationChooseEvent
import com.health.sleeptracker.event.LocationEvent
import com.health.sleeptracker.event.LocationRefreshTypeEvent
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.news.entity.WeatherInfo
import com.health.sleeptracker.network.news.entity.WeatherMain
import com.health.sleeptracker.network.news.entity.WeatherWind
import com.health.sleeptracker.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.sleeptracker.ui.weather.location.CityOrient
import com.health.sleeptracker.ui.weather.model.WeatherWeeklyInfo
import com.health.sleeptracker.ui.weather.pop.WeatherUnitPop
import com.health.sleeptracker.ui.weather.repository.WeatherRepository
import com.health.sleeptracker.ui.weather.viewmodel.WeatherParticularsViewModel
import com.health.sleeptracker.utils.MMKVUtils
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The casts on target and data are unchecked, so pairing an index with the wrong object or payload
 * throws a ClassCastException at invoke time.
 */
class WeatherParticularsHandler(private val target: Any?, private val index: Int):(Any?)->Unit{
    override fun invoke(data: Any?) {
        when(index){
            0->{
                // Handles a city picked from the list. The selection is stored on the activity and
                // null is passed to putObject for KEY_CITY_LOCATION before the coroutine starts.
                val event = (data as LocationChooseCallbackEvent)
                val activity = target as WeatherParticularsActivity
                activity.selectedCity = event.selectCity
                MMKVUtils.putObject(null, WeatherConstants.KEY_CITY_LOCATION, false)
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // If selectCity is null, nothing in the block runs, so the saved city, the
                    // stored position and the refresh all stay unchanged.
                    event.selectCity?.let {
                        WeatherRepository.saveCurrentCity(
                                activity,
                                it,
                                activity.isCurrent
                        )
                        // Example: picking position 3 while isCurrent is false stores 3. With
                        // isCurrent true, -1 is stored and event.position is ignored.
                        if (!activity.isCurrent) {
                            MMKVUtils.putInt(event.position, WeatherConstants.KEY_CURRENT_SELECT_CITY, false)
                        } else {
                            MMKVUtils.putInt(-1, WeatherConstants.KEY_CURRENT_SELECT_CITY, false)
                        }
                        AdPlacementIdManage.initInterstitialAd(true)

                        // autoRefresh is triggered only from the idle state, so a refresh that is
                        // already running is not restarted.
                        if (activity.bindingDelegate.smartReFresh.state == RefreshState.None) {
                            activity.bindingDelegate.smartReFresh.autoRefresh()
                        }
                    }
                }
            }
            1->{
                val event = (data as LocationEvent)
                // Only code 0 is acted on. Within it, the screen is updated only while isCurrent
                // is true, so a location result does not overwrite a city chosen from the list.
                if (event.code == 0) {
                    val activity = target as WeatherParticularsActivity
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        if (activity.isCurrent) {
                            //定位城市回调
                            activity.showCityName()

                            // The city name is shown first, then data is requested, then the
                            // refresh animation is started if the layout is idle.
                            activity.requestData()

                            if (activity.bindingDelegate.smartReFresh.state == RefreshState.None) {
                                activity.bindingDelegate.smartReFresh.autoRefresh()
                            }
                        }
                    }
                }
            }
            2->{
                val event = (data as LocationChooseEvent)
                val activity = target as WeatherParticularsActivity
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    // movePosition is one more than the event position, so position 2 sets 3. The
                    // move itself is not done here; isNeedMoveToPosition flags it for the activity
                    // to carry out later.
                    WeatherTabAdapter.movePosition = event.position + 1
                    activity.isNeedMoveToPosition = true
                }
            }
            3->{
                ((target as WeatherParticularsActivity).viewModel as WeatherParticularsViewModel).requestLocalWeather()
            }
            4->{
                val activity = target as WeatherParticularsActivity
                // When the permission was asked for before, is not granted and no rationale is due,
                // the system dialog is skipped and the app's details settings page is opened instead.
                if (ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                        && MMKVUtils.getBooleanOrDefault("mm_key_location_permisson", false)
                ) {
                    // Example: for package a.b the data Uri is package:a.b, which points the
                    // details-settings action at this app's own page.
                    val localIntent = Intent()
                    localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    localIntent.addCategory(Intent.CATEGORY_DEFAULT)
                    localIntent.data = Uri.parse("package:${activity.packageName}")
                    activity.startActivity(localIntent)
                } else {
                    // If the permission is granted, location starts at once. Otherwise the first
                    // request or the rationale case asks through the launcher, and
                    // LocationPermissionResultCallback handles the answer.
                    if (ContextCompat.checkSelfPermission(
                                    activity,
                                    Manifest.permission.ACCESS_COARSE_LOCATION
                            ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        CityOrient.locate(activity, true)
                    } else {
                        activity.requestLocationPermissionLauncher.launch(
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        // The flag is written after the first request, which lets the settings
                        // branch above tell a repeated denial from a request never made.
                        MMKVUtils.putBoolean("mm_key_location_permisson", true)
                    }
                }
            }
            5->{
                // Without an intent or a from extra, fromSign stays empty and the interstitial
                // path is taken. Only an exact match with Push finishes the activity directly.
                val activity = target as WeatherParticularsActivity
                var fromSign = ""
                val intent = activity.intent
                if (intent != null) {
                    val from = intent.getStringExtra("from")
                    if (from != null) {
                        fromSign = from
                    }
                }
                if (fromSign != "Push") {
                    // The interstitial is handed WeatherParticularsAction(activity, 1) along with
                    // the Weather_Back placement name.
                    activity.showInterstitial("Weather_Back", WeatherParticularsAction(activity, 1))
                } else {
                    activity.finish()
                }
            }
            6->{
                // Both casts are nullable here, so a null target or view falls through the check
                // below and nothing is shown.
                val clickView = data as View?
                val activity = target as WeatherParticularsActivity?
                // Callback for the unit pop, handled by the unit-change branch
                val unitCallback = WeatherParticularsHandler(activity, 7)
                if (activity != null && clickView != null && !activity.isFinishing) {
                    val popAdvanceWindow = WeatherUnitPop(activity, unitCallback)
                    if (!popAdvanceWindow.isShowing) {
                        try {
                            // The pop is anchored below the clicked view, shifted 15dp
                            // horizontally with no vertical offset.
                            popAdvanceWindow.showAsDropDown(
                                    clickView,
                                    SizeUtils.dp2px(15.0F),
                                    0
                            )
                        } catch (e: Exception) {
                            // If showing the pop throws, the exception is printed and the pop
                            // stays hidden.
                            e.printStackTrace()
                        }
                    }
                }
            }
            7->{
                // Runs after the unit pop reports a change. The label comes from
                // WeatherInfo.getUnit, and the temperature texts are rebuilt from cachedWeather
                // and currentWeather instead of reusing text already on screen.
                val activity = target as WeatherParticularsActivity
                val unit: String = WeatherInfo.getUnit()
                activity.binding.appTextViewThree.text = unit
                activity.binding.appTextViewTwo.text = activity.cachedWeather?.main?.tempDes

                activity.binding.textViewFive.text = activity.currentWeather?.main?.getRangTempDes()
                activity.binding.textViewOne.text = activity.cachedWeather?.weather?.getMainDesc(activity) ?: ""
                activity.binding.textViewTwo.text = activity.cachedWeather?.main?.getRangTempDes()
                // The chart and the weekly list are redrawn so they pick up the new unit.
                // postInvalidate can be called from any thread.
                activity.binding.lineChartView.postInvalidate()
                // Reassigning dataResponse rebinds the embedded home weather item with the cached
                // data.
                activity.binding.itemWeatherHome.dataResponse = activity.cachedWeather
                activity.lazyHelper.value.notifyDataSetChanged()
                // the home weather card re-reads the cache in the new unit (when home is back)
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .postEvent(LocationRefreshTypeEvent(), LocationRefreshTypeEvent::class.java.name)
            }
            8->{
                // Renders one WeatherInfo onto the current-weather panel. The flags windVisible,
                // humidityVisible and abnormalVisible record which blocks received content, and
                // the separators are chosen from them afterwards.
                var weatherDetail: String? = ""
                val weatherinfo = data as WeatherInfo
                val activity = target as WeatherParticularsActivity
                val weatherWind: WeatherWind? = weatherinfo.wind
                // The wind block counts as visible only when getWindDes returns text. A null wind
                // or null description leaves the old text and sets the flag false.
                val windVisible = if (weatherWind != null) {
                    weatherDetail = weatherWind.getWindDes(activity)
                    if (weatherDetail != null) {
                        activity.binding.appTextViewOne.text = weatherDetail
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
                var humidityVisible: Boolean
                val main1: WeatherMain? = weatherinfo.main
                // Without main, the temperature, range and description texts set here are skipped
                // and humidity counts as hidden.
                if (main1 != null) {
                    val tempDesDes = main1.tempDes
                    activity.binding.appTextViewTwo.text = tempDesDes
                    val rangTempDesDes = main1.getRangTempDes()
                    activity.binding.textViewTwo.text = rangTempDesDes
                    val weatherDesDes = weatherinfo.weather?.getMainDesc(activity) ?: ""
                    activity.binding.textViewOne.text = weatherDesDes
                    val humidityDes = main1.getHumidityDes(activity)
                    if (humidityDes != null) {
                        activity.binding.appTextViewFour.text = humidityDes
                        humidityVisible = true
                    } else {
                        humidityVisible = false
                    }
                } else {
                    humidityVisible = false
                }

                val abnormalVisible: Boolean
                // For abnormal weather the notice shows the main description inside the
                // air_quality_better string. If there is no description, an empty string is
                // passed.
                if (weatherinfo.isAbnormalWeather()) {
                    activity.binding.imageViewOne.visibility = View.VISIBLE
                    activity.binding.appTextViewFive.visibility = View.VISIBLE
                    abnormalVisible = true
                    weatherDetail = weatherinfo.weather?.getMainDesc(activity)
                    val stringDes = activity.getString(R.string.air_quality_better, weatherDetail ?: "")
                    activity.binding.appTextViewFive.text = stringDes
                } else {
                    activity.binding.imageViewOne.visibility = View.GONE
                    activity.binding.appTextViewFive.visibility = View.GONE
                    abnormalVisible = false
                }

                // viewOne shows only when both wind and humidity have content.
                if (windVisible && humidityVisible) {
                    activity.binding.viewOne.visibility = View.VISIBLE
                } else {
                    activity.binding.viewOne.visibility = View.GONE
                }

                // viewTwo shows only when the abnormal notice is visible together with humidity or
                // wind. Example: wind only plus an abnormal notice gives viewOne gone and viewTwo
                // visible.
                if (abnormalVisible) {
                    if (humidityVisible) {
                        activity.binding.viewTwo.visibility = View.VISIBLE
                    } else {
                        if (windVisible) {
                            activity.binding.viewTwo.visibility = View.VISIBLE
                        } else {
                            activity.binding.viewTwo.visibility = View.GONE
                        }
                    }
                } else {
                    activity.binding.viewTwo.visibility = View.GONE
                }

                activity.binding.appTextViewSix.text = weatherinfo.getSunRiseTime()
                activity.binding.constraintLayoutTwo.setBackgroundResource(weatherinfo.getBgResId())
                activity.binding.constraintLayoutOne.setBackgroundResource(weatherinfo.getBgColorId())

                val resId = weatherinfo.getResId()
                // 0 is not a valid resource id, so the previous image is kept.
                if (resId != 0) {
                    activity.binding.imageViewTwo.setImageResource(resId)
                }
                // textViewOne is written last, overriding the value set above, so it holds the
                // description even when main is null.
                weatherDetail = weatherinfo.weather?.getMainDesc(activity) ?: ""
                activity.binding.textViewOne.text = weatherDetail
                // The rendered data is kept so the unit-change branch can re-render without a new
                // request.
                activity.cachedWeather = weatherinfo
            }
            9->{
                // The list itself must be non-null. Null entries and entries without weatherInfo
                // are dropped before the chart receives the rest.
                val weatherWeekInfoList=(data as List<WeatherWeeklyInfo?>?)
                val activity = target as WeatherParticularsActivity
                activity.binding.linearLayoutThree.visibility = View.VISIBLE
                activity.binding.lineChartView.initData(weatherWeekInfoList!!.mapNotNull { it?.weatherInfo }.toMutableList())
            }
            // Index 1 of the list is treated as today's weather. Index 0 is not shown by this
            // part.
            10->{
                val activity = target as WeatherParticularsActivity
                val weatherList = data as List<WeatherInfo?>
                if (weatherList.size > 1) {
                    val todayWeather: WeatherInfo?= weatherList[1]
                    if (todayWeather != null) {
                        activity.currentWeather = todayWeather
                        activity.binding.textViewFour.text = todayWeather.weather?.getMainDesc(activity) ?: ""
                        todayWeather.main?.run {
                            // The range text uses ~ as its separator.
                            val rangTempDes = getRangTempDes("~")
                            activity.binding.textViewFive.text = rangTempDes
                        }
                    }
                }

                // The weekly list is built only when there are more than two entries. Without a
                // one-day offset, five entries are labelled today, tomorrow, then their weekdays.
                // With the offset, the cached day is prepended and six entries are labelled
                // yesterday, today, tomorrow, then weekdays.
                if (weatherList.size > 2) {
                    activity.binding.layoutWeekly.visibility = View.VISIBLE
                    val list = ArrayList(weatherList)
                    val weatherWeekInfoList = ArrayList<WeatherWeeklyInfo>()

                    val cachedWeather = (activity.viewModel as WeatherParticularsViewModel).repository.getCachedWeather()
                    val cacheTodayInfo: WeatherInfo? =
                            try {
                                val weatherCache =
                                        MMKVUtils.getString("mm_key_cache_weather_last", false)
                                GsonUtils.getGson()
                                        .fromJson(
                                                weatherCache,
                                                WeatherInfo::class.java
                                        )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                    // setInfo receives the stored timezone offset before the cached dt is
                    // compared.
                    cacheTodayInfo?.setInfo(
                            MMKVUtils.getInt(
                                    "mm_key_weather_current_timezone_offset",
                                    false
                            )
                    )
                    // A missing cache or dt compares against 0L, and a missing cachedWeather means
                    // no offset.
                    val isOneDayOffset =
                            cachedWeather?.isOneDayOffset(cacheTodayInfo?.dt ?: 0L) ?: false
                    // With a one-day offset the cached previous day is shown first
                    val loopCount =
                            if (isOneDayOffset && cacheTodayInfo != null) {
                                list.add(0, cacheTodayInfo)
                                6
                            } else {
                                5
                            }

                    // take caps the count, so a shorter list gives fewer rows without failing.
                    list.take(loopCount).forEachIndexed { index, weatherinfo ->
                        var showWeekDay: String = weatherinfo!!.showWeekDay
                        showWeekDay =
                                when (index) {
                                    0 -> {
                                        if (isOneDayOffset) {
                                            getStringRes(R.string.weather_yestoday)
                                        } else {
                                            getStringRes(R.string.weather_today)
                                        }
                                    }

                                    1 -> {
                                        if (isOneDayOffset) {
                                            getStringRes(R.string.weather_today)
                                        } else {
                                            getStringRes(R.string.weather_tomorrow)
                                        }
                                    }

                                    2 -> {
                                        if (isOneDayOffset) {
                                            getStringRes(R.string.weather_tomorrow)
                                        } else {
                                            showWeekDay
                                        }
                                    }

                                    else -> showWeekDay
                                }
                        weatherWeekInfoList.add(
                                WeatherWeeklyInfo(
                                        showWeekDay,
                                        weatherinfo
                                )
                        )
                    }
                    // Existing VerticalDividerItemDecoration instances are removed before the new
                    // one is added, so repeated weekly updates do not stack dividers.
                    val decoration =
                            VerticalDividerItemDecoration(
                                    Utils.getApp(),
                                    SizeUtils.dp2px(1.0F),
                                    ContextCompat.getColor(
                                            Utils.getApp(),
                                            R.color.common_lightGrey
                                    )
                            )
                    (0 until activity.binding.recyclerView.itemDecorationCount)
                            .map { activity.binding.recyclerView.getItemDecorationAt(it) }
                            .filterIsInstance<VerticalDividerItemDecoration>()
                            .forEach { activity.binding.recyclerView.removeItemDecoration(it) }
                    activity.binding.recyclerView.addItemDecoration(decoration)
                    // The adapter is attached before setList, so the rows render through the
                    // recycler view.
                    activity.binding.recyclerView.adapter = activity.lazyHelper.value
                    activity.lazyHelper.value.setList(weatherWeekInfoList)
                }
                // This runs after each list update, including when the list is too short to build
                // the weekly section.
                activity.checkShowNative()
            }
            else->{
                (target as OnBackPressedCallback).handleOnBackPressed()
            }
        }
    }
}
