package com.health.sleeptracker.business.plan.ui.question

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.health.sleeptracker.business.plan.viewmodel.PlanQuestionViewModel
import com.health.sleeptracker.databinding.ActivityPlanQuestionBinding
import com.health.sleeptracker.databinding.LayoutPlanQuestionEndBinding
import com.health.sleeptracker.ui.base.BaseActivity
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.launch

/**
 * The sleep-plan questionnaire: five pages (goal, bedtime, sleep length, falling asleep, sleep
 * quality) shown one after another with a progress bar, then a "making your plan" countdown that
 * opens the solution screen.
 */
class PlanQuestionActivity : BaseActivity<PlanQuestionViewModel>() {

    /** Where the questionnaire was opened from; travels in the intent as its ordinal. */
    enum class Source { CardView, Report, Report28, Solution }

    lateinit var binding: ActivityPlanQuestionBinding

    val mViewBind: ActivityPlanQuestionBinding get() = binding

    /** The pages in order; currentStep indexes this list. */
    val fragments: List<Fragment> by lazy {
        listOf(
            PlanQuestionTargetFragment.newInstance(),
            PlanQuestionSleepTimeFragment.newInstance(),
            PlanQuestionSleepLongFragment.newInstance(),
            PlanQuestionSleepHardFragment.newInstance(),
            PlanQuestionSleepQualityFragment.newInstance(),
        )
    }

    /** The pages shown so far; back pops the last one. */
    val fragmentStack = ArrayList<Fragment>()

    var currentStep = 0
    var currentFragment: Fragment? = null
    var loadingAnimator: ValueAnimator? = null
    var backPressedCallback: OnBackPressedCallback? = null

    val source: Source by lazy { PlanQuestionSupplier(this, 0).invoke() as Source }

    /** The "making your plan" layer, inflated when the last page is answered. */
    val endBinding: LayoutPlanQuestionEndBinding by lazy {
        PlanQuestionSupplier(this, 1).invoke() as LayoutPlanQuestionEndBinding
    }

    override fun isAnimalRank() = true

    override fun createContentView(): View {
        binding = ActivityPlanQuestionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        val first = fragments[0]
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments
            .filter { it.id == binding.contentFrame.id }
            .forEach { transaction.remove(it) }
        transaction.add(binding.contentFrame.id, first).commit()
        currentFragment = first
        fragmentStack.add(first)
        binding.progressView.updateProgress(fragments.lastIndex, currentStep)

        backPressedCallback = onBackPressedDispatcher.addCallback(this) {
            PlanQuestionCallback(this@PlanQuestionActivity, 0).invoke(this)
        }
        binding.iconImage.setDebouncedClickListener { PlanQuestionCallback(this, 1).invoke(it) }
        binding.titleText.setDebouncedClickListener { PlanQuestionCallback(this, 2).invoke(it) }
        viewModel.nextEnabled.observe(this) { PlanQuestionCallback(this, 3).invoke(it) }
        lifecycleScope.launch { fadeOutStartView() }
    }

    override fun onDestroy() {
        loadingAnimator?.removeAllListeners()
        loadingAnimator?.cancel()
        super.onDestroy()
    }

    companion object {
        @JvmField
        val companion = this

        fun start(context: Context, source: Source) {
            context.startActivity(
                Intent(context, PlanQuestionActivity::class.java).putExtra("key_source", source.ordinal)
            )
        }
    }
}
