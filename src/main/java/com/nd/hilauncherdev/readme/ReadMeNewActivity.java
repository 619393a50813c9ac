package com.nd.hilauncherdev.readme;

import com.nd.android.launcher91.R;

import android.content.IntentFilter;
import android.os.Bundle;

import com.nd.hilauncherdev.basecontent.HiActivity;

/**
 * Hosts the guide screen from fragment_readme. It closes through the finish-button listener or
 * through the close-readme broadcast. The receiver is registered in onCreate and unregistered in
 * onDestroy.
 */
public class ReadMeNewActivity extends HiActivity {

    private CloseReadmeReceiver closeReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fragment_readme);
		//设置了readme的结束按钮
		findViewById(R.id.finish).setOnClickListener(new CloseClickListener(this));
		
		//监听关闭引导页的广播
        closeReceiver = new CloseReadmeReceiver(this);
        // Only this action is delivered to closeReceiver.
        IntentFilter closeReadmefilter = new IntentFilter("com.nd.pandahome.internal.close.readme");
        registerReceiver(closeReceiver, closeReadmefilter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		if (closeReceiver != null){
            unregisterReceiver(closeReceiver);
        }
	}
	
	@Override
	public void onBackPressed() {
		//启动了新手引导，忽略返回键的点击事件
	}
}
