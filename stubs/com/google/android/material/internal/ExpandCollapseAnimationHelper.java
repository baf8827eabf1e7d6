// Stand-in for a Material Components internal class (com.google.android.material.internal
// .ExpandCollapseAnimationHelper, the SearchView expand/collapse animator) that the served
// material artifact does not carry under this shape. The app's merged dispatcher
// animation/AnimatorUpdateSwitchListener holds a copy of its private update lambda; nothing in the
// app builds that branch. Only the member that branch names is here.
package com.google.android.material.internal;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

public final class ExpandCollapseAnimationHelper {

    private View collapsedView;

    /**
     * The update lambda: clips the collapsed view to the animated bounds; the animated value is
     * the fraction between [rect] and the full view.
     */
    public static void a(ExpandCollapseAnimationHelper helper, Rect rect, ValueAnimator animation) {
        if (helper.collapsedView == null) {
            return;
        }
        float fraction = animation.getAnimatedFraction();
        View view = helper.collapsedView;
        int left = Math.round(rect.left * (1 - fraction));
        int top = Math.round(rect.top * (1 - fraction));
        int right = Math.round(rect.right + (view.getWidth() - rect.right) * fraction);
        int bottom = Math.round(rect.bottom + (view.getHeight() - rect.bottom) * fraction);
        view.setClipBounds(new Rect(left, top, right, bottom));
    }
}
