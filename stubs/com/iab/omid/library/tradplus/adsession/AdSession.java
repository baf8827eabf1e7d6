// Stand-in for the IAB Open Measurement SDK as repackaged inside TradPlus
// (com.iab.omid.library.tradplus, not served). Only the members tasks/DispatchTask names are here.
package com.iab.omid.library.tradplus.adsession;

public class AdSession {
}
