/*
 * Activity with no title bar that hosts a ThemeShopV6TagList inside its content frame, below a
 * header whose back action goes to a HeaderBackListener. onCreate starts the tag load before
 * adding the list to the frame; the fetch itself runs on a background thread.
 */
package com.nd.hilauncherdev.shop.shop6.themelist;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.view.commonview.HeaderView;

import java.util.HashMap;

public class ThemeShopV6TagListActivity extends Activity {
	
	private HeaderView headerView;
	private FrameLayout contentFrame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before setContentView, or Android throws an exception.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.theme_shop_v6_theme_list_activity);
        
        headerView = (HeaderView) findViewById(R.id.mHeadView);
        headerView.setGoBackListener(new HeaderBackListener(this));
        
        contentFrame = (FrameLayout) findViewById(R.id.contentFrame);
        
        ThemeShopV6TagList tagList = new ThemeShopV6TagList(ThemeShopV6TagListActivity.this);
        tagList.loadTags(new HashMap());
        contentFrame.removeAllViews();
        contentFrame.addView(tagList);
    }
}
