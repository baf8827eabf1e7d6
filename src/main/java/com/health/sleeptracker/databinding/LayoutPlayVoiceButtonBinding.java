/*
 * Binds a voice-play button layout with a LinearLayout root that contains a WaveformSeekBar.
 * inflate produces the tree and calls bind. bind needs just this one child, so it skips the
 * id-tracking variable the other bindings use and returns the binding as soon as the seek bar is
 * found, throwing otherwise.
 */
package com.health.sleeptracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.health.sleeptracker.R;
import com.health.sleeptracker.ui.main.report.widget.WaveformSeekBar;

public final class LayoutPlayVoiceButtonBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final WaveformSeekBar waveformSeekBar;

    @NonNull
    public static LayoutPlayVoiceButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching, so the root has no parent layout params
        // until the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPlayVoiceButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params. If z is true, viewGroup must be non-null or
        // addView throws.
        View inflate = layoutInflater.inflate(R.layout.layout_play_voice_button, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public LayoutPlayVoiceButtonBinding(@NonNull LinearLayout linearLayout, @NonNull WaveformSeekBar waveformSeekBar) {
        this.rootView = linearLayout;
        this.waveformSeekBar = waveformSeekBar;
    }

    @NonNull
    public static LayoutPlayVoiceButtonBinding bind(@NonNull View view) {
        // This is the only required lookup, so its id is written literally here and again in the
        // exception below. The two must stay in step if it changes.
        WaveformSeekBar waveformSeekBar = (WaveformSeekBar) ViewBindings.findChildViewById(view, 2131430064);
        if (waveformSeekBar != null) {
            // The root must be a LinearLayout; a layout with a different root type fails this
            // cast.
            return new LayoutPlayVoiceButtonBinding((LinearLayout) view, waveformSeekBar);
        }
        // Control reaches this line only when the seek bar lookup returned null; the message
        // resolves the same id to its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131430064)));
    }
}
