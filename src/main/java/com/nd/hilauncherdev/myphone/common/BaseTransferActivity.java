/*
 * Hosts the screen shown while a plugin is checked, downloaded and opened. onCreate builds the
 * layout and registers TransferStateReceiver for download broadcasts. It then calls the subclass
 * hook loadContent, from which launch or launchWithResolver resolve the plugin state through a
 * PluginStateResolver. A NORMAL plugin opens at once; otherwise onResume either opens it or, for
 * NEED_DOWNLOAD, starts DownloadStartTask on a background thread. The package-private fields are
 * state shared with the helper listeners, the receiver and TransferHandler, whose message 0 cycles
 * the hint text and whose message 1 shows the retry layout.
 */
package com.nd.hilauncherdev.myphone.common;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.framework.view.PercentBarView;
import com.nd.hilauncherdev.framework.view.commonview.MyphoneContainer;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.myphone.battery.util.BatteryStatus;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadManager;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.DownloadServiceConnection;

public abstract class BaseTransferActivity extends Activity {
	
	/**
	 * The package-private view and state fields below are read and written by
	 * DownloadProgressListener, TransferHandler, RetryClickListener and TransferStateReceiver.
	 */
	EditText hintEdit;
	
	TextView percentText;
	
	PercentBarView percentBar;
	
	LinearLayout progressLayout;
	
	LinearLayout retryLayout;
	
	private View retryButton;
	
	/**插件实际包名，而非其identification*/
	String pluginPkg;
	/**插件唯一标识*/
	String pluginId;
	
	/**
	 * Assigned at most once: launchWithResolver keeps a resolver that is already set here, for
	 * example one installed by setupContent in a subclass.
	 */
	protected PluginStateResolver stateResolver;
		
	/**
	 * Result of the last resolveState call, and onResume branches on it; it stays null until
	 * launchWithResolver runs.
	 */
	private PluginState pluginState;
	
	private MyphoneContainer container;
	
	DownloadServiceConnection downloadTask;
	
	DownloadProgressListener progressListener = new DownloadProgressListener(this);
	
	/**
	 * Becomes true once the download reports 100 percent, and TransferHandler then stops cycling
	 * the hint.
	 */
	boolean finished = false;
	
	/**
	 * Records which text the hint box shows, so that message 0 can alternate between the welcome
	 * text and hintText.
	 */
	boolean hintShown = false;
	
	String hintText;
	
	boolean available = false;
	
	Context appContext;
	
	private String title = "";
	
	private String subtitle = "";
	
	Intent launchIntent;
	
	private boolean supported = true;
	
	private boolean active = true;
		
	@Override
	protected void onDestroy(){
		super.onDestroy();
		if(!"".equals(pluginId)){
			DownloadManager.getInstance().setDownloadState(pluginId, false);
		}
		// Pending hint-cycle and error messages are dropped so that they do not run against a
		// destroyed activity.
		this.handler.removeMessages(0);
		this.handler.removeMessages(1);
		// The receiver is registered only when onCreate got past the network check, so
		// unregistering can throw here; the exception is ignored.
		try{
			this.unregisterReceiver(downloadReceiver);
		}catch(Exception e){}
		if(downloadTask != null){
			downloadTask.release();
		}
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = this;
		supported  = NetworkUtils.isAvailable();
		if(!supported){
			Toast.makeText(this, R.string.myphone_plugin_not_support, Toast.LENGTH_LONG).show();
			finish();
			//不再继续后面的初始化动作
			return;
		}		
		requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉窗口标题
		container = new MyphoneContainer(this);
		// setupContent runs after the container exists but before launch, which lets a subclass
		// install its own stateResolver.
		setupContent();
		setContentView(container);
		available = BatteryStatus.isNetworkAvailable(this);
		registerReceiver(downloadReceiver, new IntentFilter("com.nd.android.launcher91_APK_DOWNLOAD_STATE"));			
		View topview = View.inflate(this, R.layout.download_bg_hint_layout, null);
		container.initView("", topview, 0);
		container.setHeadVisibility(View.GONE);
		container.setGoBackListener(new CloseClickListener(this));		
		
		progressLayout = (LinearLayout)findViewById(R.id.download_bg_progress_layout);
		retryLayout = (LinearLayout)findViewById(R.id.download_bg_error_layout);
		retryButton = findViewById(R.id.myphone_no_web_content);
		retryButton.setOnClickListener(new RetryClickListener(this));
		
		hintEdit = (EditText)findViewById(R.id.download_bg_hint_content);
		hintEdit.setText(R.string.download_bg_hint_welcom_text);
		
		percentText = (TextView)findViewById(R.id.download_bg_percent_text);
		percentBar = (PercentBarView)findViewById(R.id.download_bg_percentbar);
		percentBar.setBarHeight(20);
		percentBar.setBackgroundResId(R.drawable.percentbar_bg);
		percentBar.setProgressResId(R.drawable.percent_bg);
		
		// Without network the retry layout appears at once; otherwise the hint starts alternating
		// after 5 seconds.
		if(!available){
			handler.sendEmptyMessage(1);
		}else{
			//启动动画
			handler.sendEmptyMessageDelayed(0, 5000l);
		}	
		// The state that onResume reads is set when this hook calls launch or launchWithResolver.
		loadContent();
	}
	
	
	public void setupContent(){
		
	}
	
	/**
	 * 启动插件
	 * @param pluginId 插件惟一标识
	 * @param pluginPkg 插件真实包名
	 */
	protected final void launch(String pluginId, String pluginPkg){
		launchWithResolver(null, pluginId, pluginPkg);
	}
	
	protected final void launchWithResolver(PluginStateResolver stateResolver, String pluginId, String pluginPkg){
		this.pluginId = pluginId;
		this.pluginPkg = pluginPkg;
		if(this.stateResolver == null){
			if(stateResolver == null){
				this.stateResolver = new MyPhonePluginLauncher(this);
			}else{
				this.stateResolver = stateResolver;
			}			
		}	
		this.pluginState = this.stateResolver.resolveState(pluginId, pluginPkg);
		this.stateResolver.setProgressListener(this.createProgressListener());
		this.launchIntent = getIntent();
		// FLAG_ACTIVITY_FORWARD_RESULT lets the activity started from this intent return its
		// result to whoever started this screen.
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		// Only NORMAL and ERROR are handled here; every other state is acted on in onResume.
		switch(pluginState){
		case NORMAL:{
			this.stateResolver.openPlugin(pluginState, this.pluginId, this.pluginPkg, this.launchIntent);
			this.finish();
			return;
		}
		case ERROR:{
			Toast.makeText(this, this.getString(R.string.myphone_download_failed), Toast.LENGTH_LONG).show();
			break;
		}
		}
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Any state other than NEED_DOWNLOAD is handed to the resolver and this screen closes. For
		// a download, updateProgress(0) shows 1%, and the task is then queued off the main thread.
		if(pluginState != PluginState.NEED_DOWNLOAD){
			this.stateResolver.openPlugin(pluginState, this.pluginId, this.pluginPkg, this.launchIntent);
			this.finish();
		}else{
			progressListener.updateProgress(this.appContext, 0);
			ThreadUtils.runInBackground(new DownloadStartTask(this));
		}
	}
	
	public abstract void loadContent();
	
	private BroadcastReceiver downloadReceiver = new TransferStateReceiver(this) ;
	
	Handler handler = new TransferHandler(this);
					
	@Override
	public void onBackPressed(){
		super.onBackPressed();
		this.finish();
	}
	
	/**
	 * 获取弹出标题
	 * @param defTitle 默认标题
	 * @return 优先顺序为：未显式指定title时返回defTitle；显式指定title但未显式指定subtitle时返回title；否则返回subtitle;
	 */
	String resolveTitle(String defTitle){
		return "".equals(title) ? defTitle : ("".equals(subtitle) ? title : subtitle);
	}
	
	protected final ProgressListener createProgressListener(){
		// When a download is needed, this returns the shared DownloadProgressListener that the
		// broadcast receiver also feeds; any other state gets fixed-step progress.
		return this.pluginState != PluginState.NEED_DOWNLOAD ? new ProgressStepListener(this) : this.progressListener;
	}
	
	@Override
	public void setTitle(CharSequence title){
		// The stored title also names the download task through resolveTitle.
		this.title = title.toString();
		container.setTitle(this.title);
	}
	
	@Override
	public void setTitle(int titleId){
		setTitle(this.getString(titleId));
	}
	
	public void setSubtitle(int subtitleId){
		this.subtitle = this.getString(subtitleId);
	}
		
	public void setHint(int hintTextId){
		hintText = this.getString(hintTextId);
	}

}
