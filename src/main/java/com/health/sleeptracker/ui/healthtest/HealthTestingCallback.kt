/*
 * Handles the quiz-answering screen's actions, with the branch fixed at construction choosing one.
 * Branches 0 to 2 load questions on an IO coroutine and show or hide the loading dialog; 3, 4 and
 * 6 move back a page, leave, or move forward; 5 builds the question pager from a loaded list; 7
 * closes the topic page and opens the matching result screen. Any other branch shows the
 * no-network view, which branch 5 hides again.
 */
package com.health.sleeptracker.ui.healthtest

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.R
import com.health.sleeptracker.event.CloseHealthTestTopicPage
import com.health.sleeptracker.network.entity.resp.QuestionList
import com.health.sleeptracker.track.EventReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HealthTestingCallback(val host: HealthTestingActivity, val branch: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(branch){
            0 -> {
                (host.viewModel as HealthTestingViewModel).also { vm ->
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        vm.loadDataFromServer()
                    }
                }
                return
            }
            1 -> {
                host.showLoading(host.getString(R.string.loading_data))
                return
            }
            2 -> {
                host.dismissLoading()
                return
            }
            3 -> {
                EventReport.reportEventToAll("HealthTest_Answering_Previous_Click")
                host.switchPage(false)
                return
            }
            4 -> {
                host.onBackPressed()
                return
            }
            5 -> {
                // The argument is cast, so this branch must be invoked with a QuestionList.
                val it = value as QuestionList
                host.mViewBind.notNetBinding.root.visibility = View.GONE
                // With a null list the pager is left unset; the progress max is the last question
                // index, so ten questions give a range of 0 to 9.
                it.list?.also { questions ->
                    host.mViewBind.progressBar.setMax(questions.size - 1)
                    host.mViewBind.pager.let {
                        // Triple the pager's touch slop so accidental swipes are ignored
                        try {
                            // Private fields of ViewPager2 and RecyclerView are read by
                            // reflection; any failure is swallowed so the pager is still
                            // configured below.
                            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
                            recyclerViewField.isAccessible = true
                            val recyclerView = recyclerViewField[it] as RecyclerView
            
                            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
                            touchSlopField.isAccessible = true
                            val touchSlop = touchSlopField[recyclerView] as Int
                            touchSlopField[recyclerView] = touchSlop * 3
                        } catch (e: Exception) {
                        }
            
                        // Swiping is turned off, so pages change only through switchPage; up to
                        // four pages on each side stay built.
                        it.isUserInputEnabled = false
                        it.offscreenPageLimit = 4
                        it.adapter = HealthTestingPagerAdapter(host, questions)
                    }
                }
                return
            }
            6 -> {
                host.switchPage(true)
                return
            }
            7 -> {
                // The close event is posted on the application-scope bus keyed by the event class
                // name, so subscribers to that name receive it after this screen finishes.
                host.finish()
                (ApplicationScopeViewModelProvider.getApplicationScopeViewModel() as EventBusCore)
                    .postEvent(CloseHealthTestTopicPage(), CloseHealthTestTopicPage::class.java.name)
                if ((host.viewModel as HealthTestingViewModel).quizTopicInfo.isMBTI) {
                    HealthTestResultMBTIActivity.open(host)
                } else {
                    // This throws if quizModuleInfo is null when a non-MBTI result is opened.
                    HealthTestResultActivity.open(
                        host,
                        quizModuleInfo = host.quizModuleInfo!!,
                        type = (host.viewModel as HealthTestingViewModel).quizTopicInfo.type
                    )
                }
                return
            }
            else -> {
                host.mViewBind.notNetBinding.root.visibility = View.VISIBLE
                return
            }
        }
    }
}
