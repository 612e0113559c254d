/*
 * Holds the toolbar, action button and coordinator layout of a screen laid out around a Lottie
 * animation. The constructor also receives the LottieAnimationView, a content LinearLayout and a
 * description TextView, but it stores only the three fields. Code that needs those other views
 * must reach them another way, for example from the root.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torlelin.view.custom.UniToolbarView;

public abstract class LottieDialogBinding extends ViewDataBinding {

    public final UniToolbarView toolbar;
    public final Button actionButton;
    public final CoordinatorLayout coordinatorLayout;

    protected LottieDialogBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, UniToolbarView toolbar,
                                   LottieAnimationView animationView, Button actionButton,
                                   CoordinatorLayout coordinatorLayout, LinearLayout contentContainer,
                                   TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
    }
}
