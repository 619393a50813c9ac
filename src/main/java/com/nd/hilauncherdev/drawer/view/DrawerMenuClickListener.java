/*
 * Handles taps on the drawer's menu items. Each item is told apart by comparing the clicked view
 * with the item views stored on the shared DrawerMainView. Each branch dismisses the menu dialog,
 * opens its own screen and submits an analytics event with a per-item code from "1" to "5". The
 * sort item builds its dialog in place and keeps the builder, dialog and adapter on mainView.
 * Reorder and hide start an app-chooser activity for a result, told apart by request codes 2002
 * and 2001. Helper listeners receive this object, so they share the same mainView state.
 */
package com.nd.hilauncherdev.drawer.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.hilauncherdev.drawer.data.DrawerDataManager;
import com.nd.hilauncherdev.framework.choosedialog.AppChooseDialogActivity;
import com.nd.hilauncherdev.framework.view.dialog.CommonDialogBuilder;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nd.hilauncherdev.kitset.util.ActivityUtil;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.launcher.info.LauncherItemInfo;
import com.nd.hilauncherdev.settings.LauncherLayoutSettingsActivity;
import com.nd.hilauncherdev.settings.adapter.ChoiceListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 唤出拴屉菜单 事件监听
 */
class DrawerMenuClickListener implements View.OnClickListener {
    /**
     * Source of the context, launcher, item views and dialog fields read and written by every
     * branch below.
     */
    final DrawerMainView mainView;

    DrawerMenuClickListener(DrawerMainView mainView) {
        this.mainView = mainView;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference, so a view that is not one of the stored item objects
        // falls through all branches and nothing happens.
        if (v == mainView.sortTypeItem) {
            // 抽屉里显示的所有程序排序方式
            if (mainView.menuDialog!=null) {
                mainView.menuDialog.dismiss();
            }
            // A new builder, adapter and dialog are made on every tap, replacing whatever an
            // earlier tap left on mainView.
            mainView.sortDialogBuilder = new CommonDialogBuilder(mainView.context);
            mainView.sortDialogBuilder.setTitle(mainView.context.getText(R.string.drawer_order_dialog_title));
            final RelativeLayout relativeLayout = (RelativeLayout) ((LayoutInflater) mainView.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.drawer_order_dialog, null);
            final ListView listView = (ListView) relativeLayout.findViewById(R.id.order_list_view);

            Button cancelBtn = (Button) relativeLayout.findViewById(R.id.cancel_btn);
            // The cancel listener gets this listener rather than the dialog, so it reaches
            // sortDialog through mainView; sortDialog must therefore be assigned before the button
            // can be tapped.
            cancelBtn.setOnClickListener(new SortDialogCancelListener(this));

            String[] orderList = mainView.context.getResources().getStringArray(
                    R.array.drawer_order_dialog_list);
            // The string key is passed through to ChoiceListAdapter. The adapter is kept on
            // mainView, where the item click listener built with this object can read it.
            mainView.sortTypeAdapter = new ChoiceListAdapter(mainView.context,
                    orderList, null, R.layout.drawer_order_list_item,
                    "drawer_app_last_sort_type");
            listView.setAdapter(mainView.sortTypeAdapter);
            mainView.sortDialogBuilder.setContentView(relativeLayout);
            listView.setOnItemClickListener(new SortTypeItemClickListener(this));
            mainView.sortDialog = mainView.sortDialogBuilder.create();
            // The height is set to 286 dp on the attribute object before show(), for example 572
            // px at density 2.0, but applied with setAttributes only after show(). The content
            // container is also looked up after show() so its padding can be cleared.
            final WindowManager.LayoutParams lp = mainView.sortDialog.getWindow().getAttributes();
            lp.height = DensityUtil.dipToPx(mainView.getContext(), 286);
            mainView.sortDialog.show();
            LinearLayout content = (LinearLayout) mainView.sortDialog.findViewById(R.id.content);
            content.setPadding(0, 0, 0, 0);
            mainView.sortDialog.getWindow().setAttributes(lp);
            
            // All five items share event id 61701201; only the string argument says which item was
            // used.
            HiAnalytics.submitEvent(mainView.context, 61701201, "1");
        } else if (v == mainView.appOrderItem) {
            // 抽屉里应用排序
            mainView.menuDialog.dismiss();
            Intent intent = new Intent();
            intent.setClass(mainView.context, AppChooseDialogActivity.class);
            intent.putExtra("title",
                    mainView.context.getString(R.string.launcher_drawer_order));
            intent.putExtra("renameflag", true);
            List<String> filter = new ArrayList<String>();
            // The package list is filled in place with a null second argument, then sent as the
            // chooser's "filter" extra. The cast works because ArrayList is Serializable.
            DrawerDataManager.collectFilterPackages(mainView.context, null, filter);
            intent.putExtra("filter", (Serializable) filter);
            // Request code 2002 marks the reply as a reorder result when it comes back to the
            // launcher.
            ActivityUtil.startActivityForResult(mainView.launcher, intent, 2002);
            
            HiAnalytics.submitEvent(mainView.context, 61701201, "2");
        } else if (v == mainView.hideAppsItem) {
            // 抽屉隐藏
            mainView.menuDialog.dismiss();
            // Each hidden app is reduced to its component key. A null or empty result leaves the
            // list empty, and an empty "selected" extra is still sent.
            List<LauncherItemInfo> hidedAppList = DrawerDataManager.getHiddenApps(mainView.context);
            List<String> unselectedFilter = new ArrayList<String>();
            if (hidedAppList != null && hidedAppList.size() != 0) {
                for (LauncherItemInfo appInfo : hidedAppList) {
                    unselectedFilter.add(appInfo.getComponentKey());
                }
            }
            Intent intent = new Intent();
            intent.setClass(mainView.context, AppChooseDialogActivity.class);
            intent.putExtra("title",
                    mainView.context.getString(R.string.launcher_drawer_hide));
            intent.putExtra("selected",
                    (Serializable) unselectedFilter);
            // Request code 2001 separates the hide result from the reorder result (2002).
            ActivityUtil.startActivityForResult(mainView.launcher, intent, 2001);
            
            HiAnalytics.submitEvent(mainView.context, 61701201, "3");
        } else if (v == mainView.layoutStyleItem) {
            // 抽屉风格
            mainView.menuDialog.dismiss();
            Intent intent = new Intent();
            intent.setClass(mainView.launcher, LauncherLayoutSettingsActivity.class);
            // Started as a plain activity from the launcher, so no result comes back here.
            mainView.launcher.startActivity(intent);
            
            HiAnalytics.submitEvent(mainView.context, 61701201, "4");
        } else if (v == mainView.guideItem) {
            // Unlike the other branches, this one submits its event before dismissing the menu.
            HiAnalytics.submitEvent(mainView.context, 61701201, "5");
            // 重置按钮背景
            Resources res = mainView.context.getResources();
            mainView.guideItem.setBackgroundDrawable(res
                    .getDrawable(R.drawable.drawer_slide_white_edge_preload_long_menu_dialog_item_bg));
            mainView.menuDialog.dismiss();

            RelativeLayout view = (RelativeLayout) LayoutInflater.from(mainView.getContext()).inflate(
                    R.layout.drawer_slide_white_edge_guide_dialog, null);
            // The dialog is shown before its window content is replaced. AlertDialog installs its
            // own layout when it is first shown, which would otherwise overwrite the custom view.
            AlertDialog dialog = new android.app.AlertDialog.Builder(mainView.getContext()).create();
            dialog.show();
            dialog.getWindow().setContentView(view);

            Button ok_button = (Button) view.findViewById(R.id.ok_button);
            // Both buttons get this listener and the dialog, so either one can close the guide
            // dialog it belongs to.
            ok_button.setOnClickListener(new GuideDialogOkListener(this, dialog));
            TextView cancel_button = (TextView) view.findViewById(R.id.cancel_button);
            cancel_button.setOnClickListener(new GuideDialogCancelListener(this, dialog));
        }
    }
    
}
