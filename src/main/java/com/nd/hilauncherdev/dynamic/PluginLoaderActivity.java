/*
 * Starts itself, or a subclass the caller names, with a plugin path and package in its extras;
 * onCreate then builds the plugin's entry view and shows it as the whole screen. The static launch
 * chooses between a start that waits for a result, a plain start and a new-task start, depending
 * on the context type.
 */
package com.nd.hilauncherdev.dynamic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.nd.android.launcher91.R;

/**
 * 插件的宿主界面：显示插件jar的入口视图（PluginLoader.createEntryView）。
 * 插件jar缺失或载入失败时提示并关闭
 */
public class PluginLoaderActivity extends Activity {
    static final String EXTRA_PATH = "plugin_path";
    static final String EXTRA_PACKAGE = "plugin_package";

    /**
     * @param source 来源界面的intent，其extras与转交结果的标志随之带给插件
     * @param forResult 为true且context为Activity时以requestCode等待结果
     */
    public static void launch(Context context, String path, String packageName, Intent source, int requestCode,
                              boolean forResult) {
        launch(context, PluginLoaderActivity.class, path, packageName, source, requestCode, forResult);
    }

    protected static void launch(Context context, Class<? extends Activity> host, String path, String packageName,
                       Intent source, int requestCode, boolean forResult) {
        Intent intent = new Intent(context, host);
        if (source != null) {
            // The source's extras are copied, so the plugin sees what the original screen was
            // started with. Of its flags only FORWARD_RESULT is carried over, so a result that was
            // being forwarded stays forwarded.
            intent.putExtras(source);
            intent.addFlags(source.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
        // Path and package are put after the copied extras, so they override any same-named extras
        // in the source.
        intent.putExtra(EXTRA_PATH, path).putExtra(EXTRA_PACKAGE, packageName);
        if (forResult && context instanceof Activity) {
            // The platform rejects a start that both forwards a result and requests its own, so
            // the flag is cleared before startActivityForResult.
            intent.setFlags(intent.getFlags() & ~Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            ((Activity) context).startActivityForResult(intent, requestCode);
            return;
        }
        // Starting from a non-Activity context needs NEW_TASK; this also covers forResult calls
        // made with such a context, which fall through to a plain start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        String packageName = getIntent().getStringExtra(EXTRA_PACKAGE);
        View view = PluginLoader.createEntryView(this, path, packageName);
        if (view == null) {
            Toast.makeText(this, R.string.myphone_plugin_not_support, Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        setContentView(view);
    }
}
