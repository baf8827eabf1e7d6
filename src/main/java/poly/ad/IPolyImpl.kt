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
     * mCoreId defaults to null and reLoad to false; a callback and show params are always
     * required.
     */
    fun show(
        activity: Activity?,
        mCId: String?,
        mCoreId: String? = null,
        mAdShowCallBack: SimpleAdShowCallBack,
        mAdShowParams: IAdShowParams,
        reLoad: Boolean = false,
        mType: ADType
    )

    fun isAvailable(): Boolean

    fun isReady(): Boolean

    /**
     * One isBidding flag applies to every id in cIds.
     */
    fun loadAds(cIds: Array<String>, isBidding: Boolean)

    fun clearAds(cId: String)
}
