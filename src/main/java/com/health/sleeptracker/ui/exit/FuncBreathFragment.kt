/*
 * Shows one breathing exercise as a page: the exercise image sharp in secondImage, a blurred,
 * center-cropped copy in firstImage, and its title string. The exercise type is picked at random
 * the first time it is needed and kept in the activity-scoped FuncViewModel, so initView and each
 * onResume show the same one. A tap on contentLayout calls onExitCallback.
 */
package com.health.sleeptracker.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.health.sleeptracker.business.breath.BreathRepository
import com.health.sleeptracker.databinding.FragmentFuncBreathBinding
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.exit.viewmodel.FuncViewModel
import com.ui.basers.setDebouncedClickListener
import jp.wasabeef.glide.transformations.BlurTransformation

class FuncBreathFragment : BaseFragment<FuncViewModel>(), GoFuncMainAction {
    private var binding: FragmentFuncBreathBinding? = null
    /**
     * Set only through newInstance and kept only in memory, not in the arguments bundle; when it
     * is null the click does nothing.
     */
    var onExitCallback: (() -> Unit)? = null

    companion object {
        fun newInstance(onExitCallback: () -> Unit): FuncBreathFragment {
            return FuncBreathFragment().apply {
                this.onExitCallback = onExitCallback
            }
        }
    }

    override fun createViewModel(): FuncViewModel {
        // Scoped to the activity, so this is the same FuncViewModel instance that FuncDialog and
        // the other pages get.
        return ViewModelProvider(requireActivity()).get(FuncViewModel::class.java)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = FragmentFuncBreathBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so a later refreshBreather call returns early instead of touching a
        // destroyed view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs after initView's call as well; because the type is already stored, this only
        // reloads the same images and title.
        refreshBreather()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.contentLayout?.setDebouncedClickListener {
            onExitCallback?.invoke()
        }
        refreshBreather()
    }

    private fun refreshBreather() {
        // Pick a type only once; later calls reuse the stored choice until something resets
        // breatherType on the view model.
        if (viewModel.breatherType == null) {
            viewModel.breatherType = BreathRepository.BreatherType.entries.random()
        }
        val type = viewModel.breatherType ?: return
        val binding = binding ?: return
        binding.emptyState.root.isGone = true
        binding.secondImage.let {
            Glide.with(it).load(type.imageRes).into(it)
        }
        binding.firstImage.let {
            // The same image is cropped to fill the view and blurred with radius 25 and sampling 1
            // for the background.
            Glide.with(it).load(type.imageRes)
                .transform(CenterCrop(), BlurTransformation(25, 1))
                .into(it)
        }
        val name = type.titleRes.getStringRes()
        binding.titleText.text = name

    }
}
