/*
 * A single pager page that shows the article list for one ArticlesType. newInstance stores the
 * type in the arguments under "key_Type", and the lazy type property reads it back. initView hands
 * the fragment's lifecycleScope and that type to articleView.initData. The binding lives from
 * createContentView to onDestroyView.
 */
package com.health.sleeptracker.ui.main.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.data.ArticlesType
import com.health.sleeptracker.databinding.FragmentInfoSubBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.main.articles.ArticlesViewModel

class InfoSubFragment : BaseFragment<ArticlesViewModel>() {
    private var binding: FragmentInfoSubBinding? = null
    /**
     * Read once. It is null when there are no arguments or the stored value is not an
     * ArticlesType, and initView then does nothing.
     */
    private val type: ArticlesType? by lazy {
        arguments?.getSerializable("key_Type") as? ArticlesType
    }

    override fun initListeners() {

    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        binding = FragmentInfoSubBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * The key must match the one read in type above, or every page would get a null type.
         */
        fun newInstance(type: ArticlesType)  = InfoSubFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("key_Type"  , type)
                }
            }
    }

    override fun initView(bundle: Bundle?) {
        type ?: return
        val binding = this.binding ?: return
        // The early return above ensures type is non-null, and the lazy property yields the same
        // value on both reads.
        binding.articleView.initData(lifecycleScope, type!!)
    }
}
