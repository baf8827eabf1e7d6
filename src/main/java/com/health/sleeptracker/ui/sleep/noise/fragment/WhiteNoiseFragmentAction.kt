/*
 * Dispatches fragment-level events for the white-noise pages, and kind chooses both the payload
 * type and which fragment the shared reference is cast to. Kinds 0 to 3 act on a
 * WhiteNoiseAllFragment. They redraw the list on a VIP change, reload the current category after a
 * splash or home-audio refresh event, and deselect a removed item. Any other kind builds the
 * WhiteNoiseFragment pager from a category list: one child page per category, a tab navigator,
 * swipe tuning and a page-change callback, then a delayed FragmentTask.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import com.health.sleeptracker.cache.CacheControl
import com.health.sleeptracker.event.RefreshHomeAudioEvent
import com.health.sleeptracker.event.SecondPageSplashEvent
import com.health.sleeptracker.event.VipChangeEvent
import com.health.sleeptracker.ext.decreaseSwipeSensitivity
import com.health.sleeptracker.ext.initWithFragment
import com.health.sleeptracker.network.entity.resp.NoiseCategory
import com.health.sleeptracker.network.entity.resp.NoiseCategoryInfo
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.utils.MMKVUtils

import androidx.fragment.app.Fragment

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class WhiteNoiseFragmentAction(private val fragment: BaseFragment<*>, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(param1: Any?) {
        when (kind) {
            0 -> {
                val event = param1 as VipChangeEvent
                (fragment as WhiteNoiseAllFragment).adapter.notifyDataSetChanged()
            }

            1 -> {
                val splash = param1 as SecondPageSplashEvent
                CacheControl.refreshState()
                // The ad counts as already shown only when the stored key_first_home_whitenoise
                // flag is false and CacheControl.isPending(1) is true. Only then is slot 1 marked
                // handled, and the same flag goes to loadData.
                val alreadyShownAd =
                    !MMKVUtils.getBooleanOrDefault("key_first_home_whitenoise", 4, true, false) && CacheControl.isPending(1)
                if (alreadyShownAd) {
                    CacheControl.markHandled(1)
                }
                // A page with no category reloads as the ALL category.
                val currentSelectedCategoryId =
                    (fragment as WhiteNoiseAllFragment).categoryInfo?.categoryId
                    ?: NoiseCategory.ALL.id.toLong()
                fragment.viewModel.loadData(currentSelectedCategoryId, alreadyShownAd)
            }

            2 -> {
                val event = param1 as RefreshHomeAudioEvent
                CacheControl.refreshState()
                val alreadyShownAd =
                    !MMKVUtils.getBooleanOrDefault("key_first_home_whitenoise", 4, true, false) && CacheControl.isPending(1)
                if (alreadyShownAd) {
                    CacheControl.markHandled(1)
                }
                val currentSelectedCategoryId =
                    (fragment as WhiteNoiseAllFragment).categoryInfo?.categoryId
                    ?: NoiseCategory.ALL.id.toLong()
                fragment.viewModel.loadData(currentSelectedCategoryId, alreadyShownAd)
            }

            3 -> {
                val removeId = param1 as Int?
                for ((index, entity) in (fragment as WhiteNoiseAllFragment).adapter.data.withIndex()) {
                    val currentDataId = entity.id
                    if (removeId != null && currentDataId == removeId) {
                        fragment.adapter.updateSelectState(removeId, false)
                        break
                    }
                }
            }

            else -> {
                val categories = param1 as List<NoiseCategoryInfo>
                (fragment as WhiteNoiseFragment).categories = categories
                // Pages are built in category order, so a pager index and a categories index name
                // the same category. ALL and any unrecognised id both get an all-noises page. Only
                // the MIXES page gets this fragment as its ad host.
                val newFragments = ArrayList<Fragment>(categories.map { category ->
                    lateinit var result: Fragment
                    if (category.categoryId == NoiseCategory.ALL.id.toLong()) {
                        result = WhiteNoiseAllFragment.newInstance(
                            fragment.sourceLazy.value,
                            category
                        )
                    } else if (category.categoryId == NoiseCategory.MIXES.id.toLong()) {
                        result = WhiteNoiseMixesFragment.newInstance(
                            fragment.sourceLazy.value,
                            category
                        ).apply {
                            adCheck = fragment
                        }
                    } else {
                        result = WhiteNoiseAllFragment.newInstance(
                            fragment.sourceLazy.value,
                            category
                        )
                    }
                    return@map result
                })
                fragment.fragments = newFragments
                val binding = fragment.mViewBind
                val navigatorAdapter =
                    CommonNavigator(fragment.requireAppActivity()).apply {
                        setAdjustMode(false)
                        adapter = WhiteNoiseNavigatorAdapter(binding, fragment)
                    }
                binding.magicIndicator.navigator = navigatorAdapter
                val viewpager2 = binding.viewPager
                viewpager2.decreaseSwipeSensitivity()
                // 预加载所有页面
                viewpager2.setOffscreenPageLimit(fragment.fragments.size)
                // The pager receives its own copy of the list, so later reassignment of
                // fragment.fragments does not change the pages it was given.
                viewpager2.initWithFragment(fragment, ArrayList(fragment.fragments))
                viewpager2.registerOnPageChangeCallback(
                    WhiteNoisePageChangeCallback(
                        binding,
                        fragment
                    )
                )
                // FragmentTask kind 0 runs 300 ms later, after the pager, indicator and callback
                // are attached.
                viewpager2.postDelayed(FragmentTask(fragment, binding, 0), 300L)
            }
        }
    }
}
