/*
 * An immutable purchase request built through the nested Builder. Each Builder method stores one
 * value and returns the builder so calls chain, and build() passes the builder to the private
 * constructor, which copies all six values into final fields. Nothing is checked on the way, so
 * any value never set stays null, or 0 for userId, and code that reads a task must expect that.
 */
package com.brisarex.googlepay.model;

import android.app.Activity;

import com.brisarex.googlepay.listener.IPayListener;

/**
 * One purchase request: what to buy, who buys it (user and profile ids go into the Play purchase
 * as obfuscated ids), the activity hosting the Play sheet and who hears the outcome.
 */
public class PayTask {
	private final PayParams payParams;
	private final UpOrDownParams upOrDownParams;
	private final Activity activity;
	private final long userId;
	private final String profileId;
	private final IPayListener payListener;

	/**
	 * Private, so a task can only come from Builder.build(). Because the fields are copied,
	 * reassigning a builder value after build() leaves the built task unchanged, though objects
	 * such as PayParams are still shared.
	 */
	private PayTask(Builder builder) {
		this.payParams = builder.payParams;
		this.upOrDownParams = builder.upOrDownParams;
		this.activity = builder.activity;
		this.userId = builder.userId;
		this.profileId = builder.profileId;
		this.payListener = builder.payListener;
	}

	public PayParams getPayParams() {
		return payParams;
	}

	/**
	 * Null when the builder's upOrDownParams was never called.
	 */
	public UpOrDownParams getUpOrDownParams() {
		return upOrDownParams;
	}

	public Activity getActivity() {
		return activity;
	}

	public long getUserId() {
		return userId;
	}

	public String getProfileId() {
		return profileId;
	}

	public IPayListener getPayListener() {
		return payListener;
	}

	public static class Builder {
		private PayParams payParams;
		private UpOrDownParams upOrDownParams;
		private Activity activity;
		/**
		 * Stays 0 when userId is never called on the builder.
		 */
		private long userId;
		private String profileId;
		private IPayListener payListener;

		public Builder payParams(PayParams payParams) {
			this.payParams = payParams;
			return this;
		}

		public Builder upOrDownParams(UpOrDownParams upOrDownParams) {
			this.upOrDownParams = upOrDownParams;
			return this;
		}

		public Builder activity(Activity activity) {
			this.activity = activity;
			return this;
		}

		public Builder userId(long userId) {
			this.userId = userId;
			return this;
		}

		public Builder profileId(String profileId) {
			this.profileId = profileId;
			return this;
		}

		public Builder payListener(IPayListener payListener) {
			this.payListener = payListener;
			return this;
		}

		/**
		 * Each call makes a new task from the builder's current values, so one builder can produce
		 * several tasks.
		 */
		public PayTask build() {
			return new PayTask(this);
		}
	}
}
