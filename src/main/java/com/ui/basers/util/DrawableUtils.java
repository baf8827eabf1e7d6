/*
 * Applies a color tint to the image shown by an ImageView, and does nothing for other views or
 * when there is no image.
 */
package com.ui.basers.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableUtils {
    public static void tintImageView(int i, View view) {
        Drawable drawable;
        try {
            if (view != null && (view instanceof ImageView) && (drawable = ((ImageView) view).getDrawable()) != null) {
                // mutate() comes first so the tint does not spread to other drawables that share
                // this one's state.
                Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
                DrawableCompat.setTint(wrapped, i);
                ((ImageView) view).setImageDrawable(wrapped);
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, so the view keeps its old image.
            e.printStackTrace();
        }
    }
}
