package com.health.sleeptracker.ui.main.me

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityGenderBinding
import com.health.sleeptracker.lifecycle.CtxActivityManger
import com.health.sleeptracker.network.entity.UserInfoManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.MainActivity
import com.ui.basers.setDebouncedClickListener
import poly.ad.core.ADType
import poly.ad.core.NativeType

/**
 * Gender step of the new-user guide (and of the profile, from Me). Picking male or female marks
 * that choice; continue (nextText) saves it ([GenderNextClickHandler]) and goes on to [AgeActivity];
 * skip (titleText, guide flow only, as on [AgeActivity]) goes on without saving; back closes.
 */
class GenderActivity : BaseActivity<BaseViewModel>() {

    lateinit var binding: ActivityGenderBinding

    /** The gender picked on this screen; null until one is tapped. */
    var gender: UserInfoManager.Gender? = null

    private var fromTypeOrdinal = 0

    override fun isAnimalRank(): Boolean = true

    override fun shouldShowRemoveAdGuide(): Boolean = false

    override fun createContentView(): View {
        binding = ActivityGenderBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (!CtxActivityManger.hasActivity(MainActivity::class.java.name)) {
            EventReport.reportEventToAll("NewUserGuide_Gender_Show")
        }
        val fromType = Companion.FromType.values().getOrNull(
            savedInstanceState?.getInt(KEY_FROM_TYPE, 0) ?: intent.getIntExtra(KEY_FROM_TYPE, 0))
            ?: Companion.FromType.SPLASH
        fromTypeOrdinal = fromType.ordinal
        intent.removeExtra(KEY_FROM_TYPE)

        binding.backIcon.visibility = if (fromType == Companion.FromType.ME) View.VISIBLE else View.GONE
        binding.titleText.visibility = if (fromType == Companion.FromType.SPLASH) View.VISIBLE else View.GONE
        binding.backIcon.setDebouncedClickListener(GenderNextClickHandler(fromType, this, 0))
        binding.titleText.setDebouncedClickListener(GenderNextClickHandler(fromType, this, 2))
        binding.nextText.setDebouncedClickListener(GenderNextClickHandler(this, fromType))

        binding.maleIcon.setDebouncedClickListener(GenderSelectHandler(this, 0))
        binding.maleSelectedView.setDebouncedClickListener(GenderSelectHandler(this, 0))
        binding.femaleIcon.setDebouncedClickListener(GenderSelectHandler(this, 1))
        binding.femaleSelectedView.setDebouncedClickListener(GenderSelectHandler(this, 1))

        // A gender saved before (from Me) is shown selected.
        if (fromType == Companion.FromType.ME) {
            selectGender(UserInfoManager.getGender())
        } else {
            refreshSelection()
        }

        // Same rule as the age step: the native ad shows unless an interstitial is ready outside
        // the splash preload.
        if (!AdControl.isAdReady(ADType.INTER) || AdControl.preloadScenes.contains("SplashScreen")) {
            AdControl.showNative(
                binding.placeholder.adContainer,
                NativeType.Native1,
                "Select_Gender",
                ActivityTask(this, 2),
                GenderActivityAdCallback(this)
            )
        } else {
            binding.placeholder.root.visibility = View.GONE
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_FROM_TYPE, fromTypeOrdinal)
    }

    /** Marks [gender] as picked. */
    fun selectGender(gender: UserInfoManager.Gender) {
        this.gender = gender
        refreshSelection()
    }

    private fun refreshSelection() {
        val picked = gender
        binding.maleSelectedView.isSelected = picked == UserInfoManager.Gender.Male
        binding.femaleSelectedView.isSelected = picked == UserInfoManager.Gender.FeMale
        binding.maleIcon.isSelected = picked == UserInfoManager.Gender.Male
        binding.femaleIcon.isSelected = picked == UserInfoManager.Gender.FeMale
    }

    companion object {
        private const val KEY_FROM_TYPE = "key_from_type"

        /** Where the screen was opened from: the new-user guide (after splash) or the Me tab. */
        enum class FromType { SPLASH, ME }

        fun start(context: Context, type: FromType, bundle: Bundle? = null) {
            context.startActivity(Intent(context, GenderActivity::class.java).apply {
                putExtra(KEY_FROM_TYPE, type.ordinal)
                if (bundle != null) putExtras(bundle)
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
