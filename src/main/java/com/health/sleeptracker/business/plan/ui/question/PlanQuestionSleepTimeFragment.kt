/*
 * Runs one page of the plan questions, where the user picks one of three sleep-time options,
 * backed by the activity-scoped PlanQuestionViewModel that the other pages share. initView fills
 * each option's texts and image and sends its clicks to SleepTimeItemClick along with the option's
 * index. observeData restores the stored choice from the view model and enables next only when a
 * choice exists. selectOption expands the chosen row, collapses the other two and runs the
 * fragment's shared transition.
 */
package com.health.sleeptracker.business.plan.ui.question

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.health.sleeptracker.R
import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.business.plan.viewmodel.PlanQuestionViewModel
import com.health.sleeptracker.databinding.FragmentPlanQuestionSleepTimeBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.ui.basers.setDebouncedClickListener

class PlanQuestionSleepTimeFragment : BaseFragment<PlanQuestionViewModel>() {
    companion object {
        fun newInstance() = PlanQuestionSleepTimeFragment()
    }

    /**
     * Set in createContentView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentPlanQuestionSleepTimeBinding
    /** The question flow's model, shared by the pages of the activity. */
    override fun createViewModel(): PlanQuestionViewModel =
        ViewModelProvider(requireActivity())[PlanQuestionViewModel::class.java]

    /**
     * A single 200 ms transition, reused for every selection change on this page.
     */
    val transition = AutoTransition().apply { duration = 200 }

    override fun initData() {}

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflates with the fragment's own layoutInflater and does not attach the view to
        // container.
        binding = FragmentPlanQuestionSleepTimeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Passes the stored option first and the other two as rows to collapse. Example: Time2 expands
     * item2 and collapses item1 and item3.
     */
    override fun observeData() {
        val selected = viewModel.sleepTimeType
        when (selected) {
            PlanRepository.QuestionSleepTimeType.Time1 -> selectOption(
                binding.item1.root, binding.item2.root, binding.item3.root
            )

            PlanRepository.QuestionSleepTimeType.Time2 -> selectOption(
                binding.item2.root, binding.item1.root, binding.item3.root
            )

            PlanRepository.QuestionSleepTimeType.Time3 -> selectOption(
                binding.item3.root, binding.item1.root, binding.item2.root
            )

            // With no answer stored yet, every row keeps its layout state.
            null -> {}
        }
        // Next stays disabled until a sleep-time type has been stored.
        viewModel.postNextEnabled(selected != null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each option gets two bold lines, a thin line and an image from fixed resource ids, in
        // the order item1, item2, item3.
        binding.item1.boldText1.text =
            resources.getString(2130773501)
        binding.item2.boldText1.text =
            resources.getString(2130773502)
        binding.item3.boldText1.text =
            resources.getString(2130773503)

        binding.item1.boldText2.text =
            resources.getString(2130773504)
        binding.item2.boldText2.text =
            resources.getString(2130773505)
        binding.item3.boldText2.text =
            resources.getString(2130773506)

        binding.item1.thinText.text = resources.getString(2130773491)
        binding.item2.thinText.text = resources.getString(2130773492)
        binding.item3.thinText.text = resources.getString(2130773493)

        binding.item1.imageView.setImageResource(2131298791)
        binding.item2.imageView.setImageResource(2131298789)
        binding.item3.imageView.setImageResource(2131298792)

        // The index passed with each click, 0 to 2, matches item1 to item3.
        binding.item1.linearLayout.setDebouncedClickListener(
            SleepTimeItemClick(this, binding, 0)
        )
        binding.item2.linearLayout.setDebouncedClickListener(
            SleepTimeItemClick(this, binding, 1)
        )
        binding.item3.linearLayout.setDebouncedClickListener(
            SleepTimeItemClick(this, binding, 2)
        )
    }


    // Expands the chosen option and collapses the others
    fun selectOption(root: View, vararg rootList: View) {
        // These views are looked up by id inside the given row, so every row must use the same
        // item layout.
        val still = root.findViewById<View>(R.id.viewStill)
        val date = root.findViewById<View>(R.id.linearDate)
        val bedTime = root.findViewById<View>(R.id.frame)
        // Skipped when the row's date block is already flagged as selected; otherwise the chosen
        // row is shown and every other row is hidden.
        if (!date.isSelected) {
            still.isSelected = true
            date.visibility = View.VISIBLE
            bedTime.visibility = View.VISIBLE

            rootList.forEach {
                it.findViewById<View>(R.id.viewStill).isSelected = false
                it.findViewById<View>(R.id.linearDate).visibility = View.GONE
                it.findViewById<View>(R.id.frame).visibility = View.GONE
            }
        }
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transition)
    }
}
