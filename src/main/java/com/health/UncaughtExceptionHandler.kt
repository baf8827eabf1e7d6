/*
 * Installs process-wide crash handling. Constructing the handler captures the previous default
 * handler and, through reflection, wraps the main thread's ActivityThread message handler. Inside
 * that wrapper, exceptions that match a fixed list of foreground-service names and message
 * fragments are swallowed instead of crashing the app. Uncaught exceptions go to handleCrash,
 * which reports DeadSystemException and OutOfMemoryError to Firebase Crashlytics and relaunches
 * the app. Every other exception goes to the captured previous handler. The companion holds the
 * matching and reporting helpers.
 */
package com.health

import android.os.DeadSystemException
import android.os.Handler
import android.os.Message
import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class UncaughtExceptionHandler : Thread.UncaughtExceptionHandler {

    companion object {
        const val TAG = "ColorUncaughtException"

        /**
         * Walks the cause chain by recursion. A throwable matches if its simple class name (not
         * the qualified one) is in exceptionNameList or its message contains any entry of
         * exceptionMsgList; otherwise its cause is tried. For example, a wrapper whose cause has
         * the message "Bad notification(tag=x)" matches on the second level.
         */
        fun isIgnored(
            throwable: Throwable?,
            exceptionNameList: Set<String>,
            exceptionMsgList: Set<String>,
        ): Boolean {
            if (throwable == null) {
                return false
            }
            if (throwable::class.java.simpleName in exceptionNameList) {
                return true
            }

            val msg = throwable.message
            for (str in exceptionMsgList) {
                if (msg != null && msg.contains(str)) {
                    return true
                }
            }

            throwable.cause?.let {
                return isIgnored(it, exceptionNameList, exceptionMsgList)
            }

            return false
        }

        /**
         * Returning true tells uncaughtException that the crash was dealt with here and must not
         * reach the previous handler. Only DeadSystemException and OutOfMemoryError qualify.
         */
        fun handleCrash(e: Throwable): Boolean {
            Log.w(TAG, e.stackTraceToString())
            if (e is DeadSystemException) {
                report(e)
                AppUtils.relaunchApp(true)
                return true
            } else if (e is OutOfMemoryError) {
                val runtime = Runtime.getRuntime()
                // Used heap is total minus free. It is logged with the maximum to Crashlytics
                // before the error is recorded, so the log line goes with that report.
                val curMemory = runtime.totalMemory() - runtime.freeMemory()
                val memoryMsg = "cur_memory: ${curMemory}M/${runtime.maxMemory()}M"
                Log.d(TAG, memoryMsg)
                FirebaseCrashlytics.getInstance().log(memoryMsg)
                report(e)
                AppUtils.relaunchApp(true)
                return true
            }
            return false
        }

        private fun report(e: Throwable) {
            val firebase = FirebaseCrashlytics.getInstance()
            firebase.recordException(e)
        }

        /**
         * Logs the names of the files in the app's native library directory, or notes that the
         * directory is absent, then records e. Any failure while doing so is printed and
         * swallowed.
         */
        fun reportUnsatisfiedLinkError(e: Throwable) {
            try {
                val nativeLibs = if (FileUtils.isDir(Utils.getApp().applicationInfo.nativeLibraryDir)) {
                    "so_lib_files: " + FileUtils.listFilesInDir(Utils.getApp().applicationInfo.nativeLibraryDir)
                        .joinToString { it.name }
                } else {
                    "so_lib_files:${Utils.getApp().applicationInfo.nativeLibraryDir} not exist"
                }
                Log.d(TAG, nativeLibs)
                FirebaseCrashlytics.getInstance().log(nativeLibs)
                report(e)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Captured at construction, so it is whichever handler was the process default when this
     * object was built. Null means nothing further handles a crash that handleCrash declines.
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    init {
        hookHandleMessage()
    }

    /**
     * True when [t] or one of its causes has a message containing one of [messages] or is an
     * instance of one of [classes] (null sets and null entries match nothing).
     */
    fun safeCatch(t: Throwable, messages: Set<String?>?, classes: Set<Class<*>?>?): Boolean {
        // Iterates down the cause chain. Stepping stops when a cause is the very same object as
        // the current throwable, so a self-referencing chain cannot loop forever.
        var current: Throwable? = t
        while (current != null) {
            val message = current.message
            if (message != null && messages?.any { it != null && message.contains(it) } == true) {
                return true
            }
            val candidate = current
            if (classes?.any { it != null && it.isInstance(candidate) } == true) {
                return true
            }
            current = current.cause?.takeIf { it !== current }
        }
        return false
    }

    /**
     * If handleCrash or the previous handler throws an Exception, it is only printed; Errors
     * thrown there still propagate.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        try {
            // 对一些崩溃单独处理，例如DeadSystemException。
            val handle = handleCrash(e)
            if (!handle) {
                defaultHandler?.uncaughtException(t, e)
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    /**
     * Replaces the Handler.mCallback field of ActivityThread's mH handler with MyCallBack.
     * Handler.dispatchMessage consults mCallback first and skips its own handleMessage when that
     * returns true, so every main-thread message then runs through MyCallBack. Any callback
     * already in that field is replaced. A reflection failure is printed and logged to Crashlytics
     * without stopping construction.
     */
    private fun hookHandleMessage() {
        val exceptionNameList = setOf(
            "BadForegroundServiceNotificationException",
            "CannotPostForegroundServiceNotificationException",
            "ForegroundServiceDidNotStartInTimeException"
        )
        val exceptionMsgList = setOf(
            "Bad notification(tag=",
            "Context.startForegroundService() did not then call Service.startForeground()",
            "com.onesignal.",
            "com.inmobi.media."
        )
        val fuc = { t: Throwable ->
            isIgnored(t, exceptionNameList, exceptionMsgList)
        }

        try {
            val activityThreadClass: Class<*> = Class.forName("android.app.ActivityThread")
            val hClass: Class<out Handler> =
                Class.forName("android.app.ActivityThread\$H") as Class<out Handler>
            val mhField = activityThreadClass.getDeclaredField("mH")
            mhField.isAccessible = true

            val activityThreadMethod = activityThreadClass.getDeclaredMethod("currentActivityThread")
            val mh = mhField[activityThreadMethod.invoke(null)]

            val callbackField = Handler::class.java.getDeclaredField("mCallback")
            val method = hClass.getMethod("handleMessage", Message::class.java)
            callbackField.isAccessible = true
            callbackField[mh] = ActivityThreadHook.MyCallBack(mh, method, fuc)
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().log("hookHandleMessage exp -> " + e.stackTraceToString())
        }
    }


    /**
     * hook没被catch 住的ForegroundService 异常
     */
    class ActivityThreadHook {
        class MyCallBack(
            private val mH: Any,
            private val mHandleMessage: Method,
            private val fuc: (Throwable) -> Boolean
        ) : Handler.Callback {
            /**
             * H.handleMessage is called reflectively, so its exceptions arrive wrapped in
             * InvocationTargetException. isIgnored still matches them because it follows the cause
             * chain to the wrapped exception. Ignored exceptions are dropped, and the rest are
             * rethrown unwrapped so the crash shows the original type. Returning true keeps
             * dispatchMessage from running handleMessage a second time.
             */
            override fun handleMessage(msg: Message): Boolean {
                try {
                    mHandleMessage.invoke(mH, msg)
                } catch (e: Throwable) {
                    if (fuc.invoke(e)) {
                        return true
                    }
                    throw (e as? InvocationTargetException)?.targetException ?: e
                }
                return true
            }
        }
    }
}
