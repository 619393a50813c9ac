/*
 * Shows one theme's detail screen. onCreate registers a broadcast receiver, reads the launching
 * intent and binds the views. readIntent resolves themePath from the download database by themeId.
 * refreshDownloadButton, onClick and applyOrDownloadTheme all branch on whether that path is null:
 * they either offer Apply or start a download and switch to the progress bar. The receiver, the
 * handler and most click listeners are built with a reference to this activity. The scroll view is
 * published in a static field so comment views can link their nested scroll to it. onDestroy
 * clears it along with the static loading dialog, the receiver, gallery resources and open
 * dialogs.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.config.AppConstants;
import com.nd.hilauncherdev.framework.DialogUtil;
import com.nd.hilauncherdev.framework.view.commonview.HeaderView;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.shop.AppContextHolder;
import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;
import com.nd.hilauncherdev.shop.util.ThemeCacheUtils;
import com.nd.hilauncherdev.shop.util.ThemeNetworkUtils;
import com.nd.hilauncherdev.shop.remote.api.ThemeApi;
import com.nd.hilauncherdev.shop.shop3.ApplyThemeDialogHelper;
import com.nd.hilauncherdev.shop.shop3.db.DownloadDatabase;
import com.nd.hilauncherdev.shop.shop3.db.DownloadRecord;
import com.nd.hilauncherdev.shop.shop3.download.ThemeDownloader;
import com.nd.hilauncherdev.shop.shop3.customview.LoadingDialog;
import com.nd.hilauncherdev.shop.shop3.customview.ThemePercentBarView;
import com.nd.hilauncherdev.shop.shop3.customview.switchview.PageControlView;
import com.nd.hilauncherdev.shop.widget.RelateThemeView;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.BaseDownloadInfo;
import com.nd.hilauncherdev.webconnect.downloadmanage.model.type.DownloadFileType;

public class ThemeShopV6DetailActivity extends Activity implements View.OnClickListener, OnScrollChangedListener {

    /**
     * Set to this activity in readIntent; dialogs, the database and downloads use it.
     */
    Context context;
    /**
     * Taken from the "fromlocal" intent extra, false when absent.
     */
    boolean fromLocal = false;
    private String localTitle = "";
    String themeId;
    String themePath;
    /**
     * File path attached as the image stream in shareTheme.
     */
    String sharePath = "";

    ThemeInfo themeInfo;

    /**
     * Static so comment views can reach it without an activity reference; assigned in findViews
     * and nulled in onDestroy.
     */
    public static MainScrollView mainScrollView;

    ThemeShopV6DetailView detailView;
    RelateThemeView relateThemeView;

    private ImageView shareButton;
    RelativeLayout downloadButtonLayout, downloadProgressLayout;
    Button downloadButton;
    private ImageView localThemeImage;
    private View localThemeLayout;
    private TextView progressSizeText;
    private ThemePercentBarView progressBar;
    private Dialog deleteDialog;

    /**
     * Minimum milliseconds between progress text and bar redraws in updateDownloadProgress.
     */
    private final int updateInterval = 2000;
    /**
     * Starts at 0, so the first throttle check in updateDownloadProgress always passes.
     */
    private long lastUpdateTime = 0;

    int pageIndex;
    int pageCount;

    PageControlView pageControl;
    LayoutInflater layoutInflater;
    HeaderView headerView;
    Gallery imageGallery;
    private BaseDownloadInfo downloadInfo = null;
    /**
     * 是否可以应用
     */
    boolean canApply = false;
    /**
     * Dismissed in onDestroy through dismissPopupWindow.
     */
    private PopupWindow popupWindow;
    private LoadingDialog progressDialog;
    /**
     * -1 when the intent has no "placeId"; copied into themeInfo just before a download starts.
     */
    private int placeId = -1;
    boolean pendingDownload = false;

    private ThemeInstallReceiver downloadReceiver;

    ImageView deleteButton;

    /**
     * Static; onDestroy dismisses it if showing and clears the reference.
     */
    public static LoadingDialog loadingDialog;

    private String iconPath = "";

    /**
     * Pushed into AppConstants.setThemeSp during readIntent.
     */
    private int themeSpType = AppConstants.DEFAULT_THEME_SP;

    /**
     * Created with this activity.
     */
    final Handler handler = new ThemeDetailHandler(this);

    /**
     * 显示下载按钮，已下载时显示为应用，否则显示为下载中
     */
    void refreshDownloadButton(ThemeInfo info) {
        this.downloadButtonLayout.setVisibility(View.VISIBLE);
        this.downloadProgressLayout.setVisibility(View.GONE);
        // A non-null path means the theme is already downloaded, so the button offers Apply;
        // otherwise it shows the downloading label. Both branches use the same background.
        if (themePath != null) {
            downloadButton.setText(this.getString(R.string.theme_shop_theme_apply));
            downloadButton.setBackgroundResource(R.drawable.common_btn_semi_bg);
        } else {
            downloadButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_btn_semi_bg));
            downloadButton.setText(this.getString(R.string.theme_shop_theme_downloading));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.theme_shop_v6_theme_detail_activity2);
        // Registered before the views are looked up.
        registerDownloadReceiver();
        // Must run before initialize, because findViews reads strings through AppContextHolder.
        AppContextHolder.init(getApplicationContext(), this);
        initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initialize() {
        this.readIntent();
        this.findViews();
    }

    private void readIntent() {
        context = this;
        layoutInflater = this.getLayoutInflater();
        Intent intent = this.getIntent();
        fromLocal = intent.getBooleanExtra("fromlocal", false);
        iconPath = intent.getStringExtra("iconpath");
        localTitle = intent.getStringExtra("localtitle");
        themeId = intent.getStringExtra("themeid");
        placeId = intent.getIntExtra("placeId", -1);
        themeSpType = intent.getIntExtra("themesp", AppConstants.DEFAULT_THEME_SP);
        // Applies the theme setting globally before the database lookup below.
        AppConstants.setThemeSp(themeSpType);
        // The rest of the screen treats a null result as not yet downloaded.
        themePath = DownloadDatabase.getInstance(context).getResolvedId(themeId);
    }

    private void findViews() {
        headerView = (HeaderView) this.findViewById(R.id.headerView);
        headerView.setGoBackListener(new FinishClickListener(this));
        mainScrollView = (MainScrollView) this.findViewById(R.id.detailScrollView);
        mainScrollView.setOnScrollChangedListener(this);
        localThemeImage = (ImageView) findViewById(R.id.local_imgTheme);
        localThemeLayout = findViewById(R.id.local_imgTheme_layout);
        detailView = (ThemeShopV6DetailView) this.findViewById(R.id.themeDetailView);
        relateThemeView = (RelateThemeView) this.findViewById(R.id.theme_detail_relate_theme);
        downloadButtonLayout = (RelativeLayout) this.findViewById(R.id.downloadBnLayout);
        downloadProgressLayout = (RelativeLayout) this.findViewById(R.id.downloadProgressLayout);

        downloadButton = (Button) this.findViewById(R.id.downprocess_horizontal);
        shareButton = (ImageView) this.findViewById(R.id.shareBn);
        progressSizeText = (TextView) findViewById(R.id.progressSize);
        progressBar = (ThemePercentBarView) findViewById(R.id.downloading_progressBar);
        progressBar.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // Share and delete start hidden.
        shareButton.setVisibility(View.INVISIBLE);

        deleteButton = (ImageView) findViewById(R.id.iv_delete);
        deleteButton.setVisibility(View.INVISIBLE);

        deleteButton.setOnClickListener(new ActionClickListener(this));

        imageGallery = (Gallery) this.findViewById(R.id.theme_shop_theme_detail_image_large);
        ThemeShopV6DetailGalleryAdapter adapter = new ThemeShopV6DetailGalleryAdapter(this, imageGallery);
        // Loading starts before the adapter is attached to the gallery.
        adapter.startLoading();
        imageGallery.setAdapter(adapter);
        imageGallery.setOnItemClickListener(new PreviewItemClickListener(this));
        imageGallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));

        pageControl = (PageControlView) this.findViewById(R.id.pageControl);
        // Built once here and reused; its retry action goes to RetryClickListener.
        progressDialog = new LoadingDialog(context, AppContextHolder.getString(R.string.txt_loading), new RetryClickListener(this), true);
    }

    final void showDeleteDialog(){
        // Confirm goes to ApplyDialogListener and cancel to DismissDialogListener; the dialog is
        // kept in deleteDialog.
        deleteDialog = DialogUtil.createConfirmDialog(context, this.getString(R.string.tip), this.getString(R.string.theme_shop_delete_theme_msg)
        , new ApplyDialogListener(this), new DismissDialogListener(this));
        deleteDialog.show();
    }


    /**
     * Blocks on ThemeApi.getThemeDetail and casts its itemData, so a payload of another type
     * throws ClassCastException.
     */
    ThemeInfo loadThemeInfo(String themeId) {
        // 从网络载入ThemeInfo对象
        return (ThemeInfo) ThemeApi.getThemeDetail(context, themeId).itemData;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not keep this activity's view tree alive.
        if (mainScrollView != null) {
            mainScrollView = null;
        }
        unregisterDownloadReceiver();
        this.forceGc();
        // 释放资源
        ThemeShopV6DetailGalleryAdapter adapter = (ThemeShopV6DetailGalleryAdapter) imageGallery.getAdapter();
        if (adapter != null) adapter.release();
        // The static dialog is dismissed only if showing, then dropped in every case.
        if (loadingDialog != null){
            if (loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
        dismissPopupWindow();
        // Any exception while dismissing is printed and ignored, so teardown continues.
        try{
            if (progressDialog != null){
                if (progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }

        }catch(Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void forceGc() {
        System.gc();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ignored while canApply is false.
        if (id == R.id.downprocess_horizontal) { // 下载、应用
            if (this.canApply) this.applyOrDownloadTheme();
        } else if (id == R.id.collectBn) { // 收藏
            this.onCollect();

        } else if (id == R.id.shareBn) { // 分享
            this.shareTheme();
        } else if (id == R.id.downloading_progressBar) {//下载进度条
            // Tapping the progress bar opens the download manager.
            openDownloadManager();
        }
    }

    private void openDownloadManager() {
        try {
            // Implicit action; if no activity handles it, startActivity throws and the exception
            // is printed and ignored.
            Intent intent = new Intent("com.nd.android.launcher91.downloadmanager.SHOW");
            // Asks the manager to show theme downloads.
            intent.putExtra("SHOW_TYPE", DownloadFileType.FILE_THEME.getId());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyOrDownloadTheme() {

        // Downloaded: looks up the task record and shows the apply dialog for its newThemeId. Any
        // failure, including a missing record, is printed and swallowed.
        if (themePath != null) {
            try {
                DownloadRecord r = DownloadDatabase.getInstance(context).findTask(themeInfo.getId());
                ApplyThemeDialogHelper.showApplyDialog(context, r.newThemeId);
                // Analytics value "2" marks apply; "1" below marks download.
                HiAnalytics.submitEvent(context, 61700603, "2");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // No download starts, and the button is left unchanged, while downloads are blocked.
            if (!ThemeNetworkUtils.isDownloadBlocked()) {
                ThemeDownloader themeDownloader = new ThemeDownloader();
                // Switches to the progress layout before the download begins.
                this.downloadButtonLayout.setVisibility(View.GONE);
                this.downloadProgressLayout.setVisibility(View.VISIBLE);
                themeInfo.setPlaceId(placeId);
                themeDownloader.download(context, themeInfo);
                HiAnalytics.submitEvent(context, 61700603, "1");
            }
        }
    }

    private void shareTheme() {
        String sharetxt = AppContextHolder.getString(R.string.txt_share_txt);
        String shareUrl = "http://market.shop.example/theme/ThemeDetail.aspx?id=" + themeInfo.getId();
        // Fills the "{0}" placeholder with the theme detail page address.
        sharetxt = sharetxt.replace("{0}", shareUrl);

        final Uri uri = Uri.parse("file://" + sharePath);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // EXTRA_EMAIL holds a single empty recipient.
        shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharetxt);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, AppContextHolder.getString(R.string.txt_share_subject));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/*");
        // The same text goes in "sms_body" for messaging apps.
        shareIntent.putExtra("sms_body", sharetxt);
        startActivity(Intent.createChooser(shareIntent, AppContextHolder.getString(R.string.home_apps_share_title)));
    }

    private void onCollect() {

    }

    private void registerDownloadReceiver() {
        try {
            // Reuses an existing receiver instance.
            if (downloadReceiver == null) {
                downloadReceiver = new ThemeInstallReceiver(this);
            }
            IntentFilter filter = new IntentFilter("com.nd.android.launcher91_APK_DOWNLOAD_STATE");
            // One receiver handles download state, install success and install failure.
            filter.addAction("nd.pandahome.response.theme.apt.install");
            filter.addAction("nd.pandahome.response.theme.apt.install.fail");
            registerReceiver(downloadReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterDownloadReceiver() {
        try {
            if (downloadReceiver != null) {
                // Only unregisters a receiver that was created; an exception from
                // unregisterReceiver is printed and ignored.
                unregisterReceiver(downloadReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载进度
     */
    void updateDownloadProgress(int progress) {
        // 100 counts as finished, so the Apply button replaces the progress layout.
        if (progress == 100) {
            this.downloadButtonLayout.setVisibility(View.VISIBLE);
            this.downloadProgressLayout.setVisibility(View.GONE);
            downloadButton.setText(this.getString(R.string.theme_shop_theme_apply));
            downloadButton.setBackgroundResource(R.drawable.common_btn_semi_bg);
        } else {


            this.downloadButtonLayout.setVisibility(View.GONE);
            this.downloadProgressLayout.setVisibility(View.VISIBLE);
            final long currentTime = System.currentTimeMillis();
            // Redraws only when at least updateInterval (2000 ms) has passed since lastUpdateTime;
            // the layouts switch on every call.
            if ((currentTime - lastUpdateTime) >= updateInterval || progress == 100) {
                progressSizeText.setText(progress + "%");
                progressBar.setProgress(progress);
            }
        }

    }

    private void dismissPopupWindow(){
        try{
            if (popupWindow != null){
                popupWindow.dismiss();
                // After dismissal, the popup tip is recorded as disabled in ThemeCacheUtils.
                ThemeCacheUtils.setPopupTipEnabled(getApplicationContext(), false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Registered on mainScrollView in findViews; scroll changes have no effect here.
     */
    @Override
    public void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY) {
    }
}
