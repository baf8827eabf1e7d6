/*
 * Thin static wrappers around framework methods added in API level 29, letting callers keep each
 * such call behind one method that they reach only on devices at that level or later.
 */
package androidx.transition;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.concurrent.Executor;

public abstract class Api29Impl {
    public static void setTransitionVisibility(int visibility, View view) {
        view.setTransitionVisibility(visibility);
    }

    public static boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
        // The framework method takes flags and executor before the connection, so this wrapper
        // reorders its own arguments; callbacks on serviceConnection are delivered on executor.
        return context.bindService(intent, flags, executor, serviceConnection);
    }

    public static void allowCaptureByAll(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    public static void setOffloadedPlayback(AudioTrack.Builder builder, boolean offloaded) {
        builder.setOffloadedPlayback(offloaded);
    }

    public static void saveAttributeDataForStyleable(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray) {
        // Passing zero for both defStyleAttr and defStyleRes records the attributes as coming from
        // no default style.
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, 0, 0);
    }
}
