/*
 * Runs on a worker thread started by the scroll listener. It clears the owner's pending flag, then
 * requests the next page using the owner's current pageIndex and pageSize.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

class LoadMoreRunnable implements Runnable {
    final RankingScrollListener listener;
    
    LoadMoreRunnable(final RankingScrollListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        this.listener.adapter.owner.pending = false;
        this.listener.adapter.owner.loadByType(this.listener.adapter.owner.pageIndex, this.listener.adapter.owner.pageSize);
    }
}
