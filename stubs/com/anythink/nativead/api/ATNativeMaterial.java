// Stand-in for the TopOn (AnyThink) SDK (com.anythink, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.anythink.nativead.api;

import android.view.View;

public interface ATNativeMaterial {
    String getTitle();
    String getDescriptionText();
    String getCallToActionText();
    String getIconImageUrl();
    String getMainImageUrl();
    String getAdFrom();
    View getAdMediaView(Object... objects);
    View getAdLogoView();
    View getAdIconView();
}
