/*
 * Draws a seek bar as a row of vertical rounded bars, paints the bars up to the current progress
 * with their own paint, can draw a thumb bitmap, and turns horizontal touches into progress that
 * it reports through Callback. Bar heights come from sleep sound volume records, which
 * setVolumeData reduces to one value per bar, or from random heights when there is no data. During
 * onMeasure, applyWaveformHeights turns the stored heights into a Waveform, first asking the
 * callback for one saved under waveformKey and saving any newly built one. setWaveformInternal
 * swaps the waveform, keeps the old one in previousWaveform for the blend that onDraw performs
 * while animationFraction is below 1, and recomputes progressIndex. onDraw compares that index
 * against each bar to choose its paint.
 */
package com.health.sleeptracker.ui.main.report.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.math.MathUtils;

import com.health.sleeptracker.R;
import com.health.sleeptracker.dp.table.SleepSoundVolumeEntity;
import com.ui.basers.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Custom view that owns both the bar data and the drawing, so bar count, bar width and gap must
 * agree between setVolumeData, generateRandomHeights and onDraw, which all divide the content
 * width by barWidth + gap.
 */
public class WaveformSeekBar extends View {
    public static final int DEFAULT_INDEX = 0;
    private static final int WAVE_EVEN_DEFAULT_TIME = 200;
    /**
     * Reusable rectangle created lazily by getTempRect.
     */
    public RectF tempRect;
    public Waveform waveform;
    public Waveform previousWaveform;
    public Callback callback;
    public float cornerRadius;
    public float cornerRadiusValue;
    /**
     * Space removed from both the top and the bottom of the content area before bar heights are
     * scaled, read from the styled attributes.
     */
    public float verticalInset = 0.0f;
    public final float barWidth = DisplayUtil.dpToPx(2.0f);
    public final Paint waveBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint waveProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator animator = null;
    /**
     * Multiplier for bar heights in onDraw. It is set to 1 when the view is attached, so bars draw
     * at full height. The animator update listener built in the constructor writes the animated
     * value into it and redraws.
     */
    public float animationFraction = 1.0f;
    public Bitmap thumbBitmap = null;
    public Bitmap thumbBitmapTracking = null;
    /**
     * Size of thumbBitmap, taken from the bitmap in setThumb or setThumbBitmap and used to keep
     * the thumb inside the content width.
     */
    public Size thumbSize = new Size(0, 0);
    public Size thumbSizeTracking = new Size(0, 0);
    /**
     * True between a touch-down inside the content area and the following up or cancel. While
     * true, moves are handled even outside the content bounds and the tracking thumb is drawn.
     */
    public boolean tracking = false;
    /**
     * Raw progress fraction. It may fall outside 0..1 because touches beyond the edges are stored
     * unclamped, so readers clamp it, as getProgressPercent does.
     */
    public float progress = 0.0f;
    /**
     * Index of the last bar drawn with the progress paint. A value of -1 means no bar is
     * highlighted.
     */
    public int progressIndex = -1;
    /**
     * Chosen once in the constructor from the styled attributes. When true, onMeasure builds the
     * waveform from the stored or cached heights. When false, it regenerates random heights on
     * every measure.
     */
    public final boolean waveformFromData;
    /**
     * Heights produced by setVolumeData, which onMeasure hands to applyWaveformHeights.
     */
    public int[] waveHeights = null;
    /**
     * Key under which the callback loads and saves the waveform for the current data.
     */
    public String waveformKey = "";
    /**
     * Volume records from setVolumeData, sorted in place by time. That call sorts the caller's own
     * list object.
     */
    public List volumeEntities = null;
    /**
     * When true, onMeasure only asks the callback for a cached waveform and builds nothing new.
     * setVolumeData clears it.
     */
    public boolean pendingGeneration = false;

    /**
     * Selects how updateCornerRadius derives the bar corner radius. The method reads the ordinal,
     * so the order of these constants matters.
     */
    public enum WaveCornerType {
        NONE,
        AUTO,
        EXACTLY
    }

    /**
     * Host hooks for caching waveforms by key and for hearing about progress changes.
     */
    public interface Callback {
        /**
         * May return null, in which case applyWaveformHeights builds a waveform from heights.
         */
        Waveform loadWaveform(String key);

        void saveWaveform(Waveform waveform, String key);

        /**
         * Receives the progress clamped to 0..1. fromUser is true only for touch-driven changes.
         */
        void onProgressChanged(float percent, boolean fromUser);
    }

    /**
     * Sample source for the bars. onDraw scales each sample by the first element of getRange,
     * which it treats as the maximum.
     */
    public interface Waveform {
        int getSample(int index);

        int getCount();

        /**
         * Untyped pair whose first and second members are read as Integer by the callers in this
         * class.
         */
        Pair getRange();
    }

    /**
     * One time bucket in setVolumeData, covering the fraction of the recorded span from min to
     * max. A volume of -1 means unset. The flags show which mutation pass assigned the volume.
     */
    public class ValuePercent {
        public float min;
        public float max;
        public int volume;
        public boolean markedByFirst;
        public boolean markedBySecond;
    }

    /**
     * Start time of one of the ten segments built in setVolumeData.
     */
    public class Segment {
        public long startTime;
    }

    /**
     * Array-backed Waveform. The array reference is kept as given, and the range is computed once
     * and cached.
     */
    public static class WaveformImpl implements Waveform {
        /**
         * Filled on the first getRange call and never recomputed, so it reflects the samples as
         * they were at that moment.
         */
        public Pair rangeCache = null;
        public final int[] samples;
        public final int count;

        public WaveformImpl(int[] samples) {
            this.samples = samples;
            // A null array counts as zero samples, so callers that check getCount skip it.
            this.count = samples != null ? samples.length : 0;
        }

        @Override // com.health.sleeptracker.ui.main.report.widget.WaveformSeekBar.Waveform
        public final int getSample(int index) {
            return this.samples[index];
        }

        @Override // com.health.sleeptracker.ui.main.report.widget.WaveformSeekBar.Waveform
        public final int getCount() {
            return this.count;
        }

        /** Returns the (max, min) pair of the samples, cached after the first call. */
        @Override // com.health.sleeptracker.ui.main.report.widget.WaveformSeekBar.Waveform
        public final Pair getRange() {
            if (this.rangeCache == null) {
                Integer zero = 0;
                int[] values = this.samples;
                // Empty or null samples give a (0, 0) range.
                if (values == null || values.length <= 0) {
                    this.rangeCache = new Pair(zero, zero);
                } else {
                    int max = values[0];
                    int min = max;
                    for (int index = 1; index < values.length; index++) {
                        int value = values[index];
                        if (value > max) {
                            max = value;
                        }
                        if (value < min) {
                            min = value;
                        }
                    }
                    // Maximum first, minimum second, matching how onDraw and setWaveformInternal
                    // read first as the scale divisor.
                    this.rangeCache = new Pair(Integer.valueOf(max), Integer.valueOf(min));
                }
            }
            return this.rangeCache;
        }
    }

    /**
     * Defaults to AUTO, and the constructor sets AUTO again, so the corners are fully rounded
     * unless setWaveCornerType changes it.
     */
    public WaveCornerType cornerType = WaveCornerType.AUTO;
    /**
     * Horizontal space between bars. It is part of the per-bar step barWidth + gap used in layout
     * and in bar counting.
     */
    public float gap = DisplayUtil.dpToPx(2.0f);

    public WaveformSeekBar(Context context) {
        this(context, null);
    }

    public WaveformSeekBar(Context context, AttributeSet attributeSet) {
        // Applies the seekBarStyle theme attribute with the Widget_SeekBar style as fallback.
        this(context, attributeSet, com.health.sleeptracker.R.attr.seekBarStyle);
    }

    public WaveformSeekBar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr, com.health.sleeptracker.R.style.Widget_SeekBar);
        new Paint(Paint.ANTI_ALIAS_FLAG);
        new AccelerateDecelerateInterpolator();
        new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = (Float) valueAnimator.getAnimatedValue();
                WaveformSeekBar.this.animationFraction = fraction;
                WaveformSeekBar.this.invalidate();
            }
        };
        // The attributes are read by index into the seventeenthIds styleable, so the indices used
        // below must match that array's order.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.seventeenthIds, defStyleAttr, com.health.sleeptracker.R.style.Widget_SeekBar);
        attributes.getDimension(5, 0.0f);
        attributes.getDimension(6, -1.0f);
        this.verticalInset = attributes.getDimension(0, 0.0f);
        this.cornerRadiusValue = attributes.getDimension(4, 0.0f);
        // Decides once whether heights come from data or from random generation, since the field
        // is final.
        this.waveformFromData = attributes.getBoolean(1, false);
        this.cornerType = WaveCornerType.AUTO;
        attributes.getInt(2, WAVE_EVEN_DEFAULT_TIME);
        attributes.recycle();
    }

    /**
     * Count of the current waveform, or 0 with none, which progressToIndex and the progress paint
     * rely on.
     */
    private int getWaveCount() {
        Waveform waveform = this.waveform;
        if (waveform != null) {
            return waveform.getCount();
        }
        return 0;
    }

    /**
     * Maps a progress fraction to the last bar to highlight. Anything under 0.001, negatives
     * included, gives -1 (no bar), and anything over 0.999 gives the last index. For example, with
     * count 10 the step is 1/9, and 0.5 gives 10 × (0.5 + 0.0556) / 1.1111 = 5.
     */
    public static int progressToIndex(float percent, int count) {
        if (percent < 0.001f) {
            return -1;
        }
        if (percent > 0.999f) {
            return count - 1;
        }
        float step = 1.0f / (count - 1);
        // The int cast truncates toward zero, so the result is the bar whose slot the adjusted
        // fraction reaches.
        return (int) (count * ((percent + (step / 2.0f)) / (step + 1.0f)));
    }

    /**
     * Creates the rectangle once and returns the same instance afterwards.
     */
    private RectF getTempRect() {
        if (this.tempRect == null) {
            this.tempRect = new RectF();
        }
        return this.tempRect;
    }

    /**
     * Central progress setter used by touch handling and setProgressInPercentage. It stores the
     * raw value, updates the highlighted index, redraws, then notifies the callback.
     */
    public final void setProgressInternal(float percent, boolean fromUser) {
        this.progress = percent;
        // Uses the current waveform count, so this must be recomputed whenever the waveform
        // changes, as setWaveformInternal does.
        this.progressIndex = progressToIndex(percent, getWaveCount());
        invalidate();
        Callback callback = this.callback;
        if (callback != null) {
            // Only the value passed to the callback is clamped. The stored progress keeps the raw
            // value, so onDraw and onTouchEvent still see values such as -0.1 or 1.2.
            if (percent < 0.0f) {
                percent = 0.0f;
            } else if (percent > 1.0f) {
                percent = 1.0f;
            }
            callback.onProgressChanged(percent, fromUser);
        }
    }

    /**
     * Reduces the volume records to one height per bar over the time span from the first record to
     * the last. It runs passes over the buckets in a fixed order: mutation 1 records raise
     * buckets, mutation 2 records lower the unmarked ones, records inside the remaining buckets
     * set a value, and neighbours fill the rest. A width of 0 means the measured content width is
     * used, so that case needs a measured view.
     */
    public final void setVolumeData(int width, String key, List volumeEntities) {
        this.waveformKey = key;
        this.volumeEntities = volumeEntities;
        this.pendingGeneration = false;
        int[] heights = null;
        // With null or empty data no heights are built, and the random fallback at the end runs.
        if (volumeEntities != null && !volumeEntities.isEmpty()) {
            // Sorting by time puts the first and last records at the ends of the span and lets the
            // bucket scans stop once a record lies past the bucket.
            Collections.sort(this.volumeEntities, (a, b) -> Long.compare(((SleepSoundVolumeEntity) a).getTime(), ((SleepSoundVolumeEntity) b).getTime()));
            if (width == 0) {
                width = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
            }
            // The int cast of barWidth + gap drops any fraction before dividing. For example, a
            // step of 12 px across 300 px gives 25 bars.
            int barCount = width / ((int) (this.barWidth + this.gap));
            int[] barHeights = new int[barCount];
            // When no bar fits, heights stays null and random heights are generated instead.
            if (barCount != 0) {
                long startTime = ((SleepSoundVolumeEntity) this.volumeEntities.get(0)).getTime();
                long endTime = ((SleepSoundVolumeEntity) this.volumeEntities.get(this.volumeEntities.size() - 1)).getTime();
                long duration = endTime - startTime;
                if (duration == 0) {
                    Arrays.fill(barHeights, ((SleepSoundVolumeEntity) this.volumeEntities.get(0)).getVolume());
                } else {
                    System.currentTimeMillis();
                    // Split the recorded time span into ten segments
                    Segment[] segments = new Segment[10];
                    float segmentRatio = 1.0f / 10;
                    int segmentLength = (int) (segmentRatio * duration);
                    for (int segmentIndex = 0; segmentIndex < 10; segmentIndex++) {
                        long segmentStart;
                        if (segmentIndex == 0) {
                            segmentStart = ((long) ((segmentRatio / 2.0f) * duration)) + startTime;
                        } else if (segmentIndex == 9) {
                            segmentStart = endTime;
                        } else {
                            segmentStart = segments[segmentIndex - 1].startTime + 1 + segmentLength;
                        }
                        Segment segment = new Segment();
                        segment.startTime = segmentStart;
                        segments[segmentIndex] = segment;
                    }
                    // One bucket of relative time per bar
                    ValuePercent[] buckets = new ValuePercent[barCount];
                    // Each bucket covers an equal fraction of the time span. With 4 bars the
                    // buckets are [0, 0.25), [0.25, 0.5), [0.5, 0.75) and [0.75, 1.0], with only
                    // the last one closed at its upper end so the final record at position 1.0
                    // lands there.
                    float bucketWidth = 1.0f / barCount;
                    for (int bucketIndex = 0; bucketIndex < barCount; bucketIndex++) {
                        ValuePercent bucket = new ValuePercent();
                        if (bucketIndex == 0) {
                            bucket.min = 0.0f;
                            bucket.max = bucketWidth;
                        } else if (bucketIndex == barCount - 1) {
                            bucket.min = 1.0f - bucketWidth;
                            bucket.max = 1.0f;
                        } else {
                            bucket.min = bucketIndex * bucketWidth;
                            bucket.max = (bucketIndex + 1) * bucketWidth;
                        }
                        // -1 marks the bucket as unset for the later passes and the neighbour
                        // fill.
                        bucket.volume = -1;
                        buckets[bucketIndex] = bucket;
                    }
                    // Entities with mutation 1 raise the volume of their bucket
                    List firstPassEntities = this.volumeEntities;
                    ArrayList firstMutations = new ArrayList();
                    int maxVolume = 0;
                    // Collects mutation 1 records in time order, since the list is already sorted.
                    for (int index = 0; index < firstPassEntities.size(); index++) {
                        SleepSoundVolumeEntity entity = (SleepSoundVolumeEntity) firstPassEntities.get(index);
                        if (entity.getMutation() == 1) {
                            firstMutations.add(entity);
                        }
                        if (maxVolume < entity.getVolume()) {
                            maxVolume = entity.getVolume();
                        }
                    }
                    if (!firstMutations.isEmpty()) {
                        List markedBuckets = new ArrayList();
                        for (int index = 0; index < firstMutations.size(); index++) {
                            SleepSoundVolumeEntity entity = (SleepSoundVolumeEntity) firstMutations.get(index);
                            // Position of the record as a fraction of the span, 0 for the first
                            // record and 1 for the last. For example, a record 30 minutes into a
                            // 2-hour span gives 0.25.
                            float position = (entity.getTime() - ((SleepSoundVolumeEntity) firstPassEntities.get(0)).getTime()) / ((float) duration);
                            for (int bucketIndex = 0; bucketIndex < barCount; bucketIndex++) {
                                ValuePercent bucket = buckets[bucketIndex];
                                // Every bucket except the last uses a half-open range. Buckets are
                                // scanned left to right, so a position below the current bucket's
                                // min means the record's bucket has already been passed.
                                if (bucketIndex != barCount - 1) {
                                    if (position >= bucket.min && position < bucket.max) {
                                        // Keeps the loudest mutation 1 record per bucket. A
                                        // quieter record in an already raised bucket changes
                                        // nothing, and the scan stops at the next bucket.
                                        if (bucket.volume < entity.getVolume()) {
                                            bucket.volume = entity.getVolume();
                                            bucket.markedByFirst = true;
                                            markedBuckets.add(bucket);
                                            break;
                                        }
                                    } else if (position < bucket.min) {
                                        break;
                                    }
                                } else if (position >= bucket.min && position <= bucket.max) {
                                    if (bucket.volume < entity.getVolume()) {
                                        bucket.volume = entity.getVolume();
                                        bucket.markedByFirst = true;
                                        markedBuckets.add(bucket);
                                        break;
                                    }
                                } else if (position > bucket.max) {
                                    break;
                                }
                            }
                        }
                    }
                    // Entities with mutation 2 lower the volume of buckets not marked above
                    List secondPassEntities = this.volumeEntities;
                    ArrayList secondMutations = new ArrayList();
                    for (int index = 0; index < secondPassEntities.size(); index++) {
                        SleepSoundVolumeEntity entity = (SleepSoundVolumeEntity) secondPassEntities.get(index);
                        if (entity.getMutation() == 2) {
                            secondMutations.add(entity);
                        }
                    }
                    if (!secondMutations.isEmpty()) {
                        // Buckets raised by the first pass are skipped, so mutation 1 takes
                        // priority over mutation 2.
                        for (int index = 0; index < secondMutations.size(); index++) {
                            SleepSoundVolumeEntity entity = (SleepSoundVolumeEntity) secondMutations.get(index);
                            float position = (entity.getTime() - ((SleepSoundVolumeEntity) secondPassEntities.get(0)).getTime()) / ((float) duration);
                            boolean found = false;
                            for (int bucketIndex = 0; bucketIndex < barCount; bucketIndex++) {
                                ValuePercent bucket = buckets[bucketIndex];
                                if (!bucket.markedByFirst) {
                                    if (bucketIndex == barCount - 1) {
                                        if (position >= bucket.min && position <= bucket.max) {
                                            int current = bucket.volume;
                                            // Keeps the quietest mutation 2 record per bucket,
                                            // taking the first one that reaches an unset bucket.
                                            if (current == -1 || current > entity.getVolume()) {
                                                bucket.volume = entity.getVolume();
                                                bucket.markedBySecond = true;
                                                found = true;
                                            }
                                        } else if (found && position > bucket.max) {
                                            break;
                                        }
                                    } else if (position >= bucket.min && position < bucket.max) {
                                        int current = bucket.volume;
                                        if (current == -1 || current > entity.getVolume()) {
                                            bucket.volume = entity.getVolume();
                                            bucket.markedBySecond = true;
                                            found = true;
                                        }
                                    } else if (position < bucket.min) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Unmarked buckets take a value from the entities that fall inside them
                    List averageEntities = this.volumeEntities;
                    // Buckets left unmarked by both mutation passes take their value from the
                    // ordinary records inside them.
                    for (int bucketIndex = 0; bucketIndex < barCount; bucketIndex++) {
                        ValuePercent bucket = buckets[bucketIndex];
                        // Buckets set by either mutation pass keep their value.
                        if (!bucket.markedByFirst && !bucket.markedBySecond) {
                            int maxInBucket = -1;
                            int minInBucket = -1;
                            int index = 0;
                            int sampleCount = 0;
                            int volumeSum = 0;
                            while (true) {
                                if (index >= averageEntities.size()) {
                                    break;
                                }
                                SleepSoundVolumeEntity entity = (SleepSoundVolumeEntity) averageEntities.get(index);
                                // Positions are measured from the first record, as in the mutation
                                // passes, so every pass uses the same bucket boundaries.
                                float position = (entity.getTime() - ((SleepSoundVolumeEntity) averageEntities.get(0)).getTime()) / ((float) duration);
                                if (bucketIndex == barCount - 1) {
                                    if (position >= bucket.min && position <= bucket.max) {
                                        sampleCount++;
                                        volumeSum += entity.getVolume();
                                        if (minInBucket == -1 || minInBucket > entity.getVolume()) {
                                            minInBucket = entity.getVolume();
                                        }
                                        if (maxInBucket == -1 || maxInBucket < entity.getVolume()) {
                                            maxInBucket = entity.getVolume();
                                        }
                                    } else if (minInBucket != -1 && position >= bucket.max) {
                                        break;
                                    }
                                } else if (position >= bucket.min && position < bucket.max) {
                                    sampleCount++;
                                    volumeSum += entity.getVolume();
                                    if (minInBucket == -1 || minInBucket > entity.getVolume()) {
                                        minInBucket = entity.getVolume();
                                    }
                                    if (maxInBucket == -1 || maxInBucket < entity.getVolume()) {
                                        maxInBucket = entity.getVolume();
                                    }
                                } else if (minInBucket != -1 && position >= bucket.max) {
                                    break;
                                }
                                index++;
                            }
                            // A bucket with records takes 90 percent of its quietest one,
                            // truncated. For example, a minimum of 40 gives 36. A bucket with no
                            // record keeps -1 for the fill step.
                            if (minInBucket != -1) {
                                bucket.volume = (int) (minInBucket * 0.9d);
                            } else if (sampleCount > 0) {
                                bucket.volume = volumeSum / sampleCount;
                            } else if (maxInBucket - minInBucket >= 3 || maxInBucket == minInBucket) {
                                bucket.volume = maxInBucket;
                            }
                        }
                    }
                    // Remaining empty buckets are filled from their nearest filled neighbours
                    List fillEntities = this.volumeEntities;
                    // Volume of the latest record, used for the last bucket and as a fallback when
                    // no filled right neighbour is found.
                    int lastVolume = ((SleepSoundVolumeEntity) fillEntities.get(fillEntities.size() - 1)).getVolume();
                    for (int bucketIndex = 0; bucketIndex < barCount; bucketIndex++) {
                        ValuePercent bucket = buckets[bucketIndex];
                        // The fill runs left to right in the same loop that copies heights out, so
                        // a bucket filled here counts as a filled left neighbour for the buckets
                        // after it.
                        if (bucket.volume == -1) {
                            // The ends take the volume of the first or the last record directly.
                            if (bucketIndex == 0) {
                                bucket.volume = ((SleepSoundVolumeEntity) fillEntities.get(0)).getVolume();
                            } else if (bucketIndex == barCount - 1) {
                                bucket.volume = lastVolume;
                            } else {
                                // Walks outward one step per iteration to find the nearest filled
                                // bucket on each side. Reaching index 0 on the left or the last
                                // index on the right counts as found even if that bucket is still
                                // unset.
                                int leftIndex = 0;
                                int rightIndex = 0;
                                boolean leftFound = false;
                                boolean rightFound = false;
                                int right = bucketIndex;
                                int left = right;
                                while (true) {
                                    // Each side stops moving once found, and both ends count as
                                    // found. The left index therefore never goes below 0 and the
                                    // right index never passes the last bucket.
                                    if (right < barCount || left >= 0) {
                                        if (!leftFound) {
                                            if (left != 0) {
                                                if (left != bucketIndex) {
                                                    if (buckets[left].volume != -1) {
                                                        leftIndex = left;
                                                        leftFound = true;
                                                    }
                                                }
                                            } else {
                                                leftFound = true;
                                            }
                                        }
                                        if (!rightFound) {
                                            if (right != barCount - 1) {
                                                if (right != bucketIndex) {
                                                    if (buckets[right].volume != -1) {
                                                        rightIndex = right;
                                                        rightFound = true;
                                                    }
                                                }
                                            } else {
                                                rightIndex = right;
                                                rightFound = true;
                                            }
                                        }
                                        if (leftFound && rightFound) {
                                            break;
                                        }
                                        right++;
                                        left--;
                                    } else {
                                        break;
                                    }
                                }
                                int leftVolume = buckets[leftIndex].volume;
                                int rightVolume = buckets[rightIndex].volume;
                                // The right end may still be -1 because the last bucket is filled
                                // later in this loop, so the latest record's volume stands in for
                                // it.
                                if (rightVolume == -1) {
                                    rightVolume = lastVolume;
                                }
                                // The shift halves the sum, giving the integer average of the two
                                // neighbours. For example, 20 and 31 give 25.
                                bucket.volume = (leftVolume + rightVolume) >> 1;
                            }
                        }
                        // Copies each bucket's final volume out as the bar height.
                        barHeights[bucketIndex] = buckets[bucketIndex].volume;
                    }
                    heights = barHeights;
                }
            }
        }
        this.waveHeights = heights;
        // A null result from any early exit is replaced by random heights.
        if (heights == null) {
            this.waveHeights = generateRandomHeights();
        }
    }

    /**
     * Prefers a waveform cached by the callback under waveformKey over the given heights. It
     * builds and saves a new one only when the cache has none. With no cached waveform and null
     * heights, nothing changes.
     */
    public final void applyWaveformHeights(int[] heights) {
        Callback callback = this.callback;
        Waveform waveform = callback != null ? callback.loadWaveform(this.waveformKey) : null;
        if (waveform == null) {
            if (heights == null) {
                return;
            }
            // The new waveform wraps the heights array without copying it.
            waveform = new WaveformImpl(heights);
            Callback savingCallback = this.callback;
            if (savingCallback != null) {
                savingCallback.saveWaveform(waveform, this.waveformKey);
            }
        }
        setWaveformInternal(waveform);
    }

    /**
     * Builds one random bar per slot that fits the measured content width, so the count is 0
     * before the view is measured. Seeding with the current time gives a different pattern on each
     * call.
     */
    public final int[] generateRandomHeights() {
        int height;
        Random random = new Random(System.currentTimeMillis());
        int count = ((getMeasuredWidth() - getPaddingLeft()) - getPaddingRight()) / ((int) (this.barWidth + this.gap));
        int[] heights = new int[count];
        for (int index = 0; index < count; index++) {
            // The first three bars ramp up as 10, 11 and 14, so the start of the bar row reads as
            // a slope.
            if (index < 3) {
                height = (index * index) + 10;
            } else {
                // The remaining bars get heights from 5 to 54 inclusive.
                height = random.nextInt(50) + 5;
            }
            heights[index] = height;
        }
        return heights;
    }

    /**
     * Clamped view of the raw progress, which touches outside the content area can push beyond
     * 0..1.
     */
    public float getProgressPercent() {
        float percent = this.progress;
        if (percent < 0.0f) {
            return 0.0f;
        }
        if (percent > 1.0f) {
            return 1.0f;
        }
        return percent;
    }

    @Override // android.view.View
    public int getSuggestedMinimumHeight() {
        // Converts 72 dp to pixels from densityDpi, where 160 dpi is one pixel per dp. At 480 dpi
        // this gives 216 px.
        return (int) ((getResources().getDisplayMetrics().densityDpi / 160.0f) * 72.0f);
    }

    @Override // android.view.View
    public int getSuggestedMinimumWidth() {
        // Converts 280 dp to pixels in the same way, giving 840 px at 480 dpi.
        return (int) ((getResources().getDisplayMetrics().densityDpi / 160.0f) * 280.0f);
    }

    public Waveform getWaveform() {
        return this.waveform;
    }

    /**
     * Installs a waveform, keeps the outgoing one in previousWaveform for the onDraw blend, and
     * stops any running animator. If the counts match and an animator is still running, the
     * outgoing waveform is first replaced by a frozen mix at the current animated fraction, so a
     * blend from it starts from what was on screen.
     */
    public final void setWaveformInternal(Waveform waveform) {
        Waveform current = this.waveform;
        if (current != null) {
            Waveform previous = this.previousWaveform;
            // Blending is only defined bar for bar, so waveforms with different counts are kept as
            // they are.
            if (previous != null && previous.getCount() == current.getCount()) {
                ValueAnimator runningAnimator = this.animator;
                if (runningAnimator != null && runningAnimator.isRunning()) {
                    // Freeze the in-progress transition as the new starting point
                    float fraction = (Float) this.animator.getAnimatedValue();
                    int count = current.getCount();
                    if (count == previous.getCount()) {
                        // Ratio of the current maximum to the previous maximum. It rescales the
                        // previous samples into the current units before mixing, because onDraw
                        // normalises each waveform by its own maximum.
                        float scale = (float) ((Integer) current.getRange().first).intValue()
                                / ((Integer) previous.getRange().first).intValue();
                        int[] heights = new int[count];
                        for (int index = 0; index < count; index++) {
                            float previousHeight = previous.getSample(index) * scale;
                            // Linear mix: fraction 0 gives the rescaled previous height and
                            // fraction 1 gives the current sample. For example, 10 and 30 at 0.5
                            // give 20.
                            heights[index] = (int) ((current.getSample(index) - previousHeight) * fraction + previousHeight);
                        }
                        current = new WaveformImpl(heights);
                    }
                    this.previousWaveform = current;
                } else {
                    this.previousWaveform = current;
                }
            } else {
                this.previousWaveform = current;
            }
        } else {
            this.previousWaveform = null;
        }
        // The new waveform is installed only after previousWaveform is set, because that step
        // reads the outgoing one from this.waveform.
        this.waveform = waveform;
        // Cancels and drops any animator, so animationFraction keeps its last value until
        // something writes it again.
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
            this.animator = null;
        }
        getWaveCount();
        updateCornerRadius();
        // Recomputed because the bar count may have changed, which moves the highlighted index for
        // the same progress.
        this.progressIndex = progressToIndex(this.progress, getWaveCount());
        invalidate();
    }

    /**
     * Derives the drawn corner radius from cornerType by ordinal: NONE gives 0, AUTO gives half
     * the bar width, and EXACTLY gives the configured value capped at half the bar width. For
     * example, a 6 px bar with a 5 px setting gives 3.
     */
    public final void updateCornerRadius() {
        int ordinal = this.cornerType.ordinal();
        if (ordinal == 0) {
            this.cornerRadius = 0.0f;
            return;
        }
        float width = this.barWidth;
        if (ordinal == 1) {
            this.cornerRadius = width / 2.0f;
        } else {
            if (ordinal != 2) {
                return;
            }
            // The cap keeps opposite corners of the narrow bar from overlapping.
            this.cornerRadius = Math.min(this.cornerRadiusValue, width / 2.0f);
        }
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts at full height after attachment, so bars are not drawn scaled down by a leftover
        // fraction.
        this.animationFraction = 1.0f;
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        // Cancels any animator so its listener stops invalidating a detached view.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
            this.animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        // Nothing is drawn without a waveform with at least one sample, and that includes the
        // thumb.
        Waveform waveform = this.waveform;
        if (waveform != null && waveform.getCount() > 0) {
            Pair range = waveform.getRange();
            // Bars fill the padded content height minus verticalInset at top and bottom. Each bar
            // is centred on centerY, so it grows equally up and down.
            int contentHeight = (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
            float inset = this.verticalInset;
            int paddingLeft = getPaddingLeft();
            float top = getPaddingTop() + inset;
            // The inset total is truncated to whole pixels before it is subtracted.
            float waveHeight = contentHeight - ((int) (inset * 2.0f));
            float centerY = (waveHeight / 2.0f) + top;
            float width = this.barWidth;
            float halfBarWidth = width / 2.0f;
            for (int index = 0; index < waveform.getCount(); index++) {
                Waveform previous = this.previousWaveform;
                float barHeight;
                // While a blend is in progress, each bar moves from its previous normalised height
                // toward its current one. This reads the previous waveform at every index of the
                // current one, so the two must have the same count at that point.
                if (previous != null && this.animationFraction < 1.0f) {
                    // Samples are normalised by each waveform's own maximum, the first member of
                    // getRange, so the tallest bar of either waveform fills waveHeight.
                    float previousHeight = (float) previous.getSample(index) / ((Integer) this.previousWaveform.getRange().first).intValue() * waveHeight;
                    barHeight = ((float) waveform.getSample(index) / ((Integer) waveform.getRange().first).intValue() * waveHeight - previousHeight) * this.animationFraction + previousHeight;
                } else {
                    // Without a blend, the height is the sample's share of the maximum times
                    // waveHeight, scaled by animationFraction, so a fraction below 1 shrinks the
                    // bars toward the centre line.
                    float fullHeight = (waveform.getSample(index) - 0.0f) / (((Integer) range.first).intValue() - 0.0f) * waveHeight;
                    barHeight = this.animationFraction * fullHeight;
                }
                float halfBarHeight = barHeight / 2.0f;
                // Bars sit on a fixed step of gap + width from the left padding. For example, with
                // 6 px bars and a 6 px gap, index 2 is centred 27 px from the padding.
                float centerX = ((this.gap + width) * index) + halfBarWidth + paddingLeft + 0.0f;
                // Bars up to and including progressIndex take the progress paint. With
                // progressIndex at -1, none do.
                Paint paint = index <= this.progressIndex ? this.waveProgressPaint : this.waveBackgroundPaint;
                float radius = this.cornerRadius;
                canvas.drawRoundRect(centerX - halfBarWidth, centerY - halfBarHeight, centerX + halfBarWidth, centerY + halfBarHeight, radius, radius, paint);
            }
            // The thumb is drawn after the bars so it sits on top of them.
            if (this.thumbBitmap != null) {
                Paint paint = this.thumbPaint;
                // While a drag is active, the tracking bitmap and its size are used instead of the
                // resting thumb.
                if (this.tracking) {
                    // The thumb's left edge runs from 0 to content width minus thumb width, so it
                    // stays inside the content area. For example, 300 px of content with a 20 px
                    // thumb gives 280, and progress 0.5 puts the thumb at 140 px plus the left
                    // padding.
                    float maxLeft = ((getMeasuredWidth() - getPaddingLeft()) - getPaddingRight()) - this.thumbSizeTracking.getWidth();
                    float thumbLeft = MathUtils.clamp(this.progress * maxLeft, 0.0f, maxLeft);
                    float thumbTop = centerY - (this.thumbSizeTracking.getHeight() / 2.0f);
                    canvas.drawBitmap(this.thumbBitmapTracking, thumbLeft + paddingLeft, thumbTop, paint);
                } else {
                    // With the drag inactive and progress exactly 0, the resting thumb is hidden.
                    // The bars are already drawn, so returning here skips only the thumb.
                    if (this.progress == 0.0f) {
                        return;
                    }
                    float maxLeft = ((getMeasuredWidth() - getPaddingLeft()) - getPaddingRight()) - this.thumbSize.getWidth();
                    float thumbLeft = MathUtils.clamp(this.progress * maxLeft, 0.0f, maxLeft);
                    float thumbTop = centerY - (this.thumbSize.getHeight() / 2.0f);
                    canvas.drawBitmap(this.thumbBitmap, thumbLeft + paddingLeft, thumbTop, paint);
                }
            }
        }
    }

    @Override // android.view.View
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bar width does not depend on size, but the radius is refreshed when the layout bounds
        // change.
        if (changed) {
            getWaveCount();
            updateCornerRadius();
        }
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measuring is where the waveform gets built, because the random fallback and the bar
        // count both need the measured width.
        if (this.waveformFromData) {
            // Only a waveform cached by the callback can be applied here, because null heights
            // build nothing.
            if (this.pendingGeneration) {
                applyWaveformHeights(null);
            } else {
                int[] heights = this.waveHeights;
                if (heights != null) {
                    applyWaveformHeights(heights);
                }
            }
        } else {
            // Without data, every measure pass regenerates random heights. A waveform cached by
            // the callback under the current key still takes priority over them.
            applyWaveformHeights(generateRandomHeights());
        }
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Touches are ignored while the drag is inactive and progress is exactly 0, so the bar
        // cannot be dragged until progress has been set to something other than 0. Returning false
        // also keeps the later events of that gesture from arriving.
        if (!this.tracking && this.progress == 0.0f) {
            return false;
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // A drag already in progress accepts any position, so dragging past the edges keeps
        // working. Otherwise only touches inside the padded content area are handled, and the rest
        // go to the default View handling.
        if (this.tracking || (x >= getPaddingLeft() && x <= getMeasuredWidth() - getPaddingRight() && y >= getPaddingTop() && y <= getMeasuredHeight() - getPaddingBottom())) {
            // On ACTION_UP or ACTION_CANCEL the gesture ends, the parent may intercept
            // again, and the final position is reported.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                // Leaving the tracking state switches onDraw back to the resting thumb.
                this.tracking = false;
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                // The last position is reported as a user change before the gesture ends, and
                // false is returned for the up or cancel.
                setProgressInternal(xToProgress(x), true);
                return false;
            }
            // On touch-down the drag starts and the parent is asked not to intercept, so a
            // scrolling container does not take the horizontal drag.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                this.tracking = true;
                ViewParent parent2 = getParent();
                if (parent2 != null) {
                    parent2.requestDisallowInterceptTouchEvent(true);
                }
            }
            // Down and move events both update progress from the touch x and consume the event.
            setProgressInternal(xToProgress(x), true);
            return true;
        }
        // Touches outside the content area while no drag is active get the default View handling.
        return super.onTouchEvent(motionEvent);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setProgressInPercentage(float percent) {
        setProgressInternal(percent, false);
    }

    public void setThumb(@DrawableRes int resId) {
        ResourcesCompat.getDrawable(getResources(), resId, null);
        BitmapFactory.Options options = new BitmapFactory.Options();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        options.inJustDecodeBounds = true;
        this.thumbBitmap = bitmap;
        // The size comes from the decoded bitmap and is used to keep the resting thumb inside the
        // content width in onDraw.
        this.thumbSize = new Size(this.thumbBitmap.getWidth(), this.thumbBitmap.getHeight());
        invalidate();
    }

    public void setThumbBitmap(Bitmap bitmap) {
        this.thumbBitmap = bitmap;
        this.thumbSize = new Size(this.thumbBitmap.getWidth(), this.thumbBitmap.getHeight());
        invalidate();
    }

    public void setThumbBitmapTracking(Bitmap bitmap) {
        this.thumbBitmapTracking = bitmap;
        this.thumbSizeTracking = new Size(this.thumbBitmapTracking.getWidth(), this.thumbBitmapTracking.getHeight());
        invalidate();
    }

    public void setWaveBackgroundColor(int color) {
        this.waveBackgroundPaint.setColor(color);
        invalidate();
    }

    /**
     * The value only takes effect for the EXACTLY corner type, and even then it is capped at half
     * the bar width.
     */
    public void setWaveCornerRadius(int radius) {
        this.cornerRadiusValue = radius;
        updateCornerRadius();
        invalidate();
    }

    public void setWaveCornerType(WaveCornerType waveCornerType) {
        this.cornerType = waveCornerType;
        updateCornerRadius();
        invalidate();
    }

    public void setWaveGap(int waveGap) {
        // Changing the gap changes the bar spacing in onDraw immediately. The number of heights
        // changes only when they are next built from the width.
        this.gap = waveGap;
        getWaveCount();
        updateCornerRadius();
        invalidate();
    }

    public void setWaveProgressColor(int color) {
        this.waveProgressPaint.setColor(color);
        invalidate();
    }

    public void setWaveform(Waveform waveform) {
        setWaveformInternal(waveform);
    }

    /**
     * Maps an x coordinate to a fraction of the padded content width, with 0 at the left padding
     * and 1 at the right. Positions outside give values below 0 or above 1. For example, x equal
     * to 160 with 10 px left padding across 300 px of content gives 0.5.
     */
    public final float xToProgress(float x) {
        float contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - 0.0f;
        return (x - getPaddingLeft() - 0.0f) / contentWidth;
    }
}
