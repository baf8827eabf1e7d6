/*
 * Callback contract for an ad's display lifecycle: shown, opened, clicked, revenue reported with
 * an eCPM, show failure and close.
 */
package com.mitavio.sdk.api.listener;

import com.mitavio.sdk.api.bean.OMAdError;
import com.mitavio.sdk.api.bean.OMAdInfo;

public interface OMAdShowListener {

    void onAdShowed();

    void onAdClicked(OMAdInfo omAdInfo);

    void onAdRevenueReceived(double ecpm, OMAdInfo omAdInfo);

    void onAdOpened(OMAdInfo omAdInfo);

    void onAdShowFailed(OMAdInfo omAdInfo, OMAdError error);

    void onAdClose();

}
