/*
 * Shows a home-screen strip of white noise rows in a horizontal list and keeps it in step with the
 * noise mixer and the app event bus. attach fills the list with six placeholder rows, loads noises
 * from NoiseRepository on the IO dispatcher and hands each result to applyNoiseList, which swaps
 * in real rows on the main thread and starts preloading the fully visible ones. Adding a noise
 * goes through addNoiseToPlayer, which caps the mix at 7. Collectors started in init redraw rows
 * as MultiplePlayersManager reports downloads, removals and selection changes.
 */
package com.health.sleeptracker.ui.main.home.view

import com.health.sleeptracker.ui.sleep.music.activity.MusicPageLocation
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainCategory
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.LayoutHomeWhiteNoiseBinding
import com.health.sleeptracker.event.AdStatusRefresh
import com.health.sleeptracker.event.NoiseRewardEvent
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.NoiseData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseActivity
import com.health.sleeptracker.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.sleeptracker.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.health.sleeptracker.utils.DisplayUtil
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.setDebouncedClickListener

import com.blankj.utilcode.util.ToastUtils
import com.health.sleeptracker.dp.table.NoisePlayEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 首页的白噪音view
 */
class HomeWhiteNoiseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * Inflated with attachToParent true, so the layout's views become children of this view;
     * getBinding hands out this same binding.
     */
    private val binding = LayoutHomeWhiteNoiseBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    // 白噪音类型
    private var whiteNoiseType = 1
    /**
     * The adapter is built on first access by [HomeWhiteNoiseAdapterFactory], which sets it on the
     * list and gives it the click handler that plays the tapped noise alongside any already mixed.
     */
    private val rvAdapter by lazy {
        // The cast throws ClassCastException on first access if the factory returns any other
        // adapter type.
        HomeWhiteNoiseAdapterFactory(this, context).invoke() as RvAdapter
    }

    /** Adds the noise of row [position] to the playing mix (at most 7 noises at a time). */
    fun playNoiseAt(position: Int) {
        // Out-of-range positions and placeholder rows, which carry no noise, return without doing
        // anything.
        val noise = rvAdapter.data.getOrNull(position)?.noise ?: return
        addNoiseToPlayer(noise, false)
    }

    /**
     * Adds [noise] to the playing mix unless 7 noises play or wait already; [delayed] waits 200 ms
     * first.
     */
    fun addNoiseToPlayer(noise: NoiseData, delayed: Boolean) {
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
            // The limit check below runs after the wait, so it sees the mixer state as it is once
            // the 200 ms have passed.
            if (delayed) {
                delay(200)
            }
            // 同时播放的白噪音数量上限
            if (MultiplePlayersManager.playingList.size + MultiplePlayersManager.playedKeys.size >= 7) {
                ToastUtils.showShort(R.string.noise_mix_limit)
            } else {
                // A one-element list is passed, stamped with the time of this add. When the
                // context is not an AppCompatActivity, the whole call does nothing.
                MultiplePlayersManager.playNoises(
                    arrayListOf(
                        NoisePlayEntity(
                            id = noise.id,
                            url = noise.url,
                            name = noise.name,
                            size = noise.size,
                            timeStamp = System.currentTimeMillis(),
                            duration = noise.duration,
                            nameMap = noise.nameMap
                        )
                    )
                )
            }
        }
    }

    private var lastUpdateTime = 0L
    /**
     * While this job is active, further scroll callbacks are dropped. Each job preloads at once on
     * Main.immediate and then stays active for 50 ms, so preloading runs at most once per 50 ms of
     * scrolling.
     */
    private var scrollJob: Job? = null
    /**
     * Registered by applyNoiseList once real rows are shown.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (scrollJob?.isActive == true) {
                return
            }
            scrollJob = (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.Main.immediate) {
                preloadVisibleItems()
                // 添加短暂延迟防止高频触发
                delay(50)
            }
        }
    }


    /**
     * Only the More click is wired for every context; the observers and collectors below run only
     * when the view sits in an AppCompatActivity and are tied to its lifecycle.
     */
    init {
        binding.textView.setDebouncedClickListener {
            // "More": the white noise page of the music screen.
            MusicMainActivity.start(context, MusicPageLocation(MusicMainCategory.WHITE_NOISE, "Home"))
        }
        // Each bus observer is keyed by the event class name and is delivered on Main.immediate
        // while the activity is at least CREATED.
        if (context is AppCompatActivity) {
            val activity = context
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                activity, AdStatusRefresh::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
            ) { _: AdStatusRefresh ->
                rvAdapter.notifyDataSetChanged()
            }
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                activity, VipChangeEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
            ) { _: VipChangeEvent ->
                rvAdapter.notifyDataSetChanged()
            }
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                activity, NoiseRewardEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
            ) { event: NoiseRewardEvent ->
                onNoiseRewardEvent(event)
            }
            (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore).observeEvent(
                activity, RefreshHomeAudioEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
            ) { _: RefreshHomeAudioEvent ->
                if (activity is BaseActivity<*>) {
                    // Reloads with the noise type of the last attach, and only for a BaseActivity
                    // host.
                    attach(activity, whiteNoiseType)
                }
            }

            // A noise that leaves the mixer is shown as unselected in its row.
            MultiplePlayersManager.noiseRemoved.observe(activity) {
                onNoiseIdChanged(it)
            }

            // collect suspends for as long as its flow runs, so each collector needs its own child
            // launch to run alongside the others.
            activity.lifecycleScope.launch {
                launch {
                    MultiplePlayersManager.playFlow.collect { id ->
                        val position = rvAdapter.findNoiseById(id).first
                        if (position != -1) {
                            // Only rows on screen are changed directly. Rows off screen pick up
                            // the state from convert when they are bound again.
                            val holder = rvAdapter.recyclerView.findViewHolderForAdapterPosition(position) as? BaseViewHolder
                            if (holder != null) {
                                val skinThumb = holder.getView<CoverShimmerView>(R.id.img_noise)
                                val coverView = holder.getView<View>(R.id.cover)
                                val downloadImg = holder.getView<AppCompatImageView>(R.id.iv_audio_download)
                                // Sets the same look that convert gives a noise whose
                                // isDownloading() is true: the strings_5477 label, the cover
                                // shown, the thumbnail hidden and the download icon rotating.
                                holder.setText(R.id.tv_audio_name, R.string.strings_5477.getStringRes())
                                coverView.visibility = View.VISIBLE
                                skinThumb.visibility = View.INVISIBLE
                                rvAdapter.startRotation(downloadImg, id)
                            }
                        }
                    }
                }
                launch {
                    // Selection is re-read from playingList for every row, then all rows are
                    // redrawn. If playingList is null or empty, nothing changes.
                    MusicPlayerManager.playerController.clearFlow.collect {
                        if (!MultiplePlayersManager.playingList.isNullOrEmpty()) {
                            rvAdapter.data.forEach { item ->
                                item.noise?.let { noise ->
                                    noise.isSelect = MultiplePlayersManager.playingList.firstOrNull { it.id == noise.id } != null
                                }
                            }
                            rvAdapter.notifyDataSetChanged()
                        }
                    }
                }
                launch {
                    // Every emission deselects every row. Placeholder rows pass -1.
                    MultiplePlayersManager.getControllerFlow().collect {
                        rvAdapter.data.forEach { item ->
                            rvAdapter.setNoiseSelected(item.noise?.id ?: -1, false)
                        }
                    }
                }
            }
            activity.lifecycleScope.launch {
                // The second value of the pair is the noise id. This undoes the playFlow look: it
                // restores the name and thumbnail, hides the cover and stops that id's rotation.
                MultiplePlayersManager.playStatusFlow.collect {
                    val result = rvAdapter.findNoiseById(it.second)
                    if (result.first != -1) {
                        val holder = rvAdapter.recyclerView.findViewHolderForAdapterPosition(result.first) as? BaseViewHolder
                        if (holder != null) {
                            val skinThumb = holder.getView<CoverShimmerView>(R.id.img_noise)
                            val coverView = holder.getView<View>(R.id.cover)
                            val noise = result.second
                            holder.setText(R.id.tv_audio_name, noise?.name ?: "")
                            coverView.visibility = View.GONE
                            skinThumb.visibility = View.VISIBLE
                            rvAdapter.setAnimatorCancel(noise?.id)
                        }
                    }
                }
            }
            activity.lifecycleScope.launch {
                // The emitted id is marked selected, with its icon swapped if its row is on
                // screen.
                MultiplePlayersManager.noiseSwitchFlow.collect {
                    rvAdapter.setNoiseSelected(it, true)
                }
            }
        }
    }

    /**
     * Redraws every row whose noise id equals rewardId; the loop does not stop at the first match.
     */
    fun onNoiseRewardEvent(event: NoiseRewardEvent) {
        rvAdapter.data.forEachIndexed { index, noiseData ->
            noiseData.noise?.apply {
                if(this.id == event.rewardId){
                    rvAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Deselects only the first row with a matching id, because the non-local return ends the loop
     * there.
     */
    fun onNoiseIdChanged(id: Int?) {
        rvAdapter.data.forEachIndexed { _, item ->
            if(id == item.noise?.id){
                rvAdapter.setNoiseSelected(id!!,false)
                return
            }
        }
    }

    fun getBinding() :LayoutHomeWhiteNoiseBinding {
        return binding
    }

    /** Shows the loaded [data] (on the main thread of [activity]); an empty list keeps the placeholders. */
    fun applyNoiseList(activity: BaseActivity<*>, data: List<NoiseData>) {
        // Runs on Main so the adapter is changed on the UI thread, even when called from attach's
        // IO coroutine.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            if(data.isEmpty()) return@launch
            // ArrayList copies the list but not the NoiseData objects, so the isSelect flags set
            // below also change the caller's items.
            val list = ArrayList(data)
            // Rows are pre-selected only while the mixer reports playing and a noise with the same
            // id is in playingList.
            if (MultiplePlayersManager.playStatus.isPlaying()) {
                if (!MultiplePlayersManager.playingList.isNullOrEmpty()) {
                    list.forEach { noise ->
                        for (entity in MultiplePlayersManager.playingList) {
                            if (noise.id == entity.id) {
                                noise.isSelect = true
                                break
                            }
                        }
                    }
                }
            }
            // Type 500 rows bind item_home_whitenoise_layout, and this replaces the placeholders.
            rvAdapter.setList(list.map {
                MultiItem(500,it)
            })
            // Removing before adding keeps the listener registered once across repeated loads.
            binding.recyclerView.removeOnScrollListener(scrollListener)
            binding.recyclerView.addOnScrollListener(scrollListener)
            // Posted so the preload runs after layout, when visible positions and view bounds are
            // known.
            binding.recyclerView.post {
                preloadVisibleItems()
            }
        }
    }

    /** Reloads the strip with noise type [type] ([attach]). */
    fun loadNoiseList(activity: BaseActivity<*>, type: Int) = attach(activity, type)

    /**
     * The six default MultiItems are placeholders of type 20005 and stay until a non-empty result
     * arrives.
     */
    fun attach(activity: BaseActivity<*>, type: Int) {
        whiteNoiseType = type
        val onResult: (List<NoiseData>) -> Unit = { data -> applyNoiseList(activity, data) }
        rvAdapter.setList(mutableListOf<MultiItem>().apply {
            this.add(MultiItem())
            this.add(MultiItem())
            this.add(MultiItem())
            this.add(MultiItem())
            this.add(MultiItem())
            this.add(MultiItem())
        })
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // isFirst is true only for type 1 when the stored flag reads true.
            val isFirst = whiteNoiseType == 1 &&
                    MMKVUtils.getBooleanOrDefault("key_first_home_whitenoise", 4, true, false)
            // Both the callback and the returned list go to applyNoiseList, so the list may be set
            // twice. Each call launches its own Main coroutine, and empty results are skipped.
            val trueDataOnly = NoiseRepository.getNoiseList(0L, 2, isFirst) { onResult(it) }
            // whiteNoiseType is read again here, so a later attach with another type during the
            // load stops the first-shown mark.
            if (isFirst && whiteNoiseType == 1) {
                CacheControl.markHomeWhiteNoiseShown()
            }
            onResult(trueDataOnly)
        }
    }

    fun preloadVisibleItems() {
        // The cast needs a LinearLayoutManager on the list.
        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
        val startPos = layoutManager.findFirstVisibleItemPosition()
        val endPos = layoutManager.findLastVisibleItemPosition()

        val targetItems = mutableListOf<NoiseData>()
            for (pos in startPos..endPos) {
                val view = layoutManager.findViewByPosition(pos)
                // Only rows lying wholly within the list width are preloaded, e.g. with a width of
                // 1080 a row with left -20 or right 1100 is skipped.
                if (view != null && view.left >= 0 && view.right <= binding.recyclerView.width) {
                    // Placeholder rows have no noise and add nothing.
                    rvAdapter.data[pos].noise?.let { targetItems.add(it) }
                }
            }

        targetItems.forEach { item ->
            NoiseRepository.preloadNoise(item)
        }
    }

    // 数据非空且不含占位项时返回 true
    fun hasFooterItem(): Boolean {
        // While attach's six type 20005 placeholders are shown, this returns false. Once
        // applyNoiseList has put in type 500 rows, it returns true.
        return rvAdapter.data.takeIf {
            it.isNotEmpty()
        }?.let {
            val dataList = rvAdapter.data
            dataList.firstOrNull { it.type == 20005 } == null
        } ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels all running download rotations when the view leaves the window.
        rvAdapter.animatorSet.cancelAll()
    }

    /**
     * The defaults make a placeholder: type 20005 with no noise. Real rows use type 500.
     */
    class MultiItem(val type: Int = 20005, val noise: NoiseData? = null):
        MultiItemEntity {
        override val itemType: Int
            get() = type
    }

    class RvAdapter: BaseDataAdapter<MultiItem, BaseViewHolder>(),IDownloadAnimatorSet {
        val animatorSet = AnimatorSetImpl()

        init {
            // Item types map to layouts: 500 for noise rows, 20005 for placeholders.
            addItemType(500, R.layout.item_home_whitenoise_layout)
            addItemType(20005, R.layout.item_customer_libv_footer)
        }

        override fun getItemKey(item: MultiItem): String {
            return ""
        }

        override fun convert(holder: BaseViewHolder, item: MultiItem) {
            // Placeholders get a fixed width of 72 dp and margins of 6 dp at each end, and nothing
            // else is bound for them.
            if(item.type == 20005){
                holder.itemView.apply {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.width = DisplayUtil.dp2px(72f)
                    params.marginStart = DisplayUtil.dp2px(6f)
                    params.marginEnd = DisplayUtil.dp2px(6f)
                    layoutParams = params
                }
            }
            item.noise?.let {
                val skinThumb = holder.getView<CoverShimmerView>(R.id.img_noise)
                val coverView = holder.getView<View>(R.id.cover)
                val downloadImg = holder.getView<AppCompatImageView>(R.id.iv_audio_download)
                skinThumb.setPaintColor(R.color.ripple_color.getColor())
                // iconUrl is shown when the row is selected and iconUrl2 otherwise;
                // setNoiseSelected makes the same choice for rows on screen.
                if (it.isSelect) {
                    skinThumb.loadUrl(it.iconUrl) { skinThumb.invalidate() }
                } else {
                    skinThumb.loadUrl(it.iconUrl2) { skinThumb.invalidate() }
                }
                holder.itemView.isSelected = it.isSelect
                holder.setText(R.id.tv_audio_name,it.name ?: "")
                // While a noise downloads, the label and cover replace the name and thumbnail, and
                // the download icon rotates under this noise id.
                if(it.isDownloading()){
                    holder.setText(R.id.tv_audio_name,R.string.strings_5477.getStringRes())
                    coverView.visibility = View.VISIBLE
                    skinThumb.visibility = View.INVISIBLE
                    startRotation(downloadImg,it.id)
                }else{
                    coverView.visibility = View.GONE
                    skinThumb.visibility = View.VISIBLE
                    holder.setText(R.id.tv_audio_name,it.name ?: "")
                }
                holder.setVisible(R.id.tv_new,it.isShowNew())
                // LockType.SKIP hides the badge. Any other lock shows its resId, and its
                // background too when it has one.
                if (it.lock() == LockType.SKIP) {
                    holder.setVisible(R.id.img_noise_vip,false)
                } else {
                    holder.setVisible(R.id.img_noise_vip,true)
                    // 考虑图标和背景可能一个有值一个没值的情况，统一处理
                    holder.setImageResource(R.id.img_noise_vip, it.lock().resId)
                    it.lock().background?.let { v ->
                        holder.setBackgroundResource(R.id.img_noise_vip, v.toInt())
                    }
                }

            }
        }

        // 返回 (位置, 数据)，未找到时位置为 -1
        fun findNoiseById(id: Int): Pair<Int, NoiseData?> {
            // A linear scan that returns the first row whose noise has this id. Placeholders are
            // skipped.
            data.forEachIndexed { index, item ->
                val noise = item.noise
                if (noise != null && noise.id == id) {
                    return Pair(index, item.noise)
                }
            }
            return Pair(-1, null)
        }

        /**
         * An unknown id does nothing. For a row off screen, only the flag is set and it shows at
         * the next bind. For a row on screen, the flag is set and only the icon is reloaded, with
         * no full rebind.
         */
        fun setNoiseSelected(id: Int, select: Boolean) {
            val pair = findNoiseById(id)
            val position = pair.first
            if (position == -1) {
                return
            }
            val holder = recyclerView.findViewHolderForAdapterPosition(position) as? BaseViewHolder
            if (holder == null) {
                pair.second?.isSelect = select
                return
            }
            val skinThumb = holder.getView<CoverShimmerView>(R.id.img_noise)
            val data = pair.second
            data?.isSelect = select
            if (data != null && data.isSelect) {
                skinThumb.loadUrl(data.iconUrl, null)
            } else {
                skinThumb.loadUrl(data?.iconUrl2, null)
            }
        }

        /**
         * The rotation calls go to the shared animatorSet, which onDetachedFromWindow cancels all
         * at once.
         */
        override fun startRotation(view: ImageView, id: Int) = animatorSet.startRotation(view, id)

        override fun setAnimatorCancel(id: Int?) {
            animatorSet.setAnimatorCancel(id)
        }
    }
}
