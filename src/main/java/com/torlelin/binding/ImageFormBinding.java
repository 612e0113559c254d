/*
 * Holds the views of a coordinator-based screen for a concrete data-binding subclass that inflates
 * the layout and passes each view in once. The screen has a toolbar, two buttons, a search field,
 * three icons, a scroll container and three text views. No model variable is declared here, so any
 * data shown is set by callers directly on these public final fields.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torlelin.view.custom.UniToolbarView;

public abstract class ImageFormBinding extends ViewDataBinding {

    // views
    public final UniToolbarView toolbar;
    public final Button firstButton;
    public final Button secondButton;
    public final CoordinatorLayout rootCoordinator;
    public final EditText searchInput;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final LinearLayout topLayout;
    public final RelativeLayout middleLayout;
    public final NestedScrollView scrollContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    protected ImageFormBinding(Object bindingComponent, View root, int localFieldCount, UniToolbarView toolbar, Button firstButton, Button secondButton, CoordinatorLayout rootCoordinator, EditText searchInput, ImageView iconOne, ImageView iconTwo, ImageView iconThree, LinearLayout topLayout, LinearLayout bottomLayout, RelativeLayout middleLayout, NestedScrollView scrollContainer, TextView titleText, TextView subtitleText, TextView footerText) {
        // The root view and binding component go to ViewDataBinding, which also reserves slots for
        // localFieldCount observable fields.
        super(bindingComponent, root, localFieldCount);

        this.toolbar = toolbar;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.rootCoordinator = rootCoordinator;
        this.searchInput = searchInput;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        // Each field is filled from the parameter in the matching position. Reordering the
        // parameters therefore needs the same change in every subclass call.
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.scrollContainer = scrollContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
