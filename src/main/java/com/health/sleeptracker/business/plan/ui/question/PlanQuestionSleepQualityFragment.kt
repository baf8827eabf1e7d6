/*
 * Presents a sleep-quality question as three selectable cards. Clicking a card stores the matching
 * QuestionSleepQualityType in the activity-scoped view model, marks that card, clears the marks on
 * the other two and enables Next. observeData restores the mark from the stored type and enables
 * Next only when a type is stored. showSelected toggles three child views, found by id inside each
 * card, and runs a shared transition on the root layout.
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
import com.health.sleeptracker.databinding.FragmentPlanQuestionSleepQualityBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.ui.basers.setDebouncedClickListener

/**
 * Question page where the answer is one of three cards, and Next stays disabled until one is
 * chosen.
 */
class PlanQuestionSleepQualityFragment() : BaseFragment<PlanQuestionViewModel>() {
    private lateinit var binding: FragmentPlanQuestionSleepQualityBinding

    /** The question flow's model, shared by the pages of the activity. */

    override fun createViewModel(): PlanQuestionViewModel =

        ViewModelProvider(requireActivity())[PlanQuestionViewModel::class.java]

    /**
     * One transition instance with a 200 ms duration, reused for every selection change.
     */
    private val transition = AutoTransition().apply {
        duration = 200
    }

    companion object {

        fun newInstance(): PlanQuestionSleepQualityFragment {
            return PlanQuestionSleepQualityFragment()
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentPlanQuestionSleepQualityBinding.inflate(layoutInflater)
        return binding.root
    }

    fun initViewModels() {

    }

    /**
     * Fills each card's texts and emoji image and wires a debounced click listener to each card.
     */
    override fun initView(savedInstanceState: Bundle?) {
        with(binding) {
            with(item1) {
                with(item2) {
                    with(item3) {

                        item1.boldText1.text = resources.getString(R.string.tv_question_cost)
                        item2.boldText1.text = resources.getString(R.string.tv_question_life)
                        item3.boldText1.text = resources.getString(R.string.tv_question_life)

                        item1.boldText2.text = resources.getString(R.string.tv_question_always)
                        item2.boldText2.text = resources.getString(R.string.tv_question_sometimes)
                        item3.boldText2.text = resources.getString(R.string.tv_question_every_day)

                        item1.thinText.text = resources.getString(R.string.tv_question_quality_1)
                        item2.thinText.text = resources.getString(R.string.tv_question_quality_2)
                        item3.thinText.text = resources.getString(R.string.tv_question_quality_3)

                        item1.imageView.setImageResource(R.mipmap.ic_question_emoji_1)
                        item2.imageView.setImageResource(R.mipmap.ic_question_emoji_2)
                        item3.imageView.setImageResource(R.mipmap.ic_question_emoji_3)

                        // Each listener stores its type first, then updates the marks, then
                        // enables Next.
                        item1.linearLayout.setDebouncedClickListener {
                            viewModel.sleepQualityType = PlanRepository.QuestionSleepQualityType.Quality1
                            // The first argument is the card to mark; the rest are cleared.
                            showSelected(item1.root, item2.root, item3.root)
                            viewModel.postNextEnabled(true)
                        }

                        item2.linearLayout.setDebouncedClickListener {
                            viewModel.sleepQualityType = PlanRepository.QuestionSleepQualityType.Quality2
                            showSelected(item2.root, item1.root, item3.root)
                            viewModel.postNextEnabled(true)
                        }

                        item3.linearLayout.setDebouncedClickListener {
                            viewModel.sleepQualityType = PlanRepository.QuestionSleepQualityType.Quality3
                            showSelected(item3.root, item1.root, item2.root)
                            viewModel.postNextEnabled(true)
                        }

                    }
                }
            }
        }
    }



    /**
     * Rebuilds the visible selection from the stored type, for example when the page is shown
     * again after navigating back.
     */
    override fun observeData() {
        with(viewModel) {
            val sleepQualityType = viewModel.sleepQualityType

            // Stays false when no type is stored or it matches none of the three, leaving Next
            // disabled.
            var select: Boolean = false
            when (sleepQualityType) {
                PlanRepository.QuestionSleepQualityType.Quality1 -> {
                    showSelected(
                        binding.item1.root,
                        binding.item2.root,
                        binding.item3.root
                    )
                    select = true
                }

                PlanRepository.QuestionSleepQualityType.Quality2 -> {
                    showSelected(
                        binding.item2.root,
                        binding.item1.root,
                        binding.item3.root
                    )
                    select = true
                }

                PlanRepository.QuestionSleepQualityType.Quality3 -> {
                    showSelected(
                        binding.item3.root,
                        binding.item1.root,
                        binding.item2.root
                    )
                    select = true
                }

                else -> {}
            }
            // Next is enabled only when one of the three cards was marked.
            postNextEnabled(select)
        }
    }


    /**
     * Each card root must contain views with ids iv_icon_select_1, iv_icon_select and
     * iv_icon_color. A missing one yields null, and setting a property on it throws.
     */
    fun showSelected(
        selectedLayout: View,
        vararg deselectedItems: View
    ) {
        val selectIconView = selectedLayout.findViewById<View>(R.id.iv_icon_select_1)
        val selectImageView = selectedLayout.findViewById<View>(R.id.iv_icon_select)
        val iconColorView = selectedLayout.findViewById<View>(R.id.iv_icon_color)

        // Changes are applied only when the chosen card's iv_icon_select view is not in the
        // selected state; otherwise no views change.
        if (!selectImageView.isSelected) {
            selectIconView.isSelected = true
            selectImageView.visibility = View.VISIBLE
            iconColorView.visibility = View.VISIBLE


            // Cleared cards hide their mark views with GONE, so those views take no layout space.
            deselectedItems.forEach { item ->
                val itemIcon = item.findViewById<View>(R.id.iv_icon_select_1)
                val imageView = item.findViewById<View>(R.id.iv_icon_select)
                val colorView = item.findViewById<View>(R.id.iv_icon_color)

                itemIcon.isSelected = false
                imageView.visibility = View.GONE
                colorView.visibility = View.GONE
            }
        }
        // Starts the shared transition on the fragment's root layout, which is cast to ViewGroup.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, transition)
    }


}
