/*
 * Coordinates the launcher's push feature. Once the launcher starts, a poll runnable is posted to
 * a background HandlerThread, which submits a FetchTask that builds a device-tagged request,
 * parses the response and reposts the poll after the configured interval. Results fan out three
 * ways: app pushes lead to a single image download, notices go through attachment tasks, and
 * bubbles are attached to launcher icons. Download tasks finish by sending their item to
 * messageHandler, which turns it into a plain or big-picture notification. The singleton owns the
 * worker thread, both handlers and the notification id counter.
 */
package com.nd.hilauncherdev.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;

import com.nd.android.launcher91.R;

import com.nd.hilauncherdev.api.ApiUrls;
import com.nd.hilauncherdev.datamodel.AppEnvironment;
import com.nd.hilauncherdev.datamodel.PathConfig;
import com.nd.hilauncherdev.framework.net.HttpHelper;
import com.nd.hilauncherdev.framework.view.bubble.BubbleBuilder;
import com.nd.hilauncherdev.framework.view.bubble.BubbleManager;
import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.kitset.util.StringUtils;
import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.kitset.util.TimeUtils;
import com.nd.hilauncherdev.launcher.IconViewFinder;
import com.nd.hilauncherdev.launcher.broadcast.HiBroadcastReceiver;
import com.nd.hilauncherdev.launcher.support.LauncherStartListener;
import com.nd.hilauncherdev.push.model.AppPushItem;
import com.nd.hilauncherdev.push.model.BubbleItem;
import com.nd.hilauncherdev.push.model.NoticeItem;
import com.nd.hilauncherdev.push.model.PushResponse;
import com.nd.hilauncherdev.push.model.RichNoticeItem;
import com.nd.hilauncherdev.shop.ShopUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class PushManager implements LauncherStartListener {
    /**
     * Added to the launcher icon's resource id to form notification ids. It grows with every
     * notification, so new ones do not replace earlier ones.
     */
    private int notificationCount = 0;
    /**
     * Created eagerly when the class loads, which also starts the worker thread and creates
     * messageHandler on the loading thread.
     */
    private static PushManager instance = new PushManager();

    /**
     * Field initializers run before this body, so workerThread already exists here. The thread
     * must be started before getLooper, which waits until the looper is ready.
     */
    private PushManager() {
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        pollTask = new PollTask(this);
    }

    public static PushManager getInstance() {
        return PushManager.instance;
    }

    /**
     * Makes onLauncherStart start polling only once, even if the launcher calls it again.
     */
    private boolean launcherStarted = false;

    @Override
    public void onLauncherStart(Context launcher) {
        if (launcherStarted || AppEnvironment.isPushDisabled())
            return;

        launcherStarted = true;
        // Removing first ensures that at most one poll is queued when polling starts.
        workerHandler.removeCallbacks(pollTask);
        workerHandler.post(pollTask);
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Builds the push request by adding query parameters for IMEI, IMSI, app version and firmware
     * to the base push URL. It returns null when the HTTP call throws, and FetchTask treats null
     * as "nothing to do".
     */
    public static PushResponse fetchPushData() {
        String url = ApiUrls.PUSH_URL;
        Context ctx = AppEnvironment.getContext();

        String imsi = NetworkUtils.getImsi(ctx);
        // A null identifier is sent as an empty value, not as the text "null".
        imsi = imsi == null ? "" : imsi;
        String imei = NetworkUtils.getImei(ctx);
        imei = imei == null ? "" : imei;
        url = url + "&imei=" + imei;
        url = url + "&imsi=" + imsi;
        url = url + "&DivideVersion=" + NetworkUtils.getVersionName(ctx, ctx.getPackageName());
        url = url + "&supfirm=" + NetworkUtils.getFirmwareVersion();

        String output = null;
        try {
            output = HttpHelper.get(url);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // The raw body goes straight to the parser. Whatever it returns, including null, is passed
        // back to FetchTask.
        return PushDataParser.parse(output);
    }

    // Start of polling

    private PushThread workerThread = new PushThread("launcher-push");

    /**
     * Bound to workerThread's looper. Polls and reschedules run on this queue.
     */
    Handler workerHandler;

    /**
     * The same instance is posted again and again, so removeCallbacks(pollTask) can cancel a
     * pending poll.
     */
    Runnable pollTask;

    /**
     * PushMessageHandler is built with Handler's no-argument constructor, so it runs on the looper
     * of the thread that creates PushManager, not on the worker thread.
     */
    Handler messageHandler = new PushMessageHandler(this);

    /**
     * Picks at most one app push per poll to download, then syncs the message centre count. It
     * returns early when the response has no app push list, so in that case the count is not
     * updated here.
     */
    void processPushData(PushResponse data) {
        List<AppPushItem> notices = data.getAppPushes();
        if (notices == null) {
            return;
        }

        Context context = AppEnvironment.getContext();
        SharedPreferences sp = context.getSharedPreferences("shopdataprefs",
                Context.MODE_PRIVATE);

        try {
            // App 推送
            for (AppPushItem item : notices) {
                String pkgname = item.getPackageName();
                String type = item.getType();

                // Only types "1" and "2" are handled, and type "1" also needs the shop to be
                // enabled.
                if (!type.equals("2") && !type.equals("1"))
                    continue;
                if (type.equals("1") && !ShopUtils.isShopEnabled(context)) {
                    continue;
                }
                if (pkgname == null || pkgname.equals(""))
                    continue;
                // Skips a package whose campaign entry in shopdataprefs already holds that same
                // package name.
                String spPackage = sp.getString("compaign_config_" + pkgname, "");
                if (spPackage.equals(pkgname)) {
                    continue;
                }

                String img_path = item.getImageUrl();
                // The file name is the last segment of the image URL. For example, "a/b/icon.png"
                // becomes "icon.png", so pushes whose images share a name use the same file.
                final String filename = item.getImageUrl().substring(item.getImageUrl().lastIndexOf("/") + 1,
                        item.getImageUrl().length());
                ThreadUtils.execute(new ImageDownloadTask(this, img_path, filename, item));
                // only one download per poll
                break;
            }

            // check if messge center has changed
            int messageCenterMessageCount = data.getMessageCount();
            // The broadcast is sent only when the count changes, so repeated polls with the same
            // count send nothing. An exception in the loop above skips this update for that poll.
            if (com.nd.hilauncherdev.framework.view.prompt.MessagePrompt.messageCount != messageCenterMessageCount) {
                com.nd.hilauncherdev.framework.view.prompt.MessagePrompt.messageCount = messageCenterMessageCount;
                Intent messageRemindChangeIntent = new Intent(
                        HiBroadcastReceiver.ACTION_MESSAGE_REMIND_CHANGED);
                AppEnvironment.getContext().sendBroadcast(messageRemindChangeIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

    }

    void handleEmptyNotice(Context context, AppPushItem notice) {

    }

    /**
     * Builds a notification with a custom RemoteViews layout showing the launcher icon, the title
     * and the content. It also serves as the fallback for rich notices when there is no picture or
     * the API level is too low. All failures are caught and printed.
     */
    void showNotification(Context context, NoticeItem notice) {
        try {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = new Notification(R.drawable.ic_launcher,
                    notice.getTitle(), System.currentTimeMillis());
            notification.contentView = new RemoteViews(context.getPackageName(),
                    R.layout.remote_notification_layout);
            notification.contentView.setImageViewBitmap(R.id.notification_image,
                    ((BitmapDrawable) context.getResources().getDrawable(
                            R.drawable.ic_launcher)).getBitmap());
            notification.contentView.setTextViewText(R.id.notification_title,
                    notice.getTitle());
            String message = notice.getContent();
            // An empty body shows only the current time. Otherwise the time is appended in
            // brackets, so "Update ready" becomes "Update ready(<time>)".
            if (StringUtils.isEmpty(message)) {
                message = TimeUtils.getCurrentTimeText();
            } else {
                message += "(" + TimeUtils.getCurrentTimeText() + ")";
            }

            notification.contentView.setTextViewText(R.id.notification_context, message);
            // The flags are assigned rather than combined, so a notice is either ongoing or
            // auto-cancelled, never both.
            if (notice.isOngoing()) {
                notification.flags = Notification.FLAG_ONGOING_EVENT;
            } else {
                notification.flags = Notification.FLAG_AUTO_CANCEL;
            }
            // A tap action is attached only when the intent URI is non-empty. A null URI throws
            // here and the notification is not shown.
            if (notice.getIntentUri().length() > 0) {
                notification.contentIntent = PendingIntent.getActivity(context, 0,
                        Intent.parseUri(notice.getIntentUri(), 0),
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
            notificationManager.notify((notificationCount++) + R.drawable.ic_launcher,
                    notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a big-picture notification by reaching Notification.Builder, BigPictureStyle and
     * PRIORITY_MAX through reflection. The handler calls it only on Jelly Bean and later. If the
     * downloaded picture cannot be decoded, it falls back to showNotification, and any reflection
     * or parse error skips the notice.
     */
    void showRichNotification(Context context, RichNoticeItem notice) {
        try {
            Class<?> builderClass = Class.forName("android.app.Notification$Builder");
            Object builder = builderClass.getConstructor(Context.class).newInstance(context);
            Method setContentTitle = builderClass.getDeclaredMethod("setContentTitle", CharSequence.class);
            setContentTitle.invoke(builder, notice.getTitle());
            Method setContentText = builderClass.getDeclaredMethod("setContentText", CharSequence.class);
            setContentText.invoke(builder, notice.getContent());
            Method setSmallIcon = builderClass.getDeclaredMethod("setSmallIcon", int.class);
            setSmallIcon.invoke(builder, R.drawable.ic_launcher);
            Method setLargeIcon = builderClass.getDeclaredMethod("setLargeIcon", Bitmap.class);
            setLargeIcon.invoke(builder,
                    ((BitmapDrawable) context.getResources().getDrawable(
                            R.drawable.ic_launcher)).getBitmap());

            Object style = Class.forName("android.app.Notification$BigPictureStyle").newInstance();
            String path = notice.getPictureFileName();

            Bitmap picBitmap = null;
            // The stored file name comes from AttachmentPrepareTask, and the picture is read from
            // the same base directory the download wrote to.
            if (!StringUtils.isAnyEmpty(new String[]{path})) {
                picBitmap = BitmapFactory.decodeFile(PathConfig.BASE_DIR + path);
            }

            if (picBitmap != null) {
                Method bigPicMethod = style.getClass().getDeclaredMethod("bigPicture", Bitmap.class);
                bigPicMethod.invoke(style, picBitmap);
                Method setSummaryText = style.getClass().getDeclaredMethod("setSummaryText", CharSequence.class);
                setSummaryText.invoke(style, notice.getContent());
                Method setStyle = builderClass.getDeclaredMethod("setStyle", Class.forName("android.app.Notification$Style"));
                setStyle.invoke(builder, style);

                // Each action button is added only when its text is non-empty. Both use request
                // code 0 with FLAG_UPDATE_CURRENT.
                if (!StringUtils.isAnyEmpty(new String[]{notice.getFirstActionText()})) {
                    Method addAction = builderClass.getDeclaredMethod("addAction", int.class, CharSequence.class,
                            PendingIntent.class);
                    addAction.invoke(builder,
                            R.drawable.notification_act_0, notice.getFirstActionText(),
                            PendingIntent.getActivity(context, 0,
                                    Intent.parseUri(notice.getFirstActionUri(), 0),
                                    PendingIntent.FLAG_UPDATE_CURRENT));
                }
                if (!StringUtils.isAnyEmpty(new String[]{notice.getSecondActionText()})) {
                    Method addAction = builderClass.getDeclaredMethod("addAction", int.class, CharSequence.class,
                            PendingIntent.class);
                    addAction.invoke(builder,
                            R.drawable.notification_act_1,
                            notice.getSecondActionText(),
                            PendingIntent.getActivity(context, 0,
                                    Intent.parseUri(notice.getSecondActionUri(), 0),
                                    PendingIntent.FLAG_UPDATE_CURRENT));
                }
                Class<?> notificationClass = Class.forName("android.app.Notification");
                // PRIORITY_MAX is a static field, so getInt is given null as its target.
                Field priority = notificationClass.getDeclaredField("PRIORITY_MAX");
                Method setPriority = builderClass.getDeclaredMethod("setPriority", int.class);
                setPriority.invoke(builder, priority.getInt(null));

                Method build = builderClass.getDeclaredMethod("build");
                Notification notification = (Notification) build.invoke(builder);

                // Setting flags after build replaces the flags the builder produced with just
                // ongoing or auto-cancel.
                if (notice.isOngoing()) {
                    notification.flags = Notification.FLAG_ONGOING_EVENT;
                } else {
                    notification.flags = Notification.FLAG_AUTO_CANCEL;
                }
                if (notice.getIntentUri().length() > 0) {
                    notification.contentIntent = PendingIntent.getActivity(context, 0,
                            Intent.parseUri(notice.getIntentUri(), 0),
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }
                NotificationManager notificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                // This uses the same counter as showNotification, so plain and rich notifications
                // never share an id.
                notificationManager.notify((notificationCount++)
                        + R.drawable.ic_launcher, notification);
            } else {
                showNotification(context, notice);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts one AttachmentPrepareTask per notice on the shared thread pool. Each task ends by
     * sending its notice to messageHandler, so notifications appear in the order their downloads
     * finish. If a submission throws, the remaining notices are dropped.
     */
    final void downloadAttachments(List<NoticeItem> notices) {
        if (notices == null) {
            return;
        }

        try {
            for (NoticeItem d : notices) {
                ThreadUtils.execute(new AttachmentPrepareTask(this, d));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Replaces the launcher's bubbles with the ones from this response. Nothing happens when no
     * launcher is available. The clear is posted to the launcher's handler, while the new bubbles
     * are added directly from the calling thread.
     */
    public void showBubbles(List<BubbleItem> bubbleItemList) {
        try {
            if (AppEnvironment.getLauncher() == null) {
                return;
            }
            // 清除上次的气泡
            AppEnvironment.getLauncher().getHandler().post(new BubbleClearTask(this));
            for (BubbleItem bubbleItem : bubbleItemList) {
                // A bubble whose target has no matching icon view is skipped.
                View iconView = IconViewFinder.find(bubbleItem.getTarget());
                if (iconView == null) {
                    continue;
                }
                BubbleBuilder viewBubble = new BubbleBuilder(iconView);

                // A count is set only when it is positive. A non-numeric count throws
                // NumberFormatException, and the catch below then drops this bubble and all the
                // rest.
                if (!StringUtils.isEmpty(bubbleItem.getCount()) && Integer.valueOf(bubbleItem.getCount()) > 0) {
                    viewBubble.setCount(Integer.valueOf(bubbleItem.getCount()));
                }
                if (!StringUtils.isEmpty(bubbleItem.getIntentUri())) {// 气泡点击启动的入口地址
                    viewBubble.setIntent(Intent.parseUri(bubbleItem.getIntentUri(), 0));
                }

                BubbleManager.getInstance().addBubble(iconView, viewBubble.setText(bubbleItem.getText()).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
