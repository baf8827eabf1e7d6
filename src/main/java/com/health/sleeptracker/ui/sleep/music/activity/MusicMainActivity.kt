/*
 * Hosts the music main screen: an optional MusicPageLocation read from the launch intent goes to a
 * MusicMainFragment placed in the content container, and the bottom play control is bound. Three
 * observers on the application event bus route play-state, sleep and sleep-ended events through
 * MusicMainCallback instances. The first two recompute the entry visibility and the third closes
 * the screen. updateAdVisibility alone decides whether the animation entry or the text entry is
 * shown. It runs once during setup and again after each play-state or sleep event.
 */
package com.health.sleeptracker.ui.sleep.music.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityMusicMainBinding
import com.health.sleeptracker.event.MusicPlayControlState
import com.health.sleeptracker.event.SleepEndOver30MinuteEvent
import com.health.sleeptracker.event.SleepEvent
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.main.report.delegate.UiActionHandler
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.fragment.MusicMainFragment
import com.health.sleeptracker.ui.sleep.noise.dialog.WhiteNoiseDialog
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers

class MusicMainActivity : BaseActivity<BaseViewModel>() {

    /**
     * Lazy, so the intent is read on first use. It is null when the extra is absent or is not a
     * MusicPageLocation, and then the fragment receives null, no white-noise dialog opens and
     * reportEvent sends nothing.
     */
    private val location: MusicPageLocation? by lazy {
        intent.getSerializableExtra(KEY_LOCATION) as? MusicPageLocation
    }

    /**
     * Assigned in createContentView, and read by initView, updateAdVisibility and the callbacks,
     * so it has to be set before any of them runs.
     */
    lateinit var mViewBind: ActivityMusicMainBinding

    companion object {
        const val KEY_LOCATION = "key_location_page"

        fun start(context: Context, location: MusicPageLocation? = null) {
            context.startActivity(Intent(context, MusicMainActivity::class.java).apply {
                // The extra is only added for a non-null location, so a null argument reaches the
                // activity as a missing extra.
                if (location != null) {
                    putExtra(KEY_LOCATION, location)
                }
            })
        }
    }

    override fun createContentView(): View? {
        mViewBind = ActivityMusicMainBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val fragment = MusicMainFragment.newInstance(location)
        supportFragmentManager.beginTransaction()
            .replace(R.id.content_layout, fragment)
            .commitAllowingStateLoss()

        mViewBind.musicPlayControl.bind(this, OpenFrom.HealingMusic)

        // The white-noise dialog opens only when the launcher asked for it through ext and at
        // least one of the multiple players is playing. A null location makes wn false.
        val wn = location?.ext == MusicPageLocation.EXT_SHOW_WHITE_NOISE_DIALOG
        if (wn && MultiplePlayersManager.getPlayingCount() > 0) {
            WhiteNoiseDialog(null).show(supportFragmentManager, "")
        }

        updateAdVisibility()

        // Tapping the animation performs a click on the text view through callback type 0, so both
        // entries trigger the same UiActionHandler.
        mViewBind.animationView.setDebouncedClickListener(MusicMainCallback(this, 0))

        mViewBind.textView.setDebouncedClickListener(UiActionHandler(fragment, this, 16))
    }

    override fun observeNetworkState() {
        // Each observer is tied to this activity at Lifecycle.State.CREATED and runs on the
        // immediate main dispatcher. The callback type picks the reaction: 1 and 2 refresh entry
        // visibility, and 3 finishes the activity.
        super.observeNetworkState()
        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this,
            MusicPlayControlState::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            MusicMainCallback(this, 1)
        )

        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this,
            SleepEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            MusicMainCallback(this, 2)
        )

        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this,
            SleepEndOver30MinuteEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false,
            MusicMainCallback(this, 3)
        )
    }

    fun refreshPlayControl() {
        mViewBind.musicPlayControl.refresh()
    }

    /** A list below scrolled: the playing card folds back (like MainActivity.resetMusicView). */
    fun releasePlayer() {
        mViewBind.musicPlayControl.reset()
    }

    // 入口只在 Android 10 及以上且 Google Play 服务可用时显示
    fun updateAdVisibility() {
        // flag is the text view's final visibility and stays GONE unless the fallback check below
        // sets it.
        var flag = View.GONE
        when {
            // While sleep monitoring runs, both entries are hidden and the method returns before
            // the text view fallback is evaluated.
            CacheControl.sleepMonitorRunning -> {
                mViewBind.textView.visibility = View.GONE
                mViewBind.animationView.cancelAnimation()
                mViewBind.animationView.visibility = View.GONE
                return
            }

            // Only when the single player is stopped and the multi-player controller is paused is
            // the animation hidden here, and the text view may still be shown below.
            MusicPlayerManager.playerController.stopped && MultiplePlayersManager.controller.paused -> {
                mViewBind.animationView.cancelAnimation()
                mViewBind.animationView.visibility = View.GONE
            }

            else -> {
                val appContext = CTX.getAppContext()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext) == ConnectionResult.SUCCESS
                ) {
                    mViewBind.animationView.playAnimation()
                    mViewBind.animationView.visibility = View.VISIBLE
                } else {
                    mViewBind.animationView.cancelAnimation()
                    mViewBind.animationView.visibility = View.GONE
                }
            }
        }

        // The text entry is a fallback, shown only when the animation is not visible and the same
        // version and Play services check passes. For example, with nothing playing on Android 10
        // with Play services, the animation is GONE and the text is VISIBLE. With music playing on
        // that device, the animation is VISIBLE and the text is GONE. Below Android 10 both are
        // GONE.
        if (mViewBind.animationView.visibility != View.VISIBLE) {
            val appContext = CTX.getAppContext()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext) == ConnectionResult.SUCCESS
            ) {
                flag = View.VISIBLE
            }
        }
        mViewBind.textView.visibility = flag
    }

    fun reportEvent(event: String) {
        // Nothing is reported when the activity was started without a location.
        location?.let {
            EventReport.reportEvent(arrayOf("from" to it.fromType), event, false)
        }
    }


    override fun isAnimalRankMode(): Boolean {
        return true
    }


}
