package com.brisarex.googlepay;

/**
 * Hex digits for turning digest bytes into text.
 */
public final class HexUtils {
	public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

	private HexUtils() {
	}
}
