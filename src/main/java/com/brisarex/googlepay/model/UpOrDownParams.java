package com.brisarex.googlepay.model;

/**
 * Replacing a held subscription: the replacement mode passed to Play and the old purchase token.
 */
public class UpOrDownParams {
	private int mode;
	private String oldProductToken;

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public String getOldProductToken() {
		return oldProductToken;
	}

	public void setOldProductToken(String oldProductToken) {
		this.oldProductToken = oldProductToken;
	}
}
