/*
 * Opens the full-screen image browser when a preview item is clicked, passing the theme's image
 * URL list and the clicked position to ScrollPreviewImgActivity through the activity's context.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;
import com.nd.hilauncherdev.shop.shop3.customview.switchview.ScrollPreviewImgActivity;

import java.util.ArrayList;

class PreviewItemClickListener implements AdapterView.OnItemClickListener {
    final ThemeShopV6DetailActivity activity;
    
    PreviewItemClickListener(ThemeShopV6DetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
        Object obj = view.getTag();
        // A view whose tag is missing or is not a ThemeInfo is ignored, and no browser opens.
        if (obj != null && obj instanceof ThemeInfo) {
        	ArrayList imageUrlList = ((ThemeInfo) obj).getImageUrlList();
            Intent intent = new Intent(activity.context, ScrollPreviewImgActivity.class);
            intent.putStringArrayListExtra("imageUrlList", imageUrlList);
            // The key is spelled curImagePostion and has to match the key the receiving activity
            // reads.
            intent.putExtra("curImagePostion", pos);
            activity.context.startActivity(intent);
        }
    }
}
