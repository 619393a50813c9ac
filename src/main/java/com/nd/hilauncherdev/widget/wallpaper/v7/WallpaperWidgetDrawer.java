/*
 * Floating live-wallpaper action box: a sliding drawer with set, save and gallery buttons, whose
 * content view holds an ad. show2() makes it visible, closes an open drawer and schedules a
 * five-second auto-hide; any button click cancels that timer. While attached it registers as a
 * launcher key handler so back or menu hide it, and detaching cancels a pending auto-hide. The set
 * button sends the configured wallpaper path to WallpaperChangeService and records it as the live
 * path. The save button copies the live wallpaper file into the save directory. The gallery button
 * opens the drawer on the first tap and launches the wallpaper gallery when the drawer is already
 * open.
 */
package com.nd.hilauncherdev.widget.wallpaper.v7;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.framework.KeyEventHandler;
import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.config.LauncherConfig;
import com.nd.hilauncherdev.kitset.util.ActivityUtil;
import com.nd.hilauncherdev.kitset.util.ClickModeConfig;
import com.nd.hilauncherdev.kitset.util.FileUtils;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.launcher.Launcher;
import com.nd.hilauncherdev.myphone.mywallpaper.util.WallpaperPaths;
import com.nd.hilauncherdev.wallpaper.WallpaperChangeService;

import java.io.File;

/**
 * 动态壁纸浮动操作框
 */
public class WallpaperWidgetDrawer extends RelativeLayout implements View.OnClickListener, KeyEventHandler {

    private CustomSlidingDrawer slidingDrawer;
    private WallpaperDrawerContentView contentView;
    ImageView iconView;
    private TextView setButton;
    private TextView saveButton;
    TextView galleryButton;

    Context context;

    /**
     * May be null; hide() checks before notifying.
     */
    public WallpaperDrawerListener listener;

    public void setListener(WallpaperDrawerListener listener){
        this.listener = listener;
    }

    public WallpaperWidgetDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public WallpaperWidgetDrawer(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * Bound to the looper of the thread that constructs the view, so auto-hide tasks run on that
     * thread.
     */
    private Handler handler = new Handler();
    private Runnable autoHideTask;
    /**
     * Delay in milliseconds; 5000 means the box hides about five seconds after show2().
     */
    private int autoHideDelay = 5000;    // 壁纸框自动隐藏的延时

    /**
     * 自动隐藏操作框
     */
    final void scheduleAutoHide(){
        // Cancelling first keeps at most one task pending, so calling show2() twice restarts the
        // five-second countdown instead of stacking two hides.
        cancelAutoHide();
        autoHideTask = new WallpaperDrawerAutoHideTask(this);
        handler.postDelayed(autoHideTask, autoHideDelay);
    }

    final void cancelAutoHide(){
        if(autoHideTask != null){
            handler.removeCallbacks(autoHideTask);
            // Clearing the reference makes a second cancel a no-op.
            autoHideTask = null;
        }
    }

    /**
     * 显示壁纸操作框
     */
    public void show2(){
        setVisibility(View.VISIBLE);
        HiAnalytics.submitEvent(getContext(), 63000507, "tc1");
        scheduleAutoHide();

        // Closing an open drawer makes a re-shown box start collapsed.
        if(slidingDrawer != null &&  slidingDrawer.isOpened()) {
            slidingDrawer.close();
        }
    }

    /**
     * 隐藏操作框
     */
    public void hide(){
        setVisibility(View.GONE);

        // The listener is told about the hide only when the drawer view was found, whether or not
        // the drawer was open.
        if(slidingDrawer != null){
            if ( slidingDrawer.isOpened()) {
                slidingDrawer.close();
            }
            if(listener != null){
                listener.onHide();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews(){
        setVisibility(View.GONE);
        slidingDrawer = (CustomSlidingDrawer) findViewById(R.id.slidingDrawer);
        // expandContent() and refreshAd() rely on the drawer's content being this view type.
        contentView = (WallpaperDrawerContentView) slidingDrawer.getContent();
        iconView = (ImageView) findViewById(R.id.wallpaper_widget_icon);
        setButton = (TextView) findViewById(R.id.widget_set_button);
        saveButton = (TextView) findViewById(R.id.widget_save_button);
        galleryButton = (TextView) findViewById(R.id.widget_gallery_button);
        setButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        galleryButton.setOnClickListener(this);

        slidingDrawer.setClickableIds(new int[]{
                R.id.widget_set_button,
                R.id.widget_save_button,
                R.id.widget_gallery_button
        });
        
        slidingDrawer.setOnDrawerOpenListener(new WallpaperDrawerOpenListener(this));
        slidingDrawer.setOnDrawerCloseListener(new WallpaperDrawerCloseListener(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BussinessAnalytics.submitPageStartEvent(getContext(), 46040001);
        Launcher app = AppEnvironment.getLauncher();
        if (app != null){
            app.addKeyEventHandler((KeyEventHandler) this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        BussinessAnalytics.submitPageEndEvent(getContext(), 46040001);
        // Removes the pending task so it does not run after the view has left the window.
        cancelAutoHide();
        Launcher app = AppEnvironment.getLauncher();
        if (app != null){
            app.removeKeyEventHandler(this);
        }
    }

    @Override
    public boolean onKeyEvent(int keyCode, KeyEvent event) {
        if(interceptKey(keyCode, event)) {
            return true;
        }

        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) && event.getRepeatCount() == 0) {
            hide();
            return true;
        }

        return false;
    }

    protected boolean interceptKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onClick(View view) {
        final LauncherConfig config = LauncherConfig.getInstance();
        final String liveWallpaperPath = config.getLiveWallpaperPath();
        // Any button tap stops the pending auto-hide; nothing in this method schedules it again.
        cancelAutoHide();
        switch (view.getId()){
            case R.id.widget_set_button:    // 设置按钮
                    HiAnalytics.submitEvent(context, 63000507, "hhq");
                    String wallpaperPath = config.getWallpaperPath();
                    // If the live path is non-empty and equals the current wallpaper path, a toast
                    // is shown and the service is not restarted; an empty live path always goes
                    // ahead.
                    if(!StringUtils.isEmpty((CharSequence) liveWallpaperPath) && liveWallpaperPath.equals(wallpaperPath)) {
                        Toast.makeText(context, R.string.wallpaper_is_already_exist, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent intent = new Intent(getContext(), WallpaperChangeService.class);
                    intent.putExtra("command", 2);
                    intent.putExtra("path", wallpaperPath);
                    // The path is stored before the service starts, so tapping again with the same
                    // path hits the duplicate check above.
                    config.setLiveWallpaperPath(wallpaperPath);
                    getContext().startService(intent);
                break;

            case R.id.widget_save_button: // 保存按钮
                    HiAnalytics.submitEvent(context, 63000507, "bc");
                    // The target is the save directory, then "/", then the file name derived from
                    // the live wallpaper path.
                    String savePath = WallpaperPaths.getSaveDir() + "/" + FileUtils.getFileName(liveWallpaperPath, true);
                    File saveFile = new File(savePath);
                    // An existing file is not overwritten; the toast is shown whether or not a
                    // copy happened.
                    if(!saveFile.exists()) {
                        FileUtils.copyFile(liveWallpaperPath, savePath);
                    }
                    Toast.makeText(context, R.string.path_toast, Toast.LENGTH_SHORT).show();
                break;

            case R.id.widget_gallery_button:    // 画廊按钮
                if(slidingDrawer != null) {
                    HiAnalytics.submitEvent(context, 63000507, "gd");
                    // First tap opens the drawer; a tap while it is open launches the gallery
                    // activity, and CLEAR_TOP brings an existing instance forward.
                    if (slidingDrawer.isOpened()) {
                        Intent liveIntent = new Intent();
                        liveIntent.setClassName(
                                AppEnvironment.getLauncher(),
                                "com.nd.hilauncherdev.myphone.mytheme.wallpaper.WallPaperMain"
                        );
                        liveIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ActivityUtil.startActivitySafely(AppEnvironment.getLauncher(), liveIntent);
                    } else {
                        slidingDrawer.animateOpen();
                    }
                }
            break;
        }
    }

    /**
     * 展开内容视图
     */
    public void expandContent(){
        if(contentView != null){
            contentView.expand();
        }
    }

    public void refreshAd(){
        if(contentView != null){
            contentView.refreshAd();
        }
    }

    /**
     * 上传广告展示统计信息
     */
    final void reportShow(){
        // Same mapping as the ad layout: click mode 1 is reported as type 1, anything else as 2.
        boolean controlStyle = (ClickModeConfig.mode == 1);
        int clickType = controlStyle ? 1 : 2;
        BussinessAnalytics.submitShowEvent(context, 46040001, 0, clickType, 1);
    }

}
