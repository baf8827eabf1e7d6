/*
 * Shows one sleep article picked at random and keeps that pick in an activity-scoped
 * FuncViewModel, so it stays the same when the view is rebuilt or the fragment resumes. initView
 * and onResume both run the same load on the IO dispatcher. Each load stores an article only if
 * none is stored yet, then switches to the main thread to fill in the image, title and body text.
 * It skips that step if the view is gone by then. A debounced tap on contentLayout runs
 * FuncActionHandler with this fragment and the number 10.
 */
package com.health.sleeptracker.ui.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.health.sleeptracker.databinding.FragmentFuncScienceBinding
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.exit.viewmodel.FuncViewModel
import com.health.sleeptracker.ui.sleep.article.SleepArticlesRepository
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FuncScienceFragment : BaseFragment<FuncViewModel>(), GoFuncMainAction {

    companion object {
        /**
         * Stores the callback in the public field on the new instance, not in the arguments
         * Bundle.
         */
        fun newInstance(callback: () -> Unit): FuncScienceFragment {
            val fragment = FuncScienceFragment()
            fragment.callback = callback
            return fragment
        }
    }

    var callback: (() -> Unit)? = null

    override fun createViewModel(): FuncViewModel {
        // Scoped to the activity, so fragments of the same activity that use FuncViewModel share
        // sleepArticle and quizModule. requireActivity throws if the fragment is not attached.
        return ViewModelProvider(requireActivity())[FuncViewModel::class.java]
    }

    /**
     * Non-null only between createContentView and onDestroyView. The coroutines read it through
     * binding?.let, so a load that finishes after the view is destroyed leaves the UI alone.
     */
    private var binding: FragmentFuncScienceBinding?=null

    /** Lets one load at a time pick the article (initView and onResume both load). */
    private val pickLock = Mutex()
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        // attachToParent is false because the fragment system adds the returned root view to the
        // container itself.
        val root=FragmentFuncScienceBinding.inflate(inflater,container,false)
        binding=root
        return root.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, so the fragment does not keep them
        // while it lives on without a view.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(Dispatchers.IO) {
            pickLock.withLock {
                // The null check sits inside the lock, so whichever load runs second finds the
                // first pick and keeps it. For example, if initView stores article A, onResume
                // sees a non-null value and renders A again instead of picking another.
                if (viewModel.sleepArticle==null){
                    // randomOrNull() leaves it null if the second component of the result is
                    // empty.
                    viewModel.sleepArticle= SleepArticlesRepository.getRecommendList(10, null).second.randomOrNull()
                }
            }
            // The views may only be touched on the main thread. The repository call ran on IO
            // above.
            withContext(Dispatchers.Main){
                // If no article was found, nothing here runs and emptyState keeps the visibility
                // the layout gives it.
                binding?.let {c->
                    viewModel.sleepArticle?.let{ a->
                        c.emptyState.root.visibility=View.GONE
                        // Glide.with(view) ties the image request to the lifecycle of that view.
                        Glide.with(c.imageView)
                            .load(a.imgUrl)
                            .into(c.imageView)

                        c.secondText.text=a.title

                        c.firstText.text=a.content
                    }
                }
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            // Every Func fragment passes its own number to FuncActionHandler: 10 here, 11 to 15 in
            // the others.
            contentLayout.setDebouncedClickListener(
                action = FuncActionHandler(this@FuncScienceFragment,10)
            )
        }

        lifecycleScope.launch(Dispatchers.IO) {
            pickLock.withLock {
                if (viewModel.sleepArticle==null){
                    viewModel.sleepArticle= SleepArticlesRepository.getRecommendList(10, null).second.randomOrNull()
                }
            }
            withContext(Dispatchers.Main){
                binding?.let {c->
                    viewModel.sleepArticle?.let{ a->
                        c.emptyState.root.visibility=View.GONE
                        Glide.with(c.imageView)
                            .load(a.imgUrl)
                            .into(c.imageView)

                        c.secondText.text=a.title

                        c.firstText.text=a.content
                    }
                }
            }
        }



    }
}
