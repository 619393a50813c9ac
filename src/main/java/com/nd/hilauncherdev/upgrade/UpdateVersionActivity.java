/*
 * Screen that offers a found update. It shows the version name from the verinfo extra and closes
 * on either close control. When the update button's end action fires, it starts the update through
 * UpdateHelper.applyUpdate if the network is available.
 */
package com.nd.hilauncherdev.upgrade;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.hilauncherdev.kitset.commonview.Action;
import com.nd.hilauncherdev.kitset.commonview.MaterialTextView;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;

public class UpdateVersionActivity extends Activity implements View.OnClickListener, Action {

    private View closeButton;
    private ImageView closeIcon;
    private TextView versionText;
    private MaterialTextView updateButton;

    private VersionInfo versionInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903165);

        // initViews reads versionName from this object, so the activity must be started with a
        // verinfo extra, as OpenUpdateActivityTask does.
        versionInfo = (VersionInfo) getIntent().getSerializableExtra("verinfo");
        initViews(versionInfo);

    }

    private void initViews(VersionInfo info) {
    	closeButton = findViewById(2131165504);
        closeIcon = (ImageView) findViewById(2131165749);
        versionText = (TextView) findViewById(2131165748);
        updateButton = (MaterialTextView) findViewById(2131165514);

        closeButton.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        // The update button is wired as an Action through setEndListener, so its press arrives in
        // perform rather than onClick.
        updateButton.setEndListener(this);

        // 设置版本提示信息
        String tip = String.format(getString(2131362692), getString(2131362018), info.versionName);
        versionText.setText(tip);

        String btnText = getString(2131362693);
        updateButton.setText(btnText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131165504:
            case 2131165749:
                finish();
                break;
        }
    }

    @Override
    public void perform() {
        // Without network a toast is shown and the screen stays open so the user can try again.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, this.getString(2131362694), Toast.LENGTH_LONG).show();
        } else {
            UpdateHelper.applyUpdate(this, versionInfo);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(2130968576, 2130968577);
    }
}
