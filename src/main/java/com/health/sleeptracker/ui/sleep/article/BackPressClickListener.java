/*
 * Turns a click on a view into a back press by passing it straight to the held
 * OnBackPressedCallback, and does not use the clicked view.
 */
package com.health.sleeptracker.ui.sleep.article;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

public final class BackPressClickListener implements View.OnClickListener {

  public final OnBackPressedCallback backPressedCallback;

  public BackPressClickListener(OnBackPressedCallback backPressedCallback) {
    this.backPressedCallback = backPressedCallback;
  }

  @Override
  public final void onClick(View view) {
    SleepFaqActivity.Companion
        companion = SleepFaqActivity.Companion;
    this.backPressedCallback.handleOnBackPressed();
  }
}
