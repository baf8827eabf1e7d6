package com.mitavio.sdk;

import com.mitavio.sdk.api.bean.OMAdInfoInner;

/**
 * Told whether a bid of a network won or lost, so the network gets its win or loss notice.
 * The SDK calls onBidWin / onBidLoss; a network side overrides the name it knows (onWin / onLoss
 * for Pangle, onAdResult / onAdPrice for the bid items), and the other names stay no-ops.
 */
public interface BidResultListener {

    default void onBidWin(OMAdInfoInner winner) {
        onWin(winner);
        onAdResult(winner);
    }

    default void onWin(OMAdInfoInner winner) {
    }

    default void onAdResult(OMAdInfoInner winner) {
    }

    /** [winner] is null when the loss has no winning bid (an internal error, a timeout). */
    default void onBidLoss(OMAdInfoInner loser, OMAdInfoInner winner, LossReason reason) {
        onLoss(loser, winner, reason);
        onAdPrice(loser, winner, reason);
    }

    default void onLoss(OMAdInfoInner loser, OMAdInfoInner winner, LossReason reason) {
    }

    default void onAdPrice(OMAdInfoInner loser, OMAdInfoInner winner, LossReason reason) {
    }
}
