// Stand-in for the AndroidPicker WheelView library (com.github.gzuliyujiang.wheelview, not served):
// a vertical wheel of text items; dragging moves it and it settles on the nearest item, which is
// drawn larger and darker in the middle band.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the items in mData around mCurrentPosition and shifts by whole items as a drag moves
 * mScrollOffset past half an item height. Lifting the finger snaps straight to the current item
 * and reports it, with no fling or settling animation, unlike the library's wheel, which flings by
 * velocity and scrolls smoothly to rest.
 */
public class WheelView extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private final List<Object> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mVisibleItemCount = 5;
    private int mCurrentPosition;
    private float mScrollOffset;
    private float mLastY;
    private boolean mCyclic;
    private int mTextColor = 0xFF888888;
    private int mSelectedTextColor = Color.BLACK;
    private float mTextSize;
    private float mSelectedTextSize;
    private OnWheelChangedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the text sizes and alignment are set here, and the AttributeSet goes no further than
     * View, so wheel attributes given in XML have no effect, unlike the library, which reads its
     * own styled attributes.
     */
    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float sd = context.getResources().getDisplayMetrics().scaledDensity;
        mTextSize = 15 * sd;
        mSelectedTextSize = 18 * sd;
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> data) {
        setData(data, 0);
    }

    public void setData(List<?> data, int defaultPosition) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mCurrentPosition = clamp(defaultPosition);
        mScrollOffset = 0;
        invalidate();
    }

    public List<?> getData() {
        return mData;
    }

    public void setDefaultPosition(int position) {
        mCurrentPosition = clamp(position);
        mScrollOffset = 0;
        invalidate();
    }

    public void setDefaultValue(Object value) {
        int index = mData.indexOf(value);
        if (index >= 0) {
            setDefaultPosition(index);
        }
    }

    /** Selects an item without notifying the listener. */
    public void setSelectedPosition(int position) {
        setDefaultPosition(position);
    }

    public int getSelectedIndex() {
        return mCurrentPosition;
    }

    public void setSelectedIndex(int position) {
        setDefaultPosition(position);
    }

    /** Moves to an item and notifies the listener. */
    public void scrollTo(int position) {
        int target = clamp(position);
        if (target != mCurrentPosition) {
            mCurrentPosition = target;
            mScrollOffset = 0;
            invalidate();
            if (mListener != null) {
                mListener.onWheelSelected(this, mCurrentPosition);
            }
        }
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        if (mData.isEmpty()) {
            return null;
        }
        return (T) mData.get(mCurrentPosition);
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        mListener = listener;
    }

    public void setVisibleItemCount(int count) {
        mVisibleItemCount = Math.max(3, count | 1);
        requestLayout();
    }

    public void setCyclicEnabled(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        invalidate();
    }

    public void setTextSize(float px) {
        mTextSize = px;
        invalidate();
    }

    public void setSelectedTextSize(float px) {
        mSelectedTextSize = px;
        invalidate();
    }

    private int clamp(int position) {
        if (mData.isEmpty()) {
            return 0;
        }
        if (mCyclic) {
            int size = mData.size();
            return ((position % size) + size) % size;
        }
        return Math.max(0, Math.min(position, mData.size() - 1));
    }

    private float itemHeight() {
        return getHeight() > 0 ? getHeight() / (float) mVisibleItemCount : mSelectedTextSize * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int desired = (int) (mSelectedTextSize * 2.2f * mVisibleItemCount);
        int height = resolveSize(desired, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private String format(Object item) {
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData.isEmpty()) {
            return;
        }
        float itemH = itemHeight();
        float centerY = getHeight() / 2f;
        int half = mVisibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentPosition + i;
            if (mCyclic) {
                index = clamp(index);
            } else if (index < 0 || index >= mData.size()) {
                continue;
            }
            float y = centerY + i * itemH + mScrollOffset;
            boolean selected = i == 0 && Math.abs(mScrollOffset) < itemH / 2;
            mPaint.setTextSize(selected ? mSelectedTextSize : mTextSize);
            mPaint.setColor(selected ? mSelectedTextColor : mTextColor);
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            canvas.drawText(format(mData.get(index)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float itemH = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                if (mListener != null) {
                    mListener.onWheelScrollStateChanged(this, SCROLL_STATE_DRAGGING);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                while (mScrollOffset > itemH / 2 && (mCyclic || mCurrentPosition > 0)) {
                    mCurrentPosition = clamp(mCurrentPosition - 1);
                    mScrollOffset -= itemH;
                }
                while (mScrollOffset < -itemH / 2 && (mCyclic || mCurrentPosition < mData.size() - 1)) {
                    mCurrentPosition = clamp(mCurrentPosition + 1);
                    mScrollOffset += itemH;
                }
                if (mListener != null) {
                    mListener.onWheelScrolled(this, (int) mScrollOffset);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mScrollOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onWheelScrollStateChanged(this, SCROLL_STATE_IDLE);
                    mListener.onWheelSelected(this, mCurrentPosition);
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
