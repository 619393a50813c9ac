/*
 * Worker body for SoftUpdateService: when a check is due, it fetches update info and then stops
 * the service; otherwise the service is left running.
 */
package com.nd.hilauncherdev.upgrade;

class UpdateCheckTask implements Runnable {
	 final SoftUpdateService service;
	 
    UpdateCheckTask(SoftUpdateService service) {
    	this.service = service;
    }
    
    public void run() {
    	if (this.service.isUpdateDue()) {
			  this.service.checkUpdate();
			  this.service.stopSelf();
		}
	 }
}
