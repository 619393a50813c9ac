/*
 * Asks the package manager to resolve an explicit intent for this package's shop main activity. No
 * match means the activity is not declared.
 */
package com.nd.hilauncherdev.shop;

import android.content.Context;
import android.content.Intent;

/** Theme shop helpers. */
public class ShopUtils {

    /** Whether this program has the theme shop (its main screen is declared). */
    public static boolean isShopEnabled(Context context) {
        Intent shop = new Intent().setClassName(context, "com.nd.hilauncherdev.shop.shop3.ThemeShopV2MainActivity");
        return context.getPackageManager().resolveActivity(shop, 0) != null;
    }
}
