/*
 * Computes points on a cubic Bézier curve so that a nineoldandroids animator can move a PointF
 * from its start point to its end point along a curve bent by two fixed control points.
 */
package com.nd.hilauncherdev.recommend.ad.view;

import android.graphics.PointF;

import com.nineoldandroids.animation.TypeEvaluator;

/**
 * 三阶贝塞尔曲线估值器
 */
public class BezierEvaluator implements TypeEvaluator<Object> {
	private PointF control1;
	private PointF control2;
	
	public BezierEvaluator(PointF control1, PointF control2){
		this.control1 = control1;
		this.control2 = control2;
	}

	public PointF evaluate(float t, PointF start, PointF end) {
		float u = 1 - t;
		
		PointF p = new PointF();
		
		// Bernstein weights u³, 3u²t, 3ut², t³; at t = 0.5 they are 0.125, 0.375, 0.375 and 0.125.
		// A new PointF is returned on each call.
		p.x = u*u*u*start.x + 3f*u*u*t*control1.x + 3f*u*t*t*control2.x + t*t*t*end.x;
		p.y = u*u*u*start.y + 3f*u*u*t*control1.y + 3f*u*t*t*control2.y + t*t*t*end.y;
		
		return p;
	}

	@Override
	public Object evaluate(float arg0, Object arg1, Object arg2) {
		return evaluate(arg0, (PointF)arg1, (PointF)arg2);
	}

}
