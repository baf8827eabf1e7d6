/*
 * Takes the result of an asynchronous palette generation and paints the play control's background
 * with a color derived from the palette's dominant color. The dominant color is passed to
 * MusicRepository.getColorPair, and the second value of the returned pair becomes the background
 * color. A null palette leaves the background as it was, and both modes take the same path.
 */
package com.health.sleeptracker.ui.sleep.music.view;

import androidx.palette.graphics.Palette;

import com.health.sleeptracker.databinding.LayoutMusicPlayControlViewNewBinding;
import com.health.sleeptracker.ui.sleep.music.MusicRepository;

/**
 * Colors the background of the play control from the dominant color of the generated palette.
 */
public final class MusicPaletteListener implements Palette.PaletteAsyncListener {

    public final int mode;
    public final LayoutMusicPlayControlViewNewBinding binding;

    public MusicPaletteListener(LayoutMusicPlayControlViewNewBinding binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void onGenerated(Palette palette) {
        switch (mode) {
            case 0:
                if (palette != null) {
                    // The argument 0 is the fallback the palette returns when it has no dominant
                    // swatch, so that case still goes through getColorPair.
                    int dominantColor = palette.getDominantColor(0);
                    // The pair is generic, so its second value arrives as an Object and is read
                    // through Number to get a plain int color.
                    int intValue = ((Number) MusicRepository.INSTANCE.getColorPair(dominantColor).getSecond()).intValue();
                    binding.backgroundView.setBackgroundColor(intValue);
                }
                return;
            default:
                if (palette != null) {
                    int dominantColor = palette.getDominantColor(0);
                    int intValue = ((Number) MusicRepository.INSTANCE.getColorPair(dominantColor).getSecond()).intValue();
                    binding.backgroundView.setBackgroundColor(intValue);
                }
                return;
        }
    }
}
