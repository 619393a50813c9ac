/*
 * Sends an ad click either straight to an app store or through a hidden WebView first. Store links
 * go directly to an ACTION_VIEW intent that prefers Google Play. Any other link is loaded in a new
 * WebView, and its AdWebViewClient takes over from there: it redirects to the store when
 * navigation reaches a market link. When the clicked page itself finishes loading, it opens the
 * Play details page for the pending package. The handler and that client share pendingUrl,
 * pendingPackage, webView and context, so onAdClick must set the package before the URL load
 * starts.
 */
package com.nd.hilauncherdev.readme.v6readme;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nd.hilauncherdev.kitset.util.IntentUtil;

import java.lang.ref.SoftReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
广告点击后，应用市场链接直接打开Google Play，
其它链接先通过网页加载，加载完成后再跳转到Google Play
 */
public class AdClickHandler {

    /**
     * Holds the URL whose load completion triggers the store redirect. It is emptied once used,
     * and emptied at once for market links so onPageFinished can never match them.
     */
    String pendingUrl = "";
    /**
     * Holds the package opened by openPlayStore after the clicked page finishes loading; it is set
     * before every click is handled.
     */
    String pendingPackage = "";

    Context context;

    private String adName;
    private String adId;

    public static AdClickHandler create(Context context, String moudle, String adId) {
        return new AdClickHandler(context, moudle, adId);
    }

    /**
     * Despite its name, this returns a new handler on every call, exactly like create.
     */
    public static AdClickHandler getInstance(Context context, String moudle, String adId) {
        return create(context, moudle, adId);
    }

    public AdClickHandler(Context context, String name, String id) {
        this.context = context;
        this.adId = id;
        this.adName = name;
    }

    /**
     * Static set that gets one soft reference per WebView created by any handler, so the garbage
     * collector may still reclaim those views.
     */
    private static Set<SoftReference<WebView>> webViewRefs = new HashSet<SoftReference<WebView>>();
    /**
     * The most recently created WebView; AdWebViewClient compares against it so that only
     * callbacks from this view trigger the Play redirect.
     */
    WebView webView;

    /**
     * Created once per handler and shared by every WebView that this handler creates.
     */
    private DownloadListener downloadListener = new AdDownloadListener(this);

    private WebViewClient webViewClient = new AdWebViewClient(this);

    /**
     * Chooses the route by URL: a link with the market scheme opens the store at once, while an
     * ordinary web page is loaded in a fresh WebView and waits for onPageFinished.
     */
    private void handleAdClick(String url) {
        Log.d("ad_click", "onAdClick:" + url);
        pendingUrl = url;
        if (isMarketUrl(url)) {
            pendingUrl = "";
            openInStore(url);
        } else {
            // Each non-market click builds a new WebView, which replaces the field, so a page
            // still loading in the older view no longer matches in onPageFinished.
            initWebView();
            webView.loadUrl(url);
        }
    }

    public void onAdClick(String packageName, String url) {
        pendingPackage = packageName;
        handleAdClick(url);
    }

    public void handleClick(String packageName, String url) {
        onAdClick(packageName, url);
    }

    /**
     * JavaScript is enabled so that script-driven redirects on ad pages run, and network images
     * are blocked to cut traffic.
     */
    private void initWebView() {
        webView = new WebView(context);
        webViewRefs.add(new SoftReference<WebView>(webView));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(true);
        webView.setDownloadListener(downloadListener);
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Null or empty input returns false. Hosts are compared exactly, so a URL on host
     * play.google.com matches but a subdomain of it does not. Any URL whose scheme is market
     * matches whatever its host.
     */
    public static boolean isMarketUrl(String url) {
        boolean marketUrl = false;
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            if ("play.google.com".equals(host) || "market.android.com".equals(host) || "market".equals(scheme)) {
                marketUrl = true;
            }
        }
        return marketUrl;
    }

    /**
     * Starts a new task without history or animation and pins the Play Store activity when it is
     * among the resolvers. If nothing resolves and the URL carries an id query parameter, it hands
     * that id to ReadmeRateDialog.openInMarket instead. Any exception from startActivity is caught
     * and ignored.
     */
    final void openInStore(String url) {
        Intent n = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        PackageManager pm = context.getPackageManager();
        n.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        n.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        n.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        n.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        List<ResolveInfo> activities = pm.queryIntentActivities(n, 0);
        // 优先使用Google Play打开
        for (ResolveInfo activitie : activities) {
            if ("com.android.vending".equals(activitie.activityInfo.packageName)) {
                n.setClassName(activitie.activityInfo.packageName, activitie.activityInfo.name);
                break;
            }
        }

        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("id");
        // 没有能打开该链接的应用市场时，打开应用的市场网页
        if (activities.isEmpty() && !TextUtils.isEmpty(id)) {
            ReadmeRateDialog.openInMarket(context, id);
            return;
        }
        try {
            context.startActivity(n);
        } catch (Exception e) {
        }
    }

    final void handleDownload(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
    }

    /**
     * Builds the Play details URL from the package name, so package a.b yields a details page with
     * id=a.b. A null context or empty package name does nothing.
     */
    public static void openPlayStore(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
        IntentUtil.startActivitySafely(context, intent);
    }

}
