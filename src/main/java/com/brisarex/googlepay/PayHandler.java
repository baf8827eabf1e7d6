package com.brisarex.googlepay;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The pay SDK's own worker thread. Purchase requests are posted here so the caller returns at
 * once; the request then hands the Play work to the main thread.
 */
public final class PayHandler {
	private static final HandlerThread thread = new HandlerThread("PayHandler");

	static {
		thread.start();
	}

	public static final Handler handler = new Handler(thread.getLooper());

	private PayHandler() {
	}
}
