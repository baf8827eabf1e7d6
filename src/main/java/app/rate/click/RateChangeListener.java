/*
 * Handles a click on the arrow buttons of the heart-rate data view. Mode 0 steps its data type
 * backward and any other mode steps it forward. A "HR_Tracker_Top_Change_Click" event is reported
 * first and updateView refreshes the view afterwards. Newest and Aver are the two ends of a cycle:
 * backward from Newest gives Aver, and forward from Aver gives Newest. Every other step moves the
 * value by one through fromType.
 */
package app.rate.click;

import android.view.View;

import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.ui.rate.record.RecordRateViewModel;
import com.health.sleeptracker.ui.rate.record.widget.RateDataView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RateChangeListener implements Function1<View, Unit> {
    public final RateDataView view;
    public final int mode;

    public RateChangeListener(RateDataView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public Unit invoke(View view) {
        // The View passed in is not used; the branch depends only on the mode fixed at
        // construction.
        switch (mode) {
            case 0:
                return prev(this.view);
            default:
                return next(this.view);
        }
    }

    private Unit prev(final RateDataView view) {
        EventReport.reportEventToAll(EventReport.INSTANCE, "HR_Tracker_Top_Change_Click");
        if (view.getDataType() == RecordRateViewModel.DataType.Newest) {
            view.setDataType(RecordRateViewModel.DataType.Aver);
        } else {
            // Moving down by one value; fromType turns the number back into a DataType.
            int value = view.getDataType().getValue() - 1;
            RecordRateViewModel.DataType type = RecordRateViewModel.DataType.Companion.fromType(value);
            // A null from fromType leaves the type unchanged, yet the view below still refreshes.
            if (type != null) {
                view.setDataType(type);
            }
        }
        view.updateView();
        return Unit.INSTANCE;
    }

    private Unit next(final RateDataView view) {
        EventReport.reportEventToAll(EventReport.INSTANCE, "HR_Tracker_Top_Change_Click");
        if (view.getDataType() == RecordRateViewModel.DataType.Aver) {
            view.setDataType(RecordRateViewModel.DataType.Newest);
        } else {
            // Moving up by one value, mirroring prev.
            int value = view.getDataType().getValue() + 1;
            RecordRateViewModel.DataType type = RecordRateViewModel.DataType.Companion.fromType(value);
            if (type != null) {
                view.setDataType(type);
            }
        }
        view.updateView();
        return Unit.INSTANCE;
    }
}
