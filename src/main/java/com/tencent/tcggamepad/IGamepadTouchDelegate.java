package com.tencent.tcggamepad;

import android.view.MotionEvent;

/**
 * Receives the touches that no gamepad button takes.
 */
public interface IGamepadTouchDelegate {
    /**
     * @return true to keep the rest of the gesture
     */
    boolean onTouchEvent(MotionEvent event);
}
