/*
 * Scatters ad bubbles at random, non-overlapping spots on a grid of square cells. addApp queues up
 * to 60 AdHolders, keyed by arrival order, and onGlobalLayout records the view's size.
 * layoutBubbles then sizes the grid so that one bubble covers 6x6 cells, and splits it into six
 * sections: three across and two down. placeBubbles picks a free point in each section, marks its
 * cells as used, and adds a bubble view for each point after a random delay. The remaining methods
 * build entrance animations and curved path animators for bubble views.
 */
package com.nd.hilauncherdev.recommend.ad.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.nd.android.launcherbussinesssdk.ads.model.AdHolder;
import com.nd.hilauncherdev.kitset.Analytics.HiAnalytics;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;

import java.lang.reflect.Array;
import java.util.Random;

public class ShowBubbleAppRandomView extends FrameLayout implements
		ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Keys run 0, 1, 2 and so on in arrival order; placeBubbles reads key i * line + j.
	 */
	private SparseArray pendingApps;

	private Random random;

	/**
	 * A bubble's side length, in cells.
	 */
	private int bubbleCells = 6;

	private int padding = 10;

	/**
	 * Cell side = the larger bubble side plus padding, divided by 6. A 130x110 bubble becomes
	 * 140x120, giving 140 / 6 = 23px.
	 */
	int cellWidth;

	int cellHeight;

	private int bubbleWidth;

	private int bubbleHeight;

	int columns;

	int rows;

	/**
	 * Indexed [column][row]; 1 marks a cell covered by a placed bubble and 0 a free one.
	 */
	private int[][] grid;

	/**
	 * Section size in cells: columns / 3 wide and rows / 2 high.
	 */
	private int sectionWidth;

	private int sectionHeight;

	private int layoutWidth;

	private int layoutHeight;

	/**
	 * Key for the next addApp; it is only incremented in addApp.
	 */
	int nextIndex = 0;

	AnimatorSet flyAnimator;

	/**
	 * Milliseconds, used by both the entrance and the path animations.
	 */
	int animDuration = 2000;

	AnimationSet animationSet;

	public ShowBubbleAppRandomView(Context context) {
		super(context);
		init(null, context);
	}

	public ShowBubbleAppRandomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, context);
	}

	public void addApp(AdHolder pApp) {
		// Once 60 holders are pending, further holders are dropped.
		if (pendingApps.size() < 60) {
			pendingApps.put(nextIndex, pApp);
			nextIndex++;
		}
	}

	private void init(AttributeSet attrs, Context context) {
		random = new Random();
		pendingApps = new SparseArray(60);

		// Without this listener, layoutWidth and layoutHeight stay 0, and layoutBubbles places
		// nothing.
		getViewTreeObserver().addOnGlobalLayoutListener(this);

		// A temporary bubble is created only to read its size.
		ShowBubbleAppView bubble = new ShowBubbleAppView(getContext());
		bubbleWidth = (bubble.getBubbleWidth() + padding);
		bubbleHeight = (bubble.getBubbleHeight() + padding);
		int bubbleSize = bubbleWidth > bubbleHeight ? bubbleWidth : bubbleHeight;
		cellWidth = (bubbleSize / bubbleCells);
		cellHeight = cellWidth;
	}

	@Override
	public void onGlobalLayout() {
		int w = getWidth();
		int h = getHeight();

		// Only the size is recorded; any relayout of bubbles waits for the next layoutBubbles
		// call.
		if ((this.layoutWidth != w) || (this.layoutHeight != h)) {
			this.layoutWidth = w;
			this.layoutHeight = h;
		}
	}

	public void layoutBubbles() {
		// Existing bubbles are removed even when nothing can be placed afterwards.
		removeAllViews();

		if ((this.layoutWidth > 0) && (this.layoutHeight > 0)
				&& (pendingApps != null) && (pendingApps.size() > 0)) {
			// For 720x400 with 23px cells: 31 columns, 17 rows, sections 10 cells wide and 8 high.
			columns = (this.layoutWidth / cellWidth);
			rows = (this.layoutHeight / cellHeight);
			sectionWidth = (this.columns / 3);
			sectionHeight = (this.rows / 2);

			int[] dimensions = { columns, rows };
			// Builds a zero-filled int[columns][rows], so every layout starts with an empty grid.
			this.grid = ((int[][]) Array.newInstance(Integer.TYPE, dimensions));
			placeBubbles(pendingApps.size());
		}
	}

	private void placeBubbles(int reFinalSize) {
		int line = 0;
		int row = 0;

		// row is the number of sections used and line the bubbles per section. 4 apps give
		// sections 0 to 3 with one bubble each. 14 apps give six sections of 14 / 6 = 2, so keys
		// 12 and 13 are not placed.
		if (reFinalSize < 6) {
			line = 1;
			row = reFinalSize;
		} else {
			line = reFinalSize / 6;
			row = 6;
		}

		int bubblesPlaced = 0;

		for (int i = 0; i < row; ++i) {
			for (int j = 0; j < line; ++j) {
				PointF point = findFreePoint(i, sectionWidth, sectionHeight);

				// A section with no free spot after five tries is skipped, and that app is left
				// unshown.
				if ((point.x == -1F) || (point.y == -1F)) {
					continue;
				}

				markOccupied((int) point.x, (int) point.y);
				AdHolder app = (AdHolder) pendingApps.get(i * line + j);

				ShowBubbleAppView bubble = createBubbleView(app);
				app.registerView(bubble);

				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

				lp.gravity = Gravity.TOP | Gravity.LEFT;
				// The delay ranges from 0 to 1900 ms in 100 ms steps.
				postDelayed(new BubbleAddRunnable(this, bubble, point, lp), new Random().nextInt(20) * 100);
				++bubblesPlaced;
			}
		}

		// Reports a shortfall when any planned bubble found no free spot.
		if (bubblesPlaced < line * row)
			HiAnalytics.submitEvent(getContext(), 62101104, "3");
	}

	/**
	 * Makes up to five random tries and returns (-1, -1) if all fail. Sections 0 to 2 lie in the
	 * top half and 3 to 5 in the bottom half, each offset by sectionWidth times its column.
	 * Random.nextInt rejects bounds of zero or less, so there must be at least 3 columns and 2
	 * rows. Example: with sections 10x8, section 4 draws x from 10 to 19 and y from 8 to 15.
	 */
	private PointF findFreePoint(int section, int maxX, int maxY) {
		PointF point = new PointF();

		for (int i = 0; i < 5; ++i) {
			int x;
			int y;
			if (section < 3) {
				x = this.random.nextInt(maxX);
				x += sectionWidth * section;
				y = this.random.nextInt(maxY);
			} else {
				x = this.random.nextInt(maxX);
				x += sectionWidth * (section - 3);
				y = this.random.nextInt(maxY) + sectionHeight;
			}

			if (isFree(x, y)) {
				point.set(x, y);
				break;
			}

			point = new PointF(-1.0F, -1.0F);
		}

		return point;
	}

	private boolean isFree(int x, int y) {
		// The bounds check runs first, so isOccupied only indexes positions whose 6x6 block fits
		// inside the grid.
		return (!(isOutOfBounds(x, y))) && (!(isOccupied(x, y)));
	}

	/**
	 * Rejects row or column 0, and any spot whose last covered cell (x + 5) passes columns - 2.
	 * With 31 columns, x is limited to 1 through 24.
	 */
	private boolean isOutOfBounds(int x, int y) {
		boolean result = (x == 0) || (y == 0) || (x == this.columns - 2)
				|| (y == this.rows - 2) || (x > this.columns - 2)
				|| (y > this.rows - 2);

		if ((this.bubbleCells + x - 1 > this.columns - 2)
				|| (this.bubbleCells + y - 1 > this.rows - 2))
			result = true;

		return result;
	}

	/**
	 * Scans the 6x6 block starting at (x, y) and stops at the first occupied cell.
	 */
	private boolean isOccupied(int x, int y) {
		boolean result = false;

		for (int row = 0; row < this.bubbleCells; ++row) {
			for (int col = 0; col < this.bubbleCells; ++col) {
				if (grid[(x + row)][(y + col)] == 1) {
					result = true;
					return result;
				}
			}
		}

		return result;
	}

	/**
	 * Covers the same 6x6 block that isOccupied checks, so later bubbles cannot overlap this one.
	 */
	private void markOccupied(int x, int y) {
		for (int i = 0; i < bubbleCells; ++i)
			for (int j = 0; j < bubbleCells; ++j)
				grid[(x + i)][(y + j)] = 1;
	}

	/**
	 * The click listener is given the holder along with this view.
	 */
	private ShowBubbleAppView createBubbleView(AdHolder recommendBean) {
		ShowBubbleAppView result = new ShowBubbleAppView(getContext());
		result.setText(recommendBean.getTitle());
		result.loadIcon(recommendBean.getIconUrl());
		result.setOnClickListener(new BubbleClickListener(this, recommendBean));
		return result;
	}

	public void clearBubbles() {
		removeAllViews();
	}

	/**
	 * Scales from half size to full around the center and fades in from a random alpha of 0.0 to
	 * 0.9, over animDuration. fillAfter keeps the final state, and the set is stored in
	 * animationSet, replacing the previous one.
	 */
	final Animation createEntranceAnimation() {
		ScaleAnimation s = new ScaleAnimation(0.5F, 1.0F, 0.5F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		AlphaAnimation a = new AlphaAnimation(new Random().nextInt(10) / 10F, 1F);

		animationSet = new AnimationSet(true);
		animationSet.addAnimation(s);
		animationSet.addAnimation(a);
		animationSet.setDuration(animDuration);
		animationSet.setFillAfter(true);

		return animationSet;
	}

	private Animator createFlyAnimation(
			View view, int scrWidth, int scrHeight) {
		ValueAnimator pathAnimator = createPathAnimator(view, scrWidth, scrHeight);

		flyAnimator = new AnimatorSet();
		flyAnimator.playTogether(new Animator[] { pathAnimator });
		flyAnimator.setInterpolator(new LinearInterpolator());
		flyAnimator.setTarget(view);

		return flyAnimator;
	}

	/**
	 * Draws two random points with the same rule: x is the target x plus or minus 60 to 99, and y
	 * is the target y plus 100 to 299. For a target of (300, 500), x falls in 201 to 240 or 360 to
	 * 399, and y in 600 to 799. The first point goes to the BezierEvaluator and the second becomes
	 * the animator's start value. A negative odd nextInt() leaves remainder -1 and so takes the
	 * plus branch.
	 */
	ValueAnimator createPathAnimator(
			View view, int scrWidth, int scrHeight) {
		PointF centerPoint = null;
		if (this.random.nextInt() % 2 == 0) {
			centerPoint = new PointF(
					scrWidth - 60 - this.random.nextInt(40), scrHeight + 100
							+ this.random.nextInt(200));
		} else {
			centerPoint = new PointF(
					scrWidth + 60 + this.random.nextInt(40), scrHeight + 100
							+ this.random.nextInt(200));
		}

		BezierEvaluator evaluator = new BezierEvaluator(centerPoint,
				new PointF(scrWidth, scrHeight));

		if (this.random.nextInt() % 2 == 0) {
			centerPoint = new PointF(
					scrWidth - 60 - this.random.nextInt(40), scrHeight + 100
							+ this.random.nextInt(200));
		} else {
			centerPoint = new PointF(
					scrWidth + 60 + this.random.nextInt(40), scrHeight + 100
							+ this.random.nextInt(200));
		}

		ValueAnimator flyAnimator = ValueAnimator.ofObject(evaluator, new Object[] {
				centerPoint, new PointF(scrWidth, scrHeight) });
		flyAnimator.addUpdateListener(new BubbleLayoutUpdateListener(this, view));
		flyAnimator.setTarget(view);
		flyAnimator.setDuration(animDuration);
		return flyAnimator;
	}
}
