/*
 * Draws each day cell of a mood calendar month. Each cell shows a 30dp mood icon in its upper part
 * and the day number below it, and the selected day gets a rounded gray background. onPreviewHook
 * works out the paddings and text baseline from the cell size. onDrawText uses those values: it
 * draws the icon through onDrawBitmap and then the number. Icons come from the shared
 * RecordMoodMonthView.iconCache, keyed by the day's scheme string, with fallback bitmaps when a
 * day has no scheme or no cached icon.
 */
package com.health.sleeptracker.ui.sleep.monitor.mood;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.MonthView;
import com.health.sleeptracker.R;

import java.lang.ref.SoftReference;

@Keep
public class ScMoodMonthView extends MonthView {

    private Paint mProgressPaint = new Paint();
    private Paint mSelectProgressPaint = new Paint();
    private Paint mNoneProgressPaint = new Paint();
    private int progressStrokeWidth = 0;

    /**
     * Side length in px of every mood icon. Both fallback bitmaps use the same 30dp size, so all
     * icons fill the same square.
     */
    int emojiSize = 0;
    /**
     * paddingH and paddingV stay zero until onPreviewHook sets them from the cell size.
     */
    int paddingH = 0;
    /**
     * Gap of 2dp between the bottom of the icon and the top of the day number's text box.
     */
    int paddingMid = 0;
    int paddingV = 0;
    /**
     * Bounds of the string 30 measured with the current-day paint. Its height serves as a fixed
     * two-digit text height, so every cell is laid out the same whatever its day number.
     */
    private Rect textBounds = new Rect();
    private Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Path rectPath = new Path();
    private Paint selectBgPaint = new Paint();

    private Bitmap nullBitmap;
    private Bitmap unUseBitmap;

    /**
     * Eight radii, one x and y pair per corner as Path.addRoundRect expects, all set to 7dp.
     */
    float[] corners ;

    public ScMoodMonthView(Context context) {
        super(context);

        progressStrokeWidth = CalendarUtil.dipToPx(context,4);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(progressStrokeWidth);
        mProgressPaint.setColor(ContextCompat.getColor(context,R.color.Border));


        mSelectProgressPaint.setAntiAlias(true);
        mSelectProgressPaint.setStyle(Paint.Style.STROKE);
        mSelectProgressPaint.setStrokeWidth(progressStrokeWidth);
        mSelectProgressPaint.setColor(ContextCompat.getColor(context,R.color.Gray_10));


        mNoneProgressPaint.setAntiAlias(true);
        mNoneProgressPaint.setStyle(Paint.Style.STROKE);
        mNoneProgressPaint.setStrokeWidth(progressStrokeWidth);
        mNoneProgressPaint.setColor(ContextCompat.getColor(context,R.color.Gray_6));

        emojiSize= CalendarUtil.dipToPx(context,30);
        paddingMid = CalendarUtil.dipToPx(context,2);

        mCurDayTextPaint.getTextBounds("30",0,2,textBounds);

        // Drawn for a day whose scheme names an icon that is missing from the cache or already
        // recycled. It is decoded once, and the decoded bitmap is then replaced by a copy scaled
        // to 30dp.
        nullBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.img_mood_calendar_no_record);
        nullBitmap = Bitmap.createScaledBitmap(nullBitmap, CalendarUtil.dipToPx(context,30), CalendarUtil.dipToPx(context,30), true);

        // Drawn for days with an empty or null scheme. It is rendered from a drawable, so a shape
        // resource works here too.
        unUseBitmap = getShapeBitmap(context,R.drawable.record_mood_calendar_no_use, CalendarUtil.dipToPx(context,30));

        float radius = CalendarUtil.dipToPx(context,7);
        corners = new float[]{radius,radius,radius,radius,radius,radius,radius,radius};
        selectBgPaint.setColor(ContextCompat.getColor(context,R.color.Gray_3));
        selectBgPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * Turns a cell's left edge into its horizontal center, where the day number is drawn. For
     * example, x of 100 with an mItemWidth of 60 gives 130.
     */
    private int getAdjustedCx(int cx) {
        return cx + mItemWidth / 2;
    }

    /**
     * Renders any drawable, including shape XML that BitmapFactory cannot decode, into a new
     * square ARGB bitmap of size px per side. It does this by stretching the drawable's bounds
     * over the whole canvas.
     */
    public static Bitmap getShapeBitmap(Context context, @DrawableRes int shapeId, int size) {
        Drawable drawable = ContextCompat.getDrawable(context, shapeId);

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    private boolean isRTL() {
        // 判断 RTL 水平
        return getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }


    /**
     * Left empty, so no scheme marker is drawn here. The mood icon drawn from onDrawText is the
     * only per-day mark.
     */
    @Override
    public void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    /**
     * Places the icon at the cell origin, offset by paddingH and paddingV. The hasScheme flag is
     * not read here; the choice of bitmap depends on the scheme string alone.
     */
    public void onDrawBitmap(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int paddingX = x + paddingH;
        int paddingY = y + paddingV;

        String emoji = calendar.getScheme();
        if (TextUtils.isEmpty(emoji)) {
            canvas.drawBitmap(unUseBitmap, paddingX, paddingY, imagePaint);
        } else {
            // The cache holds soft references, so an entry can be cleared when memory is low. A
            // missing, cleared or recycled bitmap falls back to nullBitmap, so a recycled bitmap
            // is never drawn.
            SoftReference<Bitmap> softReference = RecordMoodMonthView.iconCache.get(emoji);
            Bitmap cached = softReference != null ? softReference.get() : null;
            if (cached != null && !cached.isRecycled()) {
                canvas.drawBitmap(cached, paddingX, paddingY, imagePaint);
            } else {
                canvas.drawBitmap(nullBitmap, paddingX, paddingY, imagePaint);
            }
        }
    }

    /**
     * Fills the whole cell with a rounded rectangle with 7dp corners, painted in Gray_3.
     */
    @Override
    public boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        float left = x;
        float top = y;
        float right = x + mItemWidth;
        float bottom = y + mItemHeight;

        RectF rectF = new RectF(left, top, right, bottom);
        // The path is a reused field, so it must be reset for each cell. Without the reset,
        // rectangles from earlier cells would build up and be filled again.
        rectPath.reset();
        rectPath.addRoundRect(rectF,corners,Path.Direction.CW);
        canvas.drawPath(rectPath,selectBgPaint);

        return false;
    }

    @Override
    public void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // mTextBaseLine is an offset from the cell top, computed in onPreviewHook. Adding y puts
        // the number at the same spot in every cell.
        float baselineY = y + mTextBaseLine;
        int cx = getAdjustedCx(x);

        // The icon is drawn from the text pass for every cell, selected or not, before any RTL
        // mirroring.
        onDrawBitmap(canvas, calendar, x, y, false);

        // Mirrors only the text horizontally about its own anchor point and leaves the icon
        // already drawn unflipped. This save and the matching restore below enclose only the text
        // drawing.
        if(isRTL()){
            canvas.save();
            canvas.scale(-1f,1f,cx,baselineY);
        }

        // The selected paint takes priority over all others. Otherwise today gets the current-day
        // paint whether or not it has a scheme, and other days use the scheme paint or the
        // other-month paint.
        if (isSelected) {//选中的文字

            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    mSelectTextPaint);

        } else if (hasScheme) {

            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    mSchemeTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    mOtherMonthTextPaint);
        }

        // isRTL is checked again here and must give the same answer as the earlier check, or save
        // and restore would fall out of balance.
        if(isRTL()){
            canvas.restore();
        }
    }

    /**
     * Works out the layout from the current cell size. For example, with a cell 60px wide and 80px
     * tall, a 30px icon, a 2px gap and a 20px text height, paddingH is 15 and paddingV is
     * (80-30-2-20)/2 = 14. That centers the icon and number together vertically.
     */
    @Override
    public void onPreviewHook() {
        paddingH = (mItemWidth  - emojiSize)/2;
        paddingV = (mItemHeight - emojiSize - paddingMid - textBounds.height())/2;

        // The selected and current-day paints are set to Primary on every call, which replaces any
        // earlier color on those paints.
        mSelectedPaint.setColor(ContextCompat.getColor(getContext(), R.color.Primary));
        mCurDayTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.Primary));
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        // Top of the text box, just below the icon and the gap.
        float top = paddingV + emojiSize + paddingMid;

        // The target vertical position passed in is the middle of the measured text box, moved up
        // by the font descent. It is combined with the font's top and bottom metrics to give the
        // baseline.
        mTextBaseLine = androidx.camera.core.impl.utils.a_2.textBaseline(metrics.bottom, metrics.top, 2.0F,
                top + textBounds.height()/2 -metrics.descent);
    }
}
