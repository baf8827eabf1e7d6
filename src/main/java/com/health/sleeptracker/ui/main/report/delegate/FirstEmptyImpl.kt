/*
 * Sets up the empty first-report section. initUi stores the binding, sets the spacer once, and
 * registers a SleepEvent handler on the app-wide event bus. It also starts player-flow collectors
 * that call updateEmptyVisibility again. Both fields are lateinit, so updateEmptyVisibility must
 * not run before initUi.
 */
package com.health.sleeptracker.ui.main.report.delegate

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.health.sleeptracker.databinding.LayoutReportFirstEmptyBinding
import com.health.sleeptracker.event.SleepEvent
import com.health.sleeptracker.player.MusicPlayerManager
import com.health.sleeptracker.player.multiple.MultiplePlayersManager
import com.health.sleeptracker.ui.base.BaseFragment
import com.health.sleeptracker.ui.main.articles.widget.DispatchingLambda
import com.health.sleeptracker.ui.sleep.music.view.MusicPlayControlViewNew
import com.ui.basers.setDebouncedClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FirstEmptyImpl : IFirstEmpty {
  lateinit var emptyReport: IEmptyReport
  lateinit var llEmptyBinding: LayoutReportFirstEmptyBinding

  // The spacer is only shown while some music is playing.
  fun updateEmptyVisibility() {
    // When the body is GONE, the spacer keeps whatever visibility it last had.
    if (llEmptyBinding.body.visibility != View.GONE) {

      llEmptyBinding.spacer.visibility =
        if (MusicPlayControlViewNew.PLAY_TYPE_NONE == MusicPlayControlViewNew.playType) {
          View.GONE
        } else {
          View.VISIBLE
        }
    }
  }

  fun initUi(
    fragment: Fragment,
    binding: LayoutReportFirstEmptyBinding,
    scrollView: NestedScrollView,
    emptyReport: IEmptyReport
  ) {
    this.emptyReport = emptyReport
    this.llEmptyBinding = binding

    updateEmptyVisibility()
    // The cast throws ClassCastException if the fragment is not a BaseFragment.
    val uiEventHandler = UiActionHandler(binding, (fragment as BaseFragment<*>), 0)
    ApplicationScopeViewModelProvider.getApplicationScopeViewModel<EventBusCore>().observeEvent(
      fragment,
      SleepEvent::class.java.name,
      Lifecycle.State.CREATED,
      Dispatchers.Main.immediate,
      false,
      uiEventHandler,
    )

    // Each collect suspends for as long as its flow runs. Each one therefore gets its own child
    // coroutine, because run in sequence the later collectors would never start. All of them are
    // cancelled when the fragment's view is destroyed.
    fragment.viewLifecycleOwner.lifecycleScope.launch {
      launch {
        MusicPlayerManager.playerController.pauseFlow.collect {
          // Refresh only when playback stops (pauses), not when it starts.
          if (it) {
            updateEmptyVisibility()
          }
        }
      }

      launch {
        MultiplePlayersManager.controllerStateFlow.collect {
          // Only a false state triggers a refresh.
          if (!it) {
            updateEmptyVisibility()
          }
        }
      }

      launch {
        // Every emission refreshes, whatever its value.
        MusicPlayerManager.playerController.clearFlow.collect {
          updateEmptyVisibility()
        }
      }

      launch {
        MultiplePlayersManager.controllerFlow.collect {
          updateEmptyVisibility()
        }
      }
    }

    binding.valueView.setDebouncedClickListener(DispatchingLambda(this, 3))

    // Touches on the body are forwarded to the scroll view, so dragging the body also scrolls the
    // page.
    binding.body.setOnTouchListener(ReportTouchListener(scrollView, 0))
  }
}
