// Stand-in for the result listener type of AppsFlyer's licence verification add-on (com.appsflyer:lvl,
// not served). The served AppsFlyer SDK names this type in code it runs only when the add-on's
// AppsFlyerLVL class is present; a JVM still loads the type while it verifies that SDK code. The
// add-on itself stays absent, as in an app built without it.
package com.appsflyer.lvl;

public interface AppsFlyerLVL$resultListener {
    void onLvlResult(String signedData, String signature);

    void onLvlFailure(Exception error);
}
