/*
 * A fragment showing one card whose content area, on a debounced click, runs FuncActionHandler
 * with index 6. It holds its view binding only between createContentView and onDestroyView and
 * receives its close callback through newInstance.
 */
package com.health.sleeptracker.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.databinding.FragmentFuncAnswerBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.ui.basers.setDebouncedClickListener

class FuncAnswerFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {

    /**
     * Set only by newInstance; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var closeAction: () -> Unit

    private var viewBinding: FragmentFuncAnswerBinding? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val binding = FragmentFuncAnswerBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding views after they have been
        // destroyed.
        viewBinding = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding?.apply {
            contentLayout.setDebouncedClickListener(FuncActionHandler(this@FuncAnswerFragment, 6))
        }
    }

    companion object {
        fun newInstance(closeAction: () -> Unit): FuncAnswerFragment {
            val fragment = FuncAnswerFragment()
            fragment.closeAction = closeAction
            return fragment
        }
    }
}
