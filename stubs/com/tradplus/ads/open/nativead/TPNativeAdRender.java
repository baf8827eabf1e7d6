// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;

public abstract class TPNativeAdRender {
    private TextView titleView;
    private TextView subTitleView;
    private ImageView iconView;
    private ImageView imageView;
    private View callToActionView;
    private final ArrayList<View> clickViews = new ArrayList<>();

    public abstract ViewGroup createAdLayoutView();

    public ViewGroup renderAdView(TPNativeAdView nativeAdView) {
        return createAdLayoutView();
    }

    /** Views that open the ad when tapped. */
    public ArrayList<View> getClickViews() { return clickViews; }

    public void setTitleView(TextView v, boolean clickable) { titleView = v; }
    public void setSubTitleView(TextView v, boolean clickable) { subTitleView = v; }
    public void setIconView(ImageView v, boolean clickable) { iconView = v; }
    public void setImageView(ImageView v, boolean clickable) { imageView = v; }
    public void setCallToActionView(View v, boolean clickable) { callToActionView = v; }
}
