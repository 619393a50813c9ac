/*
 * Shows themes related to the one being viewed. It starts hidden; setRelatedTheme starts a loader
 * thread whose result comes back through the handler to showThemes, which reveals the view, adds a
 * title row and fills rows of three cells up to maxRows. Each cell binds a cover from a lazily
 * created image loader and click listeners that open that theme's detail screen and finish the
 * hosting activity.
 */
package com.nd.hilauncherdev.shop.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.launcher91.R;
import com.nd.hilauncherdev.config.AppConstants;
import com.nd.hilauncherdev.kitset.util.DensityUtil;
import com.nd.hilauncherdev.shop.remote.model.ShopThemeItem;
import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;
import com.nd.hilauncherdev.shop.shop3.AsyncImageLoader;
import com.nd.hilauncherdev.shop.shop6.themedetail.ThemeShopV6DetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关推荐
 */
public class RelateThemeView extends LinearLayout {

    /**
     * Caps how many rows of three are built, so with 1 at most three themes show however many
     * arrive.
     */
    private int maxRows = 1;

    private AsyncImageLoader imageCache;

    /**
     * Replaced wholesale by the loader thread with the server's item list.
     */
    List relatedThemes = new ArrayList();

    private TextView titleView;

    /**
     * Created at construction, so it delivers messages on the thread that built this view.
     */
    Handler handler = new RelateThemeHandler(this);

    public RelateThemeView(Context context) {
        this(context, null);
    }

    public RelateThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * A null theme passes an empty id, for which the loader fetches nothing.
     */
    public void setRelatedTheme(ThemeInfo theme, boolean threeColume) {
        String themeId = "";
        if (null != theme) {
            themeId = theme.getThemeId();
        }
        loadRelatedThemes(themeId);
    }

    /**
     * Called before any rows are added, so the title row comes first in this vertical layout.
     */
    private void showContainer() {
        setVisibility(VISIBLE);
        setGravity(Gravity.CENTER);
        setOrientation(LinearLayout.VERTICAL);
        // 标题
        addView(createTitleLayout());
    }

    private RelativeLayout createTitleLayout() {
        titleView = new TextView(getContext());
        RelativeLayout.LayoutParams relaParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        relaParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleView.setLayoutParams(relaParams);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        titleView.setTextColor(Color.parseColor("#545454"));
        titleView.setText(R.string.theme_shop_detail_sample_theme_title);
        // Padding is converted from dp so the spacing scales with screen density.
        titleView.setPadding(DensityUtil.dipToPx(getContext(), 6), DensityUtil.dipToPx(getContext(), 10), 0, 0);
        RelativeLayout relativeLayout = new RelativeLayout(getContext());
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        relativeLayout.setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.theme_shop_v6_ranking_img_margin_horizontalSpacing), 
                DensityUtil.dipToPx(getContext(), 8), 0, 0);
        relativeLayout.addView(titleView);
        return relativeLayout;
    }

    private void loadRelatedThemes(String themeId) {
        RelateThemeLoader tl = new RelateThemeLoader(this, themeId);
        tl.start();
    }

    /**
     * 显示主题列表
     * @param themes
     */
    void showThemes(List themes) {
        if (null != themes && themes.size() > 0) {
            showContainer();
            if (imageCache == null) {
                imageCache = new AsyncImageLoader();
            }
            // Rows are the item count rounded up to threes: 4 themes give (4 + 2) / 3 = 2 rows,
            // then cut to maxRows.
            int rows = ((themes.size() + 2) / 3);
            for (int i = 0; i < rows; i++) {
                if (i >= maxRows) {
                    break;
                }
                View row = createRow();
                
                ThemeRowHolder holder = new ThemeRowHolder(this, row);
                for (int j = 0; j < 3; j++) {
                    // Empty slots are made INVISIBLE, which keeps their space in the row; e.g. two
                    // themes fill slots 0 and 1 and hide slot 2.
                    if ((i * 3 + j) < themes.size()) {
                        ShopThemeItem theme = (ShopThemeItem) themes.get(i * 3 + j);
                        bindThemeItem(holder.itemViews[j], theme);
                    } else {
                        holder.itemViews[j].setVisibility(View.INVISIBLE);
                    }
                }
                addView(row);
            }
        } else {
            // With no themes the whole section stays hidden.
            this.setVisibility(View.GONE);
        }
    }

    /**
     * 创建主题行容器
     * */
    private View createRow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.theme_shop_v6_theme_items_three, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, DensityUtil.dipToPx(getContext(), 10), 0, 0);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * 绑定单个主题item view
     * @param itemView
     * @param theme
     */
    private void bindThemeItem(View itemView, ShopThemeItem theme) {
        itemView.setVisibility(View.VISIBLE);
        final ThemeItemHolder holder = new ThemeItemHolder(this, itemView);
        // 属性
        holder.theme = theme;
        // 监听器
        holder.thumbnail.setOnClickListener(new RelateThemeImageClickListener(this, theme));
        holder.titleView.setOnClickListener(new RelateThemeTitleClickListener(this, theme));
        // 显示
        Drawable d = imageCache.loadDrawable(theme.getCoverUrl(), new RelateThemeImageCallback(this, holder));
        if (d == null) {
            holder.thumbnail.setImageResource(R.drawable.theme_shop_v6_theme_no_find_small);
        } else {
            holder.thumbnail.setImageDrawable(d);
        }
        holder.titleView.setText(theme.getTitle());
    }

    /**
     * Starts the detail screen with the fixed theme source and the item's id, then finishes the
     * host if the context is an activity, so back does not return here.
     */
    void openTheme(ShopThemeItem item) {
        Intent itent = new Intent().setClass(getContext(), ThemeShopV6DetailActivity.class);
        itent.putExtra("themesp", AppConstants.THEME_SP);
        itent.putExtra("themeid", item.getThemeId());
        getContext().startActivity(itent);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

}
