/*
 * Shows the noise mixes of one category as a two-column grid below a blank 170dp header, and keeps
 * each card's playing, downloading and lock state in step with the shared player. initView loads
 * the list through the view model on the IO dispatcher, and its callback replaces the adapter
 * data. Later reloads come from reward, home-audio and VIP events and from mix updates. Player and
 * download signals do not reload; they go through RvAdapter.refreshItemById, which rebinds only
 * cards that are on screen. The adapter keeps one AnimatorSetImpl for all download spinners, and
 * onDestroy cancels it.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.callback.IAdCheck
import com.health.sleeptracker.databinding.FragmentWhiteNoiseMixesBinding
import com.health.sleeptracker.event.AdStatusRefresh
import com.health.sleeptracker.event.NoiseRewardEvent
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.event.SecondPageSplashEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.NoiseCategoryInfo
import com.health.sleeptracker.network.entity.resp.NoiseMixed
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.sleeptracker.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.sleeptracker.ui.sleep.noise.viewmodel.NoiseViewModel
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.ui.basers.util.DisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.health.sleeptracker.utils.DisplayUtil as AppDisplayUtil

class WhiteNoiseMixesFragment : BaseFragment<NoiseViewModel>(), IAdCheck {
    override fun isAdAvailable(categoryId: Int): Boolean {
        return true
    }

    override fun onAdCheckFinished() {
        // mViewBind is lateinit and set in createContentView, so this check lets an ad-check
        // callback that arrives before the view exists return instead of throwing.
        if (::mViewBind.isInitialized.not()) {
            return
        }
        // With no data there is nothing to rebind, so notifyDataSetChanged is skipped.
        val isEmpty = adapter.data.isEmpty()
        if (isEmpty.not()) {
            adapter.notifyDataSetChanged()
        }
    }

    var lastRefreshTime = 0L
    /**
     * Empty string when the argument is missing; passed unchanged to loadMixedNoise.
     */
    private val source by lazy { arguments?.getString("source") ?: "" }

    /**
     * Parsed once, on first access, from the JSON that newInstance stores. It is null when the
     * argument is absent, which makes refresh ask for category 1 and checkAdAllowed return false.
     */
    private val categoryInfo: NoiseCategoryInfo? by lazy {
        arguments?.getString("keyNoiseCategory")?.let {
            GsonUtils.fromJson(it, NoiseCategoryInfo::class.java)
        }
    }

    lateinit var mViewBind: FragmentWhiteNoiseMixesBinding
    val adapter = RvAdapter()

    /**
     * Consulted by RvAdapter.checkAdAllowed; while it is null, ads count as allowed.
     */
    var adCheck: IAdCheck? = null

    /**
     * Reward, home-audio and VIP events call refresh and reload from the view model, while splash
     * and ad-status events only rebind the current rows. Each observer is tied to this fragment
     * with its own lifecycle state argument.
     */
    override fun createObserver() {
        (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore).observeEvent(
            this,
            NoiseRewardEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: NoiseRewardEvent ->
            refresh()
        }
        (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore).observeEvent(
            this,
            SecondPageSplashEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: SecondPageSplashEvent ->
            adapter.notifyDataSetChanged()
        }
        (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore).observeEvent(
            this,
            RefreshHomeAudioEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: RefreshHomeAudioEvent ->
            refresh()
        }
        (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore).observeEvent(
            this,
            AdStatusRefresh::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: AdStatusRefresh ->
            adapter.notifyDataSetChanged()
        }
        (ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore).observeEvent(
            this,
            VipChangeEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) { _: VipChangeEvent ->
            refresh()
        }

        // A mix update reloads the whole list.
        lifecycleScope.launch {
            mViewModel.mixedNoiseUpdated.collect { refresh() }
        }

        lifecycleScope.launch {
            // A finished download carries the mix id, so only that card is rebound.
            mViewModel.downloadCompleted.collect { id -> adapter.refreshItemById(id) }
        }

        // LiveData observed with the fragment as owner; the removed noise id picks the card to
        // rebind.
        MultiplePlayersManager.noiseRemoved.observe(this) {
            Log.d("createObserver", "createObserver: $it")
            adapter.refreshItemById(it)
        }

        // Loading state is only logged here; no view reacts to it.
        MultiplePlayersManager.loadingState.observe(this){
            Log.d("createObserver", "createObserver: $it")
        }
        // The three player flows are collected in child coroutines of one lifecycleScope job, so
        // they run side by side. The emitted value is ignored and every card that has a mix is
        // rebound. Each refreshItemById call scans the list again to find its index.
        lifecycleScope.launch {
            launch {
                MultiplePlayersManager.noiseSwitchFlow
                    .collect { _ ->
                        // 遍历列表，刷新所有胶囊条目
                        adapter.data.forEachIndexed { _, entity ->
                            entity.noiseMixed?.let { mixed ->
                                adapter.refreshItemById(mixed.id)
                            }
                        }
                    }
            }
            launch {
                MultiplePlayersManager.getControllerStateFlow()
                    .collect { _ ->
                        adapter.data.forEachIndexed { _, entity ->
                            entity.noiseMixed?.let { mixed ->
                                adapter.refreshItemById(mixed.id)
                            }
                        }
                    }
            }
            launch {
                MultiplePlayersManager.getControllerFlow()
                    .collect { _ ->
                        adapter.data.forEachIndexed { _, entity ->
                            entity.noiseMixed?.let { mixed ->
                                adapter.refreshItemById(mixed.id)
                            }
                        }
                    }
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        mViewBind = FragmentWhiteNoiseMixesBinding.inflate(inflater, container, false)
        return mViewBind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the first-home white noise entry in CacheControl, then cancels every rotation the
        // adapter started so no animator keeps running on views that are gone.
        CacheControl.clearFirstHomeWhitenoise()
        adapter.animatorSet.cancelAll()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.apply {
            // 两列布局
            val layoutManager = GridLayoutManager(requireAppActivity(), 2)
            recyclerView.layoutManager = layoutManager
            
            // A plain View added as the adapter header reserves 170dp of blank space above the
            // first row; it shifts every card's adapter position by headerLayoutCount.
            val headerView = View(requireContext())
            headerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DisplayUtil.dp2px(170f)
            )
            adapter.addHeaderView(headerView)

            // Each item gets half of 12dp on every side, so neighbours meet with a full 12dp gap
            // and the outer edges get half. Example at 3x density: 36px gives space 18, so the two
            // columns sit 36px apart and 18px from the list edge.
            DisplayUtil.dp2px(12f).let { spaceSize ->
                recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    private val space = spaceSize / 2

                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Subtracting headerLayoutCount turns the adapter position into a data
                        // index. The header comes out negative and falls into the else branch with
                        // plain half-space offsets, and indices 0 and 1 are the two cards of the
                        // first row.
                        val position = parent.getChildAdapterPosition(view) - adapter.headerLayoutCount
                        outRect.apply {
                            // 首行item特殊处理
                            if (position == 0 || position == 1) {
                                // The first row gets a full 12dp top gap below the header instead
                                // of half, measured with the app's own DisplayUtil rather than the
                                // one used for space.
                                top = AppDisplayUtil.dp2px(12f)
                                left = space
                                right = space
                                bottom = space
                            } else {
                                top = space
                                left = space
                                right = space
                                bottom = space
                            }
                        }
                    }
                })
            }
            // Click handling is delegated to NoiseMixClickListener, which is given this fragment
            // and the adapter.
            adapter.setOnItemClickListener(NoiseMixClickListener(this@WhiteNoiseMixesFragment, adapter))
            adapter.bindRecyclerView(mViewBind.recyclerView, ActivityNavigationAction(this@WhiteNoiseMixesFragment))
            
            recyclerView.adapter = adapter
        }
        
        // The first load starts only after the grid, decoration and adapter are wired, so setList
        // lands on a configured RecyclerView.
        refresh()
    }

    /** Shows freshly loaded mixes (with their ad rows) once the page is still alive. */
    fun onMixesLoaded(list: List<NoiseMixed>) {
        // Hops to the main dispatcher, so callers may invoke this from a background thread;
        // applyNoiseMixes receives this fragment and the list.
        lifecycleScope.launch(Dispatchers.Main) {
            applyNoiseMixes(this@WhiteNoiseMixesFragment, list)
        }
    }

    fun refresh() {
        // The callback replaces the adapter's whole list with the loaded items.
        val onLoaded: (List<NoiseMultiItem>) -> Unit = { items -> adapter.setList(items) }
        lifecycleScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher; the view model decides when onLoaded is called. Without a
            // category argument, category 1 is requested.
            mViewModel.loadMixedNoise(categoryInfo?.categoryId?.toInt() ?: 1, source, onLoaded)
        }
    }

    companion object {
        /**
         * Both values go into the arguments under the keys that source and categoryInfo read back,
         * so they survive fragment re-creation. Renaming a key on one side breaks the other.
         */
        fun newInstance(source: String, categoryInfo: NoiseCategoryInfo): WhiteNoiseMixesFragment {
            val fragment = WhiteNoiseMixesFragment()
            val args = Bundle().apply {
                putString("source", source)
                putString("keyNoiseCategory", GsonUtils.toJson(categoryInfo))
            }
            fragment.arguments = args
            return fragment
        }

        fun setLottiePlayState(lottieView: LottieAnimationView) {
            // When playback is running, the animation goes on from where it was paused; when
            // nothing plays, it is paused.
            if (MultiplePlayersManager.instance.isPlaying()){
                lottieView.resumeAnimation()
            } else {
                lottieView.pauseAnimation()
            }
        }
    }

    /**
     * An inner class, so it can read the fragment's categoryInfo and adCheck. It also serves as
     * the IDownloadAnimatorSet for its cards and delegates to animatorSet.
     */
    inner class RvAdapter : BaseDataAdapter<NoiseMultiItem, BaseViewHolder>(), IDownloadAnimatorSet {

        val animatorSet = AnimatorSetImpl()

        init {
            // Item type 500 is the only type registered here, mapped to item_noise_mix.
            addItemType(500, R.layout.item_noise_mix)
        }

        override fun getKey(item: MultiItemEntity): String {
            // The cast assumes every entity is a NoiseMultiItem; any other MultiItemEntity would
            // throw ClassCastException.
            return (item as NoiseMultiItem).key
        }

        override val checkAdAllowed: Boolean
            get() {
                // Without a category argument, ads are never allowed.
                val categoryInfo = this@WhiteNoiseMixesFragment.categoryInfo ?: return false
                // Allowed when no adCheck is set or when it reports the category available.
                // Because this fragment's own isAdAvailable returns true, using the fragment as
                // adCheck allows every category.
                val adAllowed = (adCheck?.isAdAvailable(categoryInfo.categoryId.toInt()) == true) || adCheck == null
                return adAllowed
            }

        override fun convert(holder: BaseViewHolder, item: NoiseMultiItem) {
            // Items without a mix return here, leaving the holder's views untouched.
            val itemMix = item.noiseMixed ?: return
            val ivIcon = holder.getView<CoverShimmerView>(R.id.ivIcon)
            ivIcon.loadUrl(itemMix.iconUrl, null)
            holder.setText(R.id.tvTitle, itemMix.getNameWithLanguage())
            holder.setVisible(R.id.ivNew, itemMix.isShowNew())
            val progressView = holder.getView<View>(R.id.progress)
            val mixRefreshView = holder.getView<AppCompatImageView>(R.id.ivRefresh)
            val pauseFrame = holder.getView<FrameLayout>(R.id.pause)
            
            // A downloading card shows the downloading label and progress, hides the pause capsule
            // and spins the refresh icon under the mix id, so setAnimatorCancel can later stop
            // that spinner.
            if (itemMix.isDownloading()) {
                holder.setText(R.id.tvSubtitle, getStringRes(R.string.downloading))
                progressView.visibility = View.VISIBLE
                pauseFrame.visibility = View.GONE
                startRotation(mixRefreshView, itemMix.id)
            } else {
                holder.setText(R.id.tvSubtitle, itemMix.name ?: "")
                
                // 根据混音状态控制胶囊显示
                val isMix = MultiplePlayersManager.isMixedPlaying(itemMix)
                pauseFrame.visibility = if (isMix) View.VISIBLE else View.GONE
                progressView.visibility = View.GONE
            }
            // SKIP hides the lock. Any other lock type shows its icon and either its background or
            // resource 0, which clears a background left behind by a recycled holder.
            if (itemMix.lock() == LockType.SKIP){
                holder.setVisible(R.id.ivLock, false)
            }else {
                holder.setVisible(R.id.ivLock, true)
                holder.setImageResource(R.id.ivLock, itemMix.lock().resId)
                itemMix.lock().background?.let {
                    holder.setBackgroundResource(R.id.ivLock, it)
                } ?: holder.setBackgroundResource(R.id.ivLock, 0)
            }
        }


        /**
         * Returns the data index of the first item whose mix has this id, not the adapter
         * position. It returns -1 paired with null when nothing matches, including items without a
         * mix.
         */
        fun findItemById(id: Int): Pair<Int, NoiseMultiItem?> {
            data.forEachIndexed { itemIndex, item ->
                if (item.noiseMixed?.id == id) {
                    return itemIndex to item
                }
            }
            return -1 to null
        }

        // 根据ID局部更新 Item
        fun refreshItemById(id: Int) {
            // The index from findItemById counts data only, so headerLayoutCount is added below to
            // reach the adapter position; with one header, data index 3 is adapter position 4.
            val (index, item) = findItemById(id)

            if (index != -1) {
                val recyclerView = this.recyclerView
                // Cards scrolled off screen have no holder and are skipped; convert binds them
                // fresh when they are shown again.
                val holder = recyclerView.findViewHolderForAdapterPosition(index + headerLayoutCount) ?: return
                // 仅对BaseViewHolder类型进行处理
                if (holder is BaseViewHolder) {
                    item?.noiseMixed?.let {
                        val pauseFrame = holder.getView<FrameLayout>(R.id.pause)
                        // Uses the same check as convert, so this partial rebind matches a full
                        // bind. When the capsule is visible, its Lottie button is resumed or
                        // paused to follow the player.
                        val singleIsPlaying = MultiplePlayersManager.isMixedPlaying(it)
                        pauseFrame.visibility = if (singleIsPlaying) View.VISIBLE else View.GONE
                        
                        if (pauseFrame.visibility == View.VISIBLE) {
                            val playBtn = holder.getView<LottieAnimationView>(R.id.playBtn)
                            setLottiePlayState(playBtn)
                        }
                    }
                    // A card still downloading keeps its label, progress and spinner. Otherwise
                    // the subtitle goes back to the name, the progress hides and the spinner for
                    // this id is cancelled.
                    if (item?.noiseMixed?.isDownloading() != true) {
                        val progressView = holder.getView<View>(R.id.progress)
                        holder.setText(R.id.tvSubtitle, item?.noiseMixed?.name ?: "")
                        progressView.visibility = View.GONE
                        setAnimatorCancel(item?.noiseMixed?.id)
                    }
                }
            }
        }

        /**
         * Both animator calls go through animatorSet, the same object that onDestroy cancels.
         */
        override fun startRotation(view: ImageView, itemId: Int): ObjectAnimator {
            return animatorSet.startRotation(view, itemId)
        }

        override fun setAnimatorCancel(itemId: Int?) {
            animatorSet.setAnimatorCancel(itemId)
        }
    }

    /**
     * key feeds RvAdapter.getKey; itemType must be 500 to get the item_noise_mix layout.
     */
    class NoiseMultiItem(
        val noiseMixed: NoiseMixed?,
        override val itemType: Int,
        val key: String
    ) : MultiItemEntity
}
