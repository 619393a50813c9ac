/*
 * Opens the theme detail screen when a thumbnail is tapped, passing the tapped theme id, its grid
 * position, the source type, the place id and the ids of every theme loaded so far.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.content.Intent;
import android.view.View;

import com.nd.hilauncherdev.shop.shop6.themedetail.ThemeShopV6DetailActivity;

import java.util.ArrayList;

class ThemeItemClickListener implements View.OnClickListener{
        
        
        private final String themeId;
        
        final ThemeListAdapter adapter;
        
        private final int position;
        
        
        
        ThemeItemClickListener(ThemeListAdapter adapter,String themeId,int position){
            this.adapter = adapter;
            this.themeId = themeId;
            this.position = position;
        }
        
        
        @Override
        public void onClick(View v) {
            // This is the adapter's live id list, kept in the same order as its themes, so
            // position also indexes into it.
            ArrayList list = adapter.getThemeIds();
            Intent itent = new Intent().setClass(adapter.themeList.context, ThemeShopV6DetailActivity.class);
            itent.putExtra("themesp",adapter.themeList.sourceType );
            itent.putExtra("themeid",themeId );
            itent.putExtra("placeId", adapter.themeList.placeId);
            itent.putStringArrayListExtra("listViewThemeIDs",list);          
            itent.putExtra("curThemePostion",position );
            adapter.themeList.context.startActivity(itent);
        }

    }
