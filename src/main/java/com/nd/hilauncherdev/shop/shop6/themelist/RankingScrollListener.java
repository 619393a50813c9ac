/*
 * Tracks the ranking list's scroll state. During a touch scroll or a fling it sets the adapter's
 * scrolling flag, so getView draws only cached images. When scrolling stops it clears the flag and
 * redraws. If the bottom row is then in view and lastVisibleIndex is still below totalCount - 1,
 * it shows the loading layout and loads the next page on a new thread.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.view.View;
import android.widget.AbsListView;

class RankingScrollListener implements AbsListView.OnScrollListener
{
    final ThemeRankingAdapter adapter;
    
    RankingScrollListener(final ThemeRankingAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onScrollStateChanged(final AbsListView absListView, final int scrollState) {
        switch (scrollState) {
            // Redrawing here loads the images that were skipped during the scroll.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                this.adapter.scrolling = false;
                this.adapter.notifyDataSetChanged();
                // lastRow is a row index, not an item index. For example, 8 items give getCount (8
                // + 1) / 3 + 1 = 4 rows, so lastRow is 3.
                final int lastRow = this.adapter.getCount() - 1;
                if (this.adapter.lastVisibleIndex == lastRow && this.adapter.lastVisibleIndex < this.adapter.owner.totalCount - 1) {
                    this.adapter.owner.loadingLayout.setVisibility(View.VISIBLE);
                    new Thread(new LoadMoreRunnable(this)).start();
                    break;
                }
                break;
            }
            // Touch scroll and fling both suppress new image loads.
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
                this.adapter.scrolling = true;
                break;
            }
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING: {
                this.adapter.scrolling = true;
                break;
            }
        }
    }
    
  
    /**
     * Records the index of the bottom visible row. For example, firstVisibleItem 2 with 3 visible
     * rows gives 4.
     */
    @Override public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        this.adapter.lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
    }
}
