/*
 * Runnable that sets the held TextView's text to the literal "snoring" and its colour to a colour
 * resource; like any Android view update, it must run on the thread that owns the view.
 */
package com.health.sleeptracker.ui.sleep.snore.activity;

import android.widget.TextView;

import com.health.sleeptracker.ext.ResourceExtKt;

public final class SnoringTextRunnable implements Runnable {

    public final TextView textView;

    public SnoringTextRunnable(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void run() {
        TextView textView = this.textView;
        textView.setText("snoring");
        textView.setTextColor(ResourceExtKt.getColor(2131165335));
    }
}
