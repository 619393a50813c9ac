/*
 * Lazy pager for the theme detail tabs. lazyLoadPage binds the stored themeInfo into the child at
 * the requested position. Position 0 is the detail view, 1 the related view (also given handler)
 * and 2 the comment view, which is bound only while needsLoad reports true. A child of another
 * type, or any other position, is skipped, and the method always returns true.
 */
package com.nd.hilauncherdev.shop.shop6.themedetail;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.nd.hilauncherdev.framework.view.MyPhoneLazyViewPager;
import com.nd.hilauncherdev.shop.remote.model.ThemeInfo;

public class ThemeShopV6DetailLazyViewPager extends MyPhoneLazyViewPager {
    private ThemeInfo themeInfo;
    private Handler handler;


    public ThemeShopV6DetailLazyViewPager(Context context) {
        super(context);
    }

    public ThemeShopV6DetailLazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeShopV6DetailLazyViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean lazyLoadPage(int position) {
        // Children are looked up by index, so their order in the layout must match the case
        // numbers.
        View v = getChildAt(position);
        switch (position) {
            case 0:
                if (v instanceof ThemeShopV6DetailView)
                    ((ThemeShopV6DetailView) v).bindTheme(themeInfo);
                break;
            case 1:
                if (v instanceof ThemeShopV6DetailRelatedView)
                    ((ThemeShopV6DetailRelatedView) v).bindTheme(themeInfo, handler);
                break;
            case 2:
                if (v instanceof ThemeShopV6DetailCommentView)
                    if ((((ThemeShopV6DetailCommentView) v).needsLoad()))
                        ((ThemeShopV6DetailCommentView) v).setThemeInfo(themeInfo);
                break;
            default:
                break;
        }
        return true;
    }


}
