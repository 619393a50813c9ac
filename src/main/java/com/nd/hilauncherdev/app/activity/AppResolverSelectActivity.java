/*
 * Shows a chooser dialog that lists the apps able to handle the request this activity was started
 * with, then launches the chosen app or a remembered one. onCreate copies the incoming intent and
 * registers two receivers that refresh the list when downloads progress or packages are installed.
 * It then adjusts the copy depending on whether the request text matches the web (VIEW of http) or
 * messaging (MAIN of content) forms, clears its component and calls resolveTarget. resolveTarget
 * builds the ResolveListAdapter from that copy, then does one of four things: jumps to a stored
 * default, launches a single entry, reports an empty list, or leaves the list for onItemClick.
 * requestText() is the key both for telling the request kinds apart and for storing defaults.
 */
package com.nd.hilauncherdev.app.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.app.AppItem;
import com.nd.hilauncherdev.app.ResolveListAdapter;
import com.nd.hilauncherdev.kitset.util.AppInstallUtils;
import com.nd.hilauncherdev.kitset.util.IntentUtil;
import com.nd.hilauncherdev.settings.assit.AppAssistUtils;
import com.nd.hilauncherdev.theme.component.ComponentResolver;

public class AppResolverSelectActivity extends Activity implements
        AdapterView.OnItemClickListener {

    /**
     * Copy of the launch intent with its component cleared and its category or type adjusted; both
     * this activity and PackageAddedReceiver build adapters from it.
     */
    Intent intent;
    /**
     * Package-visible so DownloadStateReceiver can update it and PackageAddedReceiver can replace
     * it with a freshly built adapter.
     */
    ResolveListAdapter adapter;
    private boolean isAlwaysSelect = false; // 是否让用户每次都选择使用哪个程序来打开
    TextView tipView;
    ListView listView;
    private CheckBox rememberCheckBox;
    private TextView titleView;
    /**
     * Both receivers are registered in onCreate and unregistered in onDestroy.
     */
    private DownloadStateReceiver downloadReceiver;
    private PackageAddedReceiver packageReceiver;
    /**
     * The "url" extra; when non-empty it becomes the data of web launches, otherwise the search
     * address is applied instead.
     */
    private String url = null;
    /**
     * In this mode a tap saves the choice and returns RESULT_OK without launching anything, and
     * the remember box is hidden.
     */
    private boolean isSetDefaultMode = false;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.resolver_select_dialog);
        context = this;
        // Flags are set on the original intent before it is copied, because every fixed comparison
        // string contains flg=0x10000000 and requestText() reads getIntent().
        getIntent().setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Later edits go to a copy so that getIntent(), whose text is the lookup key, stays
        // unchanged.
        intent = new Intent(getIntent());
        isAlwaysSelect = intent.getBooleanExtra("is_always_select", false);
        isSetDefaultMode = intent.getBooleanExtra("is_set_default_mode", false);
        url = intent.getStringExtra("url");
        downloadReceiver = new DownloadStateReceiver(this);
        IntentFilter intentFilter = new IntentFilter(
                "com.nd.android.launcher91_APK_DOWNLOAD_STATE");
        registerReceiver(downloadReceiver, intentFilter);
        packageReceiver = new PackageAddedReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
        // Web forms: the full host, "http:" or "http" as data, or any text containing the first
        // form; the added BROWSABLE category limits matches to browsable activities.
        if ("Intent { act=android.intent.action.VIEW dat=http://www.google.com flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                .equalsIgnoreCase(requestText())
                || "Intent { act=android.intent.action.VIEW dat=http: flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                .equalsIgnoreCase(requestText())
                || "Intent { act=android.intent.action.VIEW dat=http flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                .equalsIgnoreCase(requestText())
                || requestText()
                .contains(
                        "act=android.intent.action.VIEW dat=http://www.google.com flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras)")) {
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
        } else if ("Intent { act=android.intent.action.MAIN dat=content://mms-sms/ flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                .equalsIgnoreCase(requestText())
                || "Intent { act=android.intent.action.MAIN dat=content: flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                .equalsIgnoreCase(requestText())
                || "Intent { act=android.intent.action.MAIN dat=content flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                .equalsIgnoreCase(requestText())) {
            // Messaging forms; Intent.setType also clears the data, so the copy resolves by the
            // mms-sms type alone.
            intent.setType("vnd.android-dir/mms-sms");
        }
        // Without clearing the component, resolution would point back at this activity instead of
        // at the handlers.
        intent.setComponent(null);
        resolveTarget();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers are assigned in onCreate, so these checks only matter if onCreate stopped
        // before registering them.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
        }
    }

    /**
     * Set to this in onCreate; used by onItemClick and by PackageAddedReceiver when it rebuilds
     * the adapter.
     */
    Context context;

    /**
     * The request's text as the checks here and the stored defaults spell it: Intent.toString()
     * with the data written out in full, not shortened to "http://www.google.com/..." as newer
     * Android versions print it.
     */
    String requestText() {
        // Because extras are printed, the fixed strings here end in "(has extras)" and only match
        // when the launch intent carries extras such as is_always_select.
        return "Intent { " + getIntent().toShortString(false, true, true, false) + " }";
    }

    /**
     * Runs once from onCreate after the receivers are registered; every path except a list with
     * more than one entry launches something or shows a toast and then finishes.
     */
    private void resolveTarget() {

        listView = (ListView) findViewById(R.id.ResolveListView);

        rememberCheckBox = (CheckBox) findViewById(R.id.RememberCheckBox);

        titleView = (TextView) findViewById(R.id.ResolveTitle);
        tipView = (TextView) findViewById(R.id.tip);
        tipView.setText(Html.fromHtml(getResources().getString(
                R.string.resolve_tip)));

        // The title changes and the remember box is hidden because in this mode every choice is
        // saved anyway.
        if (isSetDefaultMode) {
            titleView
                    .setText(R.string.resovler_select_title_default_mobileassist);
            rememberCheckBox.setVisibility(View.GONE);
        }

        rememberCheckBox.setOnCheckedChangeListener(new RememberCheckedListener(this));

        // The adapter receives both the modified copy, used for matching, and the original intent.
        adapter = new ResolveListAdapter(this, intent, getIntent());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        if (!isAlwaysSelect) {
            // 直接跳转
            String[] defInfos = AppAssistUtils.getDefaultApp(
                    AppResolverSelectActivity.this, requestText());
            // A stored default is read as [package, class] keyed by requestText(); fewer than two
            // elements means no usable default and the list is shown.
            if (defInfos != null && defInfos.length > 1) {
                String defPackage = defInfos[0];
                String defClass = defInfos[1];
                // If the stored package has been uninstalled, control falls through to the normal
                // list handling below.
                if (AppInstallUtils.isAppInstalled(AppResolverSelectActivity.this, defPackage)) {
                    // For non-web requests, the stored default must also appear in the adapter;
                    // the loop launches the first entry whose package and class both match.
                    if (!"Intent { act=android.intent.action.VIEW dat=http://www.google.com flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                            .equalsIgnoreCase(requestText())
                            && !"Intent { act=android.intent.action.VIEW dat=http: flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                            .equalsIgnoreCase(requestText())
                            && !"Intent { act=android.intent.action.VIEW dat=http flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                            .equalsIgnoreCase(requestText())
                            && !requestText()
                            .contains(
                                    "act=android.intent.action.VIEW dat=http://www.google.com flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras)")) {
                        Intent target = null;
                        for (int i = 0; i < adapter.getCount(); i++) {
                            target = adapter.getItemIntent(i);
                            if (target != null) {
                                // Adapter item intents are expected to carry a component; a
                                // missing one would throw here.
                                String packageName = target.getComponent()
                                        .getPackageName();
                                String className = target.getComponent()
                                        .getClassName();

                                if (defPackage.equals(packageName) && defClass.equals(className)) {

                                    if ("Intent { act=android.intent.action.MAIN dat=content://mms-sms/ flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                                            .equalsIgnoreCase(requestText())
                                            || "Intent { act=android.intent.action.MAIN dat=content: flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                                            .equalsIgnoreCase(requestText())
                                            || "Intent { act=android.intent.action.MAIN dat=content flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                                            .equalsIgnoreCase(requestText())) {
                                        // Messaging requests have the mms-sms type set on the
                                        // matched entry as well, mirroring what onCreate did to
                                        // the copy.
                                        target.setType("vnd.android-dir/mms-sms");
                                    }

                                    IntentUtil.startActivity(AppResolverSelectActivity.this, target);
                                    break;
                                }
                            }
                        }
                    } else {
                        // For web requests, a fresh VIEW intent is sent to the stored component,
                        // carrying the url extra or, when that is empty, the search address.
                        Intent actIntent = new Intent(Intent.ACTION_VIEW);
                        actIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        actIntent.setComponent(new ComponentName(defPackage, defClass));
                        if (!TextUtils.isEmpty(url)) {
                            actIntent.setData(Uri.parse(url));
                        } else {
                            IntentUtil
                                    .applyUrl(
                                            actIntent,
                                            "http://search.example?appid=YOUR_APP_ID&platform=4");
                        }
                        IntentUtil.startActivity(AppResolverSelectActivity.this, actIntent);
                    }
                    // The activity finishes whenever the default package is installed, even if no
                    // adapter entry matched and nothing was launched.
                    finish();
                    return;
                }
            }
        }

        // With exactly one handler the list is never shown; that entry is launched directly.
        if (adapter.getCount() == 1) {
            try {
                Intent oldIntent = adapter.getItemIntent(0);
                if (oldIntent != null) {
                    // Single-entry web requests use the url extra or, when that is empty, the
                    // search URL, as the other web paths do.
                    if ("Intent { act=android.intent.action.VIEW dat=http://www.google.com flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                            .equalsIgnoreCase(requestText())
                            || "Intent { act=android.intent.action.VIEW dat=http: flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                            .equalsIgnoreCase(requestText())
                            || "Intent { act=android.intent.action.VIEW dat=http flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                            .equalsIgnoreCase(requestText())) {
                        // Only the three exact web forms take this branch; text that merely
                        // contains the web form launches the entry's own intent below.
                        String packageName = oldIntent.getComponent()
                                .getPackageName();
                        String className = oldIntent.getComponent()
                                .getClassName();
                        Intent actIntent = new Intent(Intent.ACTION_VIEW);
                        actIntent.setComponent(new ComponentName(packageName,
                                className));
                        actIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (!TextUtils.isEmpty(url)) {
                            actIntent.setData(Uri.parse(url));
                        } else {
                            IntentUtil
                                    .applyUrl(
                                            actIntent,
                                            "http://search.example?appid=YOUR_APP_ID&platform=4");
                        }

                        IntentUtil.startActivity(AppResolverSelectActivity.this, actIntent);

                    } else {

                        if ("Intent { act=android.intent.action.MAIN dat=content://mms-sms/ flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                                .equalsIgnoreCase(requestText())
                                || "Intent { act=android.intent.action.MAIN dat=content: flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                                .equalsIgnoreCase(requestText())
                                || "Intent { act=android.intent.action.MAIN dat=content flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                                .equalsIgnoreCase(requestText())) {
                            oldIntent.setType("vnd.android-dir/mms-sms");
                        }

                        IntentUtil.startActivity(AppResolverSelectActivity.this, oldIntent);
                    }
                    AppResolverSelectActivity.this.finish();
                }
            } catch (Exception e) {
                // Any failure above is followed by one retry that launches the unmodified first
                // entry; this path does not call finish().
                e.printStackTrace();
                IntentUtil.startActivity(AppResolverSelectActivity.this, adapter.getItemIntent(0));
            }
        } else if (adapter.getCount() <= 1) {
            // Reached only when the adapter has no entries, since the exactly-one case is handled
            // above.
            final String oldIntentStr = requestText();
            // These messaging checks compare case-sensitively with equals, unlike the
            // equalsIgnoreCase checks elsewhere.
            if ("Intent { act=android.intent.action.MAIN dat=content://mms-sms/ flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }".equals(oldIntentStr)
                    || "Intent { act=android.intent.action.MAIN dat=content: flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                    .equals(oldIntentStr)
                    || "Intent { act=android.intent.action.MAIN dat=content flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                    .equals(oldIntentStr)) {
                Intent actIntent = new Intent(Intent.ACTION_MAIN);
                // The messaging conversation list is looked up through ComponentResolver first; a
                // null result falls back to the fixed com.android.mms class.
                ComponentName componentName = ComponentResolver.getInstance().resolve("com.android.mms|com.android.mms.ui.conversationlist");
                if(componentName != null){
                    actIntent.setComponent(componentName);
                }else{
                    actIntent.setClassName("com.android.mms",
                            "com.android.mms.ui.ConversationList");
                }
                actIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Each failure type gets its own toast, and finally ensures the activity closes
                // whether or not the launch worked.
                try {
                    IntentUtil.startActivity(AppResolverSelectActivity.this, actIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(AppResolverSelectActivity.this,
                            R.string.resolve_without_launchable_package,
                            Toast.LENGTH_SHORT).show();
                } catch (SecurityException e) {
                    Toast.makeText(AppResolverSelectActivity.this,
                            R.string.resovle_failed_from_security_exception,
                            Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(AppResolverSelectActivity.this,
                            R.string.forbiden_search, Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                } finally {
                    AppResolverSelectActivity.this.finish();
                }
            } else {
                // Any other request with no handlers just reports that nothing can open it.
                Toast.makeText(AppResolverSelectActivity.this,
                        R.string.resolve_without_launchable_package,
                        Toast.LENGTH_SHORT).show();
                AppResolverSelectActivity.this.finish();
            }
        }
    }

    /**
     * Handles taps in the list shown when resolveTarget found more than one entry and no default
     * was launched.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        AppItem app = adapter.getAppItem(position);
        // Entries that still need downloading start a download and keep the dialog open;
        // DownloadStateReceiver then reports progress, and PackageAddedReceiver rebuilds the list
        // once the package installs.
        if (app != null && app.needDownload) {
            adapter.downloadApp(app, null);
        } else {
            final Intent target = adapter.getItemIntent(position);
            if (target == null) {
                AppResolverSelectActivity.this.finish();
                return;
            }
            String packageName = target.getComponent().getPackageName();
            String className = target.getComponent().getClassName();
            final String oldIntentStr = requestText();
            // The choice is saved under the request text and reported back to the caller without
            // launching the app.
            if (isSetDefaultMode) {
                AppAssistUtils.saveDefaultApp(context, packageName,
                        className, oldIntentStr);
                AppResolverSelectActivity.this.setResult(RESULT_OK);
                AppResolverSelectActivity.this.finish();
                return;
            }
            // 记住默认设置
            if (rememberCheckBox != null && rememberCheckBox.isChecked()) {
                // A default saved here is read by resolveTarget on the next launch unless
                // is_always_select is true.
                AppAssistUtils.saveDefaultApp(
                        context, packageName,
                        className, oldIntentStr);
            }

            // Web requests launch a fresh VIEW intent to the chosen component, using the same
            // url-or-search rule as resolveTarget.
            if ("Intent { act=android.intent.action.VIEW dat=http://www.google.com flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                    .equalsIgnoreCase(oldIntentStr)
                    || "Intent { act=android.intent.action.VIEW dat=http: flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                    .equalsIgnoreCase(oldIntentStr)
                    || "Intent { act=android.intent.action.VIEW dat=http flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                    .equalsIgnoreCase(oldIntentStr)
                    || requestText()
                    .contains(
                            "act=android.intent.action.VIEW dat=http://www.google.com flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras)")) {
                Intent actIntent = new Intent(Intent.ACTION_VIEW);
                actIntent.setComponent(new ComponentName(packageName,
                        className));
                actIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (!TextUtils.isEmpty(url)) {
                    actIntent.setData(Uri.parse(url));
                } else {
                    IntentUtil.applyUrl(actIntent,
                            "http://search.example?appid=YOUR_APP_ID&platform=4");
                }
                IntentUtil.startActivity(context, actIntent);
                AppResolverSelectActivity.this.finish();
            } else {
                if (target != null) {
                    if ("Intent { act=android.intent.action.MAIN dat=content://mms-sms/ flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                            .equalsIgnoreCase(oldIntentStr)
                            || "Intent { act=android.intent.action.MAIN dat=content: flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                            .equalsIgnoreCase(oldIntentStr)
                            || "Intent { act=android.intent.action.MAIN dat=content flg=0x10000000 cmp=com.nd.android.launcher91/com.nd.hilauncherdev.app.activity.AppResolverSelectActivity (has extras) }"
                            .equalsIgnoreCase(oldIntentStr)) {
                        // Messaging requests get the mms-sms type on the chosen entry before it is
                        // launched.
                        target.setType("vnd.android-dir/mms-sms");
                    }
                    Uri data = target.getData();
                    // An entry whose data is exactly the fixed host used in the web checks is sent
                    // to a search address formatted with an empty word, so the URL ends in
                    // "word=".
                    if (data != null && "http://www.google.com".equals(data.toString())) {
                        target.setData(Uri.parse(String.format(
                                "http://m.baidu.com/s?from=YOUR_PARTNER_ID&word=%s",
                                "")));
                    }
                    IntentUtil.startActivity(context, target);
                }
                AppResolverSelectActivity.this.finish();
            }
        }
    }
}
