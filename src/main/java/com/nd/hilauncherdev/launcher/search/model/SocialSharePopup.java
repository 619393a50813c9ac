/*
 * Singleton ShareProvider that turns the search bar's engine icon into a tappable engine menu.
 * attachTo must run first: it builds a popup list from SearchConfig's engine arrays, wires the
 * helper listeners and records the current engine value. A tap on the anchor opens the popup
 * through ShareButtonClickListener. A choice goes through PopupItemClickListener, which writes
 * selectedValue, and PopupDismissListener redraws the icon from that value when the popup closes.
 */
package com.nd.hilauncherdev.launcher.search.model;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.nd.hilauncherdev.launcher.search.adapter.EngineListAdapter;
import com.nd.hilauncherdev.launcher.search.util.SearchConfig;
import com.nd.hilauncherdev.kitset.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SocialSharePopup implements ShareProvider {

    private static SocialSharePopup instance;

    /**
     * These fields are package-visible so the listener classes can read them through owner, and
     * they stay null until attachTo runs.
     */
    PopupWindow popupWindow;
    ImageView anchorIcon;
    View anchorView;

    private SocialSharePopup() {
    }

    public static SocialSharePopup getInstance() {
        synchronized (SocialSharePopup.class) {
            if (instance == null) {
                instance = new SocialSharePopup();
            }
        }
        return instance;
    }


    @Override
    public void attachTo(final Context context, final View anchorView) {
        View popupLayout = LayoutInflater.from(context).inflate(2130903147, null);
        popupLayout.setFocusableInTouchMode(true);

        final ListView listView = (ListView) popupLayout.findViewById(2131165671);
        final List<EngineOption> items = new ArrayList<EngineOption>();

        // The three arrays are read together by index, so the name and icon arrays must be at
        // least as long as engineValues or the loop throws.
        final int[] engineValues = SearchConfig.getEngineValues();
        final int[] engineIcons = SearchConfig.getEngineIcons();
        final String[] engineNames = SearchConfig.getEngineNames();
        for (int i = 0; i < engineValues.length; i++) {
            EngineOption option = new EngineOption();
            option.value = engineValues[i];
            option.name = engineNames[i];
            option.icon = engineIcons[i];
            items.add(option);
        }
        EngineListAdapter adapter = new EngineListAdapter(context, items, Color.BLACK);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new PopupItemClickListener(this, listView));
        // Each attachTo call replaces popupWindow with a new one, and the listeners read it
        // through owner at click time, so they use the latest popup.
        popupWindow = new PopupWindow(popupLayout);
        popupWindow.setAnimationStyle(2131492871);
        popupWindow.setWidth(DensityUtil.dip2px(context, 50));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touch and focus let a tap elsewhere or a back press close the popup, and on many
        // Android versions a background drawable is needed for outside touches to dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(2130838276));
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));

        anchorIcon = (ImageView) anchorView.findViewById(2131165300);
        this.anchorView = anchorView.findViewById(2131165723);
        this.anchorView.setOnClickListener(new ShareButtonClickListener(this, context));

        // This stores the value of the engine whose icon is shown, so PopupDismissListener has a
        // value even before the user picks one.
        selectedValue = SearchConfig.showCurrentEngineIcon(anchorIcon, false);
    }

    /**
     * Engine value shown in the anchor icon, set by attachTo and PopupItemClickListener and read
     * by PopupDismissListener.
     */
    int selectedValue;

    /**
     * This method does nothing because the choice is kept in selectedValue by the popup listeners
     * rather than changing the search URL.
     */
    @Override
    public void selectEngine(int selectedValue) {

    }

    @Override
    public List getPackageNames() {
        List<String> pkgNames = new ArrayList<String>();
        pkgNames.add("com.facebook.katana");//facebook
        pkgNames.add("com.instagram.android");//instagram
        pkgNames.add("com.snapchat.android");//snapchat
        pkgNames.add("com.twitter.android");//twitter
        pkgNames.add("com.amazon.mShop.android.shopping");//Amazon
        pkgNames.add("com.google.android.apps.plus");//google plus
        pkgNames.add("com.google.android.youtube");//youtube
        pkgNames.add("com.tumblr");//tumblr

        pkgNames.add("com.ebay.mobile");//ebay
        pkgNames.add("com.linkedin.android");//linkedin
        pkgNames.add("org.wikipedia");//wiki
        return pkgNames;
    }

}
