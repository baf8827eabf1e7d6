/*
 * Purchase payload that buildPurchaseRecord fills and PayHttpClient.send sends. Gson writes fields
 * under their SerializedName keys, and source, having none, uses its field name.
 */
package com.brisarex.googlepay;

import com.google.gson.annotations.SerializedName;

public class PurchaseRecord {
    @SerializedName("n4my")
    public String developerPayload;
    @SerializedName("vxpr")
    public String packageName;
    @SerializedName("sae1")
    public String productId;
    @SerializedName("vhnd")
    public String orderId;
    @SerializedName("viq8")
    public String purchaseToken;
    @SerializedName("rltt")
    public int restoreMode;
    public String source;
    @SerializedName("tsl8")
    public String userId;

    /**
     * Records are equal when they share a non-null token, so a record with a null token equals
     * only itself.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PurchaseRecord) {
            String otherToken = ((PurchaseRecord) obj).purchaseToken;
            return otherToken != null && otherToken.equals(this.purchaseToken);
        }
        return false;
    }
}
