/*
 * Makes the transfer screen resolve and open plugins through ShopPluginLauncher, which
 * setupContent installs.
 */
package com.nd.hilauncherdev.myphone.common;

public abstract class BaseTransferActivityForShopProcess extends BaseTransferActivity {
		
	@Override
	public void setupContent(){
		this.stateResolver = new ShopPluginLauncher(this);
	}

}
