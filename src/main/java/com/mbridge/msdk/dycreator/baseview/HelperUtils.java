/*
 * Static helpers that each bundle a short chain of calls into one method. The chains cover reading
 * a character from a JSON lexer or scanner at a summed offset, building report data, and appending
 * strings to builders before handing the text to a logger. Others forward errors to ad callbacks
 * and add views or layout rules. No helper keeps state; each works only on its arguments. Several
 * return a new StringBuilder, leaving the caller's consumed builder untouched.
 */
package com.mbridge.msdk.dycreator.baseview;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.mbridge.msdk.foundation.same.report.ReportData;
import com.mbridge.msdk.foundation.tools.LogTool;
import com.tradplus.ads.base.adapter.TPShowAdapterListener;
import com.tradplus.ads.base.common.TPError;
import com.tradplus.ads.common.serialization.asm.MethodWriter;
import com.tradplus.ads.common.serialization.parser.JSONLexerBase;
import com.tradplus.ads.common.serialization.parser.JSONScanner;
import com.tradplus.ads.common.util.CustomLogUtils;
import com.tradplus.ads.common.util.LogUtil;
import com.tradplus.ads.mgr.autoload.AutoLoadManager;

import java.util.concurrent.Flow;

public abstract class HelperUtils {
    public static char lexerCharAt(int n, int n1, int n2, JSONLexerBase lexer) {
        // The three offsets are summed before indexing, so n=10, n1=2, n2=1 reads position 13.
        return lexer.charAt((n + n1) + n2);
    }

    public static char scannerCharAt(int n, int n1, int n2, JSONScanner scanner) {
        return scanner.charAt((n + n1) + n2);
    }

    public static ReportData createReport(String key) {
        return new ReportData.Builder(key).build();
    }

    /**
     * Both strings are appended to the caller's builder, which keeps the added text after the
     * call. The combined text is logged, and then the AutoLoadManager instance is returned.
     */
    public static AutoLoadManager appendLogAndGetManager(StringBuilder sb, String first, String second, CustomLogUtils customLogUtils, CustomLogUtils.TradPlusLog tradPlusLog) {
        sb.append(first);
        sb.append(second);
        customLogUtils.log(tradPlusLog, sb.toString());
        return AutoLoadManager.getInstance();
    }

    /**
     * Builds a string of i equals signs, so i=3 runs the loop three times and returns a
     * three-character string. Counts 0 and 1 return constants without allocating a builder.
     */
    public static String repeatEqualsSign(int i) {
        // Negative counts are rejected, with the count included in the exception message.
        if (i < 0) {
            throw new IllegalArgumentException(android.support.v4.media.a_2.joinNumber(i, "count is negative: "));
        }
        if (i == 0) {
            return "";
        }
        if (i == 1) {
            return "=";
        }
        // Guard against the resulting length overflowing an int
        if (1 <= Integer.MAX_VALUE / i) {
            // The capacity is preset to i, so the builder does not need to grow during the loop.
            StringBuilder sb = new StringBuilder(i);
            for (int i2 = 0; i2 < i; i2++) {
                sb.append("=");
            }
            return sb.toString();
        }
        throw new OutOfMemoryError(androidx.camera.core.impl.utils.a_2.joinNumber(i, "Repeating 1 bytes String ", " times will produce a String exceeding maximum size."));
    }

    public static String getClassNameWithSuffix(Number number, String intFactory) {
        // For an Integer this yields "java.lang.Integer" followed by the suffix. A null number
        // throws NullPointerException at getClass.
        return number.getClass().getName().concat(intFactory);
    }

    public static StringBuilder visitMethodInsnAndReset(MethodWriter mw, int opcode, String owner, String name, String descriptor) {
        mw.visitMethodInsn(opcode, owner, name, descriptor);
        // The returned builder is new and empty and has no link to the writer.
        return new StringBuilder();
    }

    public static StringBuilder appendToBuffer(StringBuilder logBuilder, String line, String str, StringBuffer sb, String str2) {
        logBuilder.append(line);
        logBuilder.append(str);
        // The full contents of logBuilder are copied into the StringBuffer, and logBuilder keeps
        // its appended text. The returned builder starts with str2.
        sb.append(logBuilder.toString());
        return new StringBuilder(str2);
    }

    public static StringBuilder reportErrorMessage(Throwable th, com.mbridge.msdk.video.bt.component.ComponentEventReporter reporter, Object topbarView, String messageBuilder) {
        // Only the throwable's message is reported, and that message may be null.
        reporter.reportError(topbarView, th.getMessage());
        return new StringBuilder(messageBuilder);
    }

    public static void addSpaceView(int width, int height, float weight, sg.bigo.ads.ad.interstitial.e.b.a_2 container, Space space) {
        container.addView(space, new LinearLayout.LayoutParams(width, height, weight));
    }

    public static void logConcatenated(int logLevel, int tag, String messageBuilder, String message, String s) {
        // String.valueOf turns a null messageBuilder into the text "null", which is appended after
        // message.
        sg.bigo.ads.common.t.a_2.a(logLevel, tag, s, message.concat(String.valueOf(messageBuilder)));
    }

    public static void logAppended(int logLevel, int tag, String message, String messageBuilder, StringBuilder tagBuilder) {
        tagBuilder.append(message);
        sg.bigo.ads.common.t.a_2.a(logLevel, tag, messageBuilder, tagBuilder.toString());
    }

    public static void addRelativeRule(String sx, int start, RelativeLayout.LayoutParams topRl, int verb) {
        // The rule's anchor id is the hash code of sx from start onward, so sx "abc" with start 1
        // uses the hash of "bc". A start beyond the length throws StringIndexOutOfBoundsException.
        topRl.addRule(verb, sx.substring(start).hashCode());
    }

    public static void notifyVideoError(String messageBuilder, TPShowAdapterListener callbackListener) {
        callbackListener.onAdVideoError(new TPError(messageBuilder));
    }

    public static void logErrorWithThrowable(String tagPrefix, String message, Throwable e) {
        // message goes first, and tagPrefix followed by the throwable's toString forms the second
        // argument.
        LogTool.printError(message, new StringBuilder(tagPrefix).append(e).toString());
    }

    public static void logBoolean(String tagPrefix, String message, boolean value) {
        Log.i(message, new StringBuilder(tagPrefix).append(value).toString());
    }

    // Always throws a NullPointerException
    public static void throwNullSubscriber(Flow.Subscriber destination) {
        throw null;
    }

    public static void logThrowableMessage(String tag, StringBuilder error, Throwable destinationType) {
        // The text is appended to the caller's builder, so repeated calls with one builder
        // accumulate earlier messages.
        error.append(destinationType.getMessage());
        LogTool.print(tag, error.toString());
    }

    public static void showLog(StringBuilder name, String intent) {
        name.append(intent);
        LogUtil.ownShow(name.toString());
    }

    public static void logWithUtils(StringBuilder builder, String osBuild, String intent, CustomLogUtils customLogUtils, CustomLogUtils.TradPlusLog msg) {
        builder.append(osBuild);
        builder.append(intent);
        customLogUtils.log(msg, builder.toString());
    }
}
