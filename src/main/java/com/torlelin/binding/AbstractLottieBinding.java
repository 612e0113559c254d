/*
 * Exposes the root ConstraintLayout and a TextSwitcher of a layout that also holds an animation
 * view; both are public final fields, set once by a subclass constructor right after
 * ViewDataBinding is initialized.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLottieBinding extends ViewDataBinding {
    // UI Components
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    @NonNull
    public final android.widget.TextSwitcher messageSwitcher;

    /**
     * Subclasses must pass the root layout, the animation view and the message switcher in this
     * order.
     */
    protected AbstractLottieBinding(@Nullable Object bindingComponent, 
            @NonNull View root,
            int localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout rootLayout,
            com.airbnb.lottie.LottieAnimationView animationView,
            android.widget.TextSwitcher messageSwitcher) {
        super(bindingComponent, root, localFieldCount);
        
        this.rootLayout = rootLayout;
        this.messageSwitcher = messageSwitcher;

    }
}
