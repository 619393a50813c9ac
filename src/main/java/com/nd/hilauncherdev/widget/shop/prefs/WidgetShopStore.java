/*
 * Lazily created singleton over the private "widget_shop" preferences, storing an install action
 * for each package name.
 */
package com.nd.hilauncherdev.widget.shop.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.nd.hilauncherdev.datamodel.AppEnvironment;

public class WidgetShopStore {

    private static WidgetShopStore instance;

    /**
     * Assigned in the private constructor; getInstance is synchronized, so only one instance is
     * created to set it.
     */
    private static SharedPreferences prefs;


    private WidgetShopStore() {
        prefs = AppEnvironment.getContext().getSharedPreferences("widget_shop", Context.MODE_PRIVATE);
    }

    public synchronized static WidgetShopStore getInstance(){
        if(instance == null){
            instance = new WidgetShopStore();
        }
        return instance;
    }

    public void saveInstallAction(String action, String packageName ){
        if(action != null && packageName != null){
            // The key is a fixed prefix joined to the package name, so a later save for the same
            // package overwrites the earlier one. commit writes synchronously, and a null argument
            // skips the save.
            prefs.edit().putString("nd.panda.custom.widget.install.action"+packageName, action).commit();
        }
    }
}
