/*
 * Hosts the white-noise categories as ViewPager2 pages under a MagicIndicator tab bar. observeData
 * asks the NoiseViewModel for the category list. createObserver passes each emitted list to
 * WhiteNoiseFragmentAction kind 4, which builds the child pages, the tab adapter and the
 * page-change callback. The fragment also acts as an IAdCheck: it forwards ad-check completion to
 * the child on the current page. It answers ad availability by combining its host's answer with
 * whether the current page is the asked category.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.health.sleeptracker.callback.IAdCheck
import com.health.sleeptracker.databinding.FragmentWhiteNoiseBinding
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.network.entity.resp.NoiseCategory
import com.health.sleeptracker.network.entity.resp.NoiseCategoryInfo
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.sleep.music.activity.MusicMainActivity
import com.health.sleeptracker.ui.sleep.noise.viewmodel.NoiseViewModel

/**
 * 白噪音主页，按分类展示 [WhiteNoiseAllFragment] 和 [WhiteNoiseMixesFragment]
 */
class WhiteNoiseFragment : BaseFragment<NoiseViewModel>(), IAdCheck {
    lateinit var mViewBind: FragmentWhiteNoiseBinding
    /**
     * Both lazies read the arguments set by newInstance on first access. The category is null when
     * none was passed, and the source falls back to an empty string.
     */
    val categoryLazy = lazy {
        arguments?.getSerializable(KEY_LOCATION_PAGE) as NoiseCategory?
    }
    val sourceLazy = lazy {
        arguments?.getString(KEY_SOURCE) ?: ""
    }
    var categories: List<NoiseCategoryInfo> = ArrayList()
    var fragments: ArrayList<Fragment> = ArrayList()
    var transparentBackground = false
    var currentChild: BaseFragment<*>? = null

    /** The page hosting this one, asked whether ads may show (HomeSleepFragment sets itself). */
    var adCheck: IAdCheck? = null

    override fun onAdCheckFinished() {
        // mViewBind is lateinit, so this guard prevents UninitializedPropertyAccessException when
        // a callback arrives before createContentView. The pager index is then used directly as an
        // index into fragments, which the page setup builds in the same order as the pages.
        if (::mViewBind.isInitialized) {
            if (!this.fragments.isEmpty()) {
                val fragment = this.fragments[this.mViewBind.viewPager.currentItem]
                if (fragment is IAdCheck) {
                    val iAdCheckFragment: IAdCheck = fragment
                    iAdCheckFragment.onAdCheckFinished()
                }
            }
        }
    }

    //判断当前的逻辑是否展示广告
    //条件1，父Fragment 是否展示广告
    //条件2，是否当前的子项目
    override fun isAdAvailable(type: Int): Boolean {
        // The host in adCheck is asked first. The current child is used only when no host is set,
        // and if neither gives an IAdCheck the result is false.
        val currentFragment: IAdCheck? = adCheck ?: currentChild as? IAdCheck
        if (currentFragment != null) {
            if (currentFragment.isAdAvailable(2130773363)) {
                val index = mViewBind.viewPager.currentItem
                // type is compared as a category id. For categories with ids 1, 5 and 9 and a type
                // of 5, ads are available only while page 1 is showing. An unknown id gives -1,
                // which never equals a page index.
                return index == categories.indexOfFirst { it.categoryId == type.toLong() }
            }
        }
        return false
    }

    override fun createObserver() {
        val action = WhiteNoiseFragmentAction(this, 4)
        viewModel.categoryList.observe(this) { action(it) }
    }

    override fun createContentView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): View {
        val binding = FragmentWhiteNoiseBinding.inflate(layoutInflater, viewGroup, false)
        mViewBind = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val activity = requireActivity() as? MusicMainActivity
        activity?.reportEvent("Aid_WhiteNoise_Show")
    }

    override fun observeData() {
        viewModel.requestCategoryList()
    }

    /**
     * - 初始化背景，[transparentBackground] 为 true 时透明，否则设置默认背景
     */
    override fun initView(bundle: Bundle?) {
        val indicator = mViewBind.magicIndicator
        if (transparentBackground) {
            indicator.setBackgroundColor(Color.TRANSPARENT)
        } else {
            indicator.setBackgroundColor(getColor(2131165320))
        }
    }

    companion object {
        private const val KEY_SOURCE = "source"

        /**
         * 页面传递数据的key
         */
        private const val KEY_LOCATION_PAGE = "key_location_page2"

        @JvmStatic
        fun newInstance(
            source: String,
            category: NoiseCategory? = null
        ): WhiteNoiseFragment {
            val fragment = WhiteNoiseFragment()
            val args = Bundle()
            args.putString(KEY_SOURCE, source)
            category?.let {
                args.putSerializable(
                    KEY_LOCATION_PAGE,
                    category
                )
            }
            fragment.arguments = args
            return fragment
        }

    }

}
