/*
 * Holds the views of one search result row, plus the result item that row shows.
 */
package com.nd.hilauncherdev.launcher.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.hilauncherdev.launcher.search.model.SearchResultItem;

public class  ResultViewHolder {
    TextView titleText;
    TextView subtitleText;
    ImageView thumbnail;
    View smsButton;
    View callButton;
    ImageView smsIcon;
    ImageView indicatorIcon;
    /**
     * This field is public, unlike the view fields, so code outside this package can read the
     * row's item.
     */
    public SearchResultItem item;
}
