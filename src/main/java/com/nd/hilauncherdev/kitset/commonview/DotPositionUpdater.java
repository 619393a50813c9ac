/*
 * On each frame of a value animator, moves a row of dots from a start position toward a target and
 * writes the results into CommonLoadingView's dotPoints, then redraws the view. The lead dot runs
 * past the target by spreadDistance while the other dots trail at even gaps. Every dot is clamped
 * between the start and the target, so the group bunches up at both ends.
 */
package com.nd.hilauncherdev.kitset.commonview;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 点组滚动动画的位置更新侦听器和逻辑处理
 */
class DotPositionUpdater implements ValueAnimator.AnimatorUpdateListener {

    private final float target;
    private final int index;
    final CommonLoadingView view;

    DotPositionUpdater(CommonLoadingView view, float target, int index){
        this.view = view;
        this.target = target;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float speed = (Float)animation.getAnimatedValue();

        // Example: start 0, target 100 and spreadDistance 30 give a bound of 130, so at speed 1
        // the lead dot is at 130 and the last of four dots is at 100.
        float bound = java.lang.Math.abs(target - view.startPositions[index]) + view.spreadDistance;
        float start = view.startPositions[index] + speed * (bound * view.direction);
        // Gap between neighbouring dots: a spreadDistance of 30 over 4 dots gives 10.
        float disStep = 1.0f*view.spreadDistance/(view.dotCount - 1);

        for(int i = 0; i < view.dotCount;i++){
            // With the numbers above at speed 0.5, the four dots sit at 65, 55, 45 and 35.
            float current = start - (1.0f * view.direction * i * disStep);
            //矫正滚动越界区域
            if(view.direction == 1){
                // For direction 1, positions below the start or above the target are pinned to
                // that bound; direction -1 mirrors this.
                if(current < view.startPositions[index]){
                    current = view.startPositions[index];
                } else if(current > target){
                    current = target;
                }
            } else if(view.direction == -1){
                if(current > view.startPositions[index]){
                    current = view.startPositions[index];
                } else if(current < target){
                    current = target;
                }
            }
            view.dotPoints[i] = view.pointAt(current);
        }
        view.invalidate();
    }
}
