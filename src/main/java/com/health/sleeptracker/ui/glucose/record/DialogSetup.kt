package com.health.sleeptracker.ui.glucose.record

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.health.sleeptracker.R

/** Explanation dialogs of the tracker pages. */
object DialogSetup {
    object Glucose {
        /** What the blood-sugar record list shows and how its levels are judged. */
        object More {
            fun show(context: Context) {
                AlertDialog.Builder(context)
                    .setTitle(R.string.bs_record_info_title)
                    .setMessage(R.string.bs_record_info_message)
                    .setPositiveButton(R.string.got_it, null)
                    .show()
            }
        }
    }
}
