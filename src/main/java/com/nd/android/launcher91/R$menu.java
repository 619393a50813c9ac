/*
 * Holds the resource ID of a single menu definition, the key to pass to MenuInflater.inflate.
 */
package com.nd.android.launcher91;

public final class R$menu {
	public static final int theme_shop_main_menu = 2131689472;
}
