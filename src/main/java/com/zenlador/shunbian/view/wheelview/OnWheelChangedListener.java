/*
 * Lets WheelView tell listeners when a touch starts it moving and when it settles.
 */
package com.zenlador.shunbian.view.wheelview;

/**
 * 滚轮滚动开始/停止的回调。
 */
public interface OnWheelChangedListener {
    void onScrollingStarted(WheelView wheel);

    /** 滚轮停稳后调用，此时 getCurrentItem() 为选中项 */
    void onScrollingFinished(WheelView wheel);
}
