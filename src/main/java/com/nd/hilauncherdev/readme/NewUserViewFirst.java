/*
 * Builds the first guide page: the constructors inflate activity_newuser_one into this layout,
 * look up four images and start their animations at once. Three images spin without end around
 * their own centres, each with its own speed and direction. The fourth plays the frame animation
 * held as its background drawable. That animation is started from a Runnable posted to the image,
 * so it begins on a later pass of the UI thread, after the constructor has returned.
 */
package com.nd.hilauncherdev.readme;

import com.nd.android.launcher91.R;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 引导页第一页逻辑类
 */
public class NewUserViewFirst extends LinearLayout {

	private Context context;

	//图片
	private ImageView firstImage;
	private ImageView secondImage;
	private ImageView thirdImage;
	private ImageView frameImage;
	//逐帧动画
	AnimationDrawable frameAnimation;

	public NewUserViewFirst(Context context) {
		super(context);
		initViews(context);
		startAnimations();
	}

	public NewUserViewFirst(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		startAnimations();
	}

	/**
	 * 初始化view
	 */
	private void initViews(Context context) {
		this.context = context;
		// Must run after context is assigned, because inflateLayout reads that field.
		inflateLayout(R.layout.activity_newuser_one);

		firstImage=(ImageView) findViewById(R.id.scan_hook);
		secondImage=(ImageView) findViewById(R.id.scan_circle);
		thirdImage=(ImageView) findViewById(R.id.scan_rect);
		frameImage=(ImageView)findViewById(R.id.scan_complete);
	}

	/**
	 * xml转化为view
	 */
	public void inflateLayout(int resId) {
		LayoutInflater.from(context).inflate(resId, this);
	}

	/**
	 * 开始动画
	 */
	private void startAnimations(){
		//逐帧动画
		frameImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The background is cast to AnimationDrawable and kept in a field so that Starter can
		// start it later.
		frameAnimation=(AnimationDrawable)frameImage.getBackground();
		frameImage.post(new Starter(this));

        //旋转动画
        firstImage.startAnimation(createRotateAnimation(1080, 3000));
        secondImage.startAnimation(createRotateAnimation(1080, 4000));
        thirdImage.startAnimation(createRotateAnimation(-1080, 5000));
	}

	/**
	 * 逐帧动画启动类
	 */
	static class Starter implements Runnable {
		private final NewUserViewFirst owner;

		Starter(NewUserViewFirst owner) {
			this.owner = owner;
		}

		public void run() {
			owner.frameAnimation.start();
		}
	}

    /**
     * Rotates from 0 to the given degrees about the view's centre (half of its own width and
     * height), at constant speed and repeating without end. For example, 1080 degrees over 3000 ms
     * is three turns, one per second, and -1080 turns the other way.
     */
    private Animation createRotateAnimation(float degrees,int duration){
        Animation anim = new RotateAnimation(0.0f, degrees,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(duration);
        anim.setRepeatCount(Animation.INFINITE);
        return anim;
    }

}
