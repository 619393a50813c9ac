/*
 * Shows eight hot-word buttons that step through a longer word list, plus a refresh container
 * whose click listener receives a loaded animation. setWords fills the buttons from a rotating
 * offset into the list and reports an exposure event. rotateWords advances that offset, reorders
 * the buttons and starts staggered fade-outs, whose listeners carry each slot index. Analytics
 * depend on the type set by the caller.
 */
package com.nd.hilauncherdev.launcher.search.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.hilauncherdev.kitset.Analytics.BussinessAnalytics;
import com.nd.hilauncherdev.launcher.search.model.HotWord;
import com.nd.hilauncherdev.launcher.search.util.SearchConfig;

import java.util.ArrayList;
import java.util.List;

public class HotWordView extends LinearLayout {
    private final int wordCount = 8;

    private final long animStepDelay = 50;

    private final long animDuration = 100;
    /**
     * Starts at a random value from 0 to 49 so instances begin at different words; getWord reduces
     * it modulo the list size.
     */
    private int rotateOffset = (int) (Math.random() * 50);

    /**
     * Four backgrounds that setBackgrounds deals in random order to wordView0, 3, 4 and 7.
     */
    private final int bgRes1 = 2130838257;
    private final int bgRes2 = 2130838261;
    private final int bgRes3 = 2130838259;
    private final int bgRes4 = 2130838258;

    private Context context;

    private TextView wordView0;
    private TextView wordView1;
    private TextView wordView2;
    private TextView wordView3;
    private TextView wordView4;
    private TextView wordView5;
    private TextView wordView6;
    private TextView wordView7;

    /**
     * Button order used for text and animation slots; rotateWords reorders it, so its indices stop
     * matching the wordViewN fields.
     */
    ArrayList wordViews;
    private List words;
    ImageView icon;
    private int type;
    private List hideAnimations;

    PopularWordsClickListener listener;
    RelativeLayout container;
    List showAnimations;

    public HotWordView(Context context, AttributeSet attributes) {
        super(context, attributes);

        this.wordViews = new ArrayList();
        this.context = context;
        initAnimations();
    }

    public HotWordView(Context context) {
        super(context);

        this.wordViews = new ArrayList();
        this.context = context;
        initAnimations();
    }

    private void initAnimations() {

        this.hideAnimations = new ArrayList();
        this.showAnimations = new ArrayList();

        // Hide delays grow by 50 ms per slot (0 to 350 ms, each fade lasting 100 ms), while show
        // delays count down from 750 ms for slot 0 to 50 ms for slot 7, so the fade-ins run in the
        // opposite order.
        for (int i = 0; i < wordCount; i++) {
            AlphaAnimation hide = new AlphaAnimation(1, 0);

            hide.setDuration(animDuration);
            hide.setStartOffset(i * animStepDelay);
            hide.setAnimationListener(new HotWordSwapAnimationListener(this, i));
            AlphaAnimation show = new AlphaAnimation(0, 1);
            show.setDuration(animDuration);
            show.setStartOffset((wordCount * 2 - 1 - i * 2) * animStepDelay);
            show.setAnimationListener(new HotWordVisibilityAnimationListener(this, i));
            hideAnimations.add(hide);
            showAnimations.add(show);
        }

    }

    @Override
    protected void onFinishInflate() {

        super.onFinishInflate();

        Animation rotate = AnimationUtils.loadAnimation(getContext(), 2130968594);
        this.icon = (ImageView) findViewById(2131165704);
        this.container = (RelativeLayout) findViewById(2131165703);
        container.setOnClickListener(new HotWordRefreshClickListener(this, rotate));
        this.wordView0 = (TextView) findViewById(2131165707);
        this.wordView1 = (TextView) findViewById(2131165708);
        this.wordView2 = (TextView) findViewById(2131165710);
        this.wordView3 = (TextView) findViewById(2131165711);
        this.wordView4 = (TextView) findViewById(2131165713);
        this.wordView5 = (TextView) findViewById(2131165714);
        this.wordView6 = (TextView) findViewById(2131165716);
        this.wordView7 = (TextView) findViewById(2131165717);
        this.wordViews.add(this.wordView0);
        this.wordViews.add(this.wordView1);
        this.wordViews.add(this.wordView2);
        this.wordViews.add(this.wordView3);
        this.wordViews.add(this.wordView4);
        this.wordViews.add(this.wordView5);
        this.wordViews.add(this.wordView6);
        this.wordViews.add(this.wordView7);

        // Each button gets its own listener instance bound to this view.
        for (int i = 0; i < this.wordViews.size(); i++) {
            ((TextView) this.wordViews.get(i)).setOnClickListener(new HotWordItemClickListener(this));
        }

        // Must come after the lookups above, since it dereferences wordView0, 3, 4 and 7.
        setBackgrounds();
    }

    public void setListener(PopularWordsClickListener listener) {
        this.listener = listener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 完成热词描述的设置
     */
    public void setWords(List list) {
        // If this is called before inflation, wordViews is still empty, so no text is set but the
        // exposure event is still reported.
        this.words = list;
        refreshWordTexts();
    }

    final void rotateWords() {
        if (this.words != null) {
            if (this.words.size() != 0) {
                // Advances by one full set of eight words: with 20 words and offset 10 the new
                // offset is 18, and the next call gives 26 % 20 = 6.
                this.rotateOffset += this.wordCount;
                this.rotateOffset %= this.words.size();

                // Five times, a button from positions 1 to 6 moves to the front; position 7 always
                // keeps the same button, while the others get a new slot order.
                for (int i = 0; i < 5; i++) {
                    int j = (int) (Math.random() * 6.0D) + 1;
                    TextView view = (TextView) this.wordViews.remove(j);
                    this.wordViews.add(0, view);
                }

                // Slot i gets hide animation i, so the new order decides which button fades first.
                for (int i = 0; i < wordViews.size(); i++) {
                    ((TextView) this.wordViews.get(i)).startAnimation((Animation) this.hideAnimations.get(i));
                }
            }
        }
    }

    /**
     * 设置热词的背景：将四个背景随机排列后分别设置到其中四个热词上
     */
    private void setBackgrounds() {
        // 背景列表
        ArrayList backgrounds = new ArrayList();
        // 把第一个背景加进去
        backgrounds.add(new Integer(bgRes1));
        // Builds a random order of the four backgrounds by inserting each new one at a position
        // from 0 to the current list size; Math.round makes the two end positions half as likely
        // as each inner one.
        for (int i = 0; i < 3; i++) {
            // 随机插入到已有背景之间的某个位置
            int index = (int) Math.round(Math.random() * (i + 1));
            switch (i) {
                case 0:
                    // 第二个背景
                    backgrounds.add(index, new Integer(bgRes2));
                    break;
                case 1:
                    // 第三个背景
                    backgrounds.add(index, new Integer(bgRes3));
                    break;
                case 2:
                    // 第四个背景
                    backgrounds.add(index, new Integer(bgRes4));
                    break;
            }
        }
        // 把选中的背景依次放入TextView中显示
        wordView0.setBackgroundDrawable(getContext().getResources().getDrawable(((Integer) backgrounds.get(0)).intValue()));
        wordView3.setBackgroundDrawable(getContext().getResources().getDrawable(((Integer) backgrounds.get(1)).intValue()));
        wordView4.setBackgroundDrawable(getContext().getResources().getDrawable(((Integer) backgrounds.get(2)).intValue()));
        wordView7.setBackgroundDrawable(getContext().getResources().getDrawable(((Integer) backgrounds.get(3)).intValue()));
    }

    /**
     * 填写每个TextView中的text内容
     * 但是不是将所有的列表的数据从index 1 - 8顺序填入
     * 而是按照我们的旋转后的按钮的编号，结合OFFSET，依次在指定位置上填入文字描述
     */
    private void refreshWordTexts() {
        // 如果展示列表是空的，或者是数据列表是空的，则不做任何操作
        if (wordViews == null || words == null)
            return;
        // 展示列表中的所有对象，按照配置好的res id展示如TextView中
        for (int i = 0; i < wordViews.size(); i++) {
            // Slots at or past the word count get null and keep their previous text, so fewer than
            // eight words leaves some buttons stale or empty.
            HotWord word = getWord(i);
            if (word != null) {
                ((TextView) wordViews.get(i)).setText(word.getKeyword());
            }
        }
        // 因为做了完整的刷新动作，所以完成曝光上报
        reportEvent(1);
    }

    /**
     * 从words列表中以指定的index取出来一个对象
     * <p>
     * offset为0的时候，index i直接对应words list的index i
     * offset为2的时候，index i直接对应words list的index i + 2
     */
    final HotWord getWord(int i) {
        // i must also be below the word count, so with 5 words slot 6 returns null; otherwise,
        // with 20 words and offset 18, slot 3 maps to (3 + 18) % 20 = 1.
        if (words == null || words.size() == 0 || i < 0 || i > words.size() - 1)
            return null;
        return (HotWord) words.get((i + rotateOffset) % words.size());
    }

    /**
     * 完成热搜各个类型的上报动作：1为SHOW，2为CLICK
     */
    public void reportEvent(int action) {
        // Type picks one of four id pairs; any type outside 1 to 4, including the default 0 when
        // setType was never called, submits nothing, as does any action other than 1 or 2.
        int path = SearchConfig.getEntrance();
        if (action == 1) {
            switch (type) {
                case 1:
                    BussinessAnalytics.submitShowEvent(context, 45010201, 45010204, path, 12);
                    break;
                case 2:
                    BussinessAnalytics.submitShowEvent(context, 44010201, 44010204, path, 12);
                    break;
                case 3:
                    BussinessAnalytics.submitShowEvent(context, 45010101, 45010104, path, 12);
                    break;
                case 4:
                    BussinessAnalytics.submitShowEvent(context, 45010301, 45010304, path, 12);
                    break;
            }
        } else if (action == 2) {
            switch (type) {
                case 1:
                    BussinessAnalytics.submitClickEvent(context, 45010201, 45010204, path, 12);
                    break;
                case 2:
                    BussinessAnalytics.submitClickEvent(context, 44010201, 44010204, path, 12);
                    break;
                case 3:
                    BussinessAnalytics.submitClickEvent(context, 45010101, 45010104, path, 12);
                    break;
                case 4:
                    BussinessAnalytics.submitClickEvent(context, 45010301, 45010304, path, 12);
                    break;
            }
        }
    }
}
