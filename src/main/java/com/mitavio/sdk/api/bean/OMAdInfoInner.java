/*
 * Holds one ad's bidding record: identity, format and pricing inputs are fixed at construction,
 * while price, rank, state, request id, scene and the final flag change later. Price updates go
 * through setPrice, which also writes revenue into a caller's OMAdInfo, scaled by ratio until the
 * record is final.
 */
package com.mitavio.sdk.api.bean;

import com.mitavio.sdk.AdResultHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class OMAdInfoInner {
    public final String unitId; //unitid
    public final long timestamp;
    public final int format; //format
    public final boolean isBidding; //Does it support bidding
    public String extraData;
    public double price;
    public int rank;
    public AdResultHolder source;
    public final double rateFactor;
    public final boolean isCache; //cache
    public final boolean isReward;
    public final int ttl;
    public final double bidFloor;
    public final double ratio;
    public int state;
    public String requestId;
    public OMAdSceneType scene;
    public boolean isFinal;

    /**
     * Members outside the argument list always start as source null, state -1, requestId empty,
     * scene null and isFinal false. For example, a mask of 0x30 stores an empty extraData and a
     * price of 0.0.
     */
    public OMAdInfoInner(String unitId, long timestamp, int format, boolean isBidding,
                         String extraData, double price, int rank, double rateFactor,
                         boolean isCache, boolean isReward, int ttl, double bidFloor, double ratio,
                         int defaultsMask) {
        // set bits in defaultsMask replace the matching arguments with their default values
        this.unitId = unitId;
        this.timestamp = timestamp;
        this.format = format;
        this.isBidding=isBidding;
        this.extraData = (defaultsMask & 0x10) != 0 ? "" : extraData;
        this.price = (defaultsMask & 0x20) != 0 ? 0.0 : price;
        this.rank = (defaultsMask & 0x40) != 0 ? 0 : rank;
        this.source = null;
        this.rateFactor = (defaultsMask & 0x100) != 0 ? 1.1 : rateFactor;
        this.isCache = isCache;
        this.isReward = isReward;
        this.ttl = ttl;
        this.bidFloor = bidFloor;
        this.ratio = ratio;
        this.state = -1;
        this.requestId="";
        this.scene=null;
        this.isFinal = false;
    }


    @Override
    public OMAdInfoInner clone() {
        // The mask sets none of the bits the constructor tests, so every argument is copied while
        // source, state, requestId, scene and isFinal go back to their starting values.
        return new OMAdInfoInner(unitId, timestamp, format, isBidding,
                extraData, price, rank, rateFactor,
                isCache, isReward, ttl, bidFloor, ratio, 245760);
    }

    /**
     * Multiplies in decimal and rounds to ten places, so 0.1 times 3.0 gives 0.3 rather than a
     * binary remainder. A NaN or infinite input makes BigDecimal throw, and 0 is returned.
     */
    public double getScaledPrice() {
        double bigFactor = 0;
        try {
            BigDecimal bigPrice = BigDecimal.valueOf(price);
            BigDecimal bigRatio = BigDecimal.valueOf(ratio);
            bigFactor = bigPrice
                    .multiply(bigRatio)
                    .setScale(10, RoundingMode.HALF_UP)
                    .doubleValue();
        } catch (Exception e) {
        }
        return bigFactor;
    }

    public void setPrice(double price,OMAdInfo info) {
        this.price = price;
        // Example: price 4 and ratio 0.5 with format 11 give revenue 2 before setFinal(true) and 4
        // after.
        if ((format == 11 || state == 11) && !isFinal){
            info.revenue = this.price * this.ratio;
        }else {
            info.revenue = this.price;
        }
    }

    public void setFinal(boolean aFinal, OMAdInfo info) {
        // Re-runs setPrice with the stored price so info.revenue follows the new flag.
        isFinal = aFinal;
        setPrice(this.price,info);
    }
}
