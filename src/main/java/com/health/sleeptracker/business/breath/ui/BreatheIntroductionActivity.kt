/*
 * Shows the breathing exercises as a two-column grid with native ad cells mixed in, and passes
 * taps and back presses to handler objects. On the first visit in a process, initView runs twice.
 * The first call sets the shared flag and schedules a repeat 300 ms later, and only that second
 * pass builds the page. The build reports the list-show event, calls
 * BreatheReadyActivity.resetBreathInters and fills RvAdapter with BreathMultiItem rows made from
 * every BreatherType value. An item decoration sets the spacing for each column and row.
 */
package com.health.sleeptracker.business.breath.ui

import R.DispatchHandler
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.CTX
import com.health.sleeptracker.R
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.business.breath.viewmodel.BreatheViewModel
import com.health.sleeptracker.databinding.ActivityBreatheIntroductionBinding
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.track.EventReport
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import poly.ad.core.ADType

class BreatheIntroductionActivity: BaseActivity<BreatheViewModel>(){

    private lateinit var binding: ActivityBreatheIntroductionBinding

    override fun isAnimalRank() = true

    override fun isImmersiveMode() = true

    override fun createContentView(): View {
        binding = ActivityBreatheIntroductionBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        /**
         * This lives in the companion object, so once set it stays true for the rest of the
         * process. Later instances of the page then build at once, with no delay.
         */
        var currentNight = false

        fun start(context: Context) {
            AppHelpers.startActivity(context, BreatheIntroductionActivity::class.java)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The first time in this process the page is set up after a short delay
        if (!currentNight) {
            currentNight = true
            lifecycleScope.launch {
                delay(300)
                // The page may be closed during the 300 ms wait, and building views on a finished
                // activity is pointless, so the repeat is dropped. The same savedInstanceState is
                // passed on to the second call.
                if (!isDestroyed && !isFinishing) {
                    initView(savedInstanceState)
                }
            }
            return
        }
        EventReport.reportEventToAll("Breath_List_Show")
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMargin(0, binding.linearLayout)
        BreatheReadyActivity.resetBreathInters()
        val adapter = RvAdapter()
        adapter.addType(1, R.layout.item_breath_introduction)
        adapter.bindRecyclerView(binding.recyclerView)
        val marginSpace12 = SizeUtils.dp2px(12f)
        val marginSpace4 = SizeUtils.dp2px(4f)
        val marginSpace18 = SizeUtils.dp2px(18f)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                // Positions count every adapter row, ad rows included. Example, left-to-right:
                // position 0 gets left 12 dp and right 4 dp, and position 1 gets left 4 dp and
                // right 12 dp.
                val position = parent.getChildAdapterPosition(view)
                // Two columns; the inner and outer margins swap for right-to-left layouts
                if (position % 2 == 0) {
                    if (AppHelpers.layoutDirection(CTX.appContext) == 1) {
                        outRect.left = marginSpace4
                        outRect.right = marginSpace12
                    } else {
                        outRect.left = marginSpace12
                        outRect.right = marginSpace4
                    }
                } else {
                    if (AppHelpers.layoutDirection(CTX.appContext) == 1) {
                        outRect.left = marginSpace12
                        outRect.right = marginSpace4
                    } else {
                        outRect.left = marginSpace4
                        outRect.right = marginSpace12
                    }
                }
                // Positions 0 and 1 form the top row and get 21 dp above them; every later row
                // gets 18 dp.
                if (position == 0 || position == 1) {
                    outRect.top = SizeUtils.dp2px(21f)
                } else {
                    outRect.top = marginSpace18
                }
                // The item count is read at layout time from the adapter attached to the
                // RecyclerView, and the last row gets 60 dp of bottom space. With no adapter the
                // count is 0, so the target position is -1 and no row matches.
                if (position == (binding.recyclerView.adapter?.itemCount ?: 0) - 1) {
                    outRect.bottom = SizeUtils.dp2px(60f)
                } else {
                    outRect.bottom = 0
                }
            }
        })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        val currentData = ArrayList<BreathMultiItem>().apply {
            // This counts only the ads actually added, so place ids stay consecutive even when
            // canShowAd refuses a slot.
            var adCount = 0
            BreathRepository.BreatherType.values().forEachIndexed { index, breatherType ->
                add(BreathMultiItem(1, type = breatherType))
                // A native ad slot after the first item and after every sixth one
                if ((0 == index || index % 6 == 0)
                    && AdControl.canShowAd(ADType.NATIVE, "BreathList_")
                ) {
                    // Example with ten types and every ad allowed: type 0, ad BreathList_1, types
                    // 1 to 6, ad BreathList_2, then types 7 to 9. If the first slot were refused,
                    // the second ad would take BreathList_1.
                    adCount++
                    add(
                        BreathMultiItem(
                            BaseDataAdapter.AD_GRID,
                            placeId = "BreathList_$adCount"
                        )
                    )
                }

            }
        }
        adapter.setList(currentData)

        // Ad rows have no type, so tapping them does nothing. A type opens its guide (leading on to
        // the session) the first time, then the ready page.
        adapter.setOnItemClickListener(DispatchHandler(adapter, this, 28))
        // addCallback with a lambda registers an enabled callback that takes over system back
        // presses. The callback it returns is also handed to the back-arrow handler below.
        val backPressedCallback =
            onBackPressedDispatcher.addCallback(onBackPressed = { BreatheIntroductionClickHandler(this@BreatheIntroductionActivity, 0).invoke(this) })
        binding.imageView.setDebouncedClickListener(
            BreatheBackPressedHandler(backPressedCallback, 1)
        )

        binding.textView.setDebouncedClickListener(BreatheIntroductionClickHandler(this, 1))
        binding.appCompatImageView.setDebouncedClickListener(BreatheIntroductionClickHandler(this, 2))

    }

    /**
     * convert binds only rows whose dataType is 1; rows of any other type, such as AD_GRID, are
     * not filled in here.
     */
    inner class RvAdapter : BaseDataAdapter<BreathMultiItem, BaseViewHolder>() {

        /** Registers the row layout of one item type. */
        fun addType(type: Int, layoutResId: Int) = addItemType(type, layoutResId)

        /**
         * Only ad rows set placeId, so all type rows share the default value as their key.
         */
        override fun getItemKey(item: BreathMultiItem): String {
            return item.placeId
        }

        override fun convert(holder: BaseViewHolder, item: BreathMultiItem) {
            if (item.dataType == 1) {
                item.type?.let {
                    holder.getView<ImageView>(R.id.item_img).setImageResource(it.imageRes)
                    holder.setText(R.id.item_tv, getStringRes(it.titleRes))
                }
            }
        }
    }

    data class BreathMultiItem(
        val dataType: Int,
        val type: BreathRepository.BreatherType? = null,
        val placeId: String  = ""
    ) : MultiItemEntity {
        /**
         * itemType mirrors dataType, so the multi-type adapter picks the layout registered with
         * addType; for example, 1 maps to item_breath_introduction.
         */
        override val itemType: Int
            get() = dataType
    }

    /**
     * The launcher is registered in a property initializer, that is during construction, which
     * meets the rule that registerForActivityResult runs before the activity is started. Its
     * result callback ignores what comes back.
     */
    @JvmField
    val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {}

}
