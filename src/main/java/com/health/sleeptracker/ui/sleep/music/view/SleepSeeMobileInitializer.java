/*
 * Builds the list for the see-mobile view: a new data adapter, a vertical linear layout manager
 * and a top spacing decoration of 16 dp. It returns the adapter, so the caller keeps the same
 * instance that was attached to the list.
 */
package com.health.sleeptracker.ui.sleep.music.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.health.sleeptracker.utils.DisplayUtil;

import kotlin.jvm.functions.Function0;

/**
 * Creates the data adapter and sets up the view's vertical list with a single item decoration.
 */
public final class SleepSeeMobileInitializer implements Function0 {

    public final Context context;
    public final SleepSeeMobileView view;

    public SleepSeeMobileInitializer(Context context, SleepSeeMobileView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        SleepSeeMobileView.DataAdapter adapter = new SleepSeeMobileView.DataAdapter();
        // Orientation 1 is RecyclerView.VERTICAL, and false keeps the item order unreversed.
        LinearLayoutManager manager = new LinearLayoutManager(context, 1, false);
        view.getBinding().recyclerView.setLayoutManager(manager);
        // The decoration is added only when the list has none yet, so running this again does not
        // stack extra spacing.
        if (view.getBinding().recyclerView.getItemDecorationCount() <= 0) {
            RecyclerView recyclerView = view.getBinding().recyclerView;
            int spacing = DisplayUtil.INSTANCE.dp2px(16.0F);
            recyclerView.addItemDecoration(new TopSpaceItemDecoration(spacing));
        }
        view.getBinding().recyclerView.setAdapter(adapter);
        return adapter;
    }
}
