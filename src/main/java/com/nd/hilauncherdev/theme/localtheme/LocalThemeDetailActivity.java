/*
 * Shows one local theme's details. The theme id comes from the "themeId" extra, and the activity
 * finishes at once if the extra is missing or the theme is unknown. The previews are loaded once
 * into a list shared by two adapters, a full-size Gallery and a thumbnail GridView; listeners in
 * other classes keep the two in step through the package-visible fields here. A delayed message to
 * the handler is posted at start, and onDestroy removes it.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.data.ThemeInfo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地主题详情：主题预览图（大图与缩略图两排，互相跟随），点大图显示或隐藏上下栏，底栏应用主题
 */
public class LocalThemeDetailActivity extends Activity {
    /** 打开后上下栏显示的时长 */
    private static final long BARS_SHOWN_MILLIS = 3000;

    Context context;
    /** 主题id */
    String packageName;
    ThemePreviewAdapter gridAdapter;
    ThemePreviewAdapter galleryAdapter;
    Gallery gallery;
    int selectedIndex;
    View topBar;
    View bottomBar;
    private final Handler handler = new ThemeDetailHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        packageName = getIntent().getStringExtra("themeId");
        // getThemeInfo runs only when an id was passed, so a missing extra goes straight to
        // finish.
        ThemeInfo theme = packageName == null ? null : ThemeManager.getInstance().getThemeInfo(packageName);
        if (theme == null) {
            finish();
            return;
        }
        setContentView(R.layout.local_theme_detail_activity);
        topBar = findViewById(R.id.local_theme_detail_header);
        bottomBar = findViewById(R.id.local_theme_detail_bottom);
        ((TextView) topBar).setText(ThemeInfo.DEFAULT_THEME_ID.equals(packageName)
                ? getString(R.string.theme_shop_theme_default_name) : theme.name);

        List<Drawable> previews = new ArrayList<Drawable>();
        // The default theme has no directory, so its preview is the app's own drawable. Any other
        // theme reads preview.png and adds nothing if the file is missing or cannot be decoded,
        // which leaves both lists empty.
        if (ThemeInfo.DEFAULT_THEME_ID.equals(packageName)) {
            previews.add(getResources().getDrawable(R.drawable.theme_default_preview));
        } else {
            InputStream in = theme.getThemeResources().openPreviewStream();
            Drawable preview = in == null ? null : Drawable.createFromStream(in, null);
            if (preview != null) {
                previews.add(preview);
            }
        }
        gallery = (Gallery) findViewById(R.id.local_theme_gallery);
        // Both adapters share the same list, so a position always refers to the same preview in
        // the gallery and the grid.
        galleryAdapter = new ThemePreviewAdapter(this, previews, false);
        gallery.setAdapter(galleryAdapter);
        gallery.setOnItemSelectedListener(new ThemeDetailSpinnerListener(this));
        gallery.setOnItemClickListener(new ThemeDetailItemClickListener(this));
        GridView grid = (GridView) findViewById(R.id.local_theme_module_gridview);
        gridAdapter = new ThemePreviewAdapter(this, previews, true);
        grid.setAdapter(gridAdapter);
        grid.setOnItemClickListener(new ThemeDetailGridClickListener(this));
        findViewById(R.id.btn_apply).setOnClickListener(new ThemeDetailApplyClickListener(this));
        // onDestroy removes pending messages with what 0, so this one never reaches a destroyed
        // activity.
        handler.sendEmptyMessageDelayed(0, BARS_SHOWN_MILLIS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(0);
    }

    void hideBars() {
        setBarsVisible(this, false);
    }

    static void setBarsVisible(LocalThemeDetailActivity activity, boolean visible) {
        // Both bars always switch together; GONE rather than INVISIBLE lets the rest of the layout
        // take the space they used.
        int visibility = visible ? View.VISIBLE : View.GONE;
        activity.topBar.setVisibility(visibility);
        activity.bottomBar.setVisibility(visibility);
    }
}
