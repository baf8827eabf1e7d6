// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served):
// a small working line chart drawn on a Canvas: y labels and grid of the visible axis, x labels
// from the axis formatter, straight or cubic lines, circles, values, and a tap-to-select marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineChart extends Chart<LineData> {
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private float mVisibleXRangeMinimum;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    /**
     * The stored minimum and maximum are never read by this stub's drawing or touch code, so they
     * change nothing on screen, while the library uses them to limit zooming.
     */
    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    public float getVisibleXRangeMinimum() {
        return mVisibleXRangeMinimum;
    }

    public float getVisibleXRangeMaximum() {
        return mVisibleXRangeMaximum;
    }

    private void computeRanges() {
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (mXAxis.isAxisMinCustom()) {
            xMin = mXAxis.getAxisMinimum();
        }
        if (mXAxis.isAxisMaxCustom()) {
            xMax = mXAxis.getAxisMaximum();
        }
        if (xMax - xMin < 1e-6f) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        mXMin = xMin;
        mXMax = xMax;
        // One y range, from the left axis (or the right one when only it is enabled), is shared by
        // every data set and both axes, whereas the library scales each data set against the axis
        // it depends on.
        YAxis axis = mAxisLeft.isEnabled() || !mAxisRight.isEnabled() ? mAxisLeft : mAxisRight;
        float yMin = mData.getYMin();
        float yMax = mData.getYMax();
        float range = Math.abs(yMax - yMin);
        if (range < 1e-6f) {
            range = Math.abs(yMax) > 0 ? Math.abs(yMax) : 1f;
        }
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : yMin - range / 100f * axis.getSpaceBottom();
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : yMax + range / 100f * axis.getSpaceTop();
        if (max - min < 1e-6f) {
            max = min + 1f;
        }
        mYMin = min;
        mYMax = max;
    }

    private float px(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float py(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return 0f;
        }
        mTextPaint.setTextSize(axis.getTextSize());
        float w = 0f;
        int count = axis.getLabelCount();
        for (int i = 0; i < count; i++) {
            float v = mYMin + (mYMax - mYMin) * i / (count - 1);
            w = Math.max(w, mTextPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return Math.max(w + axis.getXOffset() * 2, axis.getMinWidth());
    }

    /**
     * No legend or description is drawn here, though the library draws both.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(Utils.convertDpToPixel(12f));
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        computeRanges();
        float pad = Utils.convertDpToPixel(8f);
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        mTextPaint.setTextSize(mXAxis.getTextSize());
        float xLabelHeight = xLabels ? mTextPaint.getTextSize() + mXAxis.getYOffset() * 2 : 0f;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        mContent.set(pad + labelWidth(mAxisLeft), pad + (xTop ? xLabelHeight : 0f),
                getWidth() - pad - labelWidth(mAxisRight), getHeight() - pad - (xBottom ? xLabelHeight : 0f));
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas, xTop, xBottom);
        List<ILineDataSet> sets = mData.getDataSets();
        for (ILineDataSet set : sets) {
            if (set.isVisible()) {
                drawDataSet(canvas, set);
            }
        }
        drawMarker(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        mPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            // Labels are always spread evenly from minimum to maximum, which the library does only
            // when labels are forced; otherwise it picks rounded intervals.
            float v = mYMin + (mYMax - mYMin) * i / (count - 1);
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(axis.getGridColor());
                mPaint.setStrokeWidth(axis.getGridLineWidth());
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = left ? mContent.left - axis.getXOffset() : mContent.right + axis.getXOffset();
                canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), x, y + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(axis.getAxisLineColor());
            mPaint.setStrokeWidth(axis.getAxisLineWidth());
            float x = left ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, boolean top, boolean bottom) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float range = mXMax - mXMin;
        // Granularity is applied here even when it is not enabled, while the library uses it only
        // once enabled.
        float step = Math.max(mXAxis.getGranularity(), (float) Math.ceil(range / Math.max(1, mXAxis.getLabelCount())));
        if (step <= 0) {
            step = 1f;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextSize(mXAxis.getTextSize());
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (float v = (float) (Math.ceil(mXMin / step) * step); v <= mXMax + 1e-4f; v += step) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(mXAxis.getGridColor());
                mPaint.setStrokeWidth(mXAxis.getGridLineWidth());
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                String label = mXAxis.getValueFormatter().getAxisLabel(v, mXAxis);
                if (bottom) {
                    canvas.drawText(label, x, mContent.bottom + mXAxis.getYOffset() + mTextPaint.getTextSize(), mTextPaint);
                }
                if (top) {
                    canvas.drawText(label, x, mContent.top - mXAxis.getYOffset(), mTextPaint);
                }
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(mXAxis.getAxisLineColor());
            mPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            if (bottom) {
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            }
            if (top) {
                canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        Path path = new Path();
        Entry prev = set.getEntryForIndex(0);
        path.moveTo(px(prev.getX()), py(prev.getY()));
        for (int i = 1; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            // Horizontal bezier is drawn the same as cubic, with control points at the horizontal
            // midpoint, and the set's cubic intensity is not read.
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER || set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = (px(prev.getX()) + px(e.getX())) / 2f;
                path.cubicTo(midX, py(prev.getY()), midX, py(e.getY()), px(e.getX()), py(e.getY()));
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(px(e.getX()), py(prev.getY()));
                path.lineTo(px(e.getX()), py(e.getY()));
            } else {
                path.lineTo(px(e.getX()), py(e.getY()));
            }
            prev = e;
        }
        // The fill always runs to the bottom of the content area with a fixed alpha of 85,
        // ignoring the set's fill formatter and fill alpha, which the library uses.
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(px(set.getEntryForIndex(count - 1).getX()), mContent.bottom);
            fill.lineTo(px(set.getEntryForIndex(0).getX()), mContent.bottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(85);
            canvas.drawPath(fill, mPaint);
            mPaint.setAlpha(255);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(set.getLineWidth());
        canvas.drawPath(path, mPaint);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX());
            float y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, set.getCircleRadius(), mPaint);
                if (set instanceof LineDataSet && ((LineDataSet) set).isDrawCircleHoleEnabled()) {
                    mPaint.setColor(((LineDataSet) set).getCircleHoleColor());
                    canvas.drawCircle(x, y, ((LineDataSet) set).getCircleHoleRadius(), mPaint);
                }
            }
            // Values are printed with String.valueOf in the line colour, not through the set's
            // value formatter and value text colour as in the library.
            if (set.isDrawValuesEnabled()) {
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                mTextPaint.setColor(set.getColor());
                mTextPaint.setTextSize(set instanceof LineDataSet ? ((LineDataSet) set).getValueTextSize() : Utils.convertDpToPixel(9f));
                canvas.drawText(String.valueOf(e.getY()), x, y - set.getCircleRadius() - Utils.convertDpToPixel(3f), mTextPaint);
            }
        }
    }

    private Entry highlightedEntry() {
        if (mIndicesToHighlight == null || mData == null) {
            return null;
        }
        int index = mIndicesToHighlight.getDataSetIndex();
        if (index < 0 || index >= mData.getDataSetCount()) {
            return null;
        }
        for (Entry e : mData.getDataSetByIndex(index).getEntries()) {
            if (e.getX() == mIndicesToHighlight.getX() && e.getY() == mIndicesToHighlight.getY()) {
                return e;
            }
        }
        return null;
    }

    private void drawMarker(Canvas canvas) {
        Entry e = highlightedEntry();
        if (e == null) {
            return;
        }
        float x = px(e.getX());
        float y = py(e.getY());
        mIndicesToHighlight.setDraw(x, y);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        // Fixed colour and width, rather than the data set's highlight settings.
        mPaint.setColor(Color.rgb(255, 187, 115));
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        if (mMarker != null && mDrawMarkers) {
            mMarker.refreshContent(e, mIndicesToHighlight);
            mMarker.draw(canvas, x, y);
        }
    }

    @Override
    public void highlightValue(Highlight high, boolean callListener) {
        mIndicesToHighlight = high;
        if (callListener && mSelectionListener != null) {
            Entry e = highlightedEntry();
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || mData.getEntryCount() == 0 || mContent.width() <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            Highlight best = null;
            float bestDistance = Float.MAX_VALUE;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                for (Entry e : mData.getDataSetByIndex(s).getEntries()) {
                    float d = Math.abs(px(e.getX()) - event.getX());
                    if (d < bestDistance) {
                        bestDistance = d;
                        best = new Highlight(e.getX(), e.getY(), s);
                    }
                }
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                performClick();
            }
            if (best != null) {
                Highlight old = mIndicesToHighlight;
                // Tapping the point that is already highlighted keeps it selected, whereas a tap
                // in the library clears the highlight; drag-to-pan and pinch zoom are absent too.
                boolean same = old != null && old.getX() == best.getX() && old.getDataSetIndex() == best.getDataSetIndex();
                if (!same) {
                    highlightValue(best, true);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
