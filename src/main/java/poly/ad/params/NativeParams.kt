/*
 * Pairs the target ViewGroup with a NativeType as IAdShowParams for display.
 */
package poly.ad.params

import android.view.ViewGroup
import poly.ad.core.NativeType

data class NativeParams(@JvmField val view: ViewGroup, @JvmField val type: NativeType) : IAdShowParams
