// Stand-in for an internal class of the Vungle ads SDK (com.vungle.ads.internal, not served).
// tasks/DispatchTask holds a copy of its private write lambda; nothing in the app reaches it.
package com.vungle.ads.internal.persistence;

import java.util.HashMap;

public class FilePreferences {
    /** The write lambda: stores [values] to the preferences file (nothing to store here). */
    public static void a(FilePreferences preferences, HashMap values) {
    }
}
