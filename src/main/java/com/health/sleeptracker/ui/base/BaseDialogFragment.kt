package com.health.sleeptracker.ui.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the centred dialogs. A subclass supplies its content through one of [createView],
 * [onCreateView] (two arguments) or [createContentView], and sets its views up in [initView],
 * [initViews] or [onViewCreated] (one argument); each of those runs once the view exists.
 * The window has a transparent background so the layout draws its own card.
 */
abstract class BaseDialogFragment : DialogFragment() {

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initViews(savedInstanceState: Bundle?) {}

    open fun onViewCreated(savedInstanceState: Bundle?) {}

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createView(inflater, container)
            ?: onCreateView(inflater, container)
            ?: createContentView(inflater, container)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initViews(savedInstanceState)
        onViewCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** Shows the dialog unless the manager already saved its state or one with [tag] is showing. */
    fun showSafely(manager: FragmentManager, tag: String?) {
        if (manager.isStateSaved || (tag != null && manager.findFragmentByTag(tag) != null)) return
        show(manager, tag)
    }

    /** Shows the dialog unless it is already added; false when it could not be shown. */
    fun showIfNotAdded(manager: FragmentManager?): Boolean {
        if (manager == null || isAdded || manager.isStateSaved) return false
        show(manager, javaClass.simpleName)
        return true
    }

    /** Shows the dialog when it is not already added (tag = class simple name). */
    fun showDialog(fragmentManager: FragmentManager?) {
        showIfNotAdded(fragmentManager)
    }

    /** Shows the dialog with the class simple name as tag. */
    fun show(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

    /** Dismissal allows state loss, so dismissing after onSaveInstanceState does not throw. */
    override fun dismiss() {
        if (isAdded) {
            super.dismissAllowingStateLoss()
        }
    }
}
