/*
 * Collapses and expands a RelativeLayout by animating its layout height in response to vertical
 * swipes on a separate touch layout. doAnim records the layout's starting height, installs the
 * touch listener, then collapses the view to 0 in 10 ms, so it starts hidden. A downward swipe of
 * more than 30 px expands it back to the recorded height, and an upward swipe of more than 10 px
 * collapses it. The flags isAnim and isUp are set by startValAnim and by the update listeners when
 * a value reaches its end. They block touches while a height is animating and skip swipes that
 * would not change the state.
 */
package com.norrolix.jianyouquan.utils;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Description:我的工具类<br/>
 */
public class AnimUtils {
    /**
     * Raw layoutParams.height captured once in doAnim; it is a pixel size only when the layout was
     * given a fixed height.
     */
    private int height;
    private int mPosY;
    private boolean isAnim = false;
    private boolean isUp = false;

    /**
     * 放大缩小
     */
    public void doAnim(final RelativeLayout rlJobDes, LinearLayout touchLayout) {
        // The cast requires rlJobDes to sit inside a LinearLayout, otherwise it throws
        // ClassCastException.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlJobDes.getLayoutParams();
        height = layoutParams.height;
        touchLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isAnim) {
                    // Every touch is consumed while a height animation runs, so gestures started
                    // mid-animation are dropped.
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mPosY = (int) event.getY();
                } else if (MotionEvent.ACTION_UP == event.getAction()) {
                    int y = (int) event.getY();
                    // Y grows downward, so a positive difference is a downward swipe: down at 100
                    // and up at 140 gives 40, which expands; up at 85 gives -15, which collapses;
                    // anything from -10 to 30 does nothing.
                    if ((y - mPosY) > 30) {
                        // Already expanded, so there is nothing to open.
                        if (!isUp) {
                            return true;
                        }
                        startValAnim(0, height, new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                layoutParams.height = (Integer) animation.getAnimatedValue();
                                rlJobDes.setLayoutParams(layoutParams);
                                if (layoutParams.height == height) {
                                    //代表动画完成，置为false,且动画完成之后为展开状态
                                    isAnim = false;
                                    isUp = false;
                                }
                            }
                        }, 150);

                    } else if ((y - mPosY) < -10) {
                        if (isUp) {
                            return true;
                        }
                        startValAnim(height, 0, new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                layoutParams.height = (Integer) animation.getAnimatedValue();
                                rlJobDes.setLayoutParams(layoutParams);
                                if (layoutParams.height == 0) {
                                    isAnim = false;
                                    isUp = true;
                                }
                            }
                        }, 150);
                    }
                }


                return true;
            }

        });

        // Initial collapse, which leaves isUp true so that the first downward swipe can expand the
        // view.
        startValAnim(height, 0, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                layoutParams.height = (Integer) animation.getAnimatedValue();
                rlJobDes.setLayoutParams(layoutParams);
                if (layoutParams.height == 0) {
                    isAnim = false;
                    isUp = true;
                }
            }
        }, 10);

    }

    /**
     * Sets isAnim before starting; only a listener that sees the end value clears it again.
     */
    public void startValAnim(int start, int end, ValueAnimator.AnimatorUpdateListener listener, long duration) {
        isAnim = true;
        ValueAnimator anim = ValueAnimator.ofInt(start, end);
        anim.setDuration(duration);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(listener);
        anim.start();
    }
}
