/*
 * Shows one quiz module picked at random and keeps it in FuncViewModel.quizModule, which is shared
 * at activity scope. initView and onResume each run on the IO dispatcher while holding pickLock.
 * Each either renders the stored module or gets a list from HealthTestRepository.quizCache, picks
 * one module and renders it. setDataUi does the rendering on the main thread and shows the empty
 * view exactly when no module is stored. A debounced tap on contentLayout runs FuncActionHandler
 * with this fragment and 12.
 */
package com.health.sleeptracker.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.health.sleeptracker.databinding.FragmentFuncSleepTestBinding
import com.health.sleeptracker.network.entity.resp.QuizModuleList
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.exit.viewmodel.FuncViewModel
import com.health.sleeptracker.ui.healthtest.HealthTestRepository
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FuncSleepTestFragment : BaseFragment<FuncViewModel>(), GoFuncMainAction {
    companion object {
        fun newInstance(callback: () -> Unit): FuncSleepTestFragment {
            val fragment = FuncSleepTestFragment()
            fragment.callback = callback
            return fragment
        }
    }

    /**
     * Same activity-scoped instance that FuncScienceFragment uses, so both fragments see each
     * other's picks.
     */
    override fun createViewModel(): FuncViewModel {
        return ViewModelProvider(requireActivity())[FuncViewModel::class.java]
    }

    var callback: (() -> Unit)? = null
    private var binding: FragmentFuncSleepTestBinding?=null

    /** Lets one load at a time pick the quiz (initView and onResume both load). */
    private val pickLock = Mutex()
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        val root= FragmentFuncSleepTestBinding.inflate(inflater,container,false)
        binding=root
        return root.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Updates the views on the main thread
    fun FuncSleepTestFragment.setDataUi() {
        // Launches a new coroutine rather than switching context, so the calling IO coroutine goes
        // on and releases pickLock without waiting for the views to update.
        lifecycleScope.launch(Dispatchers.Main) {
            // Unlike FuncScienceFragment, this both shows and hides the empty view, depending on
            // whether quizModule is null.
            binding?.let{b->
                b.emptyBinding.root.visibility=if (viewModel.quizModule==null) View.VISIBLE else View.GONE
                viewModel.quizModule?.let {q->
                    Glide.with(b.sleepImage)
                        .load(q.imgUrl)
                        .into(b.sleepImage)


                    b.sleepText.text=q.title

                }
            }
        }

    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch(Dispatchers.IO) {
            pickLock.withLock {
                // Checked under the lock, so the second of the two loads reuses the first pick
                // instead of replacing it.
                if (viewModel.quizModule!=null){
                    setDataUi()
                }else {
                    val onQuizList: (List<QuizModuleList>) -> Unit = { list ->
                        viewModel.quizModule = list.randomOrNull()
                        setDataUi()
                    }
                    // getList gets onQuizList wrapped in FuncActionHandler with 13, and its
                    // returned list is also passed straight to onQuizList. An empty list gives
                    // null from randomOrNull, and setDataUi then shows the empty view.
                    onQuizList(HealthTestRepository.quizCache.getList(FuncActionHandler(onQuizList,13), false))
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding?.apply {
            // 12 is this fragment's number. The same code is used as the quiz load but with 13.
            contentLayout.setDebouncedClickListener(
                action = FuncActionHandler(this@FuncSleepTestFragment,12)
            )
        }

        // Same load as in onResume. Whichever of the two takes pickLock first makes the pick.
        lifecycleScope.launch(Dispatchers.IO) {
            pickLock.withLock {
                if (viewModel.quizModule!=null){
                    setDataUi()
                }else {
                    val onQuizList: (List<QuizModuleList>) -> Unit = { list ->
                        viewModel.quizModule = list.randomOrNull()
                        setDataUi()
                    }
                    onQuizList(HealthTestRepository.quizCache.getList(FuncActionHandler(onQuizList,13), false))
                }
            }
        }



    }
}
