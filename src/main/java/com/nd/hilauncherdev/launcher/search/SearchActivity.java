/*
 * Runs the search screen. onCreate reads the "hotKey", "from", "focusable" and "searchHotKey"
 * extras, sends a page-start analytics event chosen by "from", and sets up the hot-word layout.
 * onResume reloads the hot words each time the screen comes back, and onDestroy sends the page-end
 * event that pairs with the start event. finish hides the keyboard and ends the activity 200 ms
 * later.
 */
package com.nd.hilauncherdev.launcher.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.nd.hilauncherdev.basecontent.HiActivity;
import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.launcher.R;
import com.nd.hilauncherdev.launcher.search.view.PopularWordsSearchLinearLayout;

/**
 * 全局搜索UI
 * PopularWordsSearchLinearLayout 显示热词界面
 */

public class SearchActivity extends HiActivity { 	
	
	/**
	 * Entry code from the "from" extra, 1 when absent. onCreate and onDestroy both switch on it,
	 * so each start event gets a matching end event; values outside 1 to 4 send neither.
	 */
	private int from;
	
	private EditText searchInput;
	
	PopularWordsSearchLinearLayout popularWordsLayout;
	
    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	   super.onCreate(savedInstanceState);
	   // Android accepts window features only before content is set, so this must come before
	   // setContentView.
	   requestWindowFeature(Window.FEATURE_NO_TITLE);

       setContentView(R.layout.search_activity);
       
       Intent i = getIntent();
       String hotKey = i.getStringExtra("hotKey");
       from = i.getIntExtra("from", 1);
       
		switch (from) {
		case 1:
			//统计搜索
		    BussinessAnalytics.submitPageStartEvent(this, 45010201);
		    HiAnalytics.submitEvent(this, 61700201, "2");
			break;
		case 2:
			BussinessAnalytics.submitPageStartEvent(this, 44010201); 
			HiAnalytics.submitEvent(this, 61700201, "1");
			break;
		case 3:
            BussinessAnalytics.submitPageStartEvent(this, 45010101);
            HiAnalytics.submitEvent(this, 61700201, "3");
			break;
		case 4:
            BussinessAnalytics.submitPageStartEvent(this, 45010301);
            HiAnalytics.submitEvent(this, 61700201, "4");
            break;
		default:
			break;
		}
		
		searchInput = (EditText) findViewById(R.id.search_input);
		popularWordsLayout = (PopularWordsSearchLinearLayout)findViewById(R.id.search_popular_words_layout_id);
		// The layout gets the same entry code that picked the analytics events above.
		popularWordsLayout.init(this, from);
		
		// There are three outcomes. With "focusable" set, the hot key is only shown as a hint.
		// Otherwise, with "searchHotKey" set, a non-empty hot key is searched at once in mode 1
		// and an empty one opens the input. With neither flag, nothing more happens.
		if(i.getBooleanExtra("focusable", false)){
			popularWordsLayout.setHint(hotKey);
		} else {
			if(i.getBooleanExtra("searchHotKey", false)){
				//热词
				if(!StringUtils.isEmpty(hotKey)){
					popularWordsLayout.performSearch(1, hotKey);
				} else {
					popularWordsLayout.showInput();
				}
			}
		}
    }
    
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (popularWordsLayout != null) {
			// Runs on every return to the screen, not only the first, so the hot words are
			// reloaded each time.
			popularWordsLayout.refreshPopularWords(); // 刷新热词
		}
	}    

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		System.gc();
		
		// Mirrors the switch in onCreate, using the same code per entry point so start and end
		// events pair up.
		switch (from) {
		case 1:
			BussinessAnalytics.submitPageEndEvent(this, 45010201);
			break;
		case 2:
			BussinessAnalytics.submitPageEndEvent(this, 44010201); 
			break;
		case 3:
            BussinessAnalytics.submitPageEndEvent(this, 45010101);
			break;
		case 4:
            BussinessAnalytics.submitPageEndEvent(this, 45010301);
            break;
		default:
			break;	
		}

	}	

	@Override
	public void finish() {
		// super.finish runs only inside the delayed Runnable, 200 ms after the keyboard is hidden.
		// Until then the activity stays open.
		final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
		searchInput.postDelayed(new Runnable() {
			@Override
			public void run() {
				SearchActivity.super.finish();
			}
		}, 200);
	}

}
