package poly.ad

import android.app.Activity
import poly.ad.callback.SimpleAdShowCallBack
import poly.ad.core.ADType
import poly.ad.model.Platform
import poly.ad.params.IAdShowParams

interface IPolyImpl {

    fun findPlatform(cId: String?): Platform?

    fun getPrice(cId: String?): Double

    /**
     * [placementId] is the app's placement (scene) name, [cId] the unit to show (null: the best
     * priced one). cId defaults to null and reLoad to false; params may be null for the
     * full-screen formats.
     */
    fun show(
        activity: Activity,
        placementId: String,
        cId: String? = null,
        callBack: SimpleAdShowCallBack,
        params: IAdShowParams?,
        reLoad: Boolean = false,
        showType: ADType
    )

    fun isAvailable(): Boolean

    fun isReady(): Boolean

    /**
     * One isBidding flag applies to every id in cIds.
     */
    fun loadAds(cIds: Array<String>, isBidding: Boolean)

    fun clearAds(cId: String)
}
