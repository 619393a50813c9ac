/*
 * init sets the pager, the first page and the version icon, and setActivity sets the activity;
 * both must be called before start, which uses all four. start grows the icon from its centre over
 * 600 ms. After the same 600 ms it gives the first page one short upward nudge.
 */
package com.nd.hilauncherdev.readme.v6readme;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 引导页第一页的版本动画：版本图标放大出现，随后第一页上浮一下，提示向上滑到推荐页
 */
class ReadMeAnimController {
    private VerticalSlidingViewPager pager;
    private RelativeLayout introPage;
    private ImageView versionIcon;
    private ReadMeV6Avtivity activity;

    void init(VerticalSlidingViewPager pager, RelativeLayout introPage, ImageView versionIcon) {
        this.pager = pager;
        this.introPage = introPage;
        this.versionIcon = versionIcon;
    }

    void setActivity(ReadMeV6Avtivity activity) {
        this.activity = activity;
    }

    void start() {
        ScaleAnimation grow = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        grow.setDuration(600);
        versionIcon.startAnimation(grow);

        // 两页都在时才提示上滑
        if (pager.getChildCount() > 1 && !activity.isFinishing()) {
            // The page moves up by a tenth of its height, and with REVERSE and one repeat it comes
            // back. Example: a 1000 px page rises 100 px over 400 ms, then returns over another
            // 400 ms.
            TranslateAnimation hint = new TranslateAnimation(0, 0, 0, -introPage.getHeight() / 10f);
            hint.setStartOffset(600);
            hint.setDuration(400);
            hint.setRepeatMode(Animation.REVERSE);
            hint.setRepeatCount(1);
            introPage.startAnimation(hint);
        }
    }
}
