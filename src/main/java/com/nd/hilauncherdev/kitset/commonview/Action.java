/*
 * Single-method action; MaterialTextView calls perform from performMaterialClick, before its click
 * listener.
 */
package com.nd.hilauncherdev.kitset.commonview;

public interface Action {
	public void perform();

}
