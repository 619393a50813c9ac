/*
 * Ties a skin layout, a broadcast receiver and a render thread together. The subclass's
 * initViewConfig sets the view ids and applySkin calls loadSkin to inflate the layout. Attaching
 * to a window registers for weather and time broadcasts, and each broadcast calls update, which
 * feeds the single render thread. That thread pulls the skin through createWidgetData and pushes
 * frames back through setBitmap, which hands them to the UI thread. Detaching unregisters the
 * receiver; the render thread is only asked for work, never stopped here.
 */
package com.nd.hilauncherdev.weather.widget.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.weather.app.WeatherMainActivity;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.widget.WeatherWidgetInfo;
import com.nd.hilauncherdev.weather.widget.WidgetUpdateThread;
import com.nd.hilauncherdev.weather.widget.adapter.WeatherWidgetAdapter;
import com.nd.hilauncherdev.weather.widget.render.SkinLoader;

/**
 * A desktop weather and clock widget: its skin's layout shows one bitmap, which a
 * WidgetUpdateThread renders from the weather store while the widget is on the desktop, again on
 * each weather change and each minute. The refresh view asks for new weather, the city icon opens
 * the weather screen.
 */
public abstract class WeatherWidgetView extends FrameLayout implements WidgetView {
    /** 0: 4x1, else 4x2. */
    protected int widgetType;
    /**
     * Set by the subclass's initViewConfig; loadSkin looks both up in the inflated layout and
     * attaches actionListener to them.
     */
    protected int refreshViewId;
    protected int cityIconViewId;

    /**
     * The layout name in skin.xml that createWidgetData passes to the skin loader.
     */
    private String skinName;
    private ImageView imageView;
    /**
     * Also the lock that guards updateThread in update.
     */
    private final SkinLoader skinLoader = new SkinLoader();
    private WidgetUpdateThread updateThread;
    /**
     * Keeps the receiver registered at most once and tells loadSkin whether to redraw straight
     * away.
     */
    private boolean started;

    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    private final View.OnClickListener actionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == refreshViewId) {
                WeatherCityDao.getInstance(getContext()).requestUpdate(null);
            } else {
                // Any click other than refresh opens the weather screen; FLAG_ACTIVITY_NEW_TASK
                // lets this start from a context that may not be an Activity.
                getContext().startActivity(new Intent(getContext(), WeatherMainActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    };

    public WeatherWidgetView(Context context) {
        super(context);
        // Overridable calls from the constructor run before the subclass's own field initializers,
        // and initViewConfig must set the view ids before applySkin reaches loadSkin.
        initViewConfig();
        applySkin(0);
    }

    public WeatherWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewConfig();
        applySkin(0);
    }

    protected void initViewConfig() {
    }

    /** Shows the skin's layout; skinName names the layout in the skin package's skin.xml. */
    protected void loadSkin(int skin, String skinName, int layoutId) {
        this.skinName = skinName;
        // Clears the previous skin's views so that switching skins doesn't stack layouts.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        imageView = (ImageView) findViewById(R.id.view_weather_widget_iv);
        findViewById(refreshViewId).setOnClickListener(actionListener);
        findViewById(cityIconViewId).setOnClickListener(actionListener);
        skinLoader.loadedPath = null;
        // Before onWidgetStart nothing is drawn here, because onWidgetStart calls update itself.
        if (started) {
            update();
        }
    }

    public abstract void applySkin(int skin);

    public abstract WeatherWidgetAdapter getAdapter();

    public abstract WeatherWidgetInfo getWidgetInfo();

    public abstract void setWidgetInfo(WeatherWidgetInfo widget);

    public abstract int getWidgetStyle();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onWidgetStart();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onWidgetStop();
    }

    public void onWidgetStart() {
        // Attaching again, or calling onWidgetStart directly, never registers the receiver twice.
        if (started) {
            return;
        }
        started = true;
        IntentFilter filter = new IntentFilter(WeatherCityDao.ACTION_UPDATE_UI);
        // TIME_TICK arrives each minute and only reaches receivers registered in code, so the
        // clock redraws while the widget is started; the two change actions redraw it after a
        // clock or time-zone change.
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        getContext().registerReceiver(updateReceiver, filter);
        update();
    }

    public void onWidgetStop() {
        // unregisterReceiver throws for a receiver that isn't registered, hence the guard.
        if (started) {
            started = false;
            getContext().unregisterReceiver(updateReceiver);
        }
    }

    /** Renders the widget again, on the running render thread or on a new one. */
    void update() {
        synchronized (skinLoader) {
            // A Thread can be started only once, so a finished render thread is replaced rather
            // than restarted; a live one just gets another request.
            if (updateThread != null && updateThread.isAlive()) {
                updateThread.requestUpdate();
                return;
            }
            updateThread = new WidgetUpdateThread();
            updateThread.init(getContext(), widgetType, this);
            // Asked for a frame before it starts, the same request a live thread gets.
            updateThread.requestUpdate();
            updateThread.start();
        }
    }

    @Override
    public SkinLoader createWidgetData(boolean reset) {
        // Called from the render thread; the skin named by skinName is loaded on every call.
        skinLoader.loadSkin(getContext(), null, skinName, null);
        return skinLoader;
    }

    @Override
    public void setBitmap(final Bitmap bitmap) {
        // setBitmap runs on the render thread and views may only be touched on the UI thread, so
        // the bitmap is posted. imageView is read when the runnable runs, so a skin change in
        // between gets the new view.
        post(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(bitmap);
            }
        });
    }
}
