/*
 * Shows a layout that is fully defined by FragmentFuncStepBinding, with no data loading. The only
 * behaviour in code is a debounced tap on contentLayout, which runs FuncActionHandler with this
 * fragment and 14. The binding exists from createContentView until onDestroyView, and newInstance
 * stores the callback in a public field.
 */
package com.health.sleeptracker.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.databinding.FragmentFuncStepBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.ui.basers.setDebouncedClickListener

class FuncStepFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {
    companion object {
        fun newInstance(callback: () -> Unit): FuncStepFragment {
            val fragment = FuncStepFragment()
            fragment.callback = callback
            return fragment
        }
    }

    var callback: (() -> Unit)? = null
    private var binding: FragmentFuncStepBinding?=null
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        val root=FragmentFuncStepBinding.inflate(inflater,container,false)
        binding=root
        return root.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            // If initView runs when there is no view, binding is null and no listener is
            // installed.
            contentLayout.setDebouncedClickListener(
                action = FuncActionHandler(this@FuncStepFragment,14)
            )
        }
    }
}
