/*
 * City search screen: a text field whose changes drive a result list, a clear button, an option to
 * add the current location as a city, and a per-city options dialog for setting the default city
 * or deleting one. Each listener is a separate class constructed with this view, and the
 * package-visible fields and helpers such as showLoading, hideLoading, startLocate, cancelLocate
 * and showCityOptionsDialog are reachable from that package. handleBack decides what the back key
 * does, including a two-press exit when no city is stored.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.kitset.commonview.LoadingDialog;
import com.nd.hilauncherdev.kitset.commonview.SimpleDialog;
import com.nd.hilauncherdev.kitset.commonview.ViewFactory;
import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.provider.data.repository.WeatherFacade;
import com.nd.hilauncherdev.weather.provider.service.LocationWeatherLoader;

/**
 * @ClassName: ViewDrowFindCity
 * @Description: 搜索城市页面控件
 */
public class ViewDrowFindCity extends RelativeLayout {

    protected final String TAG = "ViewDrowFindCity";

    Context context;
    CityResultAdapter resultAdapter;
    ImageView clearButton;
    EditText searchEdit;
    private ListView resultList;
    /**
     * Created on the thread that builds the view, so posted work runs on that thread's looper.
     */
    Handler handler = new Handler();
    WeatherFacade cityDataStore;

    SimpleDialog cityOptionsDialog;
    LoadingDialog loadingDialog;
    TextView loadingText;
    ImageView loadingImage;
    private RelativeLayout localCityLayout;
    TextView addLocalText;

    LocationWeatherLoader locationService;
    /**
     * Set by the first back press when no city is stored; a second press while it is set calls the
     * exit listener.
     */
    private boolean exitPending = false;

    CityListener cityListener;
    private ExitListener exitListener;
    CitySearchTask searchTask;

    /**
     * Field initializers run before the constructor body, so these listeners already exist when
     * initView attaches them.
     */
    private AdapterView.OnItemClickListener itemClickListener = new CityItemClickListener(this);

    private AdapterView.OnItemLongClickListener itemLongClickListener = new CityItemLongClickListener(this);

    private OnClickListener clickListener = new ClearTextClickListener(this);

    private TextWatcher textWatcher = new CitySearchWatcher(this);

    public ViewDrowFindCity(Context context) {
        super(context);
        initView(context);
    }

    public ViewDrowFindCity(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewDrowFindCity(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.weather_view_drop_search_city, this, true);

        clearButton = (ImageView) findViewById(R.id.ivDeleteText);
        searchEdit = (EditText) findViewById(R.id.etSearch);
        resultList = (ListView) findViewById(R.id.lvAssociateResult);
        loadingText = (TextView) findViewById(R.id.find_city_loading);
        loadingImage = (ImageView) findViewById(R.id.find_city_loading_iv);

        // The loading text and image start hidden.
        loadingText.setVisibility(View.GONE);
        loadingImage.setVisibility(View.GONE);

        clearButton.setOnClickListener(clickListener);

        searchEdit.addTextChangedListener(textWatcher);
        resultList.setOnItemClickListener(itemClickListener);
        resultList.setOnItemLongClickListener(itemLongClickListener);

        localCityLayout = (RelativeLayout) findViewById(R.id.rl_find_city_local_city);

        addLocalText = (TextView) findViewById(R.id.find_city_add_local);
        // The add-current-location row is shown only while no local city is stored.
        refreshLocalCityVisibility();
        addLocalText.setOnClickListener(new LocateClickListener(this));

        resultAdapter = new CityResultAdapter(this);
        resultList.setAdapter(resultAdapter);
        cityDataStore = new WeatherFacade(this.context);

        // Built once here and reused: showCityOptionsDialog only re-shows it and re-binds its
        // buttons.
        cityOptionsDialog = new DialogBuilder(this.context).build();

        loadingDialog = ViewFactory.createLoadingDialog(this.context, null, true);
        // Cancelling the loading dialog is handled by a listener that receives this view.
        loadingDialog.setOnCancelListener(new CancelDismissListener(this));
    }

    protected void startLocate() {
        // The returned loader is kept so that cancelLocate can stop it; the callback receives this
        // view for the result.
        locationService = LocationWeatherLoader.start(context, true, new CityLookupCallback(this));
    }

    protected void showLoading() {
        // Exceptions from show are ignored, so a failure such as an invalid host window does not
        // crash the screen.
        try {
            loadingDialog.show();
        } catch (Exception ex) {
        }
    }

    public void hideLoading() {
        // Exceptions from dismiss are ignored for the same reason, including when the dialog was
        // never shown.
        try {
            loadingDialog.dismiss();
        } catch (Exception ex) {
        }
    }

    void showCityOptionsDialog(int position) {
        // The dialog is shown first and its content is set afterwards. The buttons are then looked
        // up from that window on every call, with new listeners bound to the given list position.
        cityOptionsDialog.show();
        Window window = cityOptionsDialog.getWindow();

        window.setContentView(R.layout.weather_view_drop_search_city_dialog);

        TextView setDefaultButton = (TextView) window.findViewById(R.id.popup_window_set_default_city);
        TextView deleteCityButton = (TextView) window.findViewById(R.id.popup_window_delete_city);
        TextView cancelButton = (TextView) window.findViewById(R.id.popup_window_cancel);

        setDefaultButton.setOnClickListener(new SetDefaultClickListener(this, position));

        deleteCityButton.setOnClickListener(new DeleteClickListener(this, position));

        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    final void refreshLocalCityVisibility() {
        // Reads the city store each time it is called, so calling it again after a city is added
        // or removed updates the row.
        if (WeatherCityDao.getInstance(context).hasLocalCity()) {
            localCityLayout.setVisibility(View.GONE);
        } else {
            localCityLayout.setVisibility(View.VISIBLE);
        }
    }

    final void cancelLocate() {
        // Null until startLocate has run, so cancelling before any locate does nothing.
        if (locationService != null) {
            locationService.cancel();
        }
    }

    public void setCityListener(CityListener cityListener) {
        this.cityListener = cityListener;
    }

    /**
     * Returns true only when the list is not in search mode and at least one city is stored; every
     * other branch returns false. With no city stored, the first press sets exitPending and shows
     * a toast, and the second press calls the exit listener. Clearing the search text also resets
     * exitPending.
     */
    public boolean handleBack() {
        boolean isHandled = false;
        if (resultAdapter.searchMode) {
            // 如果现在处于查询模式的话，先切换到添加模式
            searchEdit.setText("");
            exitPending = false;
        } else if (!WeatherCityDao.getInstance(getContext()).getCities().isEmpty()) {
            // 但是现在已经有城市了，那就退出吧
            isHandled = true;
        } else if (exitPending) {
            // 如果已经请求退出，再按一次就没招儿了，关闭天气插件吧
            exitPending = false;
            if (this.exitListener != null) {
                exitListener.onExit();
            }
        } else {
            // 第一次点返回，提示没有城市信息
            exitPending = true;
            CommonToast.show(context, R.string.weather_view_drop_city_tip_has_no_any_city_to_exit, Toast.LENGTH_SHORT);
        }

        return isHandled;
    }

    public void setExitListener(ExitListener exitListener) {
        this.exitListener = exitListener;
    }
}
