/*
 * Wraps the ViewGroup that receives the ad as an IAdShowParams value.
 */
package poly.ad.params

import android.view.ViewGroup

data class BannerParams(@JvmField val view: ViewGroup) : IAdShowParams
