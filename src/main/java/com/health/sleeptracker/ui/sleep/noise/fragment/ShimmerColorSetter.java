/*
 * Sets a CoverShimmerView's paint color to one fixed color resource each time invoke runs, then
 * returns Unit. Both values of type give the same color.
 */
package com.health.sleeptracker.ui.sleep.noise.fragment;

import com.health.sleeptracker.ext.ResourceExtKt;
import com.health.sleeptracker.ui.widget.CoverShimmerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShimmerColorSetter implements Function0 {

    public final int type;
    public final CoverShimmerView view;

    public ShimmerColorSetter(CoverShimmerView view, final int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                // Because this runs through Function0, the color is applied only when a caller
                // invokes it, not when the object is built.
                view.setPaintColor(ResourceExtKt.getColor(2131165325));
                return Unit.INSTANCE;
            default:
                view.setPaintColor(ResourceExtKt.getColor(2131165325));
                return Unit.INSTANCE;
        }
    }
}
