package com.brisarex.googlepay.model;

/**
 * A purchase the pay server has verified: where it came from (product type / source), its Play
 * token and its product id.
 */
public class AckGoogleParams {
	private final String source;
	private final String purchaseToken;
	private final String productId;

	public AckGoogleParams(String source, String purchaseToken, String productId) {
		this.source = source;
		this.purchaseToken = purchaseToken;
		this.productId = productId;
	}

	public String getSource() {
		return source;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public String getProductId() {
		return productId;
	}
}
