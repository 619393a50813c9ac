/*
 * Search bar widget: a layout holding a left icon, a search text field, a navigation button, a
 * hidden scan button and a hot key row. After inflation it connects clicks to a shared listener
 * that opens search and long clicks to the widget's own long click, then applies the theme. While
 * attached it listens for refresh broadcasts, theme and font changes, and back-key presses. A
 * theme refresh sets the input background's alpha and the drawables, and chooses the hot key
 * colour and shadow by whether a custom style is active.
 */
package com.nd.hilauncherdev.widget.baidu;

import com.nd.android.launcher91.R;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.hilauncherdev.app.font.observer.FontChangeListener;
import com.nd.hilauncherdev.app.font.observer.FontChangeNotifier;
import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.framework.KeyDownInterceptor;
import com.nd.hilauncherdev.kitset.config.ConfigPreferences;
import com.nd.hilauncherdev.kitset.util.ColorUtil;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.kitset.util.TypefaceUtil;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.launcher.broadcast.HiBroadcastReceiver;
import com.nd.hilauncherdev.theme.observer.ThemeChangeNotifier;
import com.nd.hilauncherdev.theme.observer.ThemeChangeListener;
import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.style.ThemeStyle;

public class WidgetView extends LinearLayout implements View.OnLongClickListener, FontChangeListener, KeyDownInterceptor, ThemeChangeListener{

	/**
	 * Must be set before attach for the key interceptor to be registered; detach skips removal
	 * when it is null.
	 */
	private Launcher launcher;

	Context context;

	private ImageView leftButton;
	private ImageView scanButton;
	private ImageView navButton;

	private TextView searchInput;
	
	private View searchBox;

	private WidgetHotView hotView;

	private WidgetStatusReceiver statusReceiver;

	/**
	 * Read only by interceptKeyDown.
	 */
	private PopupWindow popup;

	private Drawable navDrawable = null;


	public WidgetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public void setLauncher(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	protected void onFinishInflate() {
        super.onFinishInflate();
        // Each of these ids must exist in the inflated layout, or the listener calls that follow
        // throw.
        leftButton = (ImageView) findViewById(R.id.left_button);
        scanButton = (ImageView) findViewById(R.id.widget_scanner_button);
        navButton = (ImageView) findViewById(R.id.nagiview);
        // clickListener is a field initializer, so it is already set during construction, before
        // onFinishInflate runs.
        navButton.setOnClickListener(clickListener);
        searchInput = (TextView) findViewById(R.id.search_content);
        searchInput.setOnLongClickListener(this);
        TypefaceUtil.applyTypeface(searchInput.getPaint());
        
        searchBox = findViewById(R.id.search_box);
        searchBox.setOnLongClickListener(this);

        leftButton.setOnClickListener(clickListener);
        searchInput.setOnClickListener(clickListener);
        scanButton.setVisibility(View.GONE);

        // setupHints sets the nav button image first; refreshTheme later replaces it with the
        // themed drawable.
        setupHints();
        
        // hotView must be found before refreshTheme, because refreshTheme sets its colour and
        // shadow.
        hotView = (WidgetHotView)findViewById(R.id.hot_key_list);
        hotView.setOnLongClickListener(this);
        
        refreshTheme();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A new receiver is made on each attach, and the field holds the latest so detach
		// unregisters that one.
		statusReceiver = new WidgetStatusReceiver(this);
        IntentFilter intentFilter = new IntentFilter(
                HiBroadcastReceiver.ACTION_WIDGET_REFRESH);
        context.registerReceiver(statusReceiver, intentFilter);

        ThemeChangeNotifier.getInstance().addListener(this);
        if(launcher != null) {
            launcher.addKeyDownInterceptor((KeyDownInterceptor) this);
        }

        FontChangeNotifier.getInstance().addListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		// The guard skips unregistering when detach happens without a prior attach.
		if (statusReceiver != null && context != null) {
			context.unregisterReceiver(statusReceiver);
		}

        ThemeChangeNotifier.getInstance().removeListener(this);
        if(launcher != null) {
                launcher.removeKeyDownInterceptor(this);
          }

        FontChangeNotifier.getInstance().removeListener(this);
        super.onDetachedFromWindow();
	}

    @Override
    public void applyTheme() {
        refreshTheme();
    }

    private void refreshTheme() {
        // A custom style or a visible search background shows the input container's background at
        // full alpha; otherwise the background becomes transparent.
        boolean isCustomTheme = ThemeStyle.getInstance(context).isCustomStyle() || AppEnvironment.isSearchBackgroundVisible();
        if (!isCustomTheme) {
            // This local searchInput is the search_input container and shadows the field, which is
            // the search_content text view.
            final RelativeLayout searchInput = (RelativeLayout) findViewById(R.id.search_input);
            Drawable mDrawable = searchInput.getBackground();
            mDrawable.setAlpha(0);
        } else {
            final RelativeLayout searchInput = (RelativeLayout) findViewById(R.id.search_input);
            Drawable mDrawable = searchInput.getBackground();
            mDrawable.setAlpha(255);
        }

        navDrawable = ThemeManager.getInstance().getDrawable("widget_search_navigation");
        
        scanButton.setImageDrawable(ThemeManager.getInstance().getDrawable("qrcode_scan_btn_blue"));
        navButton.setImageDrawable(navDrawable);
        // From here searchInput is the field again: its background is replaced and its left
        // padding set to 45 dp converted to pixels.
        searchInput.setBackgroundDrawable(ThemeManager.getInstance().getDrawable("widget_search_input_bg"));
        searchInput.setPadding(DensityUtil.dipToPx(context, 45.0F), 0, 0, 0);

        // A custom style uses a fixed colour resource plus a shadow; otherwise the colour comes
        // from the theme value and the shadow is removed.
        if (ThemeStyle.getInstance(context).isCustomStyle()) {
            hotView.setHotKeyColor(getContext().getResources().getColor(R.color.light_hot_key));
        } else {
        	hotView.setHotKeyColor(ColorUtil.parseColor(ThemeManager.getInstance().getColorValue("panda_widget_text_color")));
        }
        hotView.setShadowEnabled(ThemeStyle.getInstance(context).isCustomStyle());

        invalidate();
    }

    private OnClickListener clickListener = new WidgetViewClickListener(this);

	private void setupHints() {
		int searchUrlType = ConfigPreferences.getInstance().getSearchEngineType();
		// The engine type comes from preferences, although setupSearchHint does not read it.
		SearchUrlHelper.setupSearchHint(searchUrlType, leftButton, searchInput);
		navButton.setImageResource(R.drawable.search_btn_drawable);
	}

	@Override
	public boolean onLongClick(View v) {
		// A long press on the search box, text field or hot key row acts as a long press on the
		// widget itself.
		return performLongClick();
	}

	@Override
	public boolean interceptKeyDown(int keyCode, KeyEvent event) {
		// Consumes BACK while the popup is showing; otherwise returns false so other handling goes
		// on.
		if( keyCode==KeyEvent.KEYCODE_BACK && popup!=null && popup.isShowing() ){
			return true;
		}
		return false;
	}

	@Override
	public void onFontChanged() {
		// Font changes that arrive before inflation are ignored.
		if ( searchInput!=null ) {
			TypefaceUtil.applyTypeface(searchInput.getPaint());
			invalidate();
		}
	}
}
