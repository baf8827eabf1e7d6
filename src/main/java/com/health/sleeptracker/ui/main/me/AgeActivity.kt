/*
 * A screen where the user picks a birth date on a year-month-day picker and sees the age that
 * follows from it. Confirming stores the picked date and leaves, in some cases through an
 * interstitial ad. The picker listener writes selectedMillis and the age text, and toMain reads
 * selectedMillis. The "key_from_type" extra decides whether the title or the subtitle is visible
 * and whether goNext runs before finishing. A native ad fills the placeholder when the conditions
 * at the end of initView hold.
 */
package com.health.sleeptracker.ui.main.me

import com.library.picker.time.DateTimeMaskView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityAgeBinding
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.entity.UserInfoManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.track.FirebaseHelper
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.MainActivity
import com.ui.basers.setDebouncedClickListener
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class AgeActivity : BaseActivity<BaseViewModel>() {

    /**
     * Stays 0 unless onDateTimeChanged runs. toMain saves it unless it is still 0.
     */
    @JvmField
    var selectedMillis: Long = 0

    companion object {
        fun start(
            context: Context,
            type: GenderActivity.Companion.FromType,
            bundle: Bundle? = null
        ) {
            // The enum's ordinal is stored, and initView and toMain turn it back into an enum
            // constant, so reordering FromType changes what stored values mean.
            context.startActivity(Intent(context, AgeActivity::class.java).apply {
                putExtra("key_from_type", type.ordinal)
                if (bundle != null) {
                    putExtras(bundle)
                }
            })
        }
    }

    lateinit var binding: ActivityAgeBinding

    override fun initView(bundle: Bundle?) {
        // The show event is reported only when CtxActivityManger has no MainActivity recorded.
        if (!CtxActivityManger.hasActivity(MainActivity::class.java.getName())) {
            EventReport.report("NewUserGuide_Age_Show")
        }
        // A missing extra maps to the first constant (index 0) here, while toMain uses -1 with
        // getOrNull and gets null.
        val fromType = enumValues<GenderActivity.Companion.FromType>().run {
            get(intent.getIntExtra("key_from_type", 0))
        }
        // The title appears only for ME and the subtitle only for SPLASH; any other value hides
        // both.
        binding.titleText.visibility =
            if (fromType == GenderActivity.Companion.FromType.ME) View.VISIBLE else View.GONE
        binding.subtitleText.visibility =
            if (fromType == GenderActivity.Companion.FromType.SPLASH) View.VISIBLE else View.GONE

        // Closes without saving the picked date.
        binding.titleText.setDebouncedClickListener {
            finish()
        }
        binding.valueText.setDebouncedClickListener {
            toMain()
        }

        binding.dateTimePicker.setLayout(R.layout.layout_datetime_year_month_scroll)

        binding.dateTimePicker.setDisplayType(
            intArrayOf(
                0,
                1,
                2
            )
        )

        // calendarToString(YEAR, 1900) returns 1900, so the minimum is min(1900, 2000) = 1900 and
        // the maximum is the current year.
        binding.dateTimePicker.post {
            (calendarToString(Calendar.YEAR, 1900)).let {
                binding.dateTimePicker.setDisplayedMinYear(min(it, 2000))
                binding.dateTimePicker.setDisplayedMaxYear(calendarToString(Calendar.YEAR))
            }
        }

        // With no saved birth time, the default is today moved back by the user's age; an age of
        // 30 gives today's date 30 years ago.
        var birthTime = CacheControl.birthTime
        if (birthTime == 0L) {
            birthTime = Calendar.getInstance().apply {
                add(Calendar.YEAR, -1 * UserInfoManager.getUserAge())
            }.timeInMillis
        }
        binding.dateTimePicker.setDefaultMillisecond(birthTime)

        binding.dateTimePicker.setTextSize(24, 26)
        binding.dateTimePicker.setOnDateTimeChangedListener(object :
            DateTimeMaskView.OnDateTimeChangedListener {
            override fun onDateTimeChanged(
                view: View?,
                year: Int,
                month: Int,
                day: Int,
                hour: Int,
                minute: Int
            ) {
                // The calendar starts at now, so the current time of day stays. Calendar months
                // start at 0, while the picker's month is 1-based, hence month - 1.
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month - 1)
                    set(Calendar.DAY_OF_MONTH, day)
                }
                calendar.get(Calendar.YEAR).let {
                    // Only the years are compared: a year 20 before the current one shows 20 even
                    // if the birthday is still ahead, and a future year is clamped to 0.
                    val age = max(0, calendarToString(Calendar.YEAR) - it)
                    binding.valueText.text = "${age}"
                    selectedMillis = calendar.time.time

                }
            }
        })


        binding.subtitleText.setDebouncedClickListener {
            toMain()
        }

        // The native ad shows only when "Select_Gender" has no pre-native shows and either no
        // interstitial is ready or "SplashScreen" is among the preload scenes; otherwise the
        // placeholder is hidden.
        val selectGenderShowCount = AdControl.preNativeShowCounts["Select_Gender"] ?: 0
        if (selectGenderShowCount == 0 &&
            (!AdControl.isAdReady(ADType.INTER) || AdControl.preloadScenes.contains("SplashScreen"))
        ) {
            AdControl.showNative(binding.placeholderBinding.adContainer, NativeType.Native1, "Select_Age", {
                FirebaseHelper.getBooleanConfig(FirebaseHelper.ENABLE_REMOVE_ADS)
            }, object : SimpleAdShowCallBack() {
                override fun onShown(
                    provider: Platform?,
                    scenes: String?,
                    revenue: Double,
                    isLoadedAd: Boolean,
                    type: ADType?
                ) {
                    // Once the ad shows, only the placeholder's content is hidden; onClose makes
                    // the whole placeholder visible again.
                    binding.placeholderBinding.placeholderContent.visibility = View.GONE
                }

                override fun onClose() {
                    binding.placeholderBinding.root.visibility = View.VISIBLE
                }
            })
        } else {
            binding.placeholderBinding.root.visibility = View.GONE
        }
    }

    /** [field] of today's date, or of the date moved to [year] when given. */
    private fun calendarToString(field: Int, year: Int? = null): Int =
        Calendar.getInstance().apply { year?.let { set(Calendar.YEAR, it) } }.get(field)

    /** The guide moves on to the main screen with this screen's extras ([ActivityTask] kind 1). */
    fun goNext() {
        ActivityTask(this, 1).invoke()
    }

    private fun toMain() {
        // Saves the picked birth time, if any, and leaves. It runs directly or from an ad callback.
        val nexAction = {
            if (selectedMillis != 0L) CacheControl.setWithBirthTime(selectedMillis)
            if (enumValues<GenderActivity.Companion.FromType>()
                    .getOrNull(intent.getIntExtra("key_from_type", -1))
                == GenderActivity.Companion.FromType.SPLASH
            ) {
                // with the launch's extras (a tapped notification's key_type)
                goNext()
            }
            finish()
        }

        // The ad path runs only when no MainActivity is recorded; otherwise nexAction runs at once
        // below.
        if (!CtxActivityManger.hasActivity(MainActivity::class.java.getName())) {
            val selectAgeShowCount = AdControl.preNativeShowCounts["Select_Age"] ?: 0
            if (selectAgeShowCount == 0 || AdControl.preloadScenes.contains("SplashScreen")) {
                // Both callbacks run nexAction, so leaving happens when the ad starts showing or
                // when its result arrives.
                val adCallback = object : SimpleAdShowCallBack() {
                    override fun onShowStart() {
                        nexAction()
                    }

                    override fun onResult(isSuccess: Boolean) {
                        nexAction()
                    }
                }
                // Inside this branch, a non-zero "Select_Age" count means the SplashScreen preload
                // was present. With a count of 0, showInter always runs. With a non-zero count and
                // a config value other than 1, requestInter runs instead.
                if (FirebaseHelper.getIntConfig("ad_new_user_guide_ad") != 1) {
                    if ((AdControl.preNativeShowCounts["Select_Age"] ?: 0) != 0) {
                        AdControl.requestInter(this, "New_User_Guide", adCallback)
                        return
                    }
                }
                AdControl.showInter(this, "New_User_Guide", adCallback)
                return
            }
        }
        nexAction()
    }

    override fun createContentView(): View? {
        binding = ActivityAgeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun shouldShowRemoveAdGuide(): Boolean {
        return false
    }

    override fun isAnimalRank(): Boolean {
        return true
    }
}
