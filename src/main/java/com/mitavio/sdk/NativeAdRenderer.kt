/*
 * Hands the app's NativeAdView to TradPlus as the ad layout and fills it from the TPNativeAdView:
 * the media, the icon, the title, the subtitle and the call-to-action text. It also adds a default
 * "Ad" label when the layout has no flag view. It then registers the created views with the base
 * render class and replaces the contents of container with adView. Rendering depends on adView's
 * first child being a ViewGroup; without one, nothing is changed.
 */
package com.mitavio.sdk

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView


import com.mitavio.sdk.api.nativead.AdIconView
import com.mitavio.sdk.api.nativead.MediaView
import com.mitavio.sdk.api.nativead.NativeAdView
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView
import com.tradplus.ads.base.common.TPImageLoader
import com.tradplus.ads.open.nativead.TPNativeAdRender

/** Renders a TradPlus native ad into a [NativeAdView] and places it in [container]. */
class NativeAdRenderer(val container: ViewGroup, val adView: NativeAdView) : TPNativeAdRender() {

    override fun createAdLayoutView(): ViewGroup? {
        return adView
    }

    override fun renderAdView(nativeAdView: TPNativeAdView): ViewGroup? {
        // The first child of adView is the root that receives the label and is returned; if it is
        // missing or not a ViewGroup, the method returns null before touching any view.
        val view = if (adView.childCount > 0 && adView.getChildAt(0) is ViewGroup) {
            adView.getChildAt(0) as ViewGroup
        } else {
            null
        } ?: return null

        val fillParent = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        val wrapParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // One params instance is shared by both mainImage and media.
        val centerParams = relativeParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            RelativeLayout.CENTER_IN_PARENT
        )
        val mainImage = ImageView(adView.context)
        val media = MediaView(adView.context)
        mainImage.layoutParams = centerParams
        media.layoutParams = centerParams
        // The sources are tried in order and only the first non-null one is used; if all three are
        // null, media is left empty.
        if (nativeAdView.mediaView != null) {
            media.addView(nativeAdView.mediaView)
        } else if (nativeAdView.mainImage != null) {
            mainImage.setImageDrawable(nativeAdView.mainImage)
            media.addView(mainImage)
        } else if (nativeAdView.mainImageUrl != null) {
            TPImageLoader.getInstance().loadImage(mainImage, nativeAdView.mainImageUrl)
            media.addView(mainImage)
        }
        // If the layout has no media slot, media is still created and registered for clicks but is
        // never attached.
        adView.mediaView?.addView(media)

        val icon = ImageView(adView.context)
        if (nativeAdView.iconImage != null) {
            icon.setImageDrawable(nativeAdView.iconImage)
        } else if (nativeAdView.iconImageUrl != null) {
            TPImageLoader.getInstance().loadImage(icon, nativeAdView.iconImageUrl)
        }
        val adIcon = AdIconView(adView.context)
        adIcon.addView(icon)
        adIcon.layoutParams = wrapParams
        // As with media, the icon is built and registered even when the layout has no icon slot.
        adView.adIconView?.addView(adIcon)
        // Text is set only on slots that are TextViews; other kinds of slot are left unchanged.
        adView.titleView?.let { if (it is TextView) it.text = nativeAdView.title }
        adView.descView?.let { if (it is TextView) it.text = nativeAdView.subTitle }
        adView.callToActionView?.let { if (it is TextView) it.text = nativeAdView.callToAction }

        // The default label is 50 by 35 pixels, aligned to the parent top, with 15-pixel side
        // margins, and goes into the root child rather than into adView.
        if (adView.adFlagView == null) {
            val adFlag = TextView(adView.context)
            val adFlogParams = relativeParams(50, 35, RelativeLayout.ALIGN_PARENT_TOP)
            adFlogParams.setMargins(15, 0, 15, 0)
            adFlag.layoutParams = adFlogParams
            adFlag.setBackgroundColor(Color.argb(255, 234, 234, 234))
            adFlag.gravity = Gravity.CENTER
            adFlag.text = "Ad"
            adFlag.textSize = 10f
            adFlag.setTextColor(Color.argb(255, 45, 174, 201))
            adFlag.bringToFront()
            view.addView(adFlag)
        }

        clickViews.add(media)
        setImageView(mainImage, true)
        setIconView(icon, true)
        // These casts require the title, description and call-to-action slots to be non-null
        // TextViews; otherwise the cast throws, unlike the checked assignments above.
        setTitleView(adView.titleView as TextView, true)
        setSubTitleView(adView.descView as TextView, true)
        setCallToActionView(adView.callToActionView as TextView, true)

        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.addRule(RelativeLayout.END_OF)
        // Clearing container first leaves adView as its only child.
        container.removeAllViews()
        container.addView(adView, layoutParams)
        // The caller gets the root child back, not adView itself.
        return view
    }
}

/** RelativeLayout params of the given size with one rule ([verb]) set. */
private fun relativeParams(width: Int, height: Int, verb: Int): RelativeLayout.LayoutParams =
    RelativeLayout.LayoutParams(width, height).apply { addRule(verb) }
