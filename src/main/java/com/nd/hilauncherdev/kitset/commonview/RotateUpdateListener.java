/*
 * On each frame, rotates a group of dots on CommonLoadingView's circle: the lead dot turns speed
 * times 360 degrees from startAngle, and the others trail it by angleStep. While the view's state
 * is BERTH, dots that would fall behind startAngle are held there. Once the last dot passes
 * startAngle, the state becomes DISPERSE and clamping stops.
 */
package com.nd.hilauncherdev.kitset.commonview;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 点组旋转动画的位置更新侦听器和逻辑处理
 */
class RotateUpdateListener implements ValueAnimator.AnimatorUpdateListener{
    final CommonLoadingView view;
    private final float angleStep;

    RotateUpdateListener(CommonLoadingView view, float disStep){
        this.view = view;
        this.angleStep = disStep;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float speed = (Float)animation.getAnimatedValue();

        float angle = 0;
        float rawAngle = 0;
        // Example: startAngle 0, direction 1, angleStep 20, three dots and speed 0.1 give 36, 16
        // and -4, and the last dot is held at 0.
        float start = view.startAngle + (speed * view.direction * 360);
        for(int i=0;i < view.dotCount;i++){
            rawAngle = start - (1.0f * view.direction * i * angleStep);
            angle = rawAngle;
            //矫正旋转越界区域
            if(view.state.equalsIgnoreCase("BERTH")){
                if(view.direction == 1){
                    if(angle < view.startAngle){
                        angle = view.startAngle;
                    }
                } else if(view.direction == -1){
                    if(angle > view.startAngle){
                        angle = view.startAngle;
                    }
                }
            }

            view.dotPoints[i] = view.pointAt(angle);
        }

        //最后一个点不再被矫正时，切换为DISPERSE状态
        if(angle == rawAngle){
            if(view.state.equalsIgnoreCase("BERTH")){
                view.state = "DISPERSE";
            }

        }
        view.invalidate();
    }
}
