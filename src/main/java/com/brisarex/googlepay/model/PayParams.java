package com.brisarex.googlepay.model;

import com.brisarex.googlepay.listener.IRestoreStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * What to buy: Play product type ("subs" / "inapp") and product id, plus the restore mode
 * (1 = restore an owned purchase instead of buying) and how to pick it.
 */
public class PayParams {
	private final String productType;
	private String productId;
	private int restoreMode;
	private IRestoreStrategy restoreStrategy;
	private List<String> restoreProducts = new ArrayList<>();

	public PayParams(String productType) {
		this.productType = productType;
	}

	public PayParams productId(String productId) {
		this.productId = productId;
		return this;
	}

	public PayParams restoreMode(int restoreMode) {
		this.restoreMode = restoreMode;
		return this;
	}

	public PayParams restoreStrategy(IRestoreStrategy restoreStrategy) {
		this.restoreStrategy = restoreStrategy;
		return this;
	}

	public PayParams restoreProducts(List<String> restoreProducts) {
		this.restoreProducts = restoreProducts;
		return this;
	}

	public String getProductType() {
		return productType;
	}

	public String getProductId() {
		return productId;
	}

	public int getRestoreMode() {
		return restoreMode;
	}

	public IRestoreStrategy getRestoreStrategy() {
		return restoreStrategy;
	}

	public List<String> getRestoreProducts() {
		return restoreProducts;
	}
}
