/*
 * A search panel that shows one of three states: popular words (1), local-and-remote results (2)
 * or the web results page (3). onFinishInflate looks up the child views, inflates the stub that
 * holds the local-and-remote view, registers itself as listener of the web results view and picks
 * a search provider. init must then supply the activity and mode before the popular word list
 * refreshes. Selected words and submitted keywords go through doSearch, and resubmits from the web
 * view go through onSubmit; both choose the provider, hide the keyboard and hand the keyword to
 * the web view. showPanel keeps currentState in step with what is visible, and dispatchKeyEvent
 * uses it to step back through the states.
 */
package com.nd.hilauncherdev.launcher.search.view;

import com.nd.android.launcher91.R;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.commonview.MaterialImageView;
import com.nd.hilauncherdev.kitset.util.AdChannelConfig;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.launcher.search.model.ChannelSearchProvider;
import com.nd.hilauncherdev.launcher.search.model.DefaultSearchProvider;
import com.nd.hilauncherdev.launcher.search.model.PopularWordItem;
import com.nd.hilauncherdev.launcher.search.model.SearchProvider;
import com.nd.hilauncherdev.launcher.search.util.SearchConfig;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

public class PopularWordsSearchLinearLayout extends RelativeLayout implements SearchRemoteListener, PopularWordsClickListener {

    /**
     * Reassigned on every search from the channel value, so the instance chosen in initProvider
     * can be replaced later.
     */
    private SearchProvider searchProvider;

    private LinearLayout popularWordsLayout;
    PopularScrollView popularScrollView;
    EditText searchInput;
    ImageView clearButton;
    private MaterialImageView actionButton;
    /**
     * Set by init; selects the event ids in submitAnalytics and the page type given to
     * popularScrollView.
     */
    private int mode;
    public SearchRemoteView searchRemoteView;
    public SearchLocalAndRemoteView localAndRemoteView;

    private Activity activity;

    /**
     * Mirrors the panel last shown by showPanel: 1 popular words, 2 local and remote results, 3
     * web results. Starts at 1.
     */
    private int currentState = 1;

    // 是否设置了默认提示词
    boolean hasHint = false;

    /**
     * Millisecond time of the last search doSearch accepted; it starts at 0, so the first call
     * always passes.
     */
    private long lastSearchTime = 0;

    Context context;

    public PopularWordsSearchLinearLayout(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.context = ctx;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        popularWordsLayout = (LinearLayout) findViewById(R.id.popular_words_layout);
        popularScrollView = (PopularScrollView) findViewById(R.id.popular_scrollview);
        clearButton = (ImageView) findViewById(R.id.clean_btn);
        searchInput = (EditText) findViewById(R.id.search_input);
        actionButton = (MaterialImageView) findViewById(R.id.action_btn);

        // The stub has to be inflated before the lookup of place_holder_local_and_online below, or
        // that lookup finds nothing.
        ViewStub stub = (ViewStub) findViewById(R.id.local_remote_stub);
        stub.inflate();

        localAndRemoteView = (SearchLocalAndRemoteView) findViewById(R.id.place_holder_local_and_online);
        // The activity is normally still null here; init sets it and repeats this call.
        localAndRemoteView.setActivity(activity);
        // Must come before initRemoteViews, which enables this input at its end.
        localAndRemoteView.setSearchInput(searchInput);
        localAndRemoteView.initRemoteViews(null);

        searchRemoteView = (SearchRemoteView) findViewById(R.id.search_remote_view);
        // Makes this panel receive onClose and onSubmit from the web results view.
        searchRemoteView.setListener(this);

        bindListeners();
        initProvider();
    }

    private void initProvider() {
        // A channel value of 3 selects the channel provider and any other value selects the
        // default one; doSearch and onSubmit repeat this choice.
        if (AdChannelConfig.channel == 3) {
            searchProvider = ChannelSearchProvider.getInstance();
        } else {
            searchProvider = DefaultSearchProvider.getInstance();
        }
        searchProvider.init(getContext(),this);
    }

    private void bindListeners() {
        clearButton.setOnClickListener(new ClearInputClickListener(this));
        searchInput.setOnKeyListener(new InputKeyListener(this));
        searchInput.addTextChangedListener(new SearchInputWatcher(this));
        actionButton.setCallback(new SearchSubmitCallback(this));
    }

    /**
     * Analytics are submitted even when doSearch drops the call because of the 2-second throttle.
     */
    public void performSearch(int searchType, String keyword) {
        doSearch(searchType, keyword);
        submitAnalytics();
    }

    private void doSearch(int searchType, String keyword) {
        long currentTime = System.currentTimeMillis();
        // Throttle: if the last accepted search was at 10000 ms, a call at 11500 ms (difference
        // 1500) is ignored, while a call at 12000 ms passes and becomes the new lastSearchTime.
        if((currentTime - lastSearchTime) < 2000){
            return;
        }
        lastSearchTime = currentTime;
        if (AdChannelConfig.channel == 3) {
            searchProvider = ChannelSearchProvider.getInstance();
        } else {
            searchProvider = DefaultSearchProvider.getInstance();
        }
        // onKeywordSubmitted passes type 1 and onWordSelected passes type 2.
        searchProvider.setSearchType(searchType);
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is closed before the web panel replaces the input-driven panels.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
        if (searchRemoteView != null) {
            showPanel(3, false);
            // Passing true makes the web view build a fresh WebView for this keyword.
            searchRemoteView.search(true, keyword);
            // The keyword is kept in the record list only while a network is connected.
            if (SearchLocalAndRemoteView.isNetworkConnected(context)) {
                popularScrollView.saveAndShowRecords(keyword);
            }
        }
    }

    /**
     * Must run after inflation, because it uses popularScrollView and localAndRemoteView, which
     * onFinishInflate looks up.
     */
    public void init(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        localAndRemoteView.setActivity(activity);
        popularScrollView.setPageType(this.mode);
        popularScrollView.setWordListener(this);
        popularScrollView.refresh();
    }

    /**
     * Always opens the keyboard. An empty or null hint leaves the existing hint and hasHint
     * unchanged.
     */
    public void setHint(String hint) {
        showInput();
        if (!StringUtils.isEmpty((CharSequence) hint)) {
            hasHint = true;
            searchInput.setHint(hint);
        }
    }

    /**
     * 刷新热词
     */
    public void refreshPopularWords() {
        // Guarded because this can be called before inflation has set the scroll view.
        if (popularScrollView != null) {
            popularScrollView.reloadDuAd();
        }
    }

    /**
     * The input is made focusable and focused first, then the soft keyboard is shown for it.
     */
    public void showInput() {
        if (searchInput != null) {
            searchInput.setFocusable(true);
            searchInput.setFocusableInTouchMode(true);
            searchInput.requestFocus();
            searchInput.findFocus();

            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(searchInput, 0);
        }

    }

    /**
     * Hides all four views first, then shows the set for the given type. An unknown type leaves
     * everything hidden and currentState unchanged.
     */
    void showPanel(final int type, boolean fromBottom) {
        if (popularWordsLayout != null) {
            popularScrollView.clearAnimation();
            popularWordsLayout.setVisibility(GONE);
        }
        if (searchRemoteView != null) {
            searchRemoteView.clearAnimation();
            searchRemoteView.setVisibility(GONE);
        }
        if (localAndRemoteView != null) {
            localAndRemoteView.setVisibility(GONE);
        }
        if (popularScrollView != null) {
            popularScrollView.clearAnimation();
            popularScrollView.setVisibility(GONE);
        }
        switch (type) {
            case 1:
                if (popularWordsLayout != null && popularScrollView != null) {
                    popularWordsLayout.setVisibility(VISIBLE);
                    popularScrollView.setVisibility(VISIBLE);
                    currentState = 1;
                    // When coming from the bottom, both views fade in from 0.7 to full opacity
                    // over 500 ms and the keyboard stays closed. Otherwise the keyboard is opened.
                    if (fromBottom) {
                        ViewHelper.setAlpha(popularScrollView, 0.7f);
                        ViewHelper.setAlpha(popularWordsLayout, 0.7f);
                        animateAlpha(popularWordsLayout, 0.7f, 1.0f, 500, null);
                        animateAlpha(popularScrollView, 0.7f, 1.0f, 500, null);
                    } else {
                        showInput();
                    }
                }
                break;
            case 2:
                if (popularWordsLayout != null && localAndRemoteView != null) {
                    popularWordsLayout.setVisibility(VISIBLE);
                    localAndRemoteView.setVisibility(VISIBLE);
                    showInput();
                    currentState = 2;
                }
                break;
            case 3:
                // Only the web panel is made visible here; popularWordsLayout stays hidden. The
                // panel fades in from 0.2 over 500 ms.
                if (popularWordsLayout != null && searchRemoteView != null) {
                    searchRemoteView.setVisibility(VISIBLE);
                    currentState = 3;
                    animateAlpha(searchRemoteView, 0.2f, 1.0f, 500, null);
                }
                break;
        }
    }

    /**
     * Runs an ObjectAnimator on the "alpha" property with ease-in-out timing. The listener is
     * optional and is attached only when non-null.
     */
    private void animateAlpha(View view, float from, float to, int duration, Animator.AnimatorListener listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{from, to});
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration((long) duration);
        animator.start();
    }

    @Override
    public void onClose() {
        if (searchRemoteView != null) {
            animateAlpha(searchRemoteView, 1.0f, 0.5f, 300, new ScrollAnimatorListener(this));
        }
    }

    @Override
    public void onSubmit(String keyword) {
        if (AdChannelConfig.channel == 3) {
            searchProvider = ChannelSearchProvider.getInstance();
        } else {
            searchProvider = DefaultSearchProvider.getInstance();
        }
        searchProvider.setSearchType(2);

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        }
        if (searchRemoteView != null) {
            searchRemoteView.search(false, keyword);
            if (SearchLocalAndRemoteView.isNetworkConnected(context)) {
                popularScrollView.saveAndShowRecords(keyword);
            }
        }
    }

    @Override
    public void onWordSelected(PopularWordItem item) {
        // Items whose word is null start no search.
        if (item.getWord() != null) {
            doSearch(2, item.getWord());
        }
    }

    @Override
    public void onKeywordSubmitted(String keyword) {
        if (keyword != null && keyword.length() >= 0) {
            // Keywords submitted this way search with type 1.
            doSearch(1, keyword);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Acts on back only when the action is not ACTION_DOWN, so the down event reaches super
        // and the up event is handled here.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() != KeyEvent.ACTION_DOWN) {
            switch (currentState) {
                // In the popular-words state back falls through to super, so the host handles it.
                case 1:
                    break;
                case 2:
                    // The local-and-remote view gets the first chance. Otherwise the input is
                    // cleared and the popular words return, and the event is consumed.
                    if (localAndRemoteView != null && localAndRemoteView.onKeyUp(KeyEvent.KEYCODE_BACK, event)) {
                        return true;
                    }
                    if (searchInput != null) {
                        searchInput.setText("");
                    }
                    showPanel(1, false);
                    return true;

                case 3:
                    // The event is consumed if the web view went back a page. Otherwise the panel
                    // fades out through ScrollAnimatorListener. Either way it is consumed.
                    if (searchRemoteView != null && searchRemoteView.onKeyUp(KeyEvent.KEYCODE_BACK, event)) {
                        return true;
                    } else if (searchRemoteView != null) {
                        animateAlpha(searchRemoteView, 1.0f, 0.5f, 300, new ScrollAnimatorListener(this));
                    }
                    return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Modes 1 to 4 each submit their own pair of event ids with the current entrance and 12. Any
     * other mode submits nothing.
     */
    public void submitAnalytics() {
        int entrance = SearchConfig.getEntrance();
        switch (mode) {
            case 1:
                BussinessAnalytics.submitClickEvent(context, 45010201, 45010203, entrance, 12);
                break;
            case 2:
                BussinessAnalytics.submitClickEvent(context, 44010201, 44010203, entrance, 12);
                break;
            case 3:
                BussinessAnalytics.submitClickEvent(context, 45010101, 45010103, entrance, 12);
                break;
            case 4:
                BussinessAnalytics.submitClickEvent(context, 45010301, 45010303, entrance, 12);
                break;
        }
    }

}
