/*
 * One Function1 class serves three story-screen actions. The kind decides both how the captured
 * target is cast and what the argument means. Kind 0 treats the target as the story details
 * binding and toggles the intro's line limit, reporting an analytics event for each direction.
 * Kind 1 calls an OnBackPressedCallback, and any other kind passes the argument, as a List, to a
 * StoryFragmentEventHandler. Each branch returns Unit.
 */
package com.health.sleeptracker.business.story.ui;

import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;

import com.health.sleeptracker.databinding.ActivityStoryDetailsBinding;
import com.health.sleeptracker.track.EventReport;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoryClickHandler implements Function1 {
    public final int kind;
    /**
     * Typed as Object because its class depends on kind; a mismatched pairing fails the cast when
     * invoke runs.
     */
    public final Object target;

    public StoryClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                StoryDetailsActivity.Companion companion = StoryDetailsActivity.Companion;
                ActivityStoryDetailsBinding binding = (ActivityStoryDetailsBinding) target;
                int maxLines = binding.introText.getMaxLines();
                TextView toggleText = binding.introToggleText;
                AppCompatTextView introText = binding.introText;
                // Toggles the intro between collapsed (3 lines) and expanded
                if (maxLines == 3) {
                    EventReport.reportEventToAll(EventReport.INSTANCE, "Story_Home_Book_IntroMore_Click");
                    // The label is set from a resource id, and the collapse branch uses a
                    // different id.
                    toggleText.setText(2130773737);
                    // 100 lines serves as the expanded limit, so an intro longer than that is
                    // still cut off.
                    introText.setMaxLines(100);
                    introText.requestLayout();
                } else {
                    EventReport.reportEventToAll(EventReport.INSTANCE, "Story_Home_Book_IntroClose_Click");
                    toggleText.setText(2130773360);
                    introText.setMaxLines(3);
                    introText.requestLayout();
                }
                return Unit.INSTANCE;
            case 1:
                OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) target;
                // The callback is invoked directly, not through a back-press dispatcher.
                onBackPressedCallback.handleOnBackPressed();
                return Unit.INSTANCE;
            default:
                ((StoryFragmentEventHandler) target).invoke((List) obj);
                return Unit.INSTANCE;
        }
    }
}
