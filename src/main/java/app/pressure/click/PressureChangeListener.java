/*
 * Handles a click on the arrow buttons of the blood-pressure data view. Mode 0 steps its data type
 * backward and any other mode steps it forward. A "BP_Top_Change_Click" event is reported first
 * and the view is refreshed afterwards. Stepping shifts the DataType value by one and maps it back
 * through fromType, with Newest and Aver as the two ends of a cycle: backward from Newest lands on
 * Aver, and forward from Aver lands on Newest.
 */
package app.pressure.click;

import android.view.View;

import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.pressure.record.RecordPressureViewModel;
import com.health.sleeptracker.ui.pressure.record.widget.PressureDataView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PressureChangeListener implements Function1<View, Unit> {
    public final PressureDataView view;
    public final int mode;

    public PressureChangeListener(PressureDataView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public Unit invoke(View view) {
        // The clicked View argument is ignored; only the PressureDataView given at construction
        // changes.
        switch (mode) {
            case 0:
                return prev(this.view);
            default:
                return next(this.view);
        }
    }

    private Unit prev(final PressureDataView view) {
        EventReport.reportEventToAll(EventReport.INSTANCE, "BP_Top_Change_Click");
        if (view.getDataType() == RecordPressureViewModel.DataType.Newest) {
            view.setDataType(RecordPressureViewModel.DataType.Aver);
        } else {
            // Any type other than Newest moves to the type whose value is one lower, as resolved
            // by fromType.
            int value = view.getDataType().getValue() - 1;
            RecordPressureViewModel.DataType type = RecordPressureViewModel.DataType.Companion.fromType(value);
            // When fromType finds no type for the shifted value, the current type is kept as it
            // is.
            if (type != null) {
                view.setDataType(type);
            }
        }
        // Runs even when no new type was found, so the view redraws with whatever type it now
        // holds.
        view.updateViews();
        return Unit.INSTANCE;
    }

    private Unit next(final PressureDataView view) {
        EventReport.reportEventToAll(EventReport.INSTANCE, "BP_Top_Change_Click");
        if (view.getDataType() == RecordPressureViewModel.DataType.Aver) {
            view.setDataType(RecordPressureViewModel.DataType.Newest);
        } else {
            // Any type other than Aver moves to the type whose value is one higher, as resolved by
            // fromType.
            int value = view.getDataType().getValue() + 1;
            RecordPressureViewModel.DataType type = RecordPressureViewModel.DataType.Companion.fromType(value);
            if (type != null) {
                view.setDataType(type);
            }
        }
        view.updateViews();
        return Unit.INSTANCE;
    }
}
