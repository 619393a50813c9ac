/*
 * The mutable state of one rising bubble. Position and radius may change over time, while speedY
 * and offsetX stay fixed from creation. BubblingThread starts each bubble at the bottom edge with
 * radius 4 to 11, speedY 1 to 4 and offsetX -2 to 2.
 */
package com.nd.hilauncherdev.recommend.ad.view;

/**
 * 上升的气泡：位置、半径、每帧上升距离与水平偏移
 */
public class Bubble {
    private float x;
    private float y;
    private float radius;
    private final float speedY;
    private final float offsetX;

    public Bubble(float x, float y, float radius, float speedY, float offsetX) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.speedY = speedY;
        this.offsetX = offsetX;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getSpeedY() {
        return speedY;
    }

    public float getOffsetX() {
        return offsetX;
    }
}
