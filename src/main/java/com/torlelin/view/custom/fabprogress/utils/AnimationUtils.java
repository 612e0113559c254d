package com.torlelin.view.custom.fabprogress.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** Small view animations the screens share. Each takes a null view as nothing to do. */
public final class AnimationUtils {

    private AnimationUtils() {
    }

    /** Fades the view in (shown first) or out (gone at the end). */
    public static void startFadeAnimation(final View view, final boolean fadeIn, long duration, long delay,
                                          Animator.AnimatorListener listener) {
        if (view == null) return;
        if (fadeIn) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, fadeIn ? 0f : 1f, fadeIn ? 1f : 0f);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!fadeIn) view.setVisibility(View.GONE);
            }
        });
        if (listener != null) animator.addListener(listener);
        animator.start();
    }

    /** Moves the view along x from fromX to toX while fading it in (show) or out. */
    public static void startTranslationAnimation(View view, float fromX, float toX, boolean show, long duration, long delay) {
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
        view.setTranslationX(fromX);
        view.setAlpha(show ? 0f : 1f);
        view.animate().translationX(toX).alpha(show ? 1f : 0f).setDuration(duration).setStartDelay(delay).start();
    }

    /** Grows the view from nothing (show) or shrinks it away. */
    public static void startScaleAnimation(final View view, final boolean show) {
        if (view == null) return;
        if (show) {
            view.setScaleX(0f);
            view.setScaleY(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().scaleX(show ? 1f : 0f).scaleY(show ? 1f : 0f).setDuration(300)
                .withEndAction(() -> {
                    if (!show) view.setVisibility(View.GONE);
                }).start();
    }

    /** Slides the view down into place from above its top (show) or back up out of sight. */
    public static void startSlideAnimation(final View view, final boolean show, long duration, long delay,
                                           Animator.AnimatorListener listener) {
        if (view == null) return;
        float height = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().density * 56;
        if (show) view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, show ? -height : 0f, show ? 0f : -height);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!show) view.setVisibility(View.GONE);
            }
        });
        if (listener != null) animator.addListener(listener);
        animator.start();
    }

    /** Spins the view without end. */
    public static void startRotateAnimation(View view) {
        if (view == null) return;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /** Shows the view sliding up from the bottom. */
    public static void startSlideUp(Context context, View view) {
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
        view.setTranslationY(view.getHeight());
        view.animate().translationY(0f).setDuration(300).start();
    }

    /** Slides the view down out of sight and hides it. */
    public static void startSlideDown(Context context, final View view) {
        if (view == null) return;
        view.animate().translationY(view.getHeight()).setDuration(300)
                .withEndAction(() -> {
                    view.setVisibility(View.GONE);
                    view.setTranslationY(0f);
                }).start();
    }
}
