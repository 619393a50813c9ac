/*
 * Pager for the new-user guide that builds its pages on demand and follows an app download and
 * install through broadcasts. createPageView picks one of two page sets by today's date: a
 * three-page set, or a four-page set with an extra page before the download page. The download
 * page looks up its panels each time it is built. When it is rebuilt while not resumed and a
 * download is pending, it shows progress at once. The download fields drive
 * updateDownloadProgress, and reaching the last page while resumed posts ShowPageRunnable after
 * 500 ms.
 */
package com.nd.hilauncherdev.readme;

import com.nd.android.launcher91.R;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.hilauncherdev.framework.view.commonsliding.NestedSlidingView;
import com.nd.hilauncherdev.framework.view.commonsliding.OnPageChangedListener;
import com.nd.hilauncherdev.framework.view.commonsliding.data.SlidingViewData;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.datamodel.AppEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 	引导页的滑动控件
 */
public class ReadMeSlidingView extends NestedSlidingView implements OnPageChangedListener {
	
	Context context;
	SlidingStateListener stateListener;
	String themeId;
	NewUserViewThree threeView;
	
	/**
	 * Set to true in this class only when updateDownloadProgress handles state 3.
	 */
	boolean installDone = false;
	/**
	 * Starts true. When true it lets onPageChanged post its delayed runnable; when false, together
	 * with isPending, it makes the page builders restore the installing panel.
	 */
	boolean isResumed = true;

    private Handler handler = new Handler();
	private LayoutInflater inflater;
	private Button actionButton;

	private boolean isLoading = false;
	private boolean isFinished = false;
	boolean isPending = false;
	private boolean isPaused = false;
	private boolean isCancelled = false;

	LinearLayout downloadLayout;
	RelativeLayout installingLayout;
	private ProgressBar progressBar;
	private TextView progressText;

	/**
	 * -1 matches no case in updateDownloadProgress, so the UI stays unchanged until a state is
	 * stored.
	 */
	int downloadState = -1;
	int progress = 0;
	/**
	 * Kept as text and joined as current/total for the label; for example, "4" and "10" give
	 * "4/10".
	 */
	String totalSize = "0";
	String currentSize = "0";

	private BroadcastReceiver downloadReceiver = new DownloadStateReceiver(this);
	/**
	 * Keeps attach and detach to a single registration, so the receiver is neither registered
	 * twice nor unregistered when it is not registered.
	 */
	private boolean receiverRegistered = false;

	public ReadMeSlidingView(Context context) {
		super(context);
		this.context = context;
		initialize();
	}

	public ReadMeSlidingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initialize();
	}
	
	public ReadMeSlidingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initialize();
    }

	/**
	 * 引导页初始化方法
	 */
	private void initialize( ){
        // Registered with the application's context; unregistered when detached from the window and
        // registered again when reattached.
        registerDownloadReceiver();
        setOnPageChangedListener(this);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 每次测量后重置父类的布局状态
        layoutState = 0;
	}


	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The constructor has already registered, so the first attach skips this step; it
		// registers again only after a detach.
		if (!receiverRegistered) {
			registerDownloadReceiver();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		if (receiverRegistered) {
			// Must use the same application context as registerDownloadReceiver, because a
			// receiver is unregistered through the context that registered it.
			AppEnvironment.getContext().unregisterReceiver(downloadReceiver);
			receiverRegistered = false;
		}
		super.onDetachedFromWindow();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
	    super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void initContext(Context context) {
		// The page builders use this inflater for every layout they inflate.
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View createPageView(SlidingViewData info, int position) {
		// convertView is passed as null, so each call builds a new page; only the third-page view
		// is created once and reused.
		if(isAfterCutoffDate()){
			return createNewPageView(position, null);
		} else {
			return createOldPageView(position, null);
		}
	}
	
	private View createNewPageView(int position, View convertView){
		// Positions 0, 1 and 2 give the intro, download and list pages; any other position returns
		// null.
		if (position == 0) {
				if (convertView == null) {
					convertView = new NewUserViewFirst(context);
				}

		} else if (position == 1) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.activity_newuser_two, this, false);
			}

			// These references are overwritten on every build, so updateDownloadProgress acts on
			// the download page built most recently.
			downloadLayout = (LinearLayout) convertView.findViewById(R.id.newuser_two_downgrade);
			installingLayout = (RelativeLayout) convertView.findViewById(R.id.newuser_two_installing);
			actionButton = (Button) convertView.findViewById(R.id.newuser_two_installbtn);
			// The installing panel starts hidden and is shown only by the branch below or by
			// download updates.
			installingLayout.setVisibility(View.INVISIBLE);

			progressText = (TextView) convertView.findViewById(R.id.app_progress_percent);
			progressBar = (ProgressBar) convertView.findViewById(R.id.installingbar);

			actionButton.setOnClickListener(new StartButtonListener(this));

			if (!isResumed && isPending) {
				installingLayout.setVisibility(View.VISIBLE);
				downloadLayout.setVisibility(View.INVISIBLE);

				updateDownloadProgress();
			}
		} else if (position == 2) {			
			if (threeView == null) {
				threeView = new NewUserViewThree(context);
			}
			// A new callback carrying this position replaces any earlier one on the shared view.
			threeView.setCallback(new PageOneCallback(this, position));
			
			convertView = threeView;
		}
		return convertView;
	}
	
	/**
	 * Four pages: the same intro, a page inflated from activity_newuser_two_no_read, then the
	 * download page at 2 and the list at 3. The download and list steps match createNewPageView,
	 * each shifted by one position.
	 */
	private View createOldPageView(int position, View convertView){
		if (position == 0) {
			if (convertView == null) {
				convertView = new NewUserViewFirst(context);
			}
		} else if (position == 1) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.activity_newuser_two_no_read, this, false);
			}
			
		} else if (position == 2) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.activity_newuser_two, this, false);
			}

			downloadLayout = (LinearLayout) convertView.findViewById(R.id.newuser_two_downgrade);
			installingLayout = (RelativeLayout) convertView.findViewById(R.id.newuser_two_installing);
			actionButton = (Button) convertView.findViewById(R.id.newuser_two_installbtn);
			installingLayout.setVisibility(View.INVISIBLE);

			progressText = (TextView) convertView.findViewById(R.id.app_progress_percent);
			progressBar = (ProgressBar) convertView.findViewById(R.id.installingbar);

			actionButton.setOnClickListener(new PageTwoClickListener(this));

			if (!isResumed && isPending) {
				installingLayout.setVisibility(View.VISIBLE);
				downloadLayout.setVisibility(View.INVISIBLE);

				updateDownloadProgress();
			}
		} else if (position == 3) {
			if (threeView == null) {
				threeView = new NewUserViewThree(context);
			}
			threeView.setCallback(new PageThreeCallback(this, position));
			
			convertView = threeView;
		}
		return convertView;
	}

	public void registerDownloadReceiver() {
		IntentFilter filter = new IntentFilter("com.nd.android.launcher91_APK_DOWNLOAD_STATE");
		filter.addAction("nd.pandahome.response.theme.apt.install");

		AppEnvironment.getContext().registerReceiver(downloadReceiver, filter);
		receiverRegistered = true;
	}

	/**
	 * 更新下载的UI
	 */
	final void updateDownloadProgress() {		
		// Only one fixed theme id is followed; with an empty or different themeId the method
		// returns without touching the UI.
		if (StringUtils.isEmpty((CharSequence) themeId)
				|| !themeId.equals("327519")) {
			return;
		}

		switch (downloadState) {
		case 0: {
			// At 100 the size label is left as it is and the bar becomes indeterminate. Otherwise,
			// progress 40 with sizes "4" and "10" shows "4/10" and a bar at 40.
			if (progress == 100) {
				progressBar.setIndeterminate(true);
			} else {
				final String percentSize = currentSize + "/" + totalSize;
				progressText.setText(percentSize);

				progressBar.setIndeterminate(false);
				progressBar.setProgress(progress);
			}
			break;
		}
		case 1:
		// States 1 and 7 hide the installing panel and show the download panel again, leaving the
		// button text as it was.
		case 7: {
			installingLayout.setVisibility(View.INVISIBLE);
			downloadLayout.setVisibility(View.VISIBLE);
			break;
		}
		case 3: {
			// State 3 takes the installing panel out of the layout with GONE, relabels the button
			// and records installDone.
			installingLayout.setVisibility(View.GONE);
			downloadLayout.setVisibility(View.VISIBLE);

			actionButton.setText(context.getString(R.string.text_string_all_local_installed));
			installDone = true;
			break;
		}
		}
	}

	@Override
	public void onPageChanged(List mAllPageViews, int mCurrentPage, int i) {		
		// The last page index depends on the page set: 2 for the three-page set, 3 for the
		// four-page one.
		if(i == (isAfterCutoffDate() ? 2 : 3)){
            if(isResumed){
            	// Runs on this view's handler after 500 ms, and only while isResumed is true.
            	handler.postDelayed(new ShowPageRunnable(this), 500);
            }
		}
	}
	
	/**
	 * 判断当前新用户引导是否是截止日期之后的新用户引导
	 * */
	public boolean isAfterCutoffDate(){
		// Both strings use the fixed-width yyyy-MM-dd pattern, so comparing them as text orders
		// them by date. The result is true only for days strictly after the cutoff, not on the
		// cutoff day itself.
		boolean result = false;
		String cutoffDate = "2014-07-13";//截止日期
		
		//判断是老版本
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");	    
	    String nowDate = sdf.format(new Date());	    
		if(nowDate.compareTo(cutoffDate) > 0){
			result = true;
		}
		return result;
	}

}
