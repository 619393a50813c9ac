/*
 * Caches the views of one daily recommendation row: a date header of three labels, six theme slots
 * of layout, image and title, and a bottom strip. DailyRecommendAdapter creates one per inflated
 * row and stores it as the view's tag. On each bind the adapter calls showNewest for row 0 or
 * bindDate with the group's date key, then fills and shows or hides the slots itself.
 */
package com.nd.hilauncherdev.shop.shop6;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;

class DailyRecommendViewHolder {

    final ThemeShopNewDailyRecomment recommend;

    /**
     * timeMonth, dateMonth and dateDay form the date header; whenever showNewest or bindDate
     * changes the header they write all three, so a reused row does not mix labels.
     */
    public TextView timeMonth;

    public TextView dateMonth;

    public TextView dateDay;

    public LinearLayout theme1Layout;

    public ImageView theme1Image;

    public TextView theme1Title;

    public LinearLayout theme2Layout;

    public ImageView theme2Image;

    public TextView theme2Title;

    public LinearLayout theme3Layout;

    public ImageView theme3Image;

    public TextView theme3Title;

    public LinearLayout theme4Layout;

    public ImageView theme4Image;

    public TextView theme4Title;

    public LinearLayout theme5Layout;

    public ImageView theme5Image;

    public TextView theme5Title;

    public LinearLayout theme6Layout;

    public ImageView theme6Image;

    public TextView theme6Title;

    /**
     * Package-visible so the adapter can show or hide it together with slot four.
     */
    LinearLayout dailyBottom;

    private LinearLayout dailyTop;

    private String date;

    /**
     * Every lookup runs once here; findViewById returns null for an id the inflated layout lacks,
     * which would only surface later when the adapter uses that field.
     */
    public DailyRecommendViewHolder(ThemeShopNewDailyRecomment recommend, View convertView) {
        super();
        this.recommend = recommend;
        timeMonth = (TextView) convertView.findViewById(R.id.time_month);
        dateMonth = (TextView) convertView.findViewById(R.id.date_month);
        dateDay = (TextView) convertView.findViewById(R.id.date_day);
        dailyTop = (LinearLayout) convertView.findViewById(R.id.dailyTop);
        dailyBottom = (LinearLayout) convertView.findViewById(R.id.dailyBottom);
        theme1Layout = (LinearLayout) convertView.findViewById(R.id.theme_layout_1);
        theme1Image = (ImageView) convertView.findViewById(R.id.imgTheme_1);
        theme1Title = (TextView) convertView.findViewById(R.id.theme_shop_item_title_1);
        theme2Layout = (LinearLayout) convertView.findViewById(R.id.theme_layout_2);
        theme2Image = (ImageView) convertView.findViewById(R.id.imgTheme_2);
        theme2Title = (TextView) convertView.findViewById(R.id.theme_shop_item_title_2);
        theme3Layout = (LinearLayout) convertView.findViewById(R.id.theme_layout_3);
        theme3Image = (ImageView) convertView.findViewById(R.id.imgTheme_3);
        theme3Title = (TextView) convertView.findViewById(R.id.theme_shop_item_title_3);
        theme4Layout = (LinearLayout) convertView.findViewById(R.id.theme_layout_4);
        theme4Image = (ImageView) convertView.findViewById(R.id.imgTheme_4);
        theme4Title = (TextView) convertView.findViewById(R.id.theme_shop_item_title_4);
        theme5Layout = (LinearLayout) convertView.findViewById(R.id.theme_layout_5);
        theme5Image = (ImageView) convertView.findViewById(R.id.imgTheme_5);
        theme5Title = (TextView) convertView.findViewById(R.id.theme_shop_item_title_5);
        theme6Layout = (LinearLayout) convertView.findViewById(R.id.theme_layout_6);
        theme6Image = (ImageView) convertView.findViewById(R.id.imgTheme_6);
        theme6Title = (TextView) convertView.findViewById(R.id.theme_shop_item_title_6);
    }

    /**
     * Puts the localised newest string in the day label and blanks both month labels; the adapter
     * uses this for the first row instead of a date.
     */
    public void showNewest() {
        this.dateDay.setText(recommend.getContext().getString(R.string.theme_shop_theme_recommmend_newest));
        this.timeMonth.setText("");
        this.dateMonth.setText("");
    }

    /**
     * Expects three dash-separated numeric parts, the second a 1-based month and the third a
     * 1-based day, used as indexes into months and days. Example: parts x, 3, 7 give days[6] and
     * months[2]. A key with any other number of parts leaves all labels unchanged.
     */
    public void bindDate(String date) {
        this.date = date;
        String[] sp = date.split("-");
        if (sp.length == 3) {
            try {
                int day = Integer.valueOf(sp[2]);
                int month = Integer.valueOf(sp[1]);
                this.timeMonth.setText(recommend.days[day - 1] + "/" + month);
                this.dateDay.setText(recommend.days[day - 1]);
                this.dateMonth.setText("/" + recommend.months[month - 1]);
            } catch (Exception e) {
                this.timeMonth.setText("/");
                this.dateDay.setText("");
                this.dateMonth.setText("/");
            }
        }
    }
}
