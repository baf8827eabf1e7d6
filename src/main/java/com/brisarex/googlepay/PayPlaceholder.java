/*
 * Declares an empty class with no members or behaviour.
 */
package com.brisarex.googlepay;

public class PayPlaceholder {
}
