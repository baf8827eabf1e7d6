package com.brisarex.googlepay.listener;

import java.util.List;

/**
 * Picks which owned purchase to restore: gets the wanted product ids and the owned purchases and
 * returns the product id to restore, or null for none.
 */
public interface IRestoreStrategy {
	String restore(List<String> productIds, List records);
}
