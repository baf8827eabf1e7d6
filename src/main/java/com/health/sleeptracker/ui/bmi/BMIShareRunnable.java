/*
 * Captures the share binding's root view as a bitmap, writes it to the external cache under a name
 * made of a trimmed string resource, "_BMI_" and the current time, and starts the share intent
 * that ShareUtils builds for that file. When capture returns null, nothing is written or shared.
 */
package com.health.sleeptracker.ui.bmi;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.health.sleeptracker.databinding.LayoutBmiShareBinding;
import com.health.sleeptracker.utils.BitmapUtils;
import com.health.sleeptracker.utils.ShareUtils;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.text.StringsKt;

/**
 * Renders the BMI share layout to a PNG in the external cache and opens the share sheet.
 */
public final class BMIShareRunnable implements Runnable {

    public final LayoutBmiShareBinding binding;

    public final BMICalculateResultActivity activity;

    public BMIShareRunnable(LayoutBmiShareBinding binding, BMICalculateResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            BMICalculateResultActivity.Companion companion = BMICalculateResultActivity.Companion;
            Bitmap mBitmap = BitmapUtils.captureView(this.binding.getRoot());
            if (mBitmap != null) {
                Context context = this.activity;
                // Example: trimmed text "App" at time 12345 gives App_BMI_12345.png.
                String pathAks = context.getString(2130772214).trim() + "_BMI_" + System.currentTimeMillis() + ".png";
                File file = new File(context.getExternalCacheDir(), pathAks);
                // Remove any leftover file or directory with the same name
                if (file.isDirectory()) {
                    FileUtils.delete(file);
                } else if (file.exists() && file.isFile()) {
                    file.delete();
                }
                File shareFile = new File(context.getExternalCacheDir(), pathAks);
                // try-with-resources closes the stream before the share intent starts, so the file
                // is complete when it is shared.
                try (FileOutputStream fileOutputStream = new FileOutputStream(shareFile)) {
                    // For PNG, a lossless format, the quality value 100 is ignored.
                    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                }
                context.startActivity(ShareUtils.createShareIntent(this.activity, shareFile));
            }
        } catch (Throwable th) {
            // Capture, write and start failures reach whoever runs this Runnable unwrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions unchanged, as Kotlin does
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
