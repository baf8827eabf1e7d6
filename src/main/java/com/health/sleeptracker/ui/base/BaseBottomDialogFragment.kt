/*
 * A bottom sheet dialog base that sets its theme in onCreate, makes the dialog window full screen
 * before the subclass builds the content, and calls setupViews once the view exists. When
 * shouldExpand is true, onStart opens the sheet fully expanded. Each show entry point calls the
 * standard show first; if that throws, it prints the error and adds the fragment through a new
 * transaction committed with state loss allowed. Both dismiss paths also allow state loss, after
 * checking that the fragment is still attached.
 */
package com.health.sleeptracker.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.health.sleeptracker.R
import com.health.sleeptracker.ext.setFullScreen
import com.health.sleeptracker.ui.sleep.monitor.sleeprecord.AddSleepTagBottomDialog

abstract class BaseBottomDialogFragment : BottomSheetDialogFragment() {
    /**
     * Must be set to true by a subclass before onStart runs; otherwise the sheet opens at its
     * default collapsed height.
     */
    protected var shouldExpand = false

    /**
     * Subclasses may override this to get the sleep-tag input theme without being that dialog
     * class.
     */
    open fun isSleepTagDialog(): Boolean = this is AddSleepTagBottomDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs here in onCreate.
        if (isSleepTagDialog()) {
            setStyle(STYLE_NORMAL, R.style.Theme_SleepTracker_Dialog_SleepTags_Input)
        } else {
            setStyle(STYLE_NORMAL, R.style.Theme_SleepTracker_Dialog_Transparent)
        }
    }

    protected abstract fun setupViews(savedInstanceState: Bundle?)
    protected abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If there is no dialog, the window step is skipped and the content view is still created.
        dialog?.window?.let {
            it.setFullScreen(false, false)
        }
        return createContentView(inflater, container)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        if (shouldExpand) {
            (view?.parent as? View)?.let { bottomSheet ->
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun dismiss() {
        // 检查Fragment是否已经被添加到FragmentManager中
        if (fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    fun dismissSafely() {
        // 检查Activity是否为空或已经销毁
        if (activity != null && !requireActivity().isDestroyed && !requireActivity().isFinishing) {
            // 检查Fragment是否已经被添加到FragmentManager中，并且没有被移除或销毁
            if (isAdded && !isDetached && !isRemoving) {
                super.dismissAllowingStateLoss()
            }
        }
    }

    // 加了异常捕获
    final override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from the normal show is printed and swallowed, and the fallback
        // transaction below is tried instead.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback: commit allowing state loss
            try {
                // Errors from this fallback are also only printed, so the caller never receives an
                // exception from show.
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
    final override fun showNow(manager: FragmentManager, tag: String?) {
        try {
            super.showNow(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            // Fallback: commit allowing state loss
            try {
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
    /**
     * Returns the commit id from the normal show or from the fallback commit; the result is 0 when
     * there is no manager or the fallback also fails.
     */
    final override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return try {
            super.show(transaction, tag)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                // The failed transaction cannot be committed again, so a new one is used.
                val manager = fragmentManager ?: return 0
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
            } catch (ex: Exception) {
                ex.printStackTrace()
                0
            }
        }
    }

    /**
     * The tag is the concrete class's simple name, the same tag showIfNotAdded uses; a null
     * manager shows nothing.
     */
    fun showDialog(fragmentManager: FragmentManager?) {
        fragmentManager?.let {
            show(it, this::class.simpleName)
        }
    }
    /**
     * Returns true only when show was actually called; it returns false for a null or destroyed
     * manager, an already added fragment, or any exception.
     */
    fun showIfNotAdded(manager: FragmentManager?): Boolean {
        return try {
            // 检查管理器是否可用
            if (manager == null || manager.isDestroyed) {
                return false
            }

            // 执行待处理的事务
            manager.executePendingTransactions()

            // 再次检查状态
            if (isAdded) {
                return false // 已经被添加
            }

            // 安全地显示
            this.show(manager, this::class.simpleName)
            true
        } catch (e: Exception) {
            false
        }
    }
}
