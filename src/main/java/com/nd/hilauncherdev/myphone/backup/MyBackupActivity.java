/*
 * Shows the backup home screen: a MyphoneContainer with the home layout as its content, a go-back
 * listener and a button that opens app backup. onCreate builds the views and then submits an
 * analytics event.
 */
package com.nd.hilauncherdev.myphone.backup;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.basecontent.HiActivity;
import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.framework.view.commonview.MyphoneContainer;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.ActivityUtil;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

public class MyBackupActivity extends HiActivity {
	private View homeView;
	private MyphoneContainer container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("MyBackupActivity", "onCreate");
		super.onCreate(savedInstanceState);
		ActivityUtil.init(this);
		container = new MyphoneContainer(this);
		setContentView(container);
		initView();
		HiAnalytics.submitEvent(this, 61701101, "3");
	}

	private void initView() {
		homeView = getLayoutInflater().inflate(R.layout.myphone_mybackup_home, null);
		container.initView(getString(R.string.myphone_backup), homeView, 0);
		container.setGoBackListener(new MyBackupGoBackListener(this));
		initAboutLayout();
	}

	private void initAboutLayout() {
		// Only non-compact layouts get the extra 30dp top margin on the about text, converted to
		// pixels for this display.
		if (!PathConfig.isCompactLayout()) {
			View aboutView = homeView.findViewById(R.id.textViewAbout);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) aboutView.getLayoutParams();
			params.topMargin = DensityUtil.dipToPx(this, 30.0F);
			homeView.findViewById(R.id.textViewAbout).setLayoutParams(params);
		}

		// The button is wired after the layout change, through a listener that keeps this
		// activity.
		homeView.findViewById(R.id.btnBackupApp).setOnClickListener(new BackupAppButtonListener(this));
	}

}
