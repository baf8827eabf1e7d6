/*
 * Gives implementers default methods that pass price queries and ad shows straight to
 * Polymerization, adding no logic of their own.
 */
package poly.ad

import android.app.Activity
import com.poly.control.Polymerization
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.params.BannerParams

interface IAdPolymerization {
    fun getPrice(type: ADType): Double {
        // The second argument is always null here.
        return Polymerization.getPrice(type, null)
    }

    fun showAd(
        mActivity: Activity,
        type: ADType,
        tag: String,
        placement: ADType,
        cId: String? = null,
        back: SimpleAdShowCallBack,
        params: BannerParams? = null
    ) {
        Polymerization.show(mActivity, type, tag, placement, cId, back, params)
    }

}
