/*
 * Callback contract for ad loading: a bare success signal, plus failure and status-change reports
 * that each carry the status, ad info and error.
 */
package com.mitavio.sdk.api.listener;

import com.mitavio.sdk.api.bean.OMAdError;
import com.mitavio.sdk.api.bean.OMAdInfo;
import com.mitavio.sdk.api.bean.OMStatus;

public interface OMAdLoadListener {


    void onAdLoaded();

    void onAdLoadFailed(OMStatus oMStatus,OMAdInfo omAdInfo, OMAdError error);
    void onAdLoadStatusChanged(OMStatus oMStatus,OMAdInfo omAdInfo, OMAdError error);
}
