/*
 * Shows a full-screen theme preview. For type 0 it decodes the stored theme's preview image
 * down-sampled to the screen, fills four app labels with icons from the theme or from installed
 * apps, and wires an apply button; otherwise, or when no bitmap was decoded, it shows the current
 * wallpaper. The image is scaled to the screen height and centred, and onTouchEvent lets the user
 * drag it between three snap positions tracked by scrollPage. The decoded bitmap is released in
 * onDestroy.
 */
package com.nd.hilauncherdev.theme.localtheme;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.hilauncherdev.kitset.util.BitmapUtil;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.kitset.util.IconUtil;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.theme.ThemeManager;
import com.nd.hilauncherdev.theme.data.ThemeInfo;
import com.nd.hilauncherdev.theme.util.ThemeSizeUtil;
import com.nd.hilauncherdev.theme.mapping.AppPackageResolver;

import java.io.InputStream;
import java.util.List;

public class LocalThemePreviewActivity extends Activity {
    Context context;
    private ImageView previewView;
    /**
     * X of the last touch point, reset on every move so that each ACTION_MOVE sees only the step
     * since the previous event.
     */
    int touchStartX = 0;
    /**
     * Snap position: -1 shows the left edge, 0 the centre, 1 the right edge. It changes only on
     * ACTION_UP and by one step at a time.
     */
    int scrollPage = 0;
    /**
     * Signed finger travel since the last release, positive for a rightward drag. It is cleared on
     * every ACTION_UP.
     */
    int scrollDelta = 0;
    private static int screenWidth; // 滚屏宽度
    private static int screenHeight = 0;
    /**
     * Half of how much wider the height-scaled image is than the screen. Scrolling by plus or
     * minus this value brings one image edge to the screen edge.
     */
    private int scrollOffset; // 滚动停止位置偏移
    private int imageWidth;
    private int imageHeight;
    Bitmap previewBitmap = null;

    static {
        // Screen size is read once, when the class loads, and shared by all instances.
        DisplayMetrics dm = DensityUtil.getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2130903315);
        context = LocalThemePreviewActivity.this;
        setupPreview();
    }

    public void setupPreview() {

        Intent i = getIntent();
        // Type 0 previews a stored theme named by the themeId extra. Any other type skips straight
        // to the wallpaper preview.
        int type = i.getExtras().getInt("type");
        previewView = (ImageView) this.findViewById(2131166315);
        final Button applyBtn = (Button) this.findViewById(2131166317);
        Button closeBtn = (Button) this.findViewById(2131166318);

        final TextView mPhone = (TextView) findViewById(2131166320);
        final TextView mSms = (TextView) findViewById(2131166321);
        final TextView mBrowser = (TextView) findViewById(2131166322);
        final TextView mMusic = (TextView) findViewById(2131166323);

        // The array order matches the components array below (contacts, messaging, browser,
        // music), so index j ties a component key to its label.
        final TextView tvx[] = new TextView[]{mPhone, mSms, mBrowser, mMusic};

        if (type == 0) {
            // 当前显示的主题预览
            // 不全屏显示了，给底部返回按钮留出空间
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            applyBtn.setText(2131361796);
            String themeId = i.getExtras().getString("themeId");

            ThemeInfo info = null;
            if (themeId != null) {
                info = ThemeManager.getInstance().getThemeInfo(themeId);
            }

            if (info == null) {
                // 没有获取到主题信息
                finish();
                return;
            }

            // The preview stream is opened once only to read the image size, then closed and
            // opened again for the real decode.
            InputStream in = info.getThemeResources().openPreviewStream();

            int[] themeSize = ThemeSizeUtil.getImageSize(in);

            try {
                in.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            int scale = 1;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            int[] S = DensityUtil.getScreenSize();
            // inSampleSize is the smaller of the whole-number width and height ratios. For
            // example, a 1440x2560 preview on a 720x1280 screen gives 2 and 2, so each side is
            // halved. A preview smaller than the screen gives 0, which BitmapFactory treats as 1.
            int wRatio = themeSize[0] / S[0];
            int hRatio = themeSize[1] / S[1];
            scale = Math.min(wRatio, hRatio);
            opts.inSampleSize = scale;

            // Id "0" decodes a bundled drawable instead of the theme's preview stream, and that
            // decode ignores opts.
            if (themeId.equals("0")) { // 系统皮肤的特殊处理
                previewBitmap = BitmapFactory.decodeResource(context.getResources(),
                        2130839098);
            } else {
                previewBitmap = BitmapFactory.decodeStream(info.getThemeResources().openPreviewStream(),
                        null, opts);
            }

            // Keys have the form package|activity and are matched against AppPackageResolver
            // results, ignoring case.
            String[] components = {"com.android.contacts|com.android.contacts.dialtactsactivity",
                    "com.android.mms|com.android.mms.ui.conversationlist",
                    "com.android.browser|com.android.browser.browseractivity",
                    "com.android.music|com.android.music.musicbrowseractivity"};

            for (int j = 0; j < components.length; j++) {
                Drawable icon = info.getThemeResources().getIcon(components[j], false);
                if (icon == null) {
                    // 如果当前主题没有提供图标，则显示系统默认图标
                    PackageManager mPackageManager = getPackageManager();
                    Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    final List<ResolveInfo> apps = mPackageManager.queryIntentActivities(mainIntent,
                            0);
                    for (ResolveInfo app : apps) {
                        String strIntent = AppPackageResolver.getInstance().resolve(StringUtils.getComponentKey(app));
                        if (strIntent != null && strIntent.equalsIgnoreCase(components[j])) {
                            Drawable appIcon = app.loadIcon(mPackageManager);
                            icon = IconUtil.createIcon(appIcon, context);
                            break;
                        }
                    }
                }
                // If neither the theme nor an installed app supplies an icon, the label is left
                // unchanged.
                if (icon != null) {
                    tvx[j].setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
                    tvx[j].setCompoundDrawablePadding(5);
                }
            }
            // Only type 0 gets an apply action; for other types the apply button keeps its layout
            // setup.
            applyBtn.setOnClickListener(new PreviewApplyClickListener(this, themeId));
        }

        closeBtn.setOnClickListener(new PreviewCloseClickListener(this));

        // previewBitmap is null when the type is not 0 or the decode returned null, so the
        // wallpaper is shown instead. Its drawable is cast to BitmapDrawable to read the size.
        if (previewBitmap == null) {
            WallpaperManager wallpaperManager = (WallpaperManager) getSystemService(WALLPAPER_SERVICE);
            // 获取当前壁纸的高与宽
            imageHeight = ((BitmapDrawable) wallpaperManager.getDrawable()).getBitmap().getHeight();
            imageWidth = ((BitmapDrawable) wallpaperManager.getDrawable()).getBitmap().getWidth();
            // 计算滚动后需要偏移的距离
            scrollOffset = (int) (imageWidth * (screenHeight * 1f / imageHeight) - screenWidth) / 2;
            Matrix matrix = new Matrix();
            matrix.reset();
            matrix.setScale(screenHeight * 1f / imageHeight, screenHeight * 1f / imageHeight);
            // Shifting left by scrollOffset centres the scaled image. The view's scroll position
            // then moves it between -scrollOffset and +scrollOffset.
            matrix.postTranslate(-scrollOffset, 0);
            previewView.setImageMatrix(matrix);
            previewView.setImageBitmap(((BitmapDrawable) wallpaperManager.getDrawable()).getBitmap());

        } else {
            imageHeight = previewBitmap.getHeight();
            imageWidth = previewBitmap.getWidth();
            // This branch applies the same fit-to-height centring as the wallpaper branch, but to
            // the decoded preview.
            scrollOffset = (int) (imageWidth * (screenHeight * 1f / imageHeight) - screenWidth) / 2;
            Matrix matrix = new Matrix();
            matrix.reset();
            matrix.setScale(screenHeight * 1f / imageHeight, screenHeight * 1f / imageHeight);
            matrix.postTranslate(-scrollOffset, 0);
            previewView.setImageMatrix(matrix);
            previewView.setImageBitmap(previewBitmap);

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float deltaCurrent = .0f;
        float page = 0;
        float offset = (float) scrollOffset;
        // page is scrollOffset as a fraction of the screen width and acts as the drag speed
        // factor. For example, an offset of 240 on a 480-wide screen gives 0.5, so a 10-pixel
        // finger move scrolls the image 5 pixels.
        page = offset / screenWidth;
        int rawX = (int) event.getX();

        switch (event.getAction()) {
            case (MotionEvent.ACTION_DOWN): {
                touchStartX = (int) event.getX();
                break;
            }
            case (MotionEvent.ACTION_MOVE): {
                if (previewView != null) {
                    // 计算划过的距离
                    deltaCurrent = touchStartX - rawX;
                    // After the sign flip, deltaCurrent is rawX minus the previous X, so it is
                    // positive for a rightward drag.
                    deltaCurrent *= -1;
                    scrollDelta += deltaCurrent;
                    // 向右滑动
                    if (deltaCurrent > 0 && scrollPage > -1) {
                        previewView.scrollBy(-(int) (deltaCurrent * page), 0);
                    }
                    // 向左滑动
                    if (deltaCurrent < 0 && scrollPage < 1) {
                        previewView.scrollBy(-(int) (page * deltaCurrent), 0);
                    }
                    // 上次触点位置重置为当前触点位置
                    touchStartX = rawX;
                }
                break;
            }
            case (MotionEvent.ACTION_UP): {
                // On release the view snaps to -scrollOffset, 0 or scrollOffset. A drag longer
                // than half a screen width moves one step the way the finger went; a shorter one
                // snaps back. For example, on a 480-wide screen at page 0, a 300-pixel rightward
                // drag exceeds 240 and lands on page -1.
                if (scrollPage == 1) {
                    if (scrollDelta > screenWidth / 2) {
                        previewView.scrollTo(0, 0);
                        scrollPage -= 1;
                    } else {
                        previewView.scrollTo(scrollOffset, 0);
                    }
                    scrollDelta = 0;
                } else if (scrollPage == -1) {
                    if (scrollDelta < -screenWidth / 2) {
                        previewView.scrollTo(0, 0);
                        scrollPage += 1;
                    } else {
                        previewView.scrollTo(-scrollOffset, 0);
                    }
                    scrollDelta = 0;
                } else if (scrollPage == 0) {
                    if (scrollDelta > screenWidth / 2) {
                        previewView.scrollTo(-scrollOffset, 0);
                        scrollPage -= 1;
                    } else if (scrollDelta < -screenWidth / 2) {
                        previewView.scrollTo(scrollOffset, 0);
                        scrollPage += 1;
                    } else {
                        previewView.scrollTo(0, 0);
                    }
                    scrollDelta = 0;
                } else {
                    // Any other scrollPage value only clears the accumulated drag.
                    scrollDelta = 0;
                }
                break;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // previewBitmap stays null when the wallpaper was shown, so this releases only a bitmap
        // the activity decoded itself.
        BitmapUtil.recycle(previewBitmap);
    }
}
