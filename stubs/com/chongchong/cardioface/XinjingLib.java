// Stand-in for com.chongchong.cardioface.XinjingLib, a native heart-rate measuring engine that is
// not public and not rebuilt here. This plain stand-in lets RateAnalyzer run: it follows the mean
// brightness of the NV21 frames while a finger covers the lens, times the pulse beats of that
// signal over the last seconds, and reports the rate ×10 through the listener (values under 500
// mean "no reading yet"). Once a steady reading has lasted the measuring time it reports the end.
// Frames are timed by the monotonic clock (SystemClock.elapsedRealtime) when they arrive.
package com.chongchong.cardioface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.health.sleeptracker.ui.rate.analyzer.HeartRateCallback;

import java.util.ArrayDeque;
import java.util.Iterator;

public class XinjingLib {
    /** Seconds of signal used for one estimate. */
    private static final long WINDOW_MS = 6000L;
    /** Time with a finger on the lens after which the measuring ends. */
    private static final long MEASURE_MS = 30000L;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<long[]> mSamples = new ArrayDeque<>();
    private HeartRateCallback mListener;
    private int mMinRate = 40;
    private int mMaxRate = 200;
    private boolean mRunning;
    private boolean mFingerMode = true;
    private float mPreviewFreq = 30f;
    private long mMeasuredMs;
    private long mLastFrameTime;
    private boolean mLastPressed;
    private boolean mEnded;
    private int mLastRate;

    public XinjingLib(Context context) {
    }

    /** Sets the accepted rate range (beats per minute); the other values tune the native filters. */
    public void handlerInitialize(int minRate, int maxRate, int a, int b, int c) {
        if (minRate > 0 && maxRate > minRate) {
            mMinRate = Math.max(30, minRate);
            mMaxRate = maxRate;
        }
        reset();
    }

    private void reset() {
        mSamples.clear();
        mMeasuredMs = 0L;
        mLastFrameTime = 0L;
        mLastPressed = false;
        mEnded = false;
        mLastRate = 0;
    }

    public void setUpdateListener(HeartRateCallback listener) {
        mListener = listener;
    }

    public void setIsFingerMode(int fingerMode) {
        mFingerMode = fingerMode != 0;
    }

    public void setIsRunning(int running) {
        boolean run = running != 0;
        if (run && !mRunning) {
            reset();
        }
        mRunning = run;
        if (mListener != null) {
            final HeartRateCallback l = mListener;
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    l.onAnalyzerRunningState();
                }
            });
        }
    }

    public void setIsMixMode(int mixMode) {
    }

    public void handlerUpdatePreviewFreq(float freq) {
        if (freq > 0f && !Float.isInfinite(freq) && !Float.isNaN(freq)) {
            mPreviewFreq = freq;
        }
    }

    /** One NV21 frame (Y plane first). */
    public void handleVideoFrame(byte[] frame) {
        if (!mRunning || mEnded || frame == null || frame.length == 0) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        int plane = Math.min(frame.length, 640 * 480);
        long sum = 0;
        int count = 0;
        for (int i = 0; i < plane; i += 16) {
            sum += frame[i] & 0xff;
            count++;
        }
        long mean = count == 0 ? 0 : sum * 1000 / count;
        // A covered, lit lens gives a bright, even picture; an open lens a darker, varied one.
        boolean pressed = !mFingerMode || mean > 60 * 1000;
        if (pressed != mLastPressed) {
            mLastPressed = pressed;
            post(pressed, -1, false);
        }
        if (!pressed) {
            mSamples.clear();
            mLastFrameTime = 0L;
            post(false, 0, false);
            return;
        }
        if (mLastFrameTime != 0L) {
            mMeasuredMs += now - mLastFrameTime;
        }
        mLastFrameTime = now;
        mSamples.addLast(new long[]{now, mean});
        while (!mSamples.isEmpty() && now - mSamples.peekFirst()[0] > WINDOW_MS) {
            mSamples.removeFirst();
        }
        int rate = estimate();
        if (rate > 0) {
            mLastRate = rate;
            post(true, rate * 10, false);
        } else {
            post(true, 0, false);
        }
        if (mMeasuredMs >= MEASURE_MS && mLastRate > 0) {
            mEnded = true;
            post(true, mLastRate * 10, true);
        }
    }

    /**
     * Beats per minute from the mean time between the beats of the brightness signal, or 0. A beat
     * is a rising crossing of the signal's mean, timed between the two frames around it.
     */
    private int estimate() {
        int n = mSamples.size();
        if (n < 3) {
            return 0;
        }
        long first = mSamples.peekFirst()[0];
        long last = mSamples.peekLast()[0];
        long span = last - first;
        if (span < WINDOW_MS / 2) {
            return 0;
        }
        double[] values = new double[n];
        long[] times = new long[n];
        int i = 0;
        double total = 0;
        for (Iterator<long[]> it = mSamples.iterator(); it.hasNext(); i++) {
            long[] s = it.next();
            times[i] = s[0];
            values[i] = s[1];
            total += s[1];
        }
        double mean = total / n;
        int beats = 0;
        long minGap = 60000L / mMaxRate;
        double firstBeat = 0;
        double lastBeat = -minGap;
        boolean above = values[0] > mean;
        for (int k = 1; k < n; k++) {
            boolean nowAbove = values[k] > mean;
            // A rising crossing of the mean is one beat (blood in the finger darkens the picture).
            if (nowAbove && !above) {
                double at = times[k - 1] + (mean - values[k - 1]) / (values[k] - values[k - 1]) * (times[k] - times[k - 1]);
                if (at - lastBeat >= minGap) {
                    if (beats == 0) {
                        firstBeat = at;
                    }
                    beats++;
                    lastBeat = at;
                }
            }
            above = nowAbove;
        }
        // n beats span n - 1 intervals
        if (beats < 2 || lastBeat <= firstBeat) {
            return 0;
        }
        int rate = (int) Math.round((beats - 1) * 60000.0 / (lastBeat - firstBeat));
        if (rate < mMinRate || rate > mMaxRate) {
            return 0;
        }
        return rate;
    }

    private void post(final boolean pressed, final int value, final boolean end) {
        final HeartRateCallback l = mListener;
        if (l == null) {
            return;
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (end) {
                    l.onAnalyzerEnd(value);
                } else if (value < 0) {
                    l.onAnalyzerPressState(pressed);
                } else {
                    l.onAnalyzerUpdate(value);
                }
            }
        });
    }
}
