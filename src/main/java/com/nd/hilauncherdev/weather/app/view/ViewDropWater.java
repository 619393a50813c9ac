/*
 * Renders the rain-chance strip, in which each child of this layout is one day cell holding a
 * date, a raindrop picture and a percentage. updateForecast labels the cells from yesterday
 * through three days ahead and resets each cell. It then fills the cell from the matching
 * probability or shows a dimmed no-data state, and finally prepares the drop animation. The
 * DropWaterAnimation owned here is driven through the listener methods for start, stop and
 * release, which ViewDropWaterFrame calls around each update.
 */
package com.nd.hilauncherdev.weather.app.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.android.mobolauncher.R;
import com.nd.hilauncherdev.weather.app.listener.DropWaterListener;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * @ClassName: ViewDropWater
 * @Description: 天气雨滴区域
 */
public class ViewDropWater extends LinearLayout implements DropWaterListener {

    /**
     * Eleven raindrop drawables, indexed by the level from getRaindropLevel (0 through 10). Index
     * 0 also serves as the no-data picture.
     */
    private final int[] raindropIcons = new int[]{R.drawable.weather_view_drop_water_raindrop0,
            R.drawable.weather_view_drop_water_raindrop1, R.drawable.weather_view_drop_water_raindrop2,
            R.drawable.weather_view_drop_water_raindrop3, R.drawable.weather_view_drop_water_raindrop4,
            R.drawable.weather_view_drop_water_raindrop5, R.drawable.weather_view_drop_water_raindrop6,
            R.drawable.weather_view_drop_water_raindrop7, R.drawable.weather_view_drop_water_raindrop8,
            R.drawable.weather_view_drop_water_raindrop9, R.drawable.weather_view_drop_water_raindrop10,};

    private DropWaterAnimation animator;

    public ViewDropWater(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimator();
    }

    public ViewDropWater(Context context) {
        super(context);
        initAnimator();
    }

    private void initAnimator() {
        // Created in both constructors, so the listener methods never see a null animator.
        animator = new DropWaterAnimation(this, this);
    }

    // 计算下雨概率对应的等级
    private int getRaindropLevel(int level) {
        // Maps a percentage to a drop level. Zero or below, and above 100, give 0, and 100 gives
        // 10. Anything else gives level/10 + 1, so 5 gives 1, 45 gives 5 and 95 gives 10.
        int raindropLevel = 0;
        if(level <= 0 || level > 100) {
            raindropLevel = 0;
        } else{
            if(level == 100) {
                raindropLevel = 10;
            }
            else{
                raindropLevel = (level/10) + 1;
            }
        }
        return raindropLevel;
    }

    private void resetItem(LinearLayout context) {
        ImageView iconView = (ImageView) context.findViewById(R.id.activity_main_dropwater_pic);
        // Restores full icon alpha and the text's normal alpha and scale, undoing the faded,
        // shrunken look that showNoData may have left on this cell in an earlier update.
        iconView.setImageResource(raindropIcons[0]);
        iconView.setAlpha(255);

        TextView progressView = (TextView) context.findViewById(R.id.activity_main_dropwather_percent);
        ViewHelper.setAlpha(progressView, 1);
        ViewHelper.setScaleX(progressView, 1);
        ViewHelper.setScaleY(progressView, 1);
    }

    private void showNoData(LinearLayout context) {
        ImageView iconView = (ImageView) context.findViewById(R.id.activity_main_dropwater_pic);
        iconView.setImageResource(raindropIcons[0]);
        // An alpha of 150 of 255 dims the empty raindrop to mark the missing value.
        iconView.setAlpha(150);

        TextView progressView = (TextView) context.findViewById(R.id.activity_main_dropwather_percent);
        progressView.setText(getContext().getResources().getString(R.string.weather_view_drop_water_no_data));

        // Sets 50% alpha and 80% scale through a 1 ms animation, so the change appears at once.
        ViewPropertyAnimator.animate(progressView).alpha(0.5f).scaleX(0.8f).scaleY(0.8f).setDuration(1L).start();
    }

    public void updateForecast(int[] probabilities) {
        String[] dates = new String[5];
        // Five date labels: index 0 is yesterday, 1 is today, and 4 is three days ahead. The
        // largest offset, 3 days = 259,200,000 ms, stays within int range before it is added to
        // the long time.
        dates[0] = DateFormat.format("MM/dd", System.currentTimeMillis() - 24 * 3600 * 1000).toString();
        dates[1] = DateFormat.format("MM/dd", System.currentTimeMillis() + 0 * 24 * 3600 * 1000).toString();
        dates[2] = DateFormat.format("MM/dd", System.currentTimeMillis() + 1 * 24 * 3600 * 1000).toString();
        dates[3] = DateFormat.format("MM/dd", System.currentTimeMillis() + 2 * 24 * 3600 * 1000).toString();
        dates[4] = DateFormat.format("MM/dd", System.currentTimeMillis() + 3 * 24 * 3600 * 1000).toString();

        // Cells are matched to dates and probabilities by child index, so child i shows dates[i]
        // and probabilities[i].
        for (int i = 0, len = getChildCount(); i < len; i++) {
            LinearLayout context = (LinearLayout) getChildAt(i);

            TextView dateText = (TextView) context.findViewById(R.id.activity_main_dropwater_date);
            // Cell 0, which is yesterday, uses the translucent white text, and later a 150 icon
            // alpha, so past data looks faded next to the other days.
            dateText.setTextColor(getResources().getColor(
                    i == 0 ? R.color.weather_text_alpha_white : R.color.weather_text_white));
            dateText.setText(dates[i]);

            // Every cell is reset first, so both branches below start from the same full-opacity
            // state.
            resetItem(context);
            // A null array, an array shorter than the cell count, or a value of -1 makes the cell
            // show no data. Other negative values fall through to level 0 with their number shown.
            if (probabilities == null || i >= probabilities.length || probabilities[i] == -1) {
                showNoData(context);
            } else {
                ImageView iconView = (ImageView) context.findViewById(R.id.activity_main_dropwater_pic);
                TextView progressView = (TextView) context.findViewById(R.id.activity_main_dropwather_percent);
                progressView.setTextColor(getResources().getColor(
                        i == 0 ? R.color.weather_text_alpha_white : R.color.weather_text_white));
                iconView.setAlpha(i == 0 ? 150 : 255);
                iconView.setImageResource(raindropIcons[getRaindropLevel(probabilities[i])]);

                StringBuffer percentText = new StringBuffer();
                percentText.append(probabilities[i]).append("%");
                // Only the trailing "%" is raised and shrunk: for "45%" the span runs from index 2
                // to 3.
                progressView.setText(buildSuperscriptText(percentText.toString(), percentText.length() - 1, percentText.length()));
            }
        }

        // The animation is prepared only after every cell has its final picture and text.
        animator.prepare(true);
    }

    public SpannableString buildSuperscriptText(String source, int begin, int end) {
        SpannableString sp = new SpannableString(source);
        sp.setSpan(new SuperscriptSpan(), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The superscript part is drawn at 0.465 of the surrounding text size.
        sp.setSpan(new RelativeSizeSpan(0.465f), begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.nd.hilauncherdev.weather.app.listener.DropWaterListener#
     * startAnimation()
     */
    @Override
    public void startAnimation() {
        animator.start();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.nd.hilauncherdev.weather.app.listener.DropWaterListener#
     * stopAnimation()
     */
    @Override
    public void stopAnimation() {
        animator.stop();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.nd.hilauncherdev.weather.app.listener.DropWaterListener#
     * releaseAnimation()
     */
    @Override
    public void releaseAnimation() {
        animator.release();
    }
}
