/*
 * Shows a hint built from AnswerRepository.nightWindowText and sends taps on its content and its
 * hint image to AnswerHintDialogHandler, with mode 0 and mode 1. onCreateView stores the binding
 * in _binding, and onViewCreated returns early if it is null. dealPositiveClick and dismissDialog
 * both close the dialog through dismiss.
 */
package com.health.sleeptracker.business.answer.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.sleeptracker.R
import com.health.sleeptracker.business.answer.AnswerRepository
import com.health.sleeptracker.databinding.DialogAnswerOpenHintBinding
import com.health.sleeptracker.ui.base.BaseDialogFragment
import com.ui.basers.setDebouncedClickListener

class AnswerOpenHintDialog : BaseDialogFragment() {
    private var _binding: DialogAnswerOpenHintBinding? = null

    companion object {
        /**
         * Content taps use this mode; it has the same value as DEFAULT_VALUE.
         */
        private const val DEFAULT_MODE = 0

        /** The default mode (read by AnswerHintDialogHandler). */
        const val DEFAULT_VALUE: Int = 0
        fun newInstance(): AnswerOpenHintDialog {
            return AnswerOpenHintDialog()
        }

        /** The hint image's tap (AnswerHintDialogHandler kind 1): closes the dialog. */
        @JvmStatic
        fun dealPositiveClick(dialog: AnswerOpenHintDialog) {
            dialog.dismissDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = DialogAnswerOpenHintBinding.inflate(inflater, container, false)
        // _binding was assigned on the line above, so !! cannot throw here.
        return _binding!!.root
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        val binding = _binding ?: return
        // Fills the answer_hint string with "20:00-02:00" as its argument.
        val hint = getString(R.string.answer_hint, AnswerRepository.nightWindowText)
        binding.confirmText.text = hint
        binding.contentLayout.setDebouncedClickListener(
            AnswerHintDialogHandler(this, DEFAULT_MODE)
        )
        binding.hintImage.setDebouncedClickListener(AnswerHintDialogHandler(this, 1))
    }

    fun dismissDialog() {
        // 取消对话框时的操作
        super.dismiss()
    }
}
