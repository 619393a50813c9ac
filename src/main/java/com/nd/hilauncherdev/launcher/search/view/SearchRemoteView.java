/*
 * A web results panel that shows either an error header (page 1) or a container holding a WebView
 * (page 2). search puts the keyword in the url field and builds the URL from
 * SearchConfig.searchUrl plus the UTF-8-encoded trimmed keyword. It creates a WebView when asked
 * or when none exists, then shows the error header when offline or loads the URL. Buttons, popup
 * menu items and the url field are wired to helper classes that receive this view. viewState
 * records the page shown and drives back-key handling.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.android.launcher91.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.commonview.Action;
import com.nd.hilauncherdev.kitset.commonview.Callback;
import com.nd.hilauncherdev.kitset.commonview.MaterialImageView;
import com.nd.hilauncherdev.kitset.commonview.MaterialTextView;
import com.nd.hilauncherdev.kitset.commonview.ViewFactory;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.launcher.search.util.SearchConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SearchRemoteView extends LinearLayout {

    private LinearLayout headerLayout;
    private View headerView;
    private LinearLayout webContainer;
    /**
     * Replaced whenever search is called with fromWord true, and set to null by reset.
     */
    WebView webView;
    private MaterialImageView stopButton;
    MaterialImageView closeButton;
    EditText urlEditText;
    ProgressBar progressBar;
    MaterialImageView backButton;
    MaterialImageView forwardButton;
    ImageView menuButton;
    String searchUrl;
    /**
     * The last keyword searched; reset and back navigation put it back into the url field.
     */
    String query;

    PopupWindow menuPopup;
    private TextView firstMenuItem;
    private TextView secondMenuItem;

    Context context;

    /**
     * 1 means the error header is shown and 2 the web container. It starts at 2.
     */
    private int viewState = 2;
    InputMethodManager inputMethodManager;
    SearchRemoteListener listener;

    public SearchRemoteView(Context ctx) {
        super(ctx);
        this.context = ctx;
    }

    public SearchRemoteView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.context = ctx;
        // Only this constructor fetches the input method manager; the one-argument constructor
        // leaves it null.
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerLayout = (LinearLayout) findViewById(R.id.search_remote_header_container);

        initHeader();
        initButtons();
        initPopupMenu();
    }

    public void initHeader() {
        webContainer = (LinearLayout) findViewById(R.id.search_remote_web_container);
        progressBar = (ProgressBar) findViewById(R.id.order_toolbar_progress);
        // ViewFactory builds the error view into headerLayout. Its tag holds a MaterialTextView
        // whose end listener is headerAction.
        headerView = ViewFactory.createErrorView(context, headerLayout, 0);

        ((MaterialTextView) (headerView.getTag())).setEndListener(headerAction);
    }


    /**
     * These field initialisers run before any constructor body, so the callbacks exist by the time
     * onFinishInflate calls initButtons.
     */
    private Action headerAction = new RemoteLoadUrlCallback(this);

    private Callback backCallback = new RemoteHideCallback(this);
    private Callback forwardCallback = new RemoteShowPopupCallback(this);
    private Callback stopCallback = new RemoteSubmitCallback(this);
    private Callback closeCallback = new RemoteResetCallback(this);

    public void initButtons() {
        // Forward gets RemoteShowPopupCallback, back gets RemoteHideCallback, close gets
        // RemoteResetCallback and stop gets RemoteSubmitCallback.
        forwardButton = (MaterialImageView) findViewById(R.id.forward_btn);
        forwardButton.setCallback(forwardCallback);

        backButton = (MaterialImageView) findViewById(R.id.back_btn);
        backButton.setCallback(backCallback);

        closeButton = (MaterialImageView) findViewById(R.id.close_btn);
        closeButton.setCallback(closeCallback);

        menuButton = (ImageView) findViewById(R.id.menu_btn);
        menuButton.setOnClickListener(new ClearTextClickListener(this));

        stopButton = (MaterialImageView) findViewById(R.id.stop_btn);
        stopButton.setCallback(stopCallback);

        urlEditText = (EditText) findViewById(R.id.url_edit);
        urlEditText.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        urlEditText.addTextChangedListener(new UrlTextWatcher(this));
        urlEditText.setOnKeyListener(new SearchKeyListener(this));
    }

    public void search(boolean fromWord, String keyword) {

        HiAnalytics.submitEvent(context, 61700202, "3");
        urlEditText.setText(keyword);
        urlEditText.setFocusable(true);
        String url = "";
        try {
            // Example: " cat food " is trimmed to "cat food" and appended as "cat+food". On an
            // encoding exception the url stays "".
            url = SearchConfig.searchUrl + URLEncoder.encode(keyword.toString().trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        this.searchUrl = url;
        this.query = keyword;
        // true always builds a new WebView, discarding the old one and its history. false builds
        // one only when none exists.
        if (fromWord) {
            // 词需要初始化网页
            webView = new WebView(context);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setUseWideViewPort(true);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser.
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new RemoteChromeClient(this));
            // Clearing the container first leaves it holding exactly one WebView.
            webContainer.removeAllViews();
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            webContainer.addView(webView, params);
        } else if (webView == null) {
            // 词需要初始化网页
            webView = new WebView(context);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new RemoteChromeClient(this));

            webContainer.removeAllViews();
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
            webContainer.addView(webView, params);
        }

        // When offline, the error header is shown and nothing is loaded, even though a WebView may
        // have just been created.
        if (!SearchLocalAndRemoteView.isNetworkConnected(context)) {
            showPage(1);
        } else {
            // 开始加载URL地址
            showPage(2);
            webView.loadUrl(url);
        }

    }

    /**
     * Hides both parts, then shows the one for the type. An unknown type leaves both hidden and
     * viewState unchanged.
     */
    public void showPage(int type) {
        if (headerLayout != null) {
            headerLayout.setVisibility(GONE);
        }
        if (webContainer != null) {
            webContainer.setVisibility(GONE);
        }
        switch (type) {
            case 1:
                if (headerLayout != null) {
                    headerLayout.setVisibility(VISIBLE);
                    headerView.setVisibility(VISIBLE);
                    viewState = 1;
                }
                break;
            case 2:
                if (webContainer != null) {
                    webContainer.setVisibility(VISIBLE);
                    viewState = 2;
                }
                break;
        }
    }

    public void reset() {
        if (webView != null) {
            webView.stopLoading();
            // Dropping the reference makes the next search with fromWord false build a new
            // WebView.
            webView = null;
        }
        if (urlEditText != null) {
            urlEditText.clearFocus();
            urlEditText.setText(query);
        }
    }

    public void initPopupMenu() {
        View view = LayoutInflater.from(context).inflate(R.layout.search_remote_menupopup, null);
        firstMenuItem = (TextView) view.findViewById(R.id.refresh_menu_item);
        firstMenuItem.setOnClickListener(new ReloadClickListener(this));

        secondMenuItem = (TextView) view.findViewById(R.id.normal_menu_item);
        secondMenuItem.setOnClickListener(new OpenUrlClickListener(this));

        menuPopup = new PopupWindow(view);
        menuPopup.setAnimationStyle(R.style.PopupWindowAnimation);
        // The popup is 150 dp wide, converted to pixels, and as tall as its content.
        menuPopup.setWidth(DensityUtil.dip2px(context, 150));
        menuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        menuPopup.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        menuPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.search_menu_popup_shape));
        menuPopup.setFocusable(true);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // In the web state with history, the previous page is loaded and true is returned. With no
        // history, or in the error state, the view resets and false is returned, so the owning
        // panel fades it out.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (viewState == 1) {
                reset();
                return false;
            } else if (viewState == 2) {
                if (webView != null) {
                    if (webView.canGoBack()) {
                        urlEditText.clearFocus();
                        urlEditText.setText(query);
                        webView.goBack();
                        return true;
                    }
                    reset();
                }
                return false;
            }

        }
        return false;
    }

    public void setListener(SearchRemoteListener listener) {
        this.listener = listener;
    }
}
