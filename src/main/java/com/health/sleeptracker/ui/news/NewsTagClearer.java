/*
 * Acts as a two-argument Kotlin function that takes a position and a child view. It clears the
 * view's tag when that position is not in the id list it holds.
 */
package com.health.sleeptracker.ui.news;

import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NewsTagClearer implements Function2 {
    /**
     * The list is stored as given, with no copy, so changes the caller makes to it later affect
     * every later call.
     */
    public final ArrayList ids;

    public NewsTagClearer(ArrayList arrayList) {
        this.ids = arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Integer position = (Integer) obj;
        View child = (View) obj2;
        ArrayList ids2 = this.ids;
        // Clear the tag of views whose position is no longer tracked
        if (ids2.indexOf(position) == -1 && child != null) {
            child.setTag(null);
        }
        return Unit.INSTANCE;
    }
}
