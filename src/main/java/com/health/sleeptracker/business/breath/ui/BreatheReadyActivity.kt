/*
 * Sets up a breathing session: the user picks a duration and a pattern, then starts
 * BreatheGoActivity with the media-pause flag either off or on. The result of that session is
 * repackaged and returned to this page's own caller before the page finishes. The companion gates
 * the breath interstitials on three placements, and initView resets them each time this page is
 * built. durType and curBreatherType hold the current choice, and the update methods redraw it.
 * cslLayout acts as a panel that back, the close icon and the mode action each hide first.
 */
package com.health.sleeptracker.business.breath.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.business.breath.viewmodel.BreatheViewModel
import com.health.sleeptracker.databinding.ActivityBreatheReadyBinding
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import jp.wasabeef.glide.transformations.BlurTransformation
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.core.NativeType
import poly.ad.model.Platform

class BreatheReadyActivity : BaseActivity<BreatheViewModel>() {
    companion object {
        fun isShowBreathInters(): Boolean {
            // True only when all three placements report a show count of zero. BreatheOverActivity
            // uses this to decide whether to show its interstitial.
            return AdControl.getShowCount("BreathListBack") == 0
                    && AdControl.getShowCount("Breath_Complete") == 0
                    && AdControl.getShowCount("Breath_Back") == 0
        }

        fun resetBreathInters() {
            AdControl.removePlacement("BreathListBack")
            AdControl.removePlacement("Breath_Complete")
            AdControl.removePlacement("Breath_Back")
        }

        fun start(context: Context) {
            AppHelpers.startActivity(context, BreatheReadyActivity::class.java)
        }
    }

    lateinit var binding: ActivityBreatheReadyBinding
    /**
     * Stays DUR1 until the duration dialog returns a choice; its ordinal is the duration sent to
     * the session page.
     */
    var durType = BreathRepository.DurType.DUR1
    /**
     * Set by updateBreatherView, which initView calls before either start button can be tapped;
     * reading it earlier would throw.
     */
    lateinit var curBreatherType: BreathRepository.BreatherType

    override fun isAnimalRank() = true

    override fun isFullScreen() = true

    override fun createContentView(): View {
        binding = ActivityBreatheReadyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onContentReady() {
        viewModel.loadBreatheSound()
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMargin(0, binding.imageView2)
        resetBreathInters()
        MMKVUtils.putBoolean("key_use_Breathe", true, true)
        EventReport.reportEvent(arrayOf(), "Breath", true)
        EventReport.reportEventToAll("Breathe_Home_Show")
        // This single callback handles back: an open panel is hidden first, and the page closes
        // only when the panel is already hidden. imageView2 reuses it, so the on-screen back icon
        // behaves the same way.
        val callback = onBackPressedDispatcher.addCallback {
            if (binding.cslLayout.isVisible) {
                binding.cslLayout.isVisible = false
            } else {
                finish()
            }
        }
        binding.imageView2.setDebouncedClickListener {
            callback.handleOnBackPressed()
        }
        binding.imageView5.setDebouncedClickListener {
            // The duration dialog opens only while the panel is hidden; its callback stores the
            // new type and redraws the duration text.
            if (!binding.cslLayout.isVisible) {
                val checked: BreathRepository.DurType = durType
                val dialog = BreatheDurTypeSelectDialog(checked) { type ->
                    durType = type
                    updateDurationText()
                }
                dialog.show(supportFragmentManager, "DurSelectTag")
            }
        }
        binding.imageView1.setDebouncedClickListener {
            if (!binding.cslLayout.isVisible) {
                binding.cslLayout.isVisible = true
            } else {
                binding.cslLayout.isVisible = false
            }
        }
        binding.textView4.setDebouncedClickListener {
            if (binding.cslLayout.isVisible) {
                binding.cslLayout.isVisible = false
            } else {
                // The dialog preselects the stored pattern; on dismiss, the listener calls
                // updateBreatherView, which reads the stored pattern again.
                val checked: BreathRepository.BreatherType =
                    BreathRepository.getCurrentBreatherType()
                val dialog = BreatheTypeSelectDialog(checked, BreatheReadyDismissListener(this@BreatheReadyActivity))
                dialog.show(supportFragmentManager, "BreatherTypeSelectTag")
            }
        }
        updateBreatherView()
        // Both start buttons hide the panel and send the same duration and pattern ordinals. They
        // differ only in the isToMediaPause value and in which launcher they use.
        binding.linearLayout1.setDebouncedClickListener {
            binding.cslLayout.isVisible = false

            val intent = Intent(this@BreatheReadyActivity, BreatheGoActivity::class.java).also {
                it.putExtra(BreatheGoActivity.durTypeKey, durType.ordinal)
                it.putExtra(BreatheGoActivity.breatherTypeKey, curBreatherType.ordinal)
                it.putExtra("isToMediaPause", false)
            }
            resultLauncher.launch(intent)
        }
        binding.linearLayout2.setDebouncedClickListener {
            binding.cslLayout.isVisible = false

            val intent = Intent(this@BreatheReadyActivity, BreatheGoActivity::class.java).also {
                it.putExtra(BreatheGoActivity.durTypeKey, durType.ordinal)
                it.putExtra(BreatheGoActivity.breatherTypeKey, curBreatherType.ordinal)
                it.putExtra("isToMediaPause", true)
            }
            mediaPauseResultLauncher.launch(intent)
        }
        updateDurationText()
        // The lambda hides the whole placeholder. onShown hides only its placeholder image, and
        // onClose shows the root again.
        AdControl.showNative(binding.nativePlaceholder.adContentLayout,
            NativeType.Native1, "BreathStart", {
                binding.nativePlaceholder.root.isVisible = false
            }, object : SimpleAdShowCallBack() {
                override fun onShown(
                    platform: Platform?,
                    adUnitId: String?,
                    cpm: Double,
                    isBidding: Boolean,
                    adType: ADType?
                ) {
                    binding.nativePlaceholder.placeholderImage.isVisible = false
                }

                override fun onClose() {
                    binding.nativePlaceholder.root.isVisible = true
                }
            })
    }

    fun updateDurationText() {
        // The numeric value of durType is passed as a string into the resource template.
        binding.textView2.text = getString(R.string.breathe_bottom_duration_tips, durType.value.toString())
    }

    fun updateBreatherView() {
        curBreatherType = BreathRepository.getCurrentBreatherType()
        binding.textView1.text = getString(curBreatherType.title)
        binding.shapeImage.setImageResource(curBreatherType.breathBackground)

        binding.textView3.text = getString(curBreatherType.title)
        // Errors from Glide are swallowed, so a failed blur leaves imageView3 as it was while both
        // texts and shapeImage are still updated.
        try {
            Glide
                .with(this)
                .load(curBreatherType.breathBackground)
                .transform(CenterCrop(), BlurTransformation(25, 1))
                .into(binding.imageView3)
        } catch (_: Exception) {
        }
    }

    override fun onDestroy() {
        resultLauncher.unregister()
        mediaPauseResultLauncher.unregister()
        super.onDestroy()
    }

    /**
     * If the session returns no data, nothing is forwarded and the page stays open. Otherwise each
     * ordinal is checked through entries before it is copied: a missing one becomes 0, and one out
     * of range throws.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultIntent = result.data ?: return@registerForActivityResult
        val intent = Intent().apply {
            putExtra("isToMediaPause", resultIntent.getBooleanExtra("isToMediaPause", false))
            val typeIndex = resultIntent.getIntExtra("durType", 0)
            val durType = BreathRepository.DurType.entries[typeIndex]
            putExtra("durType", durType.ordinal)
            val typeIndex1 = resultIntent.getIntExtra("breatherType", 0)
            val breatherType = BreathRepository.BreatherType.entries[typeIndex1]
            putExtra("breatherType", breatherType.ordinal)
        }
        // RESULT_OK goes to this page's caller, and finish closes the page, so after a session
        // with data the user goes back past it.
        setResult(RESULT_OK, intent)
        finish()
    }

    /** Opens the settings page; closing it refreshes this page (BreatheReadyResultCallback 1). */
    val secondResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), BreatheReadyResultCallback(this, 1)
    )

    /**
     * Has the same body as resultLauncher, so the isToMediaPause value that is forwarded comes
     * from the session's result, not from which button was used.
     */
    private val mediaPauseResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val resultIntent = result.data ?: return@registerForActivityResult
        val intent = Intent().apply {
            putExtra("isToMediaPause", resultIntent.getBooleanExtra("isToMediaPause", false))
            val typeIndex = resultIntent.getIntExtra("durType", 0)
            val durType = BreathRepository.DurType.entries[typeIndex]
            putExtra("durType", durType.ordinal)
            val typeIndex1 = resultIntent.getIntExtra("breatherType", 0)
            val breatherType = BreathRepository.BreatherType.entries[typeIndex1]
            putExtra("breatherType", breatherType.ordinal)
        }
        setResult(RESULT_OK, intent)
        finish()
    }
}
