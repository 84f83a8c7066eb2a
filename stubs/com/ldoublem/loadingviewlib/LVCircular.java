// Stand-in for LoadingViewLib's LVCircular (not served by any registry): only the members the app calls.
package com.ldoublem.loadingviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** A loading indicator: a dot circling around a centre disc while the animation runs. */
public class LVCircular extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int viewColor = Color.argb(100, 255, 255, 255);
    private int roundColor = Color.WHITE;
    private float angle;
    private ValueAnimator animator;

    public LVCircular(Context context) {
        this(context, null);
    }

    public LVCircular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colour of the centre disc. */
    public void setViewColor(int color) {
        this.viewColor = color;
        invalidate();
    }

    /** Colour of the circling dot. */
    public void setRoundColor(int color) {
        this.roundColor = color;
        invalidate();
    }

    public void startAnim() {
        stopAnim();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            angle = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(viewColor);
        canvas.drawCircle(cx, cy, radius * 0.45f, paint);
        double rad = Math.toRadians(angle);
        paint.setColor(roundColor);
        canvas.drawCircle(cx + (float) (Math.cos(rad) * radius * 0.8f), cy + (float) (Math.sin(rad) * radius * 0.8f),
                radius * 0.15f, paint);
    }
}
