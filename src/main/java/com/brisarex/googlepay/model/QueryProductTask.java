package com.brisarex.googlepay.model;

import com.android.billingclient.api.ProductDetails;
import com.brisarex.googlepay.BillingTask;
import com.brisarex.googlepay.GooglePayManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A product details query for one product type. Subclasses override onResult to get the details;
 * the base class only fills the manager's cache. Each task is its own caller's: only the same task
 * queued again is a duplicate, so two pages asking for the same products are both answered.
 */
public class QueryProductTask implements BillingTask {
	private final String productType;
	private final List<String> products;

	public QueryProductTask(String productType, List<String> products) {
		this.productType = productType;
		this.products = products == null ? new ArrayList<>() : products;
	}

	public String getProductType() {
		return productType;
	}

	public List<String> getProducts() {
		return products;
	}

	/** success is false when Play answered with an error or no details. */
	public void onResult(boolean success, List<ProductDetails> details) {
	}

	@Override
	public void run(GooglePayManager.BillingConnection billingConnection) {
		billingConnection.queryProductDetails(this);
	}
}
