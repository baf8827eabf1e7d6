/*
 * Shows a ranking of sleep animals under a header that fades in and out. initView attaches
 * rvAdapter to the main list at once, and loadData asks the view model for page data.
 * observeNetworkState routes each pageLiveData emission: PageData goes to the callback, the last
 * ranking goes into a second list inside the header, and anything else hides that list.
 * toggleHeader and hideRunnable share the animating flag and the main-thread handler, so a fade in
 * progress blocks new toggles and a shown header fades out by itself after five seconds.
 * updateCountdown writes days, hours and minutes into the header, fed by AnimalRankStartDownTimer.
 */
package com.health.sleeptracker.business.animal.activity

import androidx.lifecycle.Observer
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.AppHelpers
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.business.animal.viewmodel.AnimalViewModel
import com.health.sleeptracker.databinding.ActivityAnimalRankBinding
import com.health.sleeptracker.databinding.LayoutAnimalRankHeaderBinding
import com.health.sleeptracker.dp.table.SleepAnimalEntity
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.utils.NewBarUtils
import com.ui.basers.setDebouncedClickListener

class AnimalRankActivity : BaseActivity<AnimalViewModel>() {
    lateinit var binding: ActivityAnimalRankBinding

    var animalEntity: SleepAnimalEntity? = null
    /** The header with the top three rows styled (AnimalRankSetup's other kind). */
    val headerBinding by lazy { AnimalRankSetup(this, 1).invoke() as LayoutAnimalRankHeaderBinding }
    var animalList: List<SleepAnimalEntity>? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Cancelled in onDestroy so its ticks stop writing into the header after the activity is gone.
     */
    var timer: CountDownTimer? = null
    // Hides the header again a while after it was shown
    private val hideRunnable = Runnable {
        // Set before the fade starts so toggleHeader ignores taps until the end action clears it.
        animating = true
        headerBinding.headerLayout.animate().alpha(0f).setDuration(500).withEndAction {
            headerBinding.headerLayout.visibility = View.GONE
            animating = false
        }
    }
    /**
     * Stops a second fade from starting while one runs; only the fades' end actions clear it.
     */
    private var animating = false

    /** The ranking list with the header on top, attached to recyclerView (AnimalRankSetup kind 0). */
    val rvAdapter by lazy { AnimalRankSetup(this, 0).invoke() as RvAdapter }
    var lastRankData: AnimalViewModel.LastRankData?=null
    override fun createContentView(): View {
        binding = ActivityAnimalRankBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun observeNetworkState() {
        // A page emission (PageData) is applied by AnimalRankCallback branch 0.
        val onPage = AnimalRankCallback(this, 0)
        viewModel.pageLiveData.observe(this, Observer<Any> {
            if (it is AnimalViewModel.PageData) {
                onPage.invoke(it)
            } else if (it is AnimalViewModel.LastRankData) {
                // A list adapter of its own (rvAdapter holds this header) is attached and filled only
                // for the first LastRankData that follows a null list. Later ones only replace
                // lastRankData.
                val isFirst = lastRankData?.others == null
                lastRankData = it
                if (isFirst) {
                    val lastAdapter = RvAdapter().apply { addItemType(BaseDataAdapter.DataType.DATA, R.layout.item_animal_rank_row) }
                    headerBinding.rankHeaderLayout.rvRankList1.adapter = lastAdapter
                    it.others?.let { list -> lastAdapter.setList(list.map { info -> AnimalViewModel.RankMulti(info) }) }
                }
            } else {
                // Any emission that is neither PageData nor LastRankData hides the header's
                // last-ranking list.
                headerBinding.rankHeaderLayout.rvRankList1.visibility = View.GONE
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Passing false turns light status-bar mode off, so the status bar's icons draw light.
        BarUtils.setStatusBarLightMode(this, false)
        NewBarUtils.fitSystemBarWithMargin(0, binding.imageView)

        binding.recyclerView.adapter = rvAdapter // the header shows before the ranking comes
        binding.imageView.setDebouncedClickListener {
            finish()
        }
        // Tapping linearLayout asks for the page data again, the same request loadData makes.
        binding.linearLayout.setDebouncedClickListener {
            viewModel.requestAnimalActivity()
        }
        binding.titleView.setDebouncedClickListener {
            toggleHeader()
        }
        binding.matchingBinding.root.setDebouncedClickListener {
            toggleHeader()
        }
    }

    override fun onContentReady() {
        loadData()
    }

    /** Requests the rank page data (ActivityRunnable kind 0 re-runs it). */
    fun loadData() {
        viewModel.requestAnimalActivity()
    }

    /** True while the back transition runs; the mask view hides and this clears when it ends. */
    @JvmField
    var isBackAnimating = false

    /**
     * Fades the header in or out over 500 ms; the animating check drops taps made during a fade.
     */
    fun toggleHeader() {
        if (animating) return

        animating = true
        if (headerBinding.headerLayout.visibility == View.VISIBLE) {
            headerBinding.headerLayout.animate().alpha(0f).setDuration(500).withEndAction {
                headerBinding.headerLayout.visibility = View.GONE
                animating = false
            }
            // Hiding by hand cancels the pending auto-hide. Without this, hiding and then showing
            // again within five seconds would let the old callback fade the header out early.
            handler.removeCallbacks(hideRunnable)
        } else {
            headerBinding.headerLayout.visibility = View.VISIBLE
            headerBinding.headerLayout.animate().alpha(1f).setDuration(500).withEndAction {
                animating = false
            }
            // The header hides itself after 5000 ms unless it is toggled off first.
            handler.postDelayed(hideRunnable, 5000)
        }
    }

    /**
     * Fills in only rows whose itemType is 500, using their rank info: the rank number, an icon
     * loaded by Glide, the name and a times-awakened string. Other types get only the base
     * binding.
     */
    inner class RvAdapter : BaseDataAdapter<AnimalViewModel.RankMulti, BaseViewHolder>() {
        override fun keyOf(entity: MultiItemEntity): String {
            // Each row's key is its spanSize as text, so rows with equal spanSize share a key.
            return (entity as AnimalViewModel.RankMulti).spanSize.toString()
        }

        override fun convert(holder: BaseViewHolder, entity: AnimalViewModel.RankMulti){
            super.convert(holder, entity)
            if (entity.itemType == 500) {
                entity.info?.let {
                    holder.setText(R.id.rank_text, it.rank.toString())

                    val imageView = holder.getView<ImageView>(R.id.animalIcon)
                    Glide.with(holder.itemView)
                        .load(it.iconUrl)
                        .into(imageView)

                    holder.setText(R.id.rank_animalNameText, it.name)

                    holder.setText(
                        R.id.rank_valueText,
                        holder.itemView.resources.getString(R.string.times_awakened, it.count.toString())
                    )
                }
            }
        }
    }
    override fun onDestroy() {
        timer?.cancel()
        // Removing the pending auto-hide keeps it from animating the header after the activity is
        // destroyed.
        handler.removeCallbacks(hideRunnable)
        super.onDestroy()
    }

    /**
     * Clamps a negative difference to 0, then splits it into whole days, hours mod 24 and minutes
     * mod 60; seconds are dropped. For 90,061,000 ms (1 d 1 h 1 min 1 s): 90,061,000 / 86,400,000
     * = 1 day, 25 hours % 24 = 1, and 1,501 minutes % 60 = 1.
     */
    fun updateCountdown(differenceMs: Long) {
        val adjustedTimeMs = if (differenceMs < 0) 0L else differenceMs
        val days = adjustedTimeMs / (24 * 60 * 60 * 1000)
        val hours = (adjustedTimeMs / (60 * 60 * 1000)) % 24
        val minutes = (adjustedTimeMs / (60 * 1000)) % 60

        headerBinding.titleText.text=days.toString()
        headerBinding.subtitleText.text=hours.toString()
        headerBinding.valueText.text=minutes.toString()
    }

    /**
     * Gives each item 16 dp on both sides, 8 dp above every item after the first, and 30 dp below
     * the last item only.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        private val sideSpace = SizeUtils.dp2px(16f)
        private val topSpace = SizeUtils.dp2px(8f)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A view that has no adapter position gives -1. With an empty or missing adapter,
            // itemCount - 1 is also -1, so such a view gets the 30 dp bottom margin.
            val position = parent.getChildAdapterPosition(view)
            outRect.right = sideSpace
            outRect.left = sideSpace

            if (position > 0) {
                outRect.top = topSpace
            }

            val itemCount = parent.adapter?.itemCount ?: 0
            if (position == itemCount - 1) {
                outRect.bottom = SizeUtils.dp2px(30f)
            } else {
                outRect.bottom = SizeUtils.dp2px(0f)
            }

        }
    }

    companion object {
        /**
         * Opens this screen from any context through AppHelpers.startActivity.
         */
        fun start(context: Context) {
            AppHelpers.startActivity(context, AnimalRankActivity::class.java)
        }
    }
}
