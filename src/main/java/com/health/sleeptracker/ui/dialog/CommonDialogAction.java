/*
 * Handles three dialog buttons through one Function1. Mode 0 reads the number typed into a
 * CommonInputDialog, clamps it to at least 1, passes it to the dialog's onResult callback and then
 * dismisses. Mode 1 and any other mode draw the walk or water goal-achieved layout into a bitmap,
 * write it as a PNG in the external cache and start a send intent for it. The fragment and binding
 * must be the concrete types the chosen branch casts them to. Any Throwable from the body, checked
 * I/O errors included, is rethrown unchanged through sneakyThrow.
 */
package com.health.sleeptracker.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.health.sleeptracker.cache.CacheControl;
import com.health.sleeptracker.databinding.DialogCommonInputBinding;
import com.health.sleeptracker.databinding.DialogWalkFinishShareBinding;
import com.health.sleeptracker.databinding.DialogWaterFinishShareBinding;
import com.health.sleeptracker.track.EventReport;
import com.health.sleeptracker.utils.DateUtils;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class CommonDialogAction implements Function1 {
    /**
     * Selects the branch in invoke: 0 confirms input, 1 shares the walk result, and any other
     * value shares the water result.
     */
    public final int mode;
    public final DialogFragment fragment;
    /**
     * Cast to DialogCommonInputBinding, DialogWalkFinishShareBinding or
     * DialogWaterFinishShareBinding according to mode, so it must match the fragment's layout.
     */
    public final ViewBinding binding;

    public CommonDialogAction(DialogFragment dialogFragment, ViewBinding viewBinding, int mode) {
        this.mode = mode;
        this.fragment = dialogFragment;
        this.binding = viewBinding;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        try {
            int dp;
            int i = this.mode;
            ViewBinding viewBinding = this.binding;
            DialogFragment dialogFragment = this.fragment;
            switch (i) {
                case 0:
                    CommonInputDialog commonInputDialog = (CommonInputDialog) dialogFragment;
                    // Cleared first, so a later dismiss of this dialog finds no dismiss callback
                    // to run.
                    commonInputDialog.onDismissCallback = null;
                    Float f = commonInputDialog.initialValue;
                    DialogCommonInputBinding dialogCommonInputBinding = (DialogCommonInputBinding) viewBinding;
                    Function1 function1 = commonInputDialog.onResult;
                    // A non-null initialValue marks decimal input, which is parsed as float and
                    // delivered as a Float; null marks whole-number input, parsed with
                    // Integer.parseInt and delivered as an Integer.
                    if (f != null) {
                        int inputType = commonInputDialog.inputType;
                        // Two-field input applies only to input type 1 when
                        // CacheControl.getCompany() returns 1. For example, 5 in the first field
                        // and 7 in the second give 5 * 12 + 7 = 67.
                        if (inputType == 1 && CacheControl.INSTANCE.getCompany() == 1) {
                            // two fields combined as whole units of 12 plus remainder
                            AppCompatEditText appCompatEditText = dialogCommonInputBinding.inputEdit;
                            Editable text = appCompatEditText.getText();
                            // Whitespace-only text counts as 1; text that is not a number makes
                            // parseFloat throw NumberFormatException, which escapes through the
                            // catch below.
                            float parseFloat = ((text == null || StringsKt.trim((CharSequence) text).length() != 0) ? Float.parseFloat(String.valueOf(appCompatEditText.getText())) : 1);
                            AppCompatEditText appCompatEditText2 = dialogCommonInputBinding.secondInputEdit;
                            Editable text2 = appCompatEditText2.getText();
                            float parseFloat2 = ((text2 == null || StringsKt.trim((CharSequence) text2).length() != 0) ? Float.parseFloat(String.valueOf(appCompatEditText2.getText())) : 1);
                            float combined = (parseFloat * 12) + parseFloat2;
                            if (function1 != null) {
                                // Clamped to at least 1, so 0 in both fields is delivered as 1.0
                                // rather than 0.
                                function1.invoke(Float.valueOf(Math.max(combined, 1.0f)));
                            }
                        } else if (inputType == 7) {
                            AppCompatEditText appCompatEditText3 = dialogCommonInputBinding.inputEdit;
                            Editable text3 = appCompatEditText3.getText();
                            float parseFloat3 = ((text3 == null || StringsKt.trim((CharSequence) text3).length() != 0) ? Float.parseFloat(String.valueOf(appCompatEditText3.getText())) : 1.0f);
                            if (function1 != null) {
                                function1.invoke(Float.valueOf(Math.max(parseFloat3, 1.0f)));
                            }
                        } else if (inputType == 8) {
                            AppCompatEditText appCompatEditText4 = dialogCommonInputBinding.inputEdit;
                            Editable text4 = appCompatEditText4.getText();
                            float parseFloat4 = ((text4 == null || StringsKt.trim((CharSequence) text4).length() != 0) ? Float.parseFloat(String.valueOf(appCompatEditText4.getText())) : 1.0f);
                            if (function1 != null) {
                                function1.invoke(Float.valueOf(Math.max(parseFloat4, 1.0f)));
                            }
                        } else if (inputType == 9) {
                            AppCompatEditText appCompatEditText5 = dialogCommonInputBinding.inputEdit;
                            Editable text5 = appCompatEditText5.getText();
                            float parseFloat5 = ((text5 == null || StringsKt.trim((CharSequence) text5).length() != 0) ? Float.parseFloat(String.valueOf(appCompatEditText5.getText())) : 1.0f);
                            if (function1 != null) {
                                function1.invoke(Float.valueOf(Math.max(parseFloat5, 1.0f)));
                            }
                        } else {
                            AppCompatEditText appCompatEditText6 = dialogCommonInputBinding.inputEdit;
                            Editable text6 = appCompatEditText6.getText();
                            float parseFloat6 = ((text6 == null || StringsKt.trim((CharSequence) text6).length() != 0) ? Float.parseFloat(String.valueOf(appCompatEditText6.getText())) : 1.0f);
                            if (function1 != null) {
                                function1.invoke(Float.valueOf(Math.max(parseFloat6, 1.0f)));
                            }
                        }
                    } else {
                        AppCompatEditText appCompatEditText7 = dialogCommonInputBinding.inputEdit;
                        Editable text7 = appCompatEditText7.getText();
                        // Whole-number branch: blank text counts as 1, while decimal text such as
                        // "2.5" makes parseInt throw.
                        if (text7 == null || StringsKt.trim((CharSequence) text7).length() != 0) {
                            dp = Integer.parseInt(String.valueOf(appCompatEditText7.getText()));
                        } else {
                            dp = 1;
                        }
                        if (function1 != null) {
                            // Clamped to at least 1, so an entry of 0 or a negative number is
                            // delivered as 1.
                            function1.invoke(Integer.valueOf(Math.max(dp, 1)));
                        }
                    }
                    // Dismissal happens only after onResult returns; a parse failure above skips
                    // it and leaves the dialog open.
                    commonInputDialog.dismiss();
                    return Unit.INSTANCE;
                case 1:
                    EventReport.reportEventToAll(EventReport.INSTANCE, "Sum_StepGoalAchieveDialoge_Share_Click");
                    DialogWalkFinishShareBinding dialogWalkFinishShareBinding = (DialogWalkFinishShareBinding) viewBinding;
                    WalkFinishShareDialog walkFinishShareDialog = (WalkFinishShareDialog) dialogFragment;
                    View shareLayout = dialogWalkFinishShareBinding.shareLayout;
                    // Snapshot of the share layout at its current laid-out size; a width or height
                    // of 0, as before layout, makes createBitmap throw IllegalArgumentException.
                    Bitmap createBitmap = Bitmap.createBitmap(shareLayout.getWidth(), shareLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    shareLayout.draw(new Canvas(createBitmap));
                    if (createBitmap != null) {
                        // The name joins a string resource, an underscore, the current date from
                        // DateUtils and ".png", so every share on the same day writes to, and
                        // overwrites, the same file.
                        String fileName = walkFinishShareDialog.getString(2130772214) + "_" + DateUtils.formatTimestamp(System.currentTimeMillis(), "yyy-MM-dd") + ".png";
                        Context context = walkFinishShareDialog.getContext();
                        // Skipped when the fragment has no context, for example after it has been
                        // detached.
                        if (context != null) {
                            File file = new File(context.getExternalCacheDir(), fileName);
                            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            // PNG is lossless, so the quality argument of 100 does not change the
                            // output.
                            createBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                            }
                            // The authority is the package name plus ".fileprovider";
                            // getUriForFile throws IllegalArgumentException unless a FileProvider
                            // with that authority is declared and its paths cover the external
                            // cache directory.
                            Uri uriForFile = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.SEND");
                            intent.putExtra("android.intent.extra.STREAM", uriForFile);
                            intent.setType("image/png");
                            // Lets the app that receives the intent read the content URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // startActivity throws ActivityNotFoundException if no installed app
                            // handles a send of image/png.
                            walkFinishShareDialog.startActivity(intent);
                        }
                    }
                    return Unit.INSTANCE;
                default:
                    // Water variant: the same capture, save and send steps as mode 1, using the
                    // water dialog's content layout and its own analytics event.
                    EventReport.reportEventToAll(EventReport.INSTANCE, "Sum_WaterGoalAchieveDialoge_Share_Click");
                    DialogWaterFinishShareBinding dialogWaterFinishShareBinding = (DialogWaterFinishShareBinding) viewBinding;
                    WaterFinishShareDialog waterFinishShareDialog = (WaterFinishShareDialog) dialogFragment;
                    View contentLayout = dialogWaterFinishShareBinding.contentLayout;
                    Bitmap createBitmap2 = Bitmap.createBitmap(contentLayout.getWidth(), contentLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    contentLayout.draw(new Canvas(createBitmap2));
                    if (createBitmap2 != null) {
                        String fileName2 = waterFinishShareDialog.getString(2130772214) + "_" + DateUtils.formatTimestamp(System.currentTimeMillis(), "yyy-MM-dd") + ".png";
                        Context context2 = waterFinishShareDialog.getContext();
                        if (context2 != null) {
                            File file2 = new File(context2.getExternalCacheDir(), fileName2);
                            try (FileOutputStream fileOutputStream2 = new FileOutputStream(file2)) {
                            createBitmap2.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream2);
                            fileOutputStream2.flush();
                            fileOutputStream2.close();
                            }
                            Uri uriForFile2 = FileProvider.getUriForFile(context2, context2.getPackageName() + ".fileprovider", file2);
                            Intent intent2 = new Intent();
                            intent2.setAction("android.intent.action.SEND");
                            intent2.putExtra("android.intent.extra.STREAM", uriForFile2);
                            intent2.setType("image/png");
                            intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            waterFinishShareDialog.startActivity(intent2);
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // Failures keep their original type, whether NumberFormatException from parsing or
            // IOException from writing the file.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked I/O exceptions unchanged without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as
        // is; the RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
