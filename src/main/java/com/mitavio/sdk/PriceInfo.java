package com.mitavio.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * What the SDK learned about one unit's prices: its last bids that lost, bids that won and paid
 * impression prices (the latest {@link #MAX} of each). Stored as JSON by PriceManager.
 */
public final class PriceInfo {
    private static final int MAX = 6;

    public final String key;
    public final List<Double> bids = new ArrayList<>();
    public final List<Double> wins = new ArrayList<>();
    public final List<Double> prices = new ArrayList<>();

    public PriceInfo(String key) {
        this.key = key;
    }

    public synchronized void addBid(double price) {
        add(bids, price);
    }

    public synchronized void addWin(double price) {
        add(wins, price);
    }

    public synchronized void addPrice(double price) {
        add(prices, price);
    }

    /** Mean of the paid prices, or of the winning bids when none was paid yet; 0 when unknown. */
    public synchronized double price() {
        List<Double> source = prices.isEmpty() ? wins : prices;
        if (source.isEmpty()) {
            return 0.0;
        }
        double sum = 0.0;
        for (double p : source) {
            sum += p;
        }
        return sum / source.size();
    }

    private static void add(List<Double> list, double price) {
        list.add(price);
        while (list.size() > MAX) {
            list.remove(0);
        }
    }
}
