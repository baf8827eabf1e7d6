package com.brisarex.googlepay.listener;

/**
 * Google Play accepted the consume / acknowledge of a purchase.
 */
public interface AcknowledgeListener {
	void onAcknowledge();
}
