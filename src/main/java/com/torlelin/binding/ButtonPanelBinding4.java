/*
 * Declares the abstract data-binding base for a panel layout that pairs an action button with two
 * layouts and four text views. A concrete subclass passes the inflated views into the constructor
 * once, and they stay fixed in public final fields. The subclass also implements setModel to
 * attach a DomainItemViewModel, for which the protected model field is declared.
 */
package com.torlelin.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torlelin.viewmodel.DomainItemViewModel;

public abstract class ButtonPanelBinding4 extends ViewDataBinding {

    // variables
    protected DomainItemViewModel model;

    // views
    public final Button actionButton;
    public final LinearLayout topLayout;
    public final RelativeLayout middleLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;
    public final TextView footerText;

    protected ButtonPanelBinding4(Object bindingComponent, View root, int localFieldCount, Button actionButton, ImageView leftIcon, LinearLayout lowerLayout, LinearLayout topLayout, RelativeLayout middleLayout, TextView titleText, TextView subtitleText, TextView descriptionText, TextView footerText) {
        // The base ViewDataBinding records the binding component, the root view and how many
        // observable fields the subclass will track.
        super(bindingComponent, root, localFieldCount);

        this.actionButton = actionButton;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
    }

    public abstract void setModel(com.torlelin.viewmodel.DomainItemViewModel model);
}
