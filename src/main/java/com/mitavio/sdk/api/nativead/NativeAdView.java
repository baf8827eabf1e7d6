package com.mitavio.sdk.api.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Container of a native ad: the app's template view goes inside it, and the template's parts are
 * registered here so each network adapter can bind its ad into them.
 */
public class NativeAdView extends RelativeLayout {
    private View titleView;
    private View descView;
    private View callToActionView;
    private AdIconView adIconView;
    private MediaView mediaView;
    private View adFlagView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getTitleView() { return titleView; }
    public void setTitleView(View view) { titleView = view; }
    public View getDescView() { return descView; }
    public void setDescView(View view) { descView = view; }
    public View getCallToActionView() { return callToActionView; }
    public void setCallToActionView(View view) { callToActionView = view; }
    public AdIconView getAdIconView() { return adIconView; }
    public void setAdIconView(AdIconView view) { adIconView = view; }
    public MediaView getMediaView() { return mediaView; }
    public void setMediaView(MediaView view) { mediaView = view; }
    public View getAdFlagView() { return adFlagView; }
    public void setAdFlagView(View view) { adFlagView = view; }
}
