package com.health.sleeptracker.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.databinding.FragmentFuncBloodSugarBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.ui.basers.setDebouncedClickListener

class FuncBloodSugarFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {

    /**
     * Set only by newInstance. A fragment re-created through the no-argument constructor leaves it
     * unset, and reading it then throws.
     */
    lateinit var closeAction: () -> Unit

    private var viewBinding: FragmentFuncBloodSugarBinding? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflated without attaching to container, which receives the root when the fragment is
        // added.
        val binding = FragmentFuncBloodSugarBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding?.run {
            // Handler index 1 selects this screen's click action. Clicks are debounced.
            contentLayout.setDebouncedClickListener(FuncActionHandler(this@FuncBloodSugarFragment, 1))
        }
    }

    companion object {
        fun newInstance(closeAction: () -> Unit): FuncBloodSugarFragment {
            val fragment = FuncBloodSugarFragment()
            fragment.closeAction = closeAction
            return fragment
        }
    }
}
