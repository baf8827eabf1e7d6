/*
 * Shows the event's ranking rules in a bottom sheet built in code, with no layout file.
 * newInstance stores the origin in the arguments, and createContentView reads it lazily. When the
 * origin equals "Animal", the sheet uses the animal title and rule texts; any other value gets the
 * general ones. showFragmentDialog shows the sheet through showIfNotAdded.
 */
package com.health.sleeptracker.business.sleepact.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.health.sleeptracker.R
import com.health.sleeptracker.ui.base.BaseBottomDialogFragment

/**
 * The ranking rules of the check-in event, as a bottom sheet; [from] names the ranking it was
 * opened from ("Animal" for the sleeping-animal ranking).
 */
class SleepRankFragment : BaseBottomDialogFragment() {

    /**
     * Missing arguments or a missing key give "", which falls through to the general rules.
     */
    private val from: String by lazy { arguments?.getString(KEY_FROM) ?: "" }

    override fun setupViews(savedInstanceState: Bundle?) {}

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // These are raw pixels, so the padding looks different on screens of different
            // density.
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                setText(if (from == "Animal") R.string.sleep_rank_rule_animal_title else R.string.sleep_rank_rule_title)
            })
            addView(TextView(context).apply {
                setText(if (from == "Animal") R.string.sleep_rank_rule_animal else R.string.sleep_rank_rule)
            })
        }
    }

    fun showFragmentDialog(manager: FragmentManager) {
        showIfNotAdded(manager)
    }

    companion object {
        private const val KEY_FROM = "from"

        fun newInstance(from: String): SleepRankFragment =
            SleepRankFragment().apply { arguments = Bundle().apply { putString(KEY_FROM, from) } }
    }
}
