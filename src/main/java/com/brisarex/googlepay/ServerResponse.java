/*
 * Server reply model whose code is read from "k1rr", with an empty Options type.
 */
package com.brisarex.googlepay;

import com.google.gson.annotations.SerializedName;

public class ServerResponse {

	public static class Options {
	}

	@SerializedName("k1rr")
	public int code;
}
