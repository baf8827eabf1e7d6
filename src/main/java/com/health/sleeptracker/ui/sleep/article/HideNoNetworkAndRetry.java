/*
 * Handles the retry click on the fragment's no-network layout by hiding that layout and asking the
 * fragment to reload. It is used as a Kotlin one-argument function whose argument must be a View.
 */
package com.health.sleeptracker.ui.sleep.article;

import android.view.View;

import com.health.sleeptracker.databinding.FragmentSleepFaqBinding;
import com.health.sleeptracker.databinding.LayoutCommonNoNetworkBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HideNoNetworkAndRetry implements Function1 {

  public final FragmentSleepFaqBinding binding;
  public final SleepFaqFragment fragment;

  public HideNoNetworkAndRetry(FragmentSleepFaqBinding binding, SleepFaqFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object value) {
    this.invoke((View) value);
    return Unit.INSTANCE;
  }

  public final void invoke(View it) {
    LayoutCommonNoNetworkBinding noNetworkBinding = this.binding.noNetwork;
    // The included layout binding and its root are null-checked, so a missing no-network layout
    // still lets the refresh run.
    if (noNetworkBinding != null) {
      View rootLayout = noNetworkBinding.getRoot();
      if (rootLayout != null) {
        // With GONE the layout also stops taking up space.
        rootLayout.setVisibility(View.GONE);
      }
    }
    this.fragment.refresh();
  }
}
