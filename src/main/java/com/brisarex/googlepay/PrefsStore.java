/*
 * Lazily opens the default SharedPreferences for appContext and keeps one editor. The billing code
 * uses it to store, read and clear restore modes per purchase key. appContext must be set before
 * first use, because ensureEditor prints and swallows any exception and leaves prefs unset.
 */
package com.brisarex.googlepay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

@SuppressLint("StaticFieldLeak")
public class PrefsStore {
    public static Context appContext;
    public static final PrefsStore INSTANCE = new PrefsStore();
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    /**
     * commit writes synchronously, unlike the apply launchPurchaseFlow uses when it stores a mode.
     */
    public final synchronized void removeKey(String key) {
        ensureEditor();
        this.editor.remove(key);
        this.editor.commit();
    }

    /**
     * Opens prefs and editor on the first call only; later calls reuse them.
     */
    public final void ensureEditor() {
        try {
            if (this.prefs == null) {
                synchronized (this) {
                    SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(appContext);
                    this.prefs = sp;
                    this.editor = sp.edit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
