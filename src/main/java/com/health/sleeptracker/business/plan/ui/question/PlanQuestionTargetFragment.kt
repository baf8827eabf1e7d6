/*
 * Shows the goal page of the plan questions, where any of four target items can be selected,
 * backed by the activity-scoped PlanQuestionViewModel that the other pages share. initView
 * connects each item to TargetItemClick with its index, then marks every target already stored in
 * the view model as selected, so returning to this page restores the earlier choice. observeData
 * asks the view model to work out whether next is enabled.
 */
package com.health.sleeptracker.business.plan.ui.question

import androidx.lifecycle.ViewModelProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.health.sleeptracker.business.plan.PlanRepository
import com.health.sleeptracker.business.plan.viewmodel.PlanQuestionViewModel
import com.health.sleeptracker.databinding.FragmentPlanQuestionTargetBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.ui.basers.setDebouncedClickListener

class PlanQuestionTargetFragment : BaseFragment<PlanQuestionViewModel>() {
    companion object {
        fun newInstance() = PlanQuestionTargetFragment()
    }

    /**
     * Set in createContentView; any use before that throws.
     */
    lateinit var binding: FragmentPlanQuestionTargetBinding
    /** The question flow's model, shared by the pages of the activity. */
    override fun createViewModel(): PlanQuestionViewModel =
        ViewModelProvider(requireActivity())[PlanQuestionViewModel::class.java]

    override fun initData() {}

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentPlanQuestionTargetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun observeData() {
        // Unlike the sleep-time page, which decides the enabled state itself, this page leaves
        // that decision to the view model.
        viewModel.refreshNextEnabled()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Indices 0 to 3 match item1 to item4.
        binding.item1.setDebouncedClickListener(
            TargetItemClick(binding, this, 0)
        )
        binding.item2.setDebouncedClickListener(
            TargetItemClick(binding, this, 1)
        )
        binding.item3.setDebouncedClickListener(
            TargetItemClick(binding, this, 2)
        )
        binding.item4.setDebouncedClickListener(
            TargetItemClick(binding, this, 3)
        )

        // Selection flags are only set here, never cleared. Example: if Target1 and Target3 are
        // stored, item1 and item3 are selected.
        viewModel.selectedTargets.forEach { target ->
            when (target) {
                PlanRepository.QuestionTargetType.Target1 -> binding.item1.isSelected = true
                PlanRepository.QuestionTargetType.Target2 -> binding.item2.isSelected = true
                PlanRepository.QuestionTargetType.Target3 -> binding.item3.isSelected = true
                PlanRepository.QuestionTargetType.Target4 -> binding.item4.isSelected = true
            }
        }
    }
}
