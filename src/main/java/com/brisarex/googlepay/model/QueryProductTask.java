package com.brisarex.googlepay.model;

import com.android.billingclient.api.ProductDetails;
import com.brisarex.googlepay.BillingTask;
import com.brisarex.googlepay.GooglePayManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A product details query for one product type. Subclasses override onResult to get the details;
 * the base class only fills the manager's cache. Two tasks for the same type and ids are equal,
 * so a queued duplicate is not added twice.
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

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof QueryProductTask)) return false;
		QueryProductTask other = (QueryProductTask) o;
		return Objects.equals(productType, other.productType) && products.equals(other.products);
	}

	@Override
	public int hashCode() {
		return Objects.hash(productType, products);
	}
}
