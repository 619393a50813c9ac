/*
 * Runnable run on a new thread when the grid stops at its last loaded item; it clears the pending
 * flag, then asks the theme list to load the current page index and page size.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

class ScrollLoadTask implements Runnable{
        
        final ThemeListScrollListener scrollListener;
        
        ScrollLoadTask(ThemeListScrollListener scrollListener){
            this.scrollListener = scrollListener;
        }
        

        @Override
        public void run() {
            scrollListener.adapter.themeList.pending = false;
            scrollListener.adapter.themeList.loadByType(scrollListener.adapter.themeList.pageIndex,scrollListener.adapter.themeList.pageSize);
        }
    }
