/*
 * Static card screen that inflates its layout and wires a debounced tap on the content area to the
 * close callback passed to newInstance; it has no data or view model logic of its own.
 */
package com.health.sleeptracker.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.databinding.FragmentFuncHoroscopeBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.ui.basers.setDebouncedClickListener

class FuncHoroscopeFragment : BaseFragment<BaseViewModel>(), GoFuncMainAction {

    companion object {
        fun newInstance(closeAction: () -> Unit) = FuncHoroscopeFragment().apply {
            this.closeAction = closeAction
        }
    }

    /**
     * Set only by newInstance; a tap before it is assigned throws.
     */
    lateinit var closeAction: () -> Unit

    /**
     * Cleared in onDestroyView, so the fragment holds no views after its view is destroyed.
     */
    private var binding: FragmentFuncHoroscopeBinding? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentFuncHoroscopeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun initView(savedViewState: Bundle?) {
        binding?.contentLayout?.setDebouncedClickListener {
            closeAction()
        }
    }

}
