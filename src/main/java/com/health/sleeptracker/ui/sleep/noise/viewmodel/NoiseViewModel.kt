package com.health.sleeptracker.ui.sleep.noise.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.health.sleeptracker.CTX
import com.health.sleeptracker.network.entity.resp.NoiseCategory
import com.health.sleeptracker.network.entity.resp.NoiseCategoryInfo
import com.health.sleeptracker.network.entity.resp.NoiseData
import com.health.sleeptracker.ui.adapter.BaseDataAdapter
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.sleep.noise.NoiseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.health.sleeptracker.ad.AdControl
import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.sleep.noise.fragment.WhiteNoiseMixesFragment
import poly.ad.core.ADType

class NoiseViewModel : BaseViewModel() {

    val observer by lazy { UIObserver() }

    val categoryList = MutableLiveData<MutableList<NoiseCategoryInfo>>()

    class UIObserver {
        // With default settings there is no replay or buffer, so emit suspends until current
        // collectors take the list, and later collectors miss it.
        val mutableFlow = MutableSharedFlow<List<NoiseData>>()
        val flow: SharedFlow<List<NoiseData>> =
            mutableFlow.asSharedFlow()
    }

    fun requestCategoryList() {
        viewModelScope.launch(Dispatchers.IO) {
            val tempList = mutableListOf<NoiseCategoryInfo>()
            // ALL and MIXES always lead the list, ahead of fetched categories.
            tempList.add(
                NoiseCategoryInfo(
                    NoiseCategory.ALL.id.toLong(),
                    CTX.appContext.resources.getString(NoiseCategory.ALL.strId)
                )
            )
            tempList.add(
                NoiseCategoryInfo(
                    NoiseCategory.MIXES.id.toLong(),
                    CTX.appContext.resources.getString(NoiseCategory.MIXES.strId)
                )
            )
            if (NoiseRepository.categoryCache.loadCacheList().isEmpty()) {
                // With an empty cache the two fixed entries are shown at once; a copy is posted so
                // the later += cannot change it. Posting twice in quick succession may deliver
                // only the second value.
                categoryList.postValue(ArrayList(tempList))
            }
            val netDataList = NoiseRepository.categoryCache.getList(null, false)
            if (netDataList.isNotEmpty()) {
                tempList += netDataList
            }
            categoryList.postValue(tempList)
        }
    }

    fun loadData(categoryId: Long, forceNetWork: Boolean) {
        // Shared by LoadDataCallback and the final call below; icon preloading is queued for every
        // item before the list is emitted.
        val preloadGifCallBack: suspend (List<NoiseData>) -> Unit = {
            it.forEach { data ->
                Glide.with(CTX.appContext).downloadOnly().load(data.iconUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).preload()
                Glide.with(CTX.appContext).downloadOnly().load(data.iconUrl2)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).preload()
            }
            observer.mutableFlow.emit(it)
        }

        viewModelScope.launch(Dispatchers.IO) {
            val tempList = NoiseRepository.getAllOriginNoiseList(
                categoryId,
                5,
                forceNetWork,
                LoadDataCallback(this@NoiseViewModel, preloadGifCallBack)
            )
            // The returned list is preloaded and emitted on the main thread, not on IO.
            withContext(Dispatchers.Main) {
                preloadGifCallBack.invoke(tempList)
            }

        }
    }

    private val mixedNoiseUpdatedImpl = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits when the mixes were fetched again after a load (the page then reloads them). */
    val mixedNoiseUpdated: SharedFlow<Unit> = mixedNoiseUpdatedImpl.asSharedFlow()

    /** Id of a mix or noise whose download has just ended (either way), to redraw its row. */
    val downloadCompleted: Flow<Int> = MultiplePlayersManager.playStatusFlow.map { it.second }

    /**
     * Loads the preset mixes (new ones first while the first-aid hint is pending) and hands the
     * rows to [onLoaded] on the main thread: one row (type 500) per mix, with a native ad row
     * (type 10113, key "Aids_WhiteNoise_<n>") after the first mix and after every sixth one when
     * native ads may show. [categoryId] and [source] name the page the rows are for.
     */
    suspend fun loadMixedNoise(
        categoryId: Int,
        source: String,
        onLoaded: (List<WhiteNoiseMixesFragment.NoiseMultiItem>) -> Unit
    ) {
        val isFirstAidShown = CacheControl.isFirstAidNoiseShown(2)
        if (isFirstAidShown) CacheControl.clearFirstAidNoise(2)
        val mixes = NoiseRepository.getMixedSort(forceChange = isFirstAidShown) {
            mixedNoiseUpdatedImpl.tryEmit(Unit)
        }
        val items = mutableListOf<WhiteNoiseMixesFragment.NoiseMultiItem>()
        var nativeIndex = 0
        mixes.forEachIndexed { index, mixed ->
            items.add(WhiteNoiseMixesFragment.NoiseMultiItem(mixed, 500, ""))
            if ((index == 0 || index % 6 == 0) && AdControl.canShowAd(ADType.NATIVE, "Aids_WhiteNoise_")) {
                items.add(WhiteNoiseMixesFragment.NoiseMultiItem(null, BaseDataAdapter.AD_LIST, "Aids_WhiteNoise_${++nativeIndex}"))
            }
        }
        withContext(Dispatchers.Main) { onLoaded(items) }
    }

    /**
     * Hands a list refreshed in the background (LoadDataCallback) to [callback], a
     * `suspend (List<NoiseData>) -> Unit`, on the main thread.
     */
    @Suppress("UNCHECKED_CAST")
    fun deliverLoaded(list: List<*>, callback: Any?) {
        val block = callback as? (suspend (List<NoiseData>) -> Unit) ?: return
        viewModelScope.launch(Dispatchers.Main) {
            block(list as List<NoiseData>)
        }
    }
}
