package com.health.sleeptracker.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.databinding.FragmentFuncBpBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.ui.basers.setDebouncedClickListener

class FuncBpFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {

    /**
     * Must be assigned before use. newInstance is the only place that does so, and reading it
     * unset throws.
     */
    lateinit var closeAction: () -> Unit

    private var viewBinding: FragmentFuncBpBinding? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val binding = FragmentFuncBpBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding?.run {
            // Handler index 2 selects this screen's click action.
            contentLayout.setDebouncedClickListener(FuncActionHandler(this@FuncBpFragment, 2))
        }
    }

    companion object {
        fun newInstance(closeAction: () -> Unit): FuncBpFragment {
            val fragment = FuncBpFragment()
            fragment.closeAction = closeAction
            return fragment
        }
    }
}
