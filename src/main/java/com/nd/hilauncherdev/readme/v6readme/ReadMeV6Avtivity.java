/*
 * Runs a welcome screen that ignores the back key: a VerticalSlidingViewPager starts with an intro
 * page and later receives a second page promoting one recommended app, with an install button, a
 * checkbox and a tappable agreement line. onCreate wires views from both inflated pages, builds
 * the candidate app list for the current click mode, renders currentApp and starts theme loading
 * with the handler. ReadMeHandlerCallback later swaps in the first listed app or adds the second
 * page. The install button either hands a stored link to AdClickHandler or rewrites icon and URL
 * and starts ApkDownloadTask, and every click also applies the boot theme.
 */
package com.nd.hilauncherdev.readme.v6readme;

import com.nd.android.launcher91.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.framework.view.MyPhoneViewPagerTab;
import com.nd.hilauncherdev.framework.view.commonview.CustomAdImageView;
import com.nd.hilauncherdev.kitset.util.AppInstallUtils;
import com.nd.hilauncherdev.kitset.util.ClickModeConfig;
import com.nd.hilauncherdev.kitset.util.FileUtils;
import com.nd.hilauncherdev.kitset.util.BitmapUtil;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.readme.boot.BootThemeManager;
import com.nd.hilauncherdev.shop.ShopUrlHelper;
import com.nd.hilauncherdev.shop.shop3.AsyncImageLoader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 新版引导页
 *
 */
public class ReadMeV6Avtivity extends Activity implements View.OnClickListener {

    /**
     * Created by ReadMeHandlerCallback on the first code 2 message and null until then.
     */
    ReadMeAnimController animController;

    private CustomAdImageView introAdImage, secondAdImage;
    private TextView versionText;
    private LinearLayout actionLayout;
    private TextView agreementText;
    private TextView appNameText, appDescText;
    private CheckBox agreeCheckBox;
    /**
     * Shared MATCH_PARENT parameters used when adding both pages to the pager.
     */
    ViewGroup.LayoutParams layoutParams;
    VerticalSlidingViewPager pager;
    RelativeLayout introPage, secondPage;
    TextView skipText;
    ImageView versionIcon;
    Button installButton;
    ImageView appIcon, doneIcon;

    /**
     * The app shown on the second page and acted on by the install button. The load methods also
     * reuse it as a scratch variable while building the list.
     */
    AppRecommendInfo currentApp = null;

    /**
     * Raw list of AppRecommendInfo entries whose packages were not installed at load time. The
     * handler callback reads its first element.
     */
    List appList = new ArrayList();
    /**
     * A Handler built from a Callback uses the looper of the thread that constructs the activity,
     * so ReadMeHandlerCallback can touch views directly.
     */
    Handler handler = new Handler(new ReadMeHandlerCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.readme_v6page);
        initViews();
        bindViews();
        // An ad channel mode of 1 selects the store-link list (installType 1). Any other value selects
        // the direct-download list (installType 2).
        if (ClickModeConfig.mode == 1) {
            loadGooglePlayApps();
        } else {
            loadDefaultApps();
        }
        // Renders whichever app the chosen load method left in currentApp.
        refreshAppView();
        bindListeners();
        BootThemeManager.getInstance().loadTheme(this, handler);
    }

    private void initViews() {
        pager = (VerticalSlidingViewPager) findViewById(R.id.readme_vsvp);
        MyPhoneViewPagerTab cpb = new MyPhoneViewPagerTab(this);
        pager.setTabIndicator(cpb);

        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        introPage = (RelativeLayout) View.inflate(this, R.layout.readme_v6_page_1, null);
        // secondPage is inflated without a parent. bindViews looks up its children before it is
        // ever attached.
        secondPage = (RelativeLayout) View.inflate(this, R.layout.readme_v6_page_2, null);

        // Only the intro page goes into the pager here. ReadMeHandlerCallback adds secondPage on
        // message code 2.
        pager.addView(introPage, layoutParams);
    }

    private void bindViews() {
        // The version icon, version text, ad image and skip text live on the intro page. The
        // remaining views come from secondPage through findPageView.
        versionIcon = this.findPageImage(R.id.readme_version_icon);
        versionText = (TextView) introPage.findViewById(R.id.readme_version_text);
        introAdImage = (CustomAdImageView) introPage.findViewById(R.id.readme_ad_img);
        introAdImage.setScaleRatio(0.3f);
        skipText = (TextView) introPage.findViewById(R.id.readme_ad_des);
        secondAdImage = (CustomAdImageView) secondPage.findViewById(R.id.readme_second_ad_img);
        secondAdImage.setScaleRatio(0.3f);

        appIcon = (ImageView) this.findPageView(R.id.readme_app_icon);
        appDescText = (TextView) this.findPageView(R.id.readme_app_desp);
        // When the screen width from DensityUtil is 320 or less, the description is hidden, though
        // refreshAppView still sets its text.
        if (DensityUtil.getScreenWH()[0] <= 320) {
            appDescText.setVisibility(View.GONE);
        }
        appNameText = (TextView) this.findPageView(R.id.readme_app_title);
        agreeCheckBox = (CheckBox) this.findPageView(R.id.readme_agree_checkbox);
        installButton = (Button) this.findPageView(R.id.readme_install_btn);
        doneIcon = (ImageView) this.findPageView(R.id.readme_install_done_icon);
        actionLayout = (LinearLayout) this.findPageView(R.id.readme_action);
        agreementText = (TextView) this.findPageView(R.id.readme_agreement_text_p1);
    }

    private void loadDefaultApps() {
        // Builds the direct-download list. Each hard-coded candidate is appended only if its
        // package is not installed, so the list holds zero, one or two entries in the order shown.
        appList.clear();
        //加载推荐应用列表（Dorado Clean ，Pixel Phone[dialer和contact mgr]）
        currentApp = new AppRecommendInfo();
        currentApp.appName = "Dorado Clean";
        currentApp.description = "Dorado Clean clear junk files, boost speed and save power for your Android phone";
        currentApp.pkgName = "com.felink.clean2";
        currentApp.downUrl = "http://res.downloads.example/ops/cleaner_2.0.2(2.0.2.1)_3yxkkyA9d62D5bIhJclOnUiEJAhfbDDo.apk";
        currentApp.installType = 2;   //1代表GP 2代表原来方式
        currentApp.icon = "readme_dorado_icon.png";
        if (!AppInstallUtils.isAppInstalled(this, currentApp.pkgName)) {
            appList.add(currentApp);
        }

        currentApp = new AppRecommendInfo();
        currentApp.appName = "Pixel Phone";
        currentApp.description = "PixelPhone (PP) is a powerful dialer and contact manager.";
        currentApp.pkgName = "pixelrush.xphonefree";
        currentApp.downUrl = "http://res.downloads.example/ops/pixelrush.xphonefree_3.9.9.6(3.9.9.6)_4IWKg0mgKrigjdtWgpGXNuwSdgMrQx4v.apk";
        currentApp.installType = 2;
        currentApp.icon = "readme_pp_icon.png";
        if (!AppInstallUtils.isAppInstalled(this, currentApp.pkgName)) {
            appList.add(currentApp);
        }

        // currentApp ends as the first listed app. If both candidates are installed, a fallback
        // built from string resources is shown but not added, so appList stays empty.
        if (appList != null && appList.size() > 0) {
            currentApp = (AppRecommendInfo) appList.get(0);
        } else {
            currentApp = new AppRecommendInfo();
            currentApp.appName = this.getString(R.string.app_name_pp);
            currentApp.description = this.getString(R.string.readme_defaultapp_desp);
            currentApp.pkgName = "pixelrush.xphonefree";
            currentApp.downUrl = "http://res.downloads.example/ops/pixelrush.xphonefree_3.9.9.6(3.9.9.6)_4IWKg0mgKrigjdtWgpGXNuwSdgMrQx4v.apk";
            currentApp.installType = 2;
            currentApp.icon = "readme_pp_icon.png";
        }

        // The background task starts only when a network is available; otherwise the hard-coded
        // list stands.
        if (NetworkUtils.isNetworkAvailable(this)) {
            ThreadUtils.execute(new AppListLoadTask(this));
        }
    }

    private void loadGooglePlayApps() {
        // Same structure as loadDefaultApps, but every entry uses installType 1, so the install
        // button routes through downloadApp. When both candidates are installed, the fallback is a
        // different app with string-resource text.
        appList.clear();
        //加载推荐应用列表（Dorado Clean ，Pixel Phone）
        currentApp = new AppRecommendInfo();
        currentApp.appName = "Dorado Clean";
        currentApp.description = "Dorado Clean clear junk files, boost speed and save power for your Android phone";
        currentApp.pkgName = "com.felink.clean2";
        currentApp.downUrl = "https://play.google.com/store/apps/details?id=com.felink.clean2&referrer=utm_source%3D91%2520launcher%26utm_campaign%3D3yxkkyA9d62D5bIhJclOnUiEJAhfbDDo";
        currentApp.installType = 1;   //1代表GP 2代表原来方式
        currentApp.icon = "readme_dorado_icon.png";
        if (!AppInstallUtils.isAppInstalled(this, currentApp.pkgName)) {
            appList.add(currentApp);
        }

        currentApp = new AppRecommendInfo();
        currentApp.appName = "Pixel Phone";
        currentApp.description = "PixelPhone (PP) is a powerful dialer and contact manager.";
        currentApp.pkgName = "pixelrush.xphonefree";
        currentApp.downUrl = "https://play.google.com/store/apps/details?id=pixelrush.xphonefree&referrer=utm_source%3D91launcher%26utm_medium%3Dwelcomepage";
        currentApp.installType = 1;
        currentApp.icon = "readme_pp_icon.png";
        if (!AppInstallUtils.isAppInstalled(this, currentApp.pkgName)) {
            appList.add(currentApp);
        }

        if (appList != null && appList.size() > 0) {
            currentApp = (AppRecommendInfo) appList.get(0);
        } else {
            currentApp = new AppRecommendInfo();
            currentApp.appName = this.getString(R.string.app_name_touch_pal);
            currentApp.description = this.getString(R.string.readme_defaultapp_touchpal);
            currentApp.pkgName = "com.emoji.keyboard.touchpal";
            currentApp.downUrl = "http://app.appsflyer.com/com.emoji.keyboard.touchpal?pid=MoboLauncher";
            currentApp.installType = 1;
            currentApp.icon = "readme_touchpal_icon.png";
        }

        // Uses AppListReloadTask, not the AppListLoadTask of the direct-download mode.
        if (NetworkUtils.isNetworkAvailable(this)) {
            ThreadUtils.execute(new AppListReloadTask(this));
        }
    }

    /**
     * Redraws the version text and the second page from currentApp. Called from onCreate and by
     * ReadMeHandlerCallback after it replaces currentApp.
     */
    final void refreshAppView() {
        versionText.setText("V" + NetworkUtils.getVersionName(this, getPackageName()));

        // The description is parsed as HTML, so tags in it render as styling.
        appDescText.setText(Html.fromHtml(currentApp.description));
        appNameText.setText(currentApp.appName);

        // Icons starting with "http" go through AsyncImageLoader. While no cached drawable is
        // returned, the default app icon is shown.
        if (currentApp.icon.startsWith("http")) {
            AsyncImageLoader shopImageLoader = new AsyncImageLoader();
            Drawable cachedIcon = shopImageLoader.loadDrawable(currentApp.icon, new IconLoadCallback(this));
            if (cachedIcon == null) {
                Bitmap defaultBitmap = BitmapUtil.getDefaultAppIcon(getResources());
                appIcon.setImageBitmap(defaultBitmap);
            } else {
                appIcon.setImageDrawable(cachedIcon);
            }
        } else {
            // Any other icon value is treated as an asset file name. If the asset cannot be opened
            // or decoded, appIcon keeps its previous image.
            Bitmap bitmap = loadAssetBitmap(currentApp.icon);
            if (bitmap != null) {
                appIcon.setImageBitmap(bitmap);
            }
        }

        // For an installed app the action row is hidden and the button is made INVISIBLE, which
        // keeps its layout space. The done icon then shows, and tapping it finishes the activity.
        if (AppInstallUtils.isAppInstalled(this, currentApp.pkgName)) {
            actionLayout.setVisibility(View.GONE);
            installButton.setVisibility(View.INVISIBLE);
            doneIcon.setVisibility(View.VISIBLE);
        } else {
            actionLayout.setVisibility(View.VISIBLE);
            installButton.setVisibility(View.VISIBLE);
            doneIcon.setVisibility(View.INVISIBLE);
        }

        // setText replaces earlier content, so a second refreshAppView call does not append the
        // agreement link twice.
        agreementText.setText(getResources().getString(R.string.readme_agreement_you) + " ");
        String str = getResources().getString(R.string.readme_agreement_text);
        SpannableString ss = new SpannableString(str);
        // The span covers the whole agreement string, so a tap anywhere on that part reaches
        // UserAgreementSpan.
        ss.setSpan(new UserAgreementSpan(this), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A highlight color of 0 is fully transparent, so no colored box appears when the span is
        // tapped.
        agreementText.setHighlightColor(0);
        agreementText.append(ss);
        // LinkMovementMethod routes taps on the text to clickable spans within it.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setLongClickable(false);
    }

    private void bindListeners() {
        pager.setPageChangeListener(new PassiveIntListener(this));
        pager.setPageSelectedListener(new NoOpIntListener(this));
        pager.setSwipeListener(new PassiveIntListenerAlt(this));

        doneIcon.setOnClickListener(this);
        installButton.setOnClickListener(this);
        agreeCheckBox.setOnCheckedChangeListener(new ToggleVisibilityListener(this));
    }

    private ImageView findPageImage(int id) {
        return (ImageView) introPage.findViewById(id);
    }

    /**
     * findViewById works on secondPage whether or not it is attached to the pager yet.
     */
    private View findPageView(int id) {
        return secondPage.findViewById(id);
    }

    /**
     * 禁止返回
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.readme_install_btn:
                if (currentApp != null) {
                    // installType 1 passes the stored link to downloadApp. installType 2 starts
                    // the in-app download, but only outside click mode 1. Any other type does
                    // nothing.
                    if (currentApp.installType == 1) {    //GP下载方式
                        downloadApp(this);
                    } else if (currentApp.installType == 2) {
                        if (ClickModeConfig.mode != 1) {
                            onAppSelected(getApplicationContext());
                        }
                    }
                }
                break;
            case R.id.readme_install_done_icon:
                finish();
                break;
            default:
                break;
        }
        // Runs for every click, including after finish() from the done icon, since finish does not
        // end this method.
        BootThemeManager.getInstance().applyTheme(this);
    }

    public void downloadApp(Context context) {
        // Passes the package name and stored URL to an AdClickHandler created with two empty
        // strings. Does nothing when currentApp is null.
        if (currentApp != null) {
            String url = currentApp.downUrl;
            AdClickHandler ach = AdClickHandler.create(context, "", "");
            ach.onAdClick(currentApp.pkgName, url);
        }
    }

    /**
     * 点击推荐APP，复杂逻辑
     */
    public void onAppSelected(Context context) {
        // Rewrites currentApp before the download task starts. A null or empty icon becomes null,
        // an asset name becomes the local path from copyIconFromAssets, and an http icon is
        // converted to ICON_SIZE by ShopUrlHelper.
        if (TextUtils.isEmpty(currentApp.icon)) {
            currentApp.icon = null;
        } else {
            if (!currentApp.icon.startsWith("http")) {
                currentApp.icon = copyIconFromAssets(currentApp.icon);
            } else {
                currentApp.icon = ShopUrlHelper.convertIconUrl(currentApp.icon, ShopUrlHelper.ICON_SIZE);
            }
        }

        // The readme_toast string is formatted with the app name followed by a space.
        Toast.makeText(context, context.getString(R.string.readme_toast, currentApp.appName + " "), Toast.LENGTH_SHORT).show();
        // Only a URL containing "http" gets the HttpRequest parameters. The StringBuffer is edited
        // in place and written back to currentApp.downUrl.
        if (!TextUtils.isEmpty(currentApp.downUrl) && currentApp.downUrl.contains("http")) {
            StringBuffer url = new StringBuffer(currentApp.downUrl);
            HttpRequest.appendUrlParams(context, url, null);
            currentApp.downUrl = url.toString();
        }

        // Started last, after currentApp's icon and URL have been rewritten.
        ThreadUtils.execute(new ApkDownloadTask(this, context));
    }

    /**
     * Copies an asset to PathConfig.BASE_DIR + "icon/" + name and returns that path. Returns
     * null if the asset cannot be opened. The path is assigned before writing, so a failure during
     * the write still returns it.
     */
    private String copyIconFromAssets(String iconName) {
        String iconDownPath = null;

        InputStream is = null;
        try {
            is = getAssets().open(iconName);
            if (is != null) {
                iconDownPath = PathConfig.BASE_DIR + "icon/" + iconName;
                // The icon directory is created before writing so the target file has a parent
                // directory.
                FileUtils.createDir(PathConfig.BASE_DIR + "icon/");
                FileUtils.writeToFile(is, iconDownPath);
            }
        } catch (Exception e) {
            Log.i("DEBUG", "load data/file dir recommand icon error.", e);
        } finally {
            // The stream is closed in finally whether or not the copy succeeded. A close failure
            // is printed and ignored.
            if (is != null) {
                try {
                    is.close();
                    is = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return iconDownPath;
    }

    /**
     * Returns null when the asset cannot be opened or BitmapFactory cannot decode it.
     * refreshAppView then leaves the icon unchanged.
     */
    private Bitmap loadAssetBitmap(String iconName) {
        Bitmap bitmap = null;
        AssetManager assetManager = getResources().getAssets();
        InputStream in = null;
        try {
            in = assetManager.open(iconName);
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {

        }
        return bitmap;
    }
}
