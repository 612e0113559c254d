/*
 * Gathers the views of a profile-style screen into public final fields: toolbar, buttons, name and
 * email inputs, images, rows, sections, a switch, seven labels, a custom email view and the
 * binding of an included layout. A subclass constructor passes them in one positional call after
 * ViewDataBinding setup, and most are copied into the field of the same name. Two extra fields,
 * messageInput and sendMessageLayout, receive the enableSwitch and emailLayout arguments, so each
 * of those views can be reached under two names.
 */
package com.torlelin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractProfileBinding extends ViewDataBinding {
    // UI Components - Organized by type and functionality
    
    // Core Layout Components
    @NonNull
    public final android.widget.LinearLayout firstRow;
    
    @NonNull
    public final android.widget.RelativeLayout footerLayout;
    
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    
    @NonNull
    public final android.widget.LinearLayout secondRow;
    
    @NonNull
    public final android.widget.LinearLayout thirdRow;
    
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat enableSwitch;
    
    // Section Layouts
    @NonNull
    public final android.widget.LinearLayout sectionOne;
    
    @NonNull
    public final android.widget.LinearLayout sectionTwo;
    
    // User Interface Components
    @NonNull
    public final android.widget.ImageView avatarImage;
    
    @NonNull
    public final android.widget.ImageView closeImage;
    
    @NonNull
    public final android.widget.Button primaryButton;
    
    @NonNull
    public final android.widget.Button secondaryButton;
    
    // TextViews
    @NonNull
    public final android.widget.TextView labelOne;
    
    @NonNull
    public final android.widget.TextView labelTwo;
    
    @NonNull
    public final android.widget.TextView labelThree;
    
    @NonNull
    public final android.widget.TextView labelFour;
    
    @NonNull
    public final android.widget.TextView labelFive;
    
    @NonNull
    public final android.widget.TextView labelSix;
    
    @NonNull
    public final android.widget.TextView labelSeven;
    
    // Input fields
    @NonNull
    public final android.widget.EditText nameEdit;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout emailLayout;
    
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailInput;
    
    // Custom Views
    @NonNull
    public final com.torlelin.view.custom.EmailView emailView;
    
    @NonNull
    public final com.torlelin.view.custom.UniToolbarView toolbar;
    
    // Other layout components
    
    @NonNull
    public final com.torlelin.binding.ImageTextBinding2 includedBinding;
    /**
     * Holds the same SwitchCompat as enableSwitch; both are set from one argument.
     */
    public final androidx.appcompat.widget.SwitchCompat messageInput;
    /**
     * Holds the same TextInputLayout as emailLayout; both are set from one argument.
     */
    public final com.google.android.material.textfield.TextInputLayout sendMessageLayout;

    /**
     * The argument order is fixed and a subclass must match it: toolbar, two buttons, the name and
     * email inputs, two images, then layouts and rows, header, sections, footer, scroll view,
     * switch and email layout, then labels one to seven, the email view and the included binding.
     * includedBinding is the binding object of an included layout, so that layout's own views are
     * reached through it.
     */
    protected AbstractProfileBinding(@Nullable Object bindingComponent, 
            @NonNull View root,
            int localFieldCount,
            com.torlelin.view.custom.UniToolbarView toolbar,
            android.widget.Button primaryButton,
            android.widget.Button secondaryButton,
            android.widget.EditText nameEdit,
            com.google.android.material.textfield.TextInputEditText emailInput,
            android.widget.ImageView avatarImage,
            android.widget.ImageView closeImage,
            android.widget.LinearLayout contentLayout,
            android.widget.LinearLayout firstRow,
            android.widget.LinearLayout secondRow,
            android.widget.LinearLayout thirdRow,
            android.widget.RelativeLayout headerLayout,
            android.widget.LinearLayout sectionOne,
            android.widget.LinearLayout sectionTwo,
            android.widget.RelativeLayout footerLayout,
            androidx.core.widget.NestedScrollView scrollView,
            androidx.appcompat.widget.SwitchCompat enableSwitch,
            com.google.android.material.textfield.TextInputLayout emailLayout,
            android.widget.TextView labelOne,
            android.widget.TextView labelTwo,
            android.widget.TextView labelThree,
            android.widget.TextView labelFour,
            android.widget.TextView labelFive,
            android.widget.TextView labelSix,
            android.widget.TextView labelSeven,
            com.torlelin.view.custom.EmailView emailView,
            com.torlelin.binding.ImageTextBinding2 includedBinding) {
        // Superclass setup must come first in Java; the two alias fields are assigned right after
        // it, from the same arguments the named fields receive below.
        super(bindingComponent, root, localFieldCount);
        this.messageInput = enableSwitch;
        this.sendMessageLayout = emailLayout;
        
        this.toolbar = toolbar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.nameEdit = nameEdit;
        this.emailInput = emailInput;
        this.avatarImage = avatarImage;
        this.closeImage = closeImage;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.headerLayout = headerLayout;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.footerLayout = footerLayout;

        // Together with messageInput this gives one switch two fields; whatever view is passed
        // here is what both names return.
        this.enableSwitch = enableSwitch;
        this.emailLayout = emailLayout;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.emailView = emailView;
        this.includedBinding = includedBinding;
    }
}
