/*
 * Holds the resource ID of a single raw resource, the key to pass to Resources.openRawResource.
 */
package com.nd.android.launcher91;

public final class R$raw {
	public static final int allapps = 2131099648;
}
