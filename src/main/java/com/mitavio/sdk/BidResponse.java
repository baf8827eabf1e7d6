package com.mitavio.sdk;

import java.util.List;

/**
 * Answer of POST /dbid (see {@link DbidApi}): under data, one seat per ad that got a bid, with the
 * timestamp of the ad's request slot and the bid itself ({@link SeatBid}). Missing parts stay
 * null.
 */
public final class BidResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static final class Data {
        private List<Seat> seats;

        public List<Seat> getSeats() {
            return seats;
        }
    }

    public static final class Seat {
        private long timestamp;
        private SeatBid seatBid;

        public long getTimestamp() {
            return timestamp;
        }

        public SeatBid getSeatBid() {
            return seatBid;
        }
    }
}
