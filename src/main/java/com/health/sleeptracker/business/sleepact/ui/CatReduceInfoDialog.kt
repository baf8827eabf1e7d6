package com.health.sleeptracker.business.sleepact.ui

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.health.sleeptracker.R

/**
 * Explains why a sleeping animal's count went down (nights that no longer qualify are taken off).
 */
class CatReduceInfoDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.animal_reduce_info_title)
            .setMessage(R.string.animal_reduce_info)
            .setPositiveButton(R.string.ok, null)
            .create()
}
