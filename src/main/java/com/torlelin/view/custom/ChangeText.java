/*
 * Records each TextView's text as a String at the start and at the end of a transition, and builds
 * alpha animations in createAnimator only when the two texts differ. Both capture methods go
 * through captureValues, so the start and end values share one key. For OUT and OUT_IN, the view
 * is given its old text back and faded out, then a listener sets the new text and either starts a
 * fade in or restores the alpha. IN only fades in the text that is already new.
 */
package com.torlelin.view.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.Transition;
import androidx.transition.TransitionValues;

/**
 * Transition for the text of TextViews, after the framework's ChangeText: with
 * CHANGE_BEHAVIOR_OUT_IN the old text fades out and the new one fades in; with
 * CHANGE_BEHAVIOR_OUT only the fade out runs, with CHANGE_BEHAVIOR_IN only the fade in, with
 * CHANGE_BEHAVIOR_KEEP the text just changes.
 */
public class ChangeText extends Transition {

    public static final int CHANGE_BEHAVIOR_KEEP = 0;
    public static final int CHANGE_BEHAVIOR_OUT = 1;
    public static final int CHANGE_BEHAVIOR_IN = 2;
    public static final int CHANGE_BEHAVIOR_OUT_IN = 3;

    /**
     * The key is qualified so that it does not clash with keys that other transitions store for
     * the same view.
     */
    private static final String PROPNAME_TEXT = "com.torlelin:changeText:text";

    private int changeBehavior = CHANGE_BEHAVIOR_KEEP;

    public ChangeText setChangeBehavior(int changeBehavior) {
        // Values outside 0 to 3 are ignored and the previous behavior is kept, and the method
        // returns this either way so calls can be chained.
        if (changeBehavior >= CHANGE_BEHAVIOR_KEEP && changeBehavior <= CHANGE_BEHAVIOR_OUT_IN) {
            this.changeBehavior = changeBehavior;
        }
        return this;
    }

    public int getChangeBehavior() {
        return changeBehavior;
    }

    private void captureValues(TransitionValues values) {
        if (values.view instanceof TextView) {
            values.values.put(PROPNAME_TEXT, String.valueOf(((TextView) values.view).getText()));
        }
    }

    @Override
    public void captureStartValues(@NonNull TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(@NonNull TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Nullable
    @Override
    public Animator createAnimator(@NonNull ViewGroup sceneRoot, @Nullable TransitionValues startValues,
                                   @Nullable TransitionValues endValues) {
        // Returning null means this view gets no animation, so under KEEP the text simply changes
        // at once.
        if (startValues == null || endValues == null || !(endValues.view instanceof TextView)
                || changeBehavior == CHANGE_BEHAVIOR_KEEP) return null;
        final TextView view = (TextView) endValues.view;
        final String startText = (String) startValues.values.get(PROPNAME_TEXT);
        final String endText = (String) endValues.values.get(PROPNAME_TEXT);
        // A null start text means no text was captured at the start. No text change means nothing
        // to animate.
        if (startText == null || startText.equals(endText)) return null;
        // Every fade returns to this end alpha, so a view that is half transparent keeps its alpha
        // rather than ending at 1.
        final float endAlpha = view.getAlpha();
        if (changeBehavior == CHANGE_BEHAVIOR_IN) {
            return ObjectAnimator.ofFloat(view, "alpha", 0f, endAlpha);
        }
        // End values are captured after the scene change, so the view already shows endText.
        // Putting startText back lets the fade out show the old text.
        view.setText(startText);
        ObjectAnimator out = ObjectAnimator.ofFloat(view, "alpha", endAlpha, 0f);
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setText(endText);
                if (changeBehavior == CHANGE_BEHAVIOR_OUT_IN) {
                    // This second animator is not handed to the framework, so it sets the
                    // transition's duration itself. getDuration is negative when no duration was
                    // set, and 300 ms is used then.
                    ObjectAnimator.ofFloat(view, "alpha", 0f, endAlpha).setDuration(getDuration() < 0 ? 300 : getDuration()).start();
                } else {
                    // With OUT only, the new text appears at once at the end alpha after the old
                    // one has faded.
                    view.setAlpha(endAlpha);
                }
            }
        });
        return out;
    }
}
