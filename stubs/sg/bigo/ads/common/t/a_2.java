package sg.bigo.ads.common.t;

import android.util.Log;

// Stand-in for the Bigo Ads SDK (not served): only the members the project's
// com.mbridge.msdk.dycreator.baseview.HelperUtils calls.
public class a_2 {
    /** Logs a message at an android.util.Log priority; the second value is the SDK's log module. */
    public static void a(int level, int module, String tag, String message) {
        Log.println(level < Log.VERBOSE || level > Log.ASSERT ? Log.DEBUG : level, String.valueOf(tag), String.valueOf(message));
    }
}
