/*
 * The frame's first child is taken as the button: the arc is drawn around its bounds and clicks
 * are set on it. Two ValueAnimators drive the drawing fields. The spin animator turns startAngle
 * from 0 to 360 once a second while sweepAngle stays put. The final animator grows sweepAngle to
 * 360 in 300 ms, then hides the arc and calls the listener. The showing flag decides whether
 * dispatchDraw paints anything.
 */
package com.torlelin.view.custom.fabprogress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

/**
 * Frame around a floating action button that draws a progress arc round it. show() spins the
 * arc while work runs, beginFinalAnimation() closes it into a full ring and then tells the
 * attached listener, hide() takes the arc away. A tap on the button goes to setListenerClick's
 * listener.
 */
public class FABProgressCircle extends FrameLayout {

    public interface FABProgressListener {
        void onFABProgressAnimationEnd();
    }

    public interface OnFabClickListener {
        void onFabClick();
    }

    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private ValueAnimator spinAnimator;
    private ValueAnimator finalAnimator;
    private FABProgressListener listener;
    private boolean showing;
    private float startAngle;
    /**
     * The arc length while spinning; show() resets it because the final animation leaves it at
     * 360.
     */
    private float sweepAngle = 90f;

    public FABProgressCircle(Context context) {
        super(context);
        init();
    }

    public FABProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FABProgressCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setClipChildren(false);
        arcPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp converted to pixels, so 9 px at density 3.
        arcPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        arcPaint.setColor(Color.GRAY);
    }

    public void setArcColor(int color) {
        arcPaint.setColor(color);
        invalidate();
    }

    public void attachListener(FABProgressListener listener) {
        this.listener = listener;
    }

    /** The click goes to the listener from the button inside this frame (or the frame itself). */
    public void setListenerClick(final OnFabClickListener clickListener) {
        // With no child yet the frame itself takes the click, so calling this before the button is
        // added leaves the button without it.
        View target = getChildCount() > 0 ? getChildAt(0) : this;
        target.setOnClickListener(v -> clickListener.onFabClick());
    }

    public void show() {
        cancelAnimators();
        showing = true;
        sweepAngle = 90f;
        spinAnimator = ValueAnimator.ofFloat(0f, 360f);
        spinAnimator.setDuration(1000);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.addUpdateListener(animation -> {
            startAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        spinAnimator.start();
    }

    public void hide() {
        cancelAnimators();
        showing = false;
        invalidate();
    }

    public void beginFinalAnimation() {
        // Only the spin is stopped. The final animation starts from the current sweepAngle, so
        // from the spinning 90 it sweeps 270 more degrees, and startAngle stays where the spin
        // left it.
        if (spinAnimator != null) spinAnimator.cancel();
        showing = true;
        finalAnimator = ValueAnimator.ofFloat(sweepAngle, 360f);
        finalAnimator.setDuration(300);
        finalAnimator.addUpdateListener(animation -> {
            sweepAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        finalAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing showing here removes the ring before the listener runs.
                showing = false;
                invalidate();
                if (listener != null) listener.onFABProgressAnimationEnd();
            }
        });
        finalAnimator.start();
    }

    private void cancelAnimators() {
        if (spinAnimator != null) spinAnimator.cancel();
        if (finalAnimator != null) {
            // Listeners go first because cancel() also reports an end, which would otherwise hide
            // the arc and call the listener.
            finalAnimator.removeAllListeners();
            finalAnimator.cancel();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!showing || getChildCount() == 0) return;
        View fab = getChildAt(0);
        float inset = arcPaint.getStrokeWidth() / 2;
        // The bounds grow by half the stroke on each side, so the stroke's inner edge lies on the
        // button's edge instead of over it.
        arcBounds.set(fab.getLeft() - inset, fab.getTop() - inset, fab.getRight() + inset, fab.getBottom() + inset);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless spin from running on and invalidating a view that is no longer
        // attached.
        cancelAnimators();
        super.onDetachedFromWindow();
    }
}
