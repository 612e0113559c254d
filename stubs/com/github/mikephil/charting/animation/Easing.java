// Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting): the easing curves of chart
// animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    /**
     * This stub declares only Linear and EaseOutBack, of the many easing options the library
     * offers.
     */
    public enum EasingOption {
        Linear, EaseOutBack
    }

    public static TimeInterpolator getEasingFunctionFromOption(EasingOption option) {
        switch (option) {
            case EaseOutBack:
                return new TimeInterpolator() {
                    @Override
                    public float getInterpolation(float input) {
                        // overshoots a little past the end before settling on it
                        final float s = 1.70158f;
                        float t = input - 1f;
                        return t * t * ((s + 1f) * t + s) + 1f;
                    }
                };
            case Linear:
            default:
                return new TimeInterpolator() {
                    @Override
                    public float getInterpolation(float input) {
                        return input;
                    }
                };
        }
    }
}
