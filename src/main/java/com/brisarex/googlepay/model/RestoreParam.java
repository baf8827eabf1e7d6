package com.brisarex.googlepay.model;

/**
 * One purchase found while restoring, already verified by the pay server.
 */
public class RestoreParam {
	private final AckGoogleParams googleParams;

	public RestoreParam(AckGoogleParams googleParams) {
		this.googleParams = googleParams;
	}

	public AckGoogleParams getGoogleParams() {
		return googleParams;
	}
}
