package com.mitavio.sdk;

import java.util.ArrayList;

/**
 * Body of the POST /dbid bid request (see {@link DbidApi}): one slot per ad asking for a bid, and
 * the device the ads would show on. Serialized by Gson.
 */
public final class BidRequest {

    private ArrayList<BidRequestSlot> slots;
    private BidDeviceInfo device;

    public ArrayList<BidRequestSlot> getSlots() {
        return slots;
    }

    public void setSlots(ArrayList<BidRequestSlot> slots) {
        this.slots = slots;
    }

    public BidDeviceInfo getDevice() {
        return device;
    }

    public void setDevice(BidDeviceInfo device) {
        this.device = device;
    }
}
