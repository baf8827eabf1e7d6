package poly.ad.callback;

import poly.ad.core.ADType;
import poly.ad.model.Platform;

/**
 * The "ad was shown and paid" hook of {@link AdShowCallBack}. It is declared in Java so that the
 * app's many callback subclasses may override it with nullable or non-null parameter types alike.
 * Both forms do nothing by default.
 */
public interface OnAdShownCallBack {

    /**
     * @param platform  network that filled the ad
     * @param tId       unit id of the ad
     * @param price     revenue reported for this impression
     * @param isBidding whether the price came from bidding (true for every network but AdMob)
     * @param type      format of the ad shown
     */
    default void onShown(Platform platform, String tId, double price, boolean isBidding, ADType type) {
    }

    /**
     * Short form used by the format handlers. The type is not known there and is passed as null;
     * callers that know the format forward it themselves.
     */
    default void onShown(Platform platform, String tId, double price, boolean isBidding) {
        onShown(platform, tId, price, isBidding, null);
    }
}
