/*
 * Shows a three-column grid of white-noise tiles for one category, loaded through NoiseViewModel,
 * and lets the user add a tile to the multi-player mix or take it out. The category arrives as
 * JSON in the arguments written by newInstance and is parsed lazily when initView asks the view
 * model to load. Each tile's isSelect flag follows MultiplePlayersManager.playingList: it is
 * re-derived when data arrives or the player is cleared, set by switch events and reset by
 * controller events. Download-start and play-status flows update visible rows in place through
 * findItemById and findViewHolderForAdapterPosition, and rows that are not laid out pick up state
 * on their next bind in convert. mViewBind is lateinit, so createContentView must have run before
 * initView or any collector touches it.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.CustomApp
import com.health.sleeptracker.R
import com.health.sleeptracker.business.meditation.ui.UnlockAdResultAction
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.databinding.FragmentWhiteNoiseAllBinding
import com.health.sleeptracker.dp.table.NoisePlayEntity
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.event.SecondPageSplashEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.model.LockType
import com.health.sleeptracker.network.entity.resp.NoiseCategory
import com.health.sleeptracker.network.entity.resp.NoiseCategoryInfo
import com.health.sleeptracker.network.entity.resp.NoiseData
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.dialog.AdUnlockDialog
import com.health.sleeptracker.ui.main.MainActivity
import com.health.sleeptracker.ui.sleep.OpenFrom
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.mymusic.delegate.AnimatorSetImpl
import com.health.sleeptracker.ui.sleep.mymusic.delegate.IDownloadAnimatorSet
import com.health.sleeptracker.ui.sleep.noise.viewmodel.NoiseViewModel
import com.health.sleeptracker.ui.widget.CoverShimmerView
import com.health.sleeptracker.utils.MMKVUtils
import com.ui.basers.util.DisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WhiteNoiseAllFragment : BaseFragment<NoiseViewModel>() {

    companion object {
        /**
         * Packs the source tag and the category, serialized with GsonUtils, into the arguments;
         * categoryInfo parses the JSON back on first access.
         */
        fun newInstance(source: String, categoryInfo: NoiseCategoryInfo): WhiteNoiseAllFragment {
            val fragment = WhiteNoiseAllFragment()
            fragment.arguments = Bundle().apply {
                putString("source", source)
                putString("keyNoiseCategory", GsonUtils.toJson(categoryInfo))
            }
            return fragment
        }

        /**
         * Adds one noise to the playing mix (download first when its file is missing). After an
         * ad unlock ([delayFirst] true) it waits 200 ms so the dialog can close first.
         */
        suspend fun downloadNoise(noise: NoiseData, delayFirst: Boolean) {
            if (delayFirst) delay(200L)
            val entity = NoisePlayEntity(
                id = noise.id, url = noise.url, name = noise.name, size = noise.size,
                duration = noise.duration, timeStamp = System.currentTimeMillis(), nameMap = noise.nameMap
            )
            // The player gets a one-item list with currentId set to the same noise, the same call
            // a tap on an unselected tile makes.
            MultiplePlayersManager.playWhiteNoises(arrayListOf(entity), currentId = noise.id)
        }
    }

    var lastClickTime = 0L

    lateinit var mViewBind: FragmentWhiteNoiseAllBinding

    /**
     * Created with the fragment rather than the view; initView detects first setup from
     * recyclerView.adapter being null, not from this field.
     */
    val adapter = RvAdapter()

    /**
     * Parsed from the arguments written by newInstance; when it is null, initView loads the ALL
     * category id instead.
     */
    val categoryInfo by lazy<NoiseCategoryInfo?> {
        GsonUtils.fromJson(arguments?.getString("keyNoiseCategory"), NoiseCategoryInfo::class.java)
    }

    /**Secondary category*/
    private val secondaryCategory by lazy<NoiseCategoryInfo?> {
        GsonUtils.fromJson(arguments?.getString("keyNoiseCategory"), NoiseCategoryInfo::class.java)
    }

    override fun createContentView(inflater: LayoutInflater, root: ViewGroup?): View {
        mViewBind = FragmentWhiteNoiseAllBinding.inflate(inflater, root, false)
        return mViewBind.root
    }

    /**
     * Clears the first-home white-noise cache entry and cancels every rotation animator the
     * adapter started.
     */
    override fun onDestroy() {
        super.onDestroy()
        CacheControl.clearFirstHomeWhitenoise()
        adapter.animatorSet.cancelAll()
    }

    /**
     * Registers bus events, flow collectors and a LiveData observer, each bound to this fragment
     * or its lifecycleScope, that keep tile selection and download state in step with the players.
     */
    override fun createObserver() {
        //会员购买成功回调
        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this, VipChangeEvent::class.java.name, Lifecycle.State.RESUMED, Dispatchers.Main.immediate, false
        ) { _: VipChangeEvent ->
            adapter.notifyDataSetChanged()
        }

        // 启动页广告关闭之后
        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this, SecondPageSplashEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { _: SecondPageSplashEvent ->
            if (adapter.data.isEmpty()) {//如果当前首页没有被初始化，重试下
                // Retries setup. The RecyclerView already has its adapter, so isFirstSetup is
                // false and the header and scroll listener are not added a second time.
                initView(null)
            }
        }

        (ApplicationScopeViewModelProvider.getEventBus() as EventBusCore).observeEvent(
            this, RefreshHomeAudioEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false
        ) { _: RefreshHomeAudioEvent ->
            adapter.notifyDataSetChanged()
        }

        lifecycleScope.launch {
            viewModel.observer.flow.collect {
                // setList replaces the data, and selection is then re-derived from the playing
                // list. Example: playing ids 3 and 7 with list ids 3, 5, 7 marks 3 and 7 selected
                // and 5 not.
                adapter.setList(it)
                if (!it.isNullOrEmpty()) {
                    for (item in adapter.data) {
                        item.isSelect = MultiplePlayersManager.playingList.firstOrNull { entity ->
                            item.id == entity.id
                        } != null
                    }
                    adapter.notifyDataSetChanged()
                }
                // A null or empty list shows the empty layout and hides the grid.
                mViewBind.layoutEmpty.root.isVisible = it.isNullOrEmpty()
                mViewBind.recyclerView.isVisible = !it.isNullOrEmpty()
            }
        }
        // 观察下载开始
        lifecycleScope.launch {
            MultiplePlayersManager.playFlow.collect {
                // The flow emits the id of a noise whose download starts; the returned position
                // already counts the header row.
                val item = adapter.findItemById(it)
                if (item.first != -1) {
                    val holder = adapter.recyclerView.findViewHolderForAdapterPosition(item.first) as? BaseViewHolder
                    // A null holder means the row is not laid out; convert shows its loading state
                    // from item.isDownloading() when it binds.
                    if (holder != null) {
                        val shimmerView = holder.getView<CoverShimmerView>(R.id.shimmer_view)
                        val vDownloadBg = holder.getView<View>(R.id.download_bg)
                        val ivAnim = holder.getView<AppCompatImageView>(R.id.iv_download)
                        holder.setText(R.id.tv_title, getStringRes(R.string.loading))
                        vDownloadBg.isVisible = true
                        // isInvisible keeps the cover's space in the layout, so the tile keeps its
                        // size while the loading background shows.
                        shimmerView.isInvisible = true
                        adapter.startRotation(ivAnim, it)
                    }
                }
            }
        }

        // 观察播放状态变化
        lifecycleScope.launch {
            MultiplePlayersManager.playStatusFlow.collect {
                // it.second is the noise id. The row's title, background and cover are restored,
                // and the rotation animator for that id is cancelled.
                val item = adapter.findItemById(it.second)
                if (item.first != -1) {
                    val holder = adapter.recyclerView.findViewHolderForAdapterPosition(item.first) as? BaseViewHolder
                    if (holder != null) {
                        val shimmerView = holder.getView<CoverShimmerView>(R.id.shimmer_view)
                        val vDownloadBg = holder.getView<View>(R.id.download_bg)
                        holder.setText(R.id.tv_title, item.second?.name ?: "")
                        vDownloadBg.isVisible = false
                        shimmerView.isInvisible = false
                        adapter.setAnimatorCancel(item.second?.id)
                    }
                }
            }
        }

        // 监听播放状态变化
        lifecycleScope.launch {
            launch {
                // Marks the switched noise selected. For a row that is not laid out,
                // updateSelectState changes only the flag.
                MultiplePlayersManager.noiseSwitchFlow.collect { id ->
                    adapter.updateSelectState(id, true)
                }
            }

            launch {
                MusicPlayerManager.playerController.clearFlow.collect {
                    val players = MultiplePlayersManager.playingList
                    // Returns when nothing is playing; otherwise every flag is re-derived from the
                    // playing list, as on data load.
                    if (players.isNullOrEmpty()) {
                        return@collect
                    }
                    for (item in adapter.data) {
                        item.isSelect = MultiplePlayersManager.playingList.firstOrNull { entity ->
                            entity.id == item.id
                        } != null
                    }
                    adapter.notifyDataSetChanged()
                }
            }

            launch {
                // The Boolean is ignored: every emission deselects all tiles.
                MultiplePlayersManager.getControllerFlow().collect { _: Boolean ->
                    adapter.data.forEachIndexed { _, item ->
                        adapter.updateSelectState(item.id, false)
                    }
                }
            }
        }

        // LiveData observed with the fragment as owner; any removal rebinds all rows.
        MultiplePlayersManager.noiseRemoved.observe(this) {
            adapter.notifyDataSetChanged()
        }
    }

    override fun initView(view: Bundle?) {
        // initView can run again from the SecondPageSplashEvent retry. isFirstSetup is checked
        // before the adapter is attached below, so it is true only on the first call.
        val layoutManager = GridLayoutManager(requireAppActivity(), 3)
        val recyclerView = mViewBind.recyclerView
        val isFirstSetup = recyclerView.adapter == null
        recyclerView.layoutManager = layoutManager

        val mHeaderView = View(requireContext())
        // A blank header 170 dp tall pushes the first row down. It is added only on first setup,
        // so retries do not stack headers.
        mHeaderView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dp2px(170f))
        if (isFirstSetup) adapter.addHeaderView(mHeaderView)
        // Starts playback of the tapped noise
        adapter.setOnItemClickListener { _, _, position ->
            val noise = adapter.getItem(position)
            // A locked sound plays once it is unlocked: by an ad through the unlock sheet, or Premium.
            if (noise.lock() == LockType.AD) {
                // On completion the dialog runs UnlockAdResultAction. Here position indexes the
                // data list, so headerLayoutCount is added to give the adapter position.
                AdUnlockDialog.newInstance("WhiteNoise", onComplete = {
                    UnlockAdResultAction(noise, adapter, position + adapter.headerLayoutCount, WhiteNoiseActionHandler(noise, this, 0), 3).invoke()
                }, openFrom = OpenFrom.WhiteNoise).show(requireActivity().supportFragmentManager, "CommonAdUnlockDialog")
                return@setOnItemClickListener
            } else if (noise.lock() == LockType.VIP) {
                CustomApp.flavor.openVipPage(requireContext(), OpenFrom.WhiteNoise)
                return@setOnItemClickListener
            }
            // Read before posting. isByUser is true when the tap adds the tile to the mix, and
            // only then is playback delayed 200 ms.
            val isByUser = !noise.isSelect
            // Posting defers the work until after the current click handling. The coroutine runs
            // in lifecycleScope, so it is cancelled if the fragment is destroyed.
            recyclerView.post(object : Runnable {
                override fun run() {
                    lifecycleScope.launch {
                        if (isByUser) {
                            delay(200L)
                        }

                        val currentTime = System.currentTimeMillis()
                        val playEntity = noise.let {
                            NoisePlayEntity(
                                id = it.id, url = it.url, name = it.name, size = it.size, duration = it.duration, timeStamp = currentTime, nameMap = it.nameMap
                            )
                        }
                        playEntity.let {
                            // The player is always given a one-item list holding only the tapped
                            // noise; a tile that is already selected is taken out of the mix.
                            if (noise.isSelect) MultiplePlayersManager.removeWhiteNoise(it.id)
                            else MultiplePlayersManager.playWhiteNoises(arrayListOf(it), currentId = it.id)
                        }
                    }
                }
            })
        }
        recyclerView.adapter = adapter
        // Any scroll calls into the host: MainActivity resets its music view and MusicMainActivity
        // releases its player. Other hosts are left alone.
        if (isFirstSetup) recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                activity?.let {
                    if (it is MainActivity) {
                        it.resetMusicView()
                    } else if (it is MusicMainActivity) {
                        it.releasePlayer()
                    }
                }
            }
        })
        var isSwitchDynamicList = false
        // isSwitchDynamicList is true only when the stored flag reads false and CacheControl
        // reports the first-aid noise as shown. In that case the cache entry is cleared, and the
        // load is then told to switch.
        if (!MMKVUtils.getBooleanOrDefault("key_first_home_whitenoise", 4, true, false) && CacheControl.isFirstAidNoiseShown(
                1
            )
        ) {
            isSwitchDynamicList = true
        }
        if (isSwitchDynamicList) {
            CacheControl.clearFirstAidNoise(1)
        }
        // Falls back to NoiseCategory.ALL when no category was parsed.
        viewModel.loadData(categoryInfo?.categoryId ?: NoiseCategory.ALL.id.toLong(), isSwitchDynamicList)

    }

    /**
     * An inner class, so convert can use the fragment's getColor and getStringRes; every tile
     * inflates music_category_item.
     */
    inner class RvAdapter :
        BaseQuickAdapter<NoiseData, BaseViewHolder>(R.layout.music_category_item, null), IDownloadAnimatorSet {

        /**
         * Rotation animators are started and cancelled by noise id. They are shared by convert,
         * the playFlow collector and setAnimatorCancel.
         */
        val animatorSet = AnimatorSetImpl()

        override fun convert(holder: BaseViewHolder, item: NoiseData) {
            val shimmerView = holder.getView<CoverShimmerView>(R.id.shimmer_view)
            val vDownloadBg = holder.getView<View>(R.id.download_bg)
            val ivAnim = holder.getView<AppCompatImageView>(R.id.iv_download)
            shimmerView.setPaintColor(getColor(R.color.app_color_primary))
            if (item.isSelect) {
                // Selected tiles show iconUrl and unselected ones iconUrl2; the load callback sets
                // shimmerView.isSelected to match.
                shimmerView.loadUrl(item.iconUrl) { shimmerView.isSelected = true }
            } else {
                shimmerView.loadUrl(item.iconUrl2) { shimmerView.isSelected = false }
            }

            // Both branches reset the background, cover and title, so a recycled holder that last
            // showed a downloading tile drops the loading state.
            if (item.isDownloading()) {
                holder.setText(R.id.tv_title, getStringRes(R.string.loading))
                vDownloadBg.isVisible = true
                shimmerView.isInvisible = true
                startRotation(ivAnim, item.id)
            } else {
                vDownloadBg.isVisible = false
                shimmerView.isInvisible = false
                holder.setText(R.id.tv_title, item.name)
            }
            holder.setVisible(R.id.new_flag, item.isShowNew())

            // SKIP hides the badge. Any other lock type shows its resId image, plus a background
            // when the type defines one.
            if (item.lock() == LockType.SKIP) {
                holder.setVisible(R.id.lock, false)
            } else {
                holder.setVisible(R.id.lock, true)
                val lockImg = item.lock()
                holder.setImageResource(R.id.lock, lockImg.resId)
                lockImg.background?.let {
                    holder.setBackgroundResource(R.id.lock, it)
                }
            }
        }

        /**
         * Both animator overrides forward to animatorSet.
         */
        override fun startRotation(view: ImageView, id: Int): ObjectAnimator {
            return animatorSet.startRotation(view, id)
        }

        override fun setAnimatorCancel(id: Int?) {
            animatorSet.setAnimatorCancel(id)
        }

        fun updateSelectState(id: Int, isSelect: Boolean) {
            val item = findItemById(id)
            if (item.first != -1) {
                val holder = recyclerView.findViewHolderForAdapterPosition(item.first) as? BaseViewHolder
                // The row is not laid out, so only the flag changes, and convert draws it on the
                // next bind.
                if (holder == null) {
                    item.second?.isSelect = isSelect
                    return
                }
                val shimmerView = holder.getView<CoverShimmerView>(R.id.shimmer_view)
                val noiseData = item.second
                noiseData?.isSelect = isSelect
                // Reloads the cover directly instead of notifying the adapter, and passes no load
                // callback.
                if (noiseData != null && noiseData.isSelect) {
                    shimmerView.loadUrl(noiseData.iconUrl, null)
                } else {
                    shimmerView.loadUrl(noiseData?.iconUrl2, null)
                }
            }
        }

        /**
         * Linear scan returning the first match as (adapter position, after the header row, item),
         * or (-1, null) when the id is absent.
         */
        fun findItemById(id: Int): Pair<Int, NoiseData?> {
            data.forEachIndexed { index, item ->
                if (item.id == id) {
                    // Example: with one header and a match at data index 2, the returned position
                    // is 3.
                    return Pair(index + headerLayoutCount, item)
                }
            }
            return Pair(-1, null)
        }

    }
}
