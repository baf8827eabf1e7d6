// Stand-in for the TradPlus SDK (com.tradplus.ads, not served): only the members the app calls.
// Nothing is ever filled: every load answers "no fill" through the listener's own failure
// callback, on the main thread, so the app goes on to its content.
package com.tradplus.ads.base.bean;

/** Info of a TradPlus ad; this stand-in fills nothing, so it only travels with failures. */
public class TPAdInfo {
    public String tpAdUnitId = "";
    public String adSourceId = "";
    public String adSourceName = "";
    public String adNetworkId = "";
    public String ecpm = "";
    public String ecpmPrecision = "";
    public String currencyName = "USD";
    public java.util.Map<String, Object> impPaidData;
}
