package com.nd.hilauncherdev.menu.topmenu;

/**
 * Sends message 8 to the handler of the holder's owner.
 */
class HandlerMessageTask implements Runnable {
    /** Enclosing holder */
    final TopMenuHolder holder;

    HandlerMessageTask(TopMenuHolder arg1) {
        holder = arg1;
    }

    /**
     * Sends only the message code 8 with no payload; the owner's handler decides what it means.
     */
    public void run() {
        holder.owner.handler.sendEmptyMessage(8);
    }

}
