/*
 * Handles three one-argument callbacks from the news detail screens, chosen by mode. Mode 0 closes
 * NewsDetailsActivity, and mode 1 opens the article's link in NewsOriginalActivity. Every other
 * mode treats the argument as a playback position in seconds and updates a voice-layout seek bar
 * and its time label. Both the target type and the argument type differ per mode, so a caller must
 * match them or the casts throw.
 */
package com.health.sleeptracker.ui.news;

import android.view.View;

import com.health.sleeptracker.databinding.LayoutNewsDetailsVoiceBinding;
import com.health.sleeptracker.network.news.entity.NewsInfo;
import com.health.sleeptracker.utils.DateUtils;

import java.text.SimpleDateFormat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NewsDetailsCallback implements Function1 {
    public final int mode;
    public final Object target;

    public NewsDetailsCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                View it = (View) obj;
                NewsDetailsActivity activity = (NewsDetailsActivity) this.target;
                NewsDetailsActivity.Companion companion = NewsDetailsActivity.Companion;
                activity.finish();
                return Unit.INSTANCE;
            case 1:
                View it2 = (View) obj;
                NewsDetailsActivity activity2 = (NewsDetailsActivity) this.target;
                NewsInfo newInfo = activity2.getNewsInfo();
                // No link is opened when either the news info or its link URL is null.
                String linkUrl = newInfo != null ? newInfo.getLinkUrl() : null;
                if (linkUrl != null) {
                    NewsOriginalActivity.Companion.start(activity2, linkUrl);
                }
                return Unit.INSTANCE;
            default:
                // Progress is in seconds. It and the seek bar's max are each multiplied by 1000 to
                // get milliseconds for formatting, so progress 75 with max 300 formats 75000 and
                // 300000.
                int progress = ((Integer) obj).intValue();
                LayoutNewsDetailsVoiceBinding viewBinding = (LayoutNewsDetailsVoiceBinding) this.target;
                NewsDetailsActivity2.Companion companion3 = NewsDetailsActivity2.Companion;
                // The bar is updated first, and the label below reads the same bar's max.
                viewBinding.seekBar.setProgress(progress);
                SimpleDateFormat dateFormat = DateUtils.dateFormat;
                // Shows "elapsed/total" playback time
                String timeText = DateUtils.formatMinutesSeconds(progress * 1000L) + "/"
                        + DateUtils.formatMinutesSeconds(viewBinding.seekBar.getMax() * 1000L);
                viewBinding.titleText.setText(timeText);
                return Unit.INSTANCE;
        }
    }
}
