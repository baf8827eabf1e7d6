/*
 * Shows one quiz question page. The page index comes from arguments and selects a question from
 * the view model's questionList. The page shows a "current/total" counter, the option list, the
 * module image and an optional tappable source quote. The view model is scoped to the host
 * activity, so every page reads the same list and loading state. The last page, where index equals
 * size minus one, gets an adapter flagged isLastItem, and on resume it shows frameLayout while the
 * view model is loading.
 */
package com.health.sleeptracker.ui.healthtest

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.sleeptracker.R
import com.health.sleeptracker.databinding.FragmentHealthTestingBinding
import com.health.sleeptracker.ext.getColor
import com.health.sleeptracker.ext.getStringRes
import com.health.sleeptracker.network.entity.resp.Option
import com.health.sleeptracker.network.entity.resp.QuizModuleList
import com.health.sleeptracker.ui.adapter.decoration.VerticalDividerItemDecoration
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.base.BaseViewModel
import com.health.sleeptracker.ui.bmi.BMILazyFactory
import com.health.sleeptracker.utils.DisplayUtil
import com.ui.basers.setDebouncedClickListener

class HealthTestingFragment : BaseFragment<BaseViewModel>() {

    /**
     * Scoped to the host activity, so every page fragment gets the same HealthTestingViewModel
     * instance.
     */
    private val viewModelLazy by activityViewModels<HealthTestingViewModel>()

    lateinit var mViewBind: FragmentHealthTestingBinding
    /**
     * onDestroy clears this animation's listener and drops the reference.
     */
    var animation: TranslateAnimation? = null

    companion object {
        const val KEY = "key_index"

        /**
         * The index goes in arguments, so a fragment recreated by the system keeps its page
         * position.
         */
        fun newInstance(index: Int): HealthTestingFragment {
            val args = Bundle()
            args.putInt(KEY, index)
            val fragment = HealthTestingFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * A plain field set by the pager adapter after newInstance and not saved in arguments. A
     * recreated fragment has it null, so it skips the image and the quote.
     */
    var quizModuleInfo: QuizModuleList? = null

    private var index = 0
    private var adapter: RvQuizAdapter? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentHealthTestingBinding.inflate(layoutInflater)
        return mViewBind.rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBind.frameLayout?.clearAnimation()
        this.animation?.setAnimationListener(null)
        this.animation = null
    }

    private var hasResumed = false

    override fun onResume() {
        super.onResume()
        mViewBind.recyclerView.requestLayout()
        // With five questions only index 4 matches. A null list counts as size 0, which gives -1,
        // so no page matches.
        if (index == (getQuizViewModel().questionList.list?.size ?: 0) - 1 &&
            getQuizViewModel().isLoading) {
            mViewBind.frameLayout.isVisible = true
        }
        if (!hasResumed) {
            hasResumed = true
        }
    }

    fun getQuizViewModel() = viewModelLazy

    override fun initView(savedInstanceState: Bundle?) {
        index = arguments?.getInt(KEY, 0) ?: 0
        // When the list is null, data is null and the question text and options come out empty.
        val data = getQuizViewModel().questionList.list?.get(index)
        mViewBind.let { vb ->
            vb.secondText.text = data?.content
            adapter = RvQuizAdapter(index == (getQuizViewModel().questionList.list?.size ?: 0) - 1)
            vb.recyclerView.adapter = adapter
            adapter?.setList(data?.list?.toMutableList())
            vb.recyclerView.addItemDecoration(
                VerticalDividerItemDecoration(
                    requireContext(),
                    DisplayUtil.dpToPx(12f),
                    null
                )
            )
            // Both numbers are padded to two digits: index 2 of 12 questions gives "03/12", and
            // the span colours only the first real.length characters, "03".
            val index1 = index + 1
            val real = if (index1 < 10) "0$index1" else "$index1"
            getQuizViewModel().questionList.list?.let {
                val total = if (it.size < 10) "0${it.size}" else "${it.size}"
                val spannableStringBuilder = SpannableStringBuilder("$real/$total")
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(R.color.text_600844.getColor()),
                    0,
                    real.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                vb.firstText.text = spannableStringBuilder
            }
            quizModuleInfo?.let {
                Glide.with(requireContext())
                    .load(it.imgUrl)
                    .into(vb.shapeImage)
            }
            // The text is the quiz_source label followed by the quote, and the clickable span
            // covers only the quote part. LinkMovementMethod is needed for the span to receive
            // taps.
            quizModuleInfo?.let {
                if (!it.quote.isNullOrEmpty()) {
                    val quoteClickableSpan = QuoteClickableSpan(it, this)
                    val resources = R.string.quiz_source.getStringRes()
                    val spannableString = SpannableString(resources + it.quote)
                    spannableString.setSpan(
                        quoteClickableSpan,
                        resources.length,
                        spannableString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    vb.fourthText.text = spannableString
                    vb.fourthText.movementMethod = LinkMovementMethod.getInstance()
                }
            }
            vb.thirdText.setDebouncedClickListener(HealthTestingFragmentCallback(this, 1))
        }
    }

    /**
     * The adapter is created in initView; if it is still null here, the safe call skips observing
     * and option changes are never seen.
     */
    override fun initListeners() {
        adapter?.uiObserver?.let {
            it.dataChanges.observe(
                this,
                HealthTestObserver(7, HealthTestingFragmentCallback(this, 0))
            )
        }
    }

    /**
     * Binds item_quiz rows. The check image and the card's selected state both follow
     * item.isSelect, and each card's click handler is built from the holder, this adapter, code 6
     * and the item.
     */
    class RvQuizAdapter(
        val isLastItem: Boolean
    ) : BaseQuickAdapter<Option, BaseViewHolder>(R.layout.item_quiz, null) {

        /**
         * Built lazily through the factory and cast to a nullable type, so callers must allow
         * null.
         */
        val uiObserver: UIAdapterObserver? by lazy { BMILazyFactory(11).invoke() as UIAdapterObserver? }

        override fun convert(holder: BaseViewHolder, item: Option) {
            with(holder) {
                setText(R.id.secondText, item.content.orEmpty())
                setVisible(R.id.image, item.isSelect)
                getView<View>(R.id.cardView).isSelected = item.isSelect
                getView<View>(R.id.cardView).setDebouncedClickListener(
                    androidx.room.support.UiCallbackFunction(holder, this@RvQuizAdapter, 6, item)
                )
            }
        }

    }

}
