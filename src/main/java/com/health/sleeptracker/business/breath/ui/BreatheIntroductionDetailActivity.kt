/*
 * Shows the guide for one breathing type: a header image, four text blocks, a step count and one
 * row per step with its seconds, plus a banner ad. start packs the BreatherType and a fromList
 * flag into the Intent. initView reads them back and finishes at once if the type is missing.
 * Otherwise it stores a use flag and reports the show event. A branch for each type fills the four
 * texts and gathers steps from that type's enum, and the step rows are then built in code inside
 * linearLayout1.
 */
package com.health.sleeptracker.business.breath.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.business.breath.viewmodel.BreatheViewModel
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.ActivityBreatheIntroductionDetailBinding
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.utils.MMKVUtils
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

class BreatheIntroductionDetailActivity : BaseActivity<BreatheViewModel>() {
    private lateinit var binding: ActivityBreatheIntroductionDetailBinding
    override fun isAnimalRank() = true

    override fun isImmersiveMode() = true

    override fun createContentView(): View {
        binding = ActivityBreatheIntroductionDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        /**
         * The BreatherType goes in as a Serializable extra, since enum values are Serializable,
         * and initView reads it back under the same key. fromList defaults to false.
         */
        fun start(context: Context, breatheType: BreathRepository.BreatherType, fromList: Boolean = false) {
            val starter = Intent(context, BreatheIntroductionDetailActivity::class.java)
            starter.putExtra("breatheType", breatheType)
            starter.putExtra("fromList", fromList)
            context.startActivity(starter)
        }
    }

    /**
     * This is set from the Intent in initView. It stays null only when the Intent carried no
     * usable type, and in that case the page finishes.
     */
    private var breatheType: BreathRepository.BreatherType? = null
    /** The breathing type shown (read by BreatheIntroClickAction). */
    val breatherType: BreathRepository.BreatherType? get() = breatheType
    /**
     * This comes from the Intent's fromList extra and is false when start was called without that
     * argument.
     */
    var fromList: Boolean = false
    override fun initView(savedInstanceState: Bundle?) {
        // The as? cast turns a missing extra, or one of another type, into null. The check below
        // then finishes the page before any view is touched.
        breatheType =
            intent.getSerializableExtra("breatheType") as? BreathRepository.BreatherType
        fromList = intent.getBooleanExtra("fromList", false)
        if (breatheType == null) {
            finish()
            return
        }
        val token =  CacheControl.fcmToken
        // Records in MMKV, under key_use_Breathe, that the breathing guide has been opened.
        MMKVUtils.putBoolean("key_use_Breathe", true, true)
        EventReport.reportEvent(
            "Breath_Guid_Show" ,
            "from" to BreathRepository.guideName(breatheType!!)
        )
        // breatheType is non-null from here on, because a null value already made the page finish
        // above.
        breatheType!!.let {
            // Each step: seconds, description text and the step's title
            val descList = mutableListOf<Triple<Int, Int, Int>>()
            // Each branch must add at least four titles, because textView2, textView1, textView5
            // and textView3 read indices 0 to 3 in that order. A type with no branch leaves this
            // list empty, and those reads throw IndexOutOfBoundsException.
            val titleList = mutableListOf<String>()
            // Step seconds come from the step enum for Fse, Hawaiian and PursedLip. The other
            // types use a fixed value: 4 for Balance, Diaphragmatic and Resonant, and 3 for Nadi
            // and Box.
            if (it == BreathRepository.BreatherType.TYPE_FSE) {
                titleList.add(getStringRes(R.string.breath_item_des_1))
                titleList.add(getStringRes(R.string.breath_fse_pattern))
                titleList.add(getStringRes(R.string.breath_detail_des_1))
                titleList.add(getStringRes(R.string.breath_fse_2))
                BreathRepository.Fse.values().forEach {
                    descList.add(Triple(it.seconds, it.descRes, it.breatherType.titleRes))
                }
            } else if (it == BreathRepository.BreatherType.TYPE_BALANCE) {
                titleList.add(getStringRes(R.string.breath_item_des_5))
                titleList.add(getStringRes(R.string.breath_item_des_6))
                titleList.add(getStringRes(R.string.breath_balance_pattern))
                titleList.add(getStringRes(R.string.breath_balance_des))
                BreathRepository.Balance.values().forEach {
                    descList.add(Triple(4, it.descRes, it.breatherType.titleRes))
                }
            } else if (it == BreathRepository.BreatherType.TYPE_NADI) {
                titleList.add(getStringRes(R.string.breath_item_des_21))
                titleList.add(getStringRes(R.string.breath_detail_des_23))
                titleList.add(getStringRes(R.string.breath_detail_des_24))
                titleList.add(getStringRes(R.string.breath_detail_des_22))
                BreathRepository.Nadi.values().forEach {
                    descList.add(Triple(3, it.descRes, it.breatherType.titleRes))
                }
            } else if (it == BreathRepository.BreatherType.TYPE_BOX) {
                titleList.add(getStringRes(R.string.breath_detail_des_4))
                titleList.add(getStringRes(R.string.breath_detail_des_7))
                titleList.add(getStringRes(R.string.breath_detail_des_6))
                titleList.add(getStringRes(R.string.breath_detail_des_5))
                BreathRepository.Box.values().forEach {
                    descList.add(Triple(3, it.descRes, it.breatherType.titleRes))
                }
            } else if (it == BreathRepository.BreatherType.TYPE_DIAPHRAGMATIC) {
                titleList.add(getStringRes(R.string.breath_detail_des_9))
                titleList.add(getStringRes(R.string.breath_detail_des_11))
                titleList.add(getStringRes(R.string.breath_detail_des_12))
                titleList.add(getStringRes(R.string.breath_detail_des_10))
                BreathRepository.Diaphragmatic.values().forEach {
                    descList.add(Triple(4,it.descRes, it.breatherType.titleRes))
                }
            } else if (it == BreathRepository.BreatherType.TYPE_HAWAIIAN) {
                titleList.add(getStringRes(R.string.breath_detail_des_13))
                titleList.add(getStringRes(R.string.breath_detail_des_15))
                titleList.add(getStringRes(R.string.breath_detail_des_16))
                titleList.add(getStringRes(R.string.breath_detail_des_14))
                BreathRepository.Hawaiian.values().forEach {
                    descList.add(Triple(it.seconds,it.descRes, it.breatherType.titleRes))
                }
            } else if (it == BreathRepository.BreatherType.TYPE_PURSEDLIP) {
                titleList.add(getStringRes(R.string.breath_detail_des_17))
                titleList.add(getStringRes(R.string.breath_detail_des_19))
                titleList.add(getStringRes(R.string.breath_detail_des_20))
                titleList.add(getStringRes(R.string.breath_detail_des_18))
                BreathRepository.PursedLip.values().forEach {
                    descList.add(Triple(it.seconds, it.descRes, it.breatherType.titleRes))
                }
            } else if (it == BreathRepository.BreatherType.TYPE_RESONANT) {
                titleList.add(getStringRes(R.string.breath_detail_des_27))
                titleList.add(getStringRes(R.string.breath_detail_des_29))
                titleList.add(getStringRes(R.string.breath_detail_des_30))
                titleList.add(getStringRes(R.string.breath_detail_des_28))
                BreathRepository.Resonant.values().forEach {
                    descList.add(Triple(4,it.descRes, it.breatherType.titleRes))
                }
            }

            // The light status-bar setting (BarUtils light mode off) and the system-bar margin on
            // linearLayout2 are applied only once a valid type is known.
            BarUtils.setStatusBarLightMode(this, false)
            NewBarUtils.fitSystemBarWithMargin(0, binding.linearLayout2)

            binding.shapeableImageView.setImageResource(it.imageRes)
            binding.textView2.text = (titleList[0])
            binding.textView1.text = (titleList[1])
            binding.textView5.text = (titleList[2])
            binding.textView3.text = (titleList[3])
            // The number of steps fills the format argument of breath_item_des_41; for example, a
            // type whose step enum has five values formats 5.
            binding.textView6.text =
                String.format(getStringRes(R.string.breath_item_des_41), descList.size)

            // Only the seconds and the description of each Triple are read. Each step becomes a
            // centred horizontal row: the single-line description first, then the seconds in bold,
            // 10 dp to its right.
            descList.onEachIndexed { index, triple ->
                val seconds = triple.first
                val descRes = triple.second
                val layout = LinearLayout(this)
                layout.orientation = LinearLayout.HORIZONTAL
                layout.gravity = Gravity.CENTER
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // Every row after the first gets a 20 dp top margin; the first row sits flush at
                // the top.
                if (index > 0) {
                    layoutParams.topMargin = DisplayUtil.dpToPx(20f)
                }
                layout.layoutParams = layoutParams
                val textView1 = TextView(this)
                textView1.text = getStringRes(descRes)
                textView1.gravity = Gravity.CENTER
                textView1.textSize = 16f
                textView1.setLines(1)
                textView1.setTextColor(Color.WHITE)
                textView1.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val textView2 = TextView(this)
                // The seconds are followed directly by the breath_item_des_42 string; for example,
                // a 4-second step shows 4 and then that text.
                textView2.text = "${seconds}${getString(R.string.breath_item_des_42)}"
                textView2.gravity = Gravity.CENTER
                textView2.textSize = 16f
                textView2.setTextColor(Color.WHITE)
                textView2.setTypeface(null, Typeface.BOLD)
                val layoutParams2 = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                layoutParams2.leftMargin = DisplayUtil.dpToPx(10f)
                textView2.layoutParams = layoutParams2
                // Adding the description before the seconds fixes their order in the row. The row
                // is then added to the first child of linearLayout1, which must be a LinearLayout
                // or the cast throws ClassCastException.
                layout.addView(textView1)
                layout.addView(textView2)
                (binding.linearLayout1.getChildAt(0) as LinearLayout).addView(layout) // the rows stand one under another
            }

        }
        binding.imageView.setDebouncedClickListener(BreatheIntroClickAction(this, 0))
        binding.textView4.setDebouncedClickListener(BreatheIntroClickAction(this, 1))
        // The banner is requested under the BreathInfo place name into relativeLayout, after the
        // guide content and click handlers are set up.
        AdControl.showDefaultBanner(binding.relativeLayout, "BreathInfo")
    }
}
