/*
 * Keeps the toolbar, action button, a constraint layout and an info text from a layout that also
 * has icons, a guideline and a horizontal tab scroller. A concrete data-binding subclass passes
 * every view in once through the constructor.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class GuidelineBinding4 extends ViewDataBinding {

    // views
    public final UniToolbarView toolbar;
    public final Button actionButton;
    public final ConstraintLayout contentLayout;
    public final TextView infoText;

    protected GuidelineBinding4(Object bindingComponent, View root, int localFieldCount, UniToolbarView toolbar, ImageView leftIcon, Button actionButton, ConstraintLayout headerLayout, Guideline verticalGuideline, ImageView rightIcon, ConstraintLayout footerLayout, HorizontalScrollView tabScroll, TextView titleText, TextView infoText, TextView footerText) {
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;
        this.actionButton = actionButton;
        // contentLayout holds the view passed as headerLayout, not the one passed as footerLayout.
        this.contentLayout = headerLayout;
        this.infoText = infoText;
    }
}
