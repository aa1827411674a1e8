/*
 * Single-method check that reports whether some condition currently holds.
 */
package com.melnetro.worldtalk.ui.main;

public interface Condition {
	boolean isValid();
}
