/*
 * Product-details query that runs callback on success. Unlike GooglePayManager.RunnableQueryTask,
 * it skips the base onResult and doesn't check the details list.
 */
package com.brisarex.googlepay;

import com.brisarex.googlepay.model.QueryProductTask;

import java.util.List;

public class RunnableQueryTask extends QueryProductTask {
	public final Runnable callback;

	public RunnableQueryTask(String productType, List<String> productIds, Runnable callback) {
		super(productType, productIds);
		this.callback = callback;
	}

	@Override // com.brisarex.googlepay.model.QueryProductTask
	public final void onResult(boolean success, List details) {
		// Success alone triggers callback, even with an empty list; a failed query does nothing.
		if (success) {
			callback.run();
		}
	}
}
