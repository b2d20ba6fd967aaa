/*
 * Receives each drag step of a floating window as float x and y offsets.
 */
package com.lorromex.aijiyuan._witget;

/**
 * 悬浮窗被拖动：这一步移动的距离
 */
public interface MoveListener {
    void onMove(float dx, float dy);
}
