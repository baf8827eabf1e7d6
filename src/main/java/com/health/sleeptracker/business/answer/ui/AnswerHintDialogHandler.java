/*
 * Handles clicks from the answer hint dialog and back presses, choosing by type. Type 0 shows an
 * "Answer_Time" ad whose callback wraps the dialog, type 1 runs the dialog's positive-click
 * handling, and any other value forwards to an OnBackPressedCallback. The target is stored as
 * Object and cast in each branch, so it must match the type given or the cast fails.
 */
package com.health.sleeptracker.business.answer.ui;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.health.sleeptracker.ad.AdControl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnswerHintDialogHandler implements Function1 {
    public final int type;
    public final Object target;

    public AnswerHintDialogHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        View view = (View) obj;
        switch (this.type) {
            case 0:
                int defaultValue = AnswerOpenHintDialog.DEFAULT_VALUE;
                AnswerOpenHintDialog dialog = (AnswerOpenHintDialog) target;
                FragmentActivity activity = dialog.requireActivity();
                // The ad is shown only when the hosting activity is an AppCompatActivity;
                // otherwise the click has no effect.
                if (activity instanceof AppCompatActivity) {
                    AdControl.INSTANCE.showAd((AppCompatActivity) activity, "Answer_Time",
                            new DialogAdCallback(dialog));
                }
                return Unit.INSTANCE;
            case 1:
                // The dialog's static dealPositiveClick does the work, with the stored target as
                // its argument.
                AnswerOpenHintDialog.dealPositiveClick((AnswerOpenHintDialog) target);
                return Unit.INSTANCE;
            default:
                AnswerActivity.Companion companion = AnswerActivity.Companion;
                ((OnBackPressedCallback) target).handleOnBackPressed();
                return Unit.INSTANCE;
        }
    }
}
