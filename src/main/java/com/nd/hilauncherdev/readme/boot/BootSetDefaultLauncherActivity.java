/*
 * Shows the set-default-launcher prompt. The title fills the app name into a format string, and
 * the MaterialTextView content sets the default launcher and closes when it gets a material click.
 * The close image and the "no" button only close. The intent extra "setDefultLauncher" records in
 * ConfigPreferences which prompt was shown: the first-time value stores a shown flag and the
 * current time, the beyond value stores its own flag, and any other or missing value stores
 * nothing. Every close slides the screen out to the right through the finish override.
 */
package com.nd.hilauncherdev.readme.boot;

import com.nd.android.launcher91.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.kitset.commonview.MaterialTextView;
import com.nd.hilauncherdev.kitset.commonview.OnMaterialClickListener;
import com.nd.hilauncherdev.kitset.config.ConfigPreferences;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.kitset.util.SystemUtil;

public class BootSetDefaultLauncherActivity extends Activity implements
		View.OnClickListener, OnMaterialClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_boot_setdefault_launcher);

		// 首次启动
		TextView titleView = (TextView) findViewById(R.id.boot_page_title);
		titleView.setText(String.format(getString(R.string.first_boot_page_title), getString(R.string.app_name)));

		MaterialTextView contentView = (MaterialTextView) findViewById(R.id.boot_page_content);
		contentView.setText(getString(R.string.first_boot_page_content));
		contentView.setOnMaterialClickListener(this);

		((ImageView) findViewById(R.id.boot_page_close)).setOnClickListener(this);
		findViewById(R.id.boot_page_answer_btn_no).setOnClickListener(this);

        String setDefaultLauncher = getIntent().getStringExtra("setDefultLauncher");

        //第一次启动的设置默认的Launcher
        if(!StringUtils.isAnyEmpty(new String[]{setDefaultLauncher}) && "set_default_launcher_first".equals(setDefaultLauncher)) {
            ConfigPreferences.getInstance().setDefaultLauncherFirstShown(true);
            // Stored as milliseconds since the epoch.
            ConfigPreferences.getInstance().setDefaultLauncherFirstShownTime(System.currentTimeMillis());
        } else if(!StringUtils.isAnyEmpty(new String[]{setDefaultLauncher}) && "set_default_launcher_beyond".equals(setDefaultLauncher)){
            ConfigPreferences.getInstance().setDefaultLauncherBeyondShown(true);
        }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case R.id.boot_page_close:
        case R.id.boot_page_answer_btn_no:
            finish();
            break;
        default:
            break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so the right-side transition replaces the default one for
		// every close, whether from the buttons or from onMaterialClick.
		overridePendingTransition(R.anim.hi_enter_activity_from_right,
				R.anim.hi_exit_activity_to_right);
	}

	@Override
	public void onMaterialClick(View v) {
        //设置iLauncher为默认的Launcher
		SystemUtil.setDefaultLauncher(AppEnvironment.getContext());
		finish();
	}

}
