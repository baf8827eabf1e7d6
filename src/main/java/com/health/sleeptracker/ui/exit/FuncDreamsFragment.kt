/*
 * Shows one randomly chosen dream: its image is loaded as-is into one view and blurred and
 * center-cropped into another, with its title, and tapping the card runs the close callback. The
 * chosen dream is kept in a view model shared with the hosting activity, so it survives this
 * fragment's view being rebuilt and is picked only once per activity. Both initView and onResume
 * load, so the pick runs on the IO dispatcher under a mutex and the drawing happens on Main.
 */
package com.health.sleeptracker.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.health.sleeptracker.databinding.FragmentFuncDreamsBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.dream.DreamRepository
import com.health.sleeptracker.ui.exit.viewmodel.FuncViewModel
import com.ui.basers.setDebouncedClickListener
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FuncDreamsFragment : BaseFragment<FuncViewModel>(), GoFuncMainAction {

    companion object {
        fun newInstance(closeAction: () -> Unit) = FuncDreamsFragment().apply {
            this.closeAction = closeAction
        }
    }

    /**
     * Scoped to requireActivity(), so every fragment of the same activity that asks for
     * FuncViewModel gets this instance and its dream.
     */
    override fun createViewModel() = ViewModelProvider(requireActivity())[FuncViewModel::class.java]

    /**
     * Assigned only by newInstance; reading it before it is assigned throws.
     */
    lateinit var closeAction: () -> Unit

    /**
     * Non-null only between createContentView and onDestroyView; the async load checks it, so a
     * result that arrives after the view is gone does nothing.
     */
    private var binding: FragmentFuncDreamsBinding? = null

    /** Lets one load at a time pick the dream (initView and onResume both load). */
    private val pickLock = Mutex()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentFuncDreamsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        setData()
    }

    override fun initView(savedViewState: Bundle?) {
        binding?.contentLayout?.setDebouncedClickListener {
            closeAction()
        }
        setData()
    }

    // Picks a random dream once, then shows it over a blurred copy of its image
    private fun setData() {
        lifecycleScope.launch(Dispatchers.IO) {
            pickLock.withLock {
                // Checked inside the lock: when initView and onResume both launch, the second
                // finds the dream already set and keeps it instead of picking again.
                if (viewModel.dream == null) {
                    val list = DreamRepository.getDreamList()
                    // With an empty list the dream stays null, nothing below is drawn, and the
                    // empty state stays visible.
                    if (list.isNotEmpty()) {
                        viewModel.dream = list.random()
                    }
                }
            }
            withContext(Dispatchers.Main) {
                binding?.apply {
                    viewModel.dream?.let { dream ->
                        emptyState.root.isGone = true
                        Glide.with(secondImage).load(dream.imgUrl).into(secondImage)
                        Glide.with(firstImage).load(dream.imgUrl)
                            .transform(
                                CenterCrop(),
                                BlurTransformation(25, 1)
                            )
                            .into(firstImage)
                        titleText.text = dream.title
                    }
                }
            }
        }
    }

}
