package com.health.sleeptracker.business.sleepact.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.health.sleeptracker.databinding.ActivitySleepActBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.ui.basers.setDebouncedClickListener

/**
 * The monthly sleep check-in event: the sleep ranking page and the sleeping-animal ranking page,
 * switched in one container. Back shows the "Ranking_Back" interstitial (or, once a day, the
 * permission dialog when reminders or sleep monitoring are not set up).
 */
class SleepActActivity : BaseActivity<BaseViewModel>() {

    /** Where the page was opened from; travels in the intent as [value]. */
    enum class Source(@JvmField val value: Int) {
        Home(0), PUSH(1), IntroPopup(2), FloatWindow(3), Me(4)
    }

    lateinit var binding: ActivitySleepActBinding

    val sleepRankFragment: Fragment by lazy { supportFragmentManager.findFragmentByTag("sleepRank") ?: SleepActFragment() }
    val animalRankFragment: Fragment by lazy { supportFragmentManager.findFragmentByTag("animalRank") ?: AnimalActFragment() }

    var onBackPressedCallback: OnBackPressedCallback? = null

    val hasAnimalAct: Boolean by lazy { SleepActExtrasProvider(this, 0).invoke() as Boolean }
    val hasSleepAct: Boolean by lazy { SleepActExtrasProvider(this, 1).invoke() as Boolean }
    val requestActId: Long by lazy { SleepActExtrasProvider(this, 2).invoke() as Long }
    val source: Source? by lazy { SleepActExtrasProvider(this, 3).invoke() as Source? }

    override fun needsViewModel() = false

    override fun isAnimalRank() = true

    override fun createContentView(): View {
        binding = ActivitySleepActBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val showAnimal = hasAnimalAct && !hasSleepAct
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(binding.flyContainer.id, sleepRankFragment, "sleepRank")
            .add(binding.flyContainer.id, animalRankFragment, "animalRank")
            .hide(if (showAnimal) sleepRankFragment else animalRankFragment)
            .commit()
        onBackPressedCallback = onBackPressedDispatcher.addCallback(this) {
            SleepActActivityCallback(this@SleepActActivity, 1).invoke(null)
        }
        binding.imageView.setDebouncedClickListener { SleepActActivityCallback(this, 2).invoke(it) }
    }

    /** Shows the sleeping-animal ranking (this week's or this month's). */
    fun switchAnimalPage(fromNotification: Boolean, isCurrentWeek: Boolean) {
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .hide(sleepRankFragment)
            .show(animalRankFragment)
            .commit()
    }

    companion object {
        /**
         * [isEnter] opens on the animal ranking, [isPro] on the sleep ranking; [requestActId] asks
         * for a past event's ranking. The event's intro popup calls it by other names: [context],
         * [isGoAnimal] (a star animal exists) and [backShowAdAnimal] (show an ad when leaving);
         * from there the sleep ranking is always available.
         */
        fun start(
            fragmentActivity: Context? = null,
            isEnter: Boolean = false,
            isPro: Boolean = false,
            requestActId: Long? = null,
            source: Source = Source.Home,
            context: Context? = null,
            isGoAnimal: Boolean? = null,
            backShowAdAnimal: Boolean = false,
        ) {
            val from = fragmentActivity ?: context ?: return
            val hasAnimal = isGoAnimal ?: isEnter
            val hasSleep = if (isGoAnimal != null) true else isPro
            val intent = Intent(from, SleepActActivity::class.java)
                .putExtra("hasAnimalAct", hasAnimal)
                .putExtra("hasSleepAct", hasSleep)
                .putExtra("requestActId", requestActId ?: 0L)
                .putExtra("actSource", source.value)
                .putExtra("backShowAd", backShowAdAnimal)
            if (from !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            from.startActivity(intent)
        }
    }
}
