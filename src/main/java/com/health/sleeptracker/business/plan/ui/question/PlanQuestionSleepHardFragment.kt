/*
 * Shows the sleep-difficulty question as three options and stores the chosen QuestionSleepHardType
 * in the view model shared with the activity. initView fills each option's texts and image and
 * wires a debounced click that highlights that option and records its type. observeData restores
 * the highlight from a stored type and enables the next step only when a type exists. selectOption
 * shows the chosen item's selected image, background and bold text, hides those of the others, and
 * starts a 200 ms AutoTransition on the root layout.
 */
package com.health.sleeptracker.business.plan.ui.question

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.health.sleeptracker.R
import com.health.sleeptracker.business.plan.PlanRepository.QuestionSleepHardType
import com.health.sleeptracker.business.plan.viewmodel.PlanQuestionViewModel
import com.health.sleeptracker.databinding.FragmentPlanQuestionSleepHardBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.ui.basers.setDebouncedClickListener

class PlanQuestionSleepHardFragment : BaseFragment<PlanQuestionViewModel>() {

    /** The question flow's model, shared by the pages of the activity. */
    override fun createViewModel(): PlanQuestionViewModel =
        ViewModelProvider(requireActivity())[PlanQuestionViewModel::class.java]

    /**
     * Set in createContentView; any access before that throws.
     */
    private lateinit var binding: FragmentPlanQuestionSleepHardBinding
    /**
     * Created once per fragment and reused for each selection change.
     */
    private val transition = AutoTransition().apply {
        duration = 200
    }

    companion object {
        /**
         * Takes no arguments; all answer state lives in the shared view model.
         */
        fun newInstance() = PlanQuestionSleepHardFragment()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Inflated with the fragment's own inflater and not attached to the container.
        binding = FragmentPlanQuestionSleepHardBinding.inflate(layoutInflater)
        return binding.rootLayout
    }

    override fun initView(savedInstanceState: Bundle?) {
        val itemFirst = binding.questionItemFirst
        val itemSecond = binding.questionItemSecond
        val itemThird = binding.questionItemThird
        resources.run {
            val boldFirst = QuestionSleepHardType.Hard1
            itemFirst.boldText1.setText(getString(R.string.sleep_hard_option1_1))
            itemSecond.boldText1.setText(getString(R.string.sleep_hard_option2_1))
            itemThird.boldText1.setText(getString(R.string.sleep_hard_option3_1))
            itemFirst.boldText2.setText(getString(R.string.sleep_hard_option1_2))
            itemSecond.boldText2.setText(getString(R.string.sleep_hard_option2_2))
            itemThird.boldText2.setText(getString(R.string.sleep_hard_option3_2))
            itemFirst.thinText.setText(getString(R.string.quesstion_sleep_hard_qc_1))
            itemSecond.thinText.setText(getString(R.string.quesstion_sleep_hard_qc_2))
            itemThird.thinText.setText(getString(R.string.quesstion_sleep_hard_qc_3))

            // The second item gets the op3 image and the third gets op2, while texts follow option
            // numbers 1 to 3 in order.
            itemFirst.imageView.setImageResource(R.drawable.sleephard_op1)
            itemSecond.imageView.setImageResource(R.drawable.sleephard_op3)
            itemThird.imageView.setImageResource(R.drawable.sleephard_op2)

            // Each handler passes the clicked item first and the other two as unSelect, then
            // stores its type; for example, clicking the second item hides the first and third
            // highlights and stores Hard2.
            itemFirst.linearLayout.setDebouncedClickListener {
                binding.selectOption(itemFirst.root, itemSecond.root, itemThird.root)
                // The click handlers only store the type; postNextEnabled is called from
                // observeData alone.
                viewModel.sleepHardType = boldFirst
            }
            itemSecond.linearLayout.setDebouncedClickListener {
                binding.selectOption(itemSecond.root, itemFirst.root, itemThird.root)
                viewModel.sleepHardType = QuestionSleepHardType.Hard2
            }
            itemThird.linearLayout.setDebouncedClickListener {
                binding.selectOption(itemThird.root, itemFirst.root, itemSecond.root)
                viewModel.sleepHardType = QuestionSleepHardType.Hard3
            }
        }
    }

    /**
     * Reads the current value once instead of observing it; a stored type, such as Hard3,
     * highlights the third item again.
     */
    override fun observeData() {
        val type = viewModel.sleepHardType
        type?.let {
            val itemFirst = binding.questionItemFirst
            val itemSecond = binding.questionItemSecond
            val itemThird = binding.questionItemThird
            when (it) {
                QuestionSleepHardType.Hard1 -> binding.selectOption(itemFirst.root, itemSecond.root, itemThird.root)
                QuestionSleepHardType.Hard2 -> binding.selectOption(itemSecond.root, itemFirst.root, itemThird.root)
                QuestionSleepHardType.Hard3 -> binding.selectOption(itemThird.root, itemFirst.root, itemSecond.root)
            }
        }
        // On first entry the type is null, so the next step stays disabled.
        viewModel.postNextEnabled(type != null)
    }

    // Marks the selected option, collapses the others and animates the change.
    fun FragmentPlanQuestionSleepHardBinding.selectOption(selected: View, vararg unSelect: View) {
        val img1 = selected.findViewById<ImageView>(R.id.image_select)
        val bg1 = selected.findViewById<LinearLayout>(R.id.bg_select)
        val boldText1 = selected.findViewById<TextView>(R.id.bold_text1)
        // The visual update is skipped when the chosen item's bg_select already reports selected;
        // the transition below starts in both cases.
        if (!bg1.isSelected) {
            img1.isSelected = true
            bg1.visibility = View.VISIBLE
            boldText1.visibility = View.VISIBLE
            // Every other item loses its selected image, background and bold text; the calls in
            // this fragment always pass two such views.
            unSelect.forEach {
                val img2 = it.findViewById<ImageView>(R.id.image_select)
                val bg2 = it.findViewById<LinearLayout>(R.id.bg_select)
                val boldText2 = it.findViewById<TextView>(R.id.bold_text1)
                img2.isSelected = false
                bg2.visibility = View.GONE
                boldText2.visibility = View.GONE
            }
        }
        TransitionManager.beginDelayedTransition(rootLayout, transition)
    }

    override fun initListeners() {

    }
}
