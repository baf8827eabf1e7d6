/*
 * Immutable pair of an eCPM price and a count. The nested Builder is empty.
 */
package com.mitavio.sdk;

public final class EcpmInfo {
    public final double price;
    public final int count;

    public EcpmInfo(double ecpm, int count) {
        this.price = ecpm;
        this.count = count;
    }

    public final static class Builder {

    }
}
