// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.base.adapter.nativead;

import android.graphics.drawable.Drawable;
import android.view.View;

public class TPNativeAdView {
    private String title;
    private String subTitle;
    private String callToAction;
    private String iconImageUrl;
    private String mainImageUrl;
    private Drawable iconImage;
    private Drawable mainImage;
    private View mediaView;

    public String getTitle() { return title; }
    public String getSubTitle() { return subTitle; }
    public String getCallToAction() { return callToAction; }
    public String getIconImageUrl() { return iconImageUrl; }
    public String getMainImageUrl() { return mainImageUrl; }
    public Drawable getIconImage() { return iconImage; }
    public Drawable getMainImage() { return mainImage; }
    public View getMediaView() { return mediaView; }
}
