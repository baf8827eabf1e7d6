/*
 * Presents a sleep-duration question as a number picker. Each picked value maps to a
 * QuestionSleepLongType, whose label is shown in the value text. The type's slot on a four-colour
 * gradient line sets the icon's horizontal bias and the tint of the text and icon. The picker
 * starts from sleepLong in the activity-scoped view model, and each change writes back to it, so
 * the answer is kept across the question pages.
 */
package com.health.sleeptracker.business.plan.ui.question

import androidx.lifecycle.ViewModelProvider
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.health.sleeptracker.R
import com.health.sleeptracker.business.plan.PlanRepository.QuestionSleepLongType
import com.health.sleeptracker.business.plan.viewmodel.PlanQuestionViewModel
import com.health.sleeptracker.databinding.FragmentPlanQuestionSleepLongBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.library.picker.time.DateTimeConfig

/**
 * Question page whose only input is the duration picker, so Next is offered without waiting for a
 * choice.
 */
class PlanQuestionSleepLongFragment() : BaseFragment<PlanQuestionViewModel>() {
    private lateinit var binding: FragmentPlanQuestionSleepLongBinding

    /** The question flow's model, shared by the pages of the activity. */

    override fun createViewModel(): PlanQuestionViewModel =

        ViewModelProvider(requireActivity())[PlanQuestionViewModel::class.java]

    companion object {

        fun newInstance(): PlanQuestionSleepLongFragment {
            return PlanQuestionSleepLongFragment()
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentPlanQuestionSleepLongBinding.inflate(layoutInflater)
        return binding.root
    }

    fun initViewModels() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        // The four colours pair, in order, with the four stop positions set on the gradient line
        // below.
        val colorArray = intArrayOf(
            resources.getColor(R.color.q_sleep_long_1), resources.getColor(R.color.q_sleep_long_2),
            resources.getColor(R.color.q_sleep_long_3), resources.getColor(R.color.q_sleep_long_4)
        )

        binding.gradientLine.colors = colorArray
        // The quarter boundaries at 0.25, 0.5 and 0.75 fall between these stops, so the tint
        // picked for a type is a blend of neighbouring colours.
        binding.gradientLine.positions = floatArrayOf(0.0f, 0.375f, 0.625f, 1.0f)
        // Redraws the line so the new colours and stops take effect.
        binding.gradientLine.invalidate()

        val timeConfig = DateTimeConfig.numberFormatter


        binding.durationPicker.apply {
            formatter = timeConfig
            // The stored value is set before the listener is attached, so the explicit call after
            // this block performs the first update.
            value = viewModel.sleepLong
            setOnValueChangedListener { _, _, newVal ->
                updateSelection(newVal)
            }
        }

        updateSelection(binding.durationPicker.value)
    }

    fun updateSelection(value: Int) {
        // Picks the first type whose indices contain the value; a value outside every type falls
        // back to Normal.
        val type = QuestionSleepLongType.types.firstOrNull { it.indices.contains(value) }
            ?: QuestionSleepLongType.Normal

        // Each type covers a quarter of the gradient line; the bias points at the value's slot inside it
        val horizontalBias = when (type) {
            // Each branch centres the value in its slot as start + quarter / (2n) * (2i + 1); e.g.
            // a type with two values puts index 1 of Less at 0.25 + 0.25 / 4 * 3 = 0.4375. An
            // absent value sits mid-quarter.
            QuestionSleepLongType.Little -> {
                val index = type.indices.indexOf(value)
                if (index == -1) {
                    0 + (0.25f - 0) / 2

                } else if (index == 0) {
                    // The first Little value is pinned to the left edge rather than centred in its
                    // slot.
                    0f
                } else {
                    0 + (0.25f - 0) / (type.indices.size * 2) * (index * 2 + 1)
                }
            }
            QuestionSleepLongType.Less -> {
                val index = type.indices.indexOf(value)
                if (index == -1) {
                    0.25f + (0.5f - 0.25f) / 2
                } else {
                    0.25f + (0.5f - 0.25f) / (type.indices.size * 2) * (index * 2 + 1)
                }
            }
            QuestionSleepLongType.Normal -> {
                val index = type.indices.indexOf(value)
                if (index == -1) {
                    0.5f + (0.75f - 0.5f) / 2
                } else {
                    0.5f + (0.75f - 0.5f) / (type.indices.size * 2) * (index * 2 + 1)
                }
            }
            else -> {
                val index = type.indices.indexOf(value)
                if (index == -1) {
                    // The last type pins both an absent value and its last value to the right
                    // edge.
                    1f
                } else if (index == type.indices.size - 1) {
                    1f
                } else {
                    0.75f + (1.0f - 0.75f) / (type.indices.size * 2) * (index * 2 + 1)
                }
            }
        }

        val text = resources.getString(type.textRes)
        binding.valueText.text = text

        try {
            // colorAt returns a colour string, and Color.parseColor throws
            // IllegalArgumentException when it is not a recognised format.
            val color = binding.gradientLine.colorAt(horizontalBias)
            binding.valueText.setTextColor(Color.parseColor(color))
            binding.iconImage.setColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
        } catch (e: Exception) {
            // keep the previous colors if the gradient color can't be parsed
        }

        // The bias moves the icon along its horizontal constraints; the params are assigned back
        // so the view is laid out again.
        val params = binding.iconImage.layoutParams as ConstraintLayout.LayoutParams
        params.horizontalBias = horizontalBias
        binding.iconImage.layoutParams = params

        // Stores every shown value, including the initial one, in the shared model.
        viewModel.sleepLong = value
    }

    override fun observeData() {
        // Enables Next as soon as data is observed, since the picker always holds a value.
        viewModel.postNextEnabled(true)
    }

}
